/*
 * A transparent dialog that signs a user in with a national code and password, or with stored
 * credentials unlocked by a biometric prompt, and reports success to a WidgetActionListener. On
 * view creation it sets up observers: a missing key pair triggers key generation, and the arrival
 * of the public key either runs a sign-in queued by the button or starts the biometric flow when
 * the view model holds a request id. Each resume re-runs a version check through
 * UpdateCheckViewModel, and the sign-in button gets its click handler only after that check
 * returns without a mandatory update, or fails. Server errors open dialogs whose actions request
 * an unlock, wipe this device's local data, or just close. The pendingSignIn flag is shared by the
 * button handler, the public-key observer and the sign-in response handler.
 */
package digital.neobank.features.widget

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.security.keystore.UserNotAuthenticatedException
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson


import app.ui.binding.LottieFormBinding
import digital.neobank.databinding.OptionalDialogBinding

import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.getDisabledPasteTextLength
import digital.neobank.core.util.getTextLength
import digital.neobank.core.util.showToast
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.register.LastLoginMethod
import digital.neobank.features.register.RequestTrustedDeviceResult
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.features.register.SignUpResposeModel
import digital.neobank.features.register.TrustedDeviceStatusType
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.AndroidApplication

import io.sentry.Sentry

import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import org.koin.android.ext.android.inject

/**
 * The viewModel is typed as RegisterViewModel and the binding as LottieFormBinding by the two type
 * arguments; dialogViewModel, handleCommonErrors and the dialog dimension hooks are used here but
 * not declared in this class.
 */
class ChargePackageFragmentTextValidator : BaseDialogTransparentFragment<RegisterViewModel, LottieFormBinding>() {

    /**
     * Resolved lazily through Koin. It is used only for the version check, its loading and failure
     * streams, and for opening the update link.
     */
    private val updateViewModel: UpdateCheckViewModel by inject()

    /**
     * Receives onCompleted after a successful sign-in. When it is null, a successful sign-in only
     * dismisses the dialog.
     */
    private var signInCompletion: WidgetActionListener? = null

    /**
     * Returned by getDialogWidth. Nothing in this class assigns it, so it stays 0 here.
     */
    private var layoutResId: Int = 0

    /**
     * Returned by getDialogHeight. Like layoutResId, it keeps its initial 0 within this class.
     */
    private var titleResId: Int = 0

    /**
     * Filled only by decryptStoredCredentials. The unlock action in handleError prefers this value
     * over the typed field when a request id exists and this is non-empty.
     */
    var nationalCode = ""

    /**
     * Filled only by decryptStoredCredentials from the decrypted stored pair, then sent to
     * signInWithCredentials.
     */
    var password = ""

    companion object {
        /**
         * Takes no arguments, so the completion listener has to be attached through one of the
         * setters after construction.
         */
        fun newInstance() = ChargePackageFragmentTextValidator()
    }

    /**
     * Accepts null, which clears the listener; setOnSignInCompletion does the same assignment but
     * requires a non-null value.
     */
    fun setSignInCompletion(callback: WidgetActionListener?) {
        signInCompletion = callback
    }

    fun setOnSignInCompletion(signInCompletion: WidgetActionListener) {
        this.signInCompletion = signInCompletion
    }

    fun getSignInCompletion(): WidgetActionListener? = signInCompletion

    /**
     * Rebuilt on every startBiometric call. onPause cancels it only when a request id exists.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in startBiometric immediately before authenticate, so it is always initialized by
     * the time it is read.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds the server message of the last unlock-related error (codes 1266 or 1265), which
     * becomes the dialog body.
     */
    private var errorMessage: String? = null
    /**
     * Set when the button is pressed before a public key exists. It is cleared either when the key
     * arrives, which runs the queued sign-in, or when any sign-in response is handled.
     */
    private var pendingSignIn = false
    /**
     * Only read and reset to false in the public-key observer. The biometric prompt starts whether
     * or not it was set.
     */
    private var trustedDeviceChecked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The password field is styled and capped at 30 characters. isInputValid requires at least
        // 8, so the accepted length is 8 to 30.
        binding.etSignInPassword.applyInputStyle(requireContext())
        binding.etSignInPassword.addLengthFilter(30)

        // Generate a new key pair when none is stored
        viewModel.getKeyPairMissingLive().observe(viewLifecycleOwner) { missing ->
            if (missing) {
                // API 23 and later use generateKeyPair, and older versions use the legacy
                // generator that needs a Context. In both branches the locale is forced to English
                // only around generation and then set to Locale.getDefault(), not to whatever
                // locale was active before.
                if (Build.VERSION.SDK_INT >= 23) {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.setPublicKey(CipherUtils.generateKeyPair())
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                } else {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.setPublicKey(CipherUtils.generateKeyPairLegacy(requireContext()))
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                }
            }
        }

