package calendar;

import java.util.Date;

/**
 * A Persian (Solar Hijri) date and time: year, one-based month and day, with its names.
 * persiandate.PersianDateAdapter implements it.
 */
public interface PersianCalendar {
    long getTime();

    void setTime(Long time);

    boolean isLeap();

    int getYear();

    int getMonth();

    int getDay();

    int getHour();

    int getMinute();

    int getSecond();

    int getDayOfWeek();

    String getMonthName();

    String getDayName();

    void setDateFields(int year, int month, int day);

    void setDate(Date date);

    Date toDate();

    String getReadableDate();
}
