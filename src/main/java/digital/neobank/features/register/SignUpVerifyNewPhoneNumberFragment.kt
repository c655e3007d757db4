/*
 * Verifies a new phone number by collecting a six-digit one-time code and sending it to
 * RegisterViewModel. Digits come in through PinCodeController, or through SMSReceiver after
 * startSmsRetriever registers this fragment, in which case onResult fills them in. Confirm calls
 * verifyNewPhoneNumber; a sign-up result stores the auth token and navigates on, while server
 * errors are routed by code to dialogs. A ViewModel countdown drives the timer text, and resend
 * events swap it for the resend, voice-line and back actions. resendCount is the one piece of
 * fragment state, and it decides whether the second action is offered.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScrollDetailBinding7
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.PinCodeController
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.OtpLine
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

class SignUpVerifyNewPhoneNumberFragment : BaseFragment<RegisterViewModel, ScrollDetailBinding7>(),
    StringResultListener {

    override fun inflateBinding() = ScrollDetailBinding7.inflate(layoutInflater)

    /**
     * Built in onViewCreated, so any method touching it must run after the view exists.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * The field lives as long as the fragment instance, and onViewCreated adds one per view
     * creation, so the first display makes it 1. Each resendCode call adds another, and textSecond
     * is shown only once it exceeds 1.
     */
    var resendCount = 0

    override fun getLeftIconRes(): Int = 0

    override fun handleLeftClick() {}

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    /**
     * Enter goes through the same click path as tapping confirm, so it keeps the debounce and the
     * enabled checks.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            binding.confirmButton.callOnClick()
        }
    }

    /**
     * onStart can run many times per view, so every failureMessage observer tied to the activity,
     * the fragment or the view owner is dropped before one is added back. Without that, each
     * restart would add a handler and the same failure would be handled several times. Any failure
     * posted here must be non-null because of the !! call.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { f -> handleExceptions(f!!, false) }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val strChangePhoneNumber =
            resources.getString(R.string.resId2132019631)
        setToolbar(strChangePhoneNumber, Gravity.RIGHT)

        // The first view creation takes this from 0 to 1, which keeps textSecond hidden until a
        // manual resend has happened.
        resendCount++

        otpComponent = PinCodeController(
            binding.includedPanel.editPin,
            binding.includedPanel.pin1,
            binding.includedPanel.pin2,
            binding.includedPanel.pin3,
            binding.includedPanel.pin4,
            binding.includedPanel.pin5,
            binding.includedPanel.pin6,
        ) {
            updateVerifyButton()
        }

        // Confirm gets no handler until a phone number has been emitted, so a tap before then does
        // nothing.
        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) {
            binding.confirmButton.setOnDebouncedClickListener {
                // Disabling first blocks repeat submits while the request is in flight;
                // failureEvent enables it again.
                binding.confirmButton.setButtonEnabled(false)
                hideKeyboard(view)
                viewModel.verifyNewPhoneNumber(otpComponent.getPinCode())
            }
        }

        // A successful verification hands the returned token to the application object, then
        // leaves for the post-verification destination.
        viewModel.signUpResultLiveData.observe(viewLifecycleOwner) { res ->
            val app = (activity?.applicationContext as AndroidApplication)
            app.setAuthTokenLocked(res.token)
            view.let {
                Navigation.findNavController(requireView())
                    .navigateSafely(R.id.afterVerifyDestination)
            }
        }

        viewModel.signUpResultLiveData.observe(viewLifecycleOwner) { res ->
            val app = (activity?.applicationContext as AndroidApplication)
            app.setAuthTokenLocked(res.token)
            Navigation.findNavController(requireView())
                .navigateSafely(R.id.afterVerifyDestination)
        }

        // Starts the countdown and SMS listening as soon as the screen opens, on the assumption
        // that a code has already been sent.
        viewModel.restartTimer()
        startSmsRetriever()

        viewModel.failureEvent.observe(viewLifecycleOwner) {
            binding.confirmButton.setButtonEnabled(true)
        }

        // Each of the three send or resend events resets the resend UI, which also restarts the
        // timer and SMS listening.
        viewModel.otpSentEvent.observe(viewLifecycleOwner) {
            resetResendUi()
        }

        viewModel.resendEnabledLiveData.observe(viewLifecycleOwner) { isResendVisible ->
            onResendVisibilityChanged(isResendVisible)
        }

        // Each tick gives the seconds left, formatted as minutes and zero-padded seconds.
        viewModel.otpRemainingTimeLiveData.observe(viewLifecycleOwner) { t ->
            showTimerTick(t)
        }

        viewModel.otpRemainingTimeLiveData.observe(viewLifecycleOwner) { t ->
            showTimerTickCopy(t)
        }

        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) { phone ->
            showPhoneNumber(phone)
        }

        viewModel.changePhoneStateLiveData.observe(viewLifecycleOwner) {
            resetResendUi()
        }
        viewModel.otpResentLiveData.observe(viewLifecycleOwner) {
            resetResendUi()
        }

        // textFirst resends over the default line, textSecond requests the code over OtpLine.TTS,
        // and textThird goes back.
        binding.textFirst.setOnDebouncedClickListener { resendCode() }
        binding.textSecond.setOnDebouncedClickListener { submitOtp() }
        binding.textThird.setOnDebouncedClickListener { navigateBack() }

        viewModel.forgetPasswordLiveData.observe(viewLifecycleOwner) {
            showConfirmDialog()
        }
        // LiveData replays its last value to a new observer, so clearing it first keeps an error
        // from an earlier screen from opening a dialog here.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { err: digital.neobank.core.util.GeneralServerError? ->

            if (err != null) {
                // The codes 1229, 1262, 1602 and 1606 get their own handling; any other code falls
                // through to a plain error dialog with one button.
                when (err.code) {
                    "1229" -> {

                        // Verification stays disabled while this dialog is up, and neither of its
                        // buttons enables it again.
                        binding.confirmButton.setButtonEnabled(false)

                        // The button handlers read this variable only after show, and by then it
                        // holds the created dialog, so dismiss reaches the right window.
                        var customDialog: AlertDialog? = null

                        val context = requireContext()

                        val title = getString(R.string.returnDialogTitle)

                        val message = err.message ?: ""

                        val imageId = R.drawable.error_dialog_icon

                        val btnTitle = getString(R.string.returnDialogConfirm)

                        val btnTitleClose = requireContext().getString(R.string.returnDialogCancel)

                        val titleTextColor = R.color.dialogConfirmColor

                        val alertDialog = AlertDialog.Builder(
                            context,
                            R.style.OptionalDialogTheme
                        )

                        val binding: OptionalDialogBinding =
                            OptionalDialogBinding.inflate(LayoutInflater.from(context))

                        alertDialog.setView(binding.root)

                        binding.tvOptionalDialogTitle.setText(title)

                        binding.btnOptionalDialogConfirm.setTypeface(
                            binding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )

                        binding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(context, titleTextColor)
                        )

                        if (imageId != 0) {
                            binding.imgOptionalDialog.setImageResource(imageId)
                            binding.imgOptionalDialog.setVisible(true)
                        }

                        binding.btnOptionalDialogConfirm.text = btnTitle

                        binding.btnOptionalDialogCancel.text = btnTitleClose

                        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            customDialog?.dismiss()

                            // Confirm goes back through the activity, while cancel jumps to the
                            // sign-in destination.
                            activity?.onBackPressed()

                        }
                        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            customDialog?.dismiss()

                            Navigation.findNavController(requireView()).navigateSafely(

                                R.id.signInDestination
                            )

                        }

                        binding.tvOptionalDialogDescription.text = message
                        // Unlike the other server-error dialogs, this one can be dismissed by
                        // touching outside it or pressing back.
                        alertDialog.setCancelable(true)
                        val dialog = alertDialog.create()
                        customDialog = dialog

                        dialog.show()

                    }

                    "1262" -> {

                        var customDialog: AlertDialog? = null

                        val title = getString(R.string.logoutDialogTitle)

                        val message = err.message ?: ""

                        val imageId = R.drawable.logout_dialog_icon

                        val btnTitle = getString(R.string.logoutDialogConfirm)

                        val btnTitleClose = requireActivity().getString(
                            R.string.dialog_cancel
                        )

                        val titleTextColor = R.color.dialogConfirmColor

                        val alertDialog = AlertDialog.Builder(
                            requireActivity(),
                            R.style.OptionalDialogTheme
                        )

                        val binding: OptionalDialogBinding =
                            OptionalDialogBinding.inflate(
                                requireActivity().getLayoutInflater()
                            )

                        alertDialog.setView(binding.root)

                        binding.tvOptionalDialogTitle.setText(title)

                        binding.btnOptionalDialogConfirm.setTypeface(
                            binding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )

                        binding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(requireActivity(), titleTextColor)
                        )

                        if (imageId != 0) {
                            binding.imgOptionalDialog.setImageResource(imageId)
                            binding.imgOptionalDialog.setVisible(true)
                        }

                        binding.btnOptionalDialogConfirm.text = btnTitle

                        binding.btnOptionalDialogCancel.text = btnTitleClose

                        // Confirm logs out and closes the task; the dialog is not cancelable, so
                        // one of the two buttons must be pressed.
                        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {

                            this.logoutAndExit(customDialog)

                        }

                        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                            customDialog!!.dismiss()

                        }

                        binding.tvOptionalDialogDescription.text = message
                        alertDialog.setCancelable(false)
                        val dialog = alertDialog.create()
                        customDialog = dialog

                        dialog.show()
                    }

                    "1602" -> {
                        // PinCodeController shows this dialog, and the callback clears the entered
                        // digits through resetPin.
                        otpComponent.showConfirmDialog(
                            getString(R.string.resetPinDialogTitle),
                            err.message ?: "",
                            { enableVerifyButton() },
                            binding.confirmButton, requireContext()
                        )
                    }
                    "1606" -> {
                        // The callback clears the digits and then requests a new code, which adds
                        // to resendCount.
                        otpComponent.showConfirmDialog(
                            getString(R.string.resendDialogTitle),
                            err.message ?: "",
                            { enableAndResend() },
                            binding.confirmButton, requireContext(), true,
                            getString(R.string.resendDialogConfirm)
                        )
                    }
                    else -> {

                        // Generic fallback: the message comes from the server error, or is empty
                        // when it has none.
                        var customDialog: AlertDialog? = null

                        val message = err.message ?: ""

                        val imageId = R.drawable.error_dialog_icon

                        val btnTitle = requireActivity().getString(
                            R.string.errorDialogConfirm
                        )

                        val btnTitleClose = requireActivity().getString(
                            R.string.dialog_cancel
                        )

                        val titleTextColor = R.color.dialogConfirmColor

                        val alertDialog = AlertDialog.Builder(
                            requireActivity(),
                            R.style.OptionalDialogTheme
                        )

                        val binding: OptionalDialogBinding =
                            OptionalDialogBinding.inflate(
                                requireActivity().getLayoutInflater()
                            )

                        alertDialog.setView(binding.root)

                        val title = "خطا"

                        binding.tvOptionalDialogTitle.setText(title)

                        binding.btnOptionalDialogConfirm.setTypeface(
                            binding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )

                        binding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(requireActivity(), titleTextColor)
                        )

                        if (imageId != 0) {
                            binding.imgOptionalDialog.setImageResource(imageId)
                            binding.imgOptionalDialog.setVisible(true)
                        }

                        // With cancel hidden and the dialog not cancelable, confirm is the only
                        // way to close it.
                        binding.btnOptionalDialogCancel.setVisible(false)

                        binding.btnOptionalDialogConfirm.text = btnTitle

                        binding.btnOptionalDialogCancel.text = btnTitleClose

                        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            customDialog!!.dismiss()
                        }
                        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            customDialog!!.dismiss()
                        }

                        binding.tvOptionalDialogDescription.text = message
                        alertDialog.setCancelable(false)
                        val dialog = alertDialog.create()
                        customDialog = dialog

                        dialog.show()
                    }

                }
            }
        }
    }

    /**
     * Clears the digits through PinCodeController, passing the confirm button so it can update its
     * state.
     */
    private fun enableVerifyButton() {
        otpComponent.resetPin(binding.confirmButton)
    }

    private fun enableAndResend() {
        otpComponent.resetPin(binding.confirmButton)
        resendCode()
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * Despite the name, this submits no code: it clears the digits, asks the ViewModel to send a
     * new one over OtpLine.TTS, and restarts the countdown. A missing number is sent as an empty
     * string.
     */
    private fun submitOtp() {
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtpForPhoneNumber(viewModel.phoneNumberLiveData.value ?: "",OtpLine.TTS)
        viewModel.restartTimer()
    }

    /**
     * timer is in seconds: 125 shows "2:05". Seconds are zero-padded.
     */
    private fun showTimerTick(timer: Long) {
        val min = timer / 60
        val sec = (timer % 60).toString().padStart(2, '0')
        binding.textValue.text =
            "${getString(R.string.resId2132020667)} $min:$sec"
    }

    /**
     * Formats the same way as showTimerTick, so 59 gives "0:59" and 600 gives "10:00", and writes
     * to the same view.
     */
    private fun showTimerTickCopy(timer: Long) {
        val min = timer / 60
        val sec = (timer % 60).toString().padStart(2, '0')
        binding.textValue.text =
            "${getString(R.string.resId2132020667)} $min:$sec"
    }

    /**
     * A null number leaves the note unchanged; otherwise the text is the prefix string, the number
     * and the suffix string joined together.
     */
    private fun showPhoneNumber(phone: String?) {
        phone?.let {
            binding.textNote.text =
                getString(R.string.resId2132020098) + phone + getString(
                    R.string.resId2132020099
                )
        }
    }

    /**
     * Acts on any non-null value, true or false: it shows the resend action and hides the
     * countdown. textSecond depends only on resendCount, so with a count of 1 only resend appears,
     * and after one resend (count 2) both appear.
     */
    private fun onResendVisibilityChanged(isResendVisible: Boolean?) {
        if (isResendVisible != null) {
            hideKeyboard(requireView())
            binding.textFirst.setVisible(true)
            isResendVisible.let {
                binding.textSecond.setVisible(resendCount > 1)
            }
            binding.textValue.setVisible(false)
        }
    }

    /**
     * Reverses onResendVisibilityChanged: both actions are hidden, the countdown is shown and
     * restarted, and a new retriever session is started for the next SMS.
     */
    private fun resetResendUi() {
        viewModel.restartTimer()
        binding.textSecond.setVisible(false)
        binding.textFirst.setVisible(false)
        binding.textSecond.setVisible(false)
        binding.textValue.setVisible(true)
        startSmsRetriever()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()

    }

    /**
     * Receives the code from SMSReceiver. An empty string is ignored; anything else enables
     * confirm and fills the digit boxes.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            binding.confirmButton.setButtonEnabled(true)
            hideKeyboard(requireView())
            otpComponent.setPinCode(message)
        }
    }

    /**
     * The counter goes up before the request, so the next resend-enabled event can show
     * textSecond. The request uses the default OTP line, unlike submitOtp.
     */
    private fun resendCode() {
        resendCount++
        otpComponent.resetPin(binding.confirmButton)
        viewModel.requestOtpForPhoneNumber(viewModel.phoneNumberLiveData.value ?: "")
        viewModel.restartTimer()
        startSmsRetriever()
    }

    /**
     * Exactly six digits enables confirm: five leave it disabled, and six also close the keyboard.
     */
    private fun updateVerifyButton() {
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.confirmButton.setButtonEnabled(true)
        } else {
            binding.confirmButton.setButtonEnabled(false)
        }
    }

    // Waits for the verification SMS; the receiver hands the code back to this fragment
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        // The fragment is registered as the listener only after the retriever starts successfully.
        // A failure is ignored, so the code must then be typed by hand.
        task.addOnSuccessListener { SMSReceiver.registerListener(this) }
        task.addOnFailureListener { }
    }

    /**
     * Clears the stored server error and the other errors so they are not replayed to the next
     * screen that observes this ViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.serverError.value = null
        viewModel.resendEnabledLiveData.removeObservers(this)
        viewModel.clearErrors()
    }

    /**
     * Shown when forgetPasswordLiveData emits; its single visible button signs in with the stored
     * credentials.
     */
    private fun showConfirmDialog() {

        var customDialog: AlertDialog? = null

        val title = this.getString(R.string.signInDialogTitle)

        val message = getString(R.string.resId2132018226)

        val imageId = R.drawable.sign_in_dialog_icon

        val btnTitleClose = getString(R.string.signInDialogConfirm)

        val btnExit = requireActivity().getString(
            R.string.dialog_cancel
        )

        val titleTextColor = R.color.dialogConfirmColor

        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)

        val binding: OptionalDialogBinding =
            OptionalDialogBinding.inflate(requireActivity().getLayoutInflater())

        alertDialog.setView(binding.root)

        binding.tvOptionalDialogTitle.setText(title)

        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)

        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), titleTextColor))

        if (imageId != 0) {
            binding.imgOptionalDialog.setImageResource(imageId)
            binding.imgOptionalDialog.setVisible(true)
        }

        // Cancel is hidden and its handler is empty, and the dialog is not cancelable, so confirm
        // is the only exit.
        binding.btnOptionalDialogCancel.setVisible(false)

        binding.btnOptionalDialogConfirm.text = btnTitleClose

        binding.btnOptionalDialogCancel.text = btnExit

        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            customDialog!!.dismiss()

            // Requires signInFieldsLiveData to hold a value, otherwise the !! calls throw. It
            // sends the national id and password along with device type, biometric status, carrier
            // name and Android id, and records PASSWORD as the login method.
            viewModel.signInWithCredentials(
                viewModel.signInFieldsLiveData.value!!.nationalId,
                viewModel.signInFieldsLiveData.value!!.password,
                DeviceUtils.getDeviceType(requireActivity()),
                requireActivity().isBiometricAvailable(),
                requireActivity().logBiometricStatus(),
                LastLoginMethod.PASSWORD,
                queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
                DeviceUtils.getAndroidId(requireActivity())
            )


            // Navigation happens right after the call, without waiting for the sign-in result.
            Navigation.findNavController(requireView())
                .navigateSafely(R.id.signInDestination)

        }

        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {

        }

        binding.tvOptionalDialogDescription.text = message
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        customDialog = dialog

        dialog.show()
    }

    /**
     * Order: the dialog closes, then notifications are cleared and the "PrivateKey" entry is
     * deleted before ViewModel state is reset. The splash screen opens last, and finishAffinity
     * closes every activity in the task.
     */
    private fun logoutAndExit(customDialog: AlertDialog?) {
        customDialog!!.dismiss()
        cancelNotifications(requireView())
        CipherUtils.deleteKey("PrivateKey")
        viewModel.clearPendingData()
        viewModel.loadConfig()
        viewModel.enableBiometricPref()
        viewModel.enableOtpVerify()
        viewModel.startTimer()

        viewModel.setFlag(false)
        navigator.openSplash()

        activity?.finishAffinity()
    }

    /**
     * Cancels every notification this app has posted; any exception, such as a missing system
     * service, is swallowed, so logout still goes on.
     */
    private fun cancelNotifications(view: View) {
        try {
            val notificationManager = view.getContext().getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
        }
    }
}
