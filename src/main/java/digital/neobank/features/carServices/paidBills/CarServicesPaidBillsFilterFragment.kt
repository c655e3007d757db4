/*
 * Screen for filtering paid car-service bills by a from/to date range and by car-service chips.
 * The fragment keeps one working `filterItem`, starting from the navigation argument. The date
 * pickers write its date strings, and `buildFilterItem` rewrites its service list from whichever
 * chips are checked. After every change, `refreshButtons` rebuilds the filter and re-enables the
 * buttons. Submitting hands a copy to the shared view model and navigates up, while reset clears
 * the fields, the chips and the view model's filter.
 */
package digital.neobank.features.carServices.paidBills

import digital.neobank.R

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.core.extentions.*
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.ListCarServicesDtoCarService
import digital.neobank.platform.BaseFragment
import app.ui.binding.FormScreenBinding6
import digital.neobank.features.carServices.transactions.formatDate

class CarServicesPaidBillsFilterFragment : BaseFragment<CarServicesViewModel, FormScreenBinding6>() {
    private val navArgs: CarServicesPaidBillsFilterFragmentArgs by navArgs()
    /**
     * Working state for the screen. `fromDate` and `toDate` are changed only by the pickers and by
     * reset. `carServices` is overwritten from chip states each time `buildFilterItem` runs.
     */
    private var filterItem = SuccessPaymentsFilterItem()
    private val titleResId = R.drawable.ic_toolbar_right
    /**
     * Never reassigned here, so `getLeftIconRes` always returns 0.
     */
    private var menuResId = 0

    private fun setupClickListeners() {
        binding.input1.setOnDebouncedClickListener(action = { showFromDatePicker() })
        binding.input2.setOnDebouncedClickListener(action = { showToDatePicker() })
        binding.secondaryButton.setOnDebouncedClickListener(action = { resetFilters() })
        binding.primaryButton.setOnDebouncedClickListener(action = { submitFilters() })
    }

    /**
     * Unchecking each chip fires its listener, so `refreshButtons` can run once per chip before
     * the final call. The last call settles the buttons after `filterItem` is empty, which
     * disables both buttons.
     */
    private fun resetFilters() {
        filterItem = SuccessPaymentsFilterItem()
        binding.input1.setText("")
        binding.input2.setText("")
        binding.chipGroup.children
            .filterIsInstance<Chip>()
            .forEach { chip -> chip.isChecked = false }
        updateInputState(false, binding.inputLayout1)
        viewModel.resetPaidBillsFilters()
        refreshButtons()
    }

