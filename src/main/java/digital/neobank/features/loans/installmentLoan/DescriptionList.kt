/*
 * Holds a list of description strings with how they are displayed.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class DescriptionList(
    val descriptions: List<String>? = null,
    val displayType: DisplayType? = null,
)
