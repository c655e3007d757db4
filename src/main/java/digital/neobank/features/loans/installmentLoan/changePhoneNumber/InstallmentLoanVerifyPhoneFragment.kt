/*
 * Runs a six-digit phone code check: digits typed into the pin boxes, or filled in from an SMS
 * through onResult, are held by otpComponent, and the submit button sends them to
 * viewModel.verifyPhone. The view model answers through LiveData observed in onViewCreated.
 * fillNeeds() shows the timer, runCarousel() updates it, serverErrorLiveData() swaps it for the
 * resend buttons, timerLiveData() opens the result dialog, and verifyPhoneExceptionLiveData()
 * turns error codes into dialogs. resendCount is shared by the resend paths and onTimerFinished,
 * and it decides when the call option appears.
 */
package digital.neobank.features.loans.installmentLoan.changePhoneNumber

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.InflateConfirmDialogBinding
import app.ui.binding.ScrollTextBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Implements StringResultListener so that, once startSmsRetriever has registered this instance
 * with SMSReceiver, a received code arrives in onResult.
 */
class InstallmentLoanVerifyPhoneFragment : BaseFragment<IranianCreditScoreViewModel, ScrollTextBinding>(),
    StringResultListener {

    /**
     * Assigned in onViewCreated before any listener that uses it is set up, so every handler below
     * sees it initialised.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * Counts code sends from this fragment: 0 at creation and 1 after onViewCreated. Each SMS
     * resend adds 1, and a call request adds nothing. The field outlives the view, so coming back
     * to this screen adds one more.
     */
    var resendCount = 0

    override fun getRightIconRes() = R.drawable.ic_verify_phone

    override fun getLeftIconRes() = 0

    override fun inflateBinding() = ScrollTextBinding.inflate(layoutInflater)

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * An empty message is ignored. Otherwise submit is enabled before the boxes are filled,
     * whatever the code's length, and the code is only filled in, not submitted.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            binding.btnSignUpPhoneVerify.setEnabledSelected(true)
            hideKeyboard(view)
            otpComponent.setPinCode(message)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the last verify error so a stale one is not shown as a new dialog when the
        // fragment returns. The same is done in onViewCreated.
        viewModel.verifyPhoneExceptionLiveData().value = null
        viewModel.serverErrorLiveData().removeObservers(this)
        viewModel.disableResendCode()
    }


    override fun onStart() {
        super.onStart()
        // Observers owned by the activity or by the fragment itself are dropped first, so this
        // screen's failures go to showFailure while it is started.
        viewModel.apiErrorLiveData().removeObservers(requireActivity())
        viewModel.apiErrorLiveData().removeObservers(this)
        viewModel.apiErrorLiveData().observe(viewLifecycleOwner) { showFailure(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.verify_phone_toolbar_title), 5, R.color.verify_phone_toolbar)
        // The first send made on entering the screen counts as 1.
        resendCount++

        otpComponent = PinCodeController(
            binding.includedView.editPin,
            binding.includedView.pin1,
            binding.includedView.pin2,
            binding.includedView.pin3,
            binding.includedView.pin4,
            binding.includedView.pin5,
            binding.includedView.pin6,
            { onOtpEntryChanged() },
        )

        // The controller built above gets the hidden editPin field and the six pin views, plus
        // onOtpEntryChanged as its callback, which keeps submit in step with the code length.
        // Submit reads the code back from it.
        binding.btnSignUpPhoneVerify.setOnDebouncedClickListener {
            onSubmitClicked(view)
        }

        // Started here so that an SMS carrying the first code can be read without typing it.
        viewModel.enableResendCode()
        startSmsRetriever()

        // A failure from logs() only re-enables submit, which onSubmitClicked turned off, so the
        // same code can be sent again.
        viewModel.logs().observe(viewLifecycleOwner) { onVerifyFailed(it) }
        viewModel.fillNeeds().observe(viewLifecycleOwner) { onTimerStarted(it) }
        // Any non-null value here ends the countdown display in onTimerFinished.
        viewModel.serverErrorLiveData().observe(viewLifecycleOwner) { onTimerFinished(it) }
        viewModel.runCarousel().observe(viewLifecycleOwner) { onTimerTick(it) }
        viewModel.phoneNUmber().observe(
            viewLifecycleOwner
        ) { showPhoneNumber(it) }

        binding.btnResendSignUpPhoneCode.setOnDebouncedClickListener {
            onResendCodeClick()
        }

        binding.btnResendSignUpPhoneCodeByCall.setOnDebouncedClickListener {
            onSendCodeByCall()
        }

        // Leaves this screen the same way as onBackClicked.
        binding.btnSignUpChangeNumber.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }
        // Any value opens the result dialog. The value itself is not used there.
        viewModel.timerLiveData().observe(
            viewLifecycleOwner
        ) { onConfirmationDialog(it) }
        // Cleared before observe so a leftover error is not replayed as soon as the observer
        // attaches. The value is set at once on the main thread.
        viewModel.verifyPhoneExceptionLiveData().value = null
        viewModel.verifyPhoneExceptionLiveData().observe(viewLifecycleOwner) { onServerError(it) }
    }

    /**
     * Builds a non-cancelable dialog from the shared confirm layout. Both buttons dismiss it and
     * pop back to verify_phone_back_destination, so the only way out of the dialog is leaving this
     * screen. msgTxt is ignored, and all texts come from resources.
     */
    private fun onConfirmationDialog(msgTxt: String?) {
        // Kept as a nullable var because the click lambdas are created before builder.create(). It
        // is assigned before show(), so the lambdas read a non-null dialog when tapped.
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val detail = getString(R.string.verify_phone_result_title)
        val msg = getString(R.string.verify_phone_result_message)
        val lottieImage = R.drawable.ic_verify_phone_result
        val confirmText = getString(R.string.verify_phone_result_confirm)
        val buttonText = getString(R.string.dialog_cancel)
        val lottieColorId = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
        val view = InflateConfirmDialogBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(view.root)
        view.apply {
            detailText.text = detail
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, lottieColorId))
            if (lottieImage != 0) {
                imgOptionalDialog.setImageResource(lottieImage)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = buttonText
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                onNextStepAfterDialog()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
                onNextStepAfterDialog()
            }
            captionText.text = msg
        }
        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun onResendCodeClick() {
        // The count goes up once per resend tap, and the view model is asked for one code.
        resendCount++
        otpComponent.resetPin(binding.btnSignUpPhoneVerify)
        // A phone number that is not set yet is sent as an empty string.
        viewModel.fillOtp(viewModel.phoneNUmber().value ?: "")
        viewModel.enableResendCode()
        startSmsRetriever()
    }

    // Lets SMSReceiver hand the received code to this fragment
    private fun startSmsRetriever() {
        // Each call starts a new retriever session. The listener is registered only on success,
        // and a failure is ignored, so the code must then be typed.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
            .addOnSuccessListener {
                SMSReceiver.setSmsResultListener(this)
            }
            .addOnFailureListener {}
    }

    /**
     * Repeats the steps of onResendCodeClick, including the resendCount increment.
     */
    private fun requestOtpCode() {
        resendCount++
        otpComponent.resetPin(binding.btnSignUpPhoneVerify)
        viewModel.fillOtp(viewModel.phoneNUmber().value ?: "")
        viewModel.enableResendCode()
        startSmsRetriever()
    }

    /**
     * Asks for the code by voice call through sendOtpCode with OtpLine.TTS instead of fillOtp.
     * resendCount is left alone, so a call request does not change when the call button shows.
     */
    private fun onSendCodeByCall() {
        otpComponent.resetPin(binding.btnSignUpPhoneVerify)
        viewModel.sendOtpCode(viewModel.phoneNUmber().value ?: "", OtpLine.TTS)
        viewModel.enableResendCode()
        startSmsRetriever()
    }

    /**
     * Submit is turned off before the request, so further taps do nothing while it is pending.
     * onVerifyFailed turns it back on.
     */
    private fun onSubmitClicked(it: View) {
        binding.btnSignUpPhoneVerify.setEnabledSelected(false)
        hideKeyboard(it)
        viewModel.verifyPhone(otpComponent.getPinCode())
    }

    private fun onOtpEntryChanged() {
        updateSubmitButton()
    }

    /**
     * A null value, as set by the clears in onStop and onViewCreated, shows nothing. Code 1602
     * offers a pin reset, 1606 offers a resend through onResendCodeClick with its own button text,
     * 1229 goes to showErrorOrOtpInvalid, and any other code gets a generic dialog.
     */
    private fun onServerError(exception: GeneralServerError?) {
        exception?.let { err ->
            when (err.code) {
                "1602" -> otpComponent.showConfirmDialog(
                    getString(R.string.server_error_1602_title),
                    err.message ?: "",
                    { otpComponent.resetPin(binding.btnSignUpPhoneVerify) },
                    binding.btnSignUpPhoneVerify,
                    requireContext()
                )

                "1606" -> otpComponent.showConfirmDialog(
                    getString(R.string.server_error_1606_title),
                    err.message ?: "",
                    { onResendCodeClick() },
                    binding.btnSignUpPhoneVerify,
                    requireContext(),
                    true,
                    getString(R.string.server_error_1606_button)
                )

                "1229" -> showErrorOrOtpInvalid(err.message ?: "")
                else -> {
                    // Generic error dialog, built the same way as the one in onConfirmationDialog.
                    var dialog: AlertDialog? = null
                    val ctx = requireActivity()
                    val bodyTxt = getString(R.string.server_error_title)
                    val msgTxt = err.message ?: ""
                    val lottieImage = R.drawable.ic_server_error
                    val title = ctx.getString(R.string.server_error_confirm)
                    val buttonText = ctx.getString(R.string.dialog_cancel)
                    val lottieColorId = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
                    val view = InflateConfirmDialogBinding.inflate(LayoutInflater.from(ctx))
                    builder.setView(view.root)
                    view.apply {
                        detailText.text = bodyTxt
                        btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                        btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, lottieColorId))
                        if (lottieImage != 0) {
                            imgOptionalDialog.setImageResource(lottieImage)
                            imgOptionalDialog.setVisible(true)
                        }
                        // The cancel button is hidden, so only confirm shows. It just dismisses,
                        // leaving the user on this screen with the code as typed.
                        btnOptionalDialogCancel.setVisible(false)
                        btnOptionalDialogConfirm.text = title
                        btnOptionalDialogCancel.text = buttonText
                        btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            dialog!!.dismiss()
                        }
                        btnOptionalDialogCancel.setOnDebouncedClickListener {
                            dialog!!.dismiss()
                        }
                        captionText.text = msgTxt
                    }
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }
            }
        }
    }

    /**
     * Confirm pops a single back-stack entry and leaves this screen. Cancel pops to
     * verify_phone_back_destination, as the result dialog does.
     */
    private fun showErrorOrOtpInvalid(msg: String) {
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val detail = getString(R.string.server_error_1229_title)
        val lottieImage = R.drawable.ic_server_error
        val title = getString(R.string.server_error_1229_confirm)
        val buttonText = ctx.getString(R.string.dialog_cancel)
        val lottieColorId = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
        val view = InflateConfirmDialogBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(view.root)
        view.apply {
            detailText.text = detail
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, lottieColorId))
            if (lottieImage != 0) {
                imgOptionalDialog.setImageResource(lottieImage)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = title
            btnOptionalDialogCancel.text = buttonText
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                findNavController().popBackStack()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
                onNextStepAfterDialog()
            }
            captionText.text = msg
        }
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun onVerifyFailed(exception: Failure?) {
        binding.btnSignUpPhoneVerify.setEnabledSelected(true)
    }


    /**
     * The argument is ignored. Any emission hides both resend buttons, shows the timer and re-arms
     * the resend state and the SMS retriever.
     */
    private fun onTimerStarted(it: Boolean?) {
        viewModel.enableResendCode()
        binding.btnResendSignUpPhoneCode.setVisible(false)
        binding.btnResendSignUpPhoneCodeByCall.setVisible(false)
        binding.tvSignUpPhoneVerifyTimer.setVisible(true)
        startSmsRetriever()
    }

    /**
     * A null value changes nothing. True and false both swap the timer for the resend buttons. On
     * the first expiry resendCount is 1, so only the SMS resend button appears.
     */
    private fun onTimerFinished(it: Boolean?) {
        if (it != null) {
            // Shown after the second send. resendCount is 1 after onViewCreated, 2 after one
            // resend through onResendCodeClick, so the condition is just resendCount > 1.
            binding.btnResendSignUpPhoneCodeByCall.setVisible(resendCount == 2 || resendCount > 1)
            binding.btnResendSignUpPhoneCode.setVisible(true)
            binding.tvSignUpPhoneVerifyTimer.setVisible(false)
        }
    }

    /**
     * Minutes are not padded, so 600 shows as 10:00 and 5 as 0:05.
     */
    private fun onTimerTick(it: Long) {
        // Seconds are zero-padded, so 65 shows as 1:05.
        binding.tvSignUpPhoneVerifyTimer.text =
            "${getString(R.string.otp_timer_prefix)} ${it / 60}:${(it % 60).toString().padStart(2, '0')}"
    }

    /**
     * A null number leaves the text unchanged. Otherwise the text is the prefix, a space, the
     * number, a space and the suffix.
     */
    private fun showPhoneNumber(phone: String?) {
        phone?.let {
            binding.sixthText.text =
                StringBuilder(getString(R.string.phone_number_prefix)).append(" ").append(phone).append(" ")
                    .append(getString(R.string.phone_number_suffix))
        }
    }

    /**
     * Only a code of exactly six characters enables submit and hides the keyboard. Any other
     * length, shorter or longer, turns submit off.
     */
    private fun updateSubmitButton() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(view)
            binding.btnSignUpPhoneVerify.setEnabledSelected(true)
        } else {
            binding.btnSignUpPhoneVerify.setEnabledSelected(false)
        }
    }

    /**
     * With inclusive false, entries above verify_phone_back_destination are popped and that
     * destination becomes current. If it is not on the back stack, nothing is popped.
     */
    private fun onNextStepAfterDialog() {
        findNavController().popBackStack(R.id.verify_phone_back_destination, false)
    }

    /**
     * Passes each apiErrorLiveData failure to handleExceptions, with false as the second argument.
     */
    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

}
