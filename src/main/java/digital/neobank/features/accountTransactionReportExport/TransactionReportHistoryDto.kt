/*
 * Holds one page of export report history with its page index and totals; empty() builds a
 * zero-count placeholder page.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportHistoryDto(
    val items: List<TransactionReportHistoryItemsDto>,
    val pageIndex: Long,
    val totalElements: Long,
    val totalPages: Long
) {
    companion object {
        fun empty() = TransactionReportHistoryDto(items = listOf(), 0, 0, 0)
    }
}
