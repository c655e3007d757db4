/*
 * Runs a sign-in dialog that takes a ten-digit national code and a password of eight to thirty
 * characters. When a stored request id exists and biometrics are available, it can instead decrypt
 * saved credentials after a biometric prompt. Both paths need a value in model.publicKeyLiveData
 * first; if it is empty, a pending flag is set and the version check is rerun, and when
 * publicKeyLiveData emits, its observer finishes the deferred step. Every sign-in goes through
 * model.signInWithCredentials, and the response either completes through signInCompletion or sends
 * the user to logout or sign-up. Server errors open code-specific dialogs, and each one
 * re-subscribes to trusted-device results.
 */
package digital.neobank.features.register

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
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.TextInputFormBinding5
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.applyPasswordStyle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseDialogFragment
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
 * Two view models are in use: model, typed by BaseDialogFragment as RegisterViewModel, handles
 * sign-in, keys and server errors, while viewModel below handles version checks.
 */
class SignInFragment2 : BaseDialogFragment<RegisterViewModel, TextInputFormBinding5>() {
    /**
     * Injected through Koin and kept apart from model; its checkVersion, failureMessage and
     * progressFlag streams are wired only in observeViewModel.
     */
    private val viewModel: UpdateCheckViewModel by inject()
    private var errorMessage: String? = null
    private var layoutId = 0
    private var windowAnimationsResId = 0
    /**
     * Set when submit is tapped before a public key is available. The publicKeyLiveData observer
     * consumes it to run the password sign-in, and handleSignInResponse clears it.
     */
    private var pendingTrustedDeviceCheck = false
    /**
     * Set when the biometric animation is tapped before a public key exists. The publicKeyLiveData
     * observer clears it, but it opens the prompt whenever a request id exists, whatever this flag
     * holds.
     */
    private var pendingBiometricLogin = false
    /**
     * Kept as a field so onPause can cancel a prompt that is still showing; showBiometricPrompt
     * replaces it on every call.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Called once sign-in succeeds with a non-false verified-account role, just before the dialog
     * dismisses itself.
     */
    var signInCompletion: OnCompleteCallback? = null
    /**
     * Filled only by signInWithBiometric from the decrypted credentials. The 1265/1266 error
     * dialog prefers this value over the typed field.
     */
    var nationalCode = ""
    var password = ""

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Pausing always dismisses the dialog. An open biometric prompt is cancelled only when a
     * request id exists, and any exception thrown by the cancel is ignored.
     */
    override fun onPause() {
        super.onPause()
        dialog!!.dismiss()
        if (model.hasRequestId())
            try {
                biometricPrompt?.cancelAuthentication()
            }catch (e:Exception){}
    }

