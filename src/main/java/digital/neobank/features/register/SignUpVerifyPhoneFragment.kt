/*
 * Runs the phone-number code check in sign-up. A six-digit code is typed or filled in from an
 * incoming SMS, then sent to RegisterViewModel, first through signUpWithOtp and, once
 * otpGeneratedLiveData fires, through verifyOtp instead. The fragment rewires its own click
 * listeners as LiveData values arrive, so which request a tap sends depends on the events received
 * so far. A resend countdown and attemptCount decide which resend controls are visible. Server
 * errors open non-cancelable dialogs whose confirm button logs out, clears the PIN, requests a new
 * code or just closes, depending on the error code.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.FragmentSignUpVerifyPhoneBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.UserConfigurationDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

/**
 * It implements StringResultListener so that SMSReceiver can pass the retrieved message text to
 * onResult once startSmsRetriever succeeds.
 */
class SignUpVerifyPhoneFragment :
    BaseFragment<RegisterViewModel, FragmentSignUpVerifyPhoneBinding>(),
    StringResultListener {

    private val titleResId = 0

    private val subtitleResId = 0

    override fun getLeftIconRes(): Int = titleResId

    override fun getRightIconRes(): Int = subtitleResId

    /**
     * It is assigned only in onViewCreated. onResult, updateVerifyButton, the dialog buttons and
     * the resend paths all read it, so any of them running before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var otpComponent: PinCodeController

    override fun inflateBinding(): FragmentSignUpVerifyPhoneBinding {
        return FragmentSignUpVerifyPhoneBinding.inflate(layoutInflater)
    }

    /**
     * It is a fragment field, not view state, so it keeps counting across view recreation. It goes
     * up in onViewCreated and on each SMS or trusted-device resend, and onResendStateChanged
     * compares it with 1.
     */
    var attemptCount = 0

    override fun onPause() {
        super.onPause()
        // Posting null drops any error still held, so a dialog for an old error does not pop up
        // when observers attach again.
        viewModel.serverError.postValue(null)
        viewModel.otpRemainingTimeLiveData.removeObservers(this)
        viewModel.clearErrors()
    }

    /**
     * The failure observer is dropped from the activity, fragment and view lifecycle owners first,
     * then attached to the view lifecycle. This keeps exactly one active observer across view
     * recreation, and each failure re-enables the verify button.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            onVerifyFailed(failure)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.signUpVerifyPhoneTitle))
        // The first view creation brings the count to 1, which keeps the call-resend control
        // hidden until at least one more resend or view recreation happens.
        attemptCount += 1

        // The trailing lambda runs on each PIN change, so the verify button tracks whether all six
        // digits are filled.
        otpComponent = PinCodeController(
            binding.sectionHeader.editPin,
            binding.sectionHeader.pin1,
            binding.sectionHeader.pin2,
            binding.sectionHeader.pin3,
            binding.sectionHeader.pin4,
            binding.sectionHeader.pin5,
            binding.sectionHeader.pin6
        ) {
            updateVerifyButton()
        }

        // This is the default submit action, signUpWithOtp. onTrustedDeviceVerificationRequired
        // replaces it once the view model emits otpGeneratedLiveData.
        binding.actionButton.setOnDebouncedClickListener {
            submitVerification(view)
        }
        // After this emission, the verify button and titleText send trusted-device requests
        // instead of sign-up ones.
        viewModel.otpGeneratedLiveData.observe(viewLifecycleOwner) { required ->
            onTrustedDeviceVerificationRequired(view, required)
        }

        // subtitleText always requests the code through OtpLine.TTS. It is shown only when
        // attemptCount is above 1.
        binding.subtitleText.setOnDebouncedClickListener {
            resendCallCode()
        }
        viewModel.signUpResultLiveData.observe(viewLifecycleOwner) {
            onSignUpSuccess(view, it)
        }

        // The countdown starts and the SMS listener is armed before any observer below can rewire
        // the controls.
        viewModel.restartTimer()
        startSmsRetriever()

        viewModel.failureEvent.observe(viewLifecycleOwner) { failure ->
            showFailure(failure)
        }

        viewModel.otpResentLiveData.observe(viewLifecycleOwner) { sent ->
            onResendRequested(sent)
        }
        viewModel.otpRemainingTimeLiveData.observe(viewLifecycleOwner) { onTimerTick(it) }

        // This hands control back from the countdown to the resend buttons.
        viewModel.resendEnabledLiveData.observe(viewLifecycleOwner) { timerInProgress ->
            onResendStateChanged(timerInProgress)
        }

        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) { signUpDate ->
            showPhoneNumber(signUpDate)
        }
        // Tapping detailText goes back to the previous screen, for example to change the number.
        binding.detailText.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }
        // LiveData gives a new observer the value it already holds. Clearing the value first keeps
        // an error left from an earlier screen from opening a dialog right away.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            showServerErrorDialog(it)
        }
    }

    override fun handleLeftClick() {

    }

    override fun handleRightClick() {

    }

    /**
     * An empty message is ignored. Otherwise the button is enabled before setPinCode runs, and the
     * keyboard is hidden because no typing is needed.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            binding.actionButton.setEnabledSelected(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    private fun updateVerifyButton() {
        // The button is enabled only at exactly six characters. With five it stays disabled, and
        // deleting one digit from a full code disables it again.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.actionButton.setEnabledSelected(true)
        } else {
            binding.actionButton.setEnabledSelected(false)
        }
    }

    /**
     * The steps run in order: close the dialog, clear notifications, delete the "PrivateKey" key,
     * reset view-model state, clear the token, then finishAffinity closes this activity and the
     * ones below it in the task. The non-null assertion relies on the dialog having been created
     * before its button can be tapped.
     */
    private fun logout(logoutDialog: AlertDialog?) {
        logoutDialog!!.dismiss()
        val view = requireView()
        cancelNotifications(view)
        CipherUtils.deleteKey("PrivateKey")
        viewModel.clearPendingData()
        viewModel.loadConfig()
        viewModel.enableBiometricPref()
        viewModel.enableOtpVerify()
        viewModel.startTimer()
        viewModel.setFlag(false)
        viewModel.clearToken()
        activity?.finishAffinity()
    }

    private fun cancelNotifications(view: View) {
        // Any exception is swallowed so that a failed notification cancel does not stop the rest
        // of logout.
        try {
            val manager = view.context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        } catch (ignored: Exception) {
        }
    }

    /**
     * A null error does nothing. Each branch builds the same OptionalDialog layout and differs
     * only in title, icon, confirm action and whether cancel is shown. A missing message shows as
     * empty text.
     */
    private fun showServerErrorDialog(error: GeneralServerError?) {
        error?.let { dto ->
                if (dto.code == "1262") {
                    // The variable is declared before the click lambdas but set only after
                    // create(). The lambdas read it when tapped, and by then the dialog already
                    // exists.
                    var alertDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title = getString(R.string.logoutDialogTitle)
                    val message = dto.message ?: ""
                    val iconRes = R.drawable.logout_dialog_icon
                    val confirmText = getString(R.string.logoutDialogConfirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialogConfirmColor
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        logout(alertDialog)
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        alertDialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    // Back presses and outside taps cannot close the dialog, so only its buttons
                    // can.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    alertDialog = dialog
                    dialog.show()
                } else if (dto.code == "1602") {
                    var alertDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title = getString(R.string.resetCodeDialogTitle)
                    val message = dto.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = getString(R.string.resetCodeDialogConfirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialogConfirmColor
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        otpComponent.resetPin(binding.actionButton)
                        alertDialog?.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        alertDialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    alertDialog = dialog
                    dialog.show()

                } else if (dto.code == "1606") {
                    var alertDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title = getString(R.string.resendCodeDialogTitle)
                    val message = dto.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = getString(R.string.resendCodeDialogConfirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialogConfirmColor
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        requestNewSmsCode()

                        alertDialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        alertDialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    alertDialog = dialog
                    dialog.show()

                } else {
                    var alertDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title = getString(R.string.errorDialogTitle)
                    val message = dto.message ?: ""
                    val iconRes = R.drawable.error_dialog_icon
                    val confirmText = hostActivity.getString(R.string.errorDialogConfirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialogConfirmColor
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        alertDialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        alertDialog!!.dismiss()
                    }

                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    alertDialog = dialog
                    dialog.show()
                }

        }
    }
    /**
     * The PIN is reset, a new code is requested for the shown phone number (an empty string if
     * none is set), and then the countdown and SMS listener restart. resendSmsCode and the dialog
     * for code "1606" share this path.
     */
    private fun requestNewSmsCode() {
        otpComponent.resetPin(binding.actionButton)
        viewModel.requestOtpForPhoneNumber(viewModel.phoneNumberLiveData.value?.toString() ?: "")
        viewModel.restartTimer()
        startSmsRetriever()
    }

    /**
     * It navigates from the fragment's root view to R.id.nextStepDestination through
     * navigateSafely.
     */
    private fun navigateToMain(userConfig: UserConfigurationDto) {
        val safeView = requireView()
        safeView.findNavController().navigateSafely(R.id.nextStepDestination)
    }

    private fun showPhoneNumber(signUpDate: String?) {
        // A null value leaves the label as it is. Otherwise the text is the prefix, a space, the
        // value, a space and the suffix.
        signUpDate?.let {
            binding.amountText.text =
                getString(R.string.phoneNumberPrefix) + " " + signUpDate + " " + getString(
                    R.string.phoneNumberSuffix
                )
        }
    }

    /**
     * Any emission restarts the countdown, hides the resend controls and points titleText at the
     * SMS resend. titleText gets its click action only from this observer and the trusted-device
     * one.
     */
    private fun onResendRequested(sent: Boolean?) {
        viewModel.restartTimer()
        resetResendUi()
        binding.titleText.setOnDebouncedClickListener {
            resendSmsCode()
        }
    }

    /**
     * Any emission swaps both the verify button and titleText to the trusted-device flow, so from
     * then on submit sends verifyOtp and resend sends requestOtpForReset.
     */
    private fun onTrustedDeviceVerificationRequired(view: View, required: Boolean?) {
        resetResendUi()
        binding.actionButton.setOnDebouncedClickListener {
            submitTrustedDeviceVerification(view)
        }
        binding.titleText.setOnDebouncedClickListener {
            resendTrustedDeviceCode()
        }
    }

    /**
     * Any non-null value, true or false, takes the same path, and only null is skipped. The SMS
     * resend is shown, the call resend only when attemptCount is at least 2, and the countdown
     * text is hidden.
     */
    private fun onResendStateChanged(timerInProgress: Boolean?) {
        timerInProgress?.let {
            hideKeyboard(requireView())
            binding.titleText.setVisible(true)
            binding.subtitleText.setVisible(attemptCount > 1)
            binding.totalText.setVisible(false)
        }
    }

    /**
     * The value is split as a total of seconds. For example, 125 gives "2:05". The remainder is
     * zero-padded, so 65 shows as "1:05" and not "1:5".
     */
    private fun onTimerTick(minutes: Long) {
        // For example, 0 gives "0:00" after the label and a space, because "0" is padded to "00".
        binding.totalText.text = StringBuilder().append(
            getString(
                R.string.resendTimerLabel
            )
        ).append(" ").append(minutes / 60).append(":").append((minutes % 60).toString().padStart(2, '0')).toString()
    }

    /**
     * It is the reverse of onResendStateChanged: the resend controls are hidden while the
     * countdown shows, and the SMS listener is armed again for the code about to arrive.
     */
    private fun resetResendUi() {
        binding.titleText.setVisible(false)
        binding.subtitleText.setVisible(false)
        binding.totalText.setVisible(true)
        startSmsRetriever()
    }

    /**
     * attemptCount goes up once here, and a code is requested and the timer restarted once. One
     * tap therefore sends one OTP request and adds 1 to the count. Once the count is above 1, the
     * call-resend button can appear in onResendStateChanged.
     */
    private fun resendSmsCode() {
        attemptCount += 1
        requestNewSmsCode()
    }

    /**
     * It matches resendSmsCode but requests the code through requestOtpForReset. It is wired to
     * titleText only after otpGeneratedLiveData fires.
     */
    private fun resendTrustedDeviceCode() {
        attemptCount += 1
        otpComponent.resetPin(binding.actionButton)
        viewModel.requestOtpForReset(viewModel.phoneNumberLiveData.value ?: "")
        viewModel.restartTimer()
        startSmsRetriever()
    }

    // Listens for the incoming verification SMS through the SMS Retriever API
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        // The fragment is registered with SMSReceiver only once the retriever task succeeds. A
        // failure is ignored, and the user can still type the code.
        task.addOnSuccessListener {
            SMSReceiver.registerListener(this)
        }
        task.addOnFailureListener { }
    }

    /**
     * It does not change attemptCount, so using the call option does not affect whether it stays
     * visible.
     */
    private fun resendCallCode() {
        otpComponent.resetPin(binding.actionButton)
        viewModel.requestOtpForPhone(
            viewModel.phoneNumberLiveData.value ?: "",
            OtpLine.TTS
        )
        viewModel.restartTimer()
        startSmsRetriever()
    }

    private fun submitVerification(view: View?) {
        // The button stays disabled until a failureMessage event makes onVerifyFailed enable it
        // again, or until PIN edits enable it. This stops repeat taps from sending duplicate
        // requests.
        binding.actionButton.setEnabledSelected(false)
        hideKeyboard(requireView())
        // It sends the device type, the carrier name (an empty string when queryTelephonyInfo
        // returns null), the Android ID and the view model's disabilityType along with the code.
        viewModel.signUpWithOtp(
            phoneNumber = viewModel.phoneNumberLiveData.value.toString(),
            otp = otpComponent.getPinCode(),
            deviceType = DeviceUtils.getDeviceType(requireActivity()),
            career = queryTelephonyInfo(requireActivity(), "getCarrierName", 0)
                ?: "",
            androidId = DeviceUtils.getAndroidId(requireActivity()),
            disabilityType = viewModel.disabilityType
        )
    }

    /**
     * It disables the button the same way as submitVerification but sends only the entered code,
     * through verifyOtp.
     */
    private fun submitTrustedDeviceVerification(view: View?) {
        binding.actionButton.setEnabledSelected(false)
        hideKeyboard(requireView())
        viewModel.verifyOtp(otpComponent.getPinCode())
    }

    /**
     * The token is stored in the application before the trusted-device check starts, so the
     * requests from checkTrustedDeviceFlow come after it is set.
     */
    private fun onSignUpSuccess(view: View?, registerResposeModel: SignUpResposeModel) {
        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(
            registerResposeModel.token
        )
        // Removing earlier observers first means that a second sign-up result does not add another
        // observer and navigate twice.
        viewModel.trustedDeviceStatusLive.removeObservers(viewLifecycleOwner)
        viewModel.checkTrustedDeviceFlow()

        // The emitted value is cast to UserConfigurationDto, and the cast throws if it holds any
        // other type.
        viewModel.trustedDeviceStatusLive.observe(viewLifecycleOwner) { dto ->
            navigateToMain(dto as UserConfigurationDto)
        }
    }

    /**
     * It is the only failure path that enables the verify button again. It runs for every
     * failureMessage value, including null.
     */
    private fun onVerifyFailed(it: Failure?) {
        binding.actionButton.setEnabledSelected(true)
    }

    /**
     * Each failure event is passed to the base handleExceptions with false. A null value throws at
     * the non-null assertion.
     */
    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }


}
