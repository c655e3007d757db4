package persiandate;

import java.util.Date;

import calendar.PersianCalendar;

/**
 * Wraps a PersianDateCore and forwards every call to it. setTime and setDate replace the core
 * instead of changing it, so nothing from the old core survives.
 */
public class PersianDateAdapter implements PersianCalendar {

    private PersianDateCore core = new PersianDateCore();

    @Override
    public long getTime() {
        return core.getTime();
    }

    @Override
    public void setTime(Long time) {
        core = new PersianDateCore(time);
    }

    @Override
    public boolean isLeap() {
        return core.isLeap();
    }

    @Override
    public int getMonth() {
        return core.getMonth();
    }

    @Override
    public int getHour() {
        return core.getHour();
    }

    @Override
    public int getDay() {
        return core.getDay();
    }

    @Override
    public void setDateFields(int year, int month, int day) {
        // The fields are set in order year, month, day on a copy of the core, from day 1 so that a
        // day the new month lacks cannot carry it into the next month. A failure stops the
        // later setters and is rethrown; the current core keeps its old values.
        try {
            PersianDateCore next = new PersianDateCore(core.getTime());
            next.setDay(1);
            next.setYear(year);
            next.setMonth(month);
            next.setDay(day);
            core = next;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int getMinute() {
        return core.getMinute();
    }

    @Override
    public String getMonthName() {
        return core.getMonthName();
    }

    @Override
    public int getSecond() {
        return core.getSecond();
    }

    @Override
    public int getDayOfWeek() {
        return core.getDayOfWeek();
    }

    @Override
    public String getDayName() {
        return core.getDayName();
    }

    @Override
    public void setDate(Date date) {
        core = new PersianDateCore(date);
    }

    @Override
    public Date toDate() {
        return core.toDate();
    }

    @Override
    public String getReadableDate() {
        // Produces the day name, day, month name and year, separated by two spaces.
        return getDayName() + "  " + getDay() + "  " + getMonthName() + "  " + getYear();
    }

    @Override
    public int getYear() {
        return core.getYear();
    }

    /**
     * Builds a throwaway core only to answer the leap-year question.
     */
    public static boolean isLeapYear(int year) {
        return new PersianDateCore().isLeapYear(year);
    }
}