    /**
     * Resuming repeats the biometric visibility check made in onViewCreated, so a change in
     * biometric availability while paused is reflected. It then locks the dialog against
     * back-press and outside taps and reruns the version check.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            binding.label3.setVisible(model.hasRequestId() && act.isBiometricAvailable())
            binding.statusAnimation.setVisible(model.hasRequestId() && act.isBiometricAvailable())

        }
        // Both fields use left-to-right text direction with end alignment, so digit entry runs
        // left to right in any locale.
        binding.secondInputEditText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.secondInputEditText.textDirection = View.TEXT_DIRECTION_LTR
        binding.inputEditText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.inputEditText.textDirection = View.TEXT_DIRECTION_LTR
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        observeViewModel()
    }

    /**
     * Called on every resume, on submit without a key, and on a biometric tap without a key.
     * Removing the observers first stops each call from stacking duplicate observers and duplicate
     * dialogs on the same LiveData.
     */
    private fun observeViewModel() {
        viewModel.checkVersion.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.progressFlag.removeObservers(viewLifecycleOwner)
        // The request starts before the observers are attached. Because LiveData gives a new
        // observer its current value, an earlier result is also delivered again when observation
        // begins.
        viewModel.checkVersion()

        viewModel.checkVersion.observe(
            viewLifecycleOwner
        ) { response ->
            handleVersionCheck(response)
        }
        // The !! means a null failure emission throws instead of showing a dialog.
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleFailure(failure!!)
        }
        // Shares rowLayout with model.progressFlag, so whichever stream emits last decides whether
        // the loading row is visible.
        viewModel.progressFlag.observe(viewLifecycleOwner) { isLoading ->
            setLoadingVisibility(isLoading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording while the credential form is
        // visible; it is cleared again in onDestroyView.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Together with the eight-character minimum in isSignInEnabled, the 30-character filter
        // limits accepted passwords to 8 to 30 characters.
        binding.inputEditText.applyPasswordStyle(requireContext())
        binding.inputEditText.setFilterWithMaxLength(30)
        // When model reports the key pair is missing, a new pair is created into model.keyPair.
        // API 23 and later use createKeyPair, while older devices use the context-based legacy
        // variant.
        model.keyPairMissing.observe(viewLifecycleOwner) { generate ->
            if (generate) {
                // Keys are generated under the English locale, then the default locale is restored
                if (Build.VERSION.SDK_INT >= 23) {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    model.keyPair = CipherUtils.createKeyPair()
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                } else {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    model.keyPair = CipherUtils.createKeyPairLegacy(requireContext())
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                }
            }
        }
        // Shows the invalid-national-code error only when a field of 1 to 9 characters loses
        // focus, and clears it when the field is focused again. For example, "12345" shows the
        // error on blur and loses it on refocus, while an empty or 10-character value never sets
        // it here.
        binding.secondInputEditText.setOnFocusChangeListener { view, hasFocus ->
            val input = binding.secondInputEditText
            if (input.text.toString().length > 0 && !hasFocus) {
                val text = input.text.toString().length
                if (text < 10) binding.secondInputLayout.error =
                    getString(R.string.invalidNationalCode)
            }
            if (hasFocus) {
                val text = input.text.toString().length
                if (text < 10) binding.secondInputLayout.error = null
            }
        }
        // Wires the submit button here, and again after failures and version-check results.
        bindSignInButton()
        // Runs before signUpResponseLiveData is observed below. LiveData hands a new observer its
        // current value at once, so any response still held there would otherwise go straight to
        // handleSignInResponse.
        model.clearSignUpState()

        model.signUpResponseLiveData.observe(viewLifecycleOwner) { signUpResp ->
            handleSignInResponse(view, signUpResp)
        }
        model.progressFlag.observe(viewLifecycleOwner) { isLoading ->
            setLoadingVisibility(isLoading)
        }
        // Clearing the error before observing stops a server error from an earlier session from
        // reopening its dialog as soon as the observer attaches.
        model.serverError.value = null
        model.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            if (error != null) showServerError(error)
        }
        binding.secondInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // An empty field also clears its error. Non-English digits are rewritten with
            // toEnglishDigits, and replacing the whole text calls this method again; on that
            // second pass the text already equals its normalized form, so the guard ends the
            // recursion.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) binding.secondInputLayout.error = null
                val normalized = s.toString().toEnglishDigits()
                if (s != null && normalized != s.toString()) s.replace(0, s.length, normalized)
            }
        })
        // Each change to either field recomputes whether submit is enabled.
        binding.inputEditText.onTextChange(::setOnActiveListener)
        binding.secondInputEditText.onTextChange(::setOnActiveListener)
        binding.label1.setOnSafeClick {
            mainViewModel.openForgotPassword()
        }
        // The biometric label and animation appear only when both a stored request id and device
        // biometrics exist.
        activity?.let { act ->
            binding.label3.setVisible(model.hasRequestId() && act.isBiometricAvailable())
            binding.statusAnimation.setVisible(model.hasRequestId() && act.isBiometricAvailable())
        }
        // The emitted key is not read here; its arrival only signals that a deferred password
        // sign-in or a biometric prompt can now go ahead, with the password path taking priority.
        model.publicKeyLiveData.observe(viewLifecycleOwner) { _ ->
            if (pendingTrustedDeviceCheck) {
                pendingTrustedDeviceCheck = false
                signInWithNationalCodeAndPassword()
            } else if (model.hasRequestId()) {
                if (pendingBiometricLogin) pendingBiometricLogin = false
                showBiometricPrompt()
            }
        }
        // With a key already present, tapping the animation opens the prompt at once. Otherwise it
        // marks a pending biometric login and reruns the version check, leaving the
        // publicKeyLiveData observer to open the prompt later.
        binding.statusAnimation.setOnSafeClick {
            if (model.publicKeyLiveData.value != null) {
                showBiometricPrompt()
            } else {
                pendingBiometricLogin = true
                observeViewModel()
            }
        }
    }

    private fun bindSignInButton() {
        binding.submitButton.setOnSafeClick {
            hideKeyboard(requireView())
            // With a key already present, sign-in starts at once. Otherwise the pending flag and
            // the rerun version check let the publicKeyLiveData observer start it when the key
            // arrives.
            if (model.publicKeyLiveData.value != null) {
                signInWithNationalCodeAndPassword()
            } else {
                pendingTrustedDeviceCheck = true
                observeViewModel()
            }
        }
    }

    /**
     * The text argument is ignored; the parameter exists only so the method fits onTextChange.
     */
    private fun setOnActiveListener(text: String) {
        if (binding.submitButton != null) {
            binding.submitButton.setButtonEnabled(isSignInEnabled())
        }
    }

    /**
     * Sends the typed national code as normalized and the password normalized and converted to
     * English digits. A null carrier name becomes an empty string, and the login method is
     * recorded as PASSWORD.
     */
    private fun signInWithNationalCodeAndPassword() {
        model.signInWithCredentials(
            binding.secondInputEditText.getNormalizedText(),
            binding.inputEditText.getNormalizedText().toEnglishDigits(),
            DeviceUtils.getDeviceType(requireActivity()),
            requireActivity().logBiometricStatus(),
            requireActivity().isBiometricAvailable(),
            LastLoginMethod.PASSWORD,
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity())
        )
    }

    /**
     * Returns true only for a national code of exactly 10 characters and a password of at least 8,
     * which makes the two greater-than-zero checks redundant. For example, "1234567890" with
     * "abcdefg" gives false, and with "abcdefgh" gives true.
     */
    private fun isSignInEnabled(): Boolean {
        return binding.secondInputEditText.text.toString().length > 0 &&
                binding.secondInputEditText.text.toString().length == 10 &&
                binding.inputEditText.text.toString().length > 0 &&
                binding.inputEditText.text.toString().length >= 8
    }

    /**
     * Stores the verified-role flag on the application first, ignoring any exception from the
     * cast. A required trusted device leads to a logout with the cache cleared and the activity
     * closing. Any role value other than false stores the token and completes the dialog, and
     * false opens sign-up and closes the activity.
     */
    private fun handleSignInResponse(view: View, resp: SignUpResposeModel) {
        try {
            (activity?.applicationContext as AndroidApplication).userHasVerifiedAccountRole = resp.userHasVerifiedAccountRole
        } catch (e: Exception) {

        }
        pendingTrustedDeviceCheck = false
        if (resp.trustedDeviceRequired) {
            mainViewModel.openLogoutWithClearCache(requireContext())
            activity?.finish()
        } else {
            if (resp.userHasVerifiedAccountRole != false) {
                (activity?.applicationContext as AndroidApplication).authToken = resp.token

                // Non-empty notification data is reset to an empty string. Both branches then call
                // the completion and dismiss, and only the else branch hides the keyboard first.
                if ((activity?.applicationContext as AndroidApplication).getNotificationData() != "") {
                    (activity?.applicationContext as AndroidApplication).setNotificationData("")
                    signInCompletion?.onComplete()
                    dismiss()
                } else {
                    hideKeyboard(view)
                    signInCompletion?.onComplete()
                    dismiss()
                }
            } else {
                mainViewModel.openSignUp(false)
                activity?.finish()
            }
        }
    }

    /**
     * Only VERIFY_OTP triggers an action, which opens sign-up with the device result; every other
     * status is ignored.
     */
    private fun handleTrustedDeviceResult(data: RequestTrustedDeviceResult) {
        when (data.statusType) {
            TrustedDeviceStatusType.VERIFY_OTP -> {
                mainViewModel.openSignUpWithDeviceResult(requireActivity(), data)
            }

            else -> {}
        }
    }

    /**
     * rowLayout serves as the loading indicator: visible while loading and GONE otherwise, so it
     * takes up no space when hidden.
     */
    private fun setLoadingVisibility(isLoading: Boolean) {
        if (isLoading) {
            binding.rowLayout.visibility = View.VISIBLE
        } else {
            binding.rowLayout.visibility = View.GONE
        }
    }

    /**
     * After the failure dialog, the submit handler is wired again so the user can retry.
     */
    private fun handleFailure(failure: Failure) {
        showFailureDialog(failure, true)
        bindSignInButton()
    }

    /**
     * Clears every notification posted by the app. Errors from the system service are ignored.
     */
    private fun cancelNotifications(view: View) {
        try {
            (view.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        } catch (e: Exception) {
        }
    }

    fun setSignInCompletionListener(signInCompletion: OnCompleteCallback) {
        this.signInCompletion = signInCompletion
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so the completion listener has to be set
         * separately through setSignInCompletionListener.
         */
        fun createFragment() = SignInFragment2()
    }

    /**
     * layoutId is never changed in this class and stays 0; the view comes from createBinding
     * instead.
     */
    override val layoutResId get() = layoutId

    override fun createBinding() = TextInputFormBinding5.inflate(layoutInflater)

    override val themeResId get() = windowAnimationsResId

    /**
     * Does nothing when the fragment is detached or biometrics are unavailable. Otherwise it
     * builds a new prompt each time, with callbacks on the main executor.
     */
    private fun showBiometricPrompt() {
        val act = activity
        if (act != null && act.isBiometricAvailable()) {
            val executor = ContextCompat.getMainExecutor(requireContext())
            biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                // BiometricPrompt reports cancellation, including the negative button, through
                // this callback, so cancelling also shows this toast.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (activity != null) {
                        Toast.makeText(activity, "Authentication error: " + errString, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // Called when a biometric is not recognized; the prompt stays open, so the user
                // can try again without a new prompt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.authenticationFailed),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                // Only a successful authentication moves on to decrypting the stored credentials.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    signInWithBiometric()
                }
            })
            // With setConfirmationRequired(false), passive biometrics finish without an extra
            // confirm tap.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometricPromptTitle))
                .setDescription(getString(R.string.biometricPromptDescription))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(15)
                .build()
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    /**
     * Opens the prompt again after 500 ms on the main looper, giving the previous prompt time to
     * close first.
     */
    private fun showBiometricPromptAgain() {
        Handler(Looper.getMainLooper()).postDelayed({ showBiometricPrompt() }, 500L)
    }

    /**
     * Decrypts the Base64 request id with the keystore private key and splits out the national
     * code and password. It keeps the cipher on the application and signs in with login method
     * BIOMETRIC. Authentication and block-size errors reopen the prompt after a delay, key errors
     * show the key-invalidated dialog, and anything else goes to Sentry.
     */
    @SuppressLint("NewApi")
    private fun signInWithBiometric() {
        try {
            val signatureInstance = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            // RSA-OAEP decryption only succeeds when these digest and MGF1 parameters match the
            // ones used for encryption.
            signatureInstance.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME2", null),
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )
            // If decrypt returns null, the !! throws a NullPointerException, which the final catch
            // sends to Sentry, and no sign-in happens.
            val inputData = CipherUtils.decrypt(Base64.decode(model.getRequestId(), Base64.NO_WRAP), signatureInstance)!!
            // Stored credentials hold the national code and the password joined by "??????"
            nationalCode = inputData.substringBefore("??????")
            // For input "X??????Y", nationalCode becomes "X" and password becomes "Y". For
            // "X??????Y??????Z", the first split and the last split give "X" and "Z".
            password = inputData.substringAfterLast("??????")
            (activity?.applicationContext as AndroidApplication).setCipherValue(signatureInstance)
            model.signInWithCredentials(
                nationalCode,
                password,
                DeviceUtils.getDeviceType(requireActivity()),
                requireActivity().logBiometricStatus(),
                requireActivity().isBiometricAvailable(),
                LastLoginMethod.BIOMETRIC,
                queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
                DeviceUtils.getAndroidId(requireActivity())
            )
        } catch (e: UserNotAuthenticatedException) {
            showBiometricPromptAgain()
        } catch (e: UnrecoverableKeyException) {
            // An invalid or unrecoverable key cannot be fixed by retrying, so the user is shown
            // the key-invalidated notice instead. KeyPermanentlyInvalidatedException is a subclass
            // of InvalidKeyException, so it also lands here.
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            showBiometricPromptAgain()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    /**
     * Shows a non-cancelable notice with only the confirm button visible. alertDialog is assigned
     * before show(), so it is set by the time a click can arrive.
     */
    private fun showKeyInvalidatedDialog() {
        var alertDialog: AlertDialog? = null
        val act = requireActivity()
        val title = getString(R.string.biometricChangedTitle)
        val message = getString(R.string.biometricChangedMessage)
        val iconRes = R.drawable.ic_fingerprint
        val confirmText = getString(R.string.understood)
        val cancelText = act.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(act, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(act))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Shows a blocking update dialog titled with the new version name, using the Lottie view in
     * place of the static icon. Confirm opens the update link, and cancel calls finishAffinity,
     * which closes every activity in the task.
     */
    private fun showForceUpdateDialog(resp: CheckVersionDto) {
        var alertDialog: AlertDialog? = null
        val act = requireActivity()
        val title = getString(R.string.new_version) + " " + resp.versionName
        val message = resp.forceUpdateMessage
        val confirmText = getString(R.string.downloadUpdate)
        val iconRes = R.drawable.ic_update
        val cancelText = act.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(act, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(act))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalLottie.setVisible(true)
            dialogBinding.imgOptionalDialog.visibility = View.INVISIBLE
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            alertDialog!!.dismiss()
            viewModel.openUpdateLink(resp)
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            requireActivity().finishAffinity()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * A null response is ignored. When a code is present, a mandatory update shows only the
     * blocking dialog, and no config fetch or sign-in rewiring happens. A non-mandatory update
     * saves the response as JSON, and a missing code clears the cache and saves null; in both
     * cases config is fetched and the submit button is rewired.
     */
    private fun handleVersionCheck(resp: CheckVersionDto?) {
        if (resp != null) {
            if (resp.code != null) {
                if (resp.mandatory) {
                    showForceUpdateDialog(resp)
                } else {
                    model.fetchConfig()
                    model.saveVersionInfo(Gson().toJson(resp))
                    model.clearErrors()
                    bindSignInButton()
                }
            } else {
                model.fetchConfig()
                model.clearCache()
                model.saveVersionInfo(null)
                bindSignInButton()
            }
        }
    }

    /**
     * Builds a dialog for codes 1265 and 1266, another for 1262, and a plain single-button dialog
     * for every other code. Whatever the branch, it then re-subscribes to trustedDeviceLiveData.
     */
    private fun showServerError(e: GeneralServerError) {
        when (e.code) {
            "1266", "1265" -> {
                // The message is also kept in errorMessage, and a null message shows as empty
                // text.
                errorMessage = e.message
                var alertDialog: AlertDialog? = null
                val act = requireActivity()
                val title = getString(R.string.deviceErrorTitle)
                val message = errorMessage ?: ""
                val iconRes = R.drawable.ic_warning
                val confirmText = getString(R.string.sendTrustedDeviceRequest)
                val cancelText = act.getString(R.string.cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(act, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(act))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                    // After a biometric login, nationalCode holds the decrypted value, so it is
                    // used; otherwise the raw typed text from the field is sent.
                    if (model.hasRequestId() && nationalCode.isNotEmpty())
                        model.requestOtpForReset(nationalCode)
                    else model.requestOtpForReset(binding.secondInputEditText.text.toString())
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                alertDialog = builder.create()
                alertDialog.show()
            }
            "1262" -> {
                var alertDialog: AlertDialog? = null
                val act = requireActivity()
                val title = getString(R.string.deviceErrorTitle)
                val message = e.message ?: ""
                val iconRes = R.drawable.ic_warning
                val confirmText = getString(R.string.signOutAndReset)
                val cancelText = act.getString(R.string.cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(act, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(act))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // Signs out, cancels notifications, deletes the key, clears user data, request id,
                // token and settings, and turns biometrics off. It then saves a fresh Firebase
                // token and restarts from splash.
                dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                    alertDialog!!.dismiss()
                    // Reset the local session and keys, then restart the app
                    model.signOut()
                    cancelNotifications(requireView())
                    CipherUtils.deleteKey("PrivateKey")
                    model.clearUserData()
                    model.clearRequestId()
                    model.clearToken()
                    model.clearSettings()
                    model.setBiometricEnabled(false)
                    try {
                        // The token listener runs asynchronously, possibly after finishAffinity
                        // below. Any exception from getInstance is ignored.
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            model.saveFirebaseToken(token)
                        }
                    } catch (exception: Exception) {
                    }
                    // Opens the splash screen first, then finishAffinity closes every activity in
                    // the current task.
                    mainViewModel.openSplash()
                    requireActivity().finishAffinity()
                }
                dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                alertDialog = builder.create()
                alertDialog.show()
            }
            else -> {
                var alertDialog: AlertDialog? = null
                val act = requireActivity()
                val message = e.message ?: ""
                val iconRes = R.drawable.ic_error
                val confirmText = act.getString(R.string.ok)
                val cancelText = act.getString(R.string.cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(act, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(act))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // The cancel button is hidden, so confirm is the only way out of this
                // non-cancelable dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                alertDialog = builder.create()
                alertDialog.show()
            }
        }

        // Any earlier observer is removed before one is added when a server error is shown.
        model.trustedDeviceLiveData.removeObservers(viewLifecycleOwner)
        // Each trusted-device result goes to handleTrustedDeviceResult, where only VERIFY_OTP
        // leads anywhere.
        model.trustedDeviceLiveData.observe(viewLifecycleOwner) { result ->
            handleTrustedDeviceResult(result)
        }
    }

}
