/*
 * Holds one flag telling whether the customer has a registered fund.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class CheckCustomerFundsResponseDto(
    val hasRegisteredFund: Boolean
)