        // Shows an error when the national code is too short
        binding.etSingInNationalCode.setOnFocusChangeListener { _, hasFocus ->
            if (binding.etSingInNationalCode.getTextLength("etSingInNationalCode", binding.etSingInNationalCode) > 0 && !hasFocus && binding.etSingInNationalCode.getTextLength("etSingInNationalCode", binding.etSingInNationalCode) < 10) {
                // The error shows only when the field loses focus with 1 to 9 characters. For
                // example, 7 digits on blur shows the error, while an empty field or exactly 10
                // digits does not.
                binding.tilNn.error = getString(R.string.national_code_length_error)
            }
            // Regaining focus with fewer than 10 characters clears the error so the user can keep
            // typing without it.
            if (hasFocus && binding.etSingInNationalCode.getTextLength("etSingInNationalCode", binding.etSingInNationalCode) < 10) {
                binding.tilNn.error = null
            }
        }


        // Observe sign-in
        viewModel.clearUserInfo()

        // The view is passed along so that a successful response can hide the keyboard attached to
        // it.
        viewModel.getSignInLive().observe(viewLifecycleOwner) { handleSignUpResponse(view, it) }

        viewModel.getLoadingLive().observe(viewLifecycleOwner, ::setLoadingVisible)
        // LiveData replays its last value to a new observer, so resetting to null first keeps an
        // error from an earlier screen from reopening a dialog. handleServerError ignores null.
        viewModel.getServerErrorLive().value = null
        viewModel.getServerErrorLive().observe(viewLifecycleOwner, ::handleServerError)

