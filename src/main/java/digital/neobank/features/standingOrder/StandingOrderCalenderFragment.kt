/*
 * Shows scheduled standing-order transactions on a calendar placed over a draggable bottom sheet,
 * which holds the list of tasks for the selected day. On view creation the task list and the sheet
 * are wired first. The view model's calendarEvents LiveData then delivers a response, which is
 * turned into JalaliDate task groups, a visible date range and a selected date, and these feed the
 * calendar view and the list. Each selected date is written back to the view model so a later
 * response can restore it if it still lies in range, and it is cleared when the calendar is
 * dismissed. Sheet and empty-state heights depend on measured view sizes, so they are recomputed
 * on runnables posted to the root view.
 */
package digital.neobank.features.standingOrder

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CalendarListBinding
import calendar.persian.PersianGregorianCalendar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import digital.neobank.core.extentions.formatDoubleAmount
import digital.neobank.core.extentions.toDisplayText
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import java.util.Calendar

class StandingOrderCalenderFragment : BaseFragment<StandingOrderViewModel, CalendarListBinding>() {
    private val args by navArgs<StandingOrderCalenderFragmentArgs>()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var taskAdapter: TaskAdapter

    /**
     * Replaced on every calendar response; showDate looks up the selected day's tasks here, so it
     * is empty until the first response arrives.
     */
    private var dayTaskGroups: List<CalendarTaskDate> = emptyList()

    /**
     * Indexed by JalaliDate.month - 1, so months are expected to be 1..12.
     */
    private val persianMonthNames = listOf(
        "فروردین",
        "اردیبهشت",
        "خرداد",
        "تیر",
        "مرداد",
        "شهریور",
        "مهر",
        "آبان",
        "آذر",
        "دی",
        "بهمن",
        "اسفند"
    )

    /**
     * Keyed by java.util.Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday.
     */
    private val persianDayNamesByIndex = mapOf(
        1 to "یکشنبه",
        2 to "دوشنبه",
        3 to "سه\u200cشنبه",
        4 to "چهارشنبه",
        5 to "پنجشنبه",
        6 to "جمعه",
        7 to "شنبه",
    )

