/*
 * Groups a current timestamp, schedule options and a standing order item; options default to an
 * empty list, not null.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderScheduleOptionsResponse(
    val currentTimestamp: StandingOrderTimestamp? = null,
    val scheduleOptions: List<StandingOrderScheduleOption>? = emptyList(),
    val standingOrder: StandingOrderListItem? = null,
)
