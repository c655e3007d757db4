/*
 * Carries the chosen option id, start date, title, transaction count and date list, each
 * defaulting to null.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderScheduleRequest(
    val numberOfTransactions: Int? = null,
    val scheduleOptionId: String? = null,
    val startDate: String? = null,
    val title: String? = null,
    val transactionDates: List<String>? = null,
)
