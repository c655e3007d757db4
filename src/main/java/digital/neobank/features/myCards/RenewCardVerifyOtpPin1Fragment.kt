/*
 * Runs the screen where the user types or receives a six-digit one-time code while renewing a card
 * PIN. The card is read once from the view model's card LiveData when the view is created. Clicks
 * on the confirm, resend and call views go to CardPinViewModel, and its LiveData results come back
 * through observers. Those observers switch which texts are visible, write the countdown, show
 * error dialogs or move to the next screen. Each time a code is sent, the SMS Retriever API
 * starts, and this fragment registers as the listener so an incoming SMS line fills the code. A
 * successful verify passes the card as JSON, plus the entered code, to the set-new-PIN
 * destination.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingsBinding3
import digital.neobank.R
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.core.extentions.showMaterialDialog
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.SetCardPin1OtpResult
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

class RenewCardVerifyOtpPin1Fragment : BaseFragment<CardPinViewModel, SettingsBinding3>(),
    StringResultListener {

    /**
     * Returned as the left toolbar icon resource. It stays 0 unless something assigns it.
     */
    private var themeResId = 0
    private val titleResId = R.drawable.ic_toolbar_back

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes(): Int = titleResId

    lateinit var otpComponent: PinCodeController
    private var selectedCard: BankCardDto? = null
    /**
     * Counts code sends, starting at 1 for the first one. onTimerFinished shows the call and
     * cancel options only once this goes above 1.
     */
    var resendAttempts = 0

    override fun inflateBinding() = SettingsBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // The failure observer uses the fragment itself as owner and is added again on every
        // start. Removing observers first keeps only one registered after repeated starts.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) {
            handleExceptions(it!!, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before it is acted on, so a second resume does not repeat the
        // action. A pending "sent" flag clears the typed code, and a pending "changing" flag
        // triggers a fresh send.
        if (viewModel.isOtpSent) {
            viewModel.setOtpSent(false)
            otpComponent.resetPin(binding.resourceIdConfirmButton)
        }
        if (viewModel.isPinChanging) {
            viewModel.setPinChanging(false)
            resendCardOtp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.verify_otp_title)
        setToolbar(title, Gravity.RIGHT)
        binding.run {
            resourceIdIncludedContent.run {
                // Binds the hidden input and six digit labels. updateConfirmButtonState is passed
                // in as the callback the controller uses to update the confirm button.
                this@RenewCardVerifyOtpPin1Fragment.otpComponent = PinCodeController(
                    otpInput,
                    label1,
                    label2,
                    label3,
                    label4,
                    label5,
                    label6,
                    ::updateConfirmButtonState
                )
            }
            // The field outlives the view, so a view recreated from the back stack keeps its count
            // instead of resetting it to 1.
            if (resendAttempts == 0) resendAttempts = 1
            resourceIdConfirmButton.text = getString(R.string.confirm_otp)
            resourceIdConfirmButton.setButtonEnabled(false)

            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            // This is a one-time snapshot. If it is null, none of the listeners or observers below
            // are registered.
            selectedCard = viewModel.cardDtoLiveData.value

            selectedCard?.run {
                resourceIdTitleText.setOnDebouncedClickListener { resendCardOtp() }
                resourceIdCancelButton.setOnDebouncedClickListener {
                    hideKeyboard(view)
                    navigator.openMainWithCardNotice(requireActivity(), false)
                    activity?.finish()
                }
                resourceIdSummaryText.setOnDebouncedClickListener {
                    requestOtpByCall(this)
                }
                viewModel.setPinOtpLiveData.observe(viewLifecycleOwner, ::onOtpSent)
                viewModel.setPinResultLiveData.observe(viewLifecycleOwner, ::startResendTimer)
                // Clearing the value before observing stops LiveData from replaying an old error
                // into the new observer.
                viewModel.serverError.value = null
                viewModel.serverError.observe(viewLifecycleOwner, ::showServerError)
                viewModel.setPinOtpResultLiveData.observe(viewLifecycleOwner, ::onTimerFinished)
                resourceIdConfirmButton.setOnClickListener {
                    hideKeyboard(requireView())
                    // Sends the card id and the code as currently entered. The answer arrives
                    // through verifyOtpLiveData, which calls navigateToSetOtp.
                    viewModel.verifyOtp(id!!, otpComponent.getPinCode())
                }
                viewModel.verifyOtpLiveData.observe(viewLifecycleOwner) {
                    navigateToSetOtp(view, this, it)
                }
            }
        }
    }

    private fun updateConfirmButtonState() {
        // The button is enabled only at exactly six characters, so five digits keep it disabled.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.resourceIdConfirmButton.setButtonEnabled(true)
        } else {
            binding.resourceIdConfirmButton.setButtonEnabled(false)
        }
    }

    private fun enableConfirmButton() {
        otpComponent.resetPin(binding.resourceIdConfirmButton)
    }

    /**
     * Example: the first timer end with resendAttempts at 1 shows only the resend text. After one
     * resend the count is 2, so the call text and the cancel button appear as well.
     */
    private fun onTimerFinished(finished: Boolean?) {
        binding.run {
            resourceIdSummaryText.setVisible(resendAttempts > 1)
            resourceIdCancelButton.setVisible(resendAttempts > 1)
            resourceIdTitleText.setVisible(true)
            resourceIdSecondText.setVisible(false)
        }
    }

    private fun showServerError(generalServerError: GeneralServerError?) {
        generalServerError?.run {
            // Code 1602 opens a dialog whose confirm clears the entered code. Code 1606 shows the
            // cancel button, and its confirm requests a new code. Any other code gets a generic
            // error dialog whose confirm does nothing.
            when (code) {
                "1602" -> {
                    showOtpDialog(
                        title = getString(R.string.otp_error_1602_title),
                        message = message.orEmpty(),
                        action = ::enableConfirmButton
                    )
                }

                "1606" -> {
                    showOtpDialog(
                        title = getString(R.string.otp_error_1606_title),
                        message = message.orEmpty(),
                        showCancel = true,
                        action = ::resendCardOtp
                    )
                }

                else -> {
                    requireActivity().showErrorDialog({}, message.orEmpty(), getString(R.string.otp_dialog_confirm), getString(R.string.server_error_title), R.drawable.ic_otp_dialog)
                }
            }
        }
    }

    private fun requestOtpByCall(card: BankCardDto) {
        hideKeyboard(requireView())
        otpComponent.resetPin(binding.resourceIdConfirmButton)
        // Asks for the code over the TTS line. Unlike resendCardOtp, this does not raise
        // resendAttempts.
        viewModel.sendOtp(
            cardId = card.id.orEmpty(),
            isChangePinFlow = true,
            otpLine = OtpLine.TTS
        )
    }

    /**
     * Hides the resend and call texts and shows the countdown text. It then hands the expiry to
     * the view model's timer, and the timer's values come back through setPinResultLiveData to
     * startResendTimer.
     */
    private fun onOtpSent(otpResult: SetCardPin1OtpResult) {
        binding.run {
            resourceIdTitleText.setVisible(false)
            resourceIdSummaryText.setVisible(false)
            resourceIdSecondText.setVisible(true)
        }
        viewModel.startPinTimer(otpResult.expireInSeconds)

        binding.run {
            resourceIdThirdText.setMaskedText(otpResult.securePhoneNumber.orEmpty())
            startSignUpSmsRetrieve()
        }
    }

    private fun startResendTimer(seconds: Long?) {
        // A null value from the timer LiveData writes nothing.
        if (seconds == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // The timer text is minutes and zero-padded seconds, so 125 seconds shows as
            // 2:05.
            binding.resourceIdSecondText.text =
                "دریافت کد اعتبار\u200cسنجی تا" + "${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
        }
    }

    private fun resendCardOtp() {
        // The count goes up before sending, so the next timer end already sees it. The OTP line is
        // left at the view model's default.
        resendAttempts++
        hideKeyboard(requireView())
        otpComponent.resetPin(binding.resourceIdConfirmButton)
        viewModel.sendOtp(selectedCard?.id.orEmpty(), true)
    }

    private fun navigateToSetOtp(
        view: View,
        cardDto: BankCardDto,
        additionalDataResult: Any?
    ) {
        // A null verify result leaves the screen as it is.
        if (additionalDataResult == null) return
        hideKeyboard(view)
        // The card is serialized to a JSON string for the navigation argument. The code is read
        // from the controller at the moment of navigating.
        val bankCardStrDto = Gson().toJson(cardDto)
        val arg = RenewCardVerifyOtpPin1Directions.newSetNewPinAction()
            .setCardDetails(bankCardStrDto)
            .setOtp(otpComponent.getPinCode())
        findNavController().navigate(arg)
    }

    private fun showOtpDialog(
        title: String,
        message: String,
        action: () -> Unit,
        showCancel: Boolean = false,
        buttonText: String = getString(R.string.otp_dialog_confirm),
    ) {
        // The confirm button stays disabled while the dialog is open. Only the actions passed in
        // change what happens after it closes.
        binding.resourceIdConfirmButton.setButtonEnabled(false)

        // Filled by also() once showMaterialDialog returns, so the click lambdas below can dismiss
        // the dialog when they run later.
        var customDialog: AlertDialog? = null

        requireActivity().showMaterialDialog(
            title = title,
            caption = message,
            confirmText = buttonText,
            cancelText = getString(R.string.otp_dialog_cancel),
            iconRes = R.drawable.ic_otp_dialog,
            colorRes = R.color.dialogConfirmColor,
            onYesClick = {
                customDialog?.dismiss()
                action()
            },
            onNoClick = {
                customDialog?.dismiss()
            }
        ).also { customDialog = it }.findViewById<View>(R.id.btnOptionalDialogCancel)?.setVisible(showCancel)
    }

    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        // The right icon is the back arrow. It closes the keyboard and pops this screen off the
        // back stack.
        hideKeyboard(requireView())
        findNavController().popBackStack()
    }

    private fun onSmsReceiverRegistered(it: Void?) {
        // The SMS listener is registered only after the retriever has started successfully.
        SMSReceiver.registerListener(this)
    }

    private fun onSmsRetrieverFailure(it: Exception) {
    }

    private fun startSignUpSmsRetrieve() {
        val client = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener(::onSmsReceiverRegistered)
        // failures of the retriever are ignored
        task.addOnFailureListener(::onSmsRetrieverFailure)
    }

    override fun onResult(smsLine: String) {
        // Empty lines are ignored. Any other text is passed to the controller as the code, and
        // confirm is enabled directly, without the six-character check in
        // updateConfirmButtonState.
        if (smsLine.isNotEmpty()) {
            hideKeyboard(requireView())
            binding.resourceIdConfirmButton.setButtonEnabled(true)

            otpComponent.setPinCode(smsLine)
        }
    }

}
