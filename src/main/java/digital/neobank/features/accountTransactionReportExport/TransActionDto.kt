/*
 * Holds one account transaction as plain immutable values, with the amount as a Long and date and
 * time as separate strings.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransActionDto (
    val amount: Long,
    val accountId: String,
    val serviceTitle: String,
    val sign: String,
    val tranDate: String,
    val tranTime: String,
    val tranTypeTitle: String,
    val tranKey: String,
)
