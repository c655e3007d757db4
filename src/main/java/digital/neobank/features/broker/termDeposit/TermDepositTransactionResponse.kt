package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

/**
 * A row of a term-deposit account's transaction history; withdrawal rows carry the withdrawal's id and amount.
 */
@Keep
data class TermDepositTransactionResponse(
    val withdrawalId: Int?,
    val amount: Long? = null,
)
