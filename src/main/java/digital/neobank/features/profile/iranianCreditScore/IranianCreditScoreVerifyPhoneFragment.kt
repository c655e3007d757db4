/*
 * Runs a six-digit one-time-code screen that confirms a phone number. It starts a countdown and
 * listens for the code arriving by SMS, and it also accepts typed digits. Input goes through
 * PinCodeController into verifyInputChanged, and the confirm button sends the code to
 * verifyChangePhoneNumber. View model LiveData drives the screen back: otpSent restarts the timer,
 * countDownFinished shows the resend options, updatedPhoneNumber opens a result dialog and
 * serverError opens an error dialog. onPause stops the timer, and onResume restarts it through
 * countDownPaused.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.LottieInfoBinding as AlertIconTitleSubtitleButtonDrawable1Binding
import app.ui.binding.ScrollDetailBinding7
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

class IranianCreditScoreVerifyPhoneFragment :
    BaseFragment<IranianCreditScoreViewModel, ScrollDetailBinding7>(),
    StringResultListener {

    /**
     * Assigned in onViewCreated. Any method that touches it must run after that, or the lateinit
     * access throws.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * Raised once per onViewCreated and once per resendCode. updateResendButtons shows textSecond
     * only when this exceeds 1, so after the first view creation it is 1 and stays hidden until a
     * resend.
     */
    var resendCount: Int = 0
    /**
     * Lets onResume restart the countdown only after onPause stopped it, not on the first resume,
     * because onViewCreated has already started it.
     */
    private var countDownPaused = false

    /**
     * Works like resendCode but asks for the code over OtpLine.TTS and leaves resendCount
     * unchanged. A missing phone number is sent as an empty string.
     */
    private fun restartCodeRequest() {
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtp(viewModel.phoneNumber.value ?: "", OtpLine.TTS)
        viewModel.startCountDown()
        startSmsRetriever()
    }

    private fun verifyInputChanged() {
        // PinCodeController calls this on every input change. With five digits it falls through
        // and disables the button; with six it hides the keyboard and enables it.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.confirmButton.setButtonEnabled(true)
            return
        }
        binding.confirmButton.setButtonEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        // Each failure goes to handleExceptions with false as its second argument.
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailureOrNothing(it) }
    }

    private fun showFailureOrNothing(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    override fun onPause() {
        super.onPause()
        // handleServerError ignores null, so an error already shown before the pause opens no
        // dialog when the value is delivered again.
        viewModel.serverError.postValue(null)
        viewModel.countDownFinished.removeObservers(this)
        // Stops the running timer and records that onResume has to start it again.
        viewModel.stopTimer()
        countDownPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (countDownPaused) {
            countDownPaused = false
            viewModel.startCountDown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.verify_phone_toolbar_title),
            Gravity.RIGHT,
            R.color.toolbar_icon
        )
        // On first creation this makes the count 1.
        ++resendCount
        with(binding.includedPanel) {
            // Binds the hidden edit field and the six digit views. The trailing lambda is the
            // change callback that runs verifyInputChanged.
            otpComponent = PinCodeController(
                editPin,
                pin1,
                pin2,
                pin3,
                pin4,
                pin5,
                pin6
            ) { verifyInputChanged() }
        }
        binding.confirmButton.setOnSafeClick {
            onVerifyClicked(view)
        }
        // The countdown and the SMS listener start as the view is created, with no requestOtp call
        // at this point.
        viewModel.startCountDown()
        startSmsRetriever()
        viewModel.failureEvent.observe(viewLifecycleOwner) { enableVerifyButton(it) }
        viewModel.otpSent.observe(viewLifecycleOwner) { showCodeSentState(it) }
        viewModel.countDownFinished.observe(viewLifecycleOwner) { updateResendButtons(it) }
        viewModel.countDownSeconds.observe(viewLifecycleOwner) { updateTimerText(it) }
        viewModel.phoneNumber.observe(viewLifecycleOwner) { showMaskedPhone(it) }
        // textFirst resends over the default line and counts the resend, textSecond requests over
        // TTS without counting it, and textThird goes back.
        binding.textFirst.setOnSafeClick { resendCodeNow() }
        binding.textSecond.setOnSafeClick { restartCodeRequest() }
        binding.textThird.setOnSafeClick { onContentReady() }
        viewModel.updatedPhoneNumber.observe(viewLifecycleOwner) { showResultDialog() }
        // LiveData hands its current value to a new observer, so the value is cleared first to
        // keep an earlier error from opening a dialog on arrival.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { handleServerError(it) })
    }

    /**
     * On success this fragment is registered with SMSReceiver so that onResult receives the
     * message. It runs on creation, on every resend and on each otpSent emission, and registers
     * again each time.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { SMSReceiver.registerListener(this) }
        // A failed start is ignored; the code can still be typed in by hand
        task.addOnFailureListener { }
    }

    /**
     * The button stays disabled until a failureEvent re-enables it through enableVerifyButton.
     */
    private fun onVerifyClicked(view: View) {
        binding.confirmButton.setButtonEnabled(false)
        hideKeyboard(view)
        viewModel.verifyChangePhoneNumber(otpComponent.getPinCode())
    }

    /**
     * The Boolean is not read. Any emission restarts the countdown, hides both resend options and
     * shows the timer text.
     */
    private fun showCodeSentState(sent: Boolean?) {
        viewModel.startCountDown()
        binding.textFirst.setVisible(false)
        binding.textSecond.setVisible(false)
        binding.textValue.setVisible(true)
        startSmsRetriever()
    }

    /**
     * Any non-null value, true or false, swaps the timer text for the resend options.
     */
    private fun updateResendButtons(enabled: Boolean?) {
        enabled?.let {
            binding.textSecond.setVisible(resendCount == 2 || resendCount > 1)
            binding.textFirst.setVisible(true)
            binding.textValue.setVisible(false)
        }
    }

    /**
     * Seconds are zero-padded, e.g. 65 shows as "1:05" after the prefix.
     */
    private fun updateTimerText(secondsLeft: Long) {
        // For 125 seconds: 125 / 60 gives 2 and 125 % 60 gives 5, padded to "05", so the text ends
        // in "2:05".
        binding.textValue.text = StringBuilder()
            .append(getString(R.string.timer_prefix))
            .append(" ")
            .append(secondsLeft / 60)
            .append(":")
            .append((secondsLeft % 60).toString().padStart(2, '0'))
            .toString()
    }

    private fun resetVerifyButton() {
        otpComponent.resetPin(binding.confirmButton)
    }

    /**
     * Codes are compared as strings. The code 1602 resets the pin on confirm, 1606 resends the
     * code and 1229 goes back or finishes the activity. Any other code opens a generic dialog with
     * the negative view hidden. A null message shows as empty text.
     */
    private fun handleServerError(error: GeneralServerError?) {
        error?.let { failure ->
            if (failure.code == "1602")
                otpComponent.showConfirmDialog(
                    title = getString(R.string.error_1602_title),
                    description = failure.message ?: "",
                    callEvent = { resetVerifyButton() },
                    button = binding.confirmButton,
                    ctx = requireContext()
                )
            else if (failure.code == "1606")
                otpComponent.showConfirmDialog(
                    title = getString(R.string.error_1606_title),
                    description = failure.message ?: "",
                    callEvent = { resendCodeNow() },
                    button = binding.confirmButton,
                    ctx = requireContext(),
                    showCancelButton = true,
                    confirmButtonText = getString(R.string.error_1606_negative)
                )
            else if (failure.code == "1229")
                showConfirmDialog(
                    title = getString(R.string.error_1229_title),
                    subTitle = failure.message ?: "",
                    icon = R.drawable.ic_dialog_error,
                    positiveText = getString(R.string.error_1229_confirm),
                    negativeText = requireActivity().getString(R.string.cancel),
                    onPositive = { activity?.onBackPressed() },
                    onNegative = { activity?.finish() }
                )
            else
                showConfirmDialog(
                    title = getString(R.string.server_error_title),
                    subTitle = failure.message ?: "",
                    icon = R.drawable.ic_dialog_error,
                    positiveText = requireActivity().getString(R.string.server_error_confirm),
                    negativeText = requireActivity().getString(R.string.cancel),
                    showNegative = false
                )

        }
    }

    /**
     * Builds the text as prefix, number, suffix with spaces between. A null value leaves the
     * previous text in place.
     */
    private fun showMaskedPhone(phone: String?) {
        phone?.let {
            binding.textNote.text = StringBuilder()
                .append(getString(R.string.masked_phone_prefix))
                .append(" ")
                .append(it)
                .append(" ")
                .append(getString(R.string.masked_phone_suffix))
                .toString()
        }
    }

    /**
     * The failure value is ignored. Any failureEvent re-enables the button so the user can try
     * again.
     */
    private fun enableVerifyButton(failure: Failure?) {
        binding.confirmButton.setButtonEnabled(true)
    }

    /**
     * Unlike restartCodeRequest, this uses requestOtp's default line and raises resendCount, which
     * lets textSecond appear when the next countdown ends.
     */
    private fun resendCode() {
        resendCount++
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtp(viewModel.phoneNumber.value ?: "")
        viewModel.startCountDown()
        startSmsRetriever()
    }

    private fun resendCodeNow() {
        resendCode()
    }

    private fun onContentReady() {
        activity?.onBackPressed()
    }

    /**
     * The positive view only dismisses the dialog, while the negative view also finishes the
     * activity.
     */
    private fun showResultDialog() {
        showConfirmDialog(
            title = getString(R.string.result_dialog_title),
            subTitle = getString(R.string.result_dialog_message),
            icon = R.drawable.ic_dialog_result,
            positiveText = getString(R.string.result_dialog_confirm),
            negativeText = getString(R.string.cancel),
            onNegative = { activity?.finish() }
        )
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    /**
     * SMSReceiver calls this through StringResultListener. An empty message is ignored, and a
     * non-empty one is written into the pin with the button enabled directly.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            binding.confirmButton.setButtonEnabled(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ScrollDetailBinding7 =
        ScrollDetailBinding7.inflate(layoutInflater)

    /**
     * Builds the dialog from an inflated layout. title goes into detailText and subTitle into
     * captionText, while subtitleText and titleText carry positiveText and negativeText and act as
     * the two clickable choices.
     */
    private fun showConfirmDialog(
        title: String,
        subTitle: String,
        @DrawableRes icon: Int,
        positiveText: String,
        negativeText: String,
        showNegative: Boolean = true,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ) {
        // Declared before the dialog exists so the click lambdas can capture it. It is assigned
        // before show, so it is set by the time any click happens.
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogLayout = AlertIconTitleSubtitleButtonDrawable1Binding.inflate(hostActivity.layoutInflater)

        dialogBuilder.setView(dialogLayout.root)

        dialogLayout.detailText.text = title
        dialogLayout.subtitleText.setTypeface(dialogLayout.subtitleText.typeface, Typeface.BOLD)
        dialogLayout.subtitleText.setTextColor(
            ContextCompat.getColor(hostActivity, R.color.dialog_confirm_text)
        )
        // With icon 0 the icon view keeps whatever visibility the layout gives it.
        if (icon != 0) {
            dialogLayout.iconImage.setImageResource(icon)
            dialogLayout.iconImage.setVisible(true)
        }
        // Only hides the negative view; its text and click handler are still set below.
        if (!showNegative) {
            dialogLayout.titleText.setVisible(false)
        }
        dialogLayout.subtitleText.text = positiveText

        dialogLayout.titleText.text =
            negativeText

        dialogLayout.subtitleText.setOnSafeClick {
            alertDialog!!.dismiss()
            onPositive()
        }

        dialogLayout.titleText.setOnSafeClick {

            alertDialog!!.dismiss()
            onNegative()
        }

        dialogLayout.captionText.text = subTitle
        // Without cancel, back presses and outside touches don't close it, so only the two
        // clickable views can.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        alertDialog = dialog
        dialog.show()
    }
}
