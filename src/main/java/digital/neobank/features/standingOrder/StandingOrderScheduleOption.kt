/*
 * Describes one schedule choice: its limits on start date and transaction count, title and display
 * order.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderScheduleOption(
    val id: String? = null,
    val lastDayOfMonthHintMessage: String? = null,
    val maximumStartDateInDays: Int? = null,
    val maximumNumberOfTransaction: Int? = null,
    val scheduleType: String? = null,
    val title: String? = null,
    val viewOrder: Int? = null,
)
