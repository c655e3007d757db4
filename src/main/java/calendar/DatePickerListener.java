package calendar;

/** What a Persian date picker reports: the date chosen, or that it closed. */
public interface DatePickerListener {
    void onDateSelected(PersianCalendar persianCalendar);

    void onDismiss();
}
