/*
 * Drives a filter screen for car-service transactions. The user picks from and to dates in a
 * Persian date picker, ticks direct and refund boxes, and selects vehicle types in a horizontal
 * list. Submitting builds a TransactionFilterRequest, passes it to the view model's applyFilters
 * and navigates back. The picked dates live in two calendar fields beside the text fields, and the
 * adapter keeps the vehicle selection. Every input change recomputes whether the submit and delete
 * buttons are enabled. A previously applied filter, read from transactionFilterState, refills the
 * form.
 */
package digital.neobank.features.carServices.transactions

import digital.neobank.R

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.databinding.CarServicesTransactionFilterBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isDateOnOrBeforeDate
import digital.neobank.core.extentions.toDateString
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.carServices.CarServiceTransactionType
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.FilterState
import digital.neobank.features.carServices.TransactionFilterRequest
import digital.neobank.platform.BaseFragment
import calendar.DatePickerListener
import calendar.PersianCalendar

class CarServicesTransactionFilterFragment : BaseFragment<CarServicesViewModel, CarServicesTransactionFilterBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    override fun inflateBinding(): CarServicesTransactionFilterBinding = CarServicesTransactionFilterBinding.inflate(layoutInflater)

    /**
     * These stay null until a date is picked and are nulled again by resetFilters; only
     * DatePickedListener sets them, and they preset the picker and feed the date-order check on
     * submit.
     */
    private var fromDateCalendar: PersianCalendar? = null
    private var toDateCalendar: PersianCalendar? = null
    /**
     * The adapter is built in onCreate, not onViewCreated, so it belongs to the fragment instance
     * and keeps its items and selection while the view is rebuilt.
     */
    private lateinit var vehicleTypeAdapter: VehicleTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleTypeAdapter = VehicleTypeAdapter()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so each start calls setVehicleTypeLoading again and begins
        // another collection of vehicleTypesState.
        observeVehicleTypes()
        // Brings button states in line with whatever the fields already hold when the screen
        // becomes visible.
        refreshButtonStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionFilterTitle), Gravity.RIGHT, R.color.colorPrimary)

        setupVehicleTypeList()

        binding.btnDeleteFilter.setOnDebouncedClickListener { resetFilters() }

        binding.etFromDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshButtonStates()
            }
        })

        // secondCheckBox is the direct-transaction box and checkBox is the refund box, as the
        // mapping in submitFilterRequest shows.
        binding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onDirectChecked(isChecked)
        }

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onRefundChecked(isChecked)
        }

        binding.etToDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshButtonStates()
            }

        })

        binding.etFromDate.setOnDebouncedClickListener { showFromDatePicker() }

        binding.etToDate.setOnDebouncedClickListener { showToDatePicker() }

        // A Success state refills the form with the stored request, while an Error state clears
        // the filter state in the view model.
        collectOnLifecycle(
            viewModel.transactionFilterState,
        ) { event ->
            when (event) {
                is FilterState.Success -> {
                    fillFilterForm(event.data)
                }

                is FilterState.Error -> {
                    viewModel.resetFiltersState()
                }
            }
        }

        binding.btnSubmitFilters.setOnDebouncedClickListener { onSubmitClicked() }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun onDirectChecked(isChecked: Boolean) {
        refreshButtonStates()
    }

    private fun onRefundChecked(isChecked: Boolean) {
        refreshButtonStates()
    }

    private fun showFromDatePicker() {
        showDatePicker(isFromDate = true)
    }

    private fun showToDatePicker() {
        showDatePicker(isFromDate = false)
    }

    private fun onSubmitClicked() {
        // The order check runs only when both dates were picked. For example, from 1402/05/10 and
        // to 1402/05/01 shows the error on inputLayout and submits nothing. With either date
        // missing, the request goes out unchecked.
        if (fromDateCalendar != null && toDateCalendar != null) {
            if (!(fromDateCalendar!! isDateOnOrBeforeDate toDateCalendar!!)) {
                showFieldError(hasError = true, message = getString(R.string.disableToDate))
            } else {
                submitFilterRequest()
            }
        } else {
            submitFilterRequest()
        }
    }

    private fun submitFilterRequest() {
        val request = TransactionFilterRequest()
        // Direct alone maps to DIRECT, refund alone to REFUND and both to DIRECT_REFUND. Neither
        // box leaves the type null, meaning no type filter.
        request.transactionType = when {
            binding.secondCheckBox.isChecked && !binding.checkBox.isChecked -> CarServiceTransactionType.DIRECT
            binding.checkBox.isChecked && !binding.secondCheckBox.isChecked -> CarServiceTransactionType.REFUND
            binding.secondCheckBox.isChecked && binding.checkBox.isChecked -> CarServiceTransactionType.DIRECT_REFUND
            else ->null
        }
        request.vehicleTypes = vehicleTypeAdapter.getSelectedItems().toSet()
        // Slashes in the shown text become dashes, so 1402/05/10 is sent as 1402-05-10.
        // fillFilterForm turns the dashes back into slashes, and an empty field sends an empty
        // string.
        request.fromDate = binding.etFromDate.getNormalizedText().replace("/", "-")
        request.toDate = binding.etToDate.getNormalizedText().replace("/", "-")

        viewModel.applyFilters(request)
        // The filter is handed to the view model before leaving, so the previous screen can read
        // it on return.
        findNavController().navigateUp()
    }

    /**
     * The layout defaults to binding.inputLayout, the only one this file passes. The error branch
     * colors the box red and shows the message, while the clear branch restores neutral colors and
     * turns error display off.
     */
    private fun showFieldError(
        layout: TextInputLayout = binding.inputLayout,
        hasError: Boolean,
        message: String? = null,
    ) {
        if (hasError) {
            layout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.colorError)
            layout.hintTextColor = ColorStateList.valueOf(Color.RED)
            layout.errorIconDrawable = null
            layout.error = message
            layout.setErrorIconDrawable(R.drawable.error_icon)
        } else {
            layout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.colorNeutral)
            layout.hintTextColor = ColorStateList.valueOf(Color.BLACK)
            layout.errorIconDrawable = null
            layout.error = null
            layout.isErrorEnabled = false
            layout.setErrorIconDrawable(R.drawable.error_icon)
        }
    }

    /**
     * Clearing the text already fires the watchers, but both buttons are still disabled explicitly
     * after the adapter selection is cleared, so they end disabled whatever order the callbacks
     * ran in.
     */
    private fun resetFilters() {
        binding.etFromDate.setText("")
        binding.etToDate.setText("")
        binding.secondCheckBox.isChecked = false
        binding.checkBox.isChecked = false

        fromDateCalendar = null
        toDateCalendar = null

        showFieldError(hasError = false)
        viewModel.resetFiltersState()
        binding.btnDeleteFilter.setButtonEnabled(false)
        vehicleTypeAdapter.selectAll(false)
        binding.btnSubmitFilters.setButtonEnabled(false)
    }
    /**
     * The dialog opens on the calendar last picked for the same field if there is one; otherwise
     * it opens on its own default date.
     */
    private fun showDatePicker(isFromDate: Boolean) {
        val dialog = PersianDatePickerDialog(activity)
            .setTitle(getString(R.string.selectDateTitle))
            .setPositiveButtonText(getString(R.string.cta_confirm))
            .setDescription("")
            .setShowTodayButton(true)
            .setMinYear(1300)
            .setMaxYear(-1)
            .setAccentColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorNeutral
                )
            )
            .setListener(
                DatePickedListener(
                    isFromDate,
                    this
                )
            )

        if (isFromDate) {
            fromDateCalendar?.let { dialog.setDate(it) }
        } else {
            toDateCalendar?.let { dialog.setDate(it) }
        }

        dialog.show()
    }

    /**
     * As a nested class it holds the fragment explicitly and writes its private calendar fields
     * directly. The calendar is stored before the text is set, so the text watcher's
     * refreshButtonStates already sees the new value.
     */
    class DatePickedListener(
        private val isFromDate: Boolean,
        private val fragment: CarServicesTransactionFilterFragment
    ) : DatePickerListener {
        override fun onDateSelected(persianCalendar: PersianCalendar) {
            if (isFromDate) {
                fragment.fromDateCalendar = persianCalendar
            } else {
                fragment.toDateCalendar = persianCalendar
            }

            if (isFromDate) {
                fragment.binding.etFromDate.setText(
                    persianCalendar.toDateString()
                )
            } else {
                fragment.binding.etToDate.setText(persianCalendar.toDateString())
            }
        }

        override fun onDismiss() = Unit
    }

    /**
     * A null request leaves both date fields empty and both boxes unchecked. DIRECT_REFUND checks
     * both boxes, and a vehicle type with a null id is passed as an empty string. Only the date
     * text is restored here, not the calendar fields, so the order check on submit applies only
     * after dates are picked again.
     */
    private fun fillFilterForm(request: TransactionFilterRequest?) {
        binding.etFromDate.setText(request?.fromDate?.replace("-", "/"))
        binding.etToDate.setText(request?.toDate?.replace("-", "/"))
        binding.secondCheckBox.isChecked = request?.transactionType == CarServiceTransactionType.DIRECT ||
                request?.transactionType == CarServiceTransactionType.DIRECT_REFUND
        binding.checkBox.isChecked = request?.transactionType == CarServiceTransactionType.REFUND ||
                request?.transactionType == CarServiceTransactionType.DIRECT_REFUND
        // The whole selection is replaced by the ids from the stored request, and a null list is
        // passed through as is.
        vehicleTypeAdapter.setSelectedIds(
            request?.vehicleTypes?.map { it.id.orEmpty() }
        )
        refreshButtonStates()
    }

    /**
     * The loading state is set before collecting, and each emitted list replaces the adapter
     * items, with null treated as an empty list.
     */
    private fun observeVehicleTypes() {
        viewModel.setVehicleTypeLoading()
        collectOnLifecycle(
            viewModel.vehicleTypesState
        )  { vehicleTypes ->
            vehicleTypeAdapter.submitItems(vehicleTypes.orEmpty())
        }
    }

    private fun setupVehicleTypeList() {
        binding.rcVehicleType.apply {
            adapter = vehicleTypeAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            // reverseLayout is true, so the first vehicle type sits at the end of the horizontal
            // row and the list grows toward the start.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            // Each selection change in the list rechecks the buttons, just as the date fields and
            // checkboxes do.
            vehicleTypeAdapter.setSelectionListener(object : BooleanCallback {
                override fun onValueChanged(value: Boolean) {
                    refreshButtonStates()
                }
            })
        }
    }

    private fun refreshButtonStates() {
        // Both buttons use the same condition: they are enabled together when at least one filter
        // is set and disabled together when none is.
        binding.btnSubmitFilters.setButtonEnabled(hasAnyFilter())
        binding.btnDeleteFilter.setButtonEnabled(hasAnyFilter())
    }

    // True when a date, a transaction type or a vehicle type is selected.
    private fun hasAnyFilter(): Boolean {
        return binding.etFromDate.length() > 0 ||
                binding.etToDate.length() > 0 ||
                binding.secondCheckBox.isChecked ||
                binding.checkBox.isChecked ||
                vehicleTypeAdapter.hasSelection()
    }
}
