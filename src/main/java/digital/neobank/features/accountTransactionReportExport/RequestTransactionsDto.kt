/*
 * Holds a date range; both bounds are required strings with no defaults.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class RequestTransactionsDto(val fromDate: String, val toDate: String)
