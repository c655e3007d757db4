/*
 * Wraps the list of TransActionDto items returned as transaction results.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionsResultDto(
    val transactions: List<TransActionDto>,
)
