/*
 * Lets the user narrow an account transaction report by date range, transfer type and credit/debit
 * indicator, then hands the result back to the view model. The report request arrives as JSON in
 * the navigation arguments and is parsed once into a single DTO. The date pickers and the submit
 * step both write into that same DTO. The two date fields, the transfer type and the two check
 * boxes all feed hasActiveFilters, which enables or disables the save and cancel buttons together.
 * Submitting stores the DTO in the view model, sets filterApplied and navigates back; the toolbar
 * action navigates back without saving anything.
 */
package digital.neobank.features.accountTransactions

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.core.extentions.isSameDate
import digital.neobank.core.extentions.formatDatePart as leftPadZero
import digital.neobank.core.extentions.setFilterWithMaxLength as resetInputFilters
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.toColorStateList
import digital.neobank.core.extentions.toDisplayText
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.extentions.bindSearchIcon
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.core.util.fromJson
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import app.ui.binding.InputScreenBinding as EnvironmentDialogBinding
import app.ui.binding.SettingsFormBinding2
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.R

/**
 * Screen for filtering account transactions; the binding's field names do not match their roles:
 * firstNameInput and lastNameInput hold the from- and to-dates, phoneInput shows the transfer
 * type, and notifyCheckBox and darkModeCheckBox pick debit and credit.
 */
class AccountTransactionFilterFragment : BaseFragment<AccountTransactionFilterViewModel, SettingsFormBinding2>() {

    /**
     * reportRequest is a JSON string that onViewCreated parses into an
     * AccountTransactionReportRequestDto.
     */
    val navArgs: AccountTransactionFilterFragmentArgs by navArgs()
    /**
     * Holds the transfer type dialog currently shown; its confirm and cancel handlers dismiss it
     * through this field.
     */
    var dialog: AlertDialog? = null
    /**
     * Last dates picked, kept so that reopening a picker starts on the earlier choice and so that
     * validateAndSubmit can compare the range; resetFilters sets both back to null.
     */
    var fromDate: PersianCalendar? = null
    var toDate: PersianCalendar? = null
    /**
     * Set only when a transfer type is confirmed in the dialog, and read both by hasActiveFilters
     * and when building the request.
     */
    private var selectedTransferType: TransactionsTransferType? = null
    var searchQuery: String = ""
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbarActionIcon

    override fun inflateBinding() = SettingsFormBinding2.inflate(layoutInflater)

    /**
     * The cast is a safe cast, so the bottom navigation is hidden only when the host is
     * MainActivity; in any other host nothing happens.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.accountTransactionFilterTitle), Gravity.RIGHT, R.color.toolbarIconColor)
        binding.cancelButton.setOnDebouncedClickListener {
            resetFilters()
        }


        // Typing in or clearing either date field rechecks whether any filter is active, which
        // keeps the save and cancel buttons in step with the form.
        binding.firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateActionButtons()
            }
        })
        // Tapping either the layout or the field itself opens the same transfer type dialog.
        binding.phoneLayout.setOnDebouncedClickListener {
            onTypeSelectorTap()
        }
        binding.phoneInput.setOnDebouncedClickListener {
            onTypeSelectTap()
        }

        // Ticking a check box does not go through a text watcher, so each box rechecks the button
        // state on its own click.
        binding.notifyCheckBox.setOnDebouncedClickListener {
            updateActionButtons()
        }
        binding.darkModeCheckBox.setOnDebouncedClickListener {
            updateActionButtons()
        }

        binding.lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateActionButtons()
            }
        })
        // Parsed once; the date picker callbacks and the submit handler all share and mutate this
        // one DTO instance for the life of the view.
        val dto = fromJson(navArgs.reportRequest, AccountTransactionReportRequestDto::class.java)

        binding.firstNameInput.setOnDebouncedClickListener { openFromDatePicker(dto) }
        binding.lastNameInput.setOnDebouncedClickListener { openToDatePicker(dto) }
        binding.saveButton.setOnDebouncedClickListener {
            validateAndSubmit(dto)
        }


    }

    /**
     * Leaves without saving, so criteria already held in the view model stay as they were.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Clearing the date fields fires their text watchers, but the explicit disabling at the end
     * leaves both buttons off no matter what the watchers computed.
     */
    private fun resetFilters() {
        binding.firstNameInput.setText("")
        binding.lastNameInput.setText("")
        binding.phoneInput.setText("")
        binding.notifyCheckBox.isChecked = false
        binding.darkModeCheckBox.isChecked = false
        selectedTransferType = null
        fromDate = null
        toDate = null
        updateDateFieldState(hasError = false)
        clearSearchQuery()
        binding.cancelButton.setEnabledSelected(false)
        binding.saveButton.setEnabledSelected(false)
    }

    private fun clearSearchQuery() {
        searchQuery = ""
    }

