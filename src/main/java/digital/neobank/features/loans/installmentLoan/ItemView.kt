/*
 * Mutable selection and enabled flags, paired with an optional loan title.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class ItemView(
    var isSelected: Boolean = false,
    var enabled: Boolean = true,
    val loanTitle: String? = null,
)
