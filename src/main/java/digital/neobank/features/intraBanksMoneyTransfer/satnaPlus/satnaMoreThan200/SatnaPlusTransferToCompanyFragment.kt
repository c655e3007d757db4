/*
 * Collects a company's details for a Satna-plus transfer, fills them from a stored record, checks
 * them, and hands them to the view model before moving on to the transfer reason step. When
 * satnaPlusId has a value, the record is fetched and its organizationForm is copied into the
 * fields. Each text and focus listener sets or clears a field error and then calls
 * updateSubmitButton, which enables the button from isFormValid. The register place field opens a
 * city list dialog, and the date field opens a Persian date picker. On submit, submitForm builds
 * an UploadSatnaPlusOrganizationFormRequest and stores it in the view model, then navigation
 * starts.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import digital.neobank.R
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setButtonEnabled as enableButton
import digital.neobank.core.extentions.setEnabledSelected as enableView
import digital.neobank.core.extentions.setFilterWithMaxLength as filterAlphanumeric
import digital.neobank.core.extentions.toEnglishDigits as normalizeText
import digital.neobank.core.extentions.getNormalizedText as getTrimmedText
import digital.neobank.core.extentions.getTrimmedETLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setVisible as showIf
import digital.neobank.core.extentions.padTwoDigits as twoDigits
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.bindButtonClick
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.setFormattedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.intraBanksMoneyTransfer.FormType
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusOrganizationFormRequest
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.CityDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import app.ui.binding.InputScreenBinding as EnvironmentDialogBinding
import digital.neobank.databinding.SatnaPlusTransferToCompanyBinding
import calendar.DatePickerListener
import calendar.PersianCalendar

/**
 * Holds the form state shared by the dialog, the date picker and submitForm: the open city dialog,
 * the last delivered city list, the chosen city and the last picked date.
 */
