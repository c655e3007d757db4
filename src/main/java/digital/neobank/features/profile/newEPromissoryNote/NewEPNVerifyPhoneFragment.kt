/*
 * Drives a six-digit one-time-code screen that confirms a new phone number, with its state kept in
 * IranianCreditScoreViewModel. onViewCreated wires the pin boxes, starts the view model's
 * countdown and the SMS Retriever, and observes countdown, send, phone number, failure and
 * server-error LiveData. The code reaches the pin boxes by typing or through onResult, and the
 * confirm button then sends it to verifyChangePhoneNumber. When the countdown ends, the resend
 * links appear; each resend clears the pin, requests a new code, and restarts the countdown and
 * the retriever, and onCodeSent hides the links again. Server errors are routed by their code to
 * different dialogs.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import digital.neobank.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import app.ui.binding.ScrollDetailBinding7
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.messageDoubleSelect
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

class NewEPNVerifyPhoneFragment :
    BaseFragment<IranianCreditScoreViewModel, ScrollDetailBinding7>(),
    StringResultListener {

    /**
     * Counts sends on this fragment instance. onViewCreated raises it to 1 and each SMS resend
     * adds one, while call resends leave it unchanged. It is not reset when the view is recreated,
     * so a recreated view raises it again.
     */
    var attemptCount = 0

    lateinit var otpComponent: PinCodeController

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = ScrollDetailBinding7.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Drops failureMessage observers held under the activity and under the fragment itself
        // before observing with the view's lifecycle owner, so those handlers no longer receive
        // failures while this screen reports them.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer(::showFailureMessage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleStr = getString(R.string.verify_new_phone_title)
        setToolbar(titleStr, Gravity.RIGHT, R.color.toolbarColor)

        attemptCount++

        otpComponent = PinCodeController(
            binding.includedPanel.editPin,
            binding.includedPanel.pin1,
            binding.includedPanel.pin2,
            binding.includedPanel.pin3,
            binding.includedPanel.pin4,
            binding.includedPanel.pin5,
            binding.includedPanel.pin6
        ) {
            // Re-evaluates the confirm button each time the controller invokes this lambda.
            updateVerifyButton()
        }

        binding.confirmButton.setDebouncedClick(action = {
            onVerifyClicked(view)
        })

        // Starts the first countdown and SMS listening as soon as the view exists; later rounds
        // are started by resendCode, sendCallOtp and onCodeSent.
        viewModel.startCountDown()
        startSmsRetriever()
        viewModel.failureEvent.observe(viewLifecycleOwner, Observer(::showFailureMessage))
        viewModel.countDownFinished.observe(viewLifecycleOwner, Observer(::updateResendButtons))
        viewModel.otpSent.observe(viewLifecycleOwner, Observer(::onCodeSent))
        viewModel.countDownSeconds.observe(viewLifecycleOwner, Observer(::updateTimer))
        viewModel.phoneNumber.observe(viewLifecycleOwner, Observer(::showPhoneNumber))
        binding.textFirst.setDebouncedClick { resendCodeAndCount() }
        binding.textSecond.setDebouncedClick { resendCall() }
        binding.textThird.setDebouncedClick { goBack() }

        // failureEvent has two observers here: showFailureMessage reports the failure and
        // onVerifyFailed re-enables confirm.
        viewModel.failureEvent.observe(viewLifecycleOwner, Observer(::onVerifyFailed))

        // LiveData hands its current value to a new observer, so null is posted first to replace
        // any held error; showServerError ignores null.
        viewModel.serverError.postValue(null)
        viewModel.serverError.observe(viewLifecycleOwner,
            Observer<GeneralServerError?> {
                showServerError(it)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulls the held error so the next view's observer is not handed the old one.
        viewModel.serverError.value = null
        viewModel.otpSent.removeObservers(this)
        viewModel.clearCountDownFinished()
    }

    private fun onVerifyClicked(view: View) {
        // Disabled to block repeated submits until onVerifyFailed re-enables it on a failureEvent.
        binding.confirmButton.setButtonEnabled(false)
        hideKeyboard(view)
        viewModel.verifyChangePhoneNumber(otpComponent.getPinCode())
    }

    private fun updateResendButtons(enable: Boolean?) {
        // Any non-null value, true or false, swaps the timer text for the resend links.
        enable?.let {
            // Resending by call is offered only after the code was resent at least once
            binding.textSecond.setVisible(attemptCount == 2 || attemptCount > 1)
            binding.textFirst.setVisible(true)
            binding.textValue.setVisible(false)
        }
    }

    /**
     * Runs for every value otpSent emits, whatever it holds, returning the view to the waiting
     * state.
     */
    private fun onCodeSent(sent: Boolean?) {
        viewModel.startCountDown()
        binding.textFirst.setVisible(false)
        binding.textSecond.setVisible(false)
        binding.textValue.setVisible(true)
        startSmsRetriever()
    }

    private fun resendCall() {
        sendCallOtp()
    }

    private fun resendCode() {
        // Raising the count here is what later reveals the call option in updateResendButtons.
        attemptCount++
        otpComponent.resetPin(binding.confirmButton)
        // Falls back to an empty number when phoneNumber holds no value yet.
        viewModel.requestOtp(viewModel.phoneNumber.value ?: "")
        viewModel.startCountDown()
        startSmsRetriever()
    }

    private fun resendCodeAndCount() {
        resendCode()
    }

    private fun updateTimer(time: Long) {
        // Formats seconds as minutes and zero-padded seconds; for example, 125 gives 2:05 and 59
        // gives 0:59.
        binding.textValue.text =
            "${getString(R.string.timer_info)} ${time / 60}:${(time % 60).toString().padStart(2, '0')}"
    }

    private fun showPhoneNumber(phoneNumber: String?) {
        // Null values are skipped, which leaves the previous hint text in place.
        phoneNumber?.apply {
            binding.textNote.text =
                "${getString(R.string.phone_verify_hint_start)} $phoneNumber ${getString(R.string.phone_verify_hint_end)}"
        }
    }

    private fun startSmsRetriever() {
        // SmsRetriever listens for one matching SMS for a limited period, which is why each new
        // send starts it again.
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        // The fragment is registered with SMSReceiver only once the retriever has started; the
        // code then arrives through onResult.
        task.addOnSuccessListener { void ->
            SMSReceiver.registerListener(this@NewEPNVerifyPhoneFragment)
        }

        task.addOnFailureListener { exception ->
        }
    }

    private fun updateVerifyButton() {
        val otpCode = otpComponent.getPinCode()
        // Six matches the six pin boxes; the keyboard is hidden once the code is complete.
        if (otpCode.length == 6) {
            hideKeyboard(requireView())
            binding.confirmButton.setButtonEnabled(true)
        } else {
            binding.confirmButton.setButtonEnabled(false)
        }
    }

    override fun onResult(message: String) {
        // An empty message is ignored; otherwise the pin is filled and confirm is enabled without
        // checking the length.
        if (message.isNotEmpty()) {
            binding.confirmButton.setButtonEnabled(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    private fun sendCallOtp() {
        otpComponent.resetPin(binding.confirmButton)
        // Follows the same steps as resendCode but asks for the code on the TTS line and leaves
        // attemptCount unchanged.
        viewModel.requestOtp(viewModel.phoneNumber.value ?: "", OtpLine.TTS)
        viewModel.startCountDown()
        startSmsRetriever()
    }

    private fun resetVerifyButton() {
        otpComponent.resetPin(binding.confirmButton)
    }

    private fun onVerifyFailed(failure: Failure) {
        // Re-enables the button disabled in onVerifyClicked so the user can submit again.
        binding.confirmButton.setButtonEnabled(true)
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun showInfoDialog() {
        // Declared before assignment so the button lambdas can dismiss the dialog that
        // messageDoubleSelect returns; both buttons close the activity.
        var showInfoDialog: AlertDialog? = null
        showInfoDialog =
            messageDoubleSelect(
                requireActivity(),
                getString(R.string.dialog_title),
                getString(R.string.dialog_message),
                R.drawable.ic_warning_dialog,
                getString(R.string.button_label),
                getString(R.string.cancel_label),
                onConfirm = {
                    showInfoDialog!!.dismiss()
                    requireActivity().finish()
                },
                onCancel = {
                    showInfoDialog!!.dismiss()
                    activity?.finish()
                }
            )

        showInfoDialog.show()
    }

    private fun showServerError(serverError: GeneralServerError?) {
        if (serverError != null) {
            // Code 1602 opens a retry dialog that resets the pin; 1606 offers a change-number
            // action that leads to showInfoDialog; 1229 shows an error whose confirm goes back and
            // whose cancel finishes the activity; any other code gets a dialog whose buttons only
            // dismiss it.
            if (serverError.code == "1602")
                otpComponent.showConfirmDialog(
                    getString(R.string.retry_title),
                    serverError.message ?: "",
                    { resetVerifyButton() },
                    binding.confirmButton,
                    requireContext()
                )
            else
                if (serverError.code == "1606")
                    otpComponent.showConfirmDialog(
                        getString(R.string.pin_error_title),
                        serverError.message ?: "",
                        { showInfoDialog() },
                        binding.confirmButton,
                        requireContext(),
                        true,
                        getString(R.string.change_number_label)
                    )
                else {
                    if (serverError.code == "1229") {
                        var errorDialog: AlertDialog? = null
                        errorDialog = messageDoubleSelect(
                            requireActivity(),
                            getString(R.string.error_title),
                            serverError.message ?: "",
                            R.drawable.ic_error_dialog,
                            getString(R.string.error_confirm_label),
                            onConfirm = {
                                errorDialog!!.dismiss()
                                activity?.onBackPressed()
                            },
                            onCancel = {
                                errorDialog!!.dismiss()
                                activity?.finish()
                            }
                        )
                        errorDialog.show()
                    } else {
                        var errorDialog: AlertDialog? = null
                        errorDialog = messageDoubleSelect(
                            requireActivity(),
                            getString(R.string.general_title),
                            serverError.message ?: "",
                            R.drawable.ic_error_dialog,
                            showCancel = false,
                            onConfirm = {
                                errorDialog!!.dismiss()
                            },
                            onCancel = {
                                errorDialog!!.dismiss()
                            }
                        )
                        errorDialog.show()
                    }
                }
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun handleRightClick() {
        // The toolbar's right icon acts as back.
        activity?.onBackPressed()
    }

    private fun showFailureMessage(failure: Failure?) {
        // Expects a non-null failure; a null emitted by failureMessage or failureEvent would throw
        // here.
        handleExceptions(failure!!, false)
    }

}
