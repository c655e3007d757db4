/*
 * Collects the six-digit transaction PIN for the digital-signature flow, either typed into
 * pinField or recovered through a biometric prompt. The branch taken depends on
 * viewModel.hasSentence(). When it is true, the prompt opens at once, and on success a Base64
 * ciphertext from the view model is decrypted with an Android Keystore key and sent through
 * setTransactionPin. When it is false, the user types the PIN and confirms, may tick agreeCheckBox
 * to go through the prompt and validatePin, and the signRequestType observers decide whether to
 * navigate on or show an error. Server errors either clear the field inline or open a modal kept
 * in promptDialog, which the host activity's liveEvent dismisses before retrying biometrics.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import app.resources2.ResourceIds4
import app.ui.binding.PinCodeBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class DigitalSignatureEnterTransactionPinFragment : BaseFragment<DigitalSignatureViewModel, PinCodeBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes always reports 0 for the left toolbar
     * icon.
     */
    private var styleId = 0

    /**
     * Holds the most recent server-error dialog so its own buttons and the liveEvent observer can
     * dismiss it; each new non-PIN server error replaces it.
     */
    var promptDialog: AlertDialog? = null
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in startBiometricPrompt just before authenticate, so it is only read after a prompt
     * has been built.
     */
    private lateinit var promptInfo: PromptInfo
    private val titleResId = R.drawable.right_icon
    /**
     * Compared with GeneralServerError.code in observeViewModel; a match clears the field and
     * shows the inline error text instead of a modal dialog.
     */
    private val wrongPinCode = "2103"//wrong the pin
    private val blockedPinCode = "1205"

    override fun getLeftIconRes(): Int = styleId

    override fun getRightIconRes(): Int = titleResId

    override fun inflateBinding(): PinCodeBinding {
        return PinCodeBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Drops failureMessage observers registered under the activity, the fragment or the view
        // owner, so that after each onStart exactly one observer, bound to the view lifecycle,
        // forwards failures to handleExceptions.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoMessage = getString(R.string.digitalSignatureInfo)
        setToolbar(infoMessage, Gravity.RIGHT)
        // When hasSentence() is true, the prompt is launched before the rest of the screen is
        // wired, so the user can authenticate without typing.
        if (viewModel.hasSentence()) tryStartBiometric()

        activity?.let { activity ->
            val showBiometric = viewModel.hasSentence() && activity.logBiometricStatus()
            binding.animationView.setVisibleOrInvisible(showBiometric)
            binding.headerText.setVisibleOrInvisible(showBiometric)
            binding.agreeCheckBox.setVisibleOrGone(canUseBiometric())
            binding.titleText.setVisibleOrGone(canUseBiometric())
        }

        binding.footerText.setDebouncedClickListener { openTransactionPinSettings() }
        // Tapping the animation relaunches the prompt, for example after the user dismissed it.
        binding.animationView.setDebouncedClickListener { tryStartBiometric() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The liveEvent from the host activity first closes any open error dialog. If
            // hasSentence() is true, it then reopens the prompt after 500 ms on the main looper.
            promptDialog?.dismiss()
            if (viewModel.hasSentence()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tryStartBiometric()
                }, 500)
            }
        }

        // titleText was made visible only when canUseBiometric() held above, so the keyboard opens
        // automatically only in that case.
        if (binding.titleText.isVisible) {
            showKeyboard(binding.pinField, requireContext())
        }
        viewModel.signRequestTypeEvent().observe(viewLifecycleOwner) {
            // With the box ticked and no sentence, biometrics must pass first, and the success
            // callback then calls validatePin. Otherwise the PIN is stored if the box is ticked,
            // and the flow moves to the user-info step.
            if (binding.agreeCheckBox.isChecked && !viewModel.hasSentence()) {
                tryStartBiometric()
            } else {
                savePinIfBiometricChecked()
                Navigation.findNavController(view)
                    .navigate(R.id.action_digitalSignatureEnterTransactionPinFragment_to_digitalSignatureInsertUserInfoFragment)

            }
        }
        viewModel.signRequestTypeState().observe(viewLifecycleOwner) {
            // A null value is ignored. true navigates to the user-info step. false shows the PIN
            // error dialog and leaves the user on this screen.
            if (it != null) {
                if (it) {
                    Navigation.findNavController(view).navigate(R.id.action_digitalSignatureEnterTransactionPinFragment_to_digitalSignatureInsertUserInfoFragment)
                } else {
                    showPinErrorDialog()
                }
            }
        }


        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Confirm is enabled only at exactly six characters. Typing the sixth digit hides the
            // keyboard and enables it; deleting one disables it again. The inline error is hidden
            // on every edit, so a stale wrong-PIN message disappears once the user retypes.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length == 6) {
                    hideKeyboard(view)
                    binding.errorText.setVisibleOrGone(false)
                    binding.confirmButton.setButtonEnabled(true)
                } else {
                    binding.errorText.setVisibleOrGone(false)
                    binding.confirmButton.setButtonEnabled(false)
                }
            }
        })


        binding.confirmButton.setDebouncedClickListener {
            val pinCode = binding.pinField.getNormalizedText()
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pinCode))
        }

        observeViewModel()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Resets failureEvent and detaches its observers. serverError is set to null before
        // observing, because LiveData replays its last value to a new observer and would otherwise
        // reopen an old error at once.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            if (it != null) {
                // A wrong-PIN code only empties the field and shows errorText; any other code
                // builds a non-cancelable modal that shows the server message, or an empty one if
                // the message is null.
                if (it.code == wrongPinCode) {
                    binding.pinField.setText("")
                    binding.errorText.setVisibleOrGone(true)
                } else {
                    val context = requireActivity()
                    val message = it.message ?: ""
                    val errorIcon = R.drawable.error_icon
                    val actionButtonText = context.getString(R.string.actionConfirm)
                    val cancelButtonText = context.getString(ResourceIds4.resId2132017238)
                    val colorRes = R.color.dialogActionColor
                    val builder = AlertDialog.Builder(context, R.style.dialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
                    builder.setView(dialogBinding.root)
                    // The title is a fixed literal, not a string resource, unlike the other
                    // dialogs here.
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, colorRes))
                    if (errorIcon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(errorIcon)
                        dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
                    }
                    // The cancel button is hidden, and setCancelable(false) is set below, so
                    // confirm is the only way to close this dialog.
                    dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
                    dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
                    dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
                    // Both listeners dismiss whatever promptDialog holds at click time, normally
                    // this dialog.
                    dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { promptDialog!!.dismiss() }
                    dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { promptDialog!!.dismiss() }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    promptDialog = builder.create()
                    promptDialog?.show()
                }
            }
        }
    }

    private fun canUseBiometric(): Boolean {
        // All three must hold: no sentence, biometric hardware available, and logBiometricStatus
        // passing.
        return !viewModel.hasSentence() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    private fun tryStartBiometric() {
        activity?.let { activity ->
            if (activity.logBiometricStatus()) {
                startBiometricPrompt()
            }
        }
    }

    private fun openTransactionPinSettings() {
        // Opens the transaction-PIN deep link with isFromProfile set, then finishes the current
        // activity, so back navigation does not return to this screen.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sampleapp://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun startBiometricPrompt() {
        // The main-thread executor runs the callbacks on the UI thread, where they touch views,
        // navigation and toasts.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        // Each call builds a fresh prompt and callback, replacing the previous biometricPrompt.
        biometricPrompt = BiometricPrompt(this, executor, object : AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // With no sentence, a lockout or a press of the negative button skips biometrics
                // and goes straight to the user-info step. The toast below is shown for every
                // error code, including these.
                if (!viewModel.hasSentence() && (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
                    Navigation.findNavController(requireView()).navigate(R.id.action_digitalSignatureEnterTransactionPinFragment_to_digitalSignatureInsertUserInfoFragment)
                }

                activity?.let { activity ->
                    Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                val errorMessage = getString(R.string.authenticationFailed)
                showSnackbar(text = errorMessage)
            }

            override fun onAuthenticationSucceeded(
                result: AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                // Without a sentence, the typed PIN goes to validatePin (the checkbox path). With
                // a sentence, the stored encrypted PIN is decrypted instead.
                if (!viewModel.hasSentence()) {
                    val pinCode = binding.pinField.getNormalizedText()
                    viewModel.validatePin(pinCode ?: "")
                } else {
                    submitBiometricPin()
                }
            }
        })
        // Only BIOMETRIC_STRONG is allowed and device credentials are not, so BiometricPrompt
        // requires the negative button text set here. Confirmation is not required after a passive
        // biometric match.
        promptInfo = PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setDescription(getString(ResourceIds4.resId2132018746))
            .setNegativeButtonText(getString(ResourceIds4.resId2132017238))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun submitBiometricPin() {
        try {
            val cipher: Cipher = CipherUtils.createCipher()
            // The private key is read from AndroidKeyStore under a fixed alias. The cipher is
            // initialised for RSA-OAEP decryption with SHA-1 and MGF1-SHA1, which must match the
            // parameters used when the value was encrypted.
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val privateKey: Key? = keyStore.getKey("AndroidKeyStoreME3", null)
            cipher.init(Cipher.DECRYPT_MODE, privateKey, OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
            // The value returned by bankName() is treated as NO_WRAP Base64 ciphertext.
            val encodePin = Base64.decode(viewModel.bankName(), Base64.NO_WRAP)
            val pinCode = CipherUtils.decrypt(encodePin, cipher)
            val utilCachedManager = activity?.applicationContext as AndroidApplication
            // After a successful decrypt, the initialised cipher is passed to the application
            // through setCipherLocked.
            utilCachedManager.setCipherLocked(cipher)
            // Keeps only the text before the first occurrence of the literal marker; if the marker
            // is absent, substringBefore returns the whole decrypted string.
            val pinDecode = pinCode!!.substringBefore("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pinDecode))
        } catch (e: UnrecoverableKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            retryPinLater()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and shown as a generic authentication-failed
            // snackbar, without leaving the screen.
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.authenticationFailed))
        }
    }

    // Asks for biometric authentication again after a short delay
    private fun retryPinLater() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The isAdded check stops the prompt from being built on a fragment detached during
            // the 500 ms delay.
            if (isAdded) startBiometricPrompt()
        }, 500)
    }

    private fun savePinIfBiometricChecked() {
        // Runs just before navigating to the user-info step; only a ticked box hands the typed PIN
        // to setFirstSentence.
        if (binding.agreeCheckBox.isChecked) {
            val pinCode = binding.pinField.getNormalizedText()
            viewModel.setFirstSentence(pinCode ?: "")
        }
    }

    private fun showPinErrorDialog() {
        // Declared before the builder so the confirm listener can capture it; it is assigned right
        // after create, before any click can occur.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.pinErrorTitle)
        val subtitle = getString(R.string.pinErrorMessage)
        val iconRes = R.drawable.alert_icon
        val actionButtonText = context.getString(R.string.actionConfirm)
        val cancelButtonText = context.getString(ResourceIds4.resId2132017238)
        val colorRes = R.color.dialogActionColor
        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, colorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
        dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { dialog?.dismiss() }
        // The cancel button is hidden above, and its listener does nothing.
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = subtitle
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun showKeyInvalidatedDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.keyInvalidatedTitle)
        val subtitle = getString(R.string.stringKeyInvalidatedMessage)
        val iconRes = R.drawable.alert_icon
        val actionButtonText = getString(R.string.stringOpenSettings)
        val cancelButtonText = getString(ResourceIds4.resId2132017238)
        val colorRes = R.color.dialogActionColor
        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, colorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = actionButtonText
        dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
        // Dismisses the dialog, calls clearPhoneNumber on the view model, then opens the PIN
        // settings link, which also finishes the activity; the cancel button only dismisses.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.clearPhoneNumber()
            openTransactionPinSettings()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = subtitle
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

}
