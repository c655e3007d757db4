package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingsBinding3
import digital.neobank.R
import digital.neobank.core.extentions.setVisibleIf
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.showConfirmationDialog
import digital.neobank.core.extentions.showNeoPopupDialog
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

    private var themeResId = 0
    private val titleResId = R.drawable.ic_toolbar_back

    override val adaptiveToolbarLeftIcon: Int
        get() = themeResId

    override val adaptiveToolbarRightIcon: Int
        get() = titleResId

    lateinit var otpComponent: PinCodeController
    private var selectedCard: BankCardDto? = null
    var resendAttempts = 0

    override fun inflateBinding() = SettingsBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Removing observers first stops each onStart from adding a second failure observer on the
        // fragment lifecycle, which would show the same failure more than once.
        viewModel.failureLiveData.removeObservers(this)
        viewModel.failureLiveData.removeObservers(this)
        viewModel.failureLiveData.observe(this) {
            handleFailure(it!!, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both flags are one-shot: they are cleared before acting, so returning to the screen a
        // second time does not reset the pin or trigger another resend.
        if (viewModel.isOtpSent) {
            viewModel.isOtpSent = false
            otpComponent.reset(binding.btnConfirm)
        }
        if (viewModel.isPinChanging) {
            viewModel.isPinChanging = false
            resendCardOtp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.verify_otp_title)
        showToolbarTitle(title, 5)
        binding.run {
            pinGroup.run {
                this@RenewCardVerifyOtpPin1Fragment.otpComponent = PinCodeController(
                    editPin,
                    pin1,
                    pin2,
                    pin3,
                    pin4,
                    pin5,
                    pin6,
                    ::updateConfirmButtonState
                )
            }
            // The first send happens before this screen opens, so the count starts at one;
            // onTimerFinished offers call delivery and "set later" only once the count passes one,
            // that is, after at least one resend.
            resendAttempts++
            btnConfirm.text = getString(R.string.confirm_otp)
            btnConfirm.setEnabledState(false)

            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            selectedCard = viewModel.cardDtoLiveData.value

            // Without a selected card, no button or observer is wired, and the screen stays inert
            // apart from the toolbar.
            selectedCard?.run {
                btnResendPin1VerifyCode.setDebouncedClickListener { resendCardOtp() }
                btnSetLater.setDebouncedClickListener {
                    hideKeyboard(view)
                    navigator.openHome(requireActivity(), false)
                    activity?.finish()
                }
                btnResendSignUpPhoneCodeByCall.setDebouncedClickListener {
                    requestOtpByCall(this)
                }
                viewModel.otpResultLiveData.observe(viewLifecycleOwner, ::onOtpSent)
                viewModel.timerSecondsLiveData.observe(viewLifecycleOwner, ::startResendTimer)
                // Clearing the error before observing stops a stale error, retained in the view
                // model from an earlier visit, from reopening its dialog as soon as the view is
                // recreated.
                viewModel.errorLiveData.value = null
                viewModel.errorLiveData.observe(viewLifecycleOwner, ::showServerError)
                viewModel.timerFinishedLiveData.observe(viewLifecycleOwner, ::onTimerFinished)
                btnConfirm.setOnClickListener {
                    hideKeyboard(requireView())
                    viewModel.verifyOtp(id!!, otpComponent.pin)
                }
                viewModel.verifyOtpLiveData.observe(viewLifecycleOwner) {
                    navigateToSetOtp(view, this, it)
                }
            }
        }
    }

    private fun updateConfirmButtonState() {
        // The code is six digits; the confirm button stays disabled until all six cells are
        // filled.
        if (otpComponent.pin.length == 6) {
            hideKeyboard(view)
            binding.btnConfirm.setEnabledState(true)
        } else {
            binding.btnConfirm.setEnabledState(false)
        }
    }

    private fun enableConfirmButton() {
        otpComponent.reset(binding.btnConfirm)
    }

    private fun onTimerFinished(finished: Boolean?) {
        binding.run {
            btnResendSignUpPhoneCodeByCall.setVisibleIf(resendAttempts > 1)
            btnSetLater.setVisibleIf(resendAttempts > 1)
            btnResendPin1VerifyCode.setVisibleIf(true)
            tvPin1VerifyTimer.setVisibleIf(false)
        }
    }

    private fun showServerError(generalServerError: GeneralServerError?) {
        generalServerError?.run {
            // Error 1602 only lets the user clear the cells and try again, while 1606 offers a
            // fresh code; any other code gets a generic server error dialog.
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
                    requireActivity().showConfirmationDialog(
                        title = getString(R.string.server_error_title),
                        caption = message.orEmpty()
                    )
                }
            }
        }
    }

    private fun requestOtpByCall(card: BankCardDto) {
        hideKeyboard(requireView())
        otpComponent.reset(binding.btnConfirm)
        // Same request as a resend, but delivered over the TTS line, so the code arrives by voice
        // call instead of SMS.
        viewModel.sendSignUpOtp(
            id = card.id.orEmpty(),
            isRetry = true,
            otpLine = OtpLine.TTS
        )
    }

    private fun onOtpSent(otpResult: SetCardPin1OtpResult) {
        binding.run {
            btnResendPin1VerifyCode.setVisibleIf(false)
            btnResendSignUpPhoneCodeByCall.setVisibleIf(false)
            tvPin1VerifyTimer.setVisibleIf(true)
        }
        // The timer is driven from the view model; setting the expiry there lets
        // timerSecondsLiveData tick into startResendTimer and timerFinishedLiveData re-show the
        // resend buttons.
        viewModel.timerSeconds = otpResult.expireInSeconds

        binding.run {
            tvSignUpVerifyPhoneDescription.setMaskedText(otpResult.securePhoneNumber.orEmpty())
            startSignUpSmsRetrieve()
        }
    }

    private fun startResendTimer(seconds: Long?) {
        if (seconds == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // The timer text is minutes and seconds without zero padding, so 125 seconds shows as
            // 2:5.
            binding.tvPin1VerifyTimer.text =
                "دریافت کد اعتبار\u200cسنجی تا" + "${seconds / 60}:${seconds % 60}"
        }
    }

    private fun resendCardOtp() {
        resendAttempts++
        hideKeyboard(requireView())
        otpComponent.reset(binding.btnConfirm)
        viewModel.sendSignUpOtp(selectedCard?.id.orEmpty(), true)
    }

    private fun navigateToSetOtp(
        view: View,
        cardDto: BankCardDto,
        additionalDataResult: Any?
    ) {
        // A null result means nothing has been verified yet, and the live data can replay a stale
        // null, so navigation waits for a real value.
        if (additionalDataResult == null) return
        hideKeyboard(view)
        val bankCardStrDto = Gson().toJson(cardDto)
        val arg = RenewCardVerifyOtpPin1Directions.actionToSetNewPin()
            .setCardDetails(bankCardStrDto)
            .setOtp(otpComponent.pin)
        // The pin typed on this screen travels with the card JSON, so it must still hold the
        // verified code here; calling reset before this point would forward a cleared value.
        findNavController().navigate(arg)
    }

    private fun showOtpDialog(
        title: String,
        message: String,
        action: () -> Unit,
        showCancel: Boolean = false,
        buttonText: String = getString(R.string.otp_dialog_confirm),
    ) {
        // Confirm is disabled while a dialog is open so the same code cannot be submitted again in
        // the meantime.
        binding.btnConfirm.setEnabledState(false)

        // The dialog is captured after it is created so its own button handlers can dismiss it.
        var customDialog: AlertDialog? = null

        requireContext().showNeoPopupDialog(
            title = title,
            message = message,
            subTitle = buttonText,
            cancelText = getString(R.string.otp_dialog_cancel),
            drawableResId = R.drawable.ic_otp_dialog,
            cancelVisibility = showCancel,
            onSubTitleClick = {
                customDialog?.dismiss()
                action()
            },
            onCancelClick = {
                customDialog?.dismiss()
            }
        ).also { customDialog = it }.show()
    }

    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        hideKeyboard(view)
        findNavController().popBackStack()
    }

    private fun onSmsReceiverRegistered(it: Void?) {
        SMSReceiver.setSmsResultListener(this)
    }

    private fun onSmsRetrieverFailure(it: Exception) {
    }

    private fun startSignUpSmsRetrieve() {
        val client = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        // The result listener is registered only once the retriever has started, so onResult is
        // never wired without an active retrieval.
        task.addOnSuccessListener(::onSmsReceiverRegistered)
        // failures of the retriever are ignored
        task.addOnFailureListener(::onSmsRetrieverFailure)
    }

    override fun onResult(smsLine: String) {
        if (smsLine.isNotEmpty()) {
            hideKeyboard(view)
            binding.btnConfirm.setEnabledState(true)

            // Writing pinCode fills the cells, which should in turn run the change callback. The
            // button is enabled directly as well, so it does not depend on that callback when the
            // SMS line is applied.
            otpComponent.pinCode = smsLine
        }
    }

}
