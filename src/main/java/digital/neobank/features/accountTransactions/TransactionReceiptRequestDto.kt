/*
 * Holds a single account number and is kept intact by code shrinking.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class TransactionReceiptRequestDto(val accountNumber: String)
