/*
 * Collects a six-digit transaction PIN, either typed or decrypted from a key-store-protected copy
 * after a biometric prompt, and sends it through the view model's submitTransactionPin.
 * onViewCreated wires text, click and LiveData observers. Server errors go through handlePinError,
 * and any qrCodeSubmittedState emission pops back to the privacy devices screen. If
 * isTrustedDeviceEnabled is true, a successful prompt decrypts and submits the stored PIN;
 * otherwise it passes the typed PIN to storeEncryptedPin. Several paths end in requestPinReset,
 * which calls submitQrCode, and the dialog field keeps the last error dialog so a later
 * availability event can dismiss it.
 */
package digital.neobank.features.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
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
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * ProfileViewModel supplies viewModel and ContentPinFieldFormBinding supplies binding; both come
 * from BaseFragment.
 */
class ProfileQrLoginTransactionPinFragment :
    BaseFragment<ProfileViewModel, ContentPinFieldFormBinding>() {

    /**
     * Rebuilt on every showBiometricPrompt call and stays null until the first prompt.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Set only in showBiometricPrompt, just before authenticate, so reading it earlier throws.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Compared with GeneralServerError.code in handlePinError; a match clears the PIN field and
     * shows the inline error instead of a dialog.
     */
    private val wrongPinCode = "2103"
    /**
     * A match in handlePinError pops this screen off the navigation back stack.
     */
    private val lockedCode = "1205"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.forget_transaction_password), Gravity.RIGHT, R.color.colorToolbarTitle)

        //Biometric Initialization:
        if (viewModel.isTrustedDeviceEnabled()) { tryBiometricAuthentication() }

        // Tapping the animation retries the prompt; tryBiometricAuthentication checks
        // logBiometricStatus again first.
        binding.animationFingerPrint.setDebouncedClickListener { tryBiometricAuthentication() }

        activity?.let {
            // The fingerprint views need the trusted-device flag on, while canUseBiometric needs
            // it off, so the fingerprint views and the activation checkbox appear in opposite
            // cases.
            val biometricEnabled = viewModel.isTrustedDeviceEnabled() &&
                    it.logBiometricStatus()
            binding.animationFingerPrint.setVisible(biometricEnabled)
            binding.txtBioMetric.setVisible(biometricEnabled)
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        binding.txtSignInForgetPasswordUp.setDebouncedClickListener { navigateToTransactionPin() }

        // The emitted value is ignored; any emission leaves the screen.
        viewModel.qrCodeSubmittedState.observe(viewLifecycleOwner) {
            popBackStackToHome()
        }

        // The activation text is visible only when canUseBiometric returned true, so the keyboard
        // opens for typing; in the trusted-device case a biometric prompt has already been
        // requested instead.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE)
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only an exact length of 6 enables submit: "12345" disables it, "123456" enables
                // it and hides the keyboard. The inline error is hidden on every edit.
                if (editable.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The debounced listener keeps quick double taps from sending the PIN twice.
        binding.btnSubmitEnterTransactionPin.setDebouncedClickListener {
            onSubmitPinClicked(view)
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each event may re-prompt and dismisses any open error
            // dialog.
            onBiometricAvailabilityChanged(it)
        }

        // The emitted value is ignored; onBiometricCheckChanged reads the checkbox state directly.
        viewModel.pinChecked.observe(viewLifecycleOwner) {
            onBiometricCheckChanged(it)
        }

        // A null value is skipped in onBiometricResult.
        viewModel._requestedAction.observe(viewLifecycleOwner) {
            onBiometricResult(it)
        }

        observeViewModel()
    }

    override fun inflateBinding() = ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = titleResId

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun getRightIconRes() = layoutResId

    /**
     * Re-evaluates the fingerprint views so biometric status changes since onViewCreated are
     * reflected; the activation checkbox is not re-evaluated here.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.setVisible(viewModel.isTrustedDeviceEnabled() && it.logBiometricStatus())
            binding.animationFingerPrint.setVisible(viewModel.isTrustedDeviceEnabled() && it.logBiometricStatus())
        }
    }

    /**
     * Holds the dialog created in handlePinError; its buttons and onBiometricAvailabilityChanged
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Stays 0 and is returned as the left icon resource.
     */
    private var titleResId: Int = 0

    /**
     * Returned as the right icon resource; handleRightClick goes back like the left icon.
     */
    private val layoutResId: Int = R.drawable.ic_back

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Observers registered under the activity, the fragment and the view lifecycle are all removed
     * before one is added for the view lifecycle, so only this handler reacts. The !! throws if
     * the LiveData ever holds null.
     */
    override fun onStart() {
        super.onStart()
        with(requireActivity()) {
            viewModel.failureState.removeObservers(this@with)
        }
        viewModel.failureState.removeObservers(this@ProfileQrLoginTransactionPinFragment)
        viewModel.failureState.removeObservers(viewLifecycleOwner)
        viewModel.failureState.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    private fun onBiometricAvailabilityChanged(available: Boolean?) {
        if (viewModel.isTrustedDeviceEnabled()) {
            // Waits 500 ms before prompting again; tryBiometricAuthentication rechecks the status
            // when the delay ends.
            Handler(Looper.getMainLooper()).postDelayed({ tryBiometricAuthentication() }, 500)
        }

        dialog?.dismiss()
    }

    /**
     * Does nothing when the activity is gone or logBiometricStatus returns false.
     */
    private fun tryBiometricAuthentication() {
        activity?.let { activity ->
            if (activity.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }

    private fun onBiometricCheckChanged(isChecked: Boolean?) {
        // Prompts only when the checkbox is ticked and the flag is off; every other combination
        // submits the QR code straight away.
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.isTrustedDeviceEnabled()) {
            tryBiometricAuthentication()
        } else {
            requestPinReset()
        }
    }

    /**
     * true submits the QR code, false offers showEnableBiometricDialog, whose confirm also submits
     * it, and null does nothing.
     */
    private fun onBiometricResult(isSuccess: Boolean?) {
        isSuccess?.let {
            if (it) {
                requestPinReset()
            } else {
                showEnableBiometricDialog()
            }
        }
    }

    private fun observeViewModel() {
        // LiveData replays its last value to new observers, so clearing failureEvent and
        // serverError first keeps a value set before this screen from firing again.
        viewModel.failureEvent.value = null

        // Observers on failureEvent are removed for this owner; none are added again here.
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value = null

        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            it?.let { error ->
                handlePinError(error)
            }
        }
    }

    private fun handlePinError(error: GeneralServerError) {
        // An error code matching neither wrongPinCode nor lockedCode shows a dialog with the
        // server message, or an empty one when the message is null.
        if (error.code == wrongPinCode) {
            binding.cardToCardViewEnterTransactionPin.setText("")
            binding.txtErrorTransaction.setVisible(true)
        } else if (error.code == lockedCode) {
            findNavController().popBackStack()
        } else {
            val activity = requireActivity()
            // Assigned to the field before any click can happen, so the !! in both lambdas finds
            // the dialog.
            dialog = createOptionalDialog(
                activity,
                getString(R.string.error_invalid_sejam_verification_code),
                error.message ?: "",
                R.drawable.ic_close,
                activity.getString(R.string.text_ok),
                activity.getString(R.string.text_cancel),
                onConfirm = { dialog!!.dismiss() },
                onCancel = { dialog!!.dismiss() }
            )
            dialog?.show()
        }
    }

    /**
     * Only calls submitQrCode; its result comes back through qrCodeSubmittedState.
     */
    private fun requestPinReset() {
        viewModel.submitQrCode()
    }

    private fun showDisableBiometricDialog() {
        var optionalDialog: AlertDialog? = null
        val activity = requireActivity()
        optionalDialog = createOptionalDialog(
            activity,
            getString(R.string.biometric_disable_title),
            getString(R.string.biometric_disable_desc),
            R.drawable.ic_error,
            activity.getString(R.string.text_ok),
            activity.getString(R.string.text_cancel),
            onConfirm = {
                optionalDialog?.dismiss()
                findNavController().popBackStack(R.id.profile_privacy_devices_screen, false)
            },
            onCancel = {}
        )
        optionalDialog.show()
    }

    /**
     * The confirm button passes an empty value to saveEncryptedPin and then opens the PIN screen,
     * which finishes this activity.
     */
    private fun showBiometricErrorDialog() {
        var optionalDialog: AlertDialog? = null
        val activity = requireActivity()
        // Declared first as a null var so the lambdas can refer to the dialog; it is assigned
        // before show is called.
        optionalDialog = createOptionalDialog(
            activity,
            getString(R.string.biometric_error_title),
            getString(R.string.biometric_fail_desc),
            R.drawable.ic_question,
            getString(R.string.register_button_title),
            getString(R.string.text_cancel),
            onConfirm = {
                optionalDialog!!.dismiss()
                viewModel.saveEncryptedPin("")
                navigateToTransactionPin()
            },
            onCancel = { optionalDialog!!.dismiss() }
        )
        optionalDialog.show()
    }

    /**
     * The confirm button submits the QR code; the cancel lambda is empty.
     */
    private fun showEnableBiometricDialog() {
        var optionalDialog: AlertDialog? = null
        val activity = requireActivity()
        optionalDialog = createOptionalDialog(
            activity,
            getString(R.string.biometric_enable_title),
            getString(R.string.biometric_enable_desc),
            R.drawable.ic_question,
            activity.getString(R.string.text_ok),
            activity.getString(R.string.text_cancel),
            onConfirm = {
                optionalDialog?.dismiss()
                requestPinReset()
            },
            onCancel = {}
        )
        optionalDialog.show()
    }

    /**
     * The nested checks act like a logical AND: the flag must be off, biometrics available and
     * logBiometricStatus true; any failure gives false.
     */
    private fun canUseBiometric(): Boolean {
        if (!viewModel.isTrustedDeviceEnabled()) {
            if (requireActivity().isBiometricAvailable()) {
                if (requireActivity().logBiometricStatus()) {
                    return true
                }
            }
        }
        return false
    }

    // Builds the shared confirm dialog; the cancel button is hidden.
    private fun createOptionalDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        drawableResId: Int,
        yesTitle: String,
        noTitle: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog {
        // Because setCancelable is false, back presses and outside touches don't close the dialog;
        // only a button callback can.
        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        // A resource id of 0 means no image, so the image view keeps its layout default.
        if (drawableResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawableResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = yesTitle
        dialogBinding.btnOptionalDialogCancel.text = noTitle
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { onConfirm() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { onCancel() }
        dialogBinding.txtOptionalDialogDescription.text = message
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * The handler can run after the fragment detaches, so isAdded is checked before the 500 ms
     * delayed prompt is shown.
     */
    private fun scheduleBiometricPrompt() {
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) showBiometricPrompt() }, 500)
    }

    /**
     * Starts a deep-link VIEW intent with the isFromProfile extra and finishes the host activity,
     * so going back won't return to this screen.
     */
    private fun navigateToTransactionPin() {
        val intent = createActionIntent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("bankino://transaction-pin")
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * A new BiometricPrompt is tied to this fragment with the main executor, so all callbacks run
     * on the UI thread.
     */
    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // With the flag off, a lockout or a tap on the cancel (negative) button still
                // submits the QR code. Every error shows a toast while the fragment is attached.
                if (!viewModel.isTrustedDeviceEnabled() && (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
                    requestPinReset()
                }

                if (activity != null) {
                    "Authentication error: ".showToast(
                        errString, requireActivity(), android.widget.Toast.LENGTH_SHORT
                    )
                }
            }

            // Called for a biometric that isn't recognised; the prompt stays open, so this only
            // shows a snackbar.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                showSnackbar(text = getString(R.string.authentication_failed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // With the flag on, the stored PIN is decrypted and submitted. With it off, the
                // typed PIN, or an empty string when the normalized text is null, is passed to
                // storeEncryptedPin.
                if (viewModel.isTrustedDeviceEnabled()) {
                    decryptAndSubmitPin()
                } else {
                    viewModel.storeEncryptedPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
                }
            }
        })

        // Only BIOMETRIC_STRONG is allowed, which is why a negative button text is set. With
        // confirmation not required, passive biometrics finish without an extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.biometric_verification_title))
            .setDescription(getString(R.string.use_biometric_instructions)).setNegativeButtonText(getString(R.string.text_cancel))
            .setConfirmationRequired(false).setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG).build()

        biometricPrompt?.authenticate(promptInfo)
    }

    // Decrypts the PIN stored for biometric login with the key-store key and submits it.
    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            // The key comes from the Android key store under a fixed alias. The cipher uses OAEP
            // with a SHA-1 digest and MGF1 SHA-1, which must match the parameters used when the
            // PIN was encrypted.
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val key = keyStore.getKey("AndroidKeyStoreME3", null)

            cipher.init(
                Cipher.DECRYPT_MODE, key, OAEPParameterSpec(
                    "SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
            )
            // The stored PIN is Base64 text without line wraps, and only the decrypted text before
            // the marker is submitted. A null result makes the !! throw, which the general catch
            // reports.
            val decryptedData = CipherUtils.decrypt(
                Base64.decode(
                    viewModel.getEncryptedPin(), Base64.NO_WRAP
                ), cipher
            )
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            viewModel.submitTransactionPin(
                TransactionPinSetRequestDto(decryptedData!!.substringBefore("??????"))
            )
        } catch (e: UnrecoverableKeyException) {
            // An unrecoverable or invalid key cannot be used again, so the dialog sends the user
            // to set a new PIN.
            showBiometricErrorDialog()
        } catch (e: InvalidKeyException) {
            showBiometricErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            // Treated as something to retry: the prompt is shown again after a delay instead of
            // opening the error dialog.
            scheduleBiometricPrompt()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry. No PIN is submitted, and the dialog lets
            // the user clear the stored PIN and set a new one.
            Sentry.captureException(e)
            if (isAdded) showBiometricErrorDialog()
        }
    }

    /**
     * Sends the normalized text, or an empty string if it is null; the length check only controls
     * whether the button is enabled.
     */
    private fun onSubmitPinClicked(it: View) {
        hideKeyboard(it)
        viewModel.submitTransactionPin(
            TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
        )
    }

    /**
     * With inclusive set to false, the privacy devices screen stays on top, and everything above
     * it is removed.
     */
    private fun popBackStackToHome() {
        findNavController().popBackStack(R.id.profile_privacy_devices_screen, false)
    }
}
