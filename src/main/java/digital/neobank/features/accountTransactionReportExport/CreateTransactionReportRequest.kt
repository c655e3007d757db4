/*
 * Carries the fields needed to create a transaction report; all are required and non-null, with
 * the dates and transaction type passed as plain strings.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class CreateTransactionReportRequest(
    val accountNumber: String,
    val englishFirstName: String,
    val englishLastName: String,
    val fromDate: String,
    val reportLanguage: TransactionReportLanguage,
    val toDate: String,
    val transactionType: String
)
