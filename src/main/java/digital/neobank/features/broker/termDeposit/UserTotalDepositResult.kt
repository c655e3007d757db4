/*
 * Holds two nullable totals for deposits: an amount and a unit count.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class UserTotalDepositResult(
    val totalAmount: Long?,
    val totalUnits: Long?
) {
    companion object {
        /**
         * Builds a new instance with both totals null.
         */
        fun empty() = UserTotalDepositResult(null, null)
    }
}
