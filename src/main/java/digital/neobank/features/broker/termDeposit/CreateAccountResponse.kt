/*
 * Holds a created account's id, status and contract, each of which may be null.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class CreateAccountResponse(
    val id: Long?,
    val status: TermDepositAccountStatus?,
    val contract: TermDepositContractDto?
) {
    companion object {
        /**
         * Returns an instance whose id, status and contract are all null.
         */
        fun empty(): CreateAccountResponse {
            return CreateAccountResponse(
                id = null, status = null, contract = null
            )
        }
    }
}
