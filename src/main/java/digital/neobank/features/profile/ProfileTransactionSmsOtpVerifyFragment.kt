/*
 * Drives the screen where the user confirms a transaction-SMS one-time code for one account.
 * onViewCreated reads the account and the first send response from the navigation arguments and
 * wraps the six-digit input in a PinCodeController. It starts the SMS Retriever so that onResult
 * can fill in the code, then wires the submit, resend and voice-code buttons to ProfileViewModel
 * calls. Results come back through LiveData observers: a verified code shows a success dialog, a
 * new send response restarts the countdown, and server errors open a dialog chosen by error code.
 * The verifyPending flag ties each success emission to a submit tap, and resendAttempts decides
 * when the voice option appears.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.NestedScrollDetailBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

/**
 * Acts as a StringResultListener so SMSReceiver can hand it the code text.
 */
class ProfileTransactionSmsOtpVerifyFragment : BaseFragment<ProfileViewModel, NestedScrollDetailBinding>(),

    StringResultListener {

    override fun inflateBinding(): NestedScrollDetailBinding =
        NestedScrollDetailBinding.inflate(layoutInflater)

    /**
     * Created in onViewCreated; any use before that throws because the property is lateinit.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * This and the next three fields are filled only from the navigation arguments and stay null
     * if the fragment has no arguments.
     */
    var accountNumber: String?=null
    var remainingTime: Long?=null
    var accountId: String? = null
    var securePhoneNumber: String?=null
    /**
     * Counts code sends. The first send is counted in onViewCreated and each resendOtp call adds
     * one, so after one resend the value is 2 and the voice option can show.
     */
    var resendAttempts = 0
    /**
     * Set when the user submits and cleared by the first success or failure that follows. A
     * success value the LiveData re-delivers to a new observer therefore cannot open the dialog
     * again.
     */
    private var verifyPending = false
    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_sejam_top_icon

    /**
     * Hands the failure to the base class handler with the flag set to false.
     */
    private fun handleFailure(failure: Failure) = handleExceptions(
        failure,
        false,
    )

    override fun handleLeftClick() {
    }

    /**
     * Receives the code read by the SMS receiver.
     */
    override fun onResult(message: String) {
        // An empty message is ignored, so the input and the button keep their current state.
        if (message.isNotEmpty()) {
            binding.actionButton.setEnabledState(true)
            otpComponent.setPinCode(message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the last server error so a later view of this screen does not open its dialog
        // again.
        viewModel.serverError.value = null
        // Removes only the observers that were registered with the fragment itself as owner.
        viewModel.otpResendAvailableState.removeObservers(this)

        viewModel.resetOtpTimer()

    }

    override fun handleKeyEvent(
        keyCode: Int,
        event: KeyEvent,
    ) {
        super.handleKeyEvent(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps a repeated onStart from stacking observers. A null failure would
        // throw at the !!. The view-scoped observer added in onViewCreated also gets each failure,
        // so both handlers run.
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.observe(this) { handleFailure(it!!) }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.fragmentTitle),

            Gravity.RIGHT,
            R.color.toolbarText,
        )
       // The checkValidation callback runs updateSubmitState, which is how typing enables or
       // disables the submit button.
       otpComponent = PinCodeController(
            binding.summarySection.otpInput,
            binding.summarySection.label1,
            binding.summarySection.label2,
            binding.summarySection.label3,
            binding.summarySection.label4,
            binding.summarySection.label5,
            binding.summarySection.label6, checkValidation =
            { updateSubmitState() }

        )
        // Counts the send that happened before this screen opened.
        resendAttempts += 1
        // Each line parses the arguments bundle again. When arguments are missing the fields
        // become null, and the later !! uses of accountId and accountNumber then throw.
        accountId=arguments?.let { ProfileTransactionSmsOtpVerifyFragmentArgs.fromBundle(it).account.accountId  }
        accountNumber=arguments?.let { ProfileTransactionSmsOtpVerifyFragmentArgs.fromBundle(it).account.accountNumber  }
        remainingTime=arguments?.let { ProfileTransactionSmsOtpVerifyFragmentArgs.fromBundle(it).otpResponse.remainingTime  }
        securePhoneNumber=arguments?.let { ProfileTransactionSmsOtpVerifyFragmentArgs.fromBundle(it).otpResponse.securePhoneNumber  }
        binding.titleText.setMaskedText(securePhoneNumber ?: "")

        // The button is disabled before the request goes out to block double submits. It is
        // enabled again only by onVerifyFailed or by editing the code.
        binding.actionButton.setDebouncedClick {
                binding.actionButton.setEnabledState(false)
                hideKeyboard(requireView())

            // Must be set before the request so a quick success emission still finds the flag.
            verifyPending = true
            viewModel.verifySmsCode(accountId!!, otpComponent.getPinCode())
        }

            // Seeds the view model countdown from the first send response; toInt truncates the
            // Long.
            viewModel.otpValiditySeconds = remainingTime?.toInt()
            startSmsRetriever10()

        viewModel.failureState.observe(viewLifecycleOwner) { onVerifyFailed(it) }
        viewModel.smsOtpResultState.observe(viewLifecycleOwner) { onSmsCodeReceived(it) }
        // The cast throws if this LiveData ever emits something other than an
        // OtpTransactionSmsResponse.
        viewModel.changeSejamPourState.observe(viewLifecycleOwner) { onOtpResponse(it as OtpTransactionSmsResponse) }
          // Two observers share this state. Each emission runs setResendVisibility and then
          // setResendOptionsVisibility, and only the second also sets the voice option.
          viewModel.otpResendAvailableState.observe(viewLifecycleOwner) { setResendVisibility(it) }

        // Queues a null for serverError; handleServerError does nothing on null.
        viewModel.serverError.postValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> handleServerError(it) }
        viewModel.otpCountdownState.observe(viewLifecycleOwner) { updateTimerDisplay(it) }
          viewModel.otpResendAvailableState.observe(viewLifecycleOwner) { setResendOptionsVisibility(it) }
            viewModel.otpCountdownState.observe(viewLifecycleOwner) { updateTimerDisplay(it) }
        // The label resends the code by SMS, while the amount text asks for a voice (TTS) code.
        binding.labelText.setDebouncedClick {
                resendOtp()
        }

        binding.amountText.setDebouncedClick {
                onVoiceCodeRequested()
        }
binding.dateText.setVisible(false)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()

    }


    /**
     * The emitted value is not read; only the pending flag decides whether the success dialog
     * opens.
     */
    private fun onSmsCodeReceived(any: Any?) {
        if (!verifyPending) return
        verifyPending = false
        showCodeSentDialog(accountNumber!!)
    }

    /**
     * Re-arms submission so the user can correct the code and try again.
     */
    private fun onVerifyFailed(it: Failure) {

        verifyPending = false
        binding.actionButton.setEnabledState(true)
    }

    /**
     * Runs after every new send, SMS or voice. It updates the masked phone number, reseeds the
     * countdown, restarts the retriever and hides both resend options until the resend state
     * changes.
     */
    private fun onOtpResponse(otpResponse: OtpTransactionSmsResponse) {
        binding.titleText.setMaskedText(otpResponse.securePhoneNumber ?: "")
        viewModel.otpValiditySeconds = otpResponse.remainingTime?.toInt()
        startSmsRetriever10()

        binding.labelText.setVisible(false)
        binding.amountText.setVisible(false)
        binding.subtitleText.setVisible(true)

    }

    /**
     * Clears the entered code first so a stale code cannot be submitted for the new one.
     */
    private fun onVoiceCodeRequested() {
        otpComponent.resetPin(binding.actionButton)
        viewModel.sendOtpTransactionSms(accountId!!, OtpLine.TTS)
    }

    /**
     * The button is enabled only at exactly six characters: 5 digits keep it disabled, and the
     * sixth enables it and hides the keyboard.
     */
    private fun updateSubmitState() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.actionButton.setEnabledState(true)
        } else {
            binding.actionButton.setEnabledState(false)
        }
}

    /**
     * A null error is ignored. "1602" offers a dialog that clears the code, "1606" offers one
     * whose confirm resends, and "1229" offers back or closing the activity. Any other code gets a
     * one-button notice.
     */
    private fun handleServerError(error: GeneralServerError?) {
            if (error != null) {
                when (error.code) {
                       "1602" ->
                    otpComponent.showConfirmDialog(
                        getString(R.string.errorDisabledTitle),
                        error.message.orEmpty(),
                        { otpComponent.resetPin(binding.actionButton) },
                        binding.actionButton,
                        requireContext()
                    )
                    "1606" ->
                        otpComponent.showConfirmDialog(
                            getString(R.string.errorOtpLimitTitle),
                            error.message.orEmpty(),
                            { resendOtp() },
                            binding.actionButton,
                            requireContext(),
                            true,
                            getString(R.string.confirmButtonText)
                        )
                    "1229" -> {
                        // Declared before the click lambdas and assigned after create, so the
                        // lambdas can dismiss it. Clicks can only happen after show, so the !!
                        // finds it set.
                        var alertDialog: AlertDialog? = null
                        val hostActivity = requireActivity()
                        val title = getString(R.string.errorTitle1229)
                        val message = error.message.orEmpty()
                        val icon = R.drawable.ic_error
                        val confirmText = getString(R.string.confirmButtonText1229)
                        val cancelText = hostActivity.getString(R.string.cancelButtonText)
                        val confirmColor = R.color.dialogTitleColor
                        val builder = AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
                        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                        builder.setView(dialogBinding.root)
                        dialogBinding.tvOptionalDialogTitle.text = title
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(
                            dialogBinding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                        // The icon here is a fixed non-zero drawable, so this branch always runs.
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                            alertDialog!!.dismiss()
                            // Confirm leaves this screen, whereas cancel below finishes the whole
                            // host activity.
                            activity?.onBackPressed()
                        }
                        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                            alertDialog!!.dismiss()
                            activity?.finish()
                        }
                        dialogBinding.tvOptionalDialogDescription.text = message
                        // Not cancelable, so the user must pick one of the two buttons.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        alertDialog = dialog
                        dialog.show()
                    }

                    else -> {
                        var alertDialog: AlertDialog? = null
                        val hostActivity = requireActivity()
                        val title = getString(R.string.errorTitleGeneric)
                        val message = error.message.orEmpty()
                        val icon = R.drawable.ic_error
                        val confirmText = hostActivity.getString(R.string.confirmButtonTextGeneric)
                        val cancelText = hostActivity.getString(R.string.cancelButtonText)
                        val confirmColor = R.color.dialogTitleColor
                        val builder = AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
                        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                        builder.setView(dialogBinding.root)
                        dialogBinding.tvOptionalDialogTitle.text = title
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(
                            dialogBinding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        // Only the confirm button stays visible, and it just dismisses the dialog.
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                            alertDialog!!.dismiss()
                        }
                        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                            alertDialog!!.dismiss()
                        }
                        dialogBinding.tvOptionalDialogDescription.text = message
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        alertDialog = dialog
                        dialog.show()
                    }
                }
            }
        }

    /**
     * The SMSReceiver listener is registered only after the retriever starts. The failure listener
     * does nothing, so the code must then be typed by hand.
     */
    private fun startSmsRetriever10() {
        SmsRetriever.getClient(requireActivity()).startSmsRetriever().run {
            addOnSuccessListener { registerSmsReceiver() }
            addOnFailureListener {
            }
        }
    }

    /**
     * Uses the view model default line, which contrasts with the TTS line in onVoiceCodeRequested.
     */
    private fun resendOtp() {
        resendAttempts += 1
        otpComponent.resetPin(binding.actionButton)
        viewModel.sendOtpTransactionSms(accountId!!)
    }

    private fun registerSmsReceiver() {
        // Registers this fragment so SMSReceiver can pass it the code through onResult.
        SMSReceiver.registerListener(this)
    }

    /**
     * The message puts the account number on its own line after the prefix text. This dialog opens
     * only from onSmsCodeReceived after a pending submit.
     */
    private fun showCodeSentDialog(accountNumber: String) {
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.codeSentTitle)
        val message = getString(R.string.codeSentMessagePrefix) + "\n" + accountNumber
        val icon = R.drawable.ic_success
        val confirmText = getString(R.string.codeSentConfirmText)
        val cancelText = hostActivity.getString(R.string.cancelButtonText)
        val confirmColor = R.color.dialogTitleColor
        val builder = AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
            // Navigates back first and then dismisses the dialog, which was already shown, so the
            // !! holds.
            activity?.onBackPressed()
            alertDialog!!.dismiss()
        }
        // Empty handler; the cancel button is hidden above.
        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {}
        dialogBinding.tvOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * time is in seconds and is split with zero-padded seconds. For example, 125 gives mins = 2,
     * secs = 05, shown as "2:05".
     */
    private fun updateTimerDisplay(time: Long) {
        // Minutes are not padded, so 59 gives "0:59" and 600 gives "10:00".
        val mins = time / 60
        val secs = (time % 60).toString().padStart(2, '0')
        // The fixed prompt text is followed by the countdown as mins:secs.
        binding.subtitleText.text =
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 $mins:$secs"

    }

    /**
     * Any non-null value, true or false alike, shows the resend label and hides the countdown;
     * only null shows the countdown.
     */
    private fun setResendVisibility(isAble: Boolean?){
        if(isAble != null){
            binding.labelText.setVisible(true)
            binding.subtitleText.setVisible(false)
        }else {
            binding.labelText.setVisible(false)
            binding.subtitleText.setVisible(true)
        }
    }

    // The call option is offered only after the first attempt
    private fun setResendOptionsVisibility(isAble: Boolean?){
        if(isAble != null){
            binding.labelText.setVisible(true)
            // With resendAttempts at 1 after the first send, the voice option stays hidden until
            // the first resend raises it to 2.
            binding.amountText.setVisible(resendAttempts > 1)
            binding.subtitleText.setVisible(false)
        }else {
            binding.labelText.setVisible(false)
            binding.amountText.setVisible(false)
            binding.subtitleText.setVisible(true)
        }
    }

}
