/*
 * Carries a balance and a frozen balance, which defaults to 0.0 when omitted.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BalanceDto(
    val balance: Double,
    val freezeBalance: Double = 0.0,
)
