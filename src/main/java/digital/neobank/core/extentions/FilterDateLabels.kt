package digital.neobank.core.extentions

import android.content.Context
import digital.neobank.R

// A filter's lone date as its chip shows it (the points history's filter chips): "from …" or "to …",
// the date as the filter holds it (year/month/day), without its time unless asked for.
fun String?.formatFromDate(context: Context): String =
    context.getString(R.string.filterFromDate, orEmpty().substringBefore('T').replace('-', '/'))

fun String?.formatToDate(context: Context, withTime: Boolean): String =
    context.getString(R.string.filterToDate, orEmpty().let { if (withTime) it else it.substringBefore('T') }.replace('-', '/'))

/** Whether this picked date's day is on or before [other]'s (the points filter's date range check, as isSameDate is the other filters'). */
fun calendar.PersianCalendar.isSameDay(other: calendar.PersianCalendar): Boolean = isDateOnOrBeforeDate(other)
