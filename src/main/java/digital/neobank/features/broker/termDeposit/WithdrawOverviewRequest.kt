/*
 * Carries an account id, a unit count and a full-withdrawal flag together.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class WithdrawOverviewRequest(
    val accountId: Long,
    val units: Int,
    val fullWithdrawal: Boolean
)
