package digital.neobank.core.util.datePicker.view

import android.app.Activity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import calendar.DatePickerListener
import calendar.PersianCalendar
import persiandate.PersianDateAdapter

/**
 * A Persian (Solar Hijri) date picker: year, month and day wheels in a dialog, built step by step
 * and opened by show(). It starts on today's date, or on the date given to setDate.
 */
class PersianDatePickerDialog(private val activity: Activity?) {

    private var title = ""
    private var positiveText = ""
    private var negativeText = ""
    private var allowPastDates = true
    private var description = ""
    private var showTodayButton = false
    private var minYear = 1300
    private var maxYear = PersianDateAdapter().year
    private var accentColor: Int? = null
    private var listener: DatePickerListener? = null
    private var initialDate: PersianCalendar = PersianDateAdapter()

    fun setTitle(title: String) = apply { this.title = title }
    fun setPositiveButtonText(text: String) = apply { positiveText = text }
    fun setNegativeText(text: String) = apply { negativeText = text }
    fun setAllowPastDates(allow: Boolean) = apply { allowPastDates = allow }
    fun setDescription(description: String) = apply { this.description = description }
    fun setShowTodayButton(show: Boolean) = apply { showTodayButton = show }
    fun setMinYear(year: Int) = apply { minYear = year }
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setAccentColor(color: Int) = apply { accentColor = color }
    fun setListener(listener: DatePickerListener) = apply { this.listener = listener }
    fun setDate(date: PersianCalendar) = apply { initialDate = date }
    fun setInitialDate(year: Int, month: Int, day: Int) =
        apply { initialDate = PersianDateAdapter().apply { setDateFields(year, month, day) } }

    /** The last date the wheels offer (its year becomes the last year). */
    fun setMaxDate(year: Int, month: Int, day: Int) = apply { maxYear = year; maxDate = Triple(year, month, day) }
    private var maxDate: Triple<Int, Int, Int>? = null

    /** Today's date. */
    val currentDate: PersianCalendar
        get() = PersianDateAdapter()

    fun show() {
        val context = activity ?: return
        // -1 stands for this year; the two bounds may come in either order.
        val thisYear = PersianDateAdapter().year
        val bounds = listOf(minYear, maxYear).map { if (it == -1) thisYear else it }
        val minYear = if (allowPastDates) bounds.min() else maxOf(bounds.min(), thisYear)
        val maxYear = maxOf(bounds.max(), minYear)
        val year = NumberPicker(context).apply { minValue = minYear; maxValue = maxYear }
        val month = NumberPicker(context).apply { minValue = 1; maxValue = 12 }
        val day = NumberPicker(context).apply { minValue = 1; maxValue = 31 }
        fun showDate(date: PersianCalendar) {
            year.value = date.year.coerceIn(minYear, maxYear)
            month.minValue = 1; month.maxValue = 12
            month.value = date.month
            day.minValue = 1; day.maxValue = 31
            day.value = date.day
        }
        showDate(initialDate)
        // The last month has 29 days (30 in a leap year), the first six 31 and the others 30.
        val fitDays = {
            // In the last year of a max date the months stop at its month, and in that month the days at its day.
            month.maxValue = maxDate?.takeIf { it.first == year.value }?.second ?: 12
            val today = PersianDateAdapter()
            val fromToday = !allowPastDates && year.value == today.year
            month.minValue = if (fromToday) today.month else 1
            day.minValue = if (fromToday && month.value == today.month) today.day else 1
            day.maxValue = when {
                month.value <= 6 -> 31
                month.value < 12 -> 30
                PersianDateAdapter.isLeapYear(year.value) -> 30
                else -> 29
            }.let { length -> maxDate?.takeIf { it.first == year.value && it.second == month.value }?.third?.coerceAtMost(length) ?: length }
        }
        year.setOnValueChangedListener { _, _, _ -> fitDays() }
        month.setOnValueChangedListener { _, _, _ -> fitDays() }
        fitDays()
        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(year, LinearLayout.LayoutParams(0, -2, 1f))
            addView(month, LinearLayout.LayoutParams(0, -2, 1f))
            addView(day, LinearLayout.LayoutParams(0, -2, 1f))
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(wheels)
            .setPositiveButton(positiveText.ifEmpty { context.getString(android.R.string.ok) }) { _, _ ->
                listener?.onDateSelected(PersianDateAdapter().apply { setDateFields(year.value, month.value, day.value) })
            }
            .setOnDismissListener { listener?.onDismiss() }
        if (description.isNotEmpty()) builder.setMessage(description)
        if (negativeText.isNotEmpty()) builder.setNegativeButton(negativeText, null)
        if (showTodayButton) builder.setNeutralButton(context.getString(R.string.date_picker_today), null)
        val dialog = builder.create()
        dialog.setOnShowListener {
            accentColor?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
            // "Today" turns the wheels to today's date and leaves the dialog open.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener { showDate(PersianDateAdapter()); fitDays() }
        }
        dialog.show()
    }
}
