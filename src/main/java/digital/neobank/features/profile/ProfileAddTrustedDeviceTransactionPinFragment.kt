/*
 * Collects a six-digit transaction PIN to add this device as trusted, and can tie that PIN to a
 * strong biometric. A typed PIN goes to viewModel.submitTransactionPin. Its outcomes return
 * through LiveData: serverError goes to handleSubmitError, pinChecked goes to onBiometricToggled,
 * _requestedAction goes to onBiometricAuthResult, and addTrustedDeviceResponse pops back to the
 * devices screen with a flag. When viewModel.isTrustedDeviceEnabled() is true, a successful
 * biometric prompt decrypts the stored encrypted PIN with an AndroidKeyStore key and submits it,
 * so nothing needs typing. When it is false, biometric success hands the typed PIN to
 * storeEncryptedPin. The visibility of the biometric views depends on the same flag plus
 * logBiometricStatus().
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Host screen for the trusted-device PIN flow; each LiveData observer below is bound to
 * viewLifecycleOwner, so callbacks stop when the view is destroyed.
 */
class ProfileAddTrustedDeviceTransactionPinFragment : BaseFragment<ProfileViewModel, ContentPinFieldFormBinding>() {

    /**
     * Rebuilt on every showBiometricPrompt call, so only the latest prompt's callbacks are
     * referenced here.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var pinDialog: AlertDialog? = null
    private var toolbarTitleResId: Int = 0
    private val layoutResId = R.drawable.toolbar_icon
    /**
     * Server error codes compared in handleSubmitError: wrongPinCode empties the field and shows
     * the inline error, while lockedCode leaves the screen via navigateUp.
     */
    private val wrongPinCode = "2103"
    private val lockedCode = "1205"

    companion object {
        const val ADDED_TO_TRUSTED_DEVICES_KEY = "ADDED_TO_TRUSTED_DEVICES"
    }

    override fun inflateBinding() = ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = toolbarTitleResId

