/*
 * Request carrying only an account number; @Keep preserves the field name.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class AccountTransactionReportRequestDto(
    val accountNumber: String
)
