package persiandate;

import java.util.Calendar;
import java.util.Date;

import calendar.persian.CalendarNames;
import calendar.persian.PersianGregorianCalendar;

/**
 * One moment in time read as a Persian date, kept in a calendar.persian.PersianGregorianCalendar. Months are
 * one-based; a setter moves the moment to the new Persian date and keeps the time of day.
 */
public class PersianDateCore {
    private final PersianGregorianCalendar calendar;

    public PersianDateCore() {
        this(System.currentTimeMillis());
    }

    public PersianDateCore(Long time) {
        calendar = new PersianGregorianCalendar(time);
    }

    public PersianDateCore(Date date) {
        this(date.getTime());
    }

    public long getTime() {
        return calendar.getTimeInMillis();
    }

    public Date toDate() {
        return new Date(getTime());
    }

    public int getYear() {
        return calendar.getYear();
    }

    public int getMonth() {
        return calendar.getMonth();
    }

    public int getDay() {
        return calendar.getDay();
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * 0 for Saturday up to 6 for Friday, the index into CalendarNames.dayNames.
     */
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    public String getDayName() {
        return CalendarNames.dayNames[getDayOfWeek()];
    }

    public String getMonthName() {
        return calendar.getMonthName();
    }

    public void setYear(int year) {
        calendar.setPersianDate(year, getMonth(), getDay());
    }

    /**
     * Throws IllegalArgumentException for a month outside 1 to 12.
     */
    public void setMonth(int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("month " + month);
        }
        calendar.setPersianDate(getYear(), month, getDay());
    }

    /**
     * Throws IllegalArgumentException for a day the month does not have.
     */
    public void setDay(int day) {
        int length = getMonth() <= 6 ? 31 : getMonth() <= 11 ? 30 : isLeap() ? 30 : 29;
        if (day < 1 || day > length) {
            throw new IllegalArgumentException("day " + day);
        }
        calendar.setPersianDate(getYear(), getMonth(), day);
    }

    public boolean isLeap() {
        return isLeapYear(getYear());
    }

    /**
     * The 33-year cycle that PersianGregorianCalendar's conversions count from year 979: eight leap years, the
     * years 0, 4, ... 28 of each cycle.
     */
    public boolean isLeapYear(int year) {
        int inCycle = Math.floorMod(year - 979, 33);
        return inCycle % 4 == 0 && inCycle != 32;
    }
}
