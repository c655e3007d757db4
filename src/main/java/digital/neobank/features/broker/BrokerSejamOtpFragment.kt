/*
 * Runs the OTP step of a fund registration. The user types a five-digit code, and the action
 * button sends it with the fund code from the navigation arguments through confirmFundAction. A
 * fundSejamIbanEvent then opens a dialog whose confirm button finishes the activity. The view
 * model drives a countdown through otpRemainingTime and otpTimerFinished, which switches the
 * footer timer and the resend text. Tapping resend calls loadFundAccount. Each fundPreviewEvent
 * clears the input, restarts the countdown and starts the SMS Retriever, which can fill the code
 * through onResult. Server errors are observed from onStart and shown as dialogs whose buttons
 * depend on the error code.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.OtpScreenBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

/**
 * Acts as StringResultListener so that, once startSmsRetriever succeeds, SMSReceiver can deliver a
 * received message to onResult.
 */
class BrokerSejamOtpFragment : BaseFragment<BrokerViewModel, OtpScreenBinding>(),
    StringResultListener {

    /**
     * Returned as the left toolbar icon, and nothing in this class changes it from zero.
     */
    private var menuId: Int = 0
    private val rightIconId: Int = R.drawable.otp_toolbar_icon

    override fun getLeftIconRes(): Int = menuId
    override fun getRightIconRes(): Int = rightIconId

    /**
     * Counts taps on the resend text. It goes up before the request, whether or not a fund code
     * exists.
     */
    var verifyAttempts: Int = 0

    override fun inflateBinding() = OtpScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.sejamOtpTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Null when the screen was opened without arguments. The confirm path then sends an empty
        // code, while the resend path skips its request.
        val dsCode = arguments?.let {
            BrokerSejamOtpFragmentArgs.fromBundle(it).fundDsCode
        }

        // Must match the five-digit check in the completion listener below, so change both
        // together.
        binding.otpView.itemCount = 5
        // Starts disabled. It is turned on by a complete five-digit entry, by an SMS result, or by
        // the loading-state observer when the field holds text.
        binding.actionButton.setButtonEnabled(false)
        viewModel.clearFundNotice()

        binding.actionButton.setDebouncedClick {
            // Disabled before sending so a second tap cannot resend the same code while the
            // request runs. It comes back only through the listeners that enable it.
            binding.actionButton.setButtonEnabled(false)
            hideKeyboard(binding.otpView)
            viewModel.confirmFundAction(dsCode ?: "", binding.otpView.text.toString())
            // Any earlier observer is replaced on each click, and its dialog's confirm button
            // finishes the whole activity, not just this screen.
            viewModel.fundSejamIbanEvent.removeObservers(viewLifecycleOwner)
            viewModel.fundSejamIbanEvent.observe(viewLifecycleOwner) {
                // Declared before the dialog exists so the confirm handler can refer to it. The
                // handler can only run after show(), by which time dialog has been assigned.
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.fund_registration_sent_title)
                val message = getString(R.string.exitDialogMessage)
                val iconRes = R.drawable.exit_dialog_icon
                val confirmText = getString(R.string.confirmButtonText)
                val cancelText = activity.getString(R.string.cancelButtonText)
                val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialogConfirmText))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Only the confirm button is visible, and setCancelable(false) below blocks back
                // presses and outside taps, so confirming is the only way out of the dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                    requireActivity().finish()
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClick { }
                dialogBinding.tvOptionalDialogDescription.text = message
                builder.setCancelable(false)
                val created = builder.create()
                dialog = created
                created.show()
            }
        }
        binding.otpView.setOtpCompletionListener { _, otp ->
            // The verify button is only usable once all five digits are entered
            if (otp != null && otp.length == 5) {
                binding.actionButton.setButtonEnabled(true)
                hideKeyboard(requireView())
            } else {
                binding.actionButton.setButtonEnabled(false)
            }
        }
        // Each failure goes to handleExceptions with false as its second argument.
        viewModel.failureEvent.observe(viewLifecycleOwner, ::showFailureMessage)
        // Each non-null preview response resets the entry and restarts the countdown, as done in
        // onOtpResponse.
        viewModel.fundPreviewEvent.observe(viewLifecycleOwner, ::onOtpResponse)
        viewModel.otpRemainingTime.observe(viewLifecycleOwner, ::showRemainingTime)
        // it?.let { true } turns any non-null value into true and keeps null as null. Only whether
        // the timer event is null decides between the resend text and the countdown footer.
        viewModel.otpTimerFinished.observe(viewLifecycleOwner) { updateResendVisibility(it?.let { true }) }
        binding.messageText.setDebouncedClick {
            hideKeyboard(requireView())
            verifyAttempts++
            if (dsCode != null) {
                // A new request is sent only when a fund code was passed in. The button then stays
                // disabled until a full code is typed again or arrives by SMS.
                viewModel.loadFundAccount(dsCode)
                binding.actionButton.setButtonEnabled(false)
            }
        }
        observeRetryState()
    }

    override fun onStart() {
        super.onStart()
        // serverError observers may have been registered with the activity, the fragment itself or
        // the view lifecycle. Clearing all three leaves only the dialog observer added below.
        viewModel.serverError.removeObservers(requireActivity())
        viewModel.serverError.removeObservers(this)
        // The base screen's failure observer goes too: failureEvent's (onViewCreated) already hands each failure on
        // to the server-error dialog below, so one failure shows one dialog.
        viewModel.failureMessage.removeObservers(this)
        // Removing by viewLifecycleOwner first stops a stop/start cycle, which keeps the same view
        // lifecycle, from adding a second observer and showing two dialogs for one error.
        viewModel.serverError.removeObservers(viewLifecycleOwner)
        viewModel.serverError.observe(viewLifecycleOwner, ::onGeneralServerError)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // After the base handling runs, the right toolbar icon acts as back navigation.
        activity?.onBackPressed()
    }

    private fun startSmsRetriever() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        // The SMS Retriever watches for a matching SMS for a limited time. Only when it starts
        // successfully is this screen registered to receive the text through onResult.
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener({ unused: Void? ->
            SMSReceiver.registerListener(this)
        })
        task.addOnFailureListener { e: Exception -> }
    }

    private fun onOtpResponse(response: BrokerSejamOtpResponse?) {
        // A null response leaves the screen unchanged.
        response ?: return
        binding.hintText.text = getString(R.string.otpHintText)
        binding.otpView.setText("")
        // The remaining validity is narrowed to Int. When the response has none, null is passed on
        // to the countdown.
        viewModel.startOtpCountdown(response.otpValidRemainingTime?.toInt())
        // Started again for each new code so the incoming SMS for that code can fill the field.
        startSmsRetriever()
        // Hides the resend text and shows the countdown footer until otpTimerFinished switches
        // them back.
        binding.messageText.setVisible(false)
        binding.footerText.setVisible(true)
    }

    private fun onGeneralServerError(serverError: GeneralServerError?) = showErrorDialog(serverError)

    private fun showFailureMessage(failure: Failure?){
        handleExceptions(failure!!, false)
    }

    /**
     * Every branch builds the same non-cancelable dialog with only the confirm button showing, and
     * the branches differ in what confirm does. A null error shows nothing.
     */
    private fun showErrorDialog(serverError: GeneralServerError?) {
        if (serverError != null) {
            when {
                // These codes close the screen once the dialog is answered
                serverError.code == "3453" || serverError.code == "3447" || serverError.code == "3452"  -> {
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val title = getString(R.string.errorDialogTitle)
                    val message = serverError.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = activity.getString(R.string.confirmButtonText)
                    val cancelText = activity.getString(R.string.cancelButtonText)
                    val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialogConfirmText))
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    // Here the dialog is dismissed before the activity finishes, and either order
                    // ends the screen.
                    dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                        dialog!!.dismiss()
                        requireActivity().finish()
                    }
                    dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                        dialog!!.dismiss()
                        requireActivity().finish()
                    }
                    dialogBinding.tvOptionalDialogDescription.text = message
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }

                // For this code, confirming clears the typed digits so the user can enter the code
                // again without leaving the screen.
                serverError.code == "3445" -> {
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val title = getString(R.string.errorDialogTitle)
                    val message = serverError.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = activity.getString(R.string.confirmButtonText)
                    val cancelText = activity.getString(R.string.cancelButtonText)
                    val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialogConfirmText))
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                        binding.otpView.setText("")
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogDescription.text = message
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }

                else -> {
                    // Any other code only dismisses the dialog, leaving the screen and the typed
                    // code as they were.
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val title = getString(R.string.errorDialogTitle)
                    val message = serverError.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = activity.getString(R.string.confirmButtonText)
                    val cancelText = activity.getString(R.string.cancelButtonText)
                    val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialogConfirmText))
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogDescription.text = message
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }
            }
        }
    }

    private fun observeRetryState() {
        // Because it is reset to null first, the observer's first delivery is null instead of a
        // value left from an earlier request. With the field still empty, that keeps the button
        // disabled.
        viewModel.loadingState.value = null
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Any loading-state change, whatever its value, enables the button when the field
            // holds any text at all, even fewer than five digits.
            binding.actionButton.setButtonEnabled(binding.otpView.text.toString() != "")
        }
    }

    /**
     * A non-null state shows the resend text and hides the countdown. Null does the reverse.
     */
    private fun updateResendVisibility(state: Boolean?) {
        if (state != null) {
            binding.messageText.setVisible(true)
            binding.footerText.setVisible(false)
        }else{
            binding.messageText.setVisible(false)
            binding.footerText.setVisible(true)
        }
    }

    private fun showRemainingTime(remainingMills: Long) {
        // The value is treated as whole seconds, not milliseconds. For example, 125 shows as 2:05;
        // the seconds are zero-padded.
        val minutes = remainingMills / 60
        val seconds = (remainingMills % 60).toString().padStart(2, '0')
        // The fixed prefix is followed by the minutes and zero-padded seconds computed above.
        binding.footerText.text =
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 $minutes:$seconds"
    }

    override fun onResult(message: String) {
        // An empty message is ignored. Otherwise the whole message is put into the field as it is,
        // with no length check, and the button is enabled.
        if (message.isNotEmpty() && binding.actionButton != null) {
            binding.actionButton.setButtonEnabled(true)
            binding.otpView.setText(message)
        }
    }
}