        binding.etSingInNationalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field also clears any length error left from a previous blur.
                if (s.toString().length == 0) {
                    binding.tilNn.error = null
                }
                s.toString().normalizeNumbers()
            }
        })

        // Any edit to either field recomputes the enabled state of the button from both fields.
        binding.etSignInPassword.textChanges(::setOnActiveListener)
        binding.etSingInNationalCode.textChanges(::setOnActiveListener)

        // Sign in once the public key is ready
        viewModel.getPublicKeyLive().observe(viewLifecycleOwner) { key ->
            if (pendingSignIn) {
                // A queued button press takes priority. The flag is cleared before signing in so
                // that a later key emission does not sign in a second time.
                pendingSignIn = false
                signInWithPassword()
            } else if (viewModel.hasRequestId()) {
                // After key is ready, if biometric flow, start it
                if (trustedDeviceChecked) {
                    trustedDeviceChecked = false
                }
                // Reached only when no sign-in is queued and the view model holds a request id.
                // startBiometric still does nothing unless the biometric status check passes.
                startBiometric()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both fields are forced to left-to-right, end-aligned text on every resume, overriding
        // any layout direction the locale switching may have applied.
        binding.etSingInNationalCode.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etSingInNationalCode.textDirection = View.TEXT_DIRECTION_LTR
        binding.etSignInPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etSignInPassword.textDirection = View.TEXT_DIRECTION_LTR
        // The version check runs on every resume. observeViewModel removes its own observers
        // first, so repeated resumes do not stack handlers.
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed on every pause, so leaving the screen closes the sign-in dialog
        // instead of keeping it for the return.
        dialog!!.dismiss()
        if (viewModel.hasRequestId()) {
            try {
                // Any exception thrown while cancelling the prompt is caught and ignored, so the
                // pause always completes.
                biometricPrompt?.cancelAuthentication()
            } catch (e: Exception) {
            }
        }
    }

    override fun getDialogWidth(): Int = layoutResId

    override fun getDialogHeight(): Int = titleResId

    override fun createBinding(): LottieFormBinding = LottieFormBinding.inflate(layoutInflater)

    /**
     * Called only after a version check result without a mandatory update, or after a failure.
     * Until then the button has no click handler.
     */
    private fun setupSignInButton() {
        binding.btnSignin.setOnDebouncedClickListener {
            onSignInRequested()
        }
    }

    /**
     * Valid means the national code is exactly 10 characters and the password is at least 8
     * characters; the "> 0" checks are covered by the stronger ones. For example, a 10-digit code
     * with a 7-character password gives false, and with 8 characters gives true.
     */
    private fun isInputValid(): Boolean {
        return binding.etSingInNationalCode.getTextLength("etSingInNationalCode", binding.etSingInNationalCode) > 0 &&
                binding.etSingInNationalCode.getTextLength("etSingInNationalCode", binding.etSingInNationalCode) == 10 &&
                binding.etSignInPassword.getDisabledPasteTextLength("etSignInPassword", binding.etSignInPassword) > 0 &&
                binding.etSignInPassword.getDisabledPasteTextLength("etSignInPassword", binding.etSignInPassword) >= 8
    }

    /**
     * The emitted text is ignored. Both fields are re-read, so an edit to either one updates the
     * button state.
     */
    private fun setOnActiveListener(s: String) {
        binding.btnSignin?.let {
            it.setEnable(isInputValid())
        }
    }

    /**
     * Cancels every notification this app has posted. Any exception is swallowed, so device reset
     * continues even if this fails.
     */
    private fun cancelNotifications(v: View) {
        try {
            val notificationManager =
                v.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
        }
    }

    /**
     * Any response clears pendingSignIn. If a trusted device is required, or the verified-account
     * role is explicitly false, another flow opens and the host activity finishes. Otherwise the
     * token is stored and the listener is told the sign-in is complete.
     */
    private fun handleSignUpResponse(view: View, state: SignUpResposeModel) {
        pendingSignIn = false
        if (state.trustedDeviceRequired) {
            dialogViewModel.openTrustedDevice(requireContext())
            activity?.apply {
                finish()
            }
        } else {
            // Comparing with false means a null role falls through to the token path, just like
            // true.
            if (state.userHasVerifiedAccountRole == false) {
                dialogViewModel.openSignUp(false)
                activity?.apply {
                    finish()
                }
            } else {
                (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(state.token)
                // Check if there is a pending notification
                if ((activity?.applicationContext as AndroidApplication).getNotificationData() != "") {
                    (activity?.applicationContext as AndroidApplication).setNotificationData("")
                    signInCompletion?.onCompleted()
                    dismiss()
                    // When notification data is pending, it is cleared and the dialog completes
                    // without hiding the keyboard first.
                    return
                }
                this.hideKeyboard(view)
                signInCompletion?.onCompleted()
                dismiss()
            }
        }
    }

    /**
     * The public key is needed before signing in. Without it, the press is queued through
     * pendingSignIn and the version check is re-run.
     */
    private fun onSignInRequested() {
        this.hideKeyboard(view)
        if (viewModel.getPublicKeyLive().value != null) {
            signInWithPassword()
        } else {
            // Key not ready yet; sign in once it arrives
            pendingSignIn = true
            observeViewModel()
        }
    }

    /**
     * Signs in with the entered national code and password.
     */
    private fun signInWithPassword() {

        // The password is normalized and then converted with toPersianDigits, while the national
        // code is only normalized. A null carrier name is sent as an empty string, and the login
        // method is recorded as PASSWORD.
        viewModel.signInWithCredentials(
            binding.etSingInNationalCode.getNormalizedText(), binding.etSignInPassword.getNormalizedText().toPersianDigits(), DeviceUtils.getDeviceType(requireActivity()), isBiometricAvailable(requireActivity()), logBiometricStatus(requireActivity()), LastLoginMethod.PASSWORD, queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "", DeviceUtils.getAndroidId(requireActivity())
        )
    }

    /**
     * Handles the trusted device request result.
     */
    private fun onTrustedDeviceResult(result: RequestTrustedDeviceResult) {
        // Only a SUCCESS status opens the result screen; every other status is ignored.
        when (result.statusType) {
            TrustedDeviceStatusType.SUCCESS -> {
                dialogViewModel.openTrustedDeviceResult(
                    requireActivity(), result
                )
            }

            else -> {}
        }
    }

    private fun observeViewModel() {
        // Old observers are removed first so that calling this from both onResume and
        // onSignInRequested leaves exactly one handler per stream.
        updateViewModel.checkVersionLiveData.removeObservers(viewLifecycleOwner)
        updateViewModel.getFailureLive().removeObservers(viewLifecycleOwner)
        updateViewModel.getLoadingLive().removeObservers(viewLifecycleOwner)
        // The check is started before observing. Its result still arrives because LiveData
        // delivers the current value to an observer added later.
        updateViewModel.checkVersion()
        updateViewModel.checkVersionLiveData.observe(
            viewLifecycleOwner, ::handleCheckVersion
        )

        updateViewModel.getFailureLive().observe(viewLifecycleOwner, ::handleFailure)

        updateViewModel.getLoadingLive().observe(viewLifecycleOwner, ::setLoadingVisible)
    }

    /**
     * A null dto is ignored and leaves the button without a handler. A non-null code marks an
     * available version: if it is mandatory, only the blocking dialog appears; otherwise the dto
     * is stored as JSON for an optional update. A null code turns the optional update off and
     * clears the stored JSON.
     */
    private fun handleCheckVersion(dto: CheckVersionDto?) {
        dto?.let {
            if (it.code != null) {
                if (it.mandatory) {
                    showForceUpdateDialog(it)
                } else {
                    viewModel.onVersionChecked()
                    val userSettingsJson = Gson().toJson(it)
                    viewModel.setOptionalUpdateJson(userSettingsJson)
                    viewModel.enableOptionalUpdate()
                    setupSignInButton()
                }
            } else {
                viewModel.onVersionChecked()
                viewModel.disableOptionalUpdate()
                viewModel.setOptionalUpdateJson(null)
                setupSignInButton()
            }

        }
    }

    private fun handleFailure(failure: Failure?) {
        // handleCommonErrors shows the failure. The button is then set up anyway, so a failed
        // version check does not stop the user from signing in.
        handleCommonErrors(failure!!, true)

        setupSignInButton()
    }

    /**
     * The dialog cannot be cancelled. Confirm dismisses it and opens the update link, and cancel
     * finishes every activity in the task, so sign-in cannot continue without updating.
     */
    private fun showForceUpdateDialog(dto: CheckVersionDto) {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = "${getString(R.string.new_version_title)} ${dto.versionName}"
        val message = dto.forceUpdateMessage
        val confirmText = getString(R.string.update_confirm)
        val animation = R.drawable.update_animation
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.confirm_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        // The animation is a resource constant that is never 0, so the animated view always shows
        // and the static image is always hidden.
        if (animation != 0) {
            dialogBinding.imgOptionalLottie.setVisible(true)
            dialogBinding.imgOptionalDialog.visibility = View.INVISIBLE
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            updateViewModel.openUpdateLink(dto)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            requireActivity().finishAffinity()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        // The dialog is assigned before it is shown, so the click lambdas always see a non-null
        // value when they call dismiss.
        dialog = builder.create()
        dialog.show()
    }

    private fun setLoadingVisible(show: Boolean) {
        // Loading streams from both view models feed this one progress bar, so whichever emits
        // last sets its visibility.
        binding.progressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    private fun handleServerError(error: GeneralServerError?) {
        // Null values, including the reset done in onViewCreated, are skipped.
        error?.let {

            handleError(it)
        }
    }

    /**
     * Shows the biometric prompt when biometric authentication is available.
     */
    private fun startBiometric() {
        // Nothing happens when the fragment has no activity or logBiometricStatus returns false. A
        // new prompt and a new callback are built on each call, including retries.
        activity?.let {
            if (logBiometricStatus(it)) {
                val executor = ContextCompat.getMainExecutor(requireContext())
                biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // The callback can run after the fragment is detached, so the toast is
                        // shown only while an activity is still present.
                        if (activity != null) {
                            "Authentication error: ".showToast(errString, activity, 0)
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Toast.makeText(requireContext(), getString(R.string.biometric_failed), Toast.LENGTH_SHORT).show()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Only a successful authentication leads to decryption; errors and failed
                        // attempts only show a toast.
                        decryptStoredCredentials()
                    }
                })

                // Confirmation is turned off, so an accepted biometric immediately triggers
                // decryption. The negative button reuses the general cancel string.
                promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.biometric_prompt_title)).setDescription(getString(R.string.biometric_prompt_description)).setNegativeButtonText(getString(R.string.cancel)).setConfirmationRequired(false).setAllowedAuthenticators(15).build()

                biometricPrompt?.authenticate(promptInfo)
            }
        }
    }

    /**
     * Decrypts the stored credentials and signs in with them.
     */
    @SuppressLint("NewApi")
    private fun decryptStoredCredentials() {
        // The stored key is loaded from the Android KeyStore and used for OAEP decryption with
        // SHA-1 and MGF1-SHA1. The request id is Base64-decoded without line wrapping and
        // decrypted, then split on the separator into the national code and the password.
        try {
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }

            cipher.init(
                Cipher.DECRYPT_MODE, keyStore.getKey("AndroidKeyStoreME2", null),
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            )
            val loginPass = CipherUtils.decrypt(Base64.decode(viewModel.getRequestId(), Base64.NO_WRAP), cipher)
            // If the separator is missing, both substringBefore and substringAfter return the
            // whole string, so the code and the password would be equal. With "A" and "B" joined
            // by the separator, the result is A and B.
            nationalCode = loginPass!!.substringBefore("??????")
            password = loginPass.substringAfter("??????")
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            viewModel.signInWithCredentials(
                nationalCode, password, DeviceUtils.getDeviceType(requireActivity()), isBiometricAvailable(requireActivity()), logBiometricStatus(requireActivity()), LastLoginMethod.BIOMETRIC, queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "", DeviceUtils.getAndroidId(requireActivity())
            )
        } catch (e: UserNotAuthenticatedException) {
            // Authentication not yet being valid for the key leads to another prompt after 500 ms
            // instead of an error dialog.
            retryBiometricLater()
        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or is no longer valid cannot be fixed by retrying, so
            // the user is told instead.
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            // This can occur if the key is no longer valid
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            retryBiometricLater()
        } catch (e: Exception) {
            // Any other exception is reported to Sentry and shown only as the generic biometric
            // failure toast.
            Sentry.captureException(e)
            Toast.makeText(requireContext(), getString(R.string.biometric_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog is informational: the cancel button is hidden and confirm only dismisses it. No
     * keys or stored data are changed here.
     */
    private fun showKeyInvalidatedDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.biometric_key_invalid_title)
        val message = getString(R.string.biometric_key_invalid_message)
        val image = R.drawable.ic_biometric_key_invalid
        val confirmText = getString(R.string.key_invalid_confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.confirm_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    private fun retryBiometricLater() {
        // The retry runs on the main looper after 500 ms and calls startBiometric again, which
        // rebuilds the prompt.
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometric()
        }, 500)
    }


    /**
     * The branch is chosen by the server error code string. Codes 1266 and 1265 open an unlock
     * request, 1262 offers a full device reset, and any other code opens a plain error dialog with
     * only a confirm button.
     */
    private fun handleError(it: GeneralServerError) {
        when {
            it.code == "1266" || it.code == "1265" -> {
                errorMessage = it.message
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.warning_title)
                val message = errorMessage ?: ""
                val image = R.drawable.ic_warning
                val confirmText = getString(R.string.request_confirm)
                val cancelText = hostActivity.getString(R.string.cancel)
                val confirmColor = R.color.confirm_text_color
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (image != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(image)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // With a request id and a decrypted national code, the unlock uses that code.
                    // Otherwise it uses the raw text of the field, which is not normalized here,
                    // unlike in signInWithPassword.
                    if (viewModel.hasRequestId() && nationalCode.isNotEmpty()) {
                        viewModel.requestUnlock(nationalCode)
                    } else {
                        viewModel.requestUnlock(binding.etSingInNationalCode.text.toString())
                    }
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                dialog.show()
            }

            it.code == "1262" -> {
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.warning_title)
                val message = it.message ?: ""
                val image = R.drawable.ic_warning
                val confirmText = getString(R.string.reset_device_confirm)
                val cancelText = hostActivity.getString(R.string.cancel)
                val confirmColor = R.color.confirm_text_color
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (image != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(image)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // The dialog is dismissed first. Account data, notifications, the private key,
                    // stored keys, biometric info, login state and cache are then cleared, and the
                    // trusted-device flag is set to false.
                    dialog!!.dismiss()
                    // Clear all local data of this device and close the app
                    viewModel.clearAccountData()
                    cancelNotifications(requireView())
                    CipherUtils.deleteKey("PrivateKey")
                    viewModel.clearKeys()
                    viewModel.clearBiometricInfo()
                    viewModel.resetLoginState()
                    viewModel.clearCache()
                    viewModel.setTrustedDevice(false)
                    try {
                        // The token is fetched asynchronously, and its success listener sends it
                        // to updatePushToken. A synchronous exception from the call is swallowed
                        // so the reset continues.
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            viewModel.updatePushToken(token)
                        }
                    } catch (e: Exception) {
                    }
                    dialogViewModel.navigateToStart()
                    // The start screen is requested before finishAffinity closes every activity in
                    // the task.
                    requireActivity().finishAffinity()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                dialog.show()
            }

            else -> {
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val message = it.message ?: ""
                val image = R.drawable.ic_error
                val confirmText = hostActivity.getString(R.string.error_confirm)
                val cancelText = hostActivity.getString(R.string.cancel)
                val confirmColor = R.color.confirm_text_color
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (image != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(image)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Only the confirm button is visible; both buttons just dismiss the dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                dialog.show()
            }
        }

        // The login-state observer is replaced on each handled error; only a successful
        // trusted-device status opens its result screen.
        viewModel.getLoginStateLive().removeObservers(viewLifecycleOwner)
        // If the login state already holds a value, LiveData delivers it to this new observer
        // right away, so a SUCCESS result opens the result screen immediately.
        viewModel.getLoginStateLive().observe(viewLifecycleOwner) { result ->
            onTrustedDeviceResult(result)
        }
    }


}
