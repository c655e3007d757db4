package calendar.persian;

/**
 * Persian month names, Farvardin first, and day names, Saturday first (the Persian week).
 */
public final class CalendarNames {
    public static final String[] monthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    public static final String[] dayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};

    private CalendarNames() {
    }
}
