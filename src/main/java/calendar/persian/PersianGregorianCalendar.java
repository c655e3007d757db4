/*
 * Extends GregorianCalendar with a Persian year, month and day cached beside the Gregorian state.
 * The overridden set, setTimeInMillis and setTimeZone end in refreshPersianFields, as do
 * setPersianDate and the non-zero branches of addPersianField; refreshPersianFields converts the
 * current Gregorian date with gregorianToPersian. Writing a Persian date runs persianToGregorian
 * instead. Both conversions count days from a fixed base and use zero-based months, while getMonth
 * and the month argument of setPersianDate are one-based.
 */
package calendar.persian;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import persiandate.PersianDateAdapter;

public class PersianGregorianCalendar extends GregorianCalendar {
    private static final long serialVersionUID = 5541422440580682494L;
    private int day;
    /**
     * Zero-based: getMonth adds 1 to it, and getMonthName uses it directly as an index into
     * monthNames.
     */
    private int month;
    private int year;
    private static int[] monthDaysCommon = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Both conversions use these as the Persian month lengths: six months of 31 days, five of 30,
     * then 29.
     */
    private static int[] monthDaysLeap = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    private String delimiter = "/";

    /**
     * Mutable holder. Both conversions rewrite the year and day of their argument in place, so
     * callers pass a fresh instance.
     */
    public static class DateParts {
        private int day;
        private int month;
        private int year;

        public DateParts(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public static int dayOf(DateParts date) {
            return date.day;
        }

        public static int monthOf(DateParts date) {
            return date.month;
        }

        public static int yearOf(DateParts date) {
            return date.year;
        }

        public int getDay() {
            return this.day;
        }

        public int getMonth() {
            return this.month;
        }

        public int getYear() {
            return this.year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(getYear());
            sb.append("/");
            sb.append(getMonth());
            sb.append("/");
            sb.append(getDay());
            return sb.toString();
        }
    }

    public PersianGregorianCalendar(long timeInMillis) {
        setTimeInMillis(timeInMillis);
    }

    // Converts a Persian date with a zero-based month into a Gregorian one.
    private static DateParts persianToGregorian(DateParts date) {
        // Months outside -11..11 throw before the argument is changed.
        if (date.getMonth() > 11 || date.getMonth() < -11) {
            throw new IllegalArgumentException();
        }
        date.setYear(date.getYear() - 979);
        date.setDay(date.getDay() - 1);
        // Days since the base: 365 per year, 8 more per whole 33 years, and one per four years of
        // the remainder; offset 5 gives 1825 + 0 + 2 = 1827.
        int dayCount = ((date.getYear() * 365) + ((date.getYear() / 33) * 8)) + ((int) Math.floor((date.getYear() % 33 + 3) / 4));
        for (int i = 0; i < date.getMonth(); i++) {
            dayCount += monthDaysLeap[i];
        }
        // Example: Persian 979, month 0, day 1 gives dayCount2 = 79. January takes 31 and leap
        // February 29, leaving 19, so the result is 1600, month 2, day 20.
        int dayCount2 = dayCount + date.getDay() + 79;
        // As the multipliers show, 400-, 100- and 4-year blocks are peeled off, then single years.
        // leap stays 1 only while the day lies in the first year of a 4-year block and not in the
        // first year of a later century block.
        int gregorianYear = 1600 + (((int) Math.floor((double) (dayCount2 / 146097))) * 400);
        int dayCount3 = dayCount2 % 146097;
        int leap = 1;
        if (dayCount3 >= 36525) {
            int dayCount4 = dayCount3 - 1;
            gregorianYear += ((int) Math.floor((double) (dayCount4 / 36524))) * 100;
            int dayCount5 = dayCount4 % 36524;
            if (dayCount5 >= 365) {
                dayCount5++;
            } else {
                leap = 0;
            }
            dayCount3 = dayCount5;
        }
        int gregorianYear2 = gregorianYear + (((int) Math.floor((double) (dayCount3 / 1461))) * 4);
        int dayCount6 = dayCount3 % 1461;
        if (dayCount6 >= 366) {
            leap = 0;
            int dayCount7 = dayCount6 - 1;
            gregorianYear2 += (int) Math.floor((double) (dayCount7 / 365));
            dayCount6 = dayCount7 % 365;
        }
        int gregorianMonth = 0;
        while (true) {
            int monthLength = monthDaysCommon[gregorianMonth];
            // February (index 1) gets 1 extra day when leap is set. The result has a zero-based
            // month and a one-based day.
            if (dayCount6 < (gregorianMonth == 1 && leap == 1 ? gregorianMonth : 0) + monthLength) {
                return new DateParts(gregorianYear2, gregorianMonth, dayCount6 + 1);
            }
            dayCount6 -= monthLength + (gregorianMonth == 1 && leap == 1 ? gregorianMonth : 0);
            gregorianMonth++;
        }
    }

