/*
 * Carries the outcome of confirming a term deposit account: its id, opening balance and status.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class ConfirmTermDepositAccountResponse(
    val id: Long?,
    val openingBalance: Long?,
    val status: TermDepositAccountStatus?
) {
    companion object {
        /**
         * Builds an instance with all three fields set to null.
         */
        fun empty(): ConfirmTermDepositAccountResponse {
            return ConfirmTermDepositAccountResponse(
                id = null, openingBalance = null, status = null
            )
        }
    }
}