class SatnaPlusTransferToCompanyFragment :
    BaseFragment<IntraBankTransferViewModel, SatnaPlusTransferToCompanyBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back_arrow
    /**
     * The open city dialog. showCityDialog dismisses it before building a new one, and the
     * dialog's own buttons close it through this field with dialog!!.
     */
    var dialog: AlertDialog? = null

    /**
     * Replaced by every list that reaches showCityDialog, so a chosen title is always matched
     * against the list the dialog showed.
     */
    private var cities: ArrayList<CityDto> = ArrayList()
    /**
     * Set either from the stored record, built from registerPlaceCityId alone, or from a pick in
     * the city dialog. submitForm sends its code, and sends "" when it is null.
     */
    var selectedCity: CityDto? = null

    override fun inflateBinding(): SatnaPlusTransferToCompanyBinding {
        return SatnaPlusTransferToCompanyBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.company_transfer_title), Gravity.RIGHT, R.color.primary_color)
        binding.etMobileNumber.setTextAlignment(3)
        binding.etTeleCome.setTextAlignment(3)
        binding.etcompanyName.filterAlphanumeric()
        binding.etAddress.filterAlphanumeric()
        // Listeners are attached before the record is loaded, so the values that bindSatnaDetails
        // writes pass through the same checks as typed input.
        setupListeners()
        loadSatnaDetails()

        // Any event from the hosting activity's liveEvent reloads the record through
        // onRetryClicked.
        observeLoading()
    }

    private fun setupListeners() {
        binding.etRegisteredPlace.setOnDebouncedClickListener {
            ensureCitiesLoaded()
        }
        setupRegisterDateField()
        setupTextWatchers()
        binding.btnSubmitInfo.setOnDebouncedClickListener {
            confirmAddress()
        }
        binding.etPostalCode.setOnFocusChangeListener { view, hasFocus ->
            validatePostalCodeFocus(view, hasFocus)
        }
    }

    /**
     * Does nothing when satnaPlusId holds no value. Otherwise it requests the record and binds
     * each response the view model delivers.
     */
    private fun loadSatnaDetails() {
        val status = viewModel.satnaPlusId.value
        if (status != null) {
            viewModel.fetchSatnaPlusRecord(status)
            viewModel.satnaPlusDetailsById
                .observe(viewLifecycleOwner) { response ->
                    bindSatnaDetails(response)
                }
        }
    }

    /**
     * With a null organizationForm the fields are left unchanged, but the submit button is still
     * re-evaluated.
     */
    private fun bindSatnaDetails(response: GetSatnaPlusDetailsResponseDto) {
        response.organizationForm?.let { form ->
            binding.etcompanyName.setText(form.organizationName)
            binding.etAddress.setText(form.address)
            binding.etPostalCode.setText(form.postalCode)
            binding.etNationalCode.setText(form.nationalIdentity)
            binding.etRegisterId.setText(form.registrationNumber)
            binding.etTeleCome.setText(form.supportingNumber)
            binding.etRegisteredPlace.setText(form.registerPlace)
            binding.etMobileNumber.setText(form.phoneNumber)
            binding.tvRegisteredDate.setText(form.registerDate)
            // Keeps the stored city id, so submitForm can send it even if the city dialog is never
            // opened.
            selectedCity = CityDto(form.registerPlaceCityId ?: "")
            // Hands the stored date to updateSignedData, which the date picker also calls. The
            // field itself shows the stored string as it is, not the picker's day, month name and
            // year text.
            form.registerDate?.let {
                viewModel.updateSignedData(it)
            }
        }
        updateSubmitButton()
    }

    /**
     * The flag is ignored, so every liveEvent value causes a full reload.
     */
    private fun onRetryClicked(isReceiptFilePath: Boolean?) {
        loadSatnaDetails()
    }

    private fun setupRegisterDateField() {
        binding.tvRegisteredDate.setOnDebouncedClickListener {
            openRegisterDatePicker()
        }
    }

    private fun setupTextWatchers() {
        binding.etcompanyName.onTextChange(::onCompanyNameTextChanged)
        binding.tvRegisteredDate.onTextChange(::onRegisterDateTextChanged)
        binding.etRegisteredPlace.onTextChange(::onRegisterPlaceTextChanged)
        binding.etRegisterId.onTextChange(::onRegisterIdTextChanged)
        binding.etNationalCode.onTextChange(::validateNationalCodeText)
        binding.etNationalCode.setOnFocusChangeListener { view, hasFocus ->
            validateNationalCodeFocus(view, hasFocus)
        }
        // Errors for the mobile field go on nameLayout. updateSubmitButton runs after the error is
        // set in both branches, because isFormValid needs nameLayout.error to be empty.
        binding.etMobileNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    // A Left result carries a message. That message is shown only while the field
                    // has text, so clearing the field also clears the error.
                    binding.etMobileNumber.validateMobileNumber().fold(
                            fnL = { message ->
                                if (s?.isNotEmpty() == true) {
                                    binding.nameLayout.error = message
                                } else {
                                    binding.nameLayout.error = null
                                }
                                updateSubmitButton()
                                true
                            },
                            fnR = {
                                binding.nameLayout.error = null
                                updateSubmitButton()
                                true
                            }
                        )

                }
            }
        )


        binding.etMobileNumber.setOnFocusChangeListener { view, hasFocus ->
            validateMobileFocus(view, hasFocus)
        }

        binding.etTeleCome.onTextChange {
            validateMobileText(it)
        }

        binding.etTeleCome.setOnFocusChangeListener { view, hasFocus ->
            validateTelephoneFocus(view, hasFocus)
        }


        binding.etAddress.onTextChange(::refreshOnAddressChanged)
        binding.etPostalCode.onTextChange(::validatePostalCodeText)
    }

    /**
     * Only handles leaving a short non-empty field or entering the field. For example, "0912" on
     * blur shows mobile_invalid_error, and focusing back on it clears the error. An empty field on
     * blur, or 11 or more characters, leaves the error as it was.
     */
    private fun validateMobileFocus(view: View?, hasFocus: Boolean) {
        if (binding.etMobileNumber.getTrimmedText().length > 0 && !hasFocus && binding.etMobileNumber.getTrimmedText().length < 11) {
            binding.nameLayout.error = getString(R.string.mobile_invalid_error)
        } else if (hasFocus) {
            if (binding.etMobileNumber.getTrimmedText().length < 11) {
                binding.nameLayout.error = null
            }
        }
    }

    private fun onCompanyNameTextChanged(s: String) {
        updateSubmitButton()
    }

    /**
     * The city list is requested only while the live data holds no value. Afterwards, the new
     * observer receives the cached list at once, and the dialog opens without a new request.
     */
    private fun ensureCitiesLoaded() {
        if (viewModel.getPinSubmitStatusLive().value == null) {
            viewModel.loadSatnaPlusRecords()
        }
        // Earlier observers are removed before a new one is added on a tap of the register place
        // field, so only one observer opens the dialog when the city list is delivered or
        // re-emitted.
        viewModel.getPinSubmitStatusLive().removeObservers(viewLifecycleOwner)
        viewModel.getPinSubmitStatusLive().observe(viewLifecycleOwner) { cityList ->
            showCityDialog(cityList)
        }
    }

    /**
     * Builds a full-screen searchable radio list of city titles. The chosen title is written into
     * etRegisteredPlace and mapped back to a CityDto.
     */
    private fun showCityDialog(cityList: ArrayList<CityDto>) {
        // Closes any dialog left from an earlier emission before replacing the field with a new
        // one.
        dialog?.dismiss()
        cities = cityList
        val context = requireActivity()
        val title = getString(R.string.register_place_hint)
        val currentValue = binding.etRegisteredPlace.text.toString()
        val items = cities.map { it.title }
        var selectedItem: String? = null

        val radioList = arrayListOf<KeepStateRadio>().apply {
            items.forEachIndexed { index, title ->
                addRadioOption(index, title, this)
            }
        }

        // The adapter gets the field's current text, so the city already entered starts out
        // marked.
        val adapter = KeepStateRadioAdapter("$currentValue")
        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog)
        val dialogBinding = EnvironmentDialogBinding.inflate(
            LayoutInflater.from(context)
        )

        builder.setView(dialogBinding.root)
        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.apply {
            this.adapter = adapter
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }
        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.filterAlphanumeric()
        dialogBinding.toolbarSubtitle.context.setFormattedText(
            R.string.ic_guid_lockup, "", "", dialogBinding.toolbarSubtitle
        )
        dialogBinding.toolbarTitle.text = dialogBinding.toolbarTitle.context.getString(R.string.satna_ir_code_layout_dec)

        adapter.updateData(radioList, "$currentValue")
        // Dragging the list hides the keyboard that the search box may have opened.
        dialogBinding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard(dialogBinding.rvMessages)
            }
        })

        bindButtonClick(dialogBinding, dialogBinding.sendButton)
        // Text typed into the search box is handed to RadioSearchCallback, together with the same
        // radio list and adapter shown above.
        dialogBinding.etMessage.onTextChange(
            RadioSearchCallback(
                dialogBinding,
                radioList,
                adapter,
                "$currentValue",
                true
            )
        )
        // Preselects only an exact title match. Otherwise selectedItem stays null, and the confirm
        // button does nothing until a row is picked.
        if (currentValue.isNotEmpty()) {
            selectedItem = items.firstOrNull { it == currentValue }
        }
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selectedItem = data
                dialogBinding.toolbarSubtitle.enableView(true)
                hideKeyboard(dialogBinding.rvMessages)
            }
        })

        // The confirm button starts enabled only when the field already has a city. On click, the
        // first city whose title equals the pick becomes selectedCity, so with duplicate titles
        // the earliest one wins.
        with(dialogBinding.toolbarSubtitle) {
            enableView(currentValue.isNotEmpty())
            setOnDebouncedClickListener {
                selectedItem?.let {
                    selectedCity = cities.firstOrNull {city -> city.title == selectedItem }
                    // Writing the title into the field fires its text listener, which re-evaluates
                    // the submit button.
                    binding.etRegisteredPlace.setText(selectedItem)
                    dialog!!.dismiss()
                }
            }
        }

        // Closes the dialog without changing the field or selectedCity.
        with(dialogBinding.toolbarTitle) {
            setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
        }

        with(dialogBinding.toolbarTitle) {
            setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
        }

        val dlg = builder.create()
        dlg.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The dialog field takes the value returned by createDialog. The click handlers above only
        // read it when clicked, so by then it is set.
        dialog = dlg.createDialog(1, builder, "")

        // An empty city list builds the dialog but never shows it.
        if (cities.isNotEmpty()) {
            dialog?.show()
        }
    }

    private fun onRegisterDateTextChanged(s: String) {
        updateSubmitButton()
    }

    private fun onRegisterPlaceTextChanged(s: String) {
        updateSubmitButton()
    }

    private fun onRegisterIdTextChanged(s: String) {
        updateSubmitButton()
    }

    /**
     * Only an empty field clears the national code error. Non-empty text keeps whatever error the
     * focus check set.
     */
    private fun validateNationalCodeText(s: String) {
        if (s.isEmpty()) {
            binding.confirmPasswordLayout.error = null
        }
        updateSubmitButton()
    }

    /**
     * Same rule as the mobile focus check, using an 11-character limit. For example, 8 characters
     * on blur show ic_th_national_code_error. isFormValid only needs this field to be non-empty,
     * though.
     */
    private fun validateNationalCodeFocus(view: View?, hasFocus: Boolean) {
        if (binding.etNationalCode.getTrimmedETLength() > 0 && !hasFocus && binding.etNationalCode.getTrimmedETLength() < 11) {
            binding.confirmPasswordLayout.error = getString(R.string.ic_th_national_code_error)
        } else if (hasFocus) {
            if (binding.etNationalCode.getTrimmedETLength() < 11) {
                binding.confirmPasswordLayout.error = null
            }
        }
    }

    private fun setNationalCodeError(hasError: Boolean = true) {
        if (hasError) {
            binding.confirmPasswordLayout.error = getString(R.string.national_code_error)
        } else {
            binding.confirmPasswordLayout.error = null
        }
    }

    /**
     * Same blur and focus rule as the mobile field, applied to the support number, with errors on
     * passwordLayout.
     */
    private fun validateTelephoneFocus(view: View?, hasFocus: Boolean) {
        if (binding.etTeleCome.getTrimmedText().length > 0 && !hasFocus && binding.etTeleCome.getTrimmedText().length < 11) {
            binding.passwordLayout.error = getString(R.string.support_number_error)
        } else if (hasFocus) {
            if (binding.etTeleCome.getTrimmedText().length < 11) {
                binding.passwordLayout.error = null
            }
        }
    }

    /**
     * Checks the support number with the same validateMobileNumber logic as the mobile field. Its
     * error goes on passwordLayout, and the button is refreshed after the error is set.
     */
    private fun validateMobileText(s: String) {
        binding.etTeleCome.validateMobileNumber().fold(
                fnL = { message ->
                    if (s.isNotEmpty()) {
                        binding.passwordLayout.error = message
                    } else {
                        binding.passwordLayout.error = null
                    }
                    updateSubmitButton()
                    true
                },
                fnR = {
                    binding.passwordLayout.error = null
                    updateSubmitButton()
                    true
                }
            )
    }

    private fun refreshOnAddressChanged(s: String) {
        updateSubmitButton()
    }

    private fun validatePostalCodeFocus(view: View?, hasFocus: Boolean) {
        // On focus loss, a length under 10 shows the invalid postal code note. Here an empty field
        // counts as short, unlike in validatePostalCodeText, where an empty field hides the note.
        if (binding.etPostalCode.text != null && !hasFocus) {
            if (binding.etPostalCode.text.toString().length < 10)
                showPostalCodeInfo()
            else {
                binding.tvOpenAccountAddressPostalCodeInfo.showIf(false)
            }
        } else {
            binding.tvOpenAccountAddressPostalCodeInfo.setVisible(false)
        }
    }

    /**
     * The button is refreshed first, and it does not depend on the info view. For example, "12345"
     * shows the invalid note, while "" and a 10-character code hide it.
     */
    private fun validatePostalCodeText(text: String) {
        updateSubmitButton()
        binding.tvOpenAccountAddressPostalCodeInfo.showIf(text.length < 10)
        if (text.isNotEmpty()) {

            if (text.length < 10) {
                showPostalCodeInfo()

            } else {
                binding.tvOpenAccountAddressPostalCodeInfo.showIf(false)

            }
        } else {
            binding.tvOpenAccountAddressPostalCodeInfo.showIf(false)

        }
    }

    /**
     * Builds the register date picker. If a date was picked before, the picker reopens on it.
     */
    private fun openRegisterDatePicker() {
        val p = PersianDatePickerDialog(activity)
            .setPositiveButtonText(getString(R.string.perdate))
            .setNegativeText(getString(R.string.date_picker_cancel))
            .setDescription("")
            .setShowTodayButton(true)
            .setMaxYear(-1)
            .setMinYear(1300)
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.date_picker_action))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Kept so the next opening of the picker starts on this date.
                    selectedCalendar = persianCalendar
                    binding.tvRegisteredDate.setText(
                        "${persianCalendar.day} ${persianCalendar.monthName}  ${persianCalendar.year}"
                    )
                    // Sends the date as year-month-day, with month and day each passed through
                    // twoDigits. The field shows the day, month name and year as text instead.
                    viewModel.updateSignedData(
                        "${persianCalendar.year}-${
                            twoDigits(
                                persianCalendar.month.toString()
                            )
                        }-" +
                                twoDigits(persianCalendar.day.toString())
                    )
                }

                override fun onDismiss() {
                }
            })
        // selectedCalendar is set only by the picker, so a date loaded from the record does not
        // preset the picker.
        if (selectedCalendar != null) {
            p.setDate(selectedCalendar!!)
        }
        p.show()
    }

    private fun updateSubmitButton() {
        binding.btnSubmitInfo.enableButton(isFormValid())
    }

    /**
     * Company name needs at least 2 trimmed characters. Mobile and support numbers need at least
     * 11 characters and empty layout errors. Date, place, register id, national code and address
     * only need to be non-empty. The postal code check uses the raw, untrimmed length, which must
     * be 10 or more. For example, a mobile number of "0912345678", which has 10 characters, keeps
     * the button disabled.
     */
    private fun isFormValid(): Boolean {
        return binding.etcompanyName.getTrimmedETLength() > 0 && binding.etcompanyName.getTrimmedETLength() > 1&&
                binding.tvRegisteredDate.getTrimmedETLength() > 0 &&
                binding.etRegisteredPlace.getTrimmedETLength() > 0 &&
                binding.etRegisterId.getTrimmedETLength() > 0 &&
                binding.etNationalCode.getTrimmedETLength() > 0 &&
                (binding.etMobileNumber.getTrimmedText().length > 0) &&
                (binding.etTeleCome.getTrimmedText().length > 0) &&
                binding.etMobileNumber.getTrimmedText().length >= 11 &&
                binding.nameLayout.error.isNullOrEmpty() &&
                (binding.etTeleCome.getTrimmedText().length >= 11) &&
                binding.passwordLayout.error.isNullOrEmpty() &&
                binding.etAddress.getTrimmedETLength() > 0 &&
                (binding.etPostalCode.getTrimmedETLength() > 0) &&
                (binding.etPostalCode.length() >= 10)
    }

    /**
     * Sets the text, error color and end drawable on every call, so the note shows correctly even
     * after being hidden.
     */
    private fun showPostalCodeInfo() {
        binding.tvOpenAccountAddressPostalCodeInfo.showIf(true)
        binding.tvOpenAccountAddressPostalCodeInfo.text = getString(R.string.invalid_postal_code)
        binding.tvOpenAccountAddressPostalCodeInfo.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.error_color_new
            )
        )
        binding.tvOpenAccountAddressPostalCodeInfo.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_postal_code_error
            ), null
        )
    }

    // Both outcomes of the address check continue to the transfer reason step.
    private fun confirmAddress() {
        if (!binding.etAddress.text.toString().normalizeText()
                .contains(getString(R.string.king_of_king_persian), false)
        ) {
            navigateToReason()
        } else {
            navigateToReason()
        }
    }

    /**
     * submitForm runs first, so the request is already in the view model when the reason screen
     * opens with FormType.COMPANY_FORM.
     */
    private fun navigateToReason() {
        submitForm()
        val dir =
            SatnaPlusTransferToCompanyFragmentDirections.actionToSatnaPlusTransferReason(FormType.COMPANY_FORM)
        findNavController().navigateSafely(dir)
    }

    /**
     * The last date chosen in the picker. It is null until a date is picked.
     */
    var selectedCalendar: PersianCalendar? = null

    /**
     * The right toolbar icon, a back arrow, acts as the system back press.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun observeLoading() {
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                onRetryClicked(it)
            }
    }

    /**
     * Phone and support numbers go through getTrimmedText, while the other fields are sent as raw
     * text. registerDate comes from viewModel.signedData instead of the date field's text.
     * transactionReason is left empty, and registerPlaceCityId is "" when no city is known.
     */
    private fun submitForm() {
        val request = UploadSatnaPlusOrganizationFormRequest(
            address = binding.etAddress.text.toString(),
            nationalIdentity = binding.etNationalCode.text.toString(),
            organizationName = binding.etcompanyName.text.toString(),
            phoneNumber = binding.etMobileNumber.getTrimmedText(),
            postalCode = binding.etPostalCode.text.toString(),
            registerDate = viewModel.signedData,
            registerPlace = binding.etRegisteredPlace.text.toString(),
            registerPlaceCityId = selectedCity?.code?:"",
            registrationNumber = binding.etRegisterId.text.toString(),
            supportingNumber = binding.etTeleCome.getTrimmedText(),
            transactionReason = "",
        )

        viewModel.setOrganizationFormRequest(request)
    }
}
