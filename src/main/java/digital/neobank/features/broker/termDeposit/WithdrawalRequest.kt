/*
 * Carries a unit count and full-withdrawal flag, without the overview request's account id.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class WithdrawalRequest(
    val units: Int,
    val fullWithdrawal: Boolean
)
