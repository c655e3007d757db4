/*
 * Request payload holding one account number; @Keep protects it from shrinking.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class AggregatedAccountTransactionRequestDto(
    val accountNumber: String
)
