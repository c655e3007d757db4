/*
 * Plain data holder for a report export sent by email, with its date range, format flags and
 * account; every field defaults to blank or false.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class ReportExportEmailDto(
    val toDate: String = "",
    val fromDate: String = "",
    val transactions: String = "",
    val email: String = "",
    val outPut: String = "",
    val isCredit: Boolean = false,
    val isDebit: Boolean = false,
    val isReportExcel: Boolean = false,
    val isReportPdf: Boolean = false,
    val account: String = ""
)
