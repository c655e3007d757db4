/*
 * Collects the transaction PIN for a newly created term-deposit account, either typed or decrypted
 * from storage after a biometric unlock, then signs the account contract and navigates by the
 * account's status. A PIN goes to viewModel.verifyPin, and pinVerifiedLiveData then either opens
 * the biometric prompt (activation checkbox ticked) or signs the contract from
 * createAccountLiveData. The signing result in contractLiveData triggers fetchTermDepositAccount,
 * whose result in termDepositAccountLiveData picks the list or waiting screen. Server errors,
 * failures, loading and biometric outcomes each arrive through their own LiveData observer, and
 * alertDialog is shared so a loading event can close the error dialog.
 */
package digital.neobank.features.broker.termDeposit.create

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
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentEnterTransactionPinBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.broker.termDeposit.ContractSignRequest
import digital.neobank.features.broker.termDeposit.CreateAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus
import digital.neobank.features.broker.termDeposit.TermDepositContractDto
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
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
 * The view model is shared with the other term-deposit screens, so createAccountLiveData must
 * already hold the created account when this screen starts, or signing does nothing.
 */
class TermDepositTransactionPinFragment : BaseFragment<TermDepositViewModel, FragmentEnterTransactionPinBinding>() {

    /**
     * Compared with GeneralServerError.code in onServerError; a match clears the PIN field and
     * shows the inline error instead of a dialog.
     */
    private val wrongPinCode = "2103"
    /**
     * A server error with this code is passed over by onServerError, so no dialog appears for it
     * here.
     */
    private val accountLockedCode = "1205"

