/*
 * Immutable record of a transaction report's id, date range, page count as a Long, English names,
 * transaction type and report language.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportsInformation(
    val id: String,
    val fromDate: String,
    val numberOfPages: Long,
    val toDate: String,
    val englishFirstName: String,
    val englishLastName: String,
    val transactionType: String,
    val reportLanguage: String
)
