package digital.neobank.core.extentions

/** The text with its digits 0-9 shown as Persian digits (۰-۹); other characters stay. */
fun String.toDisplayText(): String = map { if (it in '0'..'9') '\u06F0' + (it - '0') else it }.joinToString("")

/** A picked date as the transactions filter's fields show it: year/month/day, zero-padded ("1402/03/07"). */
fun calendar.PersianCalendar.toDisplayText(): String = "%04d/%02d/%02d".format(java.util.Locale.ENGLISH, year, month, day)
