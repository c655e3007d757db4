/*
 * Collects a company owner's details for an electronic promissory note, then chooses from the
 * server's inquiry and draft flags whether to save the owner, update the draft or go on to
 * assessment. On view creation it asks the view model to load the note and registers observers.
 * Loaded details fill the inputs and lock them when a draft exists, and the create result routes
 * to assessment or home. Server errors open a warning or an error dialog. Two error flags fed by
 * the national code and phone validators, plus three required text fields, decide after each
 * change whether submit is enabled.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import app.ui.binding.FormScreenBinding2
import digital.neobank.databinding.DialogOptionalBinding
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.R

class NewEPNCompanyTypeFragment : BaseFragment<EpnPromissoryNoteViewModel, FormScreenBinding2>() {

    /**
     * Supplies the epnId that onViewCreated passes to fetchEpn.
     */
    val navArgs: NewEPNCompanyTypeFragmentArgs by navArgs()
    private val leftIconRes = 0
    /**
     * Created in onCreate, so it exists before onViewCreated calls setupMultiTextChange; touching
     * it earlier would throw.
     */
    private lateinit var multiTextChange: MultiTextChangeWatcher
    /**
     * Copied from each details response in handleCreateResponse; when true, applyEpnResponse makes
     * every input read-only and enables submit.
     */
    private var draftGenerated = false
    /**
     * Both error flags start true, so submit stays disabled until each validator reports a valid
     * value at least once.
     */
    private var telecomeError = true
    private var nationalCodeError = true
    /**
     * Remembered so that reopening the picker starts from the last chosen date instead of the
     * picker's default.
     */
    var selectedDate: PersianCalendar? = null
    /**
     * Both dialog fields are kept so each show method can return early while its dialog is already
     * on screen, instead of stacking copies.
     */
    private var errorDialog: AlertDialog? = null
    private var infoDialog: AlertDialog? = null

    override fun inflateBinding() = FormScreenBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiTextChange = MultiTextChangeWatcher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.company_owner),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        setupTextInputs()
        registerBackPressCallback {
            navigateBack()
        }
        // The load is requested before the observers below are registered; a LiveData still hands
        // its latest value to a newly active observer, so a quick result is not lost.
        fetchEpn(navArgs.epnId)
        setupRegisterDatePicker()
        // viewModel.clientType is read once here and captured by both handlers, so a later change
        // to it is not seen by them.
        observeClientType(viewModel.clientType)
        observeCreateEpn(viewModel.clientType)
        setupMultiTextChange()
        observeEpnDetails()
        setupTelecomeInput()
        setupNationalCodeInput()
        observeUpdateDraft()
        setupAddressWatcher()

    }

    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = R.drawable.ic_arrow_back

    override fun handleRightClick() {
        navigateBack()
    }

    override fun onStart() {
        super.onStart()
        // Observers from the activity and from this fragment are removed before observing again,
        // so repeated onStart calls do not stack failure handlers. Any failure is passed to
        // handleExceptions with goNext false and navigateBack as its callback.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) { failure: Failure ->
            handleExceptions(failure, goNext = false) {
                navigateBack()
            }
        }
    }

    private fun setupTextInputs() {
        binding.firstInput.setTextFilter()
        binding.fifthInput.setTextFilter()
    }

    private fun setupNationalCodeInput() {
        // With emptyValidation set, an empty national code also counts as an error. Each result
        // updates the flag and then recomputes the submit button.
        binding.secondInput.setNationalCodeValidation(
            binding.secondLayout,
            emptyValidation = true,
            output = { _, hasError ->
                nationalCodeError = hasError
                updateConfirmButton()
            }
        )
    }

    private fun setupTelecomeInput() {
        // Same pattern as the national code: the validator's verdict is stored in telecomeError
        // and the button is re-evaluated immediately.
        binding.fourthInput.setPhoneNumberValidation(
            binding.fourthLayout,
            output = { _, hasError ->
                telecomeError = hasError
                updateConfirmButton()
            }
        )
    }


    private fun fetchEpn(epnId: String) {
        viewModel.loadEpnDetails(epnId)
    }


    private fun observeEpnDetails() {
        // Any loaded result leads to the camera destination; the response content is not read
        // here.
        viewModel.epnResult.observe(viewLifecycleOwner) { handleEpnResult(it) }
    }

    private fun setupRegisterDatePicker() {
        val registerDateInput = binding.thirdInput
        registerDateInput.setOnDebouncedClickListener { showDatePicker(registerDateInput) }
    }

    /**
     * Enabled only when name, register date and address are non-empty after normalisation and
     * neither validator reports an error. For example, all three fields filled but an invalid
     * phone leaves telecomeError true, so the button stays disabled.
     */
    private fun updateConfirmButton() {
        binding.submitButton.setButtonEnabled(
            binding.firstInput.getNormalizedText().length > 0 &&
                    binding.thirdInput.getNormalizedText().length > 0 &&
                    !telecomeError &&
                    !nationalCodeError &&
                    binding.fifthInput.getNormalizedText().length > 0
        )
    }

    private fun handleEpnResult(response: GetEpnResponse?) {
        findNavController().navigateSafely(R.id.action_to_new_epn_camera)
    }

    /**
     * Builds a new non-cancelable dialog on each call, so only its buttons can close it. The
     * cancel button is hidden, which leaves confirm as the visible way out.
     */
    private fun showErrorDialog(message: String) {
        if (errorDialog?.isShowing == true) return

        val activity = requireActivity()
        val title = getString(R.string.label_error_title)
        val iconResId = R.drawable.group_652
        val confirmText = activity.getString(R.string.ok)
        val closeText = activity.getString(R.string.close)
        val textColorRes = R.color.colorJ

        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, textColorRes))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = closeText
        // The non-null assertion holds because errorDialog is assigned just below, before the
        // dialog is shown and any click can arrive.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    /**
     * Same construction as showErrorDialog, with its own dialog field, title and icon, used for
     * the server codes that handleUpdateError treats as warnings.
     */
    private fun showWarningDialog(message: String) {
        if (infoDialog?.isShowing == true) return

        val activity = requireActivity()
        val title = getString(R.string.warning_title)
        val subtitle = getString(R.string.client_id_not_exist)
        val iconResId = R.drawable.ic_warning
        val closeText = activity.getString(R.string.close)
        val textColorRes = R.color.colorJ

        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, textColorRes))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = subtitle
        dialogBinding.btnOptionalDialogCancel.text = closeText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { infoDialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { infoDialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        infoDialog = builder.create()
        infoDialog?.show()
    }

    /**
     * When the flow started from home, the back stack is popped to homeFragment and home is kept;
     * otherwise the whole activity is finished.
     */
    private fun navigateBack() {
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME) {
            findNavController().popBackStack(R.id.homeFragment, false)
            return
        }
        requireActivity().finish()
    }

    private fun setupMultiTextChange() {

        // Only the three plain text fields are watched here; the national code and phone fields
        // trigger updateConfirmButton through their validator callbacks.
        multiTextChange
            .add(binding.firstInput)
            .add(binding.thirdInput)
            .add(binding.fifthInput)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(editText: EditText, text: Editable) {
                    updateConfirmButton()
                }
            })
    }

    private fun setupAddressWatcher() {
        // Setup helper text logic for address field
        binding.fifthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // The helper text appears only while the address has content and is cleared again
                // when the field becomes empty.
                binding.fifthLayout.helperText =
                    if (text.isEmpty()) null else getString(R.string.address_helper)

            }
        })
    }

    private fun observeUpdateDraft() {
        // Clearing the value before observing stops an error left from an earlier request from
        // opening a dialog as soon as this observer attaches; a null value is then ignored by
        // handleUpdateError.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            handleUpdateError(it)

        }
    }

    private fun handleUpdateError(serverError: GeneralServerError?) {
        serverError?.let {
            // The phone number and address codes open the warning dialog; any other code, or a
            // null code, opens the error dialog. A missing message is shown as empty text.
            when (it.code) {
                UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
                UpdateDraftExceptionStatus.ADDRESS.errorCode,
                UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
                    -> {
                    showWarningDialog(message = it.message.orEmpty())
                }

                else -> showErrorDialog(message = it.message.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Right-to-left alignment of the national code and phone fields is applied again on every
        // resume.
        binding.secondInput.setRtlAlignment(true)
        binding.fourthInput.setRtlAlignment(true)

    }

    private fun observeCreateEpn(clientType: ClientType?) {
        viewModel.treasuryLiveData.observe(viewLifecycleOwner) { handleCreateEpnResponse(clientType, it) }
    }

    private fun observeClientType(clientType: ClientType?) {
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { handleCreateResponse(clientType, it) }
    }

    private fun saveEpnOwner(epnInquiry: Boolean, epnId: String) {
        val address = binding.fifthInput.getNormalizedText()
        // The picker writes the date as year/month/day; slashes become dashes for the request, the
        // reverse of the change applyEpnResponse makes on load.
        val organizationRegisterDate = binding.thirdInput.getNormalizedText().replace("/", "-")
        val identityNumber = binding.secondInput.getNormalizedText()
        val organizationSupportingNumber = binding.fourthInput.getNormalizedText()
        val organizationName = binding.firstInput.getNormalizedText()
        val request = EpnOwnerRequest(
            address,
            null,
            identityNumber,
            organizationName,
            organizationRegisterDate,
            organizationSupportingNumber,
            null
        )
        // epnInquiry is passed through unchanged: true from the inquiry branch of
        // handleDraftState, false from its last branch.
        viewModel.changeEpnOwner(epnId, request, epnInquiry)
    }

    private fun handleCreateResponse(
        clientType: ClientType?,
        response: GetEpnResponse,
    ) {
        // Stored before applyEpnResponse runs, because that method reads the field to decide
        // whether the inputs stay editable.
        draftGenerated = response.draftGenerated
        applyEpnResponse(clientType, response)
    }

    // Nothing happens while the inquiry flag is unknown
    private fun handleDraftState(response: GetEpnResponse, clientType: ClientType?) {
        val needInquiry = response.ownerClientTypeNeedInquiry ?: return
        // Four cases: inquiry needed with a draft goes to assessment, but only with a non-null
        // client type; inquiry needed without a draft saves the owner with inquiry true; no
        // inquiry with a draft updates the draft with true as its fifth argument; no inquiry and
        // no draft saves the owner with inquiry false. A null epnId is sent as an empty string.
        when {
            needInquiry && response.draftGenerated -> {
                clientType?.let {
                    navigateToAssessment(it)
                }
            }

            needInquiry && !response.draftGenerated -> {
                saveEpnOwner(true, response.epnId.orEmpty())
            }

            !needInquiry && response.draftGenerated -> {
                val request = EpnDraftRequest(null, null, null, null, true, null, null)
                viewModel.updateEpnDraft(response.epnId.orEmpty(), request)
            }

            else -> {
                saveEpnOwner(false, response.epnId.orEmpty())
            }
        }
    }

    private fun applyEpnResponse(clientType: ClientType?, response: GetEpnResponse) {
        // With no owner in the response the fields are left as they are, but the submit listener
        // below is still attached.
        response.owner?.let { owner ->
            binding.secondInput.setEditable(!draftGenerated)
            binding.firstInput.setEditable(!draftGenerated)
            binding.thirdInput.setEditable(!draftGenerated)
            binding.fifthInput.setEditable(!draftGenerated)
            binding.fourthInput.setEditable(!draftGenerated)
            binding.submitButton.setButtonEnabled(draftGenerated)
            binding.firstInput.setText(owner.organizationName.orEmpty())
            binding.secondInput.setText(owner.identityNumber.orEmpty())
            // The server's dashed date is shown with slashes, the form the picker also produces.
            binding.thirdInput.setText(
                owner.organizationRegisterDate?.replace(
                    "-", "/"
                ).orEmpty()
            )
            binding.fourthInput.setText(owner.organizationSupportingNumber)
            binding.fifthInput.setText(owner.address)
        }

        // Submit has no click handler until a details response arrives, and each new response
        // replaces it with one bound to that response.
        binding.submitButton.setOnDebouncedClickListener {
            handleDraftState(response, clientType)
        }
    }

    private fun showDatePicker(editText: TextInputEditText) {
        // The last selected date is preset before showing. On selection the text becomes
        // year/month/day, with month and day each passed through padTwoDigits.
        val dialog = PersianDatePickerDialog(activity)
            .setTitle(getString(R.string.birthdate_title))
            .setNegativeText(getString(R.string.close))
            .setDescription("")
            .setMinYear(-1)
            .setMaxYear(1300)
            .setAccentColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorJ
                )
            )
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    selectedDate = persianCalendar
                    val year = persianCalendar.year.toString()
                    val month = padTwoDigits(persianCalendar.month.toString())
                    val day = padTwoDigits(persianCalendar.day.toString())
                    editText.setText("$year/$month/$day")

                }

                override fun onDismiss() {}
            })

        selectedDate?.let { dialog.setDate(it) }
        dialog.show()
    }

    private fun handleCreateEpnResponse(
        clientType: ClientType?,
        result: Pair<Boolean, CreateEpnResponse>,
    ) {
        // The second value of the pair is not read; only the phone flag chooses the route.
        val (isPhoneVerified, epn) = result
        // Verified goes to assessment, but only when a client type was captured; unverified goes
        // home.
        if (isPhoneVerified) {
            clientType?.let {
                navigateToAssessment(it)
            }
        } else {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        findNavController().navigateSafely(R.id.homeFragment)
    }

    private fun navigateToAssessment(clientType: ClientType) {
        // Opens the assessment screen in the owner role, with the client type captured when the
        // observers were registered.
        val action =
            NewEPNCompanyTypeFragmentDirections.actionToNewEPNAssessment(
                RoleType.OWNER,
                clientType
            )
        findNavController().navigateSafely(action)
    }

}
