/*
 * Runs a one-time-code confirmation screen for changing a Sejam account number, with a five-digit
 * code entry, a countdown and a resend link. Data moves through ProfileViewModel LiveData: each
 * response on changeSejamGlideState clears the field, stores the validity seconds and starts SMS
 * retrieval, and SMSReceiver later passes the message to onResult to fill the code. A confirm tap
 * reads that same response for its id, so nothing is submitted until a response has arrived.
 * Failures, server errors and the submit result are observed against the view lifecycle and end in
 * dialogs built by showOptionalDialog.
 */
package digital.neobank.features.profile.sejam

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.OtpScrollBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.broker.BrokerChangeSejamAccountNumberOtpFragmentArgs
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse
import digital.neobank.features.broker.ChangeSejamShebaSubmitRequest
import digital.neobank.features.broker.ChangeSejamShebaSubmitResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Implementing StringResultListener lets SMSReceiver hand the retrieved message to onResult once
 * registerSmsReceiver has added this fragment.
 */
class SejamChangeAccountOtpFragment : BaseFragment<ProfileViewModel, OtpScrollBinding>(), StringResultListener {

    /**
     * Navigation arguments resolved lazily by navArgs on first read and typed as the broker flow's
     * args class.
     */
    val brokerViewModel:
            BrokerChangeSejamAccountNumberOtpFragmentArgs by navArgs()
    /**
     * Counts resend taps for this fragment instance, starting at 0. As a plain field, it resets
     * whenever the fragment is recreated.
     */
    private var resendCount: Int = 0

    fun getResendCount(): Int {
        return resendCount
    }

    fun setResendCount(value: Int) {
        resendCount = value
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.change_birthdate)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        binding.otpView.setupInputKeyboard(requireContext())
        // The bank's code has five digits (validateOtpInput); the shared OTP layout's view counts six.
        binding.otpView.itemCount = 5
        binding.confirmButton.setButtonEnabled(false)

        // The timer is reset before the countdown and resend observers below attach.
        viewModel.resetOtpTimer()

        binding.confirmButton.setOnDebouncedClickListener {
            submitOtpChange()
        }

        binding.otpView.setOtpCompletionListener { otpView, value ->
            validateOtpInput(otpView, value)
        }

        // A failed request only re-enables the confirm button, so the user can tap it again.
        viewModel.failureEvent.observe(viewLifecycleOwner, ::resetButtonState)
        viewModel.changeSejamGlideState.observe(viewLifecycleOwner, ::showOtpResponse)
        viewModel.otpResendAvailableState.observe(viewLifecycleOwner, ::updateResendVisibility)
        viewModel.otpCountdownState.observe(viewLifecycleOwner, ::updateTimerText)

        binding.helperTextTwo.setOnDebouncedClickListener {
            onResendClicked()
        }

