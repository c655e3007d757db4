/*
 * Collects the transaction PIN that authorizes signing a fund-collateral contract. The PIN is
 * either typed into a six-digit field or recovered, after a strong biometric check, from an
 * RSA-encrypted value held in the view model and decrypted with an Android Keystore key.
 * viewModel.hasAccountNumber() picks the path: with a stored value the fingerprint prompt starts
 * at once and decrypts it, and without one the user types the PIN and may tick the biometric
 * activation box. Both paths end in submitTransactionPin. The fragment then follows view-model
 * LiveData, signing the contract when loanDetailsData or contractTypeEvents emit and going to the
 * main page when guaranteeSummary arrives.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture

import digital.neobank.R

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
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

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.ContentPinFieldFormBinding as PinVerificationBinding

import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrInvisible as toggleAnimation
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse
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

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource


class BrokerAsCollateralTransactionPinFragment :
    BaseFragment<CollateralViewModel, PinVerificationBinding>() {

    /**
     * Returned unchanged as the left toolbar icon; nothing in this class assigns it, so it stays
     * 0.
     */
    private var titleRes: Int = 0
    /**
     * Holds the prompt built by the latest startBiometricPrompt call; each call replaces it with a
     * new instance.
     */
    private var biometricManager: BiometricPrompt? = null
    /**
     * Kept so that onLoadingChanged can dismiss the generic server-error dialog and the dialog's
     * own buttons can close it.
     */
    var alertDialog: AlertDialog? = null

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    override fun inflateBinding(): PinVerificationBinding {
        return PinVerificationBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return titleRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    /**
     * Server error code checked in onServerError; a match clears the PIN field and shows the
     * inline error instead of a dialog.
     */
    private val wrongPinCode = "2103"

    /**
     * Server error code checked in onServerError; a match leaves this screen through navigateUp.
     */
    private val lockedPinCode = "1205"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.transactionPinTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        // Users with a stored encrypted value get the prompt immediately, without typing anything.
        if (viewModel.hasAccountNumber()) {
            tryBiometricAuth()
        }

        binding.animationFingerPrint.setOnDebouncedClickListener {
            tryBiometricAuth()
        }

        // The fingerprint animation shows only when a stored value exists, and the activation
        // checkbox only when none does (see isBiometricAvailableForFragment), so at most one
        // biometric option is visible.
        activity?.let { ctx ->
            val shouldShowBiometrics = viewModel.hasAccountNumber() && ctx.logBiometricStatus()
            binding.animationFingerPrint.toggleAnimation(shouldShowBiometrics)
            binding.txtBioMetric.setVisible(shouldShowBiometrics)
            binding.checkBoxBiometricActivation.setVisible(isBiometricAvailableForFragment())
            binding.tvActivateBiometric.setVisible(isBiometricAvailableForFragment())
            binding.animationFingerPrint.setVisible(viewModel.hasAccountNumber() && ctx.logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasAccountNumber() && ctx.logBiometricStatus())
        }

        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener {
            navigateToTransactionPin()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        // The activation label is visible only on the typed-PIN path, so the keyboard opens only
        // when the user has to type.
        if (binding.tvActivateBiometric.isVisible) {
            binding.cardToCardViewEnterTransactionPin.showKeyboard(requireContext())
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enables submit: after the fifth digit the button stays
                // disabled, the sixth enables it, and deleting one disables it again. The inline
                // error is hidden on every edit either way.
                if (s.toString().length == 6) {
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
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener { submitPin(view) }

        // Each emission drives the next step, either another biometric prompt if activation is
        // ticked or direct signing.
        viewModel.loanDetailsData.observe(viewLifecycleOwner) {
            onPinCheckChanged(it)
        }
        viewModel.guaranteeSummary.observe(viewLifecycleOwner) {
            onSignatureSuccess(it)
        }

        viewModel.contractTypeEvents.observe(viewLifecycleOwner) {
            handleBiometricToggle(it)
        }

        observeState()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun observeState() {
        // LiveData redelivers its last value to a new observer, so clearing the values first stops
        // an error left over from an earlier screen from firing onServerError on entry.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            onServerError(it)
        }
    }


    private fun showSignatureDialog() {
        // Declared before assignment so the confirm lambda can reach the dialog; the lambda reads
        // it only on click, after the assignment.
        var dialog: AlertDialog? = null
        dialog = requireActivity().showOptionalDialog(
            title = getString(R.string.signatureDialogTitle),
            message = getString(R.string.signatureDialogMessage),
            iconRes = R.drawable.ic_dialog_warning,
            onConfirm = {
                dialog?.dismiss()
            },
            onCancel = {}
        )
        dialog.show()
    }

    private fun showKeyErrorDialog() {
        var dialog: AlertDialog? = null
        // Confirm abandons the keystore path: biometrics are disabled and the user is sent to set
        // a new PIN, which also finishes this activity.
        dialog = requireActivity().showOptionalDialog(
            title = getString(R.string.keyErrorTitle),
            message = getString(R.string.keyErrorMessage),
            iconRes = R.drawable.ic_dialog_warning,
            confirmText = getString(R.string.keyErrorConfirm),
            cancelText = getString(R.string.cancel),
            onConfirm = {
                dialog!!.dismiss()
                viewModel.disableBiometric()
                navigateToTransactionPin()
            },
            onCancel = {
                dialog!!.dismiss()
            }
        )
        dialog.show()
    }


    /**
     * True only when no stored value exists and the device both supports and reports biometrics;
     * it drives the activation checkbox and its label.
     */
    private fun isBiometricAvailableForFragment(): Boolean {
        return (!viewModel.hasAccountNumber() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus())
    }

    private fun navigateToTransactionPin() {
        // Opens the transaction-PIN deep link flagged as coming from the profile, then finishes
        // the current activity so that Back does not return here.
        createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("bankino://transaction-pin")
            putExtra("isFromProfile", true)
            requireActivity().startActivity(this)
        }
        activity?.finish()
    }

    private fun startBiometricPrompt() {
        // Callbacks run on the main thread, so they can update views directly.
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricManager = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // On the typed-PIN path, cancelling or being locked out still signs the
                    // contract without biometric activation. The toast appears for every error
                    // code.
                    if (!viewModel.hasAccountNumber() &&
                        (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    ) {
                        signContract()
                    }
                    activity?.let {
                        "Authentication error: ".showToast(errString, it, 0)
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = this@BrokerAsCollateralTransactionPinFragment.getString(R.string.biometricFailed))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // With a stored value, success decrypts it; without one, the typed PIN is sent
                    // to verifyPin instead.
                    if (viewModel.hasAccountNumber()) {
                        signWithKeystore()
                    } else {
                        viewModel.verifyPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
                    }
                }
            }
        )

        // Only strong biometrics are allowed, with no device-credential fallback, so the builder
        // requires the negative button text set here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setSubtitle(getString(R.string.biometricPromptSubtitle))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        this.promptInfo = promptInfo
        biometricManager?.authenticate(promptInfo)

    }

    @SuppressLint("NewApi")
    private fun signWithKeystore() {
        try {
            val cipher = CipherUtils.createCipher()
            // The private key is looked up under a fixed alias; load(null) must run on the
            // keystore before any lookup.
            val key = KeyStore.getInstance("AndroidKeyStore")
                .apply { load(null) }
                .getKey("AndroidKeyStoreME3", null)

            // The OAEP digest and MGF1 settings must match those used when the value was
            // encrypted, otherwise decryption throws and falls into the catch blocks below.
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

            // The stored value is Base64 text without line breaks; decoding it yields the RSA
            // ciphertext.
            val encryptedData = Base64.decode(viewModel.accountNumber, Base64.NO_WRAP)
            val decryptedData = CipherUtils.decrypt(encryptedData, cipher)

            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // The stored value carries a prefix before the delimiter; only the part after it is the PIN.
            val password = decryptedData!!.substringAfter("??????")

            // The recovered PIN goes through the same submitTransactionPin call as a typed one, so
            // everything after it is shared between both paths.
            viewModel.submitTransactionPin(TransactionPinSetRequestDto(password))

        } catch (e: UnrecoverableKeyException) {
            // Key failures (unrecoverable or invalid key) offer to reset the PIN. A block-size
            // failure retries the prompt after 500 ms, and any other exception is sent to Sentry
            // before the same key dialog.
            showKeyErrorDialog()
        } catch (e: InvalidKeyException) {
            showKeyErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            scheduleDelayedAction()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showKeyErrorDialog()
        }
    }

    private fun navigateToMainPage() {
        findNavController().navigateSafely(R.id.mainPageFragment)
    }

    private fun tryBiometricAuth() {
        activity?.let { ctx ->
            if (ctx.logBiometricStatus()) {
                startBiometricPrompt()
            }
        }
    }

    private fun scheduleDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricPrompt()
        }, 500)
    }

    private fun signContract(){
        // Reads the contract already loaded into the view model and signs its digestContent; when
        // no contract is present, nothing is sent.
        val contract = viewModel.userCollateralList.value as GetFoundCollateralContractResponse?
        if (contract != null) {
            viewModel.signContract(ContractType.FUND_COLLATERAL_CONTRACT,SignContractRequest(contract.digestContent))
        }

    }

    private fun onServerError(error: GeneralServerError?) {
        error?.let { err ->
            when {
                err.code == wrongPinCode -> {
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                }

                err.code == lockedPinCode -> {
                    findNavController().navigateUp()
                }

                else -> {
                    // Any other code shows a generic dialog with the server message, or an empty
                    // message when it is null; the reference is kept in alertDialog for later
                    // dismissal.
                    alertDialog = requireActivity().showOptionalDialog(
                        title = "\u062e\u0637\u0627",
                        message = err.message ?: "",
                        iconRes = R.drawable.ic_dialog_error,
                        onConfirm = { alertDialog!!.dismiss() },
                        onCancel = { alertDialog!!.dismiss() }
                    )
                    alertDialog?.show()
                }
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // With a stored value, each loading change retries the prompt after 500 ms. The view check
        // skips it if the fragment's view has been destroyed in the meantime.
        if (viewModel.hasAccountNumber()) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (view != null) tryBiometricAuth()
            }, 500)
        }
        alertDialog?.dismiss()
    }

    private fun onSignatureSuccess(response: SignFoundCollateralResponse?) {
        // The response content is not read; any emission counts as success.
        navigateToMainPage()
    }

    private fun handleBiometricToggle(checked: Boolean?) {
        checked?.let { isChecked ->
            if (!isChecked) {
                showSignatureDialog()
            } else {
               signContract()
            }
        }
    }

    private fun onPinCheckChanged(result: String?) {
        // The checkbox alone picks the path. Ticked runs the prompt, whose success sends the typed
        // PIN to verifyPin; unticked signs at once.
        if (binding.checkBoxBiometricActivation.isChecked) {
            tryBiometricAuth()
        }else{
            signContract()
        }
    }

    private fun submitPin(view: View) {
        hideKeyboard(view)
        // A null normalized text is sent as an empty PIN.
        viewModel.submitTransactionPin(
            TransactionPinSetRequestDto(
                transactionPin = binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
            )
        )
    }
}
