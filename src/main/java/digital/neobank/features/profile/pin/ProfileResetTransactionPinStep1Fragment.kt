package digital.neobank.features.profile.pin

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.ScrollDetailsBinding4
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setClick
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showInformationDialog
import digital.neobank.core.util.CreateResetTransactionPinRequestStatus
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment

class ProfileResetTransactionPinStep1Fragment :
    BaseFragment<ProfileViewModel, ScrollDetailsBinding4>(), StringResultListener {

    private var otpLine: OtpLine = OtpLine.SMS
    var resendCount: Int = 0

    lateinit var otpComponent: PinCodeController

    override val leftIconRes: Int = 0
    override val rightIconRes: Int = R.drawable.toolbar_right_icon
    var responseId: String? = null

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ScrollDetailsBinding4 {
        return ScrollDetailsBinding4.inflate(layoutInflater)
    }

    override fun handleRightClick() {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        otpComponent = PinCodeController(
            rootInput = binding.header.editPin,
            label1 = binding.header.pin1,
            label2 = binding.header.pin2,
            label3 = binding.header.pin3,
            label4 = binding.header.pin4,
            label5 = binding.header.pin5,
            label6 = binding.header.pin6,
            pinChangeCallback = { onPinChanged(this) },
            )

        // UI
        setToolbar(getString(R.string.resetTransactionPinTitle), 5, R.color.toolbarTitleColor)
        binding.tvForgotTransactionPinVerifyPhoneDescription.setMaskedText(viewModel.getMaskedPhoneNumber())
        // This counts the code sent on entering the screen, so a later resendOtp call brings
        // resendCount to 2.
        resendCount++
        responseId = arguments?.let { ProfileResetTransactionPinStep1FragmentArgs.fromBundle(it).id }
        binding.btnForgotTransactionPinVerify.setClick { onVerifyClick(this, view) }

        // SMS retriever
        startSmsListener()

        // Observers
        viewModel.otpSentLiveData.observe(viewLifecycleOwner) { onFailure(this, it) }
        viewModel.otpStatusLiveData.observe(viewLifecycleOwner) { onOtpSent(this, it) }
        viewModel.pinStatusLiveData.observe(viewLifecycleOwner) { onResendTimerChanged(this, it) }
        viewModel.countdownLiveData.observe(viewLifecycleOwner) { updateCountdown(this, it) }

        // The pending event is cleared before observing, so a server error left over from an
        // earlier screen does not open a dialog at once.
        viewModel.resetEventLiveData.setEventValue(null)
        viewModel.resetEventLiveData.observe(viewLifecycleOwner) { handleServerError(this, it) }

        binding.btnResendForgotTransactionPinCode.setClick { onResendClick(this) }
        binding.btnResendSignUpPhoneCodeByCall.setClick { onCallOtpClick(this) }
    }

    override fun onResume() {
        super.onResume()

        // The resend flag is consumed before resendOtp runs, so a later resume does not send a
        // second code.
        if (viewModel.isResendPending()) {
            viewModel.setResendPending(false)
            resendOtp()
        }

        // The flag is cleared first, so the entered digits are wiped once per request and not on
        // every resume.
        if (viewModel.isPinChangeRequested()) {
            viewModel.setPinChangeRequested(false)
            otpComponent.resetPin(binding.btnForgotTransactionPinVerify)
        }

    }

    override fun onStart() {
        super.onStart()
        // The same event source is attached to both the activity and this fragment before it is
        // observed. Its failures are shown through showFailure.
        viewModel.pinEventLiveData.attach(requireActivity())
        viewModel.pinEventLiveData.attach(this)
        viewModel.pinEventLiveData.observe(viewLifecycleOwner) { handleFailure(this, it) }
    }

    private fun resendOtp() {
        resendCount++
        otpComponent.resetPin(binding.btnForgotTransactionPinVerify)
        observeOtpResult()
    }


    private fun onFailure(failure: Failure) {
        binding.btnForgotTransactionPinVerify.setButtonEnabled(true)
    }

    private fun onOtpSent(data: CreateResetTransactionPinResponse) {
        saveOtpResponse(data)

        // The buttons switch only when the response carries an expiration. Without one the timer
        // is not started and the resend buttons keep their current visibility.
        data.otpExpirationInSeconds?.toInt()?.let {
            viewModel.setOtpExpirationSeconds(it)
            // The SMS retriever is restarted for each new code, so the next incoming message is
            // delivered to onResult.
            startSmsListener()

            binding.btnResendForgotTransactionPinCode.setVisible(false)
            binding.btnResendSignUpPhoneCodeByCall.setVisible(false)
            binding.tvForgotTransactionPinVerifyTimer.setVisible(true)
        }
    }

    private fun onResendTimerChanged(isResendVisible: Boolean) {
        binding.btnResendForgotTransactionPinCode.setVisible(true)
        // The call-based resend appears only once resendCount exceeds 1. onViewCreated already
        // counts the first send, so the call option shows after at least one SMS resend.
        binding.btnResendSignUpPhoneCodeByCall.setVisible(resendCount > 1)
        binding.tvForgotTransactionPinVerifyTimer.setVisible(false)
    }

    private fun requestOtp(aBoolean: Boolean?) {
        viewModel.sendOtp(otpLine)
    }

    private fun updateSubmitButton() {
        // The submit button is enabled only with exactly six digits, which matches the six pin
        // labels. Shorter or longer input keeps it disabled.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.btnForgotTransactionPinVerify.setButtonEnabled(true)
        } else {
            binding.btnForgotTransactionPinVerify.setButtonEnabled(false)
        }
    }

    private fun popBackStack() {
        findNavController().popBackStack()
    }

    private fun onPinChanged() {
        updateSubmitButton()
    }
    private fun observeOtpResult() {
        viewModel.resetOtpState()
        // A new observer is added to otpResultLiveData on each resend and each call request. Every
        // result it delivers then calls sendOtp with the current otpLine.
        viewModel.otpResultLiveData.observe(viewLifecycleOwner) { requestOtp(this, it) }
    }
    private fun handleFailure(failure: Failure) {
        showFailure(failure, false)
    }
    private fun saveOtpResponse(data: CreateResetTransactionPinResponse) {
        // The response id and secured phone number are stored only for statuses other than
        // ACTIVATION and REGISTRATION_2_STEP. For those two statuses the id from the navigation
        // arguments stays in use.
        when (data.statusType) {
            CreateResetTransactionPinRequestStatus.ACTIVATION,
            CreateResetTransactionPinRequestStatus.REGISTRATION_2_STEP -> Unit

            else -> {
                // A missing secured phone number is stored as an empty string, not null.
                viewModel.setSecuredPhoneNumber(data.otpSecuredPhoneNumber ?: "")
                responseId = data.id
            }
        }
    }
    private fun startSmsListener() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()

        val onRetrieverStarted: (Void?) -> Unit = { registerSmsReceiver(this, it) }
        task.addOnSuccessListener { invokeValueCallback(onRetrieverStarted, it) }
        task.addOnFailureListener { handleException(it) }
    }
    override fun onResult(message: String) {
        // An empty message is ignored. A non-empty one fills the pin and enables the button
        // directly, without waiting for updateSubmitButton's length check.
        if (message.isNotEmpty() && binding.btnForgotTransactionPinVerify != null) {
            binding.btnForgotTransactionPinVerify.setButtonEnabled(true)
            otpComponent.setPinCode(message)
        }
    }


    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
    }

    companion object {

        private fun handleServerError(fragment: ProfileResetTransactionPinStep1Fragment, error: GeneralServerError?) {
            error?.let {
                when {
                    // Server code 1602 offers to clear the entered pin. Code 1606 warns and leaves
                    // the screen. Any other code shows a generic error dialog.
                    it.code == "1602" -> {
                        fragment.otpComponent.showConfirmDialog(
                            title = fragment.getString(R.string.error1602Title),
                            message = it.message ?: "",
                            positiveCallback = { resetPinAction(fragment) },
                            view = fragment.binding.btnForgotTransactionPinVerify,
                            context = fragment.requireContext()
                        )
                    }
                    it.code == "1606" -> {
                        fragment.otpComponent.showConfirmDialog(
                            title = fragment.getString(R.string.error1606Title),
                            message = it.message ?: "",
                            positiveCallback = { popBackStack(fragment) },
                            view = fragment.binding.btnForgotTransactionPinVerify,
                            context = fragment.requireContext(),
                            isWarning = true,
                            warningCause = fragment.getString(R.string.error1606Cause)
                        )
                    }
                    else -> {
                        fragment.requireActivity().showInformationDialog(
                            title = fragment.getString(R.string.serverErrorTitle),
                            subtitle = it.message ?: "",
                            icon = R.drawable.error_dialog_icon,
                            caption = fragment.getString(R.string.dialogConfirmText),
                            subCaption = fragment.getString(R.string.dialogCancelText),
                        )
                    }
                }
            }
        }

        private fun resetPinAction(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.otpComponent.resetPin(fragment.binding.btnForgotTransactionPinVerify)
        }

        private fun popBackStack(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.popBackStack()
        }

        private fun onResendClick(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.resendOtp()
        }

        private fun onCallOtpClick(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.apply {
                // The channel switches to TTS for this and all later requests from this screen.
                // Later SMS resends do not switch it back to SMS.
                otpLine = OtpLine.TTS
                otpComponent.resetPin(binding.btnForgotTransactionPinVerify)
                observeOtpResult()
            }
        }

        private fun onPinChanged(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.onPinChanged()
        }

        private fun onVerifyClick(
            fragment: ProfileResetTransactionPinStep1Fragment,
            view: View
        ) {
            fragment.apply {
                // The button is disabled first so a double tap cannot navigate twice. onFailure
                // enables it again.
                binding.btnForgotTransactionPinVerify.setButtonEnabled(false)
                Navigation.findNavController(view).navigate(
                    ProfileResetTransactionPinStep1FragmentDirections
                        .actionToStep2(otpComponent.getPinCode(), responseId ?: "").apply {
                            otp = otpComponent.getPinCode()
                        }
                )
            }
        }

        private fun onFailure(
            fragment: ProfileResetTransactionPinStep1Fragment,
            failure: Failure
        ) {
            fragment.onFailure(failure)
        }

        private fun onOtpSent(
            fragment: ProfileResetTransactionPinStep1Fragment,
            data: CreateResetTransactionPinResponse?
        ) {
            // The observed value is assumed never to be null. A null value would throw here.
            fragment.onOtpSent(data!!)
        }

        private fun onResendTimerChanged(
            fragment: ProfileResetTransactionPinStep1Fragment,
            isResendVisible: Boolean?
        ) {
            // A null visibility value is skipped, so the resend controls stay as they were.
            isResendVisible?.let { fragment.onResendTimerChanged(it) }
        }

        private fun updateCountdown(
            fragment: ProfileResetTransactionPinStep1Fragment,
            seconds: Long
        ) {
            fragment.binding.tvForgotTransactionPinVerifyTimer.setText(
                buildString {
                    append("دریافت کد اعتبارسنجی تا")
                    append(" ")
                    // Minutes and seconds are appended unpadded: 125 seconds shows as "2:5", not
                    // "2:05".
                    append(seconds / 60)
                    append(":")
                    append(seconds % 60)
                }
            )
        }

        private fun requestOtp(
            fragment: ProfileResetTransactionPinStep1Fragment,
            b: Boolean?
        ) {
            fragment.requestOtp(b)
        }

        private fun registerSmsReceiver(
            fragment: ProfileResetTransactionPinStep1Fragment,
            data: Void?
        ) {
            SMSReceiver.setSmsResultListener(fragment)
        }

        private fun invokeValueCallback(callback: (Void?) -> Unit, value: Void?) {
            callback.invoke(value)
        }

        // A failure to start the SMS retriever is ignored; the code can still be typed in.
        private fun handleException(e: Exception) {
        }

        private fun handleFailure(
            fragment: ProfileResetTransactionPinStep1Fragment,
            failure: Failure?
        ) {
            // The failure is assumed to be non-null. A null failure would throw here.
            fragment.handleFailure(failure!!)
        }
    }
}
