/*
 * Carries one calendar page; transactions defaults to an empty list, while the other fields
 * default to null.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderCalendarResponse(
    val currentTimestamp: StandingOrderTimestamp? = null,
    val numberOfDaysInCalendar: Int? = null,
    val transactions: List<StandingOrderCalendarTransaction>? = emptyList()
)
