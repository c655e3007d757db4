/*
 * Runs the phone-number OTP step of the digital signature flow. A six-digit code is either typed
 * into the pin boxes or filled in from an SMS through onResult, and the verify button sends it to
 * the view model. onViewCreated builds the pin controller, starts the view-model countdown and the
 * SMS retriever, then observes view-model events that drive the timer text, the resend buttons,
 * the phone hint, the success dialog and the server-error dialogs. resendCount is shared by
 * onViewCreated, resetAndResend and updateResendButtons to decide when the call option appears.
 * onPause stops the countdown and sets countDownPaused, so onResume restarts it from the last
 * seconds value.
 */
package digital.neobank.features.profile.digitalSignature

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.SignUpVerifyBinding
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

/**
 * Implements StringResultListener so that startSmsRetriever can register this fragment with
 * SMSReceiver and get the code back through onResult.
 */
class DigitalSignatureVerifyPhoneNumberFragment : BaseFragment<DigitalSignatureViewModel, SignUpVerifyBinding>(), StringResultListener {

    /**
     * Counts OTP sends. onViewCreated raises it to 1 for the first code and resetAndResend adds
     * one per resend, while the by-call resend leaves it alone. It lives on the fragment rather
     * than the view, so each new view raises it again.
     */
    var resendCount: Int = 0
    /**
     * Assigned in onViewCreated; onResult, onOtpChanged and the button handlers read it, so none
     * of them may run before the view exists.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * True only between onPause and the next onResume, so onResume restarts the countdown only
     * after a real pause.
     */
    private var countDownPaused = false

