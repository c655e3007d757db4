/*
 * Collects a person's details for a transfer form (name, birth date, place of birth picked from a
 * city list, birth id, national code, two phone numbers, address and postal code), checks them as
 * they are typed, and on submit stores them in the shared IntraBankTransferViewModel before moving
 * to the transfer-reason step with FormType.PERSON_FORM. onViewCreated wires all listeners first,
 * then prefills the fields from satnaPlusDetailsById when satnaPlusId is set, and prefills again
 * each time the activity's liveEvent fires. Every text change re-runs isFormValid to enable or
 * disable the submit button, while focus changes add or clear length errors on the input layouts.
 * The birth date is kept twice: as display text in tvBirthDate and as viewModel.signedData, and
 * only signedData is sent in the request.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import app.ui.binding.InputScreenBinding as DialogCoreRadioMessageBoxBinding
import digital.neobank.databinding.SatnaPlusTransferToPersonBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isValidNationalCode as isValidNationalCodeAuto
import digital.neobank.core.extentions.getNormalizedText as getTrimmedText
import digital.neobank.core.extentions.toEnglishDigits as normalizeDigits
import digital.neobank.core.extentions.formatDatePart as padTwoDigits
import digital.neobank.core.extentions.setEnabledSelected as setActiveState
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.onTextChange as setOnTextChangedListener
import digital.neobank.core.extentions.setVisible as setShown
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.bindButtonClick
import digital.neobank.core.util.setFormattedText
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.intraBanksMoneyTransfer.FormType
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusPersonFormRequest
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.CityDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import calendar.DatePickerListener
import calendar.PersianCalendar

class SatnaPlusTransferToPersonFragment :
    BaseFragment<IntraBankTransferViewModel, SatnaPlusTransferToPersonBinding>() {
    /**
     * Set either by confirming a row in the city picker, which looks the CityDto up by title, or
     * by prefill, which builds one from placeOfBirthCityId; its code becomes placeOfBirthCityId in
     * the request, or an empty string while it is null.
     */
    var selectedCity: CityDto? = null
    /**
     * Last date chosen in the birth-date picker, used to open the next picker on that date; it
     * stays null after a prefill, so the picker then opens on its own default.
     */
    var calendar: PersianCalendar? = null
    /**
     * Replaced by each list the city LiveData emits, and used to map the confirmed title back to a
     * CityDto.
     */
    private var cities: ArrayList<CityDto> = ArrayList()
    /**
     * Current city picker, dismissed before a new one is built and again in onDestroyView so it
     * does not outlive the view.
     */
    var dialog: AlertDialog? = null
    /**
     * An invalid national code is flagged while typing only once it reaches this length; shorter
     * input is flagged only when the field loses focus.
     */
    val nationalCodeLength = 10

    /**
     * Called once from onViewCreated before loadPersonDetails, so the watchers already exist when
     * prefilled text is set.
     */
    private fun setupListeners() {
        binding.etPlaceOfBirth.setOnDebouncedClickListener {
            observeCities()
        }
        setupBirthDatePicker()
        setupTextWatchers()

        binding.btnSubmitInfo.setOnDebouncedClickListener {
            submitForm()
        }

        binding.etPostalCode.setOnFocusChangeListener { view, hasFocus ->
            onPostalCodeFocusChanged(view, hasFocus)
        }
    }

    /**
     * Records are requested only while the LiveData has no value, so later taps reuse the cached
     * list. Because a newly attached LiveData observer receives the latest value at once, a tap
     * with a cached list opens the picker immediately.
     */
    private fun observeCities() {
        if (viewModel.getPinSubmitStatusLive().value == null) viewModel.loadSatnaPlusRecords()

        // Earlier observers are removed on every tap, so each emission opens a single picker.
        viewModel.getPinSubmitStatusLive().removeObservers(viewLifecycleOwner)
        viewModel.getPinSubmitStatusLive().observe(viewLifecycleOwner) { cityList ->
            showCityPicker(cityList)
        }
    }


    /**
     * Builds a full-screen list dialog with one KeepStateRadio per city title and a search box
     * that filters those radios. A tapped row is only remembered; it is applied to etPlaceOfBirth
     * and selectedCity when toolbarSubtitle is tapped, while toolbarTitle closes the dialog
     * without applying anything.
     */
    private fun showCityPicker(cityList: ArrayList<CityDto>) {
        // Closes a picker still open from an earlier emission so dialogs never stack.
        dialog?.dismiss()
        cities = cityList
        val context = requireActivity()
        val dialogTitle = getString(R.string.city)
        val currentValue = binding.etPlaceOfBirth.text.toString()
        val items = cities.map { it.title }

        val stringRadios = ArrayList<KeepStateRadio>()
        items.forEachIndexed { index, item ->
            addRadioOption(index, item, stringRadios)
        }

        // The adapter is seeded with the field's current text so the city already entered shows as
        // chosen.
        val adapter = KeepStateRadioAdapter(currentValue)
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.StyledDialog)

        DialogCoreRadioMessageBoxBinding.inflate(context.layoutInflater)
            .apply {
                alertDialogBuilder.setView(root)

                statusText.text = dialogTitle
                rvMessages.apply {
                    this.adapter = adapter
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(rvMessages.context, RecyclerView.VERTICAL, false)
                }
                headerBar.setVisible(true)
                headerDivider.setVisible(true)
                etMessage.setFilterWithMaxLength()
                toolbarSubtitle.context.setFormattedText(
                    R.string.plz_select,
                    "getString(...)",
                    "",
                    toolbarSubtitle
                )
                toolbarTitle.text = toolbarTitle.context.getString(R.string.satna_ir_code_layout_dec)

                adapter.updateData(stringRadios, currentValue)

                // Hide the keyboard once the list starts being dragged
                rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(rv, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboard(rvMessages)
                        }
                    }
                })

                bindButtonClick(this, sendButton)
                // Typing in etMessage narrows stringRadios through RadioSearchCallback, with the
                // current field text passed as its empty message.
                etMessage.setOnTextChangedListener(
                    RadioSearchCallback(
                        binding = this,
                        radioList = stringRadios,
                        adapter = adapter,
                        emptyMessage = currentValue,
                        showEmptyWhenNoMatch = true
                    )
                )

                // Starts as the current field text when it exactly matches a city title, so
                // confirming without a new pick keeps that city; otherwise it is null and
                // confirming does nothing until a row is chosen.
                var selectedItem: String? = null
                if (currentValue.isNotEmpty()) {
                    selectedItem = items.firstOrNull { it == currentValue }
                }

                // Choosing a row only records the title and enables the confirm action; the field
                // and selectedCity stay unchanged until confirmation.
                adapter.bindRadioSelectItem(object : StringConfirmationCallback {
                    override fun onStringConfirmed(data: String) {
                        selectedItem = data
                        toolbarSubtitle.setActiveState(true)
                        hideKeyboard(rvMessages)
                    }
                })

                // Confirm starts enabled only when the field already holds a city.
                toolbarSubtitle.setActiveState(currentValue.isNotEmpty())
                toolbarSubtitle.setOnDebouncedClickListener {
                    selectedItem?.let { item ->
                        selectedCity = cities.filter { item == it.title }.firstOrNull()
                        binding.etPlaceOfBirth.setText(item)
                        // dialog is assigned before the dialog is shown, so it is set by the time
                        // any click can reach this handler.
                        dialog!!.dismiss()
                    }
                }

                toolbarTitle.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }

                toolbarTitle.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
            }

        val alertDialog = alertDialogBuilder.create()
        // Full-screen and no-title settings are applied after create() but before the dialog is
        // shown.
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog = alertDialog

        // An empty list still replaces cities and stores the dialog, but nothing is shown.
        if (cities.isNotEmpty()) {
            dialog?.show()
        }
    }

    /**
     * Digits are converted by normalizeDigits before the check, and the address is rejected
     * whenever it contains the invalidCharacters string anywhere; a rejection returns without any
     * message.
     */
    private fun submitForm() {
        val address = binding.etAddress.text.toString().normalizeDigits()
        // Navigation follows only when the address passes this check
        if (address.contains(getString(R.string.invalidCharacters))) return
        navigateToTransferReason()
    }

    /**
     * Runs on both focus gain and loss and ignores hasFocus: any text shorter than 10 characters
     * shows the warning hint, which includes an empty field, whereas the text watcher hides the
     * hint when the field is empty.
     */
    private fun onPostalCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (binding.etPostalCode.text != null) {
            if (binding.etPostalCode.text.toString().length < 10) {
                showPostalCodeHint()
            } else {
                binding.tvOpenAccountAddressPostalCodeInfo.setShown(false)
            }
        } else {
            binding.tvOpenAccountAddressPostalCodeInfo.setShown(false)
        }
    }

    /**
     * Does nothing while satnaPlusId has no value; otherwise it starts the fetch and binds
     * whatever satnaPlusDetailsById emits.
     */
    private fun loadPersonDetails() {
        viewModel.satnaPlusId.value?.let { id ->
            viewModel.fetchSatnaPlusRecord(id)
            // The observer of an earlier call is removed first, so one observer binds the details
            // however often observeActivityEvents fires.
            viewModel.satnaPlusDetailsById.removeObservers(viewLifecycleOwner)
            viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner) { result ->
                bindPersonDetails(result)
            }

        }
    }

    /**
     * When personForm is null no field changes and only the button state is refreshed. The
     * server's birth date string is shown as is in tvBirthDate and passed unchanged to
     * updateSignedData, so a prefilled form submits it without reformatting.
     */
    private fun bindPersonDetails(result: GetSatnaPlusDetailsResponseDto) {
        result.personForm?.let {
            binding.etNameAndFamily.setText(it.fullName)
            binding.etAddress.setText(it.address)
            binding.etPostalCode.setText(it.postalCode)
            binding.etNationalCode.setText(it.nationalCode)
            binding.etBirthId.setText(it.birthCertificateNumber)
            binding.etTeleCome.setText(it.supportingNumber)
            binding.etPlaceOfBirth.setText(it.placeOfBirth)
            binding.etMobileNumber.setText(it.phoneNumber)
            binding.tvBirthDate.setText(it.birthDate)
            // The CityDto is built from placeOfBirthCityId alone, or from an empty string when
            // that is null.
            selectedCity = CityDto(it.placeOfBirthCityId ?: "")
            it.birthDate?.let { birthDate ->
                viewModel.updateSignedData(birthDate)
            }
        }

        updateSubmitButton()

    }

    private fun updateSubmitButton() {
        if (isFormValid()) {
            binding.btnSubmitInfo.setEnabledSelected(true)
        } else {
            binding.btnSubmitInfo.setEnabledSelected(false)
        }
    }

    /**
     * Returns false for any non-empty code that fails isValidNationalCodeAuto, but shows the error
     * only at exactly 10 characters. For example, 9 digits that fail return false with no message,
     * while 10 failing digits set nationCorrectError; empty or valid input clears the error.
     */
    private fun validateNationalCode(): Boolean {
        if (binding.etNationalCode.text.toString().length > 0 && !binding.etNationalCode.getNormalizedText()
                .isValidNationalCodeAuto()
        ) {
            if (binding.etNationalCode.text.toString().length == nationalCodeLength) showNationalCodeError()
            return false
        }
        showNationalCodeError(false)
        return true
    }

    /**
     * Requires a name of at least two characters, and every other field non-empty. The national
     * code must pass isValidNationalCodeAuto on its normalized text, both phone numbers need at
     * least 11 trimmed characters with no error on layoutOne or layoutFive, and the postal code
     * needs at least 10 characters. layoutSeven's error is not read here, so the national-code
     * error text itself never blocks the button.
     */
    private fun isFormValid(): Boolean {
        return binding.etNameAndFamily.text.toString().length > 0
                && binding.etNameAndFamily.text.toString().length > 1
                && binding.tvBirthDate.text.toString().length > 0
                && binding.etPlaceOfBirth.text.toString().length > 0
                && binding.etBirthId.text.toString().length > 0
                && binding.etNationalCode.text.toString().length > 0
                && binding.etNationalCode.getNormalizedText().isValidNationalCodeAuto()
                && binding.etMobileNumber.getTrimmedText().isNotEmpty()
                && binding.layoutOne.error.isNullOrEmpty()
                && binding.etTeleCome.getTrimmedText().isNotEmpty()
                && binding.etMobileNumber.getTrimmedText().length >= 11
                && binding.etTeleCome.getTrimmedText().length >= 11
                && binding.layoutFive.error.isNullOrEmpty()
                && binding.etAddress.text.toString().length > 0
                && binding.etPostalCode.text.toString().length > 0
                && binding.etPostalCode.length() >= 10
    }

    private fun navigateToTransferReason() {
        // The request is stored in the view model before navigating, so it is in place when the
        // next screen opens.
        submitFormData()
        val action =
            SatnaPlusTransferToPersonFragmentDirections
                .actionToSatnaPlusTransferReason(FormType.PERSON_FORM)
        findNavController().navigateSafely(action)
    }

    /**
     * Each liveEvent emission re-runs the prefill. The observer is tied to viewLifecycleOwner, so
     * it stops with the view.
     */
    private fun observeActivityEvents() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            loadPersonDetails()
        }
    }

    /**
     * Birth date comes from viewModel.signedData rather than the visible text, and only the two
     * phone numbers are trimmed. transactionReason is left empty at this step.
     */
    private fun submitFormData() {
        val request = UploadSatnaPlusPersonFormRequest(
            address = binding.etAddress.text.toString(),
            birthCertificateNumber = binding.etBirthId.text.toString(),
            birthDate = viewModel.signedData,
            fullName = binding.etNameAndFamily.text.toString(),
            nationalCode = binding.etNationalCode.text.toString(),
            phoneNumber = binding.etMobileNumber.getTrimmedText(),
            placeOfBirth = binding.etPlaceOfBirth.text.toString(),
            placeOfBirthCityId = (selectedCity)?.code.orEmpty(),
            postalCode = binding.etPostalCode.text.toString(),
            supportingNumber = binding.etTeleCome.getTrimmedText(),
            transactionReason = ""
        )
        viewModel.setPersonFormRequest(request)
    }

    private fun setupBirthDatePicker() {
        binding.tvBirthDate.setOnDebouncedClickListener {
            showBirthDatePicker()
        }
    }

    /**
     * A new picker is built on every open and preselects the last date chosen, if any. On
     * selection the field shows day, month name and year, while signedData gets year-month-day
     * with month and day passed through padTwoDigits; for example, a chosen year 1370 gives a
     * stored string that starts with "1370-".
     */
    private fun showBirthDatePicker() {
        val dialog = PersianDatePickerDialog(activity)
            .setTitle(getString(R.string.activation_date))
            .setPositiveButtonText(getString(R.string.choose_button))
            .setDescription("")
            .setShowTodayButton(true)
            .setMinYear(-1)
            .setMaxYear(1300)
            .setAccentColor(
                ContextCompat.getColor(requireActivity(),
                    R.color.colorAccent))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    calendar = persianCalendar
                    binding.tvBirthDate.setText(
                        "${persianCalendar.day} " +
                                "${persianCalendar.monthName}  ${persianCalendar.year}"
                    )
                    viewModel.updateSignedData(
                        "${persianCalendar.year}-" +
                                "${persianCalendar.month.toString().padTwoDigits()}-" +
                                persianCalendar.day.toString().padTwoDigits()
                    )
                }

                override fun onDismiss() {}
            })
        calendar?.let { dialog.setDate(it) }
        dialog.show()
    }

    /**
     * Every field re-runs updateSubmitButton on change, so the button always reflects isFormValid
     * for the current text.
     */
    private fun setupTextWatchers() {
        binding.etNameAndFamily.setOnTextChangedListener { text ->
            updateSubmitButton()
        }
        binding.etBirthId.setOnTextChangedListener { text ->
            updateSubmitButton()
        }
        binding.etNationalCode.setOnTextChangedListener { text ->
            updateSubmitButton()
            validateNationalCode()
        }
        binding.etNationalCode.setOnFocusChangeListener { view, hasFocus ->
            onNationalCodeFocusChanged(view, hasFocus)
        }
        // validateMobileNumber's fold calls its first lambda with an error message; the error is
        // shown only for non-empty text, so clearing the field also clears the error. The error is
        // set before updateSubmitButton because isFormValid reads layoutFive.error.
        binding.etTeleCome.setOnTextChangedListener { text ->
            binding.etTeleCome.validateMobileNumber().fold({ errorMessage ->
                if (text.isNotEmpty()) {
                    binding.layoutFive.error = errorMessage
                } else {
                    binding.layoutFive.error = null
                }
                updateSubmitButton()
                true
            }, {
                binding.layoutFive.error = null
                updateSubmitButton()
                true
            })
        }
        binding.etTeleCome.setOnFocusChangeListener { view, hasFocus ->
            onTeleComeFocusChanged(view, hasFocus)
        }
        binding.etPlaceOfBirth.setOnTextChangedListener { text ->
            updateSubmitButton()
        }
        binding.etAddress.setOnTextChangedListener { text ->
            updateSubmitButton()
        }
        // Visibility is first set from length < 10 and then refined: 1–9 characters show the red
        // warning hint, while empty text or 10 or more characters hide it. For example, "12345"
        // shows the hint and "" hides it.
        binding.etPostalCode.setOnTextChangedListener { text ->
            updateSubmitButton()
            binding.tvOpenAccountAddressPostalCodeInfo.setShown(text.length < 10)
            if (text.isNotEmpty()) {
                if (text.length < 10) {
                    showPostalCodeHint()
                } else {
                    binding.tvOpenAccountAddressPostalCodeInfo.setShown(false)
                }
            } else {
                binding.tvOpenAccountAddressPostalCodeInfo.setShown(false)
            }
        }
        binding.tvBirthDate.setOnTextChangedListener { text ->
            updateSubmitButton()
        }

        // Same validation as the landline field, but through a plain TextWatcher acting in
        // afterTextChanged; layoutOne.error is set before updateSubmitButton since isFormValid
        // reads it.
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.etMobileNumber.validateMobileNumber().fold({ errorMessage ->
                    if (s.isNullOrEmpty()) {
                        binding.layoutOne.error = null
                    } else {
                        binding.layoutOne.error = errorMessage
                    }
                    updateSubmitButton()
                    true
                }, {
                    binding.layoutOne.error = null
                    updateSubmitButton()
                    true
                })
            }
        })
        binding.etMobileNumber.setOnFocusChangeListener { view, hasFocus ->
            onMobileFocusChanged(view, hasFocus)
        }

    }

    /**
     * Leaving the field with 1–9 characters sets nationInputError, and returning to it while
     * shorter than 10 clears that error. An error on a full 10-character code set by
     * validateNationalCode is kept on focus, because its length is not below 10.
     */
    private fun onNationalCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (binding.etNationalCode.text.toString().length > 0 && !hasFocus && binding.etNationalCode.text.toString().length < nationalCodeLength) {
            binding.layoutSeven.error = getString(R.string.nationInputError)
        } else if (hasFocus && binding.etNationalCode.text.toString().length < nationalCodeLength)
            binding.layoutSeven.error = null
    }

    /**
     * Leaving the landline field with 1–10 trimmed characters shows a length error, and refocusing
     * while under 11 clears it; an error for 11 or more characters stays in place.
     */
    private fun onTeleComeFocusChanged(view: View, hasFocus: Boolean) {
        if (binding.etTeleCome.getTrimmedText()
                .isNotEmpty() && !hasFocus && binding.etTeleCome.getTrimmedText().length < 11
        ) {
            binding.layoutFive.error = getString(R.string.conditional_landlinePhone_phone)
        } else if (hasFocus && binding.etTeleCome.getTrimmedText().length < 11)
            binding.layoutFive.error = null
    }

    /**
     * Same rule as the landline field, applied to the mobile number and layoutOne: leaving it with
     * 1–10 trimmed characters sets conditional_mobile_phone.
     */
    private fun onMobileFocusChanged(view: View, hasFocus: Boolean) {

        if (binding.etMobileNumber.getTrimmedText()
                .isNotEmpty() && !hasFocus && binding.etMobileNumber.getTrimmedText().length < 11
        ) {
            binding.layoutOne.error = getString(R.string.conditional_mobile_phone)
        } else if (hasFocus && binding.etMobileNumber.getTrimmedText().length < 11)
            binding.layoutOne.error = null
    }

    /**
     * With the default argument it sets nationCorrectError; passing false clears any error on
     * layoutSeven.
     */
    private fun showNationalCodeError(isError: Boolean = true) {
        if (isError) {
            binding.layoutSeven.error = getString(R.string.nationCorrectError)
        } else {
            binding.layoutSeven.error = null
        }
    }

    /**
     * Each call resets the text, the red color and the warning icon;
     * setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the icon sits on
     * the right. Hiding the hint elsewhere leaves these settings in place.
     */
    private fun showPostalCodeHint() {
        binding.tvOpenAccountAddressPostalCodeInfo.setShown(true)
        binding.tvOpenAccountAddressPostalCodeInfo.apply {
            text = getString(R.string.codePost_hint)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.red8))
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning),
                null
            )
        }
    }

    /**
     * Order matters: listeners are set before the prefill runs, and the activity event observer is
     * added last so later events repeat the same prefill path. The phone fields are aligned to the
     * text end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.uploadAppended), Gravity.RIGHT, R.color.toolbarColor)
        binding.etTeleCome.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etMobileNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etNameAndFamily.setFilterWithMaxLength()
        binding.etAddress.setFilterWithMaxLength()
        setupListeners()
        loadPersonDetails()
        observeActivityEvents()
    }

    /**
     * The right toolbar icon goes back through the activity after the base handling.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    override fun inflateBinding() = SatnaPlusTransferToPersonBinding.inflate(layoutInflater)


    /**
     * Dismisses the city picker together with the view so it cannot show with a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

}
