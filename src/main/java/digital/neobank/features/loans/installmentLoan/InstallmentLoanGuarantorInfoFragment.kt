/*
 * Collects a loan guarantor's national code, mobile number, birth date and relation type, checks
 * each field as it changes, and sends them through the view model before moving to the inquiry
 * screen. onViewCreated wires the click, text and focus listeners, and every field change ends in
 * updateSubmitButton, which enables submit only while isFormValid passes. Relation types come from
 * view-model LiveData, are fetched when first needed, and are shown in a dialog backed by the
 * shared ItemSelectAdapter, whose selectedItem later supplies the request's relation type. The
 * birth date is stored with setBusinessData and read back with businessTitle at submit.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalRadioBinding as ListItemBinding2
import digital.neobank.databinding.InstallmentLoanGuarantorInfoBinding as MobileNumberBinding4
import com.google.android.material.textfield.TextInputEditText
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.core.extentions.*
import digital.neobank.core.extentions.onTextChange as setOnTouchCallback
import digital.neobank.core.extentions.setDebouncedClickListener as clickWithDebounce
import digital.neobank.core.extentions.setOnDebouncedClickListener as debouncedClick
import digital.neobank.core.extentions.setVisible as setVisibleIf
import digital.neobank.core.extentions.toEnglishDigits as normalizeDate
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse
import digital.neobank.features.advanceMoney.GetRelationTypeListResponse
import digital.neobank.features.advanceMoney.IntroduceGuarantorRequest
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.CustomETMobileNumber
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import app.resources2.ResourceIds

class InstallmentLoanGuarantorInfoFragment :
    BaseFragment<InstallmentLoanViewModel, MobileNumberBinding4>() {

    /**
     * Last date picked in the picker, used to preselect it when reopened; it is set only in
     * onDateSelected, so a birth date prefilled by fillGuarantorInfo does not preselect the
     * picker.
     */
    var selectedDate: PersianCalendar? = null
    /**
     * Built in onCreate, so it outlives view recreation; every relation dialog reuses it, and its
     * selectedItem is what submitGuarantor sends as the relation type.
     */
    private lateinit var adapter: ItemSelectAdapter

    /**
     * Returned as the left toolbar icon; nothing in this class assigns it after its initial 0.
     */
    private var layoutResId: Int = 0
    /**
     * Most recently built relation dialog; the confirm and cancel handlers dismiss whatever
     * instance is stored here.
     */
    private var relationDialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = layoutResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding() = MobileNumberBinding4.inflate(layoutInflater)

    /**
     * The adapter must exist before onViewCreated, because fillGuarantorInfo and the relation
     * dialog both write its selectedItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ItemSelectAdapter()
    }

    override fun handleLeftClick() {}

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantor_info_title), Gravity.RIGHT, R.color.toolbar_color)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onBooleanResult(it)
        }

        binding.mobileNumberField.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        // Field taps go through companion helpers that call back into this fragment instance.
        binding.etRelation.debouncedClick { InstallmentLoanGuarantorInfoFragment.showRelationDialog(this@InstallmentLoanGuarantorInfoFragment) }
        binding.tvBirthDate.debouncedClick { InstallmentLoanGuarantorInfoFragment.openBirthDatePicker(this@InstallmentLoanGuarantorInfoFragment) }
        // Submit passes 4000 as the debounce value, unlike the other taps, which use the default
        // listener.
        binding.btnSubmitInfo.clickWithDebounce(4000) { InstallmentLoanGuarantorInfoFragment.submitGuarantor(this@InstallmentLoanGuarantorInfoFragment) }
        bindListeners()
        // Only outside the installment-loan flow, and only when getSelectedText is non-null, is
        // existing guarantor data fetched and prefilled; the observer is tied to
        // viewLifecycleOwner, so it stops with the view.
        if (!viewModel.isInstallmentLoan()) {
            viewModel.getSelectedText()?.let { docId ->
                viewModel.fetchLoanPaymentInfo(docId)
                viewModel.guarantorRequestInfo().observe(viewLifecycleOwner) {
                    handleGuarantorInfo(this, it)
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as back by popping this destination.
        findNavController().popBackStack()
    }

    /**
     * Maps each response to an ItemModel, with the Persian text as name and relationType as type,
     * then loads them into the shared adapter inside a custom dialog view. Tapping an item only
     * records it and reveals the confirm button. Confirm copies the name into etRelation, and
     * cancel just dismisses. The dialog is returned unshown; callers store it in relationDialog
     * and show it. The adapter's selectedItem is not cleared here, so a previous choice stays
     * recorded.
     */
    private fun createRelationDialog(
        list: List<GetRelationTypeListResponse>,
    ): AlertDialog {
        val items = list.map { response ->
            ItemModel(
                name = response.relationTypeInPersian.orEmpty(),
                type = response.relationType,
            )
        }
        val builder = AlertDialog.Builder(requireContext(), R.style.relation_dialog_style)
        val binding = ListItemBinding2
            .inflate(LayoutInflater.from(requireContext()))
        builder.setView(binding.root)
        binding.tvDialogTitle.setText(getString(R.string.relation_type_dialog_title))
        binding.rcOptionalRadioDialog.apply {
            adapter = this@InstallmentLoanGuarantorInfoFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Items are replaced on every build, so the list always reflects the latest response.
        adapter.replaceItems(items)
        adapter.onSelect = { item -> onRelationItemSelected(binding, this, item) }
        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // Window features have to be requested before the dialog is shown, which is why this
        // happens here and not in the callers.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.btnSelectCardItems.debouncedClick {
            InstallmentLoanGuarantorInfoFragment.applySelectedRelation(this@InstallmentLoanGuarantorInfoFragment)
        }
        binding.btnCancel.debouncedClick {
            InstallmentLoanGuarantorInfoFragment.dismissRelationDialog(this@InstallmentLoanGuarantorInfoFragment)
        }
        // The returned dialog is the one that carries the window flags and title feature.
        return dialog
    }

    /**
     * A null response leaves every field untouched. Setting adapter.selectedItem lets a submit
     * without reopening the dialog still send the stored relation type.
     */
    private fun fillGuarantorInfo(response: GetGuarantorRequestInfoResponse?) {
        response?.let { data ->
            binding.etNationalCode.setText(data.guarantorNationalCode.orEmpty())
            val mobile = data.guarantorMobileNumber
            // Only a leading "98" is replaced with a single "0": "989121234567" becomes
            // "09121234567", which is 11 characters and so passes the length check in isFormValid.
            if (mobile != null && mobile.startsWith("98")) {
                binding.mobileNumberField.setText(mobile.replaceRange(0, 2, "0"))
            } else {
                binding.mobileNumberField.setText(mobile.orEmpty())
            }
            binding.tvBirthDate.setText(data.guarantorBirthDate.orEmpty())
            binding.etRelation.setText(data.guarantorRelationTypeInPersian.orEmpty())
            adapter.selectedItem = ItemModel(
                name = data.guarantorRelationTypeInPersian.orEmpty(),
                type = data.guarantorRelationType,
            )
            // Slashes become dashes, so a value such as 1370/05/08 is stored as 1370-05-08, the
            // same dash-separated shape the picker stores; a missing birth date stores an empty
            // string.
            val normalizedBirthDate = data.guarantorBirthDate
                ?.normalizeDate()
                ?.replace("/", "-")
                .orEmpty()
            viewModel.setBusinessData(normalizedBirthDate)
        }
    }

    /**
     * The one place the submit button's enabled state is recomputed; every field hook and both
     * mobile-number callbacks end here.
     */
    private fun updateSubmitButton() {
        val isValid = isFormValid()
        if (isValid) {
            setButtonEnabled(binding.btnSubmitInfo, true)
        } else {
            setButtonEnabled(binding.btnSubmitInfo, false)
        }
    }

    /**
     * Empty or valid input clears the error and returns true. Non-empty invalid input returns
     * false, but the error is shown only once the length equals
     * InstallmentLoanConstants.getLimit(), so partial typing is not flagged.
     */
    private fun validateNationalCode(): Boolean {
        if (binding.etNationalCode.textLength > 0 && !binding.etNationalCode.normalizedText.isValidNationalCode()) {
            if (binding.etNationalCode.textLength == InstallmentLoanConstants.getLimit()) {
                showNationalCodeError()
            }
            return false
        }
        showNationalCodeError(false)
        return true
    }

    /**
     * Every condition must hold: relation and birth date non-empty, national code non-empty and
     * valid, and the mobile number at least 11 trimmed characters with no error on inputLayoutTwo.
     * For example, a 10-digit mobile number keeps submit disabled even when no error is displayed.
     */
    private fun isFormValid(): Boolean {
        return binding.etRelation.disabledPasteTextLength > 0 &&
            binding.etNationalCode.textLength > 0 && binding.etNationalCode.normalizedText.isValidNationalCode() &&
            binding.mobileNumberField.trimmedText.isNotEmpty() && binding.inputLayoutTwo.error.isNullOrEmpty() && binding.mobileNumberField.trimmedText.length >= 11 &&
            binding.tvBirthDate.disabledPasteTextLength > 0
    }

    /**
     * With cached relation types, the dialog is built and shown at once. Otherwise a fetch is
     * requested and the dialog is shown when the list arrives; that observer stays registered, so
     * each later non-null emission while the view lives also builds and shows a dialog.
     */
    private fun openRelationDialog() {
        val cachedRelations = viewModel.relationTypesLiveData().value
        if (cachedRelations == null) {
            viewModel.fetchGuaranteeRequests()
            viewModel.relationTypesLiveData().removeObservers(viewLifecycleOwner)
            viewModel.relationTypesLiveData().observe(viewLifecycleOwner) {
                // Any earlier observer from this screen is removed first, so only one is active.
                it?.let { list -> showRelationTypes(this, list) }
            }
            return
        }
        relationDialog = createRelationDialog(cachedRelations)
        relationDialog?.show()
    }

    /**
     * inputLayoutFour holds the national code error; passing false clears it.
     */
    private fun showNationalCodeError(show: Boolean = true) {
        if (show) {
            binding.inputLayoutFour.error = getString(R.string.invalid_national_code_error)
        } else {
            binding.inputLayoutFour.error = null
        }
    }

    /**
     * Opens the Persian date picker, preselected with the previous choice if there is one. A pick
     * fills tvBirthDate for display and stores a dash-separated date in the view model.
     */
    private fun showDatePicker() {
        val persianDatePickerDialog = PersianDatePickerDialog(activity)
            .setTitle(getString(R.string.date_picker_title))
            .setPositiveButtonText(getString(R.string.date_picker_positive_text))
            .setDescription("")
            .setAllowPastDates(true)
            .setMinYear(-1)
            .setMaxYear(1300)
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.date_picker_selected_color))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    this@InstallmentLoanGuarantorInfoFragment.selectedDate = persianCalendar
                    // The display text is day, month name and year, with two spaces before the
                    // year, for example "8 <monthName>  1370"; only the value passed to
                    // setBusinessData is submitted.
                    binding.tvBirthDate.setText(
                        StringBuilder()
                            .append(persianCalendar.day)
                            .append(" ")
                            .append(persianCalendar.monthName)
                            .append("  ")
                            .append(persianCalendar.year)
                    )
                    // Month and day go through addLeadingZero before being joined with dashes in
                    // year-month-day order.
                    val date = "${persianCalendar.year}-${
                        persianCalendar.month.toString().addLeadingZero()
                    }-${persianCalendar.day.toString().addLeadingZero()}"
                    viewModel.setBusinessData(date)
                    // If no relation is chosen yet, the relation dialog opens next, continuing the
                    // fill-in order that handleMobileNumberAction starts.
                    if (binding.etRelation.disabledPasteTextLength == 0) {
                        InstallmentLoanGuarantorInfoFragment.reopenRelationDialog(this@InstallmentLoanGuarantorInfoFragment)
                    }
                }

                override fun onDismiss() {}
            })
        selectedDate?.let {
            persianDatePickerDialog.setDate(it)
        }
        persianDatePickerDialog.show()
    }

    private fun bindListeners() {
        binding.etNationalCode.apply {
            // The national code's afterTextChanged hook moves focus to the mobile field.
            afterTextChanged { focusMobileNumber(this@InstallmentLoanGuarantorInfoFragment) }
            setOnTouchCallback { handleNationalCodeTyping(this@InstallmentLoanGuarantorInfoFragment, it) }
            setOnFocusChangeListener { view, hasFocus ->
                validateNationalCodeOnFocus(this, this@InstallmentLoanGuarantorInfoFragment, view, hasFocus)
            }
        }
        binding.mobileNumberField.apply {
            afterTextChanged { handleMobileNumberAction(this@InstallmentLoanGuarantorInfoFragment, this) }
            // Runs beside the afterTextChanged hook and validates the mobile number on each
            // change, driving its error and the submit state.
            addTextChangedListener(MobileNumberTextWatcher(this@apply, this@InstallmentLoanGuarantorInfoFragment))
            setOnFocusChangeListener { view, hasFocus ->
                validateMobileNumberOnFocus(this, this@InstallmentLoanGuarantorInfoFragment, view, hasFocus)
            }
        }

        // Relation and birth date changes only re-evaluate the submit button.
        binding.etRelation.setOnTouchCallback { handleRelationChange(this, it) }
        binding.tvBirthDate.setOnTouchCallback { handleBirthDateChange(this, it) }
    }

    companion object {

        /**
         * Error branch of the mobile-number fold. It shows the message only while the field has
         * text; an emptied field gets no error. It then refreshes submit, and its return value is
         * discarded by the watcher.
         */
        private class ErrorMessageCallback(
            private val editable: Editable?,
            private val fragment: InstallmentLoanGuarantorInfoFragment,
        ) : (String) -> Any {
            fun showErrorMessage(err: String): Any {
                if (editable.isNullOrEmpty()) {
                    fragment.binding.inputLayoutTwo.error = null
                } else {
                    fragment.binding.inputLayoutTwo.error = err
                }
                InstallmentLoanGuarantorInfoFragment.refreshSubmitState(fragment)
                return true
            }

            override fun invoke(message: String): Any {
                return showErrorMessage(message)
            }
        }

        /**
         * Success branch of the fold; it clears the mobile error whatever Boolean it receives,
         * then refreshes submit.
         */
        private class ErrorClearCallback(val fragment: InstallmentLoanGuarantorInfoFragment) :
            (Boolean) -> Any {
            fun clearError(it: Boolean): Any {
                fragment.binding.inputLayoutTwo.error = null
                InstallmentLoanGuarantorInfoFragment.refreshSubmitState(fragment)
                return true
            }

            override fun invoke(isValid: Boolean): Any {
                return clearError(isValid)
            }
        }

        /**
         * The confirm button stays hidden until an item is tapped, so confirm always follows a
         * choice made in this dialog.
         */
        private fun onRelationItemSelected(binding: ListItemBinding2, fragment: InstallmentLoanGuarantorInfoFragment, item: ItemModel) {
            binding.btnSelectCardItems.setVisibleIf(true)
            fragment.adapter.selectedItem = item
        }

        /**
         * Copies the chosen name into etRelation, which in turn triggers handleRelationChange and
         * a submit-state refresh.
         */
        private fun applySelectedRelation(fragment: InstallmentLoanGuarantorInfoFragment) {
            val selected = fragment.adapter.selectedItem
            fragment.binding.etRelation.setText(selected?.name)
            fragment.relationDialog?.dismiss()
        }

        private fun dismissRelationDialog(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.relationDialog?.dismiss()
        }

        private fun refreshSubmitState(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.updateSubmitButton()
        }

        private fun showRelationDialog(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.openRelationDialog()
        }

        /**
         * Same as showRelationDialog; used when a date pick finds the relation still empty.
         */
        private fun reopenRelationDialog(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.openRelationDialog()
        }

        private fun focusMobileNumber(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.binding.mobileNumberField.requestFocus()
        }

        /**
         * Here binding is the national code field and v is its focus state.
         */
        private fun validateNationalCodeOnFocus(
            binding: TextInputEditText,
            fragment: InstallmentLoanGuarantorInfoFragment,
            view: android.view.View,
            v: Boolean,
        ) {
            // Leaving the field with 1 to 9 characters shows the length error, for example
            // "12345". Focusing it with fewer than 10 clears it. At 10 or more, the error set by
            // validateNationalCode is left as is.
            if (binding.normalizedText.length > 0 && !v && binding.normalizedText.length < 10) {
                fragment.binding.inputLayoutFour.error = fragment.getString(R.string.national_code_length_error)
            } else if (v && binding.normalizedText.length < 10) {
                fragment.binding.inputLayoutFour.error = null
            }
        }

        private fun onBooleanResult(it: Boolean?) {}

        private fun openBirthDatePicker(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.showDatePicker()
        }

        private fun handleNationalCodeTyping(
            fragment: InstallmentLoanGuarantorInfoFragment,
            it: String,
        ) {
            fragment.validateNationalCode()
            fragment.updateSubmitButton()
        }

        /**
         * Guides the user on to the next empty field: the birth date picker first, then the
         * relation dialog, and once both are filled it hides the keyboard.
         */
        private fun handleMobileNumberAction(
            fragment: InstallmentLoanGuarantorInfoFragment,
            it: CustomETMobileNumber,
        ) {
            if (fragment.binding.tvBirthDate.disabledPasteTextLength == 0) {
                openBirthDatePicker(fragment)
                return
            }
            if (fragment.binding.etRelation.disabledPasteTextLength == 0) {
                showRelationDialog(fragment)
                return
            }
            fragment.hideKeyboard(it)
        }

        private fun validateMobileNumberOnFocus(
            binding: CustomETMobileNumber,
            fragment: InstallmentLoanGuarantorInfoFragment,
            view: android.view.View,
            v: Boolean,
        ) {
            // Same pattern with an 11-character threshold on trimmedText. Because this writes
            // inputLayoutTwo, which isFormValid checks, an error set on blur keeps submit disabled
            // until the watcher clears it.
            if (binding.trimmedText.length > 0 && !v && binding.trimmedText.length < 11
            ) {
                fragment.binding.inputLayoutTwo.error = fragment.getString(R.string.mobile_number_length_error)
            } else if (v && binding.trimmedText.length < 11) {
                fragment.binding.inputLayoutTwo.error = null
            }
        }

        private fun handleRelationChange(
            fragment: InstallmentLoanGuarantorInfoFragment,
            it: String,
        ) {
            fragment.updateSubmitButton()
        }

        private fun handleBirthDateChange(
            fragment: InstallmentLoanGuarantorInfoFragment,
            it: String,
        ) {
            fragment.updateSubmitButton()
        }

        /**
         * The dialog is stored before it is shown, so confirm and cancel dismiss this instance.
         */
        private fun showRelationTypes(
            fragment: InstallmentLoanGuarantorInfoFragment,
            list: List<GetRelationTypeListResponse>,
        ) {
            fragment.createRelationDialog(list).also {
                fragment.relationDialog = it
                it.show()
            }
        }

        /**
         * May pass null; fillGuarantorInfo then changes nothing.
         */
        private fun handleGuarantorInfo(
            fragment: InstallmentLoanGuarantorInfoFragment,
            it: GetGuarantorRequestInfoResponse?,
        ) {
            fragment.fillGuarantorInfo(it)
        }

        /**
         * Does nothing, neither a request nor navigation, when getSelectedText is null. The
         * national code is sent as raw field text, the mobile number as trimPhoneNumber, and the
         * birth date as the value last given to setBusinessData. Navigation starts right after
         * introduceGuarantor is called, without waiting on any result shown here.
         */
        private fun submitGuarantor(fragment: InstallmentLoanGuarantorInfoFragment) {
            fragment.viewModel.getSelectedText()?.let { selectedText ->
                fragment.viewModel.introduceGuarantor(
                    IntroduceGuarantorRequest(selectedText).also { request ->
                        request.guarantorNationalCode = fragment.binding.etNationalCode.text.toString()
                        request.guarantorMobileNumber = fragment.binding.mobileNumberField.trimPhoneNumber
                        request.guarantorBirthDate = fragment.viewModel.businessTitle()
                        fragment.adapter.selectedItem?.let { selected ->
                            selected.type?.let { request.guarantorRelationType = it as String }
                        }
                    },
                )
                fragment.findNavController().navigateSafely(InstallmentLoanNavigationDirections.actionInstallmentLoanGuarantorInfoFragmentToInstallmentLoanInquiryFragment()
                )
            }
        }

        /**
         * Only afterTextChanged does work: validateMobileNumber's result is folded into
         * ErrorMessageCallback, which takes a String message, or ErrorClearCallback, which takes a
         * Boolean.
         */
        private class MobileNumberTextWatcher(
            private val binding: CustomETMobileNumber,
            private val fragment: InstallmentLoanGuarantorInfoFragment,
        ) : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.validateMobileNumber().fold(
                    ErrorMessageCallback(s, fragment),
                    ErrorClearCallback(fragment),
                )
            }

            /**
             * The other two TextWatcher methods are required by the interface and left empty.
             */
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        }
    }
}