    /**
     * Save and cancel are always enabled or disabled together, based on the same check.
     */
    private fun updateActionButtons() {
        binding.saveButton.setEnabledSelected(hasActiveFilters())
        binding.cancelButton.setEnabledSelected(hasActiveFilters())
    }

    /**
     * Any single filter counts; a date field counts as soon as it holds text, even when the other
     * end of the range is empty.
     */
    private fun hasActiveFilters(): Boolean {
        return binding.firstNameInput.length() > 0 ||
                binding.lastNameInput.length() > 0 ||
                selectedTransferType != null ||
                binding.notifyCheckBox.isChecked ||
                binding.darkModeCheckBox.isChecked
    }

    private fun openFromDatePicker(dto: AccountTransactionReportRequestDto) {
        showDatePicker(isFromDate = true, dto)
    }

    private fun openToDatePicker(dto: AccountTransactionReportRequestDto) {
        showDatePicker(isFromDate = false, dto)
    }

    /**
     * The picker only writes the chosen date into its field, the matching DTO field and fromDate
     * or toDate; submitReport later rebuilds both DTO dates from the field text.
     */
    private fun showDatePicker(isFromDate: Boolean, dto: AccountTransactionReportRequestDto) {
        val picker = PersianDatePickerDialog(activity)
            .setPositiveButtonText(getString(R.string.datePickerConfirm))
            .setNegativeText(getString(R.string.datePickerCancel))
            .setTitle("")
            .setMaxYear(-1)
            .setMinYear(1300).setAccentColor(ContextCompat.getColor(requireActivity(),  R.color.toolbarColor)).setListener(object :
                DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    if (isFromDate) {
                        fromDate = persianCalendar
                    } else {
                        toDate = persianCalendar
                    }
                    // Year, month and day joined with hyphens, with month and day each passed
                    // through leftPadZero.
                    val apiDate = "${persianCalendar.year}-${persianCalendar.month.toString().leftPadZero()}-${persianCalendar.day.toString().leftPadZero()}"
                    if (isFromDate) {
                        binding.firstNameInput.setText(persianCalendar.toDisplayText())
                        dto.persianFromDate = apiDate
                    } else {
                        binding.lastNameInput.setText(persianCalendar.toDisplayText())
                        dto.persianToDate = apiDate
                    }
                }

                override fun onDismiss() {}
            })
        // Reopening a picker starts on the date chosen earlier for that end; before any choice the
        // picker keeps its own default.
        if (isFromDate) {
            fromDate?.let { picker.setDate(it)  }
        } else {
            toDate?.let { picker.setDate(it) }
        }
        picker.show()
    }

    /**
     * Dates are compared only when both ends were chosen in the pickers; otherwise the request is
     * submitted directly.
     */
    private fun validateAndSubmit(dto: AccountTransactionReportRequestDto) {
        val from = fromDate
        val to = toDate
        // A range is rejected when both dates are set and the from-date falls after the to-date.
        // A range with only one end set is never checked here.
        if (from != null && to != null && !from.isSameDate(to)) {
            updateDateFieldState(hasError = true, message = getString(R.string.invalidDateRangeError))
        } else {
            submitReport(dto)
        }
    }

    /**
     * Fills the shared DTO from the current form state, so values from an earlier submit attempt
     * are overwritten rather than merged.
     */
    private fun submitReport(dto: AccountTransactionReportRequestDto) {
        dto.accountNumber = viewModel.transactionNumber
        dto.coreTransferTypeFilter = selectedTransferType
        dto.descriptionFilter = null
        // Example: both boxes ticked gives CREDIT_DEBIT, only notifyCheckBox gives DEBIT, only
        // darkModeCheckBox gives CREDIT, and neither sends no indicator.
        dto.indicatorFilter = when {
            binding.notifyCheckBox.isChecked && binding.darkModeCheckBox.isChecked -> Indicator.CREDIT_DEBIT
            binding.notifyCheckBox.isChecked -> Indicator.DEBIT
            binding.darkModeCheckBox.isChecked -> Indicator.CREDIT
            else -> null
        }


        // Overwrites the date the picker stored, converting each "/" in the field text to "-"; an
        // empty field sends null.
        if (binding.firstNameInput.length() > 0) {
            dto.persianFromDate = binding.firstNameInput.text.toString().replace("/", "-")
        } else {
            dto.persianFromDate = null
        }

        if (binding.lastNameInput.length() > 0) {
            dto.persianToDate = binding.lastNameInput.text.toString().replace("/", "-")

        } else {
            dto.persianToDate = null
        }
        // A from-date without a to-date only shows the message: nothing is saved and the screen
        // stays for the to-date.
        if (dto.persianFromDate.isNullOrEmpty().not() &&
                dto.persianToDate.isNullOrEmpty()
        ) {
            showSnackbar(text = getString(R.string.toDateRequiredError))
            return
        }

        // Only reached when the date range is either complete or has no from-date; a to-date on
        // its own passes.
        viewModel.setReportCriteria(dto)
        viewModel.filterApplied = true
        findNavController().navigateUp()
    }

    private fun onTypeSelectorTap() {
        showTransferTypeDialogOrDefault()
    }

    private fun onTypeSelectTap() {
        showTransferTypeDialogOrDefault()
    }

    /**
     * With no list given, the dialog lists all six default transfer types.
     */
    private fun showTransferTypeDialogOrDefault(types: List<TransactionsTransferType> = defaultTransferTypes()) {
        showTransferTypeDialog(types)
    }

    /**
     * Builds a searchable, full-screen radio list whose confirm action writes the chosen type back
     * into the form.
     */
    private fun showTransferTypeDialog(types: List<TransactionsTransferType>) {
        val activity = requireContext()
        val title = getString(R.string.transferTypeDialogTitle)
        // This local shadows the fragment's searchQuery field; it is the type text already in the
        // field and both seeds the adapter and preselects a matching option.
        val searchQuery = binding.phoneInput.text.toString()
        val options = types.map { it.getTransferText(requireContext()) }
        val radioButtons = ArrayList<KeepStateRadio>()
        // Each option's display text becomes one radio entry; the index fixes its position in the
        // list.
        options.forEachIndexed { index, option -> addRadioOption(index, option, radioButtons) }
        val adapter = KeepStateRadioAdapter(searchQuery)
        val builder = AlertDialog.Builder(activity, R.style.alertDialogStyle)
        val dialogBinding = EnvironmentDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        with(dialogBinding) {
            statusText.text = title
            rvMessages.apply {
                this.adapter = adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            headerBar.setVisibleOrGone(false)
            headerDivider.setVisibleOrGone(false)
            etMessage.resetInputFilters()
            toolbarSubtitle.setText(R.string.confirmSelection)
            toolbarTitle.setText(R.string.datePickerCancel)
            adapter.updateData(radioButtons, searchQuery)
            rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hide the keyboard once the user starts dragging the list
                    if (newState == 1) hideKeyboard(rvMessages)
                }
            })
            bindSearchIcon(sendButton)
            etMessage.setSearchWatcher(RadioSearchCallback(dialogBinding, radioButtons, adapter, searchQuery, false))
        }
        // Captured by the listeners below; it starts as the option matching the current field
        // text, or null when the field is empty or matches none.
        var selectedOption: String? = null
        if (searchQuery.isNotEmpty()) {
            selectedOption = options.find { it == searchQuery }
        }
        // Picking a row records its text and reveals the confirm action, which is hidden at first
        // when nothing was preselected.
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selectedOption = data
                dialogBinding.toolbarSubtitle.setVisible(true)
                hideKeyboard(dialogBinding.rvMessages)
            }
        })
        dialogBinding.toolbarSubtitle.setVisible(searchQuery.isNotEmpty())
        // Confirm does nothing until an option is chosen; the text is turned back into a transfer
        // type with the same context used to produce it.
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener {
            if (selectedOption != null) {
                selectedTransferType = selectedOption?.toTransactionsTransferType(requireContext())
                updateActionButtons()
                // The field shows the type's own display text, not the raw text picked in the
                // dialog.
                selectedTransferType?.let { binding.phoneInput.setText(it.getTransferText(requireContext())) }
                // The dialog field is assigned below before the dialog is shown, so it is set by
                // the time this handler can run.
                dialog!!.dismiss()
            }
        }
        dialogBinding.toolbarTitle.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.toolbarTitle.setOnDebouncedClickListener { dialog!!.dismiss() }
        // The fullscreen flag is applied to the dialog built here, and that dialog is then passed
        // with the builder to createDialog.
        val alertDialog = builder.create().apply { window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
        dialog = alertDialog.createDialog(1, builder, "")
        dialog?.show()
    }

    /**
     * The order here is the order of the rows in the dialog.
     */
    private fun defaultTransferTypes(): List<TransactionsTransferType> {
        return listOf(
            TransactionsTransferType.CARD,
            TransactionsTransferType.INTERNAL,
            TransactionsTransferType.PAYA,
            TransactionsTransferType.SATNA,
            TransactionsTransferType.POL,
            TransactionsTransferType.OTHER,
        )
    }

    /**
     * With no layout given, only the from-date layout changes; the error branch shows the message
     * and error icon, and the normal branch clears the error and restores the usual colors.
     */
    private fun updateDateFieldState(layout: TextInputLayout = binding.firstNameLayout, hasError: Boolean, message: String? = null) {
        if (hasError) {
            layout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.errorColor)
            layout.setHintTextColor(Color.RED.toColorStateList())
            layout.errorIconDrawable = null
            layout.error = message
            layout.setErrorIconDrawable(R.drawable.errorIcon)
        } else {
            layout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.toolbarColor)
            layout.setHintTextColor(Color.BLACK.toColorStateList())
            layout.errorIconDrawable = null
            layout.error = null
            layout.isErrorEnabled = false
            layout.setErrorIconDrawable(R.drawable.errorIcon)
        }
    }
}