    private long toMillisAtDay(long longDay) {
        // Keeps the current time of day, which is the millis past a fixed offset modulo 86400000
        // (one day). It adds that to the start of day longDay, counted from the same offset.
        return PersianCalendarMath.floorMod(getTimeInMillis() - -210866803200000L, 86400000.0d) + (longDay * 86400000L + -210866803200000L);
    }

    private String padTwoDigits(int value) {
        // Only values under 10 get a leading zero: 5 gives 05, and 1403 stays as is.
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    // Converts a Gregorian date with a zero-based month into a Persian one.
    private static DateParts gregorianToPersian(DateParts date) {
        int dayCount;
        if (date.getMonth() > 11 || date.getMonth() < -11) {
            throw new IllegalArgumentException();
        }
        date.setYear(date.getYear() - 1600);
        date.setDay(date.getDay() - 1);
        // Adds the leap days of the years before the offset year by the 4/100/400 rule; offset 4
        // gives 1460 + 1 - 1 + 1 = 1461.
        int dayCount2 = ((((date.getYear() * 365) + ((int) Math.floor((double) ((date.getYear() + 3) / 4)))) - ((int) Math.floor((double) ((date.getYear() + 99) / 100)))) + ((int) Math.floor((double) ((date.getYear() + 399) / 400))));
        for (int i = 0; i < date.getMonth(); i++) {
            dayCount2 += monthDaysCommon[i];
        }
        // One day is added for months after February of a leap year. Because the base is 1600, the
        // offset follows the same leap pattern as the real year.
        if (date.getMonth() <= 1 || ((date.getYear() % 4 != 0 || date.getYear() % 100 == 0) && date.getYear() % 400 != 0)) {
            dayCount = dayCount2;
        } else {
            dayCount = dayCount2 + 1;
        }
        // Example: Gregorian 1600, month 2, day 20 gives 60 + 19 - 79 = 0, which comes out as
        // Persian 979, month 0, day 1.
        int dayCount3 = (dayCount + date.getDay()) - 79;
        int persianYear = (((int) Math.floor((double) (dayCount3 / 12053))) * 33) + 979;
        int dayCount4 = dayCount3 % 12053;
        // Peels off 33-year blocks, then 4-year blocks whose first year holds 366 days, then
        // single years.
        int persianYear2 = persianYear + ((dayCount4 / 1461) * 4);
        int dayCount5 = dayCount4 % 1461;
        if (dayCount5 >= 366) {
            int dayCount6 = dayCount5 - 1;
            persianYear2 += (int) Math.floor((double) (dayCount6 / 365));
            dayCount5 = dayCount6 % 365;
        }
        int persianMonth = 0;
        while (true) {
            // The month stops at 11, so any surplus days stay in the last month.
            if (persianMonth >= 11) {
                break;
            }
            int dayCount7 = monthDaysLeap[persianMonth];
            if (dayCount5 < dayCount7) {
                break;
            }
            dayCount5 -= dayCount7;
            persianMonth++;
        }
        return new DateParts(persianYear2, persianMonth, dayCount5 + 1);
    }

    public void setFromString(String dateStr) {
        // The parser's getMonth is one-based, which matches what setPersianDate expects.
        PersianGregorianCalendar parsed = new PersianDateParser(dateStr, this.delimiter).parse();
        setPersianDate(parsed.getYear(), parsed.getMonth(), parsed.getDay());
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /**
     * Expects a one-based month. The Gregorian fields are set together, then refreshPersianFields
     * recomputes year, month and day, so month ends zero-based.
     */
    public void setPersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        DateParts date = persianToGregorian(new DateParts(year, month - 1, day));
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. super.set avoids the override, which
        // would refresh the Persian fields from each half-updated date.
        super.set(1, DateParts.yearOf(date));
        super.set(2, DateParts.monthOf(date));
        super.set(5, DateParts.dayOf(date));
        refreshPersianFields();
    }

    public void addPersianField(int field, int amount) {
        if (amount == 0) {
            return;
        }
        // Fields outside 0..14 throw. Fields 1 (YEAR) and 2 (MONTH) move the Persian date; other
        // fields go through GregorianCalendar.add and then a refresh.
        if (field < 0 || field >= 15) {
            throw new IllegalArgumentException();
        } else if (field == 1) {
            // The day is kept, and a day past the target month's length rolls on: day 31 with
            // one-based month 7 (30 days) ends as month 8, day 1.
            setPersianDate(this.year + amount, getMonth(), this.day);
        } else if (field == 2) {
            // getMonth is one-based. With month 11 and amount 3 this gives the next year and month
            // 13 % 12 + 1 = 2.
            setPersianDate(this.year + ((getMonth() - 1 + amount) / 12), (getMonth() - 1 + amount) % 12 + 1, this.day);
        } else {
            add(field, amount);
            refreshPersianFields();
        }
    }

    public void refreshPersianFields() {
        // Calendar's zero-based MONTH is what gregorianToPersian expects.
        DateParts d = gregorianToPersian(new DateParts(get(1), get(2), get(5)));
        this.year = DateParts.yearOf(d);
        this.month = DateParts.monthOf(d);
        this.day = DateParts.dayOf(d);
    }

    @Override
    public boolean equals(Object object) {
        // Only the GregorianCalendar state is compared; the delimiter is not.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isLeapYear() {
        return PersianDateAdapter.isLeapYear(this.year);
    }

    public String getDelimiter() {
        return this.delimiter;
    }

    public int getDay() {
        return this.day;
    }

    public String getDisplayDate() {
        return getDayName() + "  " + this.day + "  " + getMonthName() + "  " + this.year;
    }

    public String getDisplayDateTime() {
        String date = getDisplayDate();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. They are left unpadded here,
        // unlike in formatDateTime.
        return date + " ساعت " + get(11) + ":" + get(12) + ":" + get(13);
    }

    public int getMonth() {
        return this.month + 1;
    }

    public String getMonthName() {
        return CalendarNames.monthNames[this.month];
    }

    public String formatDate() {
        return padTwoDigits(this.year) + this.delimiter + padTwoDigits(getMonth()) + this.delimiter + padTwoDigits(this.day);
    }

    @Override
    public void set(int field, int value) {
        super.set(field, value);
        refreshPersianFields();
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        refreshPersianFields();
    }

    @Override
    public void setTimeZone(TimeZone tz) {
        super.setTimeZone(tz);
        refreshPersianFields();
    }

    public String formatDateTime() {
        return padTwoDigits(this.year) + this.delimiter + padTwoDigits(getMonth()) + this.delimiter + padTwoDigits(this.day) + " " + padTwoDigits(get(11)) + ":" + padTwoDigits(get(12)) + ":" + padTwoDigits(get(13));
    }

    @Override
    public String toString() {
        String gregorianCalStr = super.toString();
        StringBuilder sb = new StringBuilder();
        // Drops the closing bracket of GregorianCalendar's string so that the Persian date lands
        // inside it.
        sb.append(gregorianCalStr.substring(0, gregorianCalStr.length() - 1));
        sb.append(",PersianDate=");
        sb.append(formatDate());
        sb.append("]");
        return sb.toString();
    }

    public String getDayName() {
        // Field 7 is DAY_OF_WEEK, from 1 (Sunday) to 7 (Saturday). Saturday maps to index 0, and
        // the other days keep their own number.
        switch (get(7)) {
            case 1:
                return CalendarNames.dayNames[1];
            case 2:
                return CalendarNames.dayNames[2];
            case 3:
                return CalendarNames.dayNames[3];
            case 4:
                return CalendarNames.dayNames[4];
            case 5:
                return CalendarNames.dayNames[5];
            case 6:
                return CalendarNames.dayNames[6];
            case 7:
                return CalendarNames.dayNames[0];
            default:
                return CalendarNames.dayNames[6];
        }
    }

    public int getYear() {
        return this.year;
    }

    public PersianGregorianCalendar() {
        super(TimeZone.getDefault(), Locale.getDefault());
    }
}