    override fun onResult(message: String) {
        // An empty message is ignored. A non-empty one fills the pin and enables the button
        // directly, without the six-digit check in onOtpChanged.
        if(message.isNotEmpty()){
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears failure observers under all three owners before adding one bound to the view, so
        // each resume leaves exactly one observer rather than stacking duplicates.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
        // Resumes from the last emitted seconds value, for example 83 seconds left becomes 83. If
        // nothing was ever emitted, null is passed.
        if (countDownPaused) {
            countDownPaused = false
            viewModel.countDownTimer(viewModel.countDownSeconds().value?.toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.verify_phone_toolbar_title), Gravity.RIGHT, R.color.toolbar_tint)
        // Counts the code that was already sent before this screen opened, so the first resend
        // makes resendCount 2.
        resendCount++
        otpComponent =
            PinCodeController(
                editPin = binding.layoutSignUpPhoneVerifyPin.editPin,
                pin1 = binding.layoutSignUpPhoneVerifyPin.pin1,
                pin2 = binding.layoutSignUpPhoneVerifyPin.pin2,
                pin3 = binding.layoutSignUpPhoneVerifyPin.pin3,
                pin4 = binding.layoutSignUpPhoneVerifyPin.pin4,
                pin5 = binding.layoutSignUpPhoneVerifyPin.pin5,
                pin6 = binding.layoutSignUpPhoneVerifyPin.pin6,
                checkValidation = this::onOtpChanged
            )
        binding.btnSignUpPhoneVerify.setSafeOnClickListener {
            // Disabled at once to block double submits. The failureEvent observer below, or
            // editing the pin through onOtpChanged, turns it back on.
            binding.btnSignUpPhoneVerify.setButtonEnabled(false)
            hideKeyboard(view)
            viewModel.verifyOtp(otpComponent.getPinCode())
        }
        // Reset here so that a pause flag left over from an earlier view cannot trigger a second
        // restart in onResume.
        countDownPaused = false
        viewModel.countDownTimer()
        startSmsRetriever()

        viewModel.failureEvent.observe(viewLifecycleOwner) {
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
        }
        // Each emission starts a new countdown, hides both resend buttons behind the timer and
        // listens for a fresh SMS.
        viewModel.otpLengthEvent().observe(viewLifecycleOwner) {
            viewModel.countDownTimer()
            binding.btnResendSignUpPhoneCode.setVisible(false)
            binding.btnResendSignUpPhoneCodeByCall.setVisible(false)
            binding.tvSignUpPhoneVerifyTimer.setVisible(true)
            startSmsRetriever()
        }
        // Fires when the countdown ends and swaps the timer for the resend buttons.
        viewModel.timerFinished().observe(viewLifecycleOwner) { updateResendButtons(it) }
        viewModel.countDownSeconds().observe(viewLifecycleOwner) { updateTimerText(it) }
        viewModel.phoneNumberEvent().observe(viewLifecycleOwner) { showPhoneHint(it) }

        binding.btnResendSignUpPhoneCode.setSafeOnClickListener { resetAndResend() }
        binding.btnResendSignUpPhoneCodeByCall.setSafeOnClickListener {
            otpComponent.resetPin(binding.btnSignUpPhoneVerify)
            // The call-based resend sends an empty number when no phone number was ever emitted,
            // and it does not count toward resendCount.
            viewModel.requestPhoneOtp(viewModel.phoneNumberEvent().value ?: "", OtpLine.TTS)
            viewModel.countDownTimer()
            startSmsRetriever()
        }
        // Goes back to the previous screen so the user can enter a different number.
        binding.btnSignUpChangeNumber.setSafeOnClickListener { activity?.onBackPressed() }
        viewModel.updatePhoneNumberEvent().observe(viewLifecycleOwner) { showPhoneVerifiedDialog(view) }
        // LiveData hands its current value to a new observer, so clearing it first stops an old
        // error from reopening a dialog. pinCodeErrorHandle ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> pinCodeErrorHandle(it) }
    }


    /**
     * Shared by the resend button and the retry action of the error "1606" dialog. It clears the
     * pin, asks for a new code, restarts the timer and the SMS listening, and counts the send.
     */
    private fun resetAndResend() {
        resendCount++
        otpComponent.resetPin(binding.btnSignUpPhoneVerify)

        viewModel.requestPhoneOtp(viewModel.phoneNumberEvent().value ?: "")

        viewModel.countDownTimer()
        startSmsRetriever()
    }

    /**
     * A null value is ignored. Any non-null value, true or false, hides the timer and shows the
     * buttons. With resendCount at 1 only the SMS resend appears; after one resend (2) the call
     * option shows too.
     */
    private fun updateResendButtons(b: Boolean?) {
        b?.let {
            binding.btnResendSignUpPhoneCodeByCall.setVisible(resendCount == 2 || resendCount > 1)
            binding.btnResendSignUpPhoneCode.setVisible(true)
            binding.tvSignUpPhoneVerifyTimer.setVisible(false)
        }
    }

    /**
     * A null number leaves the old description. Otherwise the text is prefix, space, number,
     * space, suffix.
     */
    private fun showPhoneHint(phoneNumber: String?) {
        phoneNumber?.let {
            binding.tvSignUpPhoneVerifyDescription.setText(
                getString(R.string.otp_sent_prefix) + " " + phoneNumber + " " + getString(R.string.otp_sent_suffix)
            )
        }
    }

    /**
     * Seconds are zero-padded, minutes are not: 65 seconds shows as "1:05", not "01:05".
     */
    private fun updateTimerText(secondsLeft: Long) {
        // For example, 9 seconds reads "0:09" and 600 reads "10:00".
        binding.tvSignUpPhoneVerifyTimer.text =
            StringBuilder()
                .append(getString(R.string.otp_timer_prefix))
                .append(" ")
                .append(secondsLeft / 60)
                .append(":")
                .append((secondsLeft % 60).toString().padStart(2, '0'))
                .toString()
    }

    override fun inflateBinding() = SignUpVerifyBinding.inflate(layoutInflater)

    private fun resendCode() {
        // Sends the OTP again, raising resendCount by one and restarting the countdown.
        resendCount++
        otpComponent.resetPin(binding.btnSignUpPhoneVerify)

        viewModel.requestPhoneOtp(viewModel.phoneNumberEvent().value ?: "")

        viewModel.countDownTimer()
        startSmsRetriever()
    }

    /**
     * Shown once the phone update succeeds. The dialog cannot be cancelled, so the user must
     * either continue into the pin step or close the whole activity.
     */
    private fun showPhoneVerifiedDialog(view: View) {
        // Stays null until create() below. The button listeners only fire after show(), so the
        // non-null assertions in them hold.
        var dialog: AlertDialog? = null
        val fragmentActivity = requireActivity()
        val title = getString(R.string.phone_verified_dialog_title)
        val text = getString(R.string.phone_verified_dialog_message)
        val iconResId = R.drawable.ic_phone_verified
        val actionButtonText = getString(R.string.phone_verified_dialog_confirm)
        val cancelButtonText = getString(R.string.cancel)
        val confirmColorResId = R.color.dialog_confirm_text

        val dialogBuilder =
            AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
        val dialogBinding =
            OptionalDialogBinding.inflate(fragmentActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title

        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(
                ContextCompat.getColor(
                    fragmentActivity,
                    confirmColorResId
                )
            )
        }

        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.apply {
                setImageResource(iconResId)
                setVisible(true)
            }
        }

        dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
        dialogBinding.btnOptionalDialogCancel.text = cancelButtonText

        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            // Asks for the next OTP before moving to the pin screen.
            viewModel.requestOtp()
            dialog!!.dismiss()
            val action =
                DigitalSignaturePinNavigationActions.getPinAction()
            Navigation.findNavController(view).navigate(action)
        }

        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog!!.dismiss()
            // Cancelling here ends the activity instead of returning to this screen.
            activity?.finish()
        }

        dialogBinding.tvOptionalDialogMessage.text = text
        // Back and outside taps are blocked, so the two buttons are the only way out.
        dialogBuilder.setCancelable(false)
        val createdDialog = dialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * A null error, as posted on pause and set on view creation, does nothing. Code "1602" offers
     * only a pin reset. Code "1606" adds a cancel button and resends through resetAndResend. Code
     * "1229" goes back or closes the activity. Any other code shows a plain message with a single
     * dismiss button.
     */
    private fun pinCodeErrorHandle(error: GeneralServerError?) {
        error?.apply {
            when (code) {
                "1602" -> {
                    // The callEvent clears the entered pin so the user can retype it.
                    otpComponent.showConfirmDialog(
                        title = getString(R.string.error_1602_title),
                        description = message ?: "",
                        callEvent = { otpComponent.resetPin(binding.btnSignUpPhoneVerify) },
                        button = binding.btnSignUpPhoneVerify,
                        ctx = requireContext()
                    )
                }
                "1606" -> {
                    otpComponent.showConfirmDialog(
                        title = getString(R.string.error_1606_title),
                        description = message ?: "",
                        callEvent = { resetAndResend() },
                        button = binding.btnSignUpPhoneVerify,
                        ctx = requireContext(),
                        showCancelButton = true,
                        confirmButtonText = getString(R.string.error_1606_action)
                    )
                }
                "1229" -> {
                    // Built the same way as the success dialog, but confirm steps back one screen
                    // instead of navigating forward.
                    var dialog: AlertDialog? = null
                    val fragmentActivity = requireActivity()
                    val title = getString(R.string.error_1229_title)
                    val text = message ?: ""
                    val iconResId = R.drawable.ic_error_dialog
                    val actionButtonText = getString(R.string.error_1229_confirm)
                    val cancelButtonText = fragmentActivity.getString(R.string.cancel)
                    val confirmColorResId = R.color.dialog_confirm_text

                    val dialogBuilder =
                        AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
                    val dialogBinding =
                        OptionalDialogBinding.inflate(fragmentActivity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title

                    dialogBinding.btnOptionalDialogConfirm.apply {
                        setTypeface(typeface, Typeface.BOLD)
                        setTextColor(
                            ContextCompat.getColor(
                                fragmentActivity,
                                confirmColorResId
                            )
                        )
                    }

                    if (iconResId != 0) {
                        dialogBinding.imgOptionalDialog.apply {
                            setImageResource(iconResId)
                            setVisible(true)
                        }
                    }

                    dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
                    dialogBinding.btnOptionalDialogCancel.text = cancelButtonText

                    dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
                        dialog!!.dismiss()
                        activity?.onBackPressed()
                    }

                    dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
                        dialog!!.dismiss()
                        activity?.finish()
                    }

                    dialogBinding.tvOptionalDialogMessage.text = text
                    dialogBuilder.setCancelable(false)
                    val createdDialog = dialogBuilder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }
                else -> {
                    var dialog: AlertDialog? = null
                    val fragmentActivity = requireActivity()
                    val title = getString(R.string.error_dialog_title)
                    val text = message ?: ""
                    val iconResId = R.drawable.ic_error_dialog
                    val actionButtonText = fragmentActivity.getString(R.string.error_dialog_confirm)
                    val cancelButtonText = fragmentActivity.getString(R.string.cancel)
                    val confirmColorResId = R.color.dialog_confirm_text

                    val dialogBuilder =
                        AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
                    val dialogBinding =
                        OptionalDialogBinding.inflate(fragmentActivity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title

                    dialogBinding.btnOptionalDialogConfirm.apply {
                        setTypeface(typeface, Typeface.BOLD)
                        setTextColor(
                            ContextCompat.getColor(
                                fragmentActivity,
                                confirmColorResId
                            )
                        )
                    }

                    if (iconResId != 0) {
                        dialogBinding.imgOptionalDialog.apply {
                            setImageResource(iconResId)
                            setVisible(true)
                        }
                    }

                    // Only confirm stays visible. The cancel text and listener are still set,
                    // though the button cannot be reached.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
                    dialogBinding.btnOptionalDialogCancel.text = cancelButtonText

                    dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
                        dialog!!.dismiss()
                    }

                    dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
                        dialog!!.dismiss()
                    }

                    dialogBinding.tvOptionalDialogMessage.text = text
                    dialogBuilder.setCancelable(false)
                    val createdDialog = dialogBuilder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }
            }
        }
    }

    // The verify button is only enabled once all six digits are entered
    private fun onOtpChanged() {
        // For example, five digits keep the button disabled, and the sixth enables it and hides
        // the keyboard.
        val otpLength = otpComponent.getPinCode().length
        if (otpLength == 6) {
            hideKeyboard(requireView())
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
        } else {
            binding.btnSignUpPhoneVerify.setButtonEnabled(false)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Called on the first send and on every resend, so each new code gets its own listening
     * window. SMSReceiver is only told about this fragment once the retriever starts; on failure
     * the user can still type the code by hand.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { SMSReceiver.registerListener(this) }
        task.addOnFailureListener { }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onPause() {
        super.onPause()
        // Clears any pending error so that returning to the screen does not show it again.
        viewModel.serverError.postValue(null)
        viewModel.timerFinished().removeObservers(this)
        // Stopped while paused; onResume starts it again from the seconds left.
        viewModel.clearCountDown()
        countDownPaused = true
    }

}
