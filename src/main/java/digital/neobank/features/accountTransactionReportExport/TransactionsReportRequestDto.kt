/*
 * Requests a report for one account, date range and transaction type, linked to an address id;
 * English names and language are nullable.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionsReportRequestDto(
    val accountNumber: String,
    val addressId: String,
    val fromDate: String,
    val toDate: String,
    val transactionType: String,
    val englishFirstName: String?,
    val englishLastName: String?,
    val reportLanguage: String?,
)
