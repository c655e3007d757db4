/*
 * Checks the Persian calendar classes against known Gregorian days. Each test builds a Gregorian
 * instant at local noon with noon, then reads or sets Persian fields through
 * PersianGregorianCalendar or PersianDateAdapter. The leap-year test also checks
 * PersianCalendarMath's Julian-day round trip, whose result packs year, month and day into one
 * Long.
 */
package calendar.persian

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import persiandate.PersianDateAdapter

class PersianDateTest {
    /**
     * GregorianCalendar counts months from zero, so the 1-based month is lowered by one; the time
     * is 12:00 in the default zone.
     */
    private fun noon(year: Int, month: Int, day: Int) = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis

    @Test
    fun gregorianDaysReadAsPersianDates() {
        // formatDate pads month and day to two digits.
        assertEquals("1403/01/01", PersianGregorianCalendar(noon(2024, 3, 20)).formatDate())
        // 1403 is a leap year: Esfand has 30 days, then 1404 begins.
        assertEquals("1403/12/30", PersianGregorianCalendar(noon(2025, 3, 20)).formatDate())
        assertEquals("1404/01/01", PersianGregorianCalendar(noon(2025, 3, 21)).formatDate())
        assertEquals("1402/09/05", PersianGregorianCalendar(noon(2023, 11, 26)).formatDate())
        assertEquals("آذر", PersianGregorianCalendar(noon(2023, 11, 26)).monthName)
    }

    @Test
    fun persianDatesSetTheGregorianDay() {
        val date = PersianGregorianCalendar(noon(2024, 1, 10))
        date.setPersianDate(1403, 7, 1)
        assertEquals(2024, date.get(Calendar.YEAR))
        assertEquals(Calendar.SEPTEMBER, date.get(Calendar.MONTH))
        assertEquals(22, date.get(Calendar.DAY_OF_MONTH))
        // month reads back the Persian month, not the Gregorian one.
        assertEquals(7, date.month)
        // Set from the 31st of a month, the day still lands in the 30-day month it belongs to.
        val fromMonthEnd = PersianGregorianCalendar(noon(2024, 1, 31))
        fromMonthEnd.setPersianDate(1403, 7, 1)
        assertEquals(Calendar.SEPTEMBER, fromMonthEnd.get(Calendar.MONTH))
        assertEquals(22, fromMonthEnd.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun leapYearsFollowTheCycle() {
        assertTrue(PersianDateAdapter.isLeapYear(1403))
        assertFalse(PersianDateAdapter.isLeapYear(1404))
        assertTrue(PersianDateAdapter.isLeapYear(1399))
        // PersianCalendarMath keeps the 2820-year arithmetic cycle.
        assertTrue(PersianCalendarMath.isLeapYear(1399))
        assertFalse(PersianCalendarMath.isLeapYear(1398))
        val lastDayOf1399 = PersianCalendarMath.toJulianDay(1399, 11, 30)
        // The packed value is year shl 16, month shl 8, day; months count from zero here, so 11 is
        // Esfand, the twelfth.
        assertEquals((1399L shl 16) or (11L shl 8) or 30L, PersianCalendarMath.fromJulianDay(lastDayOf1399))
        // One day later rolls over to 1400 with month 0 and day 1.
        assertEquals((1400L shl 16) or 1L, PersianCalendarMath.fromJulianDay(lastDayOf1399 + 1))
    }

    @Test
    fun aDatePickedOnTheThirtyFirstKeepsItsMonthAndDay() {
        val date = PersianDateAdapter()
        date.setTime(noon(2025, 8, 22))
        // PersianDateAdapter's fields are plain numbers, unpadded.
        assertEquals("1404/5/31", "${date.year}/${date.month}/${date.day}")

        date.setDateFields(1404, 11, 30)

        assertEquals("1404/11/30", "${date.year}/${date.month}/${date.day}")
    }
}
