/*
 * Runs the transaction PIN step of the credit-score flow, where the user confirms either by typing
 * a six-digit PIN or by a biometric prompt that unlocks a stored, encrypted PIN. Whether a stored
 * PIN exists, as reported by isTransactionTypeSet, picks the mode: with one, the prompt opens at
 * once and a successful scan decrypts the PIN with a key from the Android keystore and submits it;
 * without one, the typed PIN is submitted and can optionally be remembered. Results come back
 * through view-model LiveData: transactionPinSet drives navigation or a follow-up prompt,
 * serverError shows an inline wrong-PIN hint or a dialog, and the activity's liveEvent reports the
 * inquiry outcome.
 */
package digital.neobank.features.profile.iranianCreditScore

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
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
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

class IranianCreditScoreTransactionPinFragment :
    BaseFragment<IranianCreditScoreViewModel, GuarantorTransactionPinBinding>() {

    /**
     * Rebuilt on every showBiometricPrompt call, so each prompt gets a fresh callback bound to the
     * current fragment.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Holds the server-error dialog so onPinSetResult can dismiss it when a validation result
     * arrives.
     */
    var dialog: AlertDialog? = null

    override fun inflateBinding(): GuarantorTransactionPinBinding {
        return GuarantorTransactionPinBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_empty

    override fun onStart() {
        super.onStart()
        // Observers registered under the activity, the fragment or the view owner are all dropped
        // before one is added again, so repeated onStart calls leave a single pinValidated
        // observer.
        viewModel.pinValidated.removeObservers(requireActivity())
        viewModel.pinValidated.removeObservers(this)
        viewModel.pinValidated.removeObservers(viewLifecycleOwner)

        viewModel.pinValidated.observe(viewLifecycleOwner, ::onPinSetResult)
    }


    /**
     * The result value is not read; any delivery dismisses the open dialog and, only when a stored
     * PIN exists, reopens the prompt after a 500 ms delay on the main thread.
     */
    private fun onPinSetResult(result: Boolean?) {
        dialog?.dismiss()
        if (!isBiometricEnabled()) return
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricIfAvailable()
        }, 500)
    }

    /**
     * Compared with GeneralServerError.code in serverError to tell a wrong PIN apart from other
     * server failures.
     */
    private val wrongPinCode = "2103"
    private val alternatePinCode = "1205"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.enterTransactionPinSubTitle), Gravity.RIGHT)

        // With a stored PIN the biometric prompt opens as soon as the view exists, before any
        // typing.
        if (viewModel.isTransactionTypeSet()) {
            showBiometricIfAvailable()
        }
        activity?.let {
            // The fingerprint animation and its hint need both a stored PIN and
            // logBiometricStatus, while the remember option follows canUseBiometric; the two sets
            // are never shown together, since one needs isTransactionTypeSet true and the other
            // needs it false.
            val showFingerPrint = viewModel.isTransactionTypeSet() && it.logBiometricStatus()
            binding.animationView.setVisible(showFingerPrint)
            binding.thirdText.setVisible(showFingerPrint)
            binding.rememberCheckBox.setVisible(canUseBiometric())
            binding.secondText.setVisible(canUseBiometric())
        }

        binding.fifthText.setOnDebouncedClickListener { openTransactionPinSettings() }

        binding.animationView.setOnDebouncedClickListener { showBiometricIfAvailable() }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner, ::inquiryResult
        )

        // secondText is visible only in the canUseBiometric case, so the keyboard opens only when
        // the user is expected to type a new PIN.
        if (binding.secondText.visibility == View.VISIBLE) {
            showKeyboard(binding.pinField, requireContext())
        }

        viewModel.failureMessage.observe(viewLifecycleOwner, ::fragmentFailure)
        viewModel.transactionPinSet.observe(viewLifecycleOwner, ::pinSetResultAction)

        binding.pinField.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            // Only a length of exactly six enables submit; for example five characters keep it
            // disabled, and the sixth hides the keyboard and enables it. Both branches hide the
            // wrong-PIN hint, so it clears on the next edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.fourthText.setVisible(false)
                    binding.submitButton.setButtonEnabled(true)
                } else {
                    binding.fourthText.setVisible(false)
                    binding.submitButton.setButtonEnabled(false)
                }
            }
        })

        binding.submitButton.setOnDebouncedClickListener {
            submitTransactionPin()
        }

        observeViewModel()
    }

    /**
     * True only when no PIN is stored yet and the activity reports biometrics as both available
     * and enabled, which is when remembering the typed PIN is offered.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.isTransactionTypeSet() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Sends the normalized field text; the outcome arrives later through transactionPinSet or
     * serverError.
     */
    private fun submitTransactionPin() {
        viewModel.confirmTransactionPin(
            TransactionPinSetRequestDto(
                binding.pinField.getNormalizedText()
            )
        )
    }

    private fun observeViewModel() {
        val submitPin = viewModel.pinInput
        // Clearing the values first stops LiveData from replaying a stale input or error from an
        // earlier visit to the newly attached observer.
        submitPin.value = null
        submitPin.removeObservers(viewLifecycleOwner)

        val serverError = viewModel.serverError
        serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::serverError)
    }

    /**
     * Waits 500 ms before prompting again, used after a decryption block-size failure.
     */
    private fun showBiometric() {
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricPrompt()
        }, 500)
    }

    /**
     * Only a checked remember box sends the typed PIN for validation; an empty string stands in
     * for null text.
     */
    private fun saveBiometricPin() {
        if (binding.rememberCheckBox.isChecked)
            viewModel.validatePin(binding.pinField.getNormalizedText() ?: "")
    }

    /**
     * A null event is ignored; true navigates to the success destination and false shows the
     * biometric error dialog.
     */
    private fun inquiryResult(result: Boolean?) {
        result?.let {
            if (it) findNavController().navigateSafely(
                IranianCreditScoreNavigationDirections.getPinSuccessAction()
            )
            else showBiometricErrorDialog()
        }
    }

    private fun serverError(error: GeneralServerError?) {
        error?.let {
            // A wrong PIN clears the field and shows the inline hint; any other code shows a
            // dialog with the server message, or an empty message when it is null.
            if (it.code == wrongPinCode) {
                binding.pinField.setText("")
                binding.fourthText.setVisible(true)
            } else {
                // Both buttons only dismiss, and the dialog is kept in the field so a later
                // pinValidated delivery can close it too.
                dialog = openDialog(
                    "\u062e\u0637\u0627",
                    it.message ?: "",
                    R.drawable.ic_close_red,
                    getString(R.string.try_again),
                    getString(R.string.cancel),
                    R.color.light_blue,
                    confirmCallback = {
                        dialog!!.dismiss()
                    },
                    declineCallback = {
                        dialog!!.dismiss()
                    }
                )
                dialog?.show()
            }
        }
    }

    // Builds the shared confirm-only dialog; the cancel button stays hidden
    private fun openDialog(
        title: String,
        description: String,
        imageRes: Int,
        btnConfirmText: String,
        btnCancelText: String,
        btnConfirmTextColor: Int,
        confirmCallback: () -> Unit,
        declineCallback: () -> Unit
    ): AlertDialog {
        val activity = requireActivity()
        // Inflates a custom layout into a themed builder; the image is shown only for a non-zero
        // resource id, and the confirm text is bolded and tinted with the given color resource.
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val btnConfirm = dialogBinding.btnOptionalDialogConfirm
        btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, btnConfirmTextColor)
        )
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = btnConfirmText
        dialogBinding.btnOptionalDialogCancel.text = btnCancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { confirmCallback() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { declineCallback() }
        dialogBinding.txtOptionalDialogMessage.text = description
        // Not cancelable, so a dialog closes only through its confirm callback.
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * Confirming clears the device token and hands over to the PIN settings screen, letting the
     * user set the PIN and biometric link up again.
     */
    private fun showEnableBiometricDialog() {
        var enableDialog: AlertDialog? = null
        enableDialog = openDialog(
            title = getString(R.string.use_biometric_title),
            description = getString(R.string.use_biometric_desc),
            imageRes = R.drawable.ic_fingerprint_auth,
            btnConfirmText = getString(R.string.confirm),
            btnCancelText = getString(R.string.cancel),
            btnConfirmTextColor = R.color.light_blue,
            confirmCallback = {
                enableDialog!!.dismiss()
                viewModel.clearDeviceToken()
                openTransactionPinSettings()
            },
            declineCallback = {
                enableDialog!!.dismiss()
            }
        )
        enableDialog.show()
    }

    /**
     * Its decline callback is empty; closing happens through the confirm button, which only
     * dismisses.
     */
    private fun showBiometricErrorDialog() {
        var errorDialog: AlertDialog? = null
        errorDialog = openDialog(
            title = getString(R.string.use_biometric_error),
            description = getString(R.string.use_biometric_error_desc),
            imageRes = R.drawable.ic_fingerprint_auth,
            btnConfirmText = getString(R.string.try_again),
            btnCancelText = getString(R.string.cancel),
            btnConfirmTextColor = R.color.light_blue,
            confirmCallback = {
                errorDialog?.dismiss()
            },
            declineCallback = {}
        )
        errorDialog.show()
    }

    /**
     * Biometric mode here means a stored encrypted PIN exists, not that the hardware supports it.
     */
    private fun isBiometricEnabled() = viewModel.isTransactionTypeSet()

    /**
     * Opens the PIN settings screen through an implicit view intent with a custom-scheme URI and a
     * flag marking the profile as origin, then finishes this activity so the flow does not resume
     * here.
     */
    private fun openTransactionPinSettings() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("exampleapp://transaction-pin")
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun showBiometricIfAvailable() {
        val activity = activity
        if (activity != null && activity.logBiometricStatus()) {
            showBiometricPrompt()
        }
    }

    /**
     * Callbacks run on the main executor, so they may touch views and navigation directly.
     */
    private fun showBiometricPrompt() {
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // With no stored PIN, error code 7 or 13 still moves to the success
                    // destination; a toast with the error text appears in every case.
                    if (!isBiometricEnabled() && (errorCode == 7 || errorCode == 13)) {
                        findNavController().navigateSafely(
                            IranianCreditScoreNavigationDirections.getPinSuccessAction()
                        )
                    }
                    activity?.let {
                        Toast.makeText(
                            it,
                            "Authentication error: $errString",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.invalid_biometric))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Without a stored PIN, success validates the typed PIN for saving; with one,
                    // the stored PIN is decrypted and submitted.
                    if (!isBiometricEnabled()) {
                        viewModel.validatePin(binding.pinField.getNormalizedText() ?: "")
                    } else {
                        decryptAndSubmitPin()
                    }
                }
            }
        )
        // Limited to strong biometrics with no extra confirmation tap; a negative button text is
        // required when device credentials are not an allowed authenticator.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_dialog_title))
            .setSubtitle(getString(R.string.log_in_using_your_biometric_credentials))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Decrypts the stored PIN with RSA OAEP, using SHA-1 for both the digest and MGF1, and a
     * private key loaded from the Android keystore under a fixed alias with no password.
     */
    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val key = keyStore.getKey("AndroidKeyStoreME3", null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )
            // The stored ciphertext comes from getTransactionType as Base64 without line wraps;
            // the cipher is handed to the application object after decrypting.
            val decryptedData =
                CipherUtils.decrypt(Base64.decode(viewModel.getTransactionType(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // Only the text before the first occurrence of the marker string is sent;
            // substringBefore returns the whole text when the marker is absent.
            viewModel.confirmTransactionPin(
                TransactionPinSetRequestDto(decryptedData!!.substringBefore("??????"))
            )
        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or used sends the user to set biometrics up again
            // instead of retrying.
            showEnableBiometricDialog()
        } catch (e: InvalidKeyException) {
            showEnableBiometricDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size failure retries the prompt after a delay.
            showBiometric()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and the error dialog is shown.
            Sentry.captureException(e)
            showBiometricErrorDialog()
        }
    }

    private fun fragmentFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    /**
     * A checked box with no stored PIN opens the prompt so the typed PIN can be saved; otherwise
     * the PIN is validated when the box is checked, and the flow then moves to the success
     * destination.
     */
    private fun pinSetResultAction(result: Boolean?) {
        if (binding.rememberCheckBox.isChecked && !isBiometricEnabled()) {
            showBiometricIfAvailable()
        } else {
            saveBiometricPin()
            findNavController().navigateSafely(
                IranianCreditScoreNavigationDirections.getPinSuccessAction()
            )
        }
    }
}
