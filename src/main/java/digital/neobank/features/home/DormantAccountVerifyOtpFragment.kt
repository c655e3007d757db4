/*
 * Verifies a six-digit SMS code for reactivating a dormant account, then sends the user on to
 * record a face video. A PinCodeController collects the digits and enables the submit button only
 * when all six are entered; the SMS Retriever can also fill them through onResult. Submitting
 * calls viewModel.verifyOtp, and a later verifyReactiveDormantResult emission asks for camera
 * permission and opens the face video picker with request code 1452, whose successful result
 * navigates to the accepted screen. Server errors are shown as dialogs chosen by error code, and
 * the view model's countdown decides whether the timer text or the resend buttons are shown.
 */
package digital.neobank.features.home

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.DormantAccountVerifyOtpBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

/**
 * Implements StringResultListener so SMSReceiver can hand over the received code through onResult
 * once startSmsRetriever has registered this fragment.
 */
class DormantAccountVerifyOtpFragment :
    BaseFragment<HomeViewModel, DormantAccountVerifyOtpBinding>(), StringResultListener {

    // region Constants
    private val titleRes = R.drawable.toolbar_right_icon
    // endregion

    private var layoutId = 0

    /**
     * Assigned in onViewCreated; checkOtpCompleted, resendSmsCode, onResult and the observers all
     * read it, so using any of them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpComponent: PinCodeController
    var otpCode: String? = null
    var secondaryCode: String? = null
    var expirationSeconds: Long? = null
    var requestId: String? = null
    /**
     * Counts code sends for this fragment instance; onViewCreated raises it from 0 to 1, and each
     * resendSmsCode call adds one more.
     */
    var resendCount = 0

    /**
     * Nothing happens when permission is denied. When it is granted, the extras bundle carries the
     * flow enum and the request id from the latest reactive-dormant response, which is null if no
     * response has arrived yet.
     */
    private fun requestCameraPermission() {
        requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
            if (granted) {
                val bundle = Bundle()
                bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.REACTIVE_DORMANT_ACCOUNT)
                val response = viewModel.reactiveDormantResponse.value
                bundle.putString("ECTERA_REQUEST_ID", response?.id)
                val appNavigator = navigator
                val title = resources.getString(R.string.face_video_title)
                // An absent response or sentence becomes an empty sentence rather than stopping
                // the picker from opening.
                val videoSentence = viewModel.reactiveDormantResponse.value?.videoSentence ?: ""
                // 1452 is the request code checked in onActivityResult
                appNavigator.openFaceVideoPicker(
                    this,
                    1452,
                    title,
                    videoSentence,
                    getString(R.string.face_video_button),
                    getString(R.string.verify_mobile_number),
                    false,
                    false,
                    false,
                    bundle
                )
            }
        }
    }

    /**
     * The new code arrives through createOtpResponse, whose observer restarts the countdown and
     * the retriever. The count is raised first, so the call button's resendCount > 1 check sees
     * the new value when the timer next finishes.
     */
    private fun resendSmsCode() {
        resendCount++
        otpComponent.resetPin(binding.btnUnDormantAccount)
        viewModel.sendOtp()
    }

    /**
     * Uses the Play services SMS Retriever; only after it starts successfully is this fragment
     * registered with SMSReceiver, so onResult can receive the code.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { SMSReceiver.registerListener(this) }
        task.addOnFailureListener {
            // Retriever start failure is ignored; the code can still be typed in manually
        }
    }

    /**
     * Runs as the PinCodeController change callback on every edit. For example, five entered
     * digits leave the button disabled, and the sixth digit enables it and hides the keyboard.
     */
    private fun checkOtpCompleted() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.btnUnDormantAccount.setEnabledSelected(true)
            return
        }
        binding.btnUnDormantAccount.setEnabledSelected(false)
    }

    override fun inflateBinding(): DormantAccountVerifyOtpBinding {
        return DormantAccountVerifyOtpBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = layoutId
    /**
     * The right toolbar icon is the drawable stored in titleRes.
     */
    override fun getRightIconRes(): Int = titleRes

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen navigates on only when the recorder
        // reports success and returns the video address extra. The address is read and then
        // discarded.
        if (requestCode == 1452 && resultCode == RESULT_OK && data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
            // The extra is read, but its value is not kept.
            data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            findNavController().navigate(R.id.action_dormantAccountVerifyOtp_to_dormantAccountAccepted)
        }
    }

    override fun handleLeftClick() {}

    /**
     * An empty message is ignored. Otherwise the text is written into the pin fields and the
     * button is enabled directly, without checking for six digits.
     */
    override fun onResult(message: String) {
        if (message.length > 0) {
            binding.btnUnDormantAccount.setEnabledSelected(true)
            otpComponent.setPinCode(message)
        }
    }

    /**
     * Posting null clears any pending OTP failure, so it is not replayed when the screen comes
     * back.
     */
    override fun onPause() {
        super.onPause()
        viewModel.otpFailureEvent.postValue(null)
        viewModel.timerFinished.removeObservers(this)
        viewModel.clearTopUpEventAlt()
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
    }

    /**
     * Observers owned by the activity or the fragment are removed before a new one is bound to the
     * view lifecycle, so failures are handled here with false passed to handleExceptions.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.verify_mobile_number)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)
        val pinLayout = binding.headerBinding
        // Built before any listener or observer below, because they all reach into otpComponent;
        // the trailing lambda is the per-edit callback that drives the button state.
        otpComponent = PinCodeController(
            pinLayout.editPin,
            pinLayout.pin1,
            pinLayout.pin2,
            pinLayout.pin3,
            pinLayout.pin4,
            pinLayout.pin5,
            pinLayout.pin6
        ) { checkOtpCompleted() }
        // Only the first creation moves the count from 0 to 1; a recreated view on the same
        // instance keeps the count it already has.
        if (resendCount == 0) resendCount++
        binding.btnUnDormantAccount.setOnDebouncedClickListener {
            // Disabling first keeps a second tap from submitting again while verification runs;
            // the otpFailureEvent observer can re-enable the button.
            binding.btnUnDormantAccount.setEnabledSelected(false)
            hideKeyboard(view)
            viewModel.verifyOtp(otpComponent.getPinCode())
        }
        // Uses the expiry handed to this fragment; if none was set, null is passed on to
        // startCountDown.
        viewModel.startCountDown(expirationSeconds?.toInt())
        startSmsRetriever()
        viewModel.serverError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Picks the dialog by the server error code; any code not listed falls through to
                // the generic single-button dialog.
                when {
                    error.code == "1602" -> {
                        val errorTitle = getString(R.string.dormant_error_1602_title)
                        val message = error.message ?: ""
                        val context = requireContext()
                        val button = binding.btnUnDormantAccount
                        // The dialog's action clears the entered pin so the user can type the code
                        // again.
                        otpComponent.showConfirmDialog(
                            errorTitle,
                            message,
                            { otpComponent.resetPin(binding.btnUnDormantAccount) },
                            button,
                            context
                        )
                    }
                    error.code == "1606" -> {
                        val errorTitle = getString(R.string.dormant_error_1606_title)
                        val message = error.message ?: ""
                        val buttonText = getString(R.string.dormant_error_1606_button)
                        val context = requireContext()
                        val button = binding.btnUnDormantAccount
                        // The extra true and button text give this dialog its own button label,
                        // and its action sends a fresh code through resendSmsCode, which also
                        // raises resendCount.
                        otpComponent.showConfirmDialog(
                            errorTitle,
                            message,
                            { resendSmsCode() },
                            button,
                            context,
                            true,
                            buttonText
                        )
                    }
                    error.code == "1229" -> {
                        // Declared before the builder so the click lambdas can capture it. It is
                        // assigned before show(), so a click always finds a dialog to dismiss.
                        var optionalDialog: AlertDialog? = null
                        val hostActivity = requireActivity()
                        val dialogTitle = getString(R.string.dormant_error_1229_title)
                        val message = error.message ?: ""
                        val iconRes = R.drawable.optional_dialog_icon
                        val confirmText = getString(R.string.dormant_error_1229_confirm)
                        val cancelText = hostActivity.getString(R.string.dialog_cancel)
                        val confirmColor = R.color.dialog_confirm_text
                        val builder = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialogTheme)
                        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                        builder.setView(dialogBinding.root)
                        dialogBinding.tvOptionalDialogTitle.text = dialogTitle
                        val confirmButton = dialogBinding.btnOptionalDialogConfirm
                        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                        if (iconRes != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        // Confirming dismisses the dialog and goes back one screen, while
                        // cancelling finishes the whole host activity.
                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            optionalDialog!!.dismiss()
                            activity?.onBackPressed()
                        }
                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            optionalDialog!!.dismiss()
                            activity?.finish()
                        }
                        dialogBinding.tvOptionalDialogMessage.text = message
                        // Non-cancelable, so the user must pick one of the two buttons.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        optionalDialog = dialog
                        dialog.show()
                    }
                    else -> {
                        // Same construction as the dialog above, but both buttons only dismiss the
                        // dialog.
                        var optionalDialog: AlertDialog? = null
                        val hostActivity = requireActivity()
                        val dialogTitle = getString(R.string.dormant_error_title)
                        val message = error.message ?: ""
                        val iconRes = R.drawable.optional_dialog_icon
                        val confirmText = hostActivity.getString(R.string.dialog_confirm)
                        val cancelText = hostActivity.getString(R.string.dialog_cancel)
                        val confirmColor = R.color.dialog_confirm_text
                        val builder = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialogTheme)
                        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                        builder.setView(dialogBinding.root)
                        dialogBinding.tvOptionalDialogTitle.text = dialogTitle
                        val confirmButton = dialogBinding.btnOptionalDialogConfirm
                        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                        if (iconRes != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        // Only the confirm button is offered here
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            optionalDialog!!.dismiss()
                        }
                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            optionalDialog!!.dismiss()
                        }
                        dialogBinding.tvOptionalDialogMessage.text = message
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        optionalDialog = dialog
                        dialog.show()
                    }
                }
            }
        }
        // Runs for each new code: it shows the masked phone number and restarts the countdown with
        // the server's expiry and the retriever, then hides both resend buttons until the timer
        // ends.
        viewModel.createOtpResponse.observe(viewLifecycleOwner) { response ->
            binding.tvTransactionSmsVerifyPhoneDescription.setMaskedText(response.otpSecuredPhoneNumber ?: "")
            viewModel.startCountDown(response.otpExpirationInSeconds)
            startSmsRetriever()
            binding.btnResendTransactionSmsCode.setVisible(false)
            binding.btnResendSignUpPhoneCodeByCall.setVisible(false)
            binding.tvTransactionSmsVerifyTimer.setVisible(true)
        }
        // Any emission, whatever its value, moves on to the camera permission and face video step.
        viewModel.verifyReactiveDormantResult.observe(viewLifecycleOwner) {
            requestCameraPermission()
        }
        viewModel.timerFinished.observe(viewLifecycleOwner) { finished ->
            if (finished != null) {
                binding.btnResendTransactionSmsCode.setVisible(true)
                binding.tvTransactionSmsVerifyTimer.setVisible(false)
            } else {
                binding.btnResendTransactionSmsCode.setVisible(false)
                binding.tvTransactionSmsVerifyTimer.setVisible(true)
            }
        }
        // LiveData gives a new observer its current value, so clearing it first means the first
        // delivery is null, not a failure left from an earlier visit.
        viewModel.otpFailureEvent.value = null
        viewModel.otpFailureEvent.observe(viewLifecycleOwner) {
            // The payload is ignored. The button comes back on only if all six digits are still
            // entered, for example after verifyOtp fails.
            binding.btnUnDormantAccount.setEnabledSelected(otpComponent.getPinCode().length == 6)
        }
        // Formats the remaining seconds as minutes and zero-padded seconds after the prefix text;
        // for example, 125 seconds shows 2:05.
        viewModel.countDownTimer.observe(viewLifecycleOwner) { seconds ->
            binding.tvTransactionSmsVerifyTimer.text =
                "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
        }
        // A non-null value means the countdown has ended. With resendCount at 1 after view
        // creation, the call option first appears once a single resend has raised it to 2.
        viewModel.timerFinished.observe(viewLifecycleOwner) { finished ->
            if (finished != null) {
                binding.btnResendTransactionSmsCode.setVisible(true)
                // Calling is offered only after the first resend
                binding.btnResendSignUpPhoneCodeByCall.setVisible(resendCount > 1)
                binding.tvTransactionSmsVerifyTimer.setVisible(false)
            } else {
                binding.btnResendTransactionSmsCode.setVisible(false)
                binding.btnResendSignUpPhoneCodeByCall.setVisible(false)
                binding.tvTransactionSmsVerifyTimer.setVisible(true)
            }
        }
        // Uses the same minutes:seconds format, so 59 shows 0:59.
        viewModel.countDownTimer.observe(viewLifecycleOwner) { seconds ->
            binding.tvTransactionSmsVerifyTimer.text =
                "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
        }
        binding.btnResendTransactionSmsCode.setOnDebouncedClickListener { resendSmsCode() }
        // Asks for the code on the TTS line after clearing the pin. This path does not change
        // resendCount.
        binding.btnResendSignUpPhoneCodeByCall.setOnDebouncedClickListener {
            otpComponent.resetPin(binding.btnUnDormantAccount)
            viewModel.sendOtp(OtpLine.TTS)
        }
        // The change-number button is kept hidden on this screen.
        binding.btnSignUpChangeNumber.setVisible(false)
    }

    /**
     * The right toolbar icon acts as the back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
