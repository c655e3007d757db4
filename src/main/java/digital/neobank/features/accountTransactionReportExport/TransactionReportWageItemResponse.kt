/*
 * Pairs a wage amount, held as a Double, with its title.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportWageItemResponse(
    val amount: Double,
    val title: String
)
