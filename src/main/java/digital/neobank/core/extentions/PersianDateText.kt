package digital.neobank.core.extentions

import calendar.PersianCalendar
import java.util.Locale

/** A picked date as the transactions filter's fields show it: year/month/day, zero-padded ("1402/03/07"). */
fun PersianCalendar.toDisplayText(): String = "%04d/%02d/%02d".format(Locale.ENGLISH, year, month, day)

/** The date as the pickers' screens show it: the same, in Persian digits. */
fun PersianCalendar.toDisplayDate(): String = toDisplayText().toDisplayText()
