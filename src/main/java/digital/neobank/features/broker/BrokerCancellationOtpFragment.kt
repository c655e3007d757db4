/*
 * Drives the one-time-code screen that confirms either a fund cancellation or a fund sale, chosen
 * by whether the navigation arguments carry an amount. The five-digit code is typed by the user or
 * filled from an SMS through onResult. It is sent through BrokerViewModel with the fund code and
 * either the unit count or the amount, and the response is handed to the waiting-invoice screen.
 * View model LiveData drive the rest: details state restarts the countdown and SMS listening,
 * timer values switch between countdown text and a resend link, and loading and error streams
 * re-enable the button or open a dialog.
 */
package digital.neobank.features.broker

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.OtpScreenBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

class BrokerCancellationOtpFragment : BaseFragment<BrokerViewModel, OtpScreenBinding>(),
    StringResultListener {

    /**
     * Incremented once per tap on the resend link; the public getter and setter let other code
     * read or restore it.
     */
    private var otpAttemptCount = 0

    fun getOtpAttemptCount() = otpAttemptCount

    fun setOtpAttemptCount(count: Int) {
        otpAttemptCount = count
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_toolbar_action

    /**
     * Called by SMSReceiver after startSmsRetriever has registered this fragment. An empty result
     * is ignored; otherwise the code fills the OTP view and enables the submit button without
     * waiting for the completion listener.
     */
    override fun onResult(result: String) {
        if (result.length > 0 && binding.actionButton != null) {
            binding.actionButton.setEnabledSelected(true)
            binding.otpView.setText(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers registered earlier with the activity, the fragment or the view as owner are
        // dropped before re-observing, so one error is not handled by several observers after
        // returning to the screen.
        viewModel.fundOtpEvent.removeObservers(requireActivity())
        viewModel.fundOtpEvent.removeObservers(this)
        viewModel.fundOtpEvent.removeObservers(viewLifecycleOwner)
        // Only GeneralServerError values are handled; each is routed by its code to a dialog built
        // by showOtpErrorDialog, with the server message as body, or an empty body when the
        // message is null.
        viewModel.fundOtpEvent.observe(
            viewLifecycleOwner
        ) { error ->
            if (error is GeneralServerError) {
                val message = error.message ?: ""
                // 1602 lets the user enter the code again, 1606 requests a new code
                if (error.code == "1602") {
                    // The last argument hides the cancel button, so retry is the only choice, and
                    // it clears the entered digits.
                    showOtpErrorDialog(
                        getString(R.string.otp_error_title),
                        message,
                        getString(R.string.otp_retry),
                        requireActivity().getString(R.string.dialog_cancel),
                        true
                    ) {
                        binding.otpView.setText("")
                    }
                } else if (error.code == "1606") {
                    showOtpErrorDialog(
                        getString(R.string.otp_resend_title),
                        message,
                        getString(R.string.otp_resend),
                        getString(R.string.dialog_cancel),
                        false
                    ) {
                        binding.otpView.setText("")
                        // Triggers the resend link's own handler, so the new code is requested the
                        // same way as a manual tap, including the attempt count increment.
                        binding.messageText.callOnClick()
                    }
                } else {
                    // Any other code gets a dialog with only a confirm button, whose action does
                    // nothing beyond closing it.
                    showOtpErrorDialog(
                        getString(R.string.error_title),
                        message,
                        requireActivity().getString(R.string.dialog_confirm),
                        requireActivity().getString(R.string.dialog_cancel),
                        true
                    ) {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.fund_cancellation_title), Gravity.RIGHT, R.color.transparent)
        // Each argument read parses the Safe Args bundle again; the amount, fund code and unit
        // count are all null when the fragment has no arguments.
        val fundAmount = arguments?.let {
            BrokerCancellationOtpFragmentArgs.fromBundle(it)
        }?.amount
        // Broker codes are five digits (see the completion listener below).
        binding.otpView.itemCount = 5
        binding.actionButton.setEnabledSelected(false)
        // A null or empty amount selects cancellation mode, anything else sale mode. The submit,
        // resend and details handlers repeat the same test, so they always act in the mode chosen
        // here.
        if (fundAmount.isNullOrEmpty()) {

            setToolbar(getString(R.string.fund_cancellation_title), Gravity.RIGHT, R.color.transparent)
            binding.hintText.setText(getString(R.string.fund_cancellation_otp_hint))
            binding.actionButton.setText(getString(R.string.fund_cancellation_verify))
        } else {
            setToolbar(getString(R.string.fund_sale_title), Gravity.RIGHT, R.color.transparent)
            binding.hintText.setText(getString(R.string.fund_sale_otp_hint))
            binding.actionButton.setText(getString(R.string.fund_sale_verify))
        }
        viewModel.clearFundNotice()
        val fundCode = arguments?.let {
            BrokerCancellationOtpFragmentArgs.fromBundle(it)
        }?.fundDsCode
        val units = arguments?.let {
            BrokerCancellationOtpFragmentArgs.fromBundle(it)
        }?.numOfUnits
        binding.actionButton.setOnSafeClick {
            // The button stays disabled until loadingState reports loading has finished (see resetAndObserveOtp) or
            // a new complete code is entered, which blocks a second submit while the first is in
            // flight.
            binding.actionButton.setEnabledSelected(false)
            hideKeyboard(binding.otpView)
            if (fundAmount.isNullOrEmpty()) {
                // If the fund code or units are missing, nothing is sent, and the button stays
                // disabled until a complete code is typed again or loading reports false.
                if (fundCode != null && units != null) {
                    viewModel.verifyFundOtp(
                        fundCode,
                        units,
                        binding.otpView.text.toString()
                    )
                    // The observer is added after the request is sent. The response's id and the
                    // response itself become the navigation arguments, and shouldFinish is set to
                    // true.
                    viewModel.fundChartEvent.observe(
                        viewLifecycleOwner
                    ) { response ->
                        val action =
                            BrokerCancellationOtpFragmentDirections.actionToWaitingInvoice(
                                response.id,
                                response
                            )
                        action.setShouldFinish(true)
                        findNavController().navigateSafely(action)
                    }
                }
            } else {
                if (fundCode != null) {
                    // The amount is parsed with toLong, so it must be digits only: "2500" becomes
                    // 2500L, while a non-numeric string throws NumberFormatException.
                    viewModel.submitFundSale(
                        fundCode,
                        fundAmount.toLong(),
                        binding.otpView.text.toString()
                    )
                    viewModel.fundActionsEvent.observe(
                        viewLifecycleOwner
                    ) { response ->
                        val action =
                            BrokerCancellationOtpFragmentDirections.actionToWaitingInvoice(
                                response.id,
                                response
                            )
                        action.setShouldFinish(true)
                        findNavController().navigateSafely(action)
                    }
                }
            }
        }
        // The length check of 5 matches itemCount, so a partial or cleared entry keeps the button
        // disabled.
        binding.otpView.setOtpCompletionListener { _, otp ->
            if (otp != null && otp.length == 5) {
                binding.actionButton.setEnabledSelected(true)
                hideKeyboard(requireView())
            } else {
                binding.actionButton.setEnabledSelected(false)
            }
        }

        // The host activity must be a BaseViewModelActivity, or the cast throws; the failure is
        // shown there, not in a local dialog.
        viewModel.failureEvent.observe(viewLifecycleOwner) { failure ->
            (requireActivity() as BaseViewModelActivity<*, *>).showFailure(failure!!, false)
        }
        // A non-null details response means a fresh code was issued: the input is cleared, the
        // countdown restarts, SMS listening starts and the resend link is replaced by the
        // countdown text.
        viewModel.fundDetailsState.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (!fundAmount.isNullOrEmpty()) {
                    binding.hintText.setText(getString(R.string.fund_sale_otp_hint))
                } else {
                    binding.hintText.setText(getString(R.string.fund_cancellation_otp_hint))
                }
                binding.otpView.setText("")
                // The remaining validity is converted to Int, and null is passed through when the
                // response has none.
                viewModel.startOtpCountdown(response.otpValidRemainingTime?.toInt())
                startSmsRetriever()
                binding.messageText.setVisible(false)
                binding.footerText.setVisible(true)
            }
        }
        // Seconds are split into minutes and zero-padded seconds after the fixed prefix, e.g. 125
        // gives 2:05 and 9 gives 0:09.
        viewModel.otpRemainingTime.observe(viewLifecycleOwner) { seconds ->
            binding.footerText.text =
                "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062a\u0627 ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
        }
        // Any non-null value, even false, counts as finished and shows the resend link; only null
        // shows the countdown again.
        viewModel.otpTimerFinished.observe(viewLifecycleOwner) { finished ->
            if (finished != null) {
                binding.messageText.setVisible(true)
                binding.footerText.setVisible(false)
            } else {
                binding.messageText.setVisible(false)
                binding.footerText.setVisible(true)
            }
        }
        // In cancellation mode a resend calls submitFundRequest with the units. In sale mode it
        // calls cancelFundAction with the amount parsed as Long. Nothing is sent without a fund
        // code.
        binding.messageText.setOnSafeClick {
            hideKeyboard(requireView())
            otpAttemptCount++
            if (fundCode != null) {
                if (fundAmount.isNullOrEmpty()) {
                    if (units != null) {
                        viewModel.submitFundRequest(
                            fundCode,
                            units
                        )
                    }
                } else {
                    viewModel.cancelFundAction(
                        fundCode,
                        fundAmount.toLong()
                    )
                }
            }
        }
        // Runs last, after the other observers, so the button state starts from the reset loading
        // value.
        resetAndObserveOtp()

    }
    override fun inflateBinding() = OtpScreenBinding.inflate(layoutInflater)

    /**
     * The right toolbar icon closes the screen through the activity's back handling.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * Listens for an incoming SMS through the Play services retriever. The fragment registers with
     * SMSReceiver only after the retriever starts successfully; a failure is ignored, leaving
     * manual entry as the only path.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            SMSReceiver.registerListener(this@BrokerCancellationOtpFragment)
        }
        task.addOnFailureListener {}
    }

    private fun resetAndObserveOtp() {
        // The stored value is reset to "not loading" before observing (null reached the base
        // screen's Boolean loading observer and threw).
        viewModel.loadingState.value = false
        viewModel.loadingState.observe(
            viewLifecycleOwner,
        ) {
            if (it == false) {
                binding.actionButton.setEnabledSelected(true)
            }
        }
    }

    /**
     * Builds a styled, non-cancelable dialog from OptionalDialogBinding. The confirm button runs
     * onConfirm and then closes the dialog. When hideCancel is true the cancel button is hidden,
     * leaving confirm as the only way out.
     */
    private fun showOtpErrorDialog(
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        hideCancel: Boolean,
        onConfirm: () -> Unit
    ) {
        val activity = requireActivity()
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text))
        val iconRes = R.drawable.ic_optional_dialog
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        if (hideCancel) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }
        confirmButton.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        confirmButton.setOnSafeClick {
            onConfirm()
            // The dialog reference is assigned before show is called, so it is already set when
            // any button can be tapped.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside taps cannot close the dialog; only its buttons do.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }


}
