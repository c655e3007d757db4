/*
 * Carries an account number, a description and the tag ids to apply.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class TransactionTagRequestDto(
    val accountNumber: String,
    val description: String,
    val tagIds: List<String>
)
