/*
 * Pairs one JalaliDate with the standing order tasks on that day.
 */
package digital.neobank.features.standingOrder

data class CalendarTaskDate(
    val date: JalaliDate,
    val tasks: List<StandingOrderTask>
)