    override fun getLeftIconRes(): Int =  0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): CalendarListBinding =
        CalendarListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.resourceIdKb),
            Gravity.RIGHT,
            R.color.colorU
        )

        // These must run before observeViewModel, because the response handler uses taskAdapter
        // and bottomSheetBehavior, both of which are lateinit.
        setupTaskList()
        setupBottomSheet()

        observeViewModel()

        registerBackPressCallback {
            onDismissCalendar()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupTaskList() {
        taskAdapter = TaskAdapter(
            onItemClick = ::onTaskSelected
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = taskAdapter
    }

    // ==================== BottomSheet Setup ====================

    private fun setupBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.header)
        // With hiding disabled the sheet moves only between collapsed, half-expanded and expanded,
        // which are the states onStateChanged handles.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // A change in the calendar's expanded height changes the peek height and half-expanded
        // ratio, so they are recomputed after the next layout.
        binding.calendar.onExpandedHeightChange = {
            postSheetHeightUpdate()
        }

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Drives the calendar's month-to-week transition from the sheet position rather
                // than from slideOffset, so the fraction spans only collapsed to half-expanded.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.calendar.setExpandFraction(
                        getSheetOffset(bottomSheet)
                    )
                    adjustEmptyViewHeight(bottomSheet)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A raised sheet shows the compact week view and a collapsed sheet shows the
                    // full month. During a drag or settle the calendar is expanded first, and the
                    // fraction from onSlide then animates it.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            binding.calendar.setMode(PersianCalendarView.CalendarMode.WEEK)
                            postTaskListHeightUpdate()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.calendar.setMode(PersianCalendarView.CalendarMode.MONTH)
                            postTaskListHeightUpdate()
                        }
                        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                            binding.calendar.expand()
                        }
                    }
                }
            }
        )
    }

    /**
     * Maps the sheet's top to 0 at the collapsed position and 1 at the half-expanded position.
     * Example: parent 1000, peek 300, ratio 0.6 gives collapsedY 700 and half-expanded top 400, a
     * range of 300; a sheet top of 550 yields (700 - 550) / 300 = 0.5. It returns 0 before layout
     * or when the range is not positive.
     */
    private fun getSheetOffset(bottomSheet: View): Float {
        val parentHeight = binding.root.height
        if (parentHeight <= 0) return 0f

        val collapsedY =
            parentHeight - bottomSheetBehavior.peekHeight
        val totalDragRange =
            collapsedY - parentHeight * (
                    1f -
                            bottomSheetBehavior.halfExpandedRatio
                    )
        if (totalDragRange <= 0f) return 0f

        return ((collapsedY.toFloat() - bottomSheet.top) /
                totalDragRange)
            .coerceIn(0f, 1f)
    }

    // ==================== ViewModel Observation ====================

    private fun observeViewModel() {
        viewModel.calendarEvents.observe(
            viewLifecycleOwner,
            ::onCalendarResponse
        )

        // The observer is registered before the load is requested.
        viewModel.loadCalendar()
    }

    // ==================== Calendar Response Handling ====================

    private fun onCalendarResponse(
        response: StandingOrderCalendarResponse
    ) {
        // The current date comes from the response's timestamp, then from the today navigation
        // argument, and finally from the device's JalaliDate.today().
        val currentDate =
            response.currentTimestamp?.let { toPersianDate(it) }
                ?: args.today
                    ?.let(JalaliDate::parse)
                ?: JalaliDate.today()

        // ── Range ──
        val (start, end) =
            computeVisibleRange(
                currentDate,
                response.numberOfDaysInCalendar
            )

        // ── Data ──
        val entries =
            response.transactions
                ?.mapNotNull { tx ->
                    val date =
                        tx.scheduledDate?.let { toPersianDate(it) }
                            ?: return@mapNotNull null

                    // Transactions with no resolvable scheduled date have already been dropped by
                    // mapNotNull. The title falls back from a non-empty standing-order title to
                    // the destination holder's name, then to a fixed placeholder.
                    val title =
                        tx.standingOrderTitle
                            ?.takeIf(String::isNotEmpty)
                            ?: tx.destinationAccountHolderName
                            ?: "---"

                    // A missing amount is shown as a formatted 0.0 rather than skipping the row.
                    val amount =
                        formatDoubleAmount(
                            (tx.amount ?: 0.0)
                        ).toDisplayText()

                    val repeat =
                        tx.scheduleTypeTitle ?: ""

                    date to StandingOrderTask(
                        title,
                        amount,
                        repeat,
                        tx.standingOrderId
                    )
                }
                ?: emptyList()

        // Entries are grouped by the formatted date string, so equal days merge whatever their
        // source, and each key is parsed back into a JalaliDate. This relies on JalaliDate.parse
        // accepting formatDate output.
        val grouped = entries
            .groupBy { it.first.formatDate() }
            .mapValues { (_, v) -> v.map(Pair<JalaliDate, StandingOrderTask>::second) }
            .map<String, List<StandingOrderTask>, CalendarTaskDate> { (k, v) ->
                CalendarTaskDate(
                    JalaliDate.parse(k),
                    v
                )
            }

        dayTaskGroups = grouped

        // These are the set of formatted days that have at least one task; they are passed to the
        // calendar as event markers.
        val eventDates =
            grouped.map { it.date.formatDate() }
                .toSet()

        // The previously chosen date is kept only if it falls inside the new start..end range
        // (both ends inclusive); otherwise the selection resets to the current date.
        val selected =
            viewModel.selectedCalendarDate
                ?.takeUnless {
                    it.isBefore(start) || it.isAfter(end)
                }
                ?: currentDate

        binding.calendar.apply {
            setupCalendar(
                eventDates,
                currentDate,
                start,
                end,
                selected
            )
            setOnDateSelectedListener(::onDateSelected)
        }

        showDate(selected)
        // Heights are recomputed after this layout pass, because setupCalendar can change the
        // calendar's measured heights.
        postSheetHeightUpdate()
    }

    private fun toPersianDate(
        timestamp: StandingOrderTimestamp
    ): JalaliDate? =
        when {
            // Separate year, month and day fields take precedence over the persianDate string,
            // which is parsed only when non-blank. With neither present the result is null, and
            // callers then fall back or drop the entry.
            timestamp.persianYear != null &&
                    timestamp.persianMonth != null &&
                    timestamp.persianDayOfMonth != null ->
                JalaliDate(
                    timestamp.persianYear,
                    timestamp.persianMonth,
                    timestamp.persianDayOfMonth
                )

            !timestamp.persianDate.isNullOrBlank() ->
                JalaliDate.parse(
                    timestamp.persianDate
                )

            else -> null
        }

    /**
     * The end comes from the day count: 30 days gives base + 29, 0 or negative gives base itself,
     * and null gives base + 6 months. The startDate and endDate arguments override the start and
     * end when present.
     */
    private fun computeVisibleRange(
        base: JalaliDate,
        days: Int?
    ): Pair<JalaliDate, JalaliDate> {
        val start =
            args.startDate
                ?.let(JalaliDate::parse)
                ?: base

        val end =
            days?.let {
                base.plusDays(
                    (it - 1).coerceAtLeast(0)
                )
            } ?: base.plusMonths(6)

        val resolvedEnd =
            args.endDate
                ?.let(JalaliDate::parse)
                ?: end

        // If the base is before the argument start, the range opens six months before the base. If
        // the base is after the resolved end, the computed end is used instead of the argument
        // end.
        return when {
            base.isBefore(start) ->
                base.minusMonths(6) to resolvedEnd
            base.isAfter(resolvedEnd) ->
                start to end
            else ->
                start to resolvedEnd
        }
    }

    // ==================== Date Selection ====================

    private fun onDateSelected(
        selectedDate: JalaliDate
    ) = showDate(selectedDate)

    private fun showDate(date: JalaliDate) {
        // The date is stored before the list updates, so the next response can restore it.
        viewModel.setSelectedCalendarDate(date)

        // Days are matched by formatted string; a day with no group gives an empty list.
        val tasks =
            dayTaskGroups
                .firstOrNull {
                    it.date.formatDate() ==
                            date.formatDate()
                }
                ?.tasks
                .orEmpty()

        taskAdapter.submitItems(tasks)

        binding.apply {
            // Exactly one of the empty-state text and the task list is visible.
            titleText.isVisible =
                tasks.isEmpty()
            list.isVisible =
                tasks.isNotEmpty()

            // Converts the Jalali date to a Calendar so DAY_OF_WEEK can key
            // persianDayNamesByIndex; an unmapped value yields an empty name.
            val weekDay =
                PersianGregorianCalendar().apply {
                    setPersianDate(
                        date.year,
                        date.month,
                        date.day
                    )
                }[Calendar.DAY_OF_WEEK]

            val weekName =
                persianDayNamesByIndex[weekDay]
                    .orEmpty()

            val day =
                date.day.toString().toDisplayText()

            val month =
                persianMonthNames[
                    date.month - 1
                ]

            dateText.text =
                "$weekName $day $month"
        }
    }

    // ==================== Sheet Height Management ====================

    private fun postSheetHeightUpdate() =
        binding.root.post { updateSheetHeights() }

    private fun postTaskListHeightUpdate() =
        binding.root.post { adjustEmptyTasksHeight() }

    /**
     * Example: parent 1000, footer padding 20, expanded calendar 680 and collapsed calendar 380
     * give peek 1000 - 700 = 300, ratio (1000 - 400) / 1000 = 0.6 and offset 400. The ratio is
     * clamped to 0.1..0.95, and the method does nothing before the root is laid out.
     */
    private fun updateSheetHeights() {
        val parentHeight = binding.root.height
        if (parentHeight <= 0) return

        val padding =
            binding.footer.paddingTop

        val expandedHeight =
            padding + binding.calendar
                .expandedTotalHeight

        val collapsedHeight =
            padding + binding.calendar
                .collapsedTotalHeight

        bottomSheetBehavior.peekHeight =
            (parentHeight - expandedHeight)
                .coerceAtLeast(0)

        val halfRatio =
            ((parentHeight - collapsedHeight)
                .toFloat() /
                    parentHeight.toFloat())
                .coerceIn(.1f, .95f)

        bottomSheetBehavior.halfExpandedRatio =
            halfRatio

        // Uses the same top as the half-expanded state, so expanded and half-expanded rest at one
        // position.
        bottomSheetBehavior.expandedOffset =
            (parentHeight *
                    (1f - halfRatio)).toInt()

        // The list gets bottom padding equal to the collapsed calendar's height plus the footer
        // padding.
        binding.list.setPadding(
            binding.list.paddingLeft,
            binding.list.paddingTop,
            binding.list.paddingRight,
            collapsedHeight
        )

        binding.header.requestLayout()

        // Chained through another post so the empty state is sized after the new peek height and
        // ratio take effect.
        postTaskListHeightUpdate()
    }

    /**
     * Only runs while the empty-state text is shown; it stretches the text over the sheet's
     * visible part. Example: parent 1000, sheet top 550 and emptyState top 80 give a height of
     * 370; a zero result leaves the height unchanged.
     */
    private fun adjustEmptyViewHeight(
        bottomSheet: View
    ) {
        if (binding.titleText.visibility !=
            View.VISIBLE
        ) return

        val parentHeight = binding.root.height
        if (parentHeight <= 0) return

        val target =
            (parentHeight -
                    bottomSheet.top -
                    binding.emptyState.top)
                .coerceAtLeast(0)

        if (target > 0) {
            binding.titleText.updateLayoutParams {
                height = target
            }
        }
    }

    /**
     * Used after a state change. A collapsed sheet shows peekHeight, and a raised one shows parent
     * × halfExpandedRatio; for example, 1000 × 0.6 minus an emptyState top of 80 gives 520.
     */
    private fun adjustEmptyTasksHeight() {
        val parentHeight = binding.root.height
        if (parentHeight <= 0) return

        // Visible sheet height: peek height unless the sheet is (half) expanded
        val target =
            if (bottomSheetBehavior.state !=
                BottomSheetBehavior.STATE_EXPANDED &&
                bottomSheetBehavior.state !=
                BottomSheetBehavior.STATE_HALF_EXPANDED
            )
                bottomSheetBehavior.peekHeight
            else
                (parentHeight *
                        bottomSheetBehavior
                            .halfExpandedRatio)
                    .toInt()

        val height =
            (target -
                    binding.emptyState.top)
                .coerceAtLeast(0)

        if (height > 0) {
            binding.titleText.updateLayoutParams {
                this.height = height
            }
        }
    }

    // ==================== Navigation ====================

    private fun onTaskSelected(
        standingOrderCalenderDay: StandingOrderTask
    ) {
        // The chosen order's id is stored on the view model before navigating.
        viewModel.setPendingTransactionId(
            standingOrderCalenderDay.standingOrderIdText
        )
        findNavController().navigateSafely(R.id.resourceIdNk
        )
    }

    private fun onDismissCalendar() {
        // Clears the selection so the next opening of the calendar starts from the current date.
        viewModel.setSelectedCalendarDate(null)
        findNavController().navigateUp()
    }
}
