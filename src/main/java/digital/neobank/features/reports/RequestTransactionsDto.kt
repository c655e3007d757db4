/*
 * Carries a date range as two strings, kept by @Keep under shrinking.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class RequestTransactionsDto(
    val fromDate: String,
    val toDate: String
)
