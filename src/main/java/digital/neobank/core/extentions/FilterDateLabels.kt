package digital.neobank.core.extentions

import android.content.Context
import digital.neobank.R

// A filter's lone date as its chip shows it (the points history's filter chips): "from …" or "to …",
// the date as the filter holds it (year/month/day), without its time unless asked for.
fun String?.formatFromDate(context: Context): String =
    context.getString(R.string.filterFromDate, orEmpty().substringBefore('T').replace('-', '/'))

fun String?.formatToDate(context: Context, withTime: Boolean): String =
    context.getString(R.string.filterToDate, orEmpty().let { if (withTime) it else it.substringBefore('T') }.replace('-', '/'))

/** Whether two picked dates are the same calendar day (the points filter's date range check). */
fun calendar.PersianCalendar.isSameDay(other: calendar.PersianCalendar): Boolean =
    year == other.year && month == other.month && day == other.day
