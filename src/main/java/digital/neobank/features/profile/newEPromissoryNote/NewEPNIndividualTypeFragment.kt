/*
 * Shows a four-field form (identity number, cellphone, birth date, address) for the owner of the
 * EPN given by the `epnId` navigation argument. It loads that EPN's details, fills the form from
 * them and locks the fields when a draft already exists. When the action button is pressed, it
 * either sends the form as the owner, updates the draft or opens assessment. The ViewModel's
 * `detailsLiveData`, `treasuryLiveData`, `epnResult` and `serverError` decide what is shown next,
 * and server errors open one of two dialogs. Validator callbacks set `phoneFlag` and
 * `nationalCodeFlag`, and `updateConfirmButton` combines them with the lengths of the birth-date
 * and address texts.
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
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.EditFormBinding
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.R
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.formatDatePart
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEditable
import digital.neobank.core.extentions.setNationalCodeValidation
import digital.neobank.core.extentions.setPhoneNumberValidation
import digital.neobank.core.extentions.setRtlAlignment
import digital.neobank.core.extentions.setTextFilter
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class NewEPNIndividualTypeFragment : BaseFragment<EpnPromissoryNoteViewModel, EditFormBinding>() {

  /**
   * Supplies the `epnId` used both for the first load and for the retry in the server error
   * dialog.
   */
  val args: NewEPNIndividualTypeFragmentArgs by navArgs()

  /**
   * Holds the last date picked, so reopening the picker starts from that date instead of the
   * picker's default.
   */
  var persianCalendar: PersianCalendar? = null
  /**
   * Built in `onCreate` because `setupMultiTextWatchers` in `onViewCreated` uses it, and a
   * lateinit field read before it is assigned throws.
   */
  private lateinit var multiTextChange: MultiTextChangeWatcher

  // True while the field fails validation
  private var phoneFlag = true
  /**
   * Starts as true like `phoneFlag`, so the validity check in `updateConfirmButton` fails until
   * the validator reports a valid code.
   */
  private var nationalCodeFlag = true

  /**
   * Both dialog references are kept so each show method can return early instead of stacking a
   * second copy while one is still showing.
   */
  private var errorDialog: AlertDialog? = null
  private var confirmDialog: AlertDialog? = null

  override fun getLeftIconRes(): Int = 0

  override fun getRightIconRes(): Int = R.drawable.ic_close_white

  override fun inflateBinding(): EditFormBinding =
    EditFormBinding.inflate(layoutInflater)

  override fun onStart() {
    super.onStart()
    // Observers left under the activity or this fragment are removed first, so repeated `onStart`
    // calls do not attach duplicate handlers for the same failure.
    viewModel.failureMessage.removeObservers(requireActivity())
    viewModel.failureMessage.removeObservers(this)
    viewModel.failureMessage.observe(this) {
      handleExceptions(it!!, false) { navigateBack() }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    multiTextChange = MultiTextChangeWatcher()
  }

  override fun onResume() {
    super.onResume()
    // Reapplied on every resume for the identity and phone inputs only.
    binding.inputOne.setRtlAlignment(true)
    binding.inputTwo.setRtlAlignment(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setToolbar(getString(R.string.reg_type_epn), Gravity.RIGHT, R.color.text_primary)
    binding.inputLayoutOne.hint = getString(R.string.label_identity_number)
    binding.inputLayoutTwo.hint = getString(R.string.label_cellphone)
    binding.inputLayoutThree.hint = getString(R.string.birthday_date)
    binding.inputLayoutFour.hint = getString(R.string.epnAddressHint)
    setAddressLimit()

    // The back press and the toolbar close button both end in `navigateBack`, so the two exits
    // behave the same.
    registerBackPressCallback { navigateBack() }

    // Load EPN details from server
    loadEpn(args.epnId)

    onDetailsLiveData(viewModel.clientType)
    setupMultiTextWatchers()
    setupBirthDatePicker()
    // `clientType` is read once here and captured by the observer, so a later change to
    // `viewModel.clientType` is not seen by these handlers.
    onCreateLiveData(viewModel.clientType)
    observeEpnResult()
    setupPhoneValidation()
    setupNationalCodeValidation()
    observeServerError()
    setupBeneficiaryAddressWatcher()
  }

  override fun handleRightClick() {
    navigateBack()
  }

  // ── Observers ──────────────────────────────────────────────────────────────

  private fun observeEpnResult() {
    // Any emitted value navigates to the preview, and the value itself is ignored.
    viewModel.epnResult.observe(viewLifecycleOwner) {
      findNavController().navigateSafely(R.id.EPNPreviewFragment)
    }
  }

  // ── Setup ──────────────────────────────────────────────────────────────────

  private fun setupBeneficiaryAddressWatcher() {
    binding.inputFour.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        // The helper text appears only while the address has at least one character.
        binding.inputLayoutFour.helperText = if (s.toString().isEmpty()) null else getString(R.string.beneficiary_address_helper)
      }
    })
  }

  private fun setAddressLimit() {
    binding.inputFour.setTextFilter()
  }

  private fun loadEpn(epnId: String) {
    viewModel.loadEpnDetails(epnId)
  }

  private fun navigateBack() {
    // With a HOME start destination, the back stack is popped to `homeFragment`, which is kept
    // because the inclusive flag is false. Any other start destination finishes the whole
    // activity.
    if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME) {
      findNavController().popBackStack(R.id.homeFragment, false)
    } else {
      requireActivity().finish()
    }
  }

  private fun observeServerError() {
    // The error is cleared before observing, because LiveData replays its current value to a new
    // observer and a stale error would otherwise reopen a dialog.
    viewModel.serverError.value = null
    viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
      it?.let { serverError ->
        when (serverError.code) {
          // Phone-number and address rejections share the "incomplete information" dialog. A null
          // message becomes an empty text.
          UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
          UpdateDraftExceptionStatus.ADDRESS.errorCode -> {
            showAddressError(serverError.message ?: "")
          }
          else -> {
            showServerError(serverError.message ?: "")
          }
        }
      }
    }
  }

  // Offers to reload the EPN after any other server error
  private fun showServerError(error: String) {
    // Returns early if a retry dialog is already on screen.
    confirmDialog?.let { if (it.isShowing) return }
    val activity = requireActivity()
    val title = getString(R.string.error)
    val iconRes = R.drawable.ic_error
    val confirmText = activity.getString(R.string.try_again)
    val cancelText = activity.getString(R.string.cancel)
    val colorRes = R.color.primary
    val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
    builder.setView(dialogBinding.root)
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
    if (iconRes != 0) {
      dialogBinding.imgOptionalDialog.setImageResource(iconRes)
      dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
    }
    // Only the confirm button is visible, and `setCancelable(false)` blocks back and outside taps,
    // so this dialog closes only through confirm.
    dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
      // Retrying calls `loadEpn` with the same `epnId` before dismissing.
      loadEpn(args.epnId)
      confirmDialog!!.dismiss()
    }
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
      confirmDialog!!.dismiss()
    }
    dialogBinding.txtOptionalDialogMessage.text = error
    builder.setCancelable(false)
    confirmDialog = builder.create()
    confirmDialog?.show()
  }

  // Shown when the server rejects the phone number or the address
  private fun showAddressError(error: String) {
    // Same early return as the retry dialog, checked against `errorDialog`.
    errorDialog?.let { if (it.isShowing) return }
    val activity = requireActivity()
    val title = getString(R.string.information_is_incomplete)
    val confirmText = getString(R.string.check_return)
    val iconRes = R.drawable.ic_caution
    val cancelText = activity.getString(R.string.cancel)
    val colorRes = R.color.primary
    val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
    builder.setView(dialogBinding.root)
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
    if (iconRes != 0) {
      dialogBinding.imgOptionalDialog.setImageResource(iconRes)
      dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
    }
    dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    // Confirm only dismisses the dialog, leaving the user to correct the rejected field and press
    // the action button again.
    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
      errorDialog!!.dismiss()
    }
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
      errorDialog!!.dismiss()
    }
    dialogBinding.txtOptionalDialogMessage.text = error
    builder.setCancelable(false)
    errorDialog = builder.create()
    errorDialog?.show()
  }

  // Tracks national code validity for the confirm button
  private fun setupNationalCodeValidation() {
    binding.inputOne.setNationalCodeValidation(binding.inputLayoutOne) { _, flag ->
      nationalCodeFlag = flag
      updateConfirmButton()
    }
  }

  // Tracks phone number validity for the confirm button
  private fun setupPhoneValidation() {
    binding.inputTwo.setPhoneNumberValidation(binding.inputLayoutTwo) { _, flag ->
      phoneFlag = flag
      updateConfirmButton()
    }
  }

  private fun updateConfirmButton() {
    // The button is enabled only when all four checks hold. For example, a valid phone
    // (`phoneFlag` false) with an invalid national code (`nationalCodeFlag` true) keeps it
    // disabled, whatever the birth date and address hold.
    val birthDateOk = binding.inputThree.getNormalizedText().length > 0
    val phoneOk = !phoneFlag
    val nationalCodeOk = !nationalCodeFlag
    val addressOk = binding.inputFour.getNormalizedText().length > 0
    binding.actionButton.setButtonEnabled(birthDateOk && phoneOk && nationalCodeOk && addressOk)
  }

  private fun setupBirthDatePicker() {
    val birthDate = binding.inputThree
    birthDate.setOnDebouncedClickListener {
      // A new picker is built on each click. The date chosen is stored in `persianCalendar` and
      // written as year/month/day, with month and day passed through `formatDatePart`.
      PersianDatePickerDialog(activity)
        .setTitle(getString(R.string.birthday_date))
        .setNegativeText(getString(R.string.cancel))
        .setPositiveButtonText("")
        .setAllowPastDates(true)
        .setMinYear(-1)
        .setMaxYear(1300)
        .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.primary))
        .setListener(object : DatePickerListener {
          override fun onDateSelected(persianCalendar: PersianCalendar) {
            this@NewEPNIndividualTypeFragment.persianCalendar = persianCalendar
            birthDate.setText(
              "${persianCalendar.year}/" +
                persianCalendar.month.toString().formatDatePart() + "/" +
                persianCalendar.day.toString().formatDatePart()
            )
          }

          override fun onDismiss() {}
        })
        .apply {
          // Preselects the previously chosen date, if any, before showing the picker.
          persianCalendar?.let { setDate(it) }
          show()
        }
    }
  }

  private fun setupMultiTextWatchers() {
    // The birth date and address have no validator callback, so their text changes are what
    // refresh the button state.
    multiTextChange.add(binding.inputThree).add(binding.inputFour).setHandler(object : TextChangeHandler {
      override fun onTextChanged(editText: EditText, editable: Editable) {
        updateConfirmButton()
      }
    })
  }

  // Observe the create EPN owner flow
  private fun onCreateLiveData(clientType: ClientType?) {
    viewModel.treasuryLiveData.observe(viewLifecycleOwner) {
      // When the first value of the pair is true, assessment opens, but only if a client type was
      // captured. When it is false, the success screen opens.
      if (it.first) {
        clientType?.let { type -> navigateToAssessment(type) }
      } else {
        navigateToSuccess()
      }
    }
  }

  private fun navigateToSuccess() {
    findNavController().navigateSafely(R.id.action_ePNRegisterFragment_to_successFragment)
  }

  private fun navigateToAssessment(clientType: ClientType) {
    // Assessment is always opened in the OWNER role from this screen.
    findNavController().navigateSafely(
      NewEPNIndividualTypeDirections.actionToAssessment(RoleType.OWNER, clientType)
    )
  }

  // Observe EPN details flow
  private fun onDetailsLiveData(clientType: ClientType?) {
    viewModel.detailsLiveData.observe(viewLifecycleOwner) {
      handleDetailsDataState(it, clientType)
    }
  }

  // Fills the form from the loaded EPN owner and wires the confirm button
  private fun handleDetailsDataState(response: GetEpnResponse?, clientType: ClientType?) {
    // A null response is ignored. When a draft exists, every field is locked and the button is
    // enabled. Otherwise the fields stay editable and the button starts disabled until
    // `updateConfirmButton` runs.
    if (response != null) {
      val draftGenerated = response.draftGenerated
      val data = response.owner
      if (data != null) {
        binding.inputOne.setEditable(!draftGenerated)
        binding.inputThree.setEditable(!draftGenerated)
        binding.inputTwo.setEditable(!draftGenerated)
        binding.inputLayoutThree.setEditable(!draftGenerated)
        binding.inputFour.setEditable(!draftGenerated)
        binding.actionButton.setButtonEnabled(draftGenerated)
        binding.inputOne.setText(data.identityNumber.orEmpty())
        // The server's dashes become slashes for display, the reverse of `sendOwnerRequest`. For
        // example, "1370-05-09" is shown as "1370/05/09".
        binding.inputThree.setText(data.birthDate?.replace("-", "/"))
        binding.inputTwo.setText(data.phoneNumber.orEmpty())
        binding.inputFour.setText(data.address.orEmpty())
      }
      // The listener is set even when `owner` is null. Each new details value replaces it with one
      // that captures that response.
      binding.actionButton.setOnDebouncedClickListener {
        onEpnInquiry(response, draftGenerated, clientType)
      }
    }
  }

  // Decides the next step from the inquiry flag and whether a draft exists
  private fun onEpnInquiry(
    response: GetEpnResponse,
    draftGenerated: Boolean,
    clientType: ClientType?,
  ) {
    // A null inquiry flag makes the click do nothing. Otherwise the four combinations give:
    // inquiry with a draft opens assessment, inquiry without a draft sends the owner with inquiry
    // applied, a draft without inquiry updates the draft, and neither sends the owner without
    // inquiry.
    response.ownerClientTypeNeedInquiry?.let { needInquiry ->
      if (needInquiry && draftGenerated) {
        clientType?.let { navigateToAssessment(it) }
      } else if (needInquiry && !draftGenerated) {
        sendOwnerRequest(true, response.epnId.orEmpty())
      } else if (!needInquiry && draftGenerated) {
        // The draft update sends only the fifth argument as true, with every other field null.
        val data = EpnDraftRequest(null, null, null, null, true, null, null)
        viewModel.updateEpnDraft(response.epnId.orEmpty(), data)
      } else {
        sendOwnerRequest(false, response.epnId.orEmpty())
      }
    }
  }

  // Sends the form fields as the EPN owner
  private fun sendOwnerRequest(inquiryApplied: Boolean, epnId: String) {
    val address = binding.inputFour.getNormalizedText()
    // Slashes are turned back into dashes for the request. For example, "1370/05/09" becomes
    // "1370-05-09".
    val birthDate = binding.inputThree.getNormalizedText().replace("/", "-")
    val identityNumber = binding.inputOne.getNormalizedText()
    val phoneNumber = binding.inputTwo.getNormalizedText()
    viewModel.changeEpnOwner(
      epnId,
      EpnOwnerRequest(
        address,
        birthDate,
        identityNumber,
        null,
        null,
        null,
        phoneNumber,
      ),
      inquiryApplied,
    )
  }
}
