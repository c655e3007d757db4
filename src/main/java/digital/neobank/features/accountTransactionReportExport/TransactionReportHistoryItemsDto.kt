/*
 * Describes one past export request: its date range, transaction types, language, status, tracking
 * link, review comments and timestamps, all as plain fields.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportHistoryItemsDto(
    val createDate: String,
    val deliveryTrackingUrl: String,
    val fromDate: String,
    val id: Long,
    val reportLanguage: String,
    val reviewComments: List<String>,
    val statusType: TransactionReportHistoryState,
    val toDate: String,
    val transactionTypes: String,
    val updateDate: String,
)
