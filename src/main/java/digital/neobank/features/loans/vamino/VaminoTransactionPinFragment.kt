/*
 * Collects a six-digit transaction PIN or a biometric confirmation, then signs the loan request
 * digest, submits the contract and navigates to the next step. Behaviour splits on
 * viewModel.hasSelectedData(). When it is true, a biometric success decrypts a PIN stored under a
 * keystore key and sends it through setTransactionPin. When it is false, the typed PIN is checked
 * with verifyPin and the user may opt in to biometrics. Results return through LiveData:
 * pinSetLiveData goes to onSubmitBiometricChecked, verifyPinResult to onPinVerified, and server
 * errors to onTransactionError, and the accepted outcomes end in verifyViaMelli. Keystore key
 * failures show a dialog that clears biometric data and leaves for the PIN page.
 */
package digital.neobank.features.loans.vamino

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
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentPinFieldFormBinding as GuarantorTransactionPinBinding
import digital.neobank.databinding.ResultDialogBinding as WideDialogFragmentContainerLayoutBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.showKeyboardDelayed as requestFocusWithKeyboard
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import io.sentry.Sentry
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Shares InstallmentLoanViewModel with the loan flow, reading its installment request, signature
 * request and selected id when it signs.
 */
class VaminoTransactionPinFragment : BaseFragment<InstallmentLoanViewModel, GuarantorTransactionPinBinding>() {

    /**
     * A new prompt is built on every showBiometricPrompt call, so this holds only the latest one.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Assigned in showBiometricPrompt just before authenticate, so it is never read before it is
     * set.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Returned by getLeftIconRes, and handleLeftClick does nothing.
     */
    private val leftIconResId = 0
    /**
     * Holds only the transaction error dialog, so its buttons and onLiveEvent can dismiss it; the
     * generic and key dialogs keep their own local references.
     */
    var alertDialog: AlertDialog? = null
    /**
     * A server error with this code is shown inline under the PIN field instead of in a dialog.
     */
    private val expectedErrorCode = "2103"

    override fun getLeftIconRes(): Int = leftIconResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun handleLeftClick() = Unit

    override fun inflateBinding(): GuarantorTransactionPinBinding =
        GuarantorTransactionPinBinding.inflate(layoutInflater)

