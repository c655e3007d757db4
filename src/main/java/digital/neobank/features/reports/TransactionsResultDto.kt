/*
 * Carries the transactions returned for one report request.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class TransactionsResultDto(
    val transactions: List<TransActionDto>,
)
