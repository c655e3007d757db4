/*
 * Plain data holder for report details, balance and wage figures; every field defaults to blank,
 * zero or false.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

/**
 * balance and wageAmount are Doubles, unlike the String amount field.
 */
@Keep
data class ReportWageDto(
    val toDate: String = "",
    val fromDate: String = "",
    val transactions: String = "",
    val address: String = "",
    val amount: String = "",
    val transactionType: String = "",
    val addressId: String = "",
    val accountNumber: String = "",
    val balance: Double = 0.0,
    val wageAmount: Double = 0.0,
    val balanceUpdated: Boolean = false,
    val englishFirstName: String = "",
    val englishLastName: String = "",
    val reportLanguage: String = ""
)
