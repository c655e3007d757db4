/*
 * Gives the number of units to withdraw and whether the withdrawal is full.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class CreateDepositWithdrawalRequest(
    val units: Int,
    val fullWithdrawal: Boolean
)
