/*
 * Runs the one-time-code step for trusting a new device. It requests a code for the national ID
 * held in signInFieldsLiveData, by SMS or by voice call (TTS), and sends it to the new phone
 * number from the navigation arguments when one is given. Digits come from typing through
 * PinCodeController, or from SMS auto-fill through SmsRetriever and onResult. Either way they go
 * to viewModel.verifyOtp. LiveData from the view model drives the countdown, the resend and call
 * links, the masked phone number, the error dialogs and the video upload step. The picker's
 * activity result then moves the flow forward or back to the new-device method screen.
 */
package digital.neobank.features.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ProfileBinding2
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.OtpLine
import digital.neobank.platform.BaseFragment

/**
 * Implements StringResultListener so SMSReceiver can hand the retrieved code back through onResult
 * once startSmsRetriever has registered this fragment.
 */
class SignUpTrustedDeviceVerifyPhoneNumberFragment :
    BaseFragment<RegisterViewModel, ProfileBinding2>(), StringResultListener {

    /**
     * Despite the name, holds a drawable that is returned as the right toolbar icon; clicking it
     * calls onBackPressed.
     */
    private val layoutId = R.drawable.ic_back
    /**
     * Never reassigned, so the left icon resource is always 0.
     */
    private var layoutResId = 0
    lateinit var otpComponent: PinCodeController
    /**
     * Counts code sends: one on view creation and one per SMS resend, but none for voice-call
     * requests. The call link is shown only when this exceeds 1. For example, it is 1 after the
     * first send and hidden, then 2 after one resend and shown when that timer ends.
     */
    var attemptCount = 0
    /**
     * New phone number from the navigation arguments, or "" when absent. A non-empty value makes
     * every request pass resetPhoneNumber.
     */
    private var pendingCode: String? = ""

    /**
     * Disables the button before verifying so a second tap cannot resubmit while the request runs.
     * The view passed in must be non-null.
     */
    private fun onVerifyClick(v: View?) {
        binding.actionButton.setButtonEnabled(false)
        hideKeyboard(v!!)
        viewModel.verifyOtp(otpComponent.getPinCode())
    }

    /**
     * Keeps the resend link hidden while the countdown text is updated.
     */
    private fun onTimerTick(seconds: Long) {
        binding.headerText.setVisible(false)
        // Seconds are zero-padded. For example, 125 seconds shows as "2:05", and 60
        // seconds as "1:00".
        binding.footerThreeText.text =
            "${getString(R.string.resend_code_in)} ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
    }

    /**
     * Despite the name, only calls resetPin with the action button. It serves as the confirm
     * action of the 1602 and 1855 dialogs.
     */
    private fun enableVerifyButton() {
        otpComponent.resetPin(binding.actionButton)
    }

    // Enables the verify button only once all six digits are entered
    private fun checkOtpCompletion() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.actionButton.setButtonEnabled(true)
            return
        }
        binding.actionButton.setButtonEnabled(false)
    }

    /**
     * Clears the entered digits, then requests a new SMS code. When signInFieldsLiveData has no
     * value, nothing is requested, but attemptCount still grows.
     */
    private fun requestOtp() {
        attemptCount++
        otpComponent.resetPin(binding.actionButton)
        viewModel.signInFieldsLiveData.value?.nationalId?.let {
            if (!pendingCode.isNullOrEmpty())
                viewModel.requestOtpForReset(nationalCode = it, resetPhoneNumber = pendingCode!!)
            else
                viewModel.requestOtpForReset(nationalCode = it)
        }
    }

    /**
     * Voice-call variant; unlike requestOtp it requires signInFieldsLiveData to hold a value, and
     * it does not count an attempt.
     */
    private fun requestOtpByCall(){
        otpComponent.resetPin(binding.actionButton)
        if (!pendingCode.isNullOrEmpty())
            viewModel.requestOtpForReset(
                nationalCode = viewModel.signInFieldsLiveData.value?.nationalId!!,
                otpLine = OtpLine.TTS,
                resetPhoneNumber = pendingCode!!
            )
        else
            viewModel.requestOtpForReset(
                nationalCode = viewModel.signInFieldsLiveData.value!!.nationalId,
                otpLine = OtpLine.TTS
            )
    }

    /**
     * The fragment becomes the SMS listener only after the retriever starts successfully; on
     * failure nothing is registered and the code must be typed.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { SMSReceiver.assignListener(this) }
        binding.headerText.setVisible(false)
        task.addOnFailureListener { }
    }

    override fun inflateBinding(): ProfileBinding2 = ProfileBinding2.inflate(layoutInflater)

    override fun getLeftIconRes() = layoutResId

    override fun getRightIconRes() = layoutId

    override fun handleLeftClick() {}

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(resources.getString(R.string.title_trusted_device), Gravity.RIGHT)

        // Reads newPhoneNumber from the Safe Args bundle; missing arguments leave pendingCode
        // empty.
        pendingCode =
            arguments?.let { SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs.fromBundle(it).newPhoneNumber } ?: ""

        binding.bodyText.setVisible(true)

        // Tapping the body text opens the change-phone-number screen.
        binding.bodyText.setOnDebouncedClickListener {
            findNavController().navigate(R.id.action_to_change_phone_number)
        }


        // Binds the hidden input and six digit labels; every change runs checkOtpCompletion, which
        // enables the button only at six digits.
        otpComponent = PinCodeController(
            editPin = binding.includedToolbar.otpInput,
            pin1 = binding.includedToolbar.label1,
            pin2 = binding.includedToolbar.label2,
            pin3 = binding.includedToolbar.label3,
            pin4 = binding.includedToolbar.label4,
            pin5 = binding.includedToolbar.label5,
            pin6 = binding.includedToolbar.label6,
            checkValidation = { checkOtpCompletion() }
        )

        // Shows the masked phone number of the trusted device; a null number is shown as "".
        viewModel.trustedDeviceLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                binding.footerOneText.setMaskedText(result.securePhoneNumber ?: "")
            }
        }

        // Counts the code sent before this screen opened as the first attempt.
        attemptCount++
        binding.actionButton.setButtonEnabled(false)
        binding.actionButton.setOnDebouncedClickListener { onVerifyClick(view) }

        // Starts the countdown; the resend link stays hidden until resendEnabledLiveData reports
        // true.
        viewModel.restartTimer()
        binding.headerText.setVisible(false)

        startSmsRetriever()

        // Each confirmed send restarts the countdown and SMS retriever, hides both resend links
        // and shows the countdown, so a new code gets a fresh wait.
        viewModel.otpSentLiveData.observe(viewLifecycleOwner) { dto ->
            if (dto != null) {
                viewModel.restartTimer()
                startSmsRetriever()
                binding.subheaderText.setVisible(false)
                binding.headerText.setVisible(false)
                binding.footerThreeText.setVisible(true)
                binding.footerOneText.setMaskedText(dto.securePhoneNumber ?: "")
            }
        }

        viewModel.trustedDeviceVerifyLiveData.observe(viewLifecycleOwner) { response ->
            handleVerifyResponse(response)
        }

        viewModel.otpRemainingTimeLiveData.observe(viewLifecycleOwner) { seconds ->
            onTimerTick(seconds)
        }

        // When the countdown ends, the resend link appears, and the call link appears only from
        // the second attempt on.
        viewModel.resendEnabledLiveData.observe(viewLifecycleOwner) { finished ->
            if (finished != null && finished) {
                binding.subheaderText.setVisible(attemptCount > 1)
                binding.headerText.setVisible(true)
                binding.footerThreeText.setVisible(false)
            }
        }

        binding.headerText.setOnDebouncedClickListener { requestOtp() }
        binding.subheaderText.setOnDebouncedClickListener { requestOtpByCall() }

        // Clears any stored failure value and drops this view's observers of failureEvent.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // Reset before observing so LiveData does not replay an earlier error to the new observer.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { serverError: digital.neobank.core.util.GeneralServerError? ->
            if (serverError != null) {
                // Codes 1606, 1602 and 1855 get dedicated dialogs. For 1606, confirming clears the
                // digits and requests a new SMS code. For 1602 and 1855, confirming only clears
                // the digits. Any other code falls back to the generic error dialog.
                when (serverError.code) {
                    "1606" -> {
                        otpComponent.showConfirmDialog(
                            getString(R.string.title_error_1606),
                            serverError.message ?: "",
                            {
                                otpComponent.resetPin(binding.actionButton)
                                requestOtp()
                            },
                            binding.actionButton,
                            requireContext(),
                            true,
                            getString(R.string.btn_error_1606)
                        )
                    }
                    "1602" -> {
                        otpComponent.showConfirmDialog(
                            getString(R.string.title_error_1602),
                            serverError.message ?: "",
                            { enableVerifyButton() },
                            binding.actionButton,
                            requireContext()
                        )
                    }
                    "1855" -> {
                        otpComponent.showConfirmDialog(
                            getString(R.string.title_error_1855),
                            serverError.message ?: "",
                            { enableVerifyButton() },
                            binding.actionButton,
                            requireContext(),
                            true
                        )
                    }
                    else -> {
                        showServerErrorDialog(serverError.message ?: "")
                    }
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with a single visible confirm button; the cancel button is
     * configured but hidden.
     */
    private fun showServerErrorDialog(message: String) {
        var errorDialog: AlertDialog? = null
        val activity = requireActivity()
        val iconRes = R.drawable.ic_error_dialog
        val confirmText = activity.getString(R.string.error_dialog_confirm)
        val cancelText = activity.getString(R.string.error_dialog_cancel)
        val confirmColor = R.color.error_dialog_confirm
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // The click lambdas read errorDialog when tapped, which is after it is assigned from
        // builder.create() below.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
        dialogBinding.tvOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        errorDialog = dialog
        dialog.show()
    }

    /**
     * Only UPLOAD_VIDEO is acted on; other status types leave the screen unchanged. The deaf flag
     * is set when userDisabilityType equals DisabilityType.DEAF's name.
     */
    private fun handleVerifyResponse(dto: TrustedDeviceVerifyOtpResponseDto) {
        when (dto.statusType) {
            TrustedDeviceStatusType.UPLOAD_VIDEO -> {
                requestCameraPermission(
                    dto.trustedDeviceId ?: "",
                    dto.userDisabilityType == DisabilityType.DEAF.toString()
                )
            }
            else -> {}
        }
    }

    /**
     * The permission result is passed on as moveToUpload, so a refusal leads nowhere.
     */
    private fun requestCameraPermission(
        trustedDeviceId: String,
        isDisabled: Boolean
    ) {
        requestPermission(
            permissionType = PermissionType.CAMERA_VIDEO,
            onGranted = { granted ->
                showOtpEntryDialog(trustedDeviceId, isDisabled, granted)
            }
        )
    }

    /**
     * Opens the face video picker only when permission was granted. Request code 1 here is the
     * value onActivityResult checks. The bundle tags the flow as TRUSTED_DEVICE with the device
     * id.
     */
    private fun showOtpEntryDialog(
        trustedDeviceId: String,
        isDisabled: Boolean,
        moveToUpload: Boolean
    ) {
        if (moveToUpload) {
            val bundle = Bundle().apply {
                putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.TRUSTED_DEVICE)
                putString("ECTERA_REQUEST_ID", trustedDeviceId)
            }
            navigator.openFaceVideoPicker(
                this,
                1,
                resources.getString(R.string.title_record_video),
                viewModel.verifyTokenLiveData.value ?: "",
                getString(R.string.btn_record_video),
                getString(R.string.title_trusted_device),
                false,
                false,
                isDisabled,
                bundle
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from the picker (request 1) goes to the uploaded-video screen only when the
        // video address extra is present. OK without it stays here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                Navigation.findNavController(requireView()).navigate(
                    SignUpTrustedDeviceVerifyPhoneNumberFragmentDirections
                        .actionSignUpTrustedDeviceVerifyPhoneNumberFragmentToUploadedVideoStateFragment()
                )
            }
            return
        }
        // Any other result returns to the new-device method screen (the flow's start), keeping it on the
        // stack.
        findNavController().popBackStack(R.id.signInNewDeviceMethodFragment, false)
    }

    /**
     * Only delegates to BaseFragment.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Drops failure observers registered with the activity, the fragment itself or this view, so
        // failures are shown only through this view's single observer.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        // Assumes every posted failure message is non-null.
        viewModel.failureMessage.observe(viewLifecycleOwner) { handleExceptions(it!!, false) }
    }

    /**
     * Called with the auto-retrieved SMS code. An empty result is ignored. Otherwise the code
     * fills the digits and enables the button without checking its length.
     */
    override fun onResult(result: String) {
        if (result.length > 0) {
            hideKeyboard(requireView())
            binding.actionButton.setButtonEnabled(true)
            otpComponent.setPinCode(result)
        }
    }

    /**
     * Resets serverError with postValue, so the reset is applied later on the main thread. Removes
     * verify observers registered with the fragment itself as owner, then clears the view model's
     * errors.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.serverError.postValue(null)
        viewModel.trustedDeviceVerifyLiveData.removeObservers(this)
        viewModel.clearErrors()
    }
}
