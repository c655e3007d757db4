package digital.neobank.features.standingOrder

import calendar.IdGenerator
import java.util.Calendar

/**
 * month and day are 1-based; Calendar months are 0-based, hence the -1 and +1 conversions.
 */
data class JalaliDate(
    val year: Int,
    val month: Int,
    val day: Int
) {
    /**
     * Lets the calendar roll over month and year ends, so the result is always a valid date.
     */
    fun plusDays(delta: Int): JalaliDate {
        val calendar = IdGenerator()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.add(Calendar.DAY_OF_MONTH, delta)
        return JalaliDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The day is clamped by the calendar when the target month is shorter.
     */
    fun plusMonths(delta: Int): JalaliDate {
        val calendar = IdGenerator()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.add(Calendar.MONTH, delta)
        return JalaliDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun minusMonths(delta: Int): JalaliDate = plusMonths(-delta)

    // Zero-padded yyyy/MM/dd strings sort in date order.
    fun isAfter(other: JalaliDate): Boolean = formatDate().compareTo(other.formatDate()) > 0

    fun isBefore(other: JalaliDate): Boolean = formatDate().compareTo(other.formatDate()) < 0

    /**
     * Padding is what makes isAfter and isBefore correct; without it 1402/9/01 would sort after
     * 1402/10/01.
     */
    fun formatDate(): String = "%04d/%02d/%02d".format(year, month, day)

    companion object {
        fun today(): JalaliDate {
            val calendar = IdGenerator()
            return JalaliDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        }

        // Accepts "/" or "," separators, e.g. "1402,7,15" gives year 1402, month 7, day 15; fewer
        // than three parts or non-numeric parts throw.
        fun parse(value: String): JalaliDate {
            val parts = value.replace(",", "/").split("/")
            return JalaliDate(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
    }
}
