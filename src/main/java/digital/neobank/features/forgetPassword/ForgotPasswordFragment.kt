/*
 * Runs the forgot-password screen: the user enters a national code, which is sent with device
 * details to the view model's last-request check, and the result decides the next step. That step
 * is video review, the rejection screen, a phone-number change dialog, a confirm dialog for a
 * pending session, or a new reset request. Results arrive through LiveData observers registered in
 * onViewCreated, onStart and onResume and removed in onPause and handleLastRequest, so which
 * handler runs depends on the lifecycle state when a value is emitted. A reset result stores its
 * token in the application, starts the OTP countdown and opens the OTP screen. Server errors open
 * dialogs, and the toolbar's right icon or back press ends the task.
 */
package digital.neobank.features.forgetPassword

import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.FragmentForgotPasswordBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setNationalCodeValidation
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import java.util.Locale

class ForgotPasswordFragment : BaseFragment<ForgetPasswordViewModel, FragmentForgotPasswordBinding>() {

    /**
     * Nothing in this class assigns it, so getLeftIconRes returns 0.
     */
    private var titleRes = 0

    /**
     * Reads the national code already kept in the view model rather than the text field; a null
     * code or carrier name becomes an empty string before the request is sent.
     */
    private fun requestPasswordReset() {
        val nationalCode = viewModel.nationalCode ?: ""
        val osVersion = DeviceUtils.getDeviceType(requireActivity())
        val operatorName = queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: ""
        val deviceGuid = DeviceUtils.getAndroidId(requireActivity())

        viewModel.requestForgetPassword(nationalCode, osVersion, operatorName, deviceGuid)

        // Each call adds another observer; onPause removes them for both owners so they do not
        // pile up across visits.
        viewModel.requestResultLiveData.observe(viewLifecycleOwner, ::handleResetResult)
    }
    /**
     * A null result is ignored. Otherwise the token is stored, the timer is set only when an
     * expiry is present, and navigation to the OTP screen happens in both cases.
     */
    private fun handleResetResult(resetResult: RequestForgotPasswordResult?) {
        resetResult?.let { result ->
            val appContext: AndroidApplication = context?.applicationContext as AndroidApplication
            appContext.setAuthTokenLocked(result.token)

            result.expireInSeconds?.let { seconds ->
                val intSeconds = seconds.toInt()

                // The same whole-second value seeds both the shown timer and the running
                // countdown.
                viewModel.setTimerValue(intSeconds)
                viewModel.startCountdown(intSeconds)
            }

            findNavController().navigate(R.id.forgotPasswordOtpFragment)
        }
    }
    override fun getLeftIconRes(): Int = titleRes
    /**
     * Drawable for the right toolbar icon, whose click calls closeAndExit.
     */
    private val layoutRes: Int = R.drawable.ic_toolbar_right