    /**
     * Returns silently when nothing is selected or the from date is after the to date. In those
     * cases `refreshButtons` has already disabled the primary button.
     */
    private fun submitFilters() {
        val newFilterItem = buildFilterItem()
        if (!hasAnyFilter(newFilterItem)) return
        if (!isValidDates()) return
        viewModel.setPaidBillsFilter(newFilterItem)
        findNavController().navigateUp()
    }

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return titleResId
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.paid_bills_filter_title),
            Gravity.RIGHT,
            R.color.toolbar_background
        )
        // Copies the argument with its own service list, so later edits to `filterItem` do not
        // change the navigation argument's object. This must run before the chips are built,
        // because `createChip` and `showSelectedDates` read `filterItem`.
        filterItem = navArgs.selectedFilters
            ?.copy(carServices = navArgs.selectedFilters?.carServices?.toMutableList())
            ?: SuccessPaymentsFilterItem()
        showSelectedDates()
        setupClickListeners()
        // Uses only the value the view model's live data already holds. If nothing has loaded yet,
        // the value is null and the chip group is disabled.
        updateCarServiceChips(
            viewModel.getSuccessMessageLiveData()
                .value?.carServices
        )
        refreshButtons()
    }

    private fun updateCarServiceChips(carServices: List<ListCarServicesDtoCarService>?) {
        // With zero or one service there is nothing to choose between. No chips are added, and any
        // existing children of the group are disabled.
        if (carServices.isNullOrEmpty() || carServices.size == 1) {
            disableChipGroup()
            return
        }
        enableChipGroup()
        addCarServiceChips(carServices)
    }

    private fun addCarServiceChips(carServices: List<ListCarServicesDtoCarService>) {
        // Clears earlier chips so that calling this again does not duplicate them.
        binding.chipGroup.removeAllViews()
        carServices.forEach { binding.chipGroup.addView(createChip(it)) }
    }

    private fun createChip(carService: ListCarServicesDtoCarService): Chip {
        // A chip starts checked when its id matches a service already in the incoming filter.
        val isSelected = filterItem.carServices?.any { it.id == carService.id } == true
        return Chip(requireContext()).apply {
            text = carService.title
            // The id is kept in the tag and read back with `toString()` by `toCarServiceItem`.
            tag = carService.id
            isCheckable = true
            isClickable = true
            isCloseIconVisible = false
            checkedIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
            setTextAppearanceCompat(R.style.mktAppBadgeTextStyle)
            chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.chip_background)
            setTextColor(ContextCompat.getColorStateList(context, R.color.chip_foreground))
            chipStrokeColor = ContextCompat.getColorStateList(context, R.color.chip_foreground)
            setChipStrokeWidthResource(R.dimen.chipStrokeWidth)
            // The check state is set before the listener is attached, so building the chip does
            // not trigger `refreshButtons`.
            isChecked = isSelected
            setOnCheckedChangeListener { _, _ -> refreshButtons() }
        }
    }

    /**
     * Has a side effect: it writes the checked chips into `filterItem.carServices`, or null when
     * none are checked, so an empty selection counts as no service filter. For example, two
     * checked chips give a list of two items, and none gives null. The returned copy has its own
     * list.
     */
    private fun buildFilterItem(): SuccessPaymentsFilterItem {
        val checkedCarServices = mutableListOf<CarServicesItem>()
        binding.chipGroup.children
            .filterIsInstance<Chip>()
            .filter { it.isChecked }
            .mapTo(checkedCarServices) { it.toCarServiceItem() }
        filterItem.carServices = checkedCarServices
            .takeIf { it.isNotEmpty() }
        return filterItem.copy(carServices = filterItem.carServices?.toMutableList())
    }

    /**
     * True if at least one service is chosen or either date is set. A null item yields false.
     */
    private fun hasAnyFilter(filterItem: SuccessPaymentsFilterItem?): Boolean =
        !filterItem?.carServices.isNullOrEmpty() ||
                filterItem?.fromDate != null ||
                filterItem?.toDate != null

    private fun enableChipGroup() = binding.chipGroup.children.forEach { it.isEnabled = true }

    private fun disableChipGroup() = binding.chipGroup.children.forEach { it.isEnabled = false }

    private fun Chip.toCarServiceItem() = CarServicesItem(
        title = this.text.toString(),
        id = this.tag.toString()
    )

    /**
     * The primary button needs a filter and a valid date order. The reset button only needs some
     * filter to clear.
     */
    private fun refreshButtons() {
        val newFilterItem = buildFilterItem()
        val hasFilters = hasAnyFilter(newFilterItem)
        val dateValid = isValidDates()
        binding.primaryButton.setEnabledSelected(hasFilters && dateValid)
        binding.secondaryButton.setEnabledSelected(hasFilters)
    }

    /**
     * A missing date is passed as null text, so the field shows empty.
     */
    private fun showSelectedDates() {
        binding.input1.setText(
            filterItem.fromDate?.let {
                it.formatDate(
                    requireContext()
                )
            }
        )
        binding.input2.setText(
            filterItem.toDate?.let {
                it.formatDate(
                    requireContext()
                )
            }
        )
    }

    /**
     * Stores the zero-padded string used for comparison, but shows the calendar's own
     * `toDateString` text in the field. The max and min year arguments are passed as they stand.
     */
    private fun showFromDatePicker() {
        PersianDatePickerDialog(activity)
            .setPositiveButtonText(getString(R.string.date_picker_positive))
            .setNegativeText(getString(R.string.date_picker_negative))
            .setDescription("")
            .setShowTodayButton(true)
            .setMaxYear(-1)
            .setMinYear(1300)
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.input_stroke_normal))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(
                    persianCalendar: PersianCalendar
                ) {
                    val iso = formatIso(persianCalendar)
                    filterItem.fromDate = iso
                    binding.input1.setText(persianCalendar.toDateString())
                    // Updates the error styling at once. `refreshButtons` then runs the same check
                    // again for the buttons.
                    isValidDates()
                    refreshButtons()
                }

                override fun onDismiss() = Unit
            })
            .show()
    }

    /**
     * Mirrors the from picker, but writes `toDate` and the second input.
     */
    private fun showToDatePicker() {
        PersianDatePickerDialog(activity)
            .setPositiveButtonText(getString(R.string.date_picker_positive))
            .setNegativeText(getString(R.string.date_picker_negative))
            .setDescription("")
            .setShowTodayButton(true)
            .setMaxYear(-1)
            .setMinYear(1300)
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.input_stroke_normal))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(
                    persianCalendar: PersianCalendar
                ) {
                    val iso = formatIso(persianCalendar)
                    filterItem.toDate = iso
                    binding.input2.setText(persianCalendar.toDateString())
                    isValidDates()
                    refreshButtons()
                }

                override fun onDismiss() = Unit
            })
            .show()
    }

    // year-month-day with zero-padded parts, so the dates compare correctly as strings
    private fun formatIso(calendar: PersianCalendar): String =
        "${calendar.year}-${
            calendar.month.toString().formatDatePart()
        }-${calendar.day.toString().formatDatePart()}"

    /**
     * If either date is missing, any error is cleared and the range counts as valid. Otherwise the
     * padded strings are compared as text. For example, from "1402-12-01" to "1402-03-05" fails
     * and shows the error on the first input layout only.
     */
    private fun isValidDates(): Boolean {
        val from = filterItem.fromDate
        val to = filterItem.toDate
        if (from.isNullOrEmpty() || to.isNullOrEmpty()) {
            updateInputState(false, binding.inputLayout1)
            return true
        }
        val isValid = from <= to
        updateInputState(!isValid, binding.inputLayout1, if(isValid) null else getString(R.string.error_date))
        return isValid
    }

    /**
     * Switches one input layout between error and normal styling. In the normal branch,
     * `isErrorEnabled = false` also hides the error text area.
     */
    private fun updateInputState(
        isError: Boolean,
        inputLayout: TextInputLayout,
        errorMessage: String? = null
    ) {
        if (isError) {
            inputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.input_stroke_error)
            inputLayout.hintTextColor = Color.RED.toColorStateList()
            inputLayout.errorIconDrawable = null
            inputLayout.error = errorMessage
            inputLayout.setErrorIconDrawable(R.drawable.ic_error)
        } else {
            inputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.input_stroke_normal)
            inputLayout.hintTextColor = Color.BLACK.toColorStateList()
            inputLayout.errorIconDrawable = null
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
            inputLayout.setErrorIconDrawable(R.drawable.ic_error)
        }
    }

    /**
     * Leaves the screen without applying the current selection to the view model.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun inflateBinding(): FormScreenBinding6 = FormScreenBinding6.inflate(layoutInflater)
}
