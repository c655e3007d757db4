/*
 * Runs the one-time-code step of the forgotten-password flow: it shows the masked phone number,
 * collects a six-digit code and, on confirm, stores the code in the view model and moves to the
 * next screen. A resend by SMS or by voice (TTS) makes two requests in turn. resetPasswordLast
 * comes first, and its result stores a token and then starts requestForgetPassword with the chosen
 * OtpLine. That second result (forgotPasswordResultLiveData) updates the token and the masked
 * number and restarts the countdown. The countdown LiveData swap the timer text for resend links,
 * the SMS Retriever fills the code boxes through onResult, and server errors open dialogs. The
 * companion functions are the handlers wired in onViewCreated, and each takes the fragment as an
 * explicit parameter.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.FragmentSignUpVerifyPhoneBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Implements StringResultListener so that SMSReceiver can push a received code into onResult once
 * startSmsRetriever has registered this instance.
 */
class ForgotPasswordVerifyPhoneFragment : BaseFragment<ForgetPasswordViewModel, FragmentSignUpVerifyPhoneBinding>(), StringResultListener {
    /**
     * Despite its name, this holds a drawable id, and getRightIconRes returns it as the toolbar's
     * right icon.
     */
    private val layoutResId = R.drawable.toolbar_icon
    lateinit var otpComponent: PinCodeController