    private fun showFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    /**
     * Observers are removed from all three possible owners before one is added, so repeated starts
     * leave a single showFailure observer instead of stacking duplicates.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        // The observer assumes each posted Failure is non-null.
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val which = getString(R.string.transactionPinTitle)
        setToolbar(which, Gravity.RIGHT, R.color.toolbarColor)
        // On the stored-PIN path the prompt opens at once, without waiting for input.
        if (viewModel.hasSelectedData()) {
            tryShowBiometricPrompt()
        }
        if (activity != null) {
            // The fingerprint animation and its label appear only on the stored-PIN path, while
            // the opt-in checkbox and its label appear only when isBiometricAllowed holds, so at
            // most one of the two groups is visible.
            val isBiometric = viewModel.hasSelectedData() && requireActivity().logBiometricStatus(
            )
            binding.animationFingerPrint.setVisibleOrInvisible(isBiometric)
            binding.txtBioMetric.setVisibleOrInvisible(isBiometric)
            binding.checkBoxBiometricActivation.setVisibleOrGone(isBiometricAllowed())
            binding.tvActivateBiometric.setVisibleOrGone(isBiometricAllowed())
        }
        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener { openTransactionPinPage() }
        binding.animationFingerPrint.setOnDebouncedClickListener { tryShowBiometricPrompt() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onLiveEvent() }

        // The opt-in label is visible only on the typed-PIN path, so the keyboard is raised only
        // when the user is expected to type.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            binding.cardToCardViewEnterTransactionPin.requestFocusWithKeyboard(requireContext())
        }

        viewModel.pinSetLiveData.observe(viewLifecycleOwner) { onSubmitBiometricChecked() }
        viewModel.verifyPinResult.observe(viewLifecycleOwner) { onPinVerified(it) }

        with(binding) {
            cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Submit is enabled only at exactly six characters: "12345" keeps it disabled,
                    // while "123456" hides the keyboard and enables it. Every edit hides the
                    // inline error.
                    if (s.toString().length == 6) {
                        hideKeyboard(view)
                        txtErrorTransaction.setVisibleOrGone(false)
                        btnSubmitEnterTransactionPin.setButtonEnabled(true)
                    } else {
                        txtErrorTransaction.setVisibleOrGone(false)
                        btnSubmitEnterTransactionPin.setButtonEnabled(false)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            btnSubmitEnterTransactionPin.setOnDebouncedClickListener { onSubmitTransactionPin() }
        }

        // Runs after the PIN observers are set, clearing stale error values before attaching the
        // server error observer.
        observeFailures()
    }

    /**
     * True only on the typed-PIN path when the device supports biometrics and logBiometricStatus
     * also passes.
     */
    private fun isBiometricAllowed(): Boolean {
        return !viewModel.hasSelectedData() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    private fun showBiometricPrompt() {
        // The main executor makes the callbacks run on the UI thread, where they touch views and
        // dialogs.
        val executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor, object :
            BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // On the typed-PIN path, a lockout or a tap on the negative button falls back to
                // signing and submitting without biometrics. The error toast below is shown for
                // every error either way.
                if (!viewModel.hasSelectedData() && (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
                    verifyViaMelli(
                        signData(viewModel.installmentRequestLiveData.value?.digestContent
                            ?: "", viewModel.installmentRequestLiveData.value?.signHashAlgorithm
                            ?: "")
                    )
                }
                activity?.let {
                    "Authentication error: ".showToast(errString, it, Toast.LENGTH_SHORT
                    )
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A failed match only shows a snackbar, and the prompt stays open for another
                // attempt.
                showSnackbar(text = getString(R.string.biometricAuthFailed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // On the typed-PIN path a biometric success verifies the PIN still in the field;
                // on the stored-PIN path it decrypts the saved PIN.
                if (!viewModel.hasSelectedData()) {
                    viewModel.verifyPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
                } else {
                    encryptPinAndSubmit()
                }
            }
        })
        // Only strong biometrics are allowed, so a negative button text is required, and no extra
        // confirmation tap follows a match.
        promptInfo =
            BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.transactionPinTitle))
                .setSubtitle(getString(R.string.biometricPromptSubtitle))
                .setNegativeButtonText(getString(R.string.cancel)).setConfirmationRequired(false)
                .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
                .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    // Decrypts the stored PIN with the keystore key and submits it
    @SuppressLint("NewApi")
    private fun encryptPinAndSubmit() {
        try {
            // The key is loaded by its alias from the Android keystore, and the OAEP spec with
            // SHA-1 and MGF1-SHA1 has to match the one used when profileStatus was encrypted, or
            // decryption fails.
            val cipher = CipherUtils.createCipher()
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val key: Key? = keyStore.getKey("AndroidKeyStoreME3", null)
            val spec = OAEPParameterSpec(
                "SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
            )
            cipher.init(Cipher.DECRYPT_MODE, key, spec)

            val decryptedText: String? = CipherUtils.decrypt(
                Base64.decode(viewModel.profileStatus, Base64.NO_WRAP), cipher
            )
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher = cipher)
            // Keeps the text before the first "??????" marker; if the marker is missing,
            // substringBefore returns the whole string. A null result throws and lands in the
            // generic catch below.
            val pinAfter = decryptedText!!.substringBefore("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pinAfter))
        } catch (unrecoverable: UnrecoverableKeyException) {
            showKeyDialog()
        } catch (ivk: InvalidKeyException) {
            showKeyDialog()
        } catch (blockSize: IllegalBlockSizeException) {
            // A block size failure retries the prompt after 500 ms instead of showing a dialog.
            showBiometricPromptDelayed()
        } catch (e: Exception) {
            // Any other error is reported to Sentry, and the snackbar appears only while the
            // fragment is still attached.
            Sentry.captureException(e)
            if (isAdded) showSnackbar(text = getString(R.string.biometricAuthFailed))
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun onTransactionError(error: GeneralServerError?) {
        // A null error is ignored. The matching code clears the field, which through the
        // TextWatcher also disables submit, and then shows the inline error; any other code opens
        // a dialog with the server message or an empty one.
        error?.let {
            if (it.code == expectedErrorCode) {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisibleOrGone(true)
            } else
                showTransactionErrorDialog(message = it.message ?: "")
        }
    }

    /**
     * Not cancelable, and the cancel button is hidden, so only confirm closes it; the dialog is
     * kept in alertDialog so onLiveEvent can also dismiss it.
     */
    private fun showTransactionErrorDialog(message: String) {
        val activity = requireActivity()
        val image = R.drawable.error_dialog_icon
        val confirm = activity.getString(R.string.dialogConfirm)
        val reject = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding =
            WideDialogFragmentContainerLayoutBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = "\u062e\u0637\u0627"

        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))

        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirm
        dialogBinding.btnOptionalDialogCancel.text = reject

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }

        dialogBinding.captionText.text = message
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * LiveData hands its current value to a new observer, so both error holders are nulled first
     * to keep an earlier error from replaying; failureEvent observers are removed and not
     * re-added.
     */
    private fun observeFailures() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverErrorEvent().value = null
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) { onTransactionError(it) }
    }

    /**
     * Shown when PIN verification returns false. The local dialog is assigned after create, and
     * the confirm lambda reads it at click time, so it can dismiss it.
     */
    private fun showGenericDialog() {
        var dialog: androidx.appcompat.app.AlertDialog? = null
        val activity = requireActivity()
        val hint = getString(R.string.genericDialogTitle)
        val text = getString(R.string.genericDialogMessage)
        val image = R.drawable.warning_dialog_icon
        val confirm = activity.getString(R.string.dialogConfirm)
        val reject = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding =
            WideDialogFragmentContainerLayoutBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = hint

        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))

        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirm
        dialogBinding.btnOptionalDialogCancel.text = reject

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        // The cancel button is hidden, and this listener does nothing.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }

        dialogBinding.captionText.text = text
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Confirm clears the stored biometric data and opens the PIN page, which finishes this
     * activity; cancel only closes the dialog.
     */
    private fun showKeyDialog() {
        var dialog: androidx.appcompat.app.AlertDialog? = null
        val activity = requireActivity()
        val hint = getString(R.string.keyDialogTitle)
        val text = getString(R.string.keyDialogMessage)
        val image = R.drawable.warning_dialog_icon
        val confirm = getString(R.string.keyDialogConfirm)
        val reject = getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding =
            WideDialogFragmentContainerLayoutBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = hint

        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))

        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirm
        dialogBinding.btnOptionalDialogCancel.text = reject

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.clearBiometricData()
            openTransactionPinPage()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialogBinding.captionText.text = text
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun openTransactionPinPage() {
        // Sends a VIEW intent for the transaction-pin deep link with isFromProfile set to true,
        // then finishes the host activity, which ends this flow.
        val uriString = "exampleapp://transaction-pin"
        val tertiaryAction: Intent = createActionIntent("android.intent.action.VIEW")
        tertiaryAction.data = Uri.parse(uriString)
        tertiaryAction.putExtra("isFromProfile", true)
        requireActivity().startActivity(tertiaryAction)
        activity?.finish()
    }

    // Shows the biometric prompt only when biometrics can be used on this device
    private fun tryShowBiometricPrompt() {
        // Does nothing when the fragment has no activity or logBiometricStatus fails.
        activity?.let {
            if (it.logBiometricStatus()) showBiometricPrompt()
        }
    }

    // Named function — called by Handler.postDelayed
    private fun onDelayedBiometricPrompt() {
        // The fragment may detach during the 500 ms delay, so the prompt is built only while it is
        // still added.
        if (isAdded) showBiometricPrompt()
    }

    private fun showBiometricPromptDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({ onDelayedBiometricPrompt() }, 500)
    }

    private fun onLiveEvent() {
        // Dismisses only the transaction error dialog held in alertDialog.
        alertDialog?.dismiss()
        if (viewModel.hasSelectedData()) {
            Handler(Looper.getMainLooper()).postDelayed({ tryShowBiometricPrompt() }, 500)
        }
    }

    // Called when the transaction PIN has been set
    private fun onSubmitBiometricChecked() {
        // On the typed-PIN path with opt-in checked, the PIN just set is confirmed with
        // biometrics, whose success goes through verifyPin and onPinVerified. Otherwise the PIN is
        // kept if opted in, and the contract is signed right away.
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasSelectedData()) {
            tryShowBiometricPrompt()
        } else {
            storeSearchKeywordIfRemembered()
            verifyViaMelli(
                signData(
                    viewModel.installmentRequestLiveData.value?.digestContent ?: "",
                    viewModel.installmentRequestLiveData.value?.signHashAlgorithm ?: ""
                )
            )
        }
    }

    private fun onPinVerified(verified: Boolean?) {
        // A null value is ignored; false opens the generic dialog instead of signing.
        if (verified != null) {
            if (verified) {
                verifyViaMelli(
                    signData(
                        viewModel.installmentRequestLiveData.value?.digestContent ?: "",
                        viewModel.installmentRequestLiveData.value?.signHashAlgorithm ?: ""
                    )
                )
            } else {
                showGenericDialog()
            }
        }
    }

    // Named function for submit button click
    private fun onSubmitTransactionPin() {
        viewModel.setTransactionPin(
            TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText())
        )
    }

    private fun storeSearchKeywordIfRemembered() {
        // Saves the typed PIN through setSearchKeyword only when the opt-in box is checked, or an
        // empty string if the field reads null.
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.setSearchKeyword(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
        }
    }

    private fun verifyViaMelli(signedMessage: String) {
        // Uses the selected id, or an empty string, with the non-instalment contract type.
        // Navigation follows straight away without waiting for the signContract result.
        viewModel.signContract(
            advanceMoneyId = viewModel.getSelectedText() ?: "",
            contractType = ContractType.REQUEST_LOAN_NON_INSTALLMENT,
            signedDigest = signedMessage
        )
        findNavController().navigateSafely(R.id.vaminoNextStep)
    }

    private fun signData(digestContent: String, signHashAlgorithm: String): String {
        // Missing digest or algorithm fall back to empty strings from the callers, but the
        // national id is forced non-null, so signing throws if lastDigitalSignatureRequest has no
        // value.
        return DigitalSignatureVerifier.sign2(
            (requireContext()), digestContent, viewModel.lastDigitalSignatureRequest.value?.userNationalId!!, signHashAlgorithm
        )
    }
}
