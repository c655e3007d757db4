/*
 * Carries one page of direct debit transactions, its paging counts and an optional total amount
 * with its description.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class DirectDebitTransactionResponse(
    val items: List<TransactionSummary>? = emptyList(),
    val totalElements: Int? = null,
    val totalPages: Int? = null,

    val totalAmount: Double? = null,
    val totalAmountDescription: String? = null
)
