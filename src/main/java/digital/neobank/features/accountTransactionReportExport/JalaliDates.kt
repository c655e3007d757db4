package digital.neobank.features.accountTransactionReportExport

import calendar.PersianCalendar
import digital.neobank.core.extentions.toDateString

// The print request's date picker hands back calendar.PersianCalendar; these are the names the
// screen reads it by.
fun PersianCalendar.jalaliYear(): Int = year
fun PersianCalendar.jalaliMonth(): Int = month
fun PersianCalendar.jalaliDay(): Int = day
fun PersianCalendar.displayDate(): String = toDateString()
val PersianCalendar.timeInMillis: Long get() = time