    /**
     * Counts view creations plus OTP sends. It lives on the fragment, not the view, so it keeps
     * growing when the view is rebuilt. The voice option (subtitleText) appears only when the
     * count is above 1. Example: on first display it is 1, so no voice link shows. After one
     * resend it is 2, so the link shows once the timer ends.
     */
    var resendCount: Int = 0
    /**
     * Holds only the dialog from the generic server-error branch, so onDismissLoading can close
     * it. The "1602" dialog is never stored here.
     */
    var dialogg: AlertDialog? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counts this display as the first send, which keeps the voice option hidden until a real
        // resend happens.
        resendCount += 1
        setupKeyListener(view)
        setToolbar(
            resources.getString(R.string.forgotPasswordTitle),
            Gravity.RIGHT
        )
        // Wires a hidden input field and six digit boxes into one controller. Its callback runs
        // updateVerifyButton each time the input is validated.
        otpComponent = PinCodeController(
            binding.sectionHeader.editPin,
            binding.sectionHeader.pin1,
            binding.sectionHeader.pin2,
            binding.sectionHeader.pin3,
            binding.sectionHeader.pin4,
            binding.sectionHeader.pin5,
            binding.sectionHeader.pin6,
        ) { onInputValidatedForwarder(this) }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onDismissLoading(this, it) }
        // Each change to the view model's otp either clears the boxes or re-applies the entered
        // code (see onPinChangedForwarder).
        viewModel.otp.observe(viewLifecycleOwner) { onPinChangedForwarder(this, it) }
        // Initialize masked phone number
        viewModel.forgotPasswordResultLiveData.value?.securePhoneNumber?.let {
            binding.itemText.setMaskedText(it)
        }
        // LiveData hands an already-set value to a new observer, so a result that arrived before
        // this screen opened still stores its token and starts the countdown here.
        viewModel.forgotPasswordResultLiveData.observe(viewLifecycleOwner) { onRequestOtpResultForwarder(this, it) }
        // Runs before the server-error observer is attached, so any stale error is cleared first.
        observeViewModel()
        binding.detailText.setVisible(true)
        binding.detailText.setDebouncedClickListener { onChangeNumberForwarder(this) }
        binding.actionButton.setDebouncedClickListener { onVerifyClicked(this, view) }
        startSmsRetriever()
        viewModel.timerFinishedLiveData.observe(viewLifecycleOwner) { onResendVisibilityForwarder(this, it) }
        viewModel.remainingSecondsLiveData.observe(viewLifecycleOwner) { onTimerForwarder(this, it) }
        // subtitleText asks for the code by voice and titleText resends it by SMS. Both are hidden
        // while the countdown runs.
        binding.subtitleText.setDebouncedClickListener { onTtsRequest(this) }
        binding.titleText.setDebouncedClickListener { onResendSmsClick(this) }
    }

    /**
     * Enables confirm only at exactly six digits and hides the keyboard at that moment. Any other
     * length, such as 5, disables it.
     */
    private fun updateVerifyButton() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.actionButton.setButtonEnabled(true)
        } else binding.actionButton.setButtonEnabled(false)
    }

    override fun handleLeftClick() {
        findNavController().popBackStack()
    }

    /**
     * The root view must be focusable and focused to receive key events. Without this, onBackKey
     * never sees the back key.
     */
    private fun setupKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> onBackKey(this, v, keyCode, event) }
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
    }

    override fun handleRightClick() {
    }

    /**
     * Receives the code read from the SMS. An empty message is ignored. Unlike updateVerifyButton,
     * this enables confirm without checking the length before filling the boxes.
     */
    override fun onResult(message: String) {
        if (message.length > 0) {
            hideKeyboard(requireView())
            binding.actionButton.setButtonEnabled(true)
            otpComponent.setPinCode(message)
        }
    }

    override fun inflateBinding() = FragmentSignUpVerifyPhoneBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = layoutResId

    /**
     * Resend path, SMS by default. Observers are removed before observing again. Otherwise each
     * resend would add one more observer, and a single result would start requestForgetPassword
     * several times. A missing national code or carrier name is sent as an empty string.
     */
    private fun sendOtp(otpLine: OtpLine = OtpLine.SMS) {
        resendCount += 1
        otpComponent.resetPin(binding.actionButton)
        viewModel.lastForgotPasswordResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.lastForgotPasswordResultLiveData.removeObservers(this)
        viewModel.resetPasswordLast(
            viewModel.nationalCode ?: "",
            DeviceUtils.getDeviceType(
                requireActivity()
            ),
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity())
        )
        // Null results are skipped. A non-null result goes on to the second request with the same
        // otpLine.
        viewModel.lastForgotPasswordResultLiveData
            .observe(viewLifecycleOwner) { it?.let { onLastRequestForwarder(this, otpLine, it) } }
    }

    /**
     * Drops failureMessage observers registered under the activity or under the fragment itself,
     * then observes it under the view lifecycle. It runs again on every onStart.
     */
    private fun observeLastRequest() {
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { onFailureForwarder(this, it) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.requestResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.requestResultLiveData.removeObservers(this)
        observeLastRequest()
    }

    /**
     * Clearing serverError before observing keeps a leftover error from being shown as a dialog as
     * soon as the observer attaches. failureEvent is cleared and detached but not observed again
     * here.
     */
    private fun observeViewModel() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> onServerErrorForwarder(this, it) }
    }

    /**
     * Only a successful start registers this fragment with SMSReceiver. A failure is passed to
     * onSmsFailure, which does nothing. It is called again after each new code is issued, so
     * listening restarts.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { onSmsReceiverRegistered(this, null) }
        task.addOnFailureListener { onSmsFailure(it) }
    }

    /**
     * The flag is cleared before sending, so one set flag gives exactly one SMS resend, even
     * across later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.stateFlag) {
            viewModel.stateFlag = false
            sendOtp()
        }
    }

    companion object {
        /**
         * Disables confirm first, so a second tap cannot submit again during navigation. The code
         * is not checked here; it is only stored via setOtp before moving to
         * verifyCodeDestination.
         */
        fun onVerifyClicked(fragment: ForgotPasswordVerifyPhoneFragment, view: View) {
            with(fragment) {
                binding.actionButton.setButtonEnabled(false)
                hideKeyboard(requireView())
                viewModel.setOtp(otpComponent.getPinCode())
                requireView().findNavController().navigate(R.id.verifyCodeDestination)
            }
        }

        /**
         * Consumes both the down and up events of the back key but pops only on up, so one press
         * pops once. Other keys return false and pass through.
         */
        fun onBackKey(fragment: ForgotPasswordVerifyPhoneFragment, view: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) fragment.findNavController().popBackStack()
                return true
            }
            return false
        }

        /**
         * Acts only on a true value: it shows the SMS resend link, shows the voice link only when
         * resendCount > 1, and hides the timer, then calls clearTimerFinished. Null and false do
         * nothing.
         */
        fun onResendVisibilityForwarder(fragment: ForgotPasswordVerifyPhoneFragment, value: Boolean?) {
            value?.let {
                if (it) {
                    with(fragment) {
                        binding.titleText.setVisible(true)
                        binding.subtitleText.setVisible(resendCount > 1)
                        binding.totalText.setVisible(false)
                        viewModel.clearTimerFinished()
                    }
                }
            }
        }

        /**
         * value is the number of remaining seconds, shown after the localized timer label.
         */
        fun onTimerForwarder(fragment: ForgotPasswordVerifyPhoneFragment, value: Long) {
            val timerText = fragment.binding.totalText
            val label = fragment.getString(R.string.timerLabel)
            // Seconds are split into minutes and a two-digit remainder, so 125 shows as
            // "2:05" and 60 shows as "1:00".
            timerText.text = "$label ${value / 60}:${(value % 60).toString().padStart(2, '0')}"
        }

        /**
         * Same two-step resend as the SMS link, but the code is delivered by voice.
         */
        fun onTtsRequest(fragment: ForgotPasswordVerifyPhoneFragment) {
            with(fragment) {
                sendOtp(OtpLine.TTS)
            }
        }

        /**
         * The Void? argument is unused. Registration happens only from the success listener of
         * startSmsRetriever.
         */
        fun onSmsReceiverRegistered(fragment: ForgotPasswordVerifyPhoneFragment, value: Void?) {
            SMSReceiver.registerListener(fragment)
        }

        fun onResendSmsClick(fragment: ForgotPasswordVerifyPhoneFragment) {
            fragment.sendOtp()
        }

        /**
         * The emitted value itself is never written into the boxes. A null clears them. A non-null
         * value re-applies whatever is already typed, so with "12" in the boxes and "123456"
         * emitted, setPinCode("12") runs. It does nothing when the boxes are empty.
         */
        fun onPinChangedForwarder(fragment: ForgotPasswordVerifyPhoneFragment, value: String?) {
            if (value == null) fragment.otpComponent.resetPin(fragment.binding.actionButton)
            if (value != null && fragment.otpComponent.getPinCode().isNotEmpty()) fragment.otpComponent.setPinCode(fragment.otpComponent.getPinCode())
        }

        fun onSmsFailure(it: Exception) {}
        /**
         * Any emission of the activity's liveEvent, whatever its value, closes the generic error
         * dialog if one exists.
         */
        fun onDismissLoading(fragment: ForgotPasswordVerifyPhoneFragment, value: Boolean?) {
            fragment.dialogg?.dismiss()
        }

        /**
         * Second step of a resend. It stores the token returned by resetPasswordLast, drops
         * failureMessage observers tied to the activity or the fragment instance (the
         * view-lifecycle observer from observeLastRequest stays), then calls requestForgetPassword
         * with the otpLine passed in from sendOtp.
         */
        fun onLastRequestForwarder(
            fragment: ForgotPasswordVerifyPhoneFragment,
            otpLine: OtpLine,
            lastForgotPasswordResult: RequestLastForgotPasswordResult
        ) {
            with(fragment) {
                // Update auth token
                (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(
                    lastForgotPasswordResult.token)
                viewModel.failureMessage.removeObservers(requireActivity())
                viewModel.failureMessage.removeObservers(this)
                viewModel.requestForgetPassword(
                    nationalCode = viewModel.nationalCode ?: "",
                    deviceType = DeviceUtils.getDeviceType(requireActivity()),
                    career = queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
                    uniqueId = DeviceUtils.getAndroidId(requireActivity()),
                    otpLine = otpLine
                )
            }
        }

        /**
         * Forwards each failure to the base fragment's handleExceptions with false as the second
         * argument.
         */
        fun onFailureForwarder(fragment: ForgotPasswordVerifyPhoneFragment, failure: Failure?) {
            fragment.handleExceptions(failure!!, false)
        }

        /**
         * Handles the result of requestForgetPassword. It stores the new token, hides both resend
         * links and shows the timer, then updates the masked number when one is present.
         */
        fun onRequestOtpResultForwarder(fragment: ForgotPasswordVerifyPhoneFragment, forgotPasswordResult: RequestForgotPasswordResult?) {
            forgotPasswordResult?.let {
                with(fragment) {
                    (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(
                        it.token)
                    binding.titleText.setVisible(false)
                    binding.subtitleText.setVisible(false)
                    binding.totalText.setVisible(true)

                    it.securePhoneNumber?.let { phone ->
                        binding.itemText.setMaskedText(phone)
                    }
                    // Example: an expireInSeconds of 120 becomes 120 for both setTimerValue and
                    // startCountdown, and the countdown starts from "2:00". A null value leaves
                    // the timer as it was.
                    it.expireInSeconds?.let { seconds ->
                        val secondsInt = seconds.toInt()
                        viewModel.setTimerValue(secondsInt)
                        viewModel.startCountdown(secondsInt)
                    }
                    // Restarts SMS listening so the newly issued code can be caught.
                    startSmsRetriever()
                }
            }
        }

        /**
         * Code "1602" opens a dialog whose buttons also clear the entered code. Every other code
         * opens a generic dialog whose buttons leave the code in place. In both, the cancel button
         * is hidden and the dialog is not cancelable, so only confirm closes it.
         */
        fun onServerErrorForwarder(fragment: ForgotPasswordVerifyPhoneFragment, generalServerError: GeneralServerError?) {
            generalServerError?.let {
                with(fragment) {
                    val code = it.code
                    if (code == "1602") {
                        // Declared before the listeners so they capture the variable. It is
                        // assigned before show(), so it is set by the time any button can be
                        // clicked.
                        var dialog: AlertDialog? = null
                        // Shadows the outer code. From here on, code is the dialog title text, not
                        // the error code.
                        val code = getString(R.string.errorDialogTitle)
                        val message = it . message ?: ""
                        val icon = R.drawable.error_dialog_icon
                        val subtitle = getString(R.string.errorDialogConfirm)
                        val title = getString(R.string.dialogCancel)
                        val color = R.color.dialogConfirmColor
                        val dialogBuilder = AlertDialog.Builder(
                            requireActivity(),
                            R.style.OptionalDialogTheme
                        )
                        val dialogBinding = OptionalDialogBinding.inflate(
                            requireActivity().layoutInflater
                        )
                        dialogBuilder.setView(dialogBinding.root)
                        dialogBinding.tvOptionalDialogTitle.text = code
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.getTypeface(), Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                color
                            )
                        )
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = subtitle
                        dialogBinding.btnOptionalDialogCancel.text = title
                        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                            // Clears the boxes so the user retypes the code after this error.
                            otpComponent.resetPin(binding.actionButton)
                            dialog!!.dismiss()
                        }
                        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                            otpComponent.resetPin(binding.actionButton)
                            dialog!!.dismiss()
                        }
                        dialogBinding.tvOptionalDialogDescription.text = message
                        dialogBuilder.setCancelable(false)
                        // This dialog stays local and is not stored in dialogg, so
                        // onDismissLoading cannot close it.
                        val createdDialog = dialogBuilder.create()
                        dialog = createdDialog
                        createdDialog.show()
                    } else {
                        val message = it . message ?: ""
                        val icon = R.drawable.error_dialog_icon
                        val subtitle = getString(R.string.generalErrorConfirm)
                        val title = getString(R.string.dialogCancel)
                        val color = R.color.dialogConfirmColor
                        val dialogBuilder = AlertDialog.Builder(
                            requireActivity(),
                            R.style.OptionalDialogTheme
                        )
                        val dialogBinding = OptionalDialogBinding.inflate(
                            requireActivity().layoutInflater
                        )
                        dialogBuilder.setView(dialogBinding.root)
                        // The title is a fixed literal rather than a string resource.
                        dialogBinding.tvOptionalDialogTitle.text = "خطا"
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.getTypeface(), Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                color
                            )
                        )
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = subtitle
                        dialogBinding.btnOptionalDialogCancel.text = title
                        var shownDialog: AlertDialog? = null
                        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { shownDialog!!.dismiss() }
                        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { shownDialog!!.dismiss() }
                        dialogBinding.tvOptionalDialogDescription.text = message
                        dialogBuilder.setCancelable(false)
                        // This branch stores its dialog in the fragment field, so onDismissLoading
                        // can close it. The listeners above read a local reference that always
                        // holds this dialog.
                        dialogg = dialogBuilder.create()
                        shownDialog = dialogg
                        dialogg?.show()
                    }
                }
            }
        }

        /**
         * Leaves this screen for the change-number destination without sending any request.
         */
        fun onChangeNumberForwarder(fragment: ForgotPasswordVerifyPhoneFragment) {
            with(fragment) {
                findNavController().navigate(R.id.changeNumberDestination)
            }
        }

        fun onInputValidatedForwarder(fragment: ForgotPasswordVerifyPhoneFragment) {
            fragment.updateVerifyButton()
        }

        /**
         * Calls the given callback with value and returns nothing.
         */
        fun invokeFunction(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }
    }
}
