/*
 * Holds the user's balance and the requested product's wage, both optional.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetRequestedProductWageResponse(
    val userBalance: Double? = null,
    val wageAmount: Double? = null
)
