/*
 * Converts between a Persian date with a zero-based month and a Julian day number. toJulianDay
 * counts the days up to a date, and fromJulianDay inverts it by calling toJulianDay for the year
 * start and the month start. All three date methods use floorMod.
 */
package calendar.persian;

public class PersianCalendarMath {

    public static boolean isLeapYear(int year) {
        // Example: year 474 gives (0 + 512) * 682 = 349184, which is 0 mod 2816, so the year is
        // leap.
        return floorMod((floorMod(year - 474L, 2820.0d) + 474L + 38.0d) * 682.0d, 2816.0d) < 682L;
    }

    // Packs the Persian year, zero-based month and day of a Julian day as year << 16 | month << 8 | day.
    public static long fromJulianDay(long julianDay) {
        double base = julianDay - toJulianDay(475L, 0, 1);
        long cycleDay = floorMod(base, 1029983.0d);
        long yearInCycle = cycleDay != 1029982L ? (long) Math.floor((cycleDay * 2816.0d + 1031337.0d) / 1028522.0d) : 2820L;
        long year = ((long) Math.floor(base / 1029983.0d)) * 2820L + 474L + yearInCycle;
        long yearDay = julianDay + 1L - toJulianDay(year, 0, 1);
        double dayValue;
        double monthLength;
        if (yearDay > 186L) {
            dayValue = yearDay - 6L;
            monthLength = 30.0d;
        } else {
            dayValue = yearDay;
            monthLength = 31.0d;
        }
        // Year day 31 gives month ceil(31/31) - 1 = 0, and year day 187 gives ceil(181/30) - 1 =
        // 6.
        int month = (int) (Math.ceil(dayValue / monthLength) - 1.0d);
        return (year << 16) | (month << 8) | ((int) (julianDay - (toJulianDay(year, month, 1) - 1L)));
    }

    /**
     * The result takes the sign of y: floorMod(-7, 3) = -7 - (-3 * 3) = 2.
     */
    public static long floorMod(double x, double y) {
        return (long) (x - (Math.floor(x / y) * y));
    }

    public static long toJulianDay(long year, int month, int day) {
        int monthDay;
        double yearNew = year - 474L;
        long periods = floorMod(yearNew, 2820.0d);
        long leapDaysSinceMal = (periods + 473L) * 365L + (long) Math.floor(((periods + 474L) * 682L - 110L) / 2816.0d) + 1948320L;
        long days = ((long) Math.floor(yearNew / 2820.0d)) * 1029983L + leapDaysSinceMal;
        // Months 0 to 5 have 31 days and later months have 30, so month 6 starts after 186 days by
        // either formula.
        if (month < 7) {
            monthDay = month * 31;
        } else {
            monthDay = (month * 30) + 6;
        }
        return days + monthDay + day;
    }
}
