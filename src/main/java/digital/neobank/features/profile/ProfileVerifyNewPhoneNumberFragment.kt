/*
 * Verifies a new phone number with a six-digit one-time code and then navigates on. Digits come
 * from PinCodeController, typed by the user or filled in by onResult when SMSReceiver delivers a
 * retrieved SMS. The confirm button sends the code to ProfileViewModel.verifyOtp. LiveData
 * observers drive the countdown text, the resend links, the error dialogs and navigation. The
 * resendCount field ties resends to the visibility of the second resend link, and onPause clears
 * the server error and detaches the countdown observer.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScrollDetailBinding7
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.SignUpResposeModel
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

class ProfileVerifyNewPhoneNumberFragment : BaseFragment<ProfileViewModel, ScrollDetailBinding7>(),
    StringResultListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.verify_new_phone_title),
            Gravity.RIGHT, R.color.toolbar_title
        )

        // Counts the first send as 1, so updateResendVisibility hides textSecond until at least
        // one resend has raised it to 2. The field belongs to the fragment, so a recreated view on
        // the same instance increments it again.
        resendCount++

        otpComponent = PinCodeController(
            binding.includedPanel.editPin,
            binding.includedPanel.pin1,
            binding.includedPanel.pin2,
            binding.includedPanel.pin3,
            binding.includedPanel.pin4,
            binding.includedPanel.pin5,
            binding.includedPanel.pin6,
            ::updateVerifyButton,
        )

        // The button stays disabled after a tap until failureState fires or onResult enables it.
        binding.confirmButton.setDebouncedClickListener {
            onVerifyClicked(view)
        }

        viewModel.signUpResponseState.observe(viewLifecycleOwner) {
            onSignUpSucceeded(it)
        }

        viewModel.refreshState()
        requestSmsRetriever()

        viewModel.failureState.observe(viewLifecycleOwner) {
            onVerifyFailed(it)
        }

        viewModel.otpResent.observe(viewLifecycleOwner) {
            onResendTimerStarted(it)
        }

        viewModel.otpCountdownState.observe(viewLifecycleOwner) {
            updateTimerText(it)
        }

        viewModel.otpResendAvailableState.observe(viewLifecycleOwner) {
            updateResendVisibility(it)
        }

        viewModel.newPhoneNumberState.observe(viewLifecycleOwner) { phoneNumber ->
            showPhoneNumberText(phoneNumber)
        }

        binding.textFirst.setDebouncedClickListener {
            onResendCodeClicked()
        }

        binding.textSecond.setDebouncedClickListener {
            resendSms()
        }

        binding.textThird.setDebouncedClickListener {
            onBackClicked()
        }

        viewModel.phoneChangeResult.observe(viewLifecycleOwner) {
            onPhoneChangeResult(it)
        }

        // LiveData hands its current value to a new observer, so clearing it first keeps an error
        // from an earlier screen from popping a dialog at once.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            handleServerError(it)
        }
    }


    /**
     * Drops failureState observers tied to the activity or the fragment, then observes with the
     * fragment as owner. The viewLifecycleOwner observer from onViewCreated stays registered, so
     * one failure both re-enables the confirm button and reaches showFailure.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.observe(this) {
            showFailure(it)
        }
    }

    /**
     * Clears the entered pin and requests a fresh code for the stored new number, falling back to
     * an empty string if none is stored. It then restarts the SMS retriever so the new message can
     * be caught.
     */
    private fun resendCode() {
        resendCount++
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtp(viewModel.newPhoneNumberState.value ?: "")
        viewModel.refreshState()
        requestSmsRetriever()
    }

    private fun onResendCallRequestedInternal() {
        resendCode()
    }


    /**
     * Enables confirming only at exactly six digits, e.g. five digits keeps the button disabled.
     * Reaching six also hides the keyboard.
     */
    private fun updateVerifyButton() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.confirmButton.setButtonEnabled(true)
        } else {
            binding.confirmButton.setButtonEnabled(false)
        }
    }


    private fun onResendCodeClicked() {
        resendCode()
    }

    /**
     * Held so showConfirmationDialog shows at most one generic error dialog at a time, and so its
     * button handlers can dismiss it.
     */
    var optionalDialog: AlertDialog? = null

    /**
     * Returns early while a previous dialog is still showing. The cancel button is hidden and the
     * dialog is not cancelable, so only the confirm button closes it.
     */
    private fun showConfirmationDialog(message: String) {
        if (optionalDialog != null && optionalDialog!!.isShowing) return
        val hostActivity = requireActivity()
        val title = getString(R.string.server_error_title)
        val imageRes = R.drawable.ic_dialog_error
        val confirmText = hostActivity.getString(R.string.dialog_confirm)
        val cancelText = hostActivity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialog)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            optionalDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            optionalDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogDescription.text = message
        builder.setCancelable(false)
        optionalDialog = builder.create()
        optionalDialog?.show()
    }

    /**
     * The result value is not read: any emission shows the dialog. Confirming dismisses it and
     * navigates to phone_change_result_done.
     */
    private fun onPhoneChangeResult(result: String?) {
        // Shared between the dialog and its button actions
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.phone_change_result_title)
        val message = getString(R.string.phone_change_result_message)
        val imageRes = R.drawable.ic_phone_change_result
        val confirmText = hostActivity.getString(R.string.dialog_confirm)
        val cancelText = hostActivity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialog)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog!!.dismiss()
            Navigation.findNavController(requireView())
                .navigateSafely(R.id.phone_change_result_done)
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val created = builder.create()
        // Assigned before show, so the click lambdas, which run only after a tap, find it
        // non-null.
        dialog = created
        created.show()
    }

    /**
     * Dispatches on the error code. "1602" offers a dialog that clears the pin, and "1606" offers
     * one whose action resends the code via resendCode. "1229" builds its own two-button dialog,
     * and any other code goes to the generic dialog. A null error is ignored, and a null message
     * becomes an empty string.
     */
    private fun handleServerError(error: GeneralServerError?) {
        if (error != null) {
            val isRefCodeIsNotRight = error.code == "1602"
            val responseMsg: String = if (error.message != null) error.message!! else ""

            if (isRefCodeIsNotRight) {
                otpComponent.showConfirmDialog(
                    getString(R.string.otp_error_1602_title),
                    if (error.message != null) error.message!! else "",
                    ::updateVerifyButtonAfterClear,
                    binding.confirmButton,
                    requireContext(),
                )
            } else if (error.code == "1606") {
                otpComponent.showConfirmDialog(
                    getString(
                        R.string.otp_error_1606_title
                    ),
                    if (error.message != null) error.message!! else "",
                    ::onResendCallRequestedInternal,
                    binding.confirmButton,
                    requireContext(),
                    true,
                    getString(
                        R.string.otp_error_1606_action
                    )
                )
            } else if (error.code == "1229") {
                // Shared between the dialog and its button actions
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.otp_error_1229_title)
                val imageRes = R.drawable.ic_dialog_error
                val confirmText = getString(R.string.otp_error_1229_confirm)
                val cancelText = hostActivity.getString(R.string.dialog_cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialog)
                val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Unlike the other dialogs, the cancel button stays visible here. Confirm goes
                // back one screen, while cancel finishes the whole activity.
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                    dialog!!.dismiss()
                    activity?.onBackPressed()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                    dialog!!.dismiss()
                    activity?.finish()
                }
                dialogBinding.tvOptionalDialogDescription.text = responseMsg
                builder.setCancelable(false)
                val created = builder.create()
                dialog = created
                created.show()
            } else {
                showConfirmationDialog(responseMsg)
            }
        }
    }


    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_verify_new_phone


    /**
     * Stores the returned token on the application object before navigating, so the next
     * destination already sees it.
     */
    private fun onSignUpSucceeded(signUpResp: SignUpResposeModel) {
        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(signUpResp.token)
        Navigation.findNavController(requireView()).navigateSafely(R.id.verify_new_phone_done)

    }

    override fun inflateBinding(): ScrollDetailBinding7 {
        return ScrollDetailBinding7.inflate(layoutInflater)
    }


    /**
     * A null number leaves the note text unchanged.
     */
    private fun showPhoneNumberText(phoneNumber: String?) {
        phoneNumber?.let {
            binding.textNote.text =
                "${getString(R.string.otp_sent_prefix)} $phoneNumber ${
                    getString(
                        R.string.otp_sent_suffix
                    )
                }"
        }

    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    fun onBackPressed() {
        activity?.onBackPressed()
    }


    /**
     * Same steps as resendCode but requests the code over OtpLine.TTS. It does not raise
     * resendCount, so it never changes when textSecond is offered.
     */
    private fun resendSms() {
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtp(viewModel.newPhoneNumberState.value ?: "", OtpLine.TTS)
        viewModel.refreshState()
        requestSmsRetriever()
    }

    private fun onVerifyFailed(failure: Failure?) {
        binding.confirmButton.setButtonEnabled(true)
    }

    private fun onVerifyClicked(it: View) {
        binding.confirmButton.setButtonEnabled(false)
        hideKeyboard(it)
        viewModel.verifyOtp(otpComponent.getPinCode())
    }

    /**
     * The Boolean is not read. Any emission hides both resend links, shows the countdown and
     * restarts the SMS retriever.
     */
    private fun onResendTimerStarted(isResendEnabled: Boolean?) {
        viewModel.refreshState()
        binding.textFirst.setVisible(false)
        binding.textSecond.setVisible(false)
        binding.textValue.setVisible(true)
        requestSmsRetriever()
    }

    private fun updateTimerText(timeLeft: Long) {
        val label = getString(R.string.resend_timer_label)
        // Whole seconds are split into minutes and seconds, e.g. 125 becomes "2:05". Seconds are
        // zero-padded.
        val minutes = timeLeft / 60
        val seconds = (timeLeft % 60).toString().padStart(2, '0')
        binding.textValue.text = "$label $minutes:$seconds"
    }

    /**
     * The condition equals resendCount >= 2, e.g. count 1 on first entry hides textSecond, and
     * count 2 after one resend shows it. Any non-null value, true or false, shows the links and
     * hides the timer.
     */
    private fun updateResendVisibility(canResend: Boolean?) {
        canResend?.let {
            binding.textSecond.setVisible(resendCount == 2 || resendCount > 1)
            binding.textFirst.setVisible(true)
            binding.textValue.setVisible(false)
        }
    }

    private fun updateVerifyButtonAfterClear() {
        otpComponent.resetPin(binding.confirmButton)
    }

    /**
     * Passes false as handleExceptions' second argument. Assumes a non-null failure, since `!!`
     * throws on null.
     */
    private fun showFailure(failure: Failure?) = handleExceptions(failure!!, false)

    /**
     * Receives the code text from SMSReceiver after requestSmsRetriever registered this fragment.
     * An empty string is ignored. Otherwise the pin is filled and confirming is enabled without
     * waiting for updateVerifyButton.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            binding.confirmButton.setButtonEnabled(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    /**
     * postValue clears the error asynchronously, so a pending error is not replayed on return.
     * Removing the countdown observer stops timer text updates while paused, and onViewStopped is
     * forwarded to the view model.
     */
    override fun onPause() {
        super.onPause()
        viewModel.serverError.postValue(null)
        viewModel.otpCountdownState.removeObservers(this)
        viewModel.onViewStopped()
    }

    /**
     * Raised in onViewCreated and resendCode only. It is read by updateResendVisibility.
     */
    var resendCount = 0

    /**
     * Called on first show, on each resend and on each timer start. Only a successful start
     * registers the listener, so a failed start leaves code entry to the user.
     */
    private fun requestSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { startSmsReceiver(it) }
        // Failures to start the retriever are ignored
        task.addOnFailureListener { }
    }

    private fun startSmsReceiver(result: Void?) {
        SMSReceiver.registerListener(this)
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws because it is lateinit.
     */
    lateinit var otpComponent: PinCodeController
}
