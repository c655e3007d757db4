/*
 * Holds a secondary payment's cost as a Double, with its title and description, each optional.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SecondaryPaymentDetails(
    val cost: Double? = null,
    val description: String? = null,
    val title: String? = null
)
