/*
 * Shows a Jalali month grid in a RecyclerView under a header with the month name, the year, and
 * previous/next buttons. The grid can show a full month or only the selected week. Public setters
 * store the bounds, task keys and selection, then call updateHeader. updateHeader calls
 * refreshCalendar, which rebuilds the cells through buildDayItems and re-enables the buttons.
 * setRvHeight resizes the grid. expand() turns on gesture-driven collapsing: it sets
 * animationEnabled, loads the whole month and records the selected row, after which
 * setExpandFraction slides and fades rows. buildDayItems changes the shared weekCount, and both
 * expandedHeight and onExpandedHeightChange reflect it.
 */
package digital.neobank.features.standingOrder

import digital.neobank.R

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import digital.neobank.core.extentions.toDisplayText
import calendar.persian.PersianGregorianCalendar
import java.util.Calendar

class PersianCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var llMonthYear: LinearLayout
    private lateinit var tvMonthName: TextView
    private lateinit var tvYear: TextView
    private lateinit var btnPrevMonth: TextView
    private lateinit var btnNextMonth: TextView
    private lateinit var rvCalendar: RecyclerView
    private lateinit var calendarAdapter: CalendarDayAdapter

    enum class CalendarMode {
        MONTH,
        WEEK,
    }

    private companion object {
        const val DAYS_PER_WEEK = 7
    }
    /**
     * Row height in pixels is 48 dp scaled by screen density, so one row is 144 px at density 3;
     * every grid height here is a multiple of it.
     */
    private val itemHeightPx: Int by lazy { (resources.displayMetrics.density * 48f).toInt() }

    /**
     * Invoked with the new expandedHeight whenever buildDayItems changes the row count, for
     * example from 5 rows to 6.
     */
    var onExpandedHeightChange: ((Int) -> Unit)? = null
    /**
     * True only between expand() and the next setMode(). While it is true, setExpandFraction acts
     * and updateHeader leaves the grid height to the caller.
     */
    private var animationEnabled = false

    var selectedDate = JalaliDate(1405, 3, 22)
        private set
    private var displayYear = 1405
    private var displayMonth = 3
    private var minDate: JalaliDate? = null
    private var maxDate: JalaliDate? = null
    private var initialDate: JalaliDate? = null

    /**
     * Matched against JalaliDate.formatDate() output; only cells of the displayed month whose key
     * is in this set get a badge.
     */
    private var taskDateKeys: Set<String> = emptySet()
    private var onDateSelectedListener: ((JalaliDate) -> Unit)? = null

    private val monthNames = listOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر",
        "مرداد", "شهریور", "مهر", "آبان",
        "آذر", "دی", "بهمن", "اسفند"
    )

    private var mode = CalendarMode.MONTH
    // Rows for the current grid, updated by buildDayItems() when the month needs a different count.
    private var weekCount = 6

    val collapsedHeight get() = itemHeightPx
    val collapsedTotalHeight get() =
        headerHeight + collapsedHeight
    /**
     * Full grid height, for example 5 rows of 144 px give 720 px.
     */
    val expandedHeight get() = itemHeightPx * weekCount
    val expandedTotalHeight get() =
        headerHeight + expandedHeight

    /**
     * Equals the header height only after layout has positioned the grid; read before layout it is
     * 0.
     */
    private val headerHeight get() = rvCalendar.top

        /**
         * Row of the selected date within the full month grid; set by expand() and used so that
         * collapsing leaves that row at the top.
         */
        private var selectedRowIndex = 0

        init {
            orientation = VERTICAL
            View.inflate(context, R.layout.view_persian_calendar, this)

            llMonthYear = requireViewById(R.id.llMonthYear)

            // Animates the header's size change when setMode switches its orientation.
            val animator = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
                setDuration(220)
            }
            llMonthYear.layoutTransition = animator
            tvMonthName = requireViewById(R.id.tvMonthName)
            tvYear = requireViewById(R.id.tvYear)
            btnPrevMonth = requireViewById(R.id.btnPrevMonth)
            btnNextMonth = requireViewById(R.id.btnNextMonth)

            rvCalendar = requireViewById(R.id.rvCalendar)
            // Day taps go through selectDateAndNotify, which updates the selection, notifies the
            // listener and redraws.
            calendarAdapter = CalendarDayAdapter(::selectDateAndNotify)
            rvCalendar.layoutManager = GridLayoutManager(context, DAYS_PER_WEEK)
            rvCalendar.adapter = calendarAdapter

            val primaryColor = ContextCompat.getColorStateList(context, R.color.calendar_nav_button_tint)
            btnPrevMonth.backgroundTintList = primaryColor
            btnNextMonth.backgroundTintList = primaryColor

            btnPrevMonth.setOnClickListener { shiftMonth(-1) }
            btnNextMonth.setOnClickListener { shiftMonth(+1) }
        }

        /**
         * Returns early only when the mode is unchanged and expand() is not active. A call after
         * expand() always ends the animated state and redraws plainly, trimming week mode to one
         * row again.
         */
        fun setMode(newMode: CalendarMode) {
            if (!animationEnabled && mode == newMode) return
            animationEnabled = false
            mode = newMode

            llMonthYear.orientation = if (newMode == CalendarMode.WEEK) HORIZONTAL else VERTICAL
            tvYear.setTextColor(resources.getColor(if (newMode == CalendarMode.WEEK) R.color.year_text_week else R.color.year_text_month))

            refreshCalendar()
            setRvHeight(if (newMode == CalendarMode.MONTH) expandedHeight else collapsedHeight)
        }
        fun setOnDateSelectedListener(listener: (JalaliDate) -> Unit) {
            onDateSelectedListener = listener
        }

        /**
         * The displayed month follows selectedDate, which defaults to initialDate.
         */
        fun setupCalendar(
            taskDateKeys: Set<String>,
            initialDate: JalaliDate,
            minDate: JalaliDate? = null,
            maxDate: JalaliDate? = null,
            selectedDate: JalaliDate = initialDate,
        ) {
            this.taskDateKeys = taskDateKeys
            this.minDate = minDate
            this.maxDate = maxDate
            this.initialDate = initialDate
            this.selectedDate = selectedDate
            displayYear = selectedDate.year
            displayMonth = selectedDate.month
            updateHeader()
            // Posted so the height is set after the pending layout pass.
            post { setRvHeight(if (mode == CalendarMode.MONTH) expandedHeight else collapsedHeight) }
        }

        /**
         * Does nothing unless expand() ran; drag values outside 0..1 are clamped to the ends.
         */
        fun setExpandFraction(raw: Float) {
            if (!animationEnabled) return
            applyExpandFraction(raw.coerceIn(0f, 1f))
        }

        // 0 shows the full month grid, 1 collapses it to the selected row.
        private fun applyExpandFraction(fraction: Float) {
            // With 144 px rows, selected row 3 and fraction 0.5, every row moves up 216 px; at
            // fraction 1 it moves 432 px, putting row 3 at the top.
            val topShift = -fraction * selectedRowIndex * itemHeightPx

            // Linear shrink from the full grid to one row: with 5 rows of 144 px and fraction 0.5
            // the height is 720 - 0.5 * 576 = 432.
            val targetHeight = expandedHeight - fraction * (expandedHeight - collapsedHeight)
            setRvHeight(targetHeight.toInt())

            for (i in 0 until rvCalendar.childCount) {
                val child = rvCalendar.getChildAt(i)
                // A child with no adapter position reports a negative index, which is clamped so
                // it is treated as row 0.
                val rowIndex = rvCalendar.getChildAdapterPosition(child).coerceAtLeast(0) / DAYS_PER_WEEK

                val animTop = rowIndex * itemHeightPx + topShift
                val animBottom = itemHeightPx + animTop

                // Alpha is the share of the row still inside the shrinking grid, so a row half
                // past either edge gets 0.5 and a row fully outside gets 0.
                val clipBottom = minOf(animBottom, targetHeight)
                val clipTop = maxOf(animTop, 0f)
                val visibleHeight = clipBottom - clipTop
                val visibleFraction = (visibleHeight / itemHeightPx).coerceIn(0f, 1f)

                child.translationY = topShift
                child.alpha = visibleFraction
            }
        }

        /**
         * Loads the full month even in week mode, so every row exists to slide. After layout it
         * applies the current mode's end fraction, so nothing visibly changes until
         * setExpandFraction is called.
         */
        fun expand() {
            if (animationEnabled) return
            animationEnabled = true

            val days = buildDayItems()
            val activeIndex = days.indexOfFirst {
                it.date.formatDate() == selectedDate.formatDate() && it.isCurrentMonth
            }
            // Falls back to row 0 when the selected date is not in the displayed month.
            selectedRowIndex = if (activeIndex >= 0) activeIndex / DAYS_PER_WEEK else 0

            calendarAdapter.setDays(days)
            setRvHeight(expandedHeight)
            val targetFraction = if (mode == CalendarMode.WEEK) 1f else 0f
            // Waits for pre-draw so the children for the new days exist before their translation
            // and alpha are set.
            rvCalendar.doOnPreDraw { applyExpandFraction(targetFraction) }
        }

        private fun setRvHeight(height: Int) {
            rvCalendar.updateLayoutParams {
                this.height = height
            }
        }

        private fun updateHeader() {
            tvMonthName.text = monthNames[displayMonth - 1]
            tvYear.text = displayYear.toString().toDisplayText()
            refreshCalendar()
            // In week mode, or while animating, the height is left to setMode, setupCalendar or
            // the fraction logic.
            if (mode == CalendarMode.MONTH && !animationEnabled) setRvHeight(expandedHeight)
        }

        private fun refreshCalendar() {
            val allDays = buildDayItems()
            // Week mode keeps only the seven cells of the row that holds the selected date.
            calendarAdapter.setDays(if (mode == CalendarMode.WEEK) trimToSelectedWeek(allDays) else allDays)
            updateNavButtons()
        }

        private fun trimToSelectedWeek(days: List<CalendarDayUi>): List<CalendarDayUi> {
            val selectedIndex = days.indexOfFirst {
                it.date.formatDate() == selectedDate.formatDate() && it.isCurrentMonth
            }
            // For example, selection at index 17 gives row 2, so cells 14 to 20 are kept; with no
            // match the first row is kept.
            val weekRowStart = (if (selectedIndex >= 0) selectedIndex / DAYS_PER_WEEK else 0) * DAYS_PER_WEEK
            return days.subList(weekRowStart, (weekRowStart + DAYS_PER_WEEK).coerceAtMost(days.size))
        }

        private fun buildDayItems(): List<CalendarDayUi> {
            val result = mutableListOf<CalendarDayUi>()

            val firstDayCal = PersianGregorianCalendar().apply { setPersianDate(displayYear, displayMonth, 1) }
            val weekday = firstDayCal.get(Calendar.DAY_OF_WEEK)
            // The week starts on Saturday.
            val leadingBlanks = when (weekday) {
                Calendar.SATURDAY  -> 0
                Calendar.SUNDAY    -> 1
                Calendar.MONDAY    -> 2
                Calendar.TUESDAY   -> 3
                Calendar.WEDNESDAY -> 4
                Calendar.THURSDAY  -> 5
                Calendar.FRIDAY    -> 6
                else               -> 0
            }

            val totalDays = daysInMonth(displayYear, displayMonth)
            // 31 days starting on Thursday give 5 blanks and ceil(36/7) = 6 rows; 30 days starting
            // on Saturday give ceil(30/7) = 5 rows.
            val requiredRows = Math.ceil((totalDays + leadingBlanks) / DAYS_PER_WEEK.toDouble()).toInt()

            if (requiredRows != weekCount) {
                weekCount = requiredRows
                onExpandedHeightChange?.invoke(expandedHeight)
            }

            val cells = weekCount * DAYS_PER_WEEK

            // Starts on the Saturday on or before the 1st, so leading and trailing cells come from
            // adjacent months and are marked as not in the current month.
            val calendar = PersianGregorianCalendar().apply {
                setPersianDate(displayYear, displayMonth, 1)
                if (leadingBlanks > 0) add(Calendar.DAY_OF_MONTH, -leadingBlanks)
            }

            repeat(cells) {
                val y = calendar.getYear()
                val m = calendar.getMonth()
                val day = calendar.getDay()
                val jDate = JalaliDate(y, m, day)
                val isCurrentMonth = y == displayYear && m == displayMonth

                // Selected and today flags compare formatDate over all cells, including
                // adjacent-month ones; badges are limited to the displayed month.
                result += CalendarDayUi(
                    date = jDate,
                    isCurrentMonth = isCurrentMonth,
                    hasBadge = isCurrentMonth && jDate.formatDate() in taskDateKeys,
                    isSelected = jDate.formatDate() == selectedDate.formatDate(),
                    isToday = jDate.formatDate() == initialDate?.formatDate(),
                    isSelectable = !isDateDisabled(jDate),
                )
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return result
        }

        /**
         * Months 1 to 6 have 31 days and 7 to 11 have 30; the last month has 30 in a leap year and
         * 29 otherwise.
         */
        private fun daysInMonth(year: Int, month: Int): Int = when {
            month in 1..6  -> 31
            month in 7..11 -> 30
            else           -> if (isLeapYear(year)) 30 else 29
        }

        private fun isLeapYear(year: Int): Boolean =
            PersianGregorianCalendar().apply { setPersianDate(year, 1, 1) }.isLeapYear

        /**
         * In week mode the displayed month moves to the tapped date so that trimming still finds
         * it; in month mode the display stays on the same month.
         */
        private fun selectDateAndNotify(date: JalaliDate) {
            selectedDate = date
            onDateSelectedListener?.invoke(date)
            if (mode == CalendarMode.WEEK) {
                displayYear = date.year
                displayMonth = date.month
            }
            updateHeader()
        }

        /**
         * Wraps months across years, for example month 11 with delta +3 gives month 2 of the next
         * year.
         */
        private fun addMonths(delta: Int): Pair<Int, Int> {
            var y = displayYear
            var m = displayMonth + delta
            while (m > 12) { m -= 12; y++ }
            while (m < 1)  { m += 12; y-- }
            return y to m
        }

        private fun isOutOfRange(year: Int, month: Int): Boolean {
            // Packs year and month into one ordered number (year * 100 + month), so the day of
            // minDate or maxDate is ignored here.
            val ym = year * 100 + month
            return (minDate?.let { ym < it.year * 100 + it.month } ?: false) ||
                (maxDate?.let { ym > it.year * 100 + it.month } ?: false)
        }

        /**
         * Dates before initialDate are disabled as well as those outside minDate and maxDate.
         */
        private fun isDateDisabled(date: JalaliDate): Boolean =
            (initialDate?.let { date.isBefore(it) } ?: false) ||
                (minDate?.let { date.isBefore(it) } ?: false) ||
                (maxDate?.let { date.isAfter(it) } ?: false)

        /**
         * Adds whole weeks through the calendar so that month and year roll over correctly.
         */
        private fun dateForWeekOffset(weekDelta: Int): JalaliDate =
            PersianGregorianCalendar().apply { setPersianDate(selectedDate.year, selectedDate.month, selectedDate.day) }
                .apply { add(Calendar.DAY_OF_MONTH, weekDelta * DAYS_PER_WEEK) }
                .let { JalaliDate(it.getYear(), it.getMonth(), it.getDay()) }

        /**
         * Week mode checks the date one week away against day-level bounds; month mode checks the
         * target month against month-level bounds.
         */
        private fun isNavigable(delta: Int): Boolean {
            if (mode == CalendarMode.WEEK) return !isDateDisabled(dateForWeekOffset(delta))
            val (y, m) = addMonths(delta)
            return !isOutOfRange(y, m)
        }

        private fun updateNavButtons() {
            btnPrevMonth.isEnabled = isNavigable(-1)
            btnNextMonth.isEnabled = isNavigable(+1)
        }

        /**
         * In week mode this moves the selection by a week and notifies the listener; in month mode
         * it changes only the displayed month and leaves the selection alone.
         */
        private fun shiftMonth(delta: Int) {
            if (!isNavigable(delta)) return
            if (mode == CalendarMode.WEEK) {
                val shifted = dateForWeekOffset(delta)
                selectedDate = shifted
                displayYear = shifted.year
                displayMonth = shifted.month
                onDateSelectedListener?.invoke(shifted)
            } else {
                val (y, m) = addMonths(delta)
                displayYear = y
                displayMonth = m
            }
            updateHeader()
        }

}
