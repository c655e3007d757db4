/*
 * Collects the six-digit one-time code for resetting the transaction PIN and passes it, with the
 * incoming navigation argument, to the next step. An OtpComponent over a hidden input and six
 * digit views reports every change, and the verify button is enabled only at six digits. The
 * fragment reacts to ProfileViewModel LiveData: a sent code starts the countdown and hides the
 * resend actions, a resend-enabled value shows them, and server errors open dialogs chosen by
 * error code. The SMS Retriever is started on creation and after each send, and once it starts,
 * this fragment is bound to SMSReceiver as its ErrorMessageReceiver.
 */
package digital.neobank.features.profile

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.FragmentProfileResetTransactionPinStep1Binding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.register.SMSReceiver
import extensions.setDescriptionText
import extensions.setEnabledState
import extensions.setOnSafeClickListener
import extensions.setVisibleState
import listener.ErrorMessageReceiver
import otp.OtpComponent
import profile.ProfileResetTransactionPinStep1Args
import profile.ProfileResetTransactionPinStep1Directions
import profile.ProfileViewModel

class ProfileResetTransactionPinStep1Fragment :
    BaseFragment<ProfileViewModel, FragmentProfileResetTransactionPinStep1Binding>(), ErrorMessageReceiver {

    /**
     * Counts code requests from this screen: it is set to 1 when the view is created and raised by
     * each SMS resend, so the call option can appear only from the second request on.
     */
    var resendCount = 0
    /**
     * Argument from the previous step, forwarded unchanged to the next destination; null when the
     * fragment has no arguments.
     */
    var bundleArg: String? = null
    lateinit var otpComponent: OtpComponent
    private var pageIndex = 0
    private val navIconRes: Int = R.drawable.ico_back

    override fun createBinding(): FragmentProfileResetTransactionPinStep1Binding {
        return FragmentProfileResetTransactionPinStep1Binding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trailing lambda runs on every change to the entered code, keeping the verify button
        // in step with the input.
        otpComponent = OtpComponent(
            binding.otp.editPin,
            binding.otp.pin1,
            binding.otp.pin2,
            binding.otp.pin3,
            binding.otp.pin4,
            binding.otp.pin5,
            binding.otp.pin6
        ) {
            updateVerifyButton()
        }

        setupToolbar(getString(R.string.str_forgot_transaction_pin), 5, R.color.colorPrimary3)
        binding.tvForgotTransactionPinVerifyPhoneDescription.setDescriptionText(viewModel.getVerifyPhoneText())
        resendCount++

        bundleArg = arguments?.let { ProfileResetTransactionPinStep1Args.fromBundle(it).arg }

        binding.btnForgotTransactionPinVerify.setOnSafeClickListener {
            // Disabled at once so repeated taps cannot navigate twice; a verify failure re-enables
            // it through the verifyFailure observer.
            binding.btnForgotTransactionPinVerify.setEnabledState(false)

            // The code is read at click time, and a missing argument is sent as an empty string.
            val req = ProfileResetTransactionPinStep1Directions.action(otpComponent.getCode(), bundleArg ?: "")
            req.setCode(otpComponent.getCode())
            Navigation.findNavController(view).navigate(req)
        }
        startSmsRetriever()
        viewModel.serverError.observe(viewLifecycleOwner, ::handleServerError)
        viewModel.verifyFailure.observe(viewLifecycleOwner) {
            enableVerifyButton(it)
        }
        viewModel.otpSent.observe(viewLifecycleOwner, ::showResendTimer)
        viewModel.resendEnabled.observe(viewLifecycleOwner, ::showResendButtons)
        // Cleared before observing so that a value left in the ViewModel by an earlier countdown
        // is not drawn at once; the observer skips null.
        viewModel.timerSeconds.value = null
        viewModel.timerSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null) updateTimerText(seconds)
        }

        binding.btnResendForgotTransactionPinCode.setOnSafeClickListener { resendCode() }
        // A request by voice call first clears the current input and then sends through the TTS
        // line, and it does not raise resendCount.
        binding.btnResendSignUpPhoneCodeByCall.setOnSafeClickListener {
            otpComponent.clear(binding.btnForgotTransactionPinVerify)
            viewModel.sendOtp(OtpLine.TTS)
        }
    }

    private fun updateVerifyButton() {
        // Only a full six-character code enables verification; anything shorter, including the
        // empty field left after a clear, disables it.
        if (otpComponent.getCode().length == 6) {
            onViewClick(view)
            binding.btnForgotTransactionPinVerify.setEnabledState(true)
        } else {
            binding.btnForgotTransactionPinVerify.setEnabledState(false)
        }
    }

    private fun showFailure(failure: Failure) {
        handleFailure(failure, false)
    }

    /**
     * Null errors are ignored. Code 1602 shows an invalid-code dialog whose action clears the
     * input, 1606 shows an expired-code dialog offering a resend whose action navigates back up,
     * and any other code shows a generic error dialog with only a confirm button.
     */
    private fun handleServerError(error: GeneralServerError?) {
        if (error != null) {
            when (error.code) {
                "1602" -> {
                    otpComponent.showErrorDialog(
                        getString(R.string.str_invalid_opt),
                        error.message ?: "",
                        { otpComponent.clear(binding.btnForgotTransactionPinVerify) },
                        binding.btnForgotTransactionPinVerify, requireContext()
                    )
                }
                "1606" -> { // expired OTP
                    otpComponent.showDialogWithResend(
                        getString(R.string.str_expired_opt),
                        error.message ?: "", { findNavController().navigateUp() },
                        binding.btnForgotTransactionPinVerify, requireContext(), true, getString(R.string.str_resend_),
                    )
                }
                else -> {
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val title = getString(R.string.str_error)
                    val message = error.message ?: ""
                    val confirmText = activity.getString(R.string.str_got_it)
                    val cancelText = activity.getString(R.string.cancel_txt)
                    val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim)
                    val root = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                    builder.setView(root.root)

                    root.tvOptionalDialogTitle.text = title
                    root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary1))
                    root.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                    root.imgOptionalDialog.setVisibleState(true)
                    root.btnOptionalDialogCancel.setVisibleState(false)
                    root.btnOptionalDialogConfirm.text = confirmText
                    root.btnOptionalDialogCancel.text = cancelText
                    // These listeners can fire only after show, and by then dialog has been
                    // assigned below.
                    root.btnOptionalDialogConfirm.setOnSafeClickListener { dialog!!.dismiss() }
                    root.btnOptionalDialogCancel.setOnSafeClickListener { dialog!!.dismiss() }

                    root.tvOptionalDialogMessage.text = message
                    // Not cancelable, so the dialog closes only through its confirm button.
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * The failure itself is not inspected; any verify failure makes the button usable again for
     * another try.
     */
    private fun enableVerifyButton(params: Failure) {
        binding.btnForgotTransactionPinVerify.setEnabledState(true)
    }

    /**
     * Runs for every value of otpSent and passes that value to the ViewModel timer. It also
     * restarts the SMS Retriever so that a new listening session covers the code just sent.
     */
    private fun showResendTimer(printer: Int?) {
        viewModel.startTimer(printer)
        startSmsRetriever()
        binding.btnResendForgotTransactionPinCode.setVisibleState(false)
        binding.btnResendSignUpPhoneCodeByCall.setVisibleState(false)
        binding.tvForgotTransactionPinVerifyTimer.setVisibleState(true)
    }

    private fun showResendButtons(show: Boolean?) {
        if (show != null) {
            binding.btnResendForgotTransactionPinCode.setVisibleState(true)
            // For example, on first entry resendCount is 1, so only the SMS resend shows; after
            // one resend it is 2 and the call option shows too. A null value leaves visibility
            // unchanged.
            binding.btnResendSignUpPhoneCodeByCall.setVisibleState(resendCount > 1)
            binding.tvForgotTransactionPinVerifyTimer.setVisibleState(false)
        }
    }

    private fun updateTimerText(seconds: Long) {
        // Shows the remaining time as minutes:seconds, with zero-padded seconds: 65 seconds reads 1:05.
        binding.tvForgotTransactionPinVerifyTimer.text =
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
    }

    private fun resendCode() {
        // Counted before sending, so the call option is available the next time the resend buttons
        // appear.
        resendCount++

        otpComponent.clear(binding.btnForgotTransactionPinVerify)
        viewModel.sendOtp()
    }

    override fun onResume() {
        super.onResume()

        // Each flag is cleared before acting on it, so a later resume does not repeat the resend
        // or the clear.
        if (viewModel.isResendRequested()) {
            viewModel.setResendRequested(false)
            resendCode()
        }

        if (viewModel.isCallRequested()) {
            viewModel.setCallRequested(false)
            otpComponent.clear(binding.btnForgotTransactionPinVerify)
        }
    }

    /**
     * Success and failure listeners are attached to the start task, and only success binds the
     * receiver.
     */
    private fun startSmsRetriever() {
        val smsRetriever = SmsRetriever.getClient(requireActivity())
        val task = smsRetriever.startSmsRetriever()

        // Listen for success/failure of the start Task. If in a background thread, this
        // can be made blocking using Tasks.await(task, [timeout]);
        task.addOnSuccessListener { onSmsClientStarted(null) }
        task.addOnFailureListener { logException(it) }
    }

    private fun logException(exception: Exception) {
    }

    private fun onSmsClientStarted(avoid: Void?) {
        // Registers this fragment with SMSReceiver so the receiver can call back through
        // ErrorMessageReceiver.
        SMSReceiver.bindListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Drops failure observers tied to the activity, the fragment or its view, so a failure is
        // handled once, by this view.
        viewModel.failure.removeObservers(requireActivity())
        viewModel.failure.removeObservers(this)
        viewModel.failure.removeObservers(viewLifecycleOwner)
        viewModel.failure.observe(viewLifecycleOwner, ::showFailure)
    }

    override fun onRetry() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Called through ErrorMessageReceiver. An empty message changes nothing; otherwise
     * verification is re-enabled and the message is shown on the code input.
     */
    override fun showError(message: String) {
        if (message.isNotEmpty() && binding.btnForgotTransactionPinVerify != null) {
            binding.btnForgotTransactionPinVerify.setEnabledState(true)
            otpComponent.showError(message)
        }
    }

    /**
     * Stays 0, since nothing in this class changes pageIndex.
     */
    override fun getPageIndex(): Int {
        return this.pageIndex
    }

    override fun getNavIconRes(): Int {
        return navIconRes
    }

}