    override fun getRightIconRes(): Int = layoutResId

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    /**
     * Visibility is recomputed on every resume, so it follows any change in logBiometricStatus()
     * while the screen was not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.setVisible(viewModel.isTrustedDeviceEnabled() && it.logBiometricStatus())
            binding.animationFingerPrint.setVisible(viewModel.isTrustedDeviceEnabled() && it.logBiometricStatus())
        }
    }

    override fun onStart() {
        super.onStart()

        // Observers tied to the activity or the fragment itself are dropped first, so failures
        // reach handleFailure through the view-lifecycle observer added next.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, ::handleFailure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.toolbarTitle), Gravity.RIGHT, R.color.toolbarColor)
        // With the flag already set, the prompt opens at once, so the stored PIN can be used
        // without typing.
        if (viewModel.isTrustedDeviceEnabled()) {
            showBiometricPromptIfAvailable()
        }
        binding.animationFingerPrint.setOnDebouncedClickListener {
            showBiometricPromptIfAvailable()
        }
        activity?.let {
            val isAnimating = viewModel.isTrustedDeviceEnabled() && it.logBiometricStatus()
            binding.animationFingerPrint.setVisible(isAnimating)
            binding.txtBioMetric.setVisible(isAnimating)
            // The opt-in checkbox and its label appear only when canUseBiometric() is true, which
            // requires the flag to be off.
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener {
            navigateToTransactionPinSettings()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::onPinStateChanged)

        // The keyboard opens only on the typed-PIN path, where the activation option is visible.
        binding.tvActivateBiometric.run {
            if (visibility == View.VISIBLE) {
                showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
            }
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Exactly six characters enable submit; for example, five characters or seven
            // characters leave it disabled. Every edit hides the wrong-PIN error.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }

        })

        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            hideKeyboard(view)
            // A null normalized text is submitted as an empty PIN, and the server response then
            // arrives through the observers below.
            viewModel.submitTransactionPin(TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""))
        }

        // finishWithTrustedDevice runs on this response, onBiometricToggled runs after the PIN
        // check, and onBiometricAuthResult runs on the requested-action result.
        viewModel.addTrustedDeviceResponse.observe(viewLifecycleOwner, ::finishWithTrustedDevice)
        viewModel.pinChecked.observe(viewLifecycleOwner, ::onBiometricToggled)
        viewModel._requestedAction.observe(viewLifecycleOwner, ::onBiometricAuthResult)

        observeViewModel()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun canUseBiometric(): Boolean {
        // True only when the flag is off and the device reports both isBiometricAvailable() and
        // logBiometricStatus().
        return if (!viewModel.isTrustedDeviceEnabled()) requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
        else false
    }

    /**
     * Opens the transaction-PIN deep link marked isFromProfile and finishes the host activity, so
     * back does not return here.
     */
    private fun navigateToTransactionPinSettings() {
        val intent = createActionIntent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("exampleapp://transaction-pin")
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun showBiometricPromptIfAvailable() {
        activity?.let {
            if (it.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }

    private fun showBiometricPrompt() {
        // Callbacks run on the main executor, so they can touch views and the view model directly.
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // When enrolling, a lockout or the cancel button still completes the flow
                    // without storing an encrypted PIN; every error also shows a toast.
                    if (!viewModel.isTrustedDeviceEnabled()) {
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            completePinFlow()
                        }
                    }
                    activity?.let {
                        "Authentication error: ".showToast(errString, it, Toast.LENGTH_SHORT)
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.authenticationFailedMessage))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // With the flag on, the stored PIN is decrypted and submitted; otherwise the
                    // typed PIN is passed to storeEncryptedPin.
                    if (viewModel.isTrustedDeviceEnabled()) {
                        submitEncryptedPin()
                    } else {
                        viewModel.storeEncryptedPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
                    }
                }
            })

        // Only BIOMETRIC_STRONG is allowed, so a negative button text is required, and
        // setConfirmationRequired(false) skips the extra confirm tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setDescription(getString(R.string.biometricPromptDescription))
            .setNegativeButtonText(getString(R.string.cancelButtonText))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun submitEncryptedPin() {
        try {
            // The key store must be loaded before getKey. The OAEP parameters, with SHA-1 for both
            // the digest and MGF1, must match those used when the PIN was encrypted, or decryption
            // fails.
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME3", null),
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            // The stored PIN is Base64 without line wraps; it is decoded here before RSA
            // decryption.
            val encryptedData = Base64.decode(viewModel.getEncryptedPin(), Base64.NO_WRAP)

            // After decrypting, the initialized cipher is handed to the application object through
            // setCipherLocked.
            val pinValue = CipherUtils.decrypt(encryptedData, cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Only text before the first "??????" is sent; for example, "123456??????abc" becomes
            // "123456". If the marker is absent, the whole string is sent.
            viewModel.submitTransactionPin(
                TransactionPinSetRequestDto(
                    pinValue!!.substringBefore(
                        "??????"
                    )
                )
            )
        } catch (e: UnrecoverableKeyException) {
            // The key can no longer be used, so the dialog offers to overwrite the stored PIN and
            // reopen PIN settings.
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            // This case re-prompts after a 500 ms delay instead of showing an error.
            retryPinEntryLater()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and shows the generic authentication-failed
            // snackbar.
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.authenticationFailedMessage))
        }
    }

    private fun retryPinEntryLater() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The isAdded check stops a new prompt from being built on a fragment that left during
            // the delay.
            if (isAdded) showBiometricPrompt()
        }, 500)
    }

    private fun onBiometricAuthResult(isEnabled: Boolean?) {
        // A null result is ignored; true completes the flow, and false shows a dialog whose
        // confirm button also completes it.
        isEnabled?.let {
            if (it) completePinFlow()
            else showPinErrorDialog()
        }
    }

    private fun completePinFlow() {
        viewModel.completePinFlow()
    }

    private fun handleSubmitError(generalServerError: GeneralServerError?) {
        // A null value, such as the reset done in observeViewModel, does nothing here.
        if (generalServerError != null) {
            if (generalServerError.code == wrongPinCode) {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            } else if (generalServerError.code == lockedCode) {
                findNavController().navigateUp()
            } else {
                requireActivity().apply {
                    // The dialog is kept in pinDialog, so onPinStateChanged can dismiss it later;
                    // both buttons only dismiss it.
                    showOptionalDialog(getString(R.string.serverErrorTitle),
                        generalServerError.message ?: "",
                        R.drawable.server_error_icon,
                        getString(R.string.confirmButtonText),
                        getString(R.string.cancelButtonText),
                        R.color.dialogConfirmColor,
                        positiveAction = {
                            pinDialog!!.dismiss()
                        }, negativeAction = {
                            pinDialog!!.dismiss()
                        })?.also { x ->
                        pinDialog = x
                    }
                    pinDialog?.show()
                }
            }
        }
    }

    private fun showPinErrorDialog() {
        // The dialog is declared before the call, so the button lambdas can capture it; they run
        // only after it has been assigned.
        var dialog: AlertDialog? = null
        requireActivity().apply {
            dialog = showOptionalDialog(getString(R.string.biometricErrorTitle),
                getString(R.string.biometricErrorMessage),
                R.drawable.biometric_dialog_icon,
                getString(R.string.confirmButtonText),
                getString(R.string.cancelButtonText),
                R.color.dialogConfirmColor,
                positiveAction = {
                    dialog?.dismiss()
                    completePinFlow()
                }, negativeAction = {

                })
            dialog!!.show()
        }
    }

    /**
     * The flag is written on the devices screen's entry (the one before this screen), which reads it
     * there, before popping back to it. The destination itself is kept, because `inclusive` is false.
     */
    private fun navigateBackWithTrustedDeviceFlag() {
        // The flag is written on the devices screen's entry before popping back to it.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ADDED_TO_TRUSTED_DEVICES_KEY, true)
        findNavController().popBackStack(R.id.profile_privacy_devices_screen, false)
    }

    /**
     * The Unit result carries no data; its arrival alone means the device was added.
     */
    private fun finishWithTrustedDevice(result: Unit) {
        navigateBackWithTrustedDeviceFlag()
    }

    /**
     * The status value is not read. With the flag on, the prompt reopens after 500 ms. The
     * server-error dialog is dismissed in either case.
     */
    private fun onPinStateChanged(status: Boolean?) {
        if (viewModel.isTrustedDeviceEnabled()) {
            Handler(Looper.getMainLooper()).postDelayed({
                showBiometricPromptIfAvailable()
            }, 500)
        }

        pinDialog?.dismiss()
    }

    private fun onBiometricToggled(isEnabled: Boolean?) {
        // A checked box with the flag off starts the biometric prompt, whose success stores the
        // encrypted PIN; every other combination completes the flow at once.
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.isTrustedDeviceEnabled()) {
            showBiometricPromptIfAvailable()
        } else {
            completePinFlow()
        }
    }

    private fun showKeyInvalidatedDialog() {
        var dialog: AlertDialog? = null
        requireActivity().apply {
            // Confirming overwrites the stored encrypted PIN with an empty string and opens PIN
            // settings, which also finishes the activity.
            dialog = showOptionalDialog(getString(R.string.keyInvalidatedTitle),
                getString(R.string.keyInvalidatedMessage),
                R.drawable.biometric_dialog_icon,
                getString(R.string.keyInvalidatedConfirmText),
                getString(R.string.cancelButtonText),
                R.color.dialogConfirmColor,
                positiveAction = {
                    dialog!!.dismiss()
                    viewModel.saveEncryptedPin("")
                    navigateToTransactionPinSettings()

                },
                negativeAction = {
                    dialog!!.dismiss()
                })
            dialog!!.show()
        }
    }

    private fun observeViewModel() {
        // LiveData replays its current value to a new observer, so both error sources are set to
        // null first to keep an earlier error from showing again on this screen.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::handleSubmitError)
    }

    private fun handleFailure(failure: Failure) {
        // Every failure from failureMessage is passed to the base handler with the flag false.
        handleExceptions(failure, false)
    }
}