        observeTransactionState()
    }

    private fun validateOtpInput(view: View, value: String?) {
        // A null value compares as unequal, so it disables the button like a short one. For
        // example, "1234" disables it, while "12345" enables it and hides the keyboard.
        if (value?.length == 5) {
            binding.confirmButton.setButtonEnabled(true)
            hideKeyboard(requireView())
        } else {
            binding.confirmButton.setButtonEnabled(false)
        }
    }

    private fun showOtpResponse(response: ChangeSejamShebaOtpResponse?) {
        response?.let {
            binding.otpView.setText("")
            // A missing remaining time leaves otpValiditySeconds null.
            viewModel.otpValiditySeconds = response.otpValidRemainingTime?.toInt()
            startSmsRetriever()
            binding.helperTextTwo.setVisible(false)
            binding.helperTextOne.setVisible(true)
        }
    }

    private fun submitOtpChange() {
        hideKeyboard(binding.otpView)
        val response = viewModel.changeSejamGlideState.value
        // If no code response is present yet, or it carries no id, the tap returns without sending
        // anything.
        val transactionId = response?.sejamChangeIbanId ?: return
        viewModel.submitSejamSheba(
            ChangeSejamShebaSubmitRequest(binding.otpView.text.toString()),
            transactionId
        )
        // The observer of an earlier confirm tap is replaced, so the success dialog shows once
        // when the result emits.
        viewModel.sejamShebaSubmitState.removeObservers(viewLifecycleOwner)
        viewModel.sejamShebaSubmitState.observe(viewLifecycleOwner, ::showSubmitSuccess)
    }

    private fun showSubmitSuccess(response: ChangeSejamShebaSubmitResponse?) {
        showChangeSuccessDialog()
    }

    private fun onResendClicked() {
        hideKeyboard(requireView())
        // The count rises before the request, and the new response returns through
        // changeSejamGlideState to showOtpResponse.
        resendCount++
        viewModel.sendOtpChangeSejamAccountNumber()
    }

    override fun onResume() {
        super.onResume()
        // removeObservers by owner drops every failureState observer tied to the activity or this
        // view, including ones added elsewhere, so only showFailure reacts while this screen is
        // resumed. Re-adding it on each resume keeps exactly one.
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(viewLifecycleOwner)
        viewModel.failureState.observe(viewLifecycleOwner, ::showFailure)
    }

    private fun observeTransactionState() {
        // LiveData hands its current value to a new observer, so clearing it first stops a stale
        // error from opening a dialog straight away.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::showServerErrorDialog)
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        // On success this fragment starts receiving SMS results; a failure goes to handleSmsError,
        // which does nothing, so the user types the code by hand.
        task.addOnSuccessListener { registerSmsReceiver(it) }
        task.addOnFailureListener { handleSmsError(it) }
    }

    private fun registerSmsReceiver(@Suppress("UNUSED_PARAMETER") v: Void?) {
        SMSReceiver.registerListener(this)
    }


    override fun inflateBinding() =
        OtpScrollBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        super.handleRightClick()
        // The close icon from getRightIconRes runs the base handling, then a back press.
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_close


    private fun handleSmsError(ex: Exception) {
        // no-op
    }

    override fun onResult(message: String) {
        // An empty message is ignored. Any other message fills the field and enables confirm
        // without the five-digit check that validateOtpInput applies.
        if (message.isNotEmpty()) {
            binding.confirmButton?.let {
                it.setButtonEnabled(true)
                binding.otpView.setText(message)
            }
        }
    }

    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    private fun resetButtonState(failure: Failure?) {
        binding.confirmButton.setButtonEnabled(true)
    }

    private fun showServerErrorDialog(error: GeneralServerError?) {
        error?.let {
            when (it.code) {
                // These errors end the flow and return to the profile screen
                "3453", "3477", "3482", "3447", "3452" -> {
                    // showOptionalDialog hides the cancel button and blocks dismissal, so in
                    // practice only onConfirm runs. Passing false to popBackStack keeps
                    // profileFragment on the stack as the screen returned to.
                    showOptionalDialog(
                        getString(R.string.error_dialog_title),
                        it.message.orEmpty(),
                        R.drawable.ic_error_dialog,
                        onConfirm = { dialog ->
                            dialog.dismiss()
                            findNavController().popBackStack(R.id.profileFragment, false)
                        },
                        onCancel = { dialog ->
                            dialog.dismiss()
                            findNavController().popBackStack(R.id.profileFragment, false)
                        }
                    )
                }

                // These errors let the user enter the code again
                "3445", "3476" -> {
                    // Confirming clears the entered code and leaves the user on this screen to
                    // type it again.
                    showOptionalDialog(
                        getString(R.string.error_dialog_title),
                        it.message.orEmpty(),
                        R.drawable.ic_error_dialog,
                        onConfirm = { dialog ->
                            binding.otpView.setText("")
                            dialog.dismiss()
                        },
                        onCancel = { dialog ->
                            dialog.dismiss()
                        }
                    )
                }

                else -> {
                    showOptionalDialog(
                        getString(R.string.error_dialog_title),
                        it.message.orEmpty(),
                        R.drawable.ic_error_dialog,
                        onConfirm = { dialog ->
                            dialog.dismiss()
                        },
                        onCancel = { dialog ->
                            dialog.dismiss()
                        }
                    )
                }
            }
        }
    }


    private fun updateTimerText(secondsLeft: Long) {
        // The countdown is shown as minutes:seconds with zero-padded seconds; 125 seconds shows as
        // 2:05.
        val minutes = secondsLeft / 60
        // The seconds are padded to two digits, while the minutes are not.
        val seconds = (secondsLeft % 60).toString().padStart(2, '0')
        binding.helperTextOne.text =
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 $minutes:$seconds"
    }

    private fun updateResendVisibility(isAvailable: Boolean?) {
        // Any non-null value, true or false, shows the resend link and hides the countdown; only
        // null shows the countdown.
        if (isAvailable != null) {
            binding.helperTextTwo.setVisible(true)
            binding.helperTextOne.setVisible(false)
        } else {
            binding.helperTextTwo.setVisible(false)
            binding.helperTextOne.setVisible(true)
        }
    }

    private fun showChangeSuccessDialog() {
        // Confirming pops back to profileFragment before dismissing. onCancel is empty because
        // showOptionalDialog never shows the cancel button.
        showOptionalDialog(
            getString(R.string.change_account_success_title),
            getString(R.string.change_account_success_message),
            R.drawable.ic_change_account_success,
            onConfirm = { dialog ->
                findNavController().popBackStack(R.id.profileFragment, false)
                dialog.dismiss()
            },
            onCancel = {}
        )
    }

    // Shows a non-cancelable dialog whose cancel button stays hidden
    private fun showOptionalDialog(
        title: String,
        message: String,
        iconRes: Int,
        onConfirm: (AlertDialog) -> Unit,
        onCancel: (AlertDialog) -> Unit
    ) {
        val activity = requireActivity()
        val confirmText = activity.getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        // The dialog is built from DialogOptionalBinding as a custom view, not from the builder's
        // own title and button setters.
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text))
        // An icon resource of 0 leaves the image in its layout state; each caller here passes a
        // real drawable.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        confirmButton.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // The click lambdas capture this variable, which stays null until create() returns at the
        // lines below. The non-null assertions hold because a click can only come after show().
        var dialog: AlertDialog? = null
        confirmButton.setOnDebouncedClickListener {
            onConfirm(dialog!!)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancel(dialog!!)
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // With cancelable off, back presses and outside taps do not close the dialog, so only the
        // button callbacks dismiss it.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }
}
