/*
 * Summary of one transaction: ID, type, amount, commit date and status, plus an error code and
 * message.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class TransactionSummary(
    val id: Long? = null,
    val status: TransactionStatus? = null,
    val amount: Double? = null,
    val transactionType: TransactionType? = null,
    val commitDate: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
)
