package digital.neobank.core.extentions

import calendar.PersianCalendar
import java.util.Locale

/** The date as the pickers' screens show it: year/month/day, zero-padded, in Persian digits. */
fun PersianCalendar.toDisplayDate(): String =
    "%04d/%02d/%02d".format(Locale.ENGLISH, year, month, day).toDisplayText()
