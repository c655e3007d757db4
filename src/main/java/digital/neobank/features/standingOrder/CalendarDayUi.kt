/*
 * Holds the display flags that CalendarDayAdapter reads to style one calendar cell.
 */
package digital.neobank.features.standingOrder

data class CalendarDayUi(
    val date: JalaliDate,
    val isCurrentMonth: Boolean,
    val hasBadge: Boolean,
    val isSelected: Boolean,
    val isToday: Boolean,
    val isSelectable: Boolean
)
