/*
 * Carries the account number for a report request. @Keep stops shrinking from stripping or
 * renaming it.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class AccountTransactionReportRequestDto(
    val accountNumber: String
)
