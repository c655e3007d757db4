/*
 * Models a Persian date with day, month and string arithmetic. plusDays and today go through
 * PersianGregorianCalendar. plusMonths computes its result directly. Comparison and parse work on
 * the yyyy/MM/dd text form.
 */
package digital.neobank.features.standingOrder

import calendar.persian.PersianGregorianCalendar
import persiandate.PersianDateAdapter
import java.util.Calendar

/**
 * A Persian (Solar Hijri) date; month and day are 1-based.
 */
data class JalaliDate(
    val year: Int,
    val month: Int,
    val day: Int
) {
    fun plusDays(delta: Int): JalaliDate {
        val calendar = PersianGregorianCalendar()
        calendar.setPersianDate(year, month, day)
        calendar.add(Calendar.DAY_OF_MONTH, delta)
        return JalaliDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())
    }

    /**
     * The day is clamped to the target month's length when that month is shorter.
     */
    fun plusMonths(delta: Int): JalaliDate {
        // The date is turned into a single month count so floor division handles year rollover
        // both ways. For example, 1402/12/30 plus 1 gives 16836, which becomes 1403/01/30. 1403/01
        // minus 1 gives 16835, which becomes 1402/12.
        val months = year * 12 + (month - 1) + delta
        val newYear = Math.floorDiv(months, 12)
        val newMonth = Math.floorMod(months, 12) + 1
        val monthLength = if (newMonth <= 6) 31 else if (newMonth <= 11) 30 else if (PersianDateAdapter.isLeapYear(newYear)) 30 else 29
        return JalaliDate(newYear, newMonth, minOf(day, monthLength))
    }

    fun minusMonths(delta: Int): JalaliDate = plusMonths(-delta)

    // Zero-padded yyyy/MM/dd strings sort in date order.
    fun isAfter(other: JalaliDate): Boolean = formatDate().compareTo(other.formatDate()) > 0

    fun isBefore(other: JalaliDate): Boolean = formatDate().compareTo(other.formatDate()) < 0

    fun formatDate(): String = "%04d/%02d/%02d".format(year, month, day)

    companion object {
        fun today(): JalaliDate {
            val calendar = PersianGregorianCalendar()
            return JalaliDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())
        }

        // Accepts either comma or slash as the separator. Fewer than three parts or non-numeric
        // parts throw instead of returning a date.
        fun parse(value: String): JalaliDate {
            val parts = value.replace(",", "/").split("/")
            return JalaliDate(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
    }
}