    /**
     * Rebuilt on every showBiometricPrompt call, so each prompt gets a fresh callback bound to the
     * current fragment state.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds only the server-error dialog; onLoadingChanged dismisses it, so a later loading event
     * closes a still-open error.
     */
    var alertDialog: AlertDialog? = null

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Both biometric controls need a stored PIN and logBiometricStatus() to be true;
            // rechecked on resume because biometric settings may change while the app is in the
            // background.
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
        }
        // Reset on every resume, so the submit label stays on the wait text until something else
        // changes it.
        binding.btnSubmitEnterTransactionPin.text = getString(R.string.wait_moment)
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed from all three owners first so that repeated onStart calls leave
        // exactly one observer on viewLifecycleOwner.
        viewModel.loadingLiveData.removeObservers(requireActivity())
        viewModel.loadingLiveData.removeObservers(this)
        viewModel.loadingLiveData.removeObservers(viewLifecycleOwner)
        // A false value shows the signing warning, true signs the contract, and null is ignored.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, this::onBiometricStateChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back leaves for the deposit list rather than the previous screen, so the user does not
        // return to the creation steps.
        registerBackPressCallback { navigateToDepositList() }

        setToolbar(getString(R.string.enter_your_transaction_pin), Gravity.RIGHT, R.color.toolbar_title)

        // With a stored PIN the prompt opens at once; its success path decrypts that PIN instead
        // of waiting for typing.
        if (viewModel.hasTransactionPin()) startBiometricIfAvailable()

        binding.btnForgotTransactionPinWithBiometric.setOnDebouncedClickListener {
            startBiometricIfAvailable()
        }

        activity?.let {
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            // The activation checkbox and label appear only when no PIN is stored yet, the device
            // supports biometrics and the status check passes (see canUseBiometric).
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
        }

        // Leaves for the PIN settings screen and finishes this activity.
        binding.btnEnterTransactionPinHidePinUp.setOnDebouncedClickListener {
            openPinSettings()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, this::onLoadingChanged)

        // The keyboard opens automatically only in the activation case, where the user must type
        // the PIN that will be stored.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE)
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Submit is enabled only at exactly six characters; any edit hides the inline
            // wrong-PIN error, e.g. typing a fifth digit disables submit again.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }
        })

        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            hideKeyboard(view)
            // A null normalized text is sent as an empty string, leaving its rejection to the
            // server.
            viewModel.verifyPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
        }
        // After a verified PIN, onBiometricChecked decides between enrolling biometrics and
        // signing.
        viewModel.pinVerifiedLiveData.observe(viewLifecycleOwner, this::onBiometricChecked)
        // The account fetch started by onContractDto ends here and drives navigation.
        viewModel.termDepositAccountLiveData.observe(viewLifecycleOwner, this::onAccountResponse)
        viewModel.serverError.observe(viewLifecycleOwner, this::onServerError)
        // Must run after the other observers are attached; it clears stale failures before
        // observing them.
        observeViewModel()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_arrow_back
    }

    override fun inflateBinding(): FragmentEnterTransactionPinBinding =
        FragmentEnterTransactionPinBinding.inflate(layoutInflater)

    /**
     * The argument is unused; the choice depends only on the checkbox, so a ticked box sends the
     * user through the prompt, whose success stores the typed PIN via setTransactionPin.
     */
    private fun onBiometricChecked(checked: Boolean?) {
        if (binding.checkBoxBiometricActivation.isChecked) startBiometricIfAvailable() else signContract()
    }

    private fun onContractDto(contract: TermDepositContractDto?) {
        // The contract result itself is ignored; the account id from createAccountLiveData is
        // reused to reload the account and learn its new status.
        viewModel.createAccountLiveData.value?.id?.let { id ->
            viewModel.fetchTermDepositAccount(id.toLong())
        }
    }

    private fun onAccountResponse(response: TermDepositAccountResponse?) {
        // The response argument is ignored because navigateByAccountStatus rereads the same
        // LiveData value.
        navigateByAccountStatus()
    }

    private fun onBiometricStateChanged(authenticated: Boolean?) {
        authenticated?.let {
            if (!it) showWarningDialog() else signContract()
        }
    }

    private fun onServerError(error: GeneralServerError?) {
        error?.let {
            // The wrong-PIN case resets the field, which also disables submit through the text
            // watcher, so the user retypes all six digits.
            if (error.code == wrongPinCode) {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            } else if (error.code != accountLockedCode) {
                val context = requireActivity()
                // A missing server message yields an empty dialog body rather than a failure.
                val message = it.message ?: ""
                val icon = R.drawable.ic_error_dialog
                val positive = context.getString(R.string.ok)
                val negative = context.getString(R.string.cancel)
                val color = R.color.dialog_confirm_text

                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                val sheet = DialogOptionalBinding.inflate(context.layoutInflater)
                builder.setView(sheet.root)
                sheet.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                sheet.btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, color))
                }
                if (icon != 0) {
                    sheet.imgOptionalDialog.setImageResource(icon)
                    sheet.imgOptionalDialog.setVisible(true)
                }

                // Only the confirm button is shown, so the dialog's one exit is OK, as it is not
                // cancelable.
                sheet.btnOptionalDialogCancel.setVisible(false)
                sheet.btnOptionalDialogConfirm.text = positive
                sheet.btnOptionalDialogCancel.text = negative

                sheet.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    alertDialog!!.dismiss()
                }

                sheet.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    alertDialog!!.dismiss()
                }
                // Assigned to the field after both listeners are set; the listeners read
                // alertDialog only when clicked, by which time it is filled.
                alertDialog = builder.apply { sheet.txtOptionalDialogMessage.text = message; setCancelable(false) }.create()
                alertDialog?.show()
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        if (viewModel.hasTransactionPin())
            // The 500 ms delay and the isAdded check stop the prompt from opening on a fragment
            // that has been removed meanwhile.
            Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) showBiometricPrompt() }, 500)
        alertDialog?.dismiss()
    }

    // observeViewModel clears the failure to null just before observing; that null is skipped.
    private fun onFailure(failure: Failure?) {
        failure?.let { handleExceptions(it, false) }
    }

    // ----------- Helpers ----------- //

    private fun navigateToHome() {
        // Although named for home, this navigates to the waiting screen with OPENING_FAILED.
        val action = TermDepositPinDirections.toWaiting(TermDepositAccountStatus.OPENING_FAILED)
        findNavController().navigateSafely(action)
    }

    private fun navigateToDepositList() {
        // Pops back to an existing list entry, keeping it; only when the list is not on the back
        // stack is a new list destination pushed.
        if (!findNavController().popBackStack(R.id.termDepositListFragment, false)) {
            val action = TermDepositPinDirections.toList()
            findNavController().navigateSafely(action)
        }
    }

    private fun navigateByAccountStatus() {
        // Returns without navigating when no account has been loaded yet.
        val account = viewModel.termDepositAccountLiveData.value ?: return
        when (account.status) {
            TermDepositAccountStatus.ACTIVE -> {
                val action = TermDepositPinDirections.toList()
                findNavController().navigateSafely(action)
            }

            // Every in-progress or failed status shares the waiting screen, which receives the
            // status to display; e.g. CONTRACT_SIGNED opens waiting with CONTRACT_SIGNED.
            TermDepositAccountStatus.PENDING,
            TermDepositAccountStatus.CONTRACT_SIGNED,
            TermDepositAccountStatus.ACCOUNT_OPENING,
            TermDepositAccountStatus.OPENING_FAILED,
                -> {
                val action = TermDepositPinDirections.toWaiting(account.status)
                findNavController().navigateSafely(action)
            }

            // A null or any other status leaves the user on this screen.
            null -> Unit
            else -> Unit
        }
    }

    private fun openPinSettings() {
        // Opens the PIN settings deep link with isFromProfile set to true.
        createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            putExtra("isFromProfile", true)
        }.also {
            requireActivity().startActivity(it)
        }
        // The settings activity is started before this activity finishes, so the user lands there
        // instead of on an empty task.
        activity?.finish()
    }

    private fun startBiometricIfAvailable() {
        activity?.let {
            if (it.logBiometricStatus()) showBiometricPrompt()
        }
    }

    /**
     * True only for first-time setup: no stored PIN yet, biometrics available and the status check
     * passing.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasTransactionPin() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    private fun showBiometricPrompt() {
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())
        // Callbacks run on the main executor, so they can touch views and the view model directly.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Without a stored PIN, lockout or pressing cancel still signs the contract, so
                // enrollment is skipped rather than blocking signing.
                if (!viewModel.hasTransactionPin()) {
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        -> signContract()
                    }
                }
                activity?.let {
                    Toast.makeText(it, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(requireContext(), getString(R.string.biometric_authentication_failed), Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With a stored PIN the unlock releases it for submission; otherwise the typed PIN
                // is saved for later biometric use.
                if (viewModel.hasTransactionPin())
                    decryptAndSubmitPin()
                else
                    viewModel.setTransactionPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
            }
        })

        // BIOMETRIC_STRONG alone requires the negative button text set here;
        // setConfirmationRequired(false) lets passive biometrics succeed without an extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_authentication_title))
            .setDescription(getString(R.string.biometric_authentication_message))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    private fun signContract() {
        // Does nothing until the created account is available.
        viewModel.createAccountLiveData.value?.let { response ->
            signContract(response)
        }
    }

    private fun signContract(response: CreateAccountResponse) {
        // Missing ids are sent as 0; an exception while signing shows the warning dialog instead
        // of crashing.
        try {
            viewModel.signContract(
                response.id ?: 0L,
                response.contract?.id ?: 0L,
                ContractSignRequest(buildContractSignature()))
        } catch (e: Exception) {
            e.printStackTrace()
            showWarningDialog()
        }

        // Re-registering after each attempt keeps only one contract observer, so onContractDto
        // runs once per result.
        viewModel.contractLiveData.removeObservers(viewLifecycleOwner)
        viewModel.contractLiveData.observe(viewLifecycleOwner, this::onContractDto)
    }

    private fun buildContractSignature(): String {
        // Without saved contract text or a contract, the signature is an empty string and that is
        // what gets submitted.
        val content = viewModel.getSavedText() ?: return ""
        val account = viewModel.createAccountLiveData.value
        val contract = account?.contract ?: return ""
        // Signs the saved text with the contract's digest and hash algorithm; null inputs become
        // empty strings and a null result becomes empty.
        return DigitalSignatureVerifier.sign2(
            requireContext(), contract.digest ?: "", content, contract.signHashAlgorithm ?: "") ?: ""
    }

    // ----------- PIN Decryption ----------- //

    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            // The key comes from the Android keystore under a fixed alias, used with RSA OAEP
            // parameters SHA-1 and MGF1 SHA-1, which must match those used when the PIN was
            // encrypted.
            val cipher = CipherUtils.createCipher().apply {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                val key = keyStore.getKey("AndroidKeyStoreME3", null)
                val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                init(Cipher.DECRYPT_MODE, key, spec)
            }

            // The stored value is Base64 without line wraps; it is decoded and then decrypted with
            // the initialized cipher.
            val decrypted = CipherUtils.decrypt(Base64.decode(viewModel.transactionRepository.getTransactionType(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Only the text before the delimiter is verified; if the delimiter is absent the whole
            // decrypted string is used, and a null result throws into the generic branch.
            viewModel.verifyPin(decrypted!!.substringBefore("??????"))
        } catch (e: UnrecoverableKeyException) {
            // An unusable key means the stored PIN cannot be recovered, so the user is offered a
            // PIN reset.
            showPinResetDialog()
        } catch (e: InvalidKeyException) {
            showPinResetDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size error retries the whole biometric unlock after 500 ms.
            Handler(Looper.getMainLooper()).postDelayed({ startBiometricIfAvailable() }, 500)
        } catch (e: Exception) {
            // Any other error is reported to Sentry and shown as a short toast, leaving the user
            // on the PIN screen.
            Sentry.captureException(e)
            context?.let { Toast.makeText(it, getString(R.string.transaction_pin_submit_failed), Toast.LENGTH_SHORT).show() }
        }
    }

    // ----------- Dialogs ----------- //

    private fun showWarningDialog() {
        // Declared before the listeners so the confirm lambda can capture it; it is assigned only
        // after create.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_signature_failed)
        val subtitle = getString(R.string.contract_sign_failed)
        val icon = R.drawable.ic_warning_dialog
        val positive = context.getString(R.string.ok)
        val negative = context.getString(R.string.cancel)
        val color = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val sheet = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(sheet.root)
        sheet.txtOptionalDialogTitle.text = title
        sheet.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }
        if (icon != 0) {
            sheet.imgOptionalDialog.setImageResource(icon)
            sheet.imgOptionalDialog.setVisible(true)
        }

        sheet.btnOptionalDialogCancel.setVisible(false)
        sheet.btnOptionalDialogConfirm.text = positive
        sheet.btnOptionalDialogCancel.text = negative

        sheet.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        // The cancel button is hidden, and its listener does nothing.
        sheet.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialog = builder.apply { sheet.txtOptionalDialogMessage.text = subtitle; setCancelable(false) }.create()
        dialog.show()
    }

    private fun showPinResetDialog() {
        // Same capture pattern as showWarningDialog; the not-null assertions rely on create having
        // run before any click.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.transaction_pin_error)
        val subtitle = getString(R.string.transaction_pin_submit_failed)
        val icon = R.drawable.ic_warning_dialog
        val positive = getString(R.string.permission_button_go_to_settings)
        val negative = getString(R.string.cancel)
        val color = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val sheet = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(sheet.root)

        sheet.txtOptionalDialogTitle.text = title
        sheet.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }

        if (icon != 0) {
            sheet.imgOptionalDialog.setImageResource(icon)
            sheet.imgOptionalDialog.setVisible(true)
        }

        sheet.btnOptionalDialogCancel.setVisible(false)
        sheet.btnOptionalDialogConfirm.text = positive
        sheet.btnOptionalDialogCancel.text = negative

        sheet.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            // The saved device token is replaced before openPinSettings finishes the activity.
            viewModel.profileRepository.saveDeviceToken("")
            openPinSettings()
        }

        sheet.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }

        dialog = builder.apply { sheet.txtOptionalDialogMessage.text = subtitle; setCancelable(false) }.create()
        dialog.show()
    }

    // ----------- Misc ----------- //

    private fun observeViewModel() {
        // Both failure streams are cleared to null first so that a value left from an earlier
        // screen is not handled again.
        viewModel.failureMessage.value = null
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureEvent.value = null
        // Only failureEvent is observed again here; failureMessage keeps no observer from this
        // owner.
        viewModel.failureEvent.observe(viewLifecycleOwner, this::onFailure)
    }
}
