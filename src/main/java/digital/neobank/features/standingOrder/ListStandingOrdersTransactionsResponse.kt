/*
 * Groups standing order transactions into five status lists, each nullable and null by default, so
 * any list missing from the response comes through as null rather than empty.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class ListStandingOrdersTransactionsResponse(
    val activeTransactions: List<StandingOrderTransactionClientResponse>? = null,
    val canceledTransactions: List<StandingOrderTransactionClientResponse>? = null,
    val completedTransactions: List<StandingOrderTransactionClientResponse>? = null,
    val disabledTransactions: List<StandingOrderTransactionClientResponse>? = null,
    val failedTransactions: List<StandingOrderTransactionClientResponse>? = null,
)