    /**
     * Removes observers under both owners, the view lifecycle and the fragment, so no reset result
     * is handled while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.requestResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.requestResultLiveData.removeObservers(this)
    }

    override fun getRightIconRes(): Int = layoutRes

    override fun handleLeftClick() = super.handleLeftClick()
    /**
     * Ends the whole task instead of stepping back.
     */
    override fun handleRightClick() { closeAndExit() }
    override fun inflateBinding(): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.forgot_password), Gravity.RIGHT)
        // Clears any OTP kept from an earlier pass through this flow.
        viewModel.setOtp(null)
        registerBackPressCallback { closeAndExit() }
        // A true value makes applyLocale create a new key pair.
        viewModel.keyMissingLiveData.observe(viewLifecycleOwner, ::applyLocale)
        viewModel.clearTimerFinished()
        viewModel.fetchConfig()
        // Resetting to null before observing stops LiveData from replaying an old failure to the
        // new observer.
        viewModel.failureMessage.setValue(null)
        viewModel.failureMessage.observe(viewLifecycleOwner, ::showFailure)
        // The validation callback supplies the text and a flag that setOtpButtonEnabled turns into
        // the button state.
        binding.etForgetPasswordNationalCode.setNationalCodeValidation(binding.textInputLayout4) { text, valid ->
            setOtpButtonEnabled(text, valid)
        }
        // Debounced, so rapid taps do not send more than one last-request call.
        binding.btnForgetPasswordReceiveOtp.setOnDebouncedClickListener { submitNationalCode() }
        viewModel.serverError.observe(viewLifecycleOwner, ::showServerErrorDialog)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run when no view exists, so the observer is only added when one does.
        if(view != null) {
            // Observed with the fragment as owner, not the view owner; it re-enables the OTP
            // button whenever a last-request result arrives, whatever its state.
            viewModel.lastForgotPasswordResultLiveData.observe(this, ::enableOtpButton)
        }
    }

    /**
     * Precondition: the result is never null here, because of the !! below. The token is stored
     * first so every branch continues with it.
     */
    private fun handleLastRequest(lastForgotPasswordResult: RequestLastForgotPasswordResult?) {
        val appContext = context?.applicationContext as AndroidApplication
        appContext.setAuthTokenLocked(lastForgotPasswordResult!!.token)
        // Removing the observers here makes this result handled once; a later emission on
        // lastForgotPasswordResultLiveData stays unobserved until onStart registers again.
        viewModel.lastForgotPasswordResultLiveData.removeObservers(requireActivity())
        viewModel.lastForgotPasswordResultLiveData.removeObservers(this)
        when (lastForgotPasswordResult.state) {
            ForgotPassState.REVIEW_VIDEO -> {
                findNavController().navigate(ForgotPasswordFragmentDirections.actionToVerifyOtp())
            }
            ForgotPassState.REJECTED -> {
                // Review comments are turned into a JSON string because the navigation argument
                // carries them as text.
                val json = Gson().toJson(lastForgotPasswordResult.reviewComments)
                findNavController().navigate(ForgotPasswordFragmentDirections.actionToRejected(json))
            }
            else -> {
                // Comparing with true treats a null flag as false, so it falls through to the
                // session check.
                if (lastForgotPasswordResult.resetPhoneNumberRequired == true) {
                    val dialog = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
                    dialog.setView(dialogBinding.root)

                    val dialogMessage = getString(R.string.mobile_phone_number_required_to_continue) + "\n\n" + getString(R.string.want_to_change_number)
                    // Declared before the listeners and assigned before show, so the !! in each
                    // listener runs after it is set.
                    var dialogAlert: AlertDialog? = null
                    dialogBinding.apply {
                        tvOptionalDialogTitle.text = getString(R.string.changing_phone_number)
                        btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                        btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                        imgOptionalDialog.setImageResource(R.drawable.ic_warning)
                        imgOptionalDialog.setVisible(true)
                        btnOptionalDialogConfirm.text = getString(R.string.yes)
                        btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
                        btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            dialogAlert!!.dismiss()
                            findNavController().navigate(R.id.navigation_change_phone_number)
                        }
                        btnOptionalDialogCancel.setOnDebouncedClickListener {
                            dialogAlert!!.dismiss()
                            // Cancelling re-enables the OTP button that submitNationalCode
                            // disabled, so the user can try again.
                            enableOtpButton(lastForgotPasswordResult)
                        }
                        tvOptionalDialogDescription.text = dialogMessage
                    }
                    // Not cancelable, so only the two buttons can close the dialog.
                    dialog.setCancelable(false)
                    dialogAlert = dialog.create()
                    dialogAlert.show()
                }
                else {
                    // A pending session needs the user's confirmation before a new reset replaces
                    // it.
                    if (viewModel.hasPendingSession()) showConfirmDialog()
                    else requestPasswordReset()
                }
            }
        }
    }
    /**
     * Runs after onViewCreated, so viewLifecycleOwner is available. Clearing first keeps a single
     * handleLastRequest observer each time the screen starts again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.lastForgotPasswordResultLiveData.removeObservers(requireActivity())
        viewModel.lastForgotPasswordResultLiveData.removeObservers(this)
        viewModel.lastForgotPasswordResultLiveData.observe(viewLifecycleOwner, ::handleLastRequest)
    }

    /**
     * The button stays disabled until a last-request result reaches enableOtpButton or the phone
     * dialog's cancel button.
     */
    private fun submitNationalCode() {
        val nationalCode: String = binding.etForgetPasswordNationalCode.getNormalizedText()
        val operatingSystem = DeviceUtils.getDeviceType(requireActivity())
        val operatorName = queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: ""
        val deviceGuid = DeviceUtils.getAndroidId(requireActivity())
        viewModel.resetPasswordLast(nationalCode, operatingSystem, operatorName, deviceGuid)
        binding.btnForgetPasswordReceiveOtp.setButtonEnabled(false)
        hideKeyboard(binding.etForgetPasswordNationalCode)
    }

    /**
     * Confirm clears the stored token and session and then requests a reset. Cancel closes the
     * dialog and triggers the activity's back press.
     */
    private fun showConfirmDialog() {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
        dialog.setView(dialogBinding.root)
        val dialogMessage = getString(R.string.confirm_forgot_password_message)
        var errorDialog: AlertDialog? = null
        dialogBinding.apply {
            tvOptionalDialogTitle.text = getString(R.string.confirm_forgot_password)
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            imgOptionalDialog.setImageResource(R.drawable.img_confirm_forgot_password)
            imgOptionalDialog.setVisible(true)
            btnOptionalDialogConfirm.text = getString(R.string.new_password)
            btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Both are cleared before requestPasswordReset, so the new request starts without
                // the previous token or session.
                viewModel.clearStoredToken()
                viewModel.clearSession()
                errorDialog!!.dismiss()
                requestPasswordReset()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                errorDialog!!.dismiss()
                requireActivity().onBackPressed()
            }
            tvOptionalDialogDescription.text = dialogMessage
        }

        dialog.setCancelable(false)
        errorDialog = dialog.create()
        errorDialog.show()
    }

    /**
     * Clears the application's unlocked flag before finishing every activity in the task.
     */
    private fun closeAndExit() {
        (requireActivity().application as AndroidApplication).unlocked = false
        requireActivity().finishAffinity()
    }

    /**
     * Any exception from the notification service is swallowed, so a failure here never stops the
     * unregister steps.
     */
    private fun cancelNotifications(v: View) {
        try { // ignore any error which may occur in any devices here!
            val notificationManager = v.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: java.lang.Exception) { }
    }

    /**
     * Null is ignored. Error code 1262 gets a two-button unregister dialog, and every other code
     * gets a one-button notice that shows the server message.
     */
    private fun showServerErrorDialog(serverError: GeneralServerError?) {
        serverError?.let { error ->
            if (error.code == "1262") {
                val dialog = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
                dialog.setView(dialogBinding.root)
                var errorDialog: AlertDialog? = null
                dialogBinding.apply {
                    tvOptionalDialogTitle.text = getString(R.string.cantinua_to_use_app)
                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    imgOptionalDialog.setImageResource(R.drawable.img_unregister)
                    imgOptionalDialog.setVisible(true)
                    btnOptionalDialogConfirm.text = getString(R.string.unregister_now)
                    btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
                    // Clears sign-up data, notifications, the key stored under the alias
                    // PrivateKey, and the session, and resets profile flags. It then restarts from
                    // the splash screen and finishes the task.
                    btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                        viewModel.clearSignUpData()
                        cancelNotifications(requireView())
                        CipherUtils.deleteKey("PrivateKey")
                        viewModel.setSignatureEnabled()
                        viewModel.clearSession()
                        viewModel.setProfileEnabled()
                        viewModel.loadMyCards()
                        viewModel.setProfileFlag(false)
                        try {
                            // The token arrives asynchronously, so saveSignUpValue can run after
                            // openSplash and finishAffinity; the try only catches errors thrown
                            // while the request is being set up.
                            FirebaseMessaging.getInstance().token.addOnSuccessListener { registrationToken: String ->
                                viewModel.saveSignUpValue(registrationToken)
                            }
                        } catch (e: Exception) { }
                        navigator.openSplash()
                        requireActivity().finishAffinity()
                    }
                    btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                    // A null message shows as empty text.
                    tvOptionalDialogDescription.text = error.message ?: ""
                }

                dialog.setCancelable(false)
                errorDialog = dialog.create()
                errorDialog.show()
            } else {
                val dialog = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
                dialog.setView(dialogBinding.root)
                var errorDialog: AlertDialog? = null
                dialogBinding.apply {
                    tvOptionalDialogTitle.text = "خطا"
                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    imgOptionalDialog.setImageResource(R.drawable.ic_warning)
                    imgOptionalDialog.setVisible(true)
                    // With cancel hidden, confirm is the only way to close this non-cancelable
                    // dialog.
                    btnOptionalDialogCancel.setVisible(false)
                    btnOptionalDialogConfirm.text = requireActivity().getString(R.string.confirmed)
                    btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
                    btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                    btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                    tvOptionalDialogDescription.text = error.message ?: ""
                }
                dialog.setCancelable(false)
                errorDialog = dialog.create()
                errorDialog.show()
            }
        }
    }
    /**
     * The button state is the inverse of the flag. False enables the button and hides the
     * keyboard, and true disables it.
     */
    private fun setOtpButtonEnabled(error: String, enabled: Boolean) {
        binding.btnForgetPasswordReceiveOtp.setButtonEnabled(!enabled)
        if(!enabled) hideKeyboard(requireView())
    }

    /**
     * False does nothing. True stores a new key pair in viewModel.keyPair, using createKeyPair on
     * API 23 and above and the legacy method on older versions.
     */
    private fun applyLocale(isPrivateKeyRepeat: Boolean) {
        if (isPrivateKeyRepeat) {
            // The key pair is created under the English locale, then the default locale is restored
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                viewModel.keyPair = CipherUtils.createKeyPair()
                CipherUtils.setLocale(Locale.getDefault(), requireContext())
            } else {
                CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                viewModel.keyPair = CipherUtils.createKeyPairLegacy(requireContext())
                CipherUtils.setLocale(Locale.getDefault(), requireContext())
            }
        }
    }

    /**
     * The result's content is not read; any emission re-enables the button.
     */
    private fun enableOtpButton(result: RequestLastForgotPasswordResult?) {
        binding.btnForgetPasswordReceiveOtp.setButtonEnabled(true)
    }

    /**
     * Passes false as the second argument to handleExceptions for every failure.
     */
    private fun showFailure(failure: Failure?) {
        // A null value, such as the one set in onViewCreated, is skipped.
        failure?.let { handleExceptions(it, false) }
    }
}
