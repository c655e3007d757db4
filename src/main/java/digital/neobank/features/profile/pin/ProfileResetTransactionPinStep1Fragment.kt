/*
 * Runs the first step of resetting the transaction PIN: the user enters a six-digit one-time code,
 * sent by SMS or by a voice call, then moves to step two with that code and a request id. A
 * PinCodeController owns the six digit fields and reports each change, and the submit button is
 * enabled only at six digits. View-model LiveData drives the screen: a sent-code response hides
 * the resend links and shows a countdown, the resend-available signal brings the links back, and
 * server errors open dialogs. Most callbacks pass through companion helpers that take the fragment
 * and forward to an instance method.
 */
package digital.neobank.features.profile.pin

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.ScrollDetailsBinding4
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showOptionalDialog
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

    /**
     * Starts as SMS. A call-me click switches it to TTS and nothing switches it back, so every
     * later resend also goes out on the call line.
     */
    private var otpLine: OtpLine = OtpLine.SMS
    /**
     * Counts code requests on this screen: onViewCreated raises it to 1 and each resend adds one,
     * while call clicks leave it unchanged. The call link is shown only when it is above 1, so the
     * user must resend once before the link appears.
     */
    var resendCount: Int = 0

    lateinit var otpComponent: PinCodeController

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    /**
     * Seeded from the navigation arguments in onViewCreated and possibly overwritten by
     * saveOtpResponse. A null value reaches step two as an empty string.
     */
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

        // Must be built before anything touches otpComponent, because it is lateinit and onResume,
        // the server-error dialogs and SMS results all use it. Its checkValidation hook runs on
        // pin changes and reaches updateSubmitButton through onPinChanged.
        otpComponent = PinCodeController(
            editPin = binding.header.editPin,
            pin1 = binding.header.pin1,
            pin2 = binding.header.pin2,
            pin3 = binding.header.pin3,
            pin4 = binding.header.pin4,
            pin5 = binding.header.pin5,
            pin6 = binding.header.pin6,
            checkValidation = { onPinChanged(this) },
            )

        // UI
        setToolbar(getString(R.string.resetTransactionPinTitle), Gravity.RIGHT, R.color.toolbarTitleColor)
        binding.titleText.setMaskedText(viewModel.getMaskedPhoneNumber())
        // Counts the code requested on entry, so resendCount is already 1 before any resend.
        resendCount++
        responseId = arguments?.let { ProfileResetTransactionPinStep1FragmentArgs.fromBundle(it).id }
        binding.button.setOnDebouncedClickListener { onVerifyClick(this, view) }

        // SMS retriever
        startSmsListener()

        // Observers
        viewModel.failureState.observe(viewLifecycleOwner) { onFailure(this, it) }
        viewModel.otpStatusLiveData.observe(viewLifecycleOwner) { onOtpSent(this, it) }
        viewModel.otpResendAvailableState.observe(viewLifecycleOwner) { onResendTimerChanged(this, it) }
        viewModel.otpCountdownState.observe(viewLifecycleOwner) { updateCountdown(this, it) }

        // Clears any error already held before the observer attaches, so an old dialog is not
        // shown again. handleServerError does nothing for null.
        viewModel.serverError.setEventValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { handleServerError(this, it) }

        // subtitleText works as the resend link and valueText as the call-me link, and onOtpSent
        // and onResendTimerChanged toggle them.
        binding.subtitleText.setOnDebouncedClickListener { onResendClick(this) }
        binding.valueText.setOnDebouncedClickListener { onCallOtpClick(this) }
    }

    override fun onResume() {
        super.onResume()

        // Both flags live in the view model, so a request made while this fragment was not resumed
        // is carried out here. Each flag is cleared before acting so that a later resume does not
        // repeat the work.
        if (viewModel.isResendPending()) {
            viewModel.setResendPending(false)
            resendOtp()
        }

        if (viewModel.isPinChangeRequested()) {
            viewModel.setPinChangeRequested(false)
            otpComponent.resetPin(binding.button)
        }

    }

    override fun onStart() {
        super.onStart()
        // The failure observer owned by the fragment itself is removed and added again on every
        // start, so repeated starts keep just one. The observer from onViewCreated belongs to the
        // view lifecycle and stays, so a failure both re-enables the button and goes to
        // handleExceptions.
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.observe(this) { handleFailure(this, it) }
    }

    /**
     * Resets the entered code and re-arms the result observer. The actual request goes out from
     * requestOtp when otpResultLiveData delivers a value.
     */
    private fun resendOtp() {
        resendCount++
        otpComponent.resetPin(binding.button)
        observeOtpResult()
    }


    private fun onFailure(failure: Failure) {
        binding.button.setButtonEnabled(true)
    }

    private fun onOtpSent(data: CreateResetTransactionPinResponse) {
        saveOtpResponse(data)

        // Only a response that carries an expiration time stores the validity, restarts the
        // retriever and swaps the resend and call links for the countdown label. A response
        // without one gets only saveOtpResponse's work.
        data.otpExpirationInSeconds?.toInt()?.let {
            viewModel.otpValiditySeconds = it
            startSmsListener()

            binding.subtitleText.setVisible(false)
            binding.valueText.setVisible(false)
            binding.labelText.setVisible(true)
        }
    }

    /**
     * Runs for any non-null emission whatever its value: it shows the resend link and hides the
     * countdown. Example: at the first expiry resendCount is 1, so the call link stays hidden.
     * After one resend it is 2 and the call link shows.
     */
    private fun onResendTimerChanged(isResendVisible: Boolean) {
        binding.subtitleText.setVisible(true)
        binding.valueText.setVisible(resendCount > 1)
        binding.labelText.setVisible(false)
    }

    private fun requestOtp(aBoolean: Boolean?) {
        viewModel.sendOtp(otpLine)
    }

    private fun updateSubmitButton() {
        // Exactly six characters enables submit and hides the keyboard. Any other length,
        // including empty, leaves submit disabled.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.button.setButtonEnabled(true)
        } else {
            binding.button.setButtonEnabled(false)
        }
    }

    private fun popBackStack() {
        findNavController().popBackStack()
    }

    private fun onPinChanged() {
        updateSubmitButton()
    }
    private fun observeOtpResult() {
        // Removing the old observer before adding the new one keeps a single observer, so one
        // delivery triggers one send rather than one per earlier resend.
        viewModel.otpResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.resetOtpState()
        // The earlier observer is replaced on each resend and each call request. Every
        // result it delivers then calls sendOtp with the current otpLine.
        viewModel.otpResultLiveData.observe(viewLifecycleOwner) { requestOtp(this, it) }
    }
    private fun handleFailure(failure: Failure) {
        handleExceptions(failure, false)
    }
    private fun saveOtpResponse(data: CreateResetTransactionPinResponse) {
        // The response id and secured phone number are stored only for statuses other than
        // UPLOAD_VIDEO and WAIT_FOR_VERIFY. For those two statuses the id from the navigation
        // arguments stays in use.
        when (data.statusType) {
            CreateResetTransactionPinRequestStatus.UPLOAD_VIDEO,
            CreateResetTransactionPinRequestStatus.WAIT_FOR_VERIFY -> Unit

            else -> {
                viewModel.setSecuredPhoneNumber(data.otpSecuredPhoneNumber ?: "")
                responseId = data.id
            }
        }
    }
    private fun startSmsListener() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()

        // On success the fragment registers itself with SMSReceiver, which routes retrieved
        // messages to onResult.
        val onRetrieverStarted: (Void?) -> Unit = { registerSmsReceiver(this, it) }
        task.addOnSuccessListener { invokeValueCallback(onRetrieverStarted, it) }
        task.addOnFailureListener { handleException(it) }
    }
    override fun onResult(message: String) {
        // An empty message is ignored. A non-empty one fills the code and enables submit directly,
        // without the six-character check that updateSubmitButton applies.
        if (message.isNotEmpty() && binding.button != null) {
            binding.button.setButtonEnabled(true)
            otpComponent.setPinCode(message)
        }
    }


    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
    }

    companion object {

        private fun handleServerError(fragment: ProfileResetTransactionPinStep1Fragment, error: GeneralServerError?) {
            // A null error does nothing. The codes are compared as strings: "1602" confirms by
            // resetting the entered code, "1606" adds a cancel button and confirms by leaving the
            // screen, and every other code gets a generic dialog whose buttons only dismiss it. A
            // missing message gives an empty description.
            error?.let {
                when {
                    it.code == "1602" -> {
                        fragment.otpComponent.showConfirmDialog(
                            title = fragment.getString(R.string.error1602Title),
                            description = it.message ?: "",
                            callEvent = { resetPinAction(fragment) },
                            button = fragment.binding.button,
                            ctx = fragment.requireContext()
                        )
                    }
                    it.code == "1606" -> {
                        fragment.otpComponent.showConfirmDialog(
                            title = fragment.getString(R.string.error1606Title),
                            description = it.message ?: "",
                            callEvent = { popBackStack(fragment) },
                            button = fragment.binding.button,
                            ctx = fragment.requireContext(),
                            showCancelButton = true,
                            confirmButtonText = fragment.getString(R.string.error1606Cause)
                        )
                    }
                    else -> {
                        fragment.requireActivity().showOptionalDialog(
                            title = fragment.getString(R.string.serverErrorTitle),
                            description = it.message ?: "",
                            icon = R.drawable.error_dialog_icon,
                            positive = fragment.getString(R.string.dialogConfirmText),
                            negative = fragment.getString(R.string.dialogCancelText),
                            colorId = R.color.errorColor, positiveAction = { d -> d.dismiss() }, negativeAction = { d -> d.dismiss() }
                        )
                    }
                }
            }
        }

        private fun resetPinAction(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.otpComponent.resetPin(fragment.binding.button)
        }

        private fun popBackStack(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.popBackStack()
        }

        private fun onResendClick(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.resendOtp()
        }

        private fun onCallOtpClick(fragment: ProfileResetTransactionPinStep1Fragment) {
            fragment.apply {
                // TTS is set before the observer is re-armed, so this request and every later
                // resend use the call line.
                otpLine = OtpLine.TTS
                otpComponent.resetPin(binding.button)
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
                // Disabled before navigating so a second tap cannot start another navigation.
                // onFailure enables it again when a failure is reported.
                binding.button.setButtonEnabled(false)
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
            // Assumes the LiveData only ever delivers a non-null response.
            fragment.onOtpSent(data!!)
        }

        private fun onResendTimerChanged(
            fragment: ProfileResetTransactionPinStep1Fragment,
            isResendVisible: Boolean?
        ) {
            // A null value is ignored, so the links stay as they are.
            isResendVisible?.let { fragment.onResendTimerChanged(it) }
        }

        private fun updateCountdown(
            fragment: ProfileResetTransactionPinStep1Fragment,
            seconds: Long
        ) {
            fragment.binding.labelText.setText(
                buildString {
                    // The label is this fixed prefix and a space, followed by minutes and seconds.
                    append("دریافت کد اعتبارسنجی تا")
                    append(" ")
                    // Seconds are appended zero-padded: 125 seconds shows as "2:05", not
                    // "2:5".
                    append(seconds / 60)
                    append(":")
                    append((seconds % 60).toString().padStart(2, '0'))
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
            // Registering the fragment makes it the StringResultListener that receives the code
            // through onResult.
            SMSReceiver.registerListener(fragment)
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
            // Assumes failureState delivers only non-null failures. The false flag is passed
            // through unchanged to handleExceptions.
            fragment.handleFailure(failure!!)
        }
    }
}
