/*
 * Lets the user set the schedule of a pending standing-order transaction. The user picks a period,
 * then either a start date and repeat count or a list of custom dates, and submits. Schedule
 * options loaded through the view model replace the period list and supply per-period limits,
 * titles and hint text to the pickers and dialogs. The inputs and customDates are the shared
 * state, and every change ends by calling updateDatesVisibility, updateAddDateButton and
 * updateConfirmEnabled so the screen follows it. Submitting turns that state into a
 * StandingOrderScheduleRequest, and the view model's result events drive navigation.
 */
package digital.neobank.features.standingOrder

import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.persian.PersianGregorianCalendar
import app.ui.binding.AlphabetPickerBinding
import app.ui.binding.CardTextAltBinding
import app.ui.binding.DetailFormBinding
import app.ui.binding.IconLabelBinding3
import digital.neobank.databinding.DialogOptionalBinding
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toDisplayDate
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.toDisplayText
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.alphabetPicker.PlateLetterItem
import java.util.Locale

class StandingOrderDateSettingsFragment :
    BaseFragment<StandingOrderViewModel, DetailFormBinding>() {

    /**
     * code is matched against a server option's scheduleType, and titleRes is the fallback label
     * when that option carries no title.
     */
    enum class Period(val code: String, val titleRes: Int) {
        DAILY("DAILY", R.string.title_daily),
        WEEKLY("WEEKLY", R.string.title_weekly),
        MONTHLY("MONTHLY", R.string.title_monthly),
        CUSTOM("CUSTOM", R.string.title_custom);

        companion object {
            /**
             * Matches case-insensitively and returns null for a null or unknown code, e.g.
             * "monthly" gives MONTHLY and "YEARLY" gives null, so setScheduleOptions drops that
             * option.
             */
            fun fromCode(code: String?): Period? =
                entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }

    /**
     * Holds all four periods in declaration order until options arrive, then only the
     * server-supplied periods in their viewOrder.
     */
    private var periods: List<Period> = Period.entries.toList()

    /**
     * Must stay one of periods; setScheduleOptions moves it to the first entry when a new list no
     * longer contains it.
     */
    private var selectedPeriod: Period = Period.DAILY

    // Dates picked for the Custom period
    private val customDates = mutableListOf<PersianCalendar>()
    /**
     * Initialized in setupCustomDatesList, which has to run before onPeriodTapped or any date
     * callback touches it.
     */
    private lateinit var customDatesAdapter: CustomDatesAdapter

    /**
     * Start date for the non-custom periods; null until picked and reset on every period change.
     */
    private var selectedDate: PersianCalendar? = null
    /**
     * Keeps the picker item text exactly as shown (padded display digits), not a number;
     * buildScheduleRequest parses it.
     */
    private var repeatValue: String? = null

    /**
     * The repeat-count dialog currently shown, kept so its accept and footer buttons can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null
    private lateinit var periodAdapter: PeriodAdapter
    /**
     * Server date used by createInitialDate; null until the first options event.
     */
    private var currentTimestamp: StandingOrderTimestamp? = null
    /**
     * Options by period, rebuilt on every load; a missing entry means no limits apply and submit
     * stays disabled.
     */
    private val scheduleOptions = mutableMapOf<Period, StandingOrderScheduleOption>()

    override fun inflateBinding(): DetailFormBinding =
        DetailFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int =
        R.drawable.ic_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The two setup calls create the lateinit adapters, so they must precede updatePeriodUi and
     * the observers, whose callbacks reach onPeriodTapped and the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.setSchedule), Gravity.RIGHT, R.color.toolbarColor)
        setupPeriodList()
        setupCustomDatesList()
        setupInputListeners()
        updatePeriodUi()
        observeScheduleOptions()
        observeDateState()
        restoreTitle()
        // An event here leads to the standing-order list screen.
        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(R.id.standingOrderListScreen)
        }
        // Caps the optional description at 15 characters.
        binding.nameInput.setFilterWithMaxLength(15)
        binding.submitButton.setOnDebouncedClickListener {
            // Without a pending transaction the tap does nothing, and no request goes out unless
            // the selected period has a server option id.
            val id = viewModel.getPendingTransactionId() ?: return@setOnDebouncedClickListener
            if (scheduleOptions[selectedPeriod]?.id != null) {
                viewModel.updateSchedule(id, buildScheduleRequest())
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun observeScheduleOptions() {
        // The timestamp is stored before the options, so any picker opened afterwards starts from
        // the newest server date.
        viewModel.scheduleOptionsEvents.observe(viewLifecycleOwner) { reason ->
            currentTimestamp = reason.currentTimestamp
            setScheduleOptions(reason.scheduleOptions.orEmpty())
        }
    }

    private fun observeDateState() {
        // A schedule result moves navigation forward, while a change to the pending transaction
        // reloads the options.
        viewModel.scheduleEvents.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(R.id.scheduleSetAction)

        }
        viewModel.pendingLiveData.observe(viewLifecycleOwner) {
            restoreTitle()

        }
    }

    private fun restoreTitle() {
        // Returns quietly when no transaction is pending; otherwise the result comes back through
        // scheduleOptionsEvents.
        val transactionId = viewModel.getPendingTransactionId() ?: return
        viewModel.loadScheduleOptions(transactionId)
    }

    private fun setScheduleOptions(options: List<StandingOrderScheduleOption>) {
        // Clearing first drops options from the previous load, so even an empty result leaves the
        // map empty while the old period list stays.
        scheduleOptions.clear()
        // Sorts by viewOrder with nulls last, e.g. DAILY 1, WEEKLY 2, CUSTOM null gives DAILY,
        // WEEKLY, CUSTOM; two options of one type list that period twice while the map keeps the
        // later one.
        val orderedPeriods = options
            .sortedBy { it.viewOrder ?: Int.MAX_VALUE }
            .mapNotNull { option ->
                val period = Period.fromCode(option.scheduleType) ?: return@mapNotNull null
                scheduleOptions[period] = option
                period
            }
            .toList()

        if (orderedPeriods.isEmpty()) return
        periods = orderedPeriods
        // Reselecting through onPeriodTapped also clears the inputs before the adapter shows the
        // new list.
        if (selectedPeriod !in periods) {
            onPeriodTapped(periods.first())
        }
        periodAdapter.setPeriods(periods)
        updatePeriodUi()
    }

    /**
     * The option id comes from the selected period, and a blank description is sent as null.
     */
    private fun buildScheduleRequest(): StandingOrderScheduleRequest {
        val scheduleId = scheduleOptions[selectedPeriod]?.id
        val description = binding.nameInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // Custom schedules send one formatted date per entry and use the list size as the count,
        // with no start date.
        if (selectedPeriod == Period.CUSTOM) {
            return StandingOrderScheduleRequest(
                numberOfTransactions = customDates.size,
                scheduleOptionId = scheduleId,
                transactionDates = customDates.map { formatDate(it) },
                title = description,
            )
        }
        // repeatValue is converted with toEnglishDigits and then parsed, so a shown item like 07
        // yields 7; a null or unparsable value sends a null count.
        return StandingOrderScheduleRequest(
            numberOfTransactions = repeatValue?.toEnglishDigits()?.toIntOrNull(),
            scheduleOptionId = scheduleId,
            startDate = selectedDate?.let { formatDate(it) },
            title = description,
        )
    }

    /**
     * Setup the top period list (Daily / Weekly / Monthly / Custom).
     */
    private fun setupPeriodList() {
        // The adapter receives its own mutable copy, which setPeriods later replaces in place.
        periodAdapter = PeriodAdapter(periods.toMutableList()) { period ->
            onPeriodTapped(period)
        }
        binding.topList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.topList.adapter = periodAdapter

    }

    /**
     * Tapping the current period is ignored so its inputs survive; any switch clears the start
     * date, repeat count and both fields.
     */
    private fun onPeriodTapped(period: Period) {
        if (period == selectedPeriod) return
        selectedPeriod = period
        repeatValue = null
        binding.secondInput.setText("")
        binding.firstInput.setText("")
        selectedDate = null

        // Custom dates are dropped only when moving to a non-custom period.
        if (period != Period.CUSTOM) {
            customDates.clear()
            customDatesAdapter.notifyDataSetChanged()
        }
        updatePeriodUi()
    }

    /**
     * After a removal, rows from that position to the end are rebound, so each row's delete
     * listener gets its new position.
     */
    private fun setupCustomDatesList() {
        customDatesAdapter = CustomDatesAdapter(customDates) { removedPosition ->
            customDates.removeAt(removedPosition)
            customDatesAdapter.notifyItemRemoved(removedPosition)
            customDatesAdapter.notifyItemRangeChanged(removedPosition, customDates.size)
            updateDatesVisibility()
            updateAddDateButton()
            updateConfirmEnabled()
        }
        binding.bottomList.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomList.adapter = customDatesAdapter

        // Divider between items
        val divider =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // One density unit tall, truncated to whole pixels, e.g. density 2.75 gives a
                // 2-pixel line.
                val shape = ShapeDrawable().apply {
                    intrinsicHeight = (resources.displayMetrics.density).toInt()
                    paint.color =
                        ContextCompat.getColor(requireContext(), R.color.uiCallerWhiteFillNotGlassy)
                }
                setDrawable(shape)
            }
        binding.bottomList.addItemDecoration(divider)
    }

    /**
     * The field and its end icon open the same picker, for both the date and the count.
     */
    private fun setupInputListeners() {
        binding.firstLayout.setEndIconOnClickListener { openStartDatePicker() }
        binding.firstInput.setOnDebouncedClickListener { openStartDatePicker() }

        binding.secondLayout.setEndIconOnClickListener {
            showRepeatCountDialog()
        }
        binding.secondInput.setOnDebouncedClickListener {
            showRepeatCountDialog()
        }
        // Add-date row opens the date picker
        binding.card.setOnDebouncedClickListener { showCustomDatePicker() }
    }
    /**
     * Opens nothing once the CUSTOM option's maximum is reached, e.g. with a maximum of 5 and 5
     * dates chosen; a null maximum means no cap.
     */
    private fun showCustomDatePicker() {
        val maxNumberOfCustomDates =
            scheduleOptions[Period.CUSTOM]?.maximumNumberOfTransaction
        if (maxNumberOfCustomDates != null && customDates.size >= maxNumberOfCustomDates) return

        val initial = createInitialDate()
        // The furthest selectable day comes from the CUSTOM option's maximumStartDateInDays,
        // counted from the initial date.
        val maxDate = computeMaxDate(Period.CUSTOM, initial)
        val picker =
            PersianDatePickerDialog(activity)
                .setTitle(
                    getString(
                        if (customDates.size > 0) R.string.titleNextPaymentDate else R.string.titleFirstPaymentDate
                    )
                )
                .setDescription(getString(R.string.verifyMessage))
                .setPositiveButtonText(getString(R.string.labelAccept))
                .setNegativeText(getString(R.string.reject))
                .setShowTodayButton(false)
                .setInitialDate(initial.getYear(), initial.getMonth(), initial.getDay())
        // Without a server limit the picker is capped at the year after the initial date.
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getYear(), maxDate.getMonth(), maxDate.getDay())
        } else {
            val initialYear = initial.getYear()
            picker.setMaxYear(initialYear + 1)
        }
        picker
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.primaryLightColor))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Duplicates are detected by comparing display text, so one calendar day
                    // cannot appear twice.
                    val newDateString = persianCalendar.toDisplayDate()
                    var isDuplicate = false
                    for (date in customDates) {
                        if (date.toDisplayDate() == newDateString) {
                            isDuplicate = true
                            break
                        }
                    }

                    if (isDuplicate) {
                        showDuplicateDateDialog()
                    } else {
                        // The new date is appended and then sorted by its yyyy-MM-dd string, which
                        // orders the list chronologically.
                        customDates += persianCalendar
                        if (customDates.size > 1) {
                            customDates.sortBy { formatDate(it) }
                        }
                        // The whole list is refreshed because sorting can move the new date
                        // anywhere.
                        customDatesAdapter.notifyDataSetChanged()
                        updateDatesVisibility()
                        updateAddDateButton()
                        updateConfirmEnabled()
                    }
                }


                override fun onDismiss() {}
            })
        // May replace the initial date set above with an earlier picked start date.
        applyPickerSelection(picker)
        picker.show()
    }

    /**
     * Shows a blocking warning with only the confirm button visible; confirming closes it and
     * reopens the custom date picker for another choice.
     */
    private fun showDuplicateDateDialog() {
        val title = getString(R.string.successful_trans_label)
        val description = getString(R.string.labelDuplicateDate)
        val positiveButtonText = getString(R.string.messageOkay)
        val negativeButtonText = getString(R.string.messageOkay)
        val context = requireContext()
        // Declared before the dialog exists so the click lambdas can dismiss it once it is
        // assigned below.
        var duplicateDialog: AlertDialog? = null
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.OptionalDialogStyle)
        val binding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        binding.txtOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.primaryLightColor))
        binding.imgOptionalDialog.setImageResource(R.drawable.ic_warning)
        binding.imgOptionalDialog.setVisible(true)
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = positiveButtonText
        binding.btnOptionalDialogCancel.text = negativeButtonText
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            duplicateDialog?.dismiss()
            showCustomDatePicker()
        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            duplicateDialog?.dismiss()
        }
        binding.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        val createdDialog = builder.create()
        duplicateDialog = createdDialog
        createdDialog.show()
    }


    /**
     * Disables and dims the add-date row at the limit and shows the maximum in the warning; with
     * no CUSTOM option or maximum the row stays enabled and the warning hidden.
     */
    private fun updateAddDateButton() {
        val maxCustomDates =
            scheduleOptions[Period.CUSTOM]?.maximumNumberOfTransaction
        val isLimitReached = maxCustomDates != null && customDates.size >= maxCustomDates
        val enabled = !isLimitReached
        binding.card.isEnabled = enabled
        binding.card.alpha = if (enabled) 1f else 0.5f
        val color = ContextCompat.getColor(
            requireContext(),
            if (enabled) R.color.uiPrimaryLighter else R.color.uiColorSubtleText
        )
        binding.secondText.setTextColor(color)
        binding.image.setColorFilter(color)
        binding.thirdText.visibility = if (isLimitReached) View.VISIBLE else View.GONE
        if (isLimitReached && maxCustomDates != null) {
            binding.thirdText.text = getString(
                R.string.labelMaxDatesWarning,
                maxCustomDates.toString().toDisplayText()
            )
        }
    }

    /**
     * Copies base into a fresh calendar so the caller's date is untouched. It then adds maxDays -
     * 1 through add(5, …), e.g. 30 gives an offset of 29, so base counts as the first allowed day.
     * A missing option or field returns null.
     */
    private fun computeMaxDate(
        c: Period,
        base: PersianGregorianCalendar
    ): PersianGregorianCalendar? {
        val maxDays = scheduleOptions[c]?.maximumStartDateInDays ?: return null
        val max = PersianGregorianCalendar()
        max.setPersianDate(
            base.getYear(),
            base.getMonth(),
            base.getDay()
        )
        max.add(5, maxDays - 1)
        return max
    }

    /**
     * Builds a new calendar on each call so callers may change it freely, and advances it through
     * add(5, 1) before returning.
     */
    private fun createInitialDate(): PersianGregorianCalendar {
        val base = PersianGregorianCalendar()
        val timestamp = currentTimestamp
        // The server timestamp is used only when year, month and day are all present. Otherwise
        // PersianGregorianCalendar keeps its own default date.
        if (timestamp?.persianYear != null &&
            timestamp.persianMonth != null &&
            timestamp.persianDayOfMonth != null
        ) {
            base.setPersianDate(
                timestamp.persianYear,
                timestamp.persianMonth,
                timestamp.persianDayOfMonth
            )
        }
        base.add(5, 1)
        return base
    }

    /**
     * A previously chosen start date takes precedence over the computed initial date.
     */
    private fun applyPickerSelection(picker: PersianDatePickerDialog) {
        val selected = selectedDate
        if (selected != null) {
            picker.setDate(selected)
            return
        }
        val initial = createInitialDate()
        picker.setInitialDate(
            initial.getYear(),
            initial.getMonth(),
            initial.getDay()
        )
    }
    /**
     * Picks the start date for the non-custom periods, bounded by the selected period's own
     * maximumStartDateInDays.
     */
    private fun openStartDatePicker() {
        val initial = createInitialDate()
        val maxDate = computeMaxDate(selectedPeriod, initial)
        val picker =
            PersianDatePickerDialog(activity)
                .setTitle(getString(R.string.titleFirstPaymentDate))
                .setDescription(getString(R.string.verifyMessage))
                .setPositiveButtonText(getString(R.string.labelAccept))
                .setNegativeText(getString(R.string.reject))
                .setShowTodayButton(false)
                .setInitialDate(initial.getYear(), initial.getMonth(), initial.getDay())
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getYear(), maxDate.getMonth(), maxDate.getDay())
        } else {
            val initialYear = initial.getYear()
            picker.setMaxYear(initialYear + 1)
        }
        picker
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.primaryLightColor))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Stores and shows the date, then reevaluates submit and the monthly
                    // end-of-month hint.
                    selectedDate = persianCalendar
                    binding.firstInput.setText(persianCalendar.toDisplayDate())
                    updateConfirmEnabled()
                    updateLastDayHint(persianCalendar)
                }

                override fun onDismiss() {}
            })
        applyPickerSelection(picker)
        picker.show()
    }
    /**
     * Only monthly schedules starting on day 30 or 31 get the server hint, with NUMBER_OF_DAYS
     * replaced by the day, e.g. 31; a missing or empty template shows nothing.
     */
    private fun updateLastDayHint(date: PersianCalendar) {
        if (selectedPeriod != Period.MONTHLY) return
        val day = date.getDay()
        if (day != 30 && day != 31) return
        val hintTemplate = scheduleOptions[Period.MONTHLY]?.lastDayOfMonthHintMessage
            .orEmpty()
            .replace("NUMBER_OF_DAYS", day.toString().toDisplayText())
        if (hintTemplate.isNotEmpty()) {
            showSnackbar(R.color.hintColor, hintTemplate)
        }
    }
    /**
     * Offers 1 to the server maximum, or 365, 52 or 12 when none is given, each zero-padded, e.g.
     * a weekly maximum of 4 lists 01 to 04; CUSTOM has no count dialog.
     */
    private fun showRepeatCountDialog() {
        val maxNumber = scheduleOptions[selectedPeriod]?.maximumNumberOfTransaction
        val items:
                List<String>
        val label:
                String
        when (selectedPeriod) {
            Period.DAILY -> {
                items = (1..(maxNumber ?: 365)).map { "%02d".format(it).toDisplayText() }
                label = getString(R.string.labelDailyPeriod)
            }

            Period.WEEKLY -> {
                items = (1..(maxNumber ?: 52)).map { "%02d".format(it).toDisplayText() }
                label = getString(R.string.labelWeeklyPeriod)
            }

            Period.MONTHLY -> {
                items = (1..(maxNumber ?: 12)).map { "%02d".format(it).toDisplayText() }
                label = getString(R.string.labelMonthsPeriod)
            }

            Period.CUSTOM -> return
        }

        val title = label
        val ctx = requireContext()
        val current = repeatValue
        val builder = AlertDialog.Builder(ctx, R.style.PickerDialogStyle)
        val bindingPicker = AlphabetPickerBinding.inflate(LayoutInflater.from(ctx))
        val view = bindingPicker.root
        builder.setView(view)
        builder.setCancelable(false)

        bindingPicker.firstTitle.text = title
        bindingPicker.alphabetPicker.setPlateLetterItems(items.map { PlateLetterItem(it, false, null) })

        var selectedItem: String? = null
        // Because repeatValue holds an item string, indexOf restores the earlier choice; an
        // unknown value falls back to the first item.
        val initialIndex = if (current != null) {
            items.indexOf(current).let { idx -> if (idx >= 0) idx else 0 }
        } else {
            0
        }
        // Preselecting makes accept work without any scrolling and enables the accept button.
        if (items.isNotEmpty()) {
            bindingPicker.alphabetPicker.setSelectedIndex(initialIndex)
            selectedItem = items[initialIndex]
            bindingPicker.secondTitle.setEnabledSelected(true)
        }


        bindingPicker.alphabetPicker.setOnItemSelectedListener { index ->
                selectedItem = items[index]
        }

        // Accept saves the item text as repeatValue and writes the number with a fixed per-period
        // unit word into the field.
        bindingPicker.secondTitle.setOnDebouncedClickListener {
            val value = selectedItem
            if (value != null) {
                repeatValue = value
                binding.secondInput.setText(
                    when (selectedPeriod) {
                        Period.DAILY -> value.toInt().toString() + " " + "روز"
                        Period.WEEKLY -> value.toInt().toString() + " " + "هفته"
                        Period.MONTHLY -> value.toInt().toString() + " " + "ماه"
                        else -> ""
                    }
                )
                updateConfirmEnabled()
                dialog?.dismiss()
            }
        }

        // The footer closes the dialog without changing repeatValue.
        bindingPicker.footerText.setOnDebouncedClickListener { dialog?.dismiss() }

        val alertDialog = builder.create()
        // Fullscreen flags and the no-title feature are applied before show.
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog = alertDialog
        alertDialog.show()
    }
    /**
     * Custom needs at least one date; other periods need a start date and a non-blank count, and
     * the server id check is joined through the trailing &&.
     */
    private fun updateConfirmEnabled() {
        val hasScheduleId = scheduleOptions[selectedPeriod]?.id != null
        val enabled = if (selectedPeriod == Period.CUSTOM) {
            customDates.isNotEmpty()
        } else {
            selectedDate != null && !repeatValue.isNullOrBlank()
        } && hasScheduleId

        binding.submitButton.isEnabled = enabled
    }

    /**
     * Locale.ENGLISH keeps ASCII digits, and zero padding makes string order chronological, e.g.
     * year 1403, month 2, day 5 gives 1403-02-05.
     */
    private fun formatDate(date: PersianCalendar): String =
        "%04d-%02d-%02d".format(
            Locale.ENGLISH,
            date.getYear(),
            date.getMonth(),
            date.getDay()
        )

    private fun updateDatesVisibility() {
        val hasDates = customDates.isNotEmpty()
        binding.divider3.visibility = if (hasDates) View.VISIBLE else View.GONE
        binding.bottomList.visibility = if (hasDates) View.VISIBLE else View.GONE
    }

    /**
     * Non-custom periods show the date and count fields with period-specific hints, custom shows
     * the custom list area, and the three refreshes run last.
     */
    private fun updatePeriodUi() {
        val isCustom = selectedPeriod == Period.CUSTOM

        // Inputs visibility
        binding.secondLayout.visibility = if (!isCustom) View.VISIBLE else View.GONE
        binding.divider2.visibility = if (!isCustom) View.VISIBLE else View.GONE
        binding.firstLayout.visibility = if (!isCustom) View.VISIBLE else View.GONE

        // Additional lists visibility
        binding.linearLayout.visibility = if (!isCustom) View.GONE else View.VISIBLE

        // Texts per period
        when (selectedPeriod) {
            Period.DAILY -> {
                binding.firstLayout.hint =
                    getString(R.string.hintStartDate)
                binding.secondLayout.hint =
                    getString(R.string.hintDailyPeriod)
            }

            Period.WEEKLY -> {

                binding.firstLayout.hint =
                    getString(R.string.hintStartDate)
                binding.secondLayout.hint =
                    getString(R.string.hintWeeklyPeriod)
            }

            Period.MONTHLY -> {
                binding.firstLayout.hint =
                    getString(R.string.hintStartDate)
                binding.secondLayout.hint =
                    getString(R.string.hintMonthsPeriod)
            }

            Period.CUSTOM -> {

            }
        }
        updateDatesVisibility()
        updateAddDateButton()
        updateConfirmEnabled()
    }

    /* --------------------- Adapters & Items --------------------- */

    /**
     * Top list adapter for Period options.
     */
    inner class PeriodAdapter(
        private val periods: MutableList<Period>,
        private val onSelect: (Period) -> Unit
    ) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
            val binding = CardTextAltBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PeriodViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
            val period = periods[position]
            // A server-supplied title wins over the built-in resource label.
            val title = scheduleOptions[period]?.title ?: getString(period.titleRes)
            holder.binding.text.text = title
            val isSelected = period == selectedPeriod
            holder.binding.card.isSelected = isSelected
            holder.binding.text.isSelected = isSelected
            // notifyDataSetChanged rebinds every row so the highlight moves, even when onSelect
            // ignored a repeated tap.
            holder.binding.card.setOnClickListener {
                onSelect(period)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = periods.size

        /**
         * Replaces the contents of the list the adapter already owns, then redraws every row.
         */
        fun setPeriods(newItems: List<Period>) {
            periods.clear()
            periods.addAll(newItems)
            notifyDataSetChanged()
        }

        inner class PeriodViewHolder(val binding: CardTextAltBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Adapter for the selected custom dates list.
     */
    inner class CustomDatesAdapter(
        private val dates: List<PersianCalendar>,
        private val onRemove: (Int) -> Unit
    ) :
        RecyclerView.Adapter<CustomDatesAdapter.CustomDateViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CustomDateViewHolder {
            val binding =
                IconLabelBinding3.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return CustomDateViewHolder(binding)
        }

        /**
         * The list is the fragment's customDates itself, so mutations there show here once
         * notified.
         */
        override fun onBindViewHolder(holder: CustomDateViewHolder, position: Int) {
            val item = dates[position]
            holder.binding.label.text = item.toDisplayDate()
            // The position is captured at bind time and stays correct only because removals rebind
            // the following rows.
            holder.binding.icon.setOnClickListener {
                onRemove(position)
            }
        }

        override fun getItemCount() = dates.size

        inner class CustomDateViewHolder(val binding: IconLabelBinding3) :
            RecyclerView.ViewHolder(binding.root)
    }
}
