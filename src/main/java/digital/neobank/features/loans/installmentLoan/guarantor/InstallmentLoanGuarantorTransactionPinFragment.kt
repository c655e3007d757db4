/*
 * Collects a guarantor's six-digit transaction PIN, or unlocks a stored one with strong
 * biometrics, and uses it to sign an installment-loan guarantee contract through the shared
 * InstallmentLoanViewModel before moving to the result screen. A typed PIN goes to
 * setTransactionPin. The pinSetLiveData observer then either opens a biometric prompt for
 * enrollment or signs the contract digest and navigates. When viewModel.hasSelectedData() is true,
 * a successful biometric check decrypts a keystore-protected PIN and sends it down the same
 * setTransactionPin path. Otherwise success calls verifyPin, and verifyPinResult chooses between
 * signing and an info dialog. Server errors are observed separately and either clear the field or
 * open an error dialog.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ContentPinFieldFormBinding as PinFieldFormBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.showKeyboardDelayed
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
import digital.neobank.R
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class InstallmentLoanGuarantorTransactionPinFragment : BaseFragment<InstallmentLoanViewModel, PinFieldFormBinding>() {
    /**
     * Returned as the toolbar's left icon resource; nothing in the shown code changes it from 0.
     */
    private var biometricState = 0
    /**
     * Replaced with a fresh BiometricPrompt on every showBiometricPrompt call.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned only inside showBiometricPrompt, just before authenticate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds the most recent server-error dialog so the liveEvent observer in onViewCreated can
     * dismiss it.
     */
    var dialog: AlertDialog? = null
    /**
     * Server errors whose code equals this value clear the PIN field and show inline error text
     * instead of a dialog.
     */
    private val expectedErrorCode = "2103"

    override fun getLeftIconRes(): Int = biometricState
    override fun getRightIconRes(): Int = R.drawable.ic_back
    override fun handleLeftClick() = Unit

    /**
     * Does nothing when the fragment has no activity or logBiometricStatus returns false.
     */
    private fun tryShowBiometric() {
        activity?.let {
            if (it.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }

    /**
     * Uses the national id from the last digital signature request as a parameter to sign2. If
     * that request or its id is not loaded yet, the result is an empty string, and callers pass it
     * to signContract as it is.
     */
    private fun signContractDigest(digest: String, algorithm: String): String {
        val context = requireContext()
        return viewModel.lastDigitalSignatureRequest.value?.userNationalId?.let {
            DigitalSignatureVerifier.sign2(context, digest, it, algorithm)
        } ?: ""
    }

    private fun retryBiometricDelayed() {
        // The 500 ms delay runs on the main looper, and the isAdded check keeps
        // showBiometricPrompt's requireActivity from running after the fragment was detached
        // during the wait.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) showBiometricPrompt() }, 500)
    }

    private fun storePinIfBiometricEnabled() {
        // Only a ticked activation checkbox passes the typed PIN on; a null normalized text
        // becomes an empty string.
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.setSearchKeyword(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
        }
    }

    /**
     * True only when no data is selected and the activity reports biometrics both available and
     * enabled; it decides whether the activation checkbox and its label appear.
     */
    private fun isBiometricAvailableForFragment(): Boolean =
        !viewModel.hasSelectedData() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()

    private fun observeContractState() {
        // Clearing the values first means LiveData does not redeliver an old error to the new
        // observer; a null value is skipped by the let below.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverErrorEvent().value = null
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) { error ->
            error?.let { err ->
                if (err.code == expectedErrorCode) {
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisibleOrGone(true)
                } else {
                    // Declared before assignment so the dismiss lambdas can refer to the dialog;
                    // they only run after creation, so the non-null assertion holds.
                    var errorDialog: AlertDialog? = null
                    errorDialog = showErrorAlertDialog(
                        requireActivity(),
                        "\u062e\u0637\u0627",
                        err.message ?: "",
                        R.drawable.ic_error,
                        getString(R.string.understood),
                        getString(R.string.cancel),
                        R.color.dialog_confirm_text,
                        proceed = { errorDialog!!.dismiss() },
                        cancel = { errorDialog!!.dismiss() }
                    )
                    // Stored in the field so a later liveEvent can dismiss it.
                    dialog = errorDialog
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Shown when verifyPinResult reports false; only the confirm button does anything, by
     * dismissing the dialog.
     */
    private fun showInfoDialog() {
        var dialog: AlertDialog? = null

        dialog = showErrorAlertDialog(
            requireActivity(),
            getString(R.string.guarantee_sign_failed_title),
            getString(R.string.guarantee_sign_failed_message),
            R.drawable.ic_warning,
            getString(R.string.understood),
            getString(R.string.cancel),
            R.color.dialog_confirm_text,
            proceed = { dialog?.dismiss() },
            cancel = {}
        )

        dialog.show()
    }

    /**
     * Shown when the keystore key can no longer decrypt the stored PIN. Confirming calls noOp and
     * then opens the transaction-pin screen, which finishes this activity.
     */
    private fun showConfirmDialog() {
        var dialog: AlertDialog? = null

        dialog = showErrorAlertDialog(
            requireActivity(),
            getString(R.string.biometric_changed_title),
            getString(R.string.biometric_changed_message),
            R.drawable.ic_warning,
            getString(R.string.biometric_changed_confirm),
            getString(R.string.cancel),
            R.color.dialog_confirm_text,
            proceed = {
                dialog!!.dismiss()
                viewModel.noOp()
                openTransactionPinScreen()
            },
            cancel = { dialog!!.dismiss() }
        )

        dialog.show()
    }

    // Builds the dialog without showing it; the cancel button stays hidden.
    private fun showErrorAlertDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        iconRes: Int,
        confirmText: String,
        cancelText: String,
        confirmTextColor: Int,
        proceed: () -> Unit,
        cancel: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity, R.style.RoundedAlertDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        // A zero resource id leaves the image in its layout-default state.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { proceed() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { cancel() }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Back presses and outside touches cannot close the dialog, so only the button lambdas can
        // dismiss it.
        builder.setCancelable(false)
        return builder.create()
    }

    private fun openTransactionPinScreen() {
        val intent = Intent(Intent.ACTION_VIEW)
        // An implicit VIEW intent with a custom-scheme URI, so any activity registered for that
        // scheme handles it.
        intent.data = Uri.parse("exampleapp://transaction-pin")
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        // Finishing the host activity means returning from the PIN screen does not land back here.
        activity?.finish()
    }

    private fun showBiometricPrompt() {
        // The main executor delivers callbacks on the UI thread, so they can touch views and
        // navigation directly.
        biometricPrompt = BiometricPrompt(
            this, ContextCompat.getMainExecutor(requireActivity()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (!viewModel.hasSelectedData()) {
                        // Biometric locked out or negative button pressed: sign without biometric activation
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            val digest = signContractDigest(
                                viewModel.installmentRequestLiveData.value?.digestContent
                                    ?: "",
                                viewModel.installmentRequestLiveData.value?.signHashAlgorithm
                                    ?: ""
                            )
                            viewModel.signContract(
                                viewModel.getSelectedText() ?: "",
                                ContractType.GUARANTEE_LOAN,
                                digest
                            )
                            findNavController().navigateSafely(R.id.guarantor_contract_result)
                        }
                    }

                    // Show error Toast if activity is not null
                    activity?.let {
                        // The toast appears for every error code, including after the lockout or
                        // negative-button path has already started navigation.
                        Toast.makeText(it, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A non-matching biometric leaves the prompt open; only a snackbar is shown.
                    showSnackbar(text = getString(R.string.biometric_authentication_failed))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Without selected data, the typed PIN is checked by the server and the result
                    // arrives through verifyPinResult. With selected data, the stored PIN is
                    // decrypted instead.
                    if (!viewModel.hasSelectedData())
                        viewModel.verifyPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
                    else
                        decryptStoredPin()
                }
            })

        // With only BIOMETRIC_STRONG allowed and no device credential, androidx biometric requires
        // the negative button text set here.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun decryptStoredPin() {
        try {
            val cipher: Cipher = CipherUtils.createCipher()

            // load(null) is required before an AndroidKeyStore instance can return keys.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val key = keyStore.getKey("AndroidKeyStoreME3", null) // Ensure the key alias matches
            // The OAEP parameters (SHA-1 digest, MGF1 with SHA-1) must match those used when the
            // stored value was encrypted, or decryption fails.
            val spec = OAEPParameterSpec(
                "SHA-1", "MGF1",
                MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
            )
            cipher.init(Cipher.DECRYPT_MODE, key, spec)

            // The ciphertext is viewModel.profileStatus, Base64-decoded without line wrapping.
            val result = CipherUtils.decrypt(
                Base64.decode(viewModel.profileStatus, Base64.NO_WRAP),
                cipher
            )
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Keeps only the text before the first marker. For example, "123456??????abc" yields
            // "123456". If the marker is absent, substringBefore returns the whole string.
            val pin = result!!.substringBefore("??????")
            // Feeds the recovered PIN into the same path as a typed one; with selected data, the
            // pinSetLiveData observer then signs and navigates.
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pin))

        } catch (e: UnrecoverableKeyException) {
            showConfirmDialog()
        } catch (e: InvalidKeyException) {
            showConfirmDialog()
        } catch (e: IllegalBlockSizeException) {
            // An IllegalBlockSizeException leads to a new prompt after 500 ms instead of an error
            // message.
            retryBiometricDelayed()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and shown as a generic authentication error.
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.authentication_failed))
        }
    }

    override fun inflateBinding(): PinFieldFormBinding = PinFieldFormBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Observers owned by the activity or by the fragment instance are removed before the
        // view-scoped one is added. The non-null assertion below requires failureMessage never to
        // emit null.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.confirm_loan_contract), Gravity.RIGHT, R.color.toolbar_color)

        // Submit stays disabled until the TextWatcher sees exactly six characters.
        binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
        // The request is fetched only if missing; signContractDigest depends on its national id.
        if (viewModel.lastDigitalSignatureRequest.value == null) {
            viewModel.fetchLastDigitalSignatureRequest()
        }

        // With selected data, the biometric prompt opens as soon as the view is created.
        if (viewModel.hasSelectedData()) {
            tryShowBiometric()
        }

        activity?.let {
            // The fingerprint animation and label keep their layout space when hidden, while the
            // activation checkbox and its label collapse. So the screen shows either the unlock UI
            // or the enrollment option, depending on hasSelectedData.
            val isBiometricVisible = viewModel.hasSelectedData() && it.logBiometricStatus()

            binding.animationFingerPrint.setVisibleOrInvisible(isBiometricVisible)
            binding.txtBioMetric.setVisibleOrInvisible(isBiometricVisible)
            binding.checkBoxBiometricActivation.setVisibleOrGone(
                isBiometricAvailableForFragment()
            )
            binding.tvActivateBiometric.setVisibleOrGone(isBiometricAvailableForFragment())
        }

        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener { openTransactionPinScreen() }
        binding.animationFingerPrint.setOnDebouncedClickListener { tryShowBiometric() }

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                // Each liveEvent closes the stored error dialog, and in unlock mode reopens the
                // prompt after 500 ms.
                dialog?.dismiss()
                if (viewModel.hasSelectedData()) {
                    Handler(Looper.getMainLooper()).postDelayed({ tryShowBiometric() }, 500)
                }
            }

        // The keyboard opens only when the enrollment label is visible, which means no selected
        // data and biometrics available.
        if (binding.tvActivateBiometric.isVisible) {
            binding.cardToCardViewEnterTransactionPin.showKeyboardDelayed(requireContext())
        }

        viewModel.pinSetLiveData.observe(viewLifecycleOwner) {
            // In enrollment mode, a ticked checkbox defers signing to the biometric prompt:
            // success there calls verifyPin, and verifyPinResult then signs. The else branch signs
            // right away and, if the checkbox is ticked, first passes the PIN to setSearchKeyword.
            if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasSelectedData()) {
                tryShowBiometric()
            } else {
                storePinIfBiometricEnabled()
                val digest = viewModel.installmentRequestLiveData.value?.digestContent ?: ""
                val algorithm = viewModel.installmentRequestLiveData.value?.signHashAlgorithm ?: ""
                val digestSign = signContractDigest(digest, algorithm)
                val getLegalDocId = viewModel.getSelectedText() ?: ""
                val contractType = ContractType.GUARANTEE_LOAN
                viewModel.signContract(getLegalDocId, contractType, digestSign)
                findNavController().navigateSafely(R.id.guarantor_contract_result)
            }
        }

        // A null result is ignored; true signs and navigates the same way as pinSetLiveData, and
        // false shows the info dialog.
        viewModel.verifyPinResult.observe(viewLifecycleOwner) { available ->
            available?.let {
                if (it) {
                    val digest = signContractDigest(
                        viewModel.installmentRequestLiveData.value?.digestContent ?: "",
                        viewModel.installmentRequestLiveData.value?.signHashAlgorithm ?: ""
                    )
                    viewModel.signContract(
                        viewModel.getSelectedText() ?: "",
                        ContractType.GUARANTEE_LOAN,
                        digest
                    )
                    findNavController().navigateSafely(R.id.guarantor_contract_result)
                } else {
                    showInfoDialog()
                }
            }
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly six enables submit; any other length disables it. Every
                // edit hides the inline error that a rejected PIN showed.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }
        })

        // Sends the normalized text as it is, without a null fallback.
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(
                    binding.cardToCardViewEnterTransactionPin.getNormalizedText()
                )
            )
        }

        // Server-error observation is set up last, after its stale value has been cleared.
        observeContractState()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The back icon pops the navigation back stack; nothing is saved.
        findNavController().popBackStack()
    }
}
