/*
 * Lets the user confirm a bill payment by typing a six-digit transaction PIN or by passing a
 * biometric prompt. With the prompt, a PIN stored in encrypted form is decrypted with an Android
 * Keystore key. onViewCreated reads the transaction id from the navigation arguments, decides
 * which biometric widgets to show and subscribes to the view model's LiveData. Submission goes
 * through viewModel.submitPin, and its outcomes come back through pinSuccess, pinError,
 * serverError and failureMessage. The dialog, transactionId and biometricPrompt fields are shared
 * state, and onStart re-subscribes to biometricAuthEvent on every start.
 */
package digital.neobank.features.billPaymentNew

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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.BillPaymentNewEnterTransactionPinBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.logBiometricStatus as hasEnrolledBiometrics
import digital.neobank.core.extentions.isBiometricAvailable as isHardwareAvailable
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showSoftKeyboard as showKeyboard
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.extentions.getNormalizedText as textValue
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils.decrypt
import digital.neobank.core.util.security.CipherUtils.createCipher as getCipher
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

class BillPaymentNewEnterTransactionPinFragment : BaseFragment<BillPaymentNewViewModel, BillPaymentNewEnterTransactionPinBinding>() {

    /**
     * Filled from the navigation arguments in onViewCreated or through setTransactionId;
     * onPinSubmit and decryptPinWithKeystore unwrap it with !!, so it must be set before any PIN
     * is submitted.
     */
    private var transactionId: String? = null
    /**
     * Holds the dialog built by onServerError, and onBiometricStateChanged dismisses it; the
     * dialogs in showInfoDialog and showEnableBiometricDialog live in local variables and never
     * land here.
     */
    private var dialog: AlertDialog? = null
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var titleId: Int = 0
    /**
     * Compared with error.code in onServerError: this code empties the PIN field and shows the
     * inline error, while navigateErrorCode goes straight to the banking agreement screen.
     */
    private val clearPinErrorCode = "2103"
    private val navigateErrorCode = "1205"

    /**
     * Relays each BaseActivity liveEvent value to the host's loading indicator; the cast and the
     * !! require the host to be a BillPaymentNewActivity and the value to be non-null.
     */
    private fun forwardToActivity(loadingVisible: Boolean?) {
        (activity as BillPaymentNewActivity).setLoadingVisible(loadingVisible!!)
    }

    /**
     * Runs on every biometricAuthEvent. When biometrics are enabled in the view model, it reopens
     * the prompt 500 ms later on the main looper. The field dialog is dismissed at once in either
     * case, so it is gone before any delayed prompt appears.
     */
    private fun onBiometricStateChanged(isEnabled: Boolean?) {
        if (viewModel.isBiometricEnabled()) {
            Handler(Looper.getMainLooper()).postDelayed({
                tryBiometricAuth()
            }, 500L)
        }
        dialog?.dismiss()
    }

    /**
     * Handles pinSuccess. If the activation box is ticked and biometrics are not yet enabled, the
     * prompt is shown first, and its success callback calls submitBiometricPin with the typed PIN.
     * Otherwise the PIN is saved (only when ticked) and the confirm-bill screen opens. Example:
     * ticked with biometrics already enabled goes to the else branch, so the PIN is saved, then
     * navigation follows.
     */
    private fun onConfirmBillResult(view: View, requestData: ConfirmBillResultDto?) {
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.isBiometricEnabled()) {
            tryBiometricAuth()
        } else {
            savePinIfEnabled()
            view.findNavController().navigate(R.id.action_global_confirmBillFragment)
        }
    }

    /**
     * Handles pinError: a null value does nothing, true saves the PIN when ticked and navigates to
     * the confirm-bill screen, and false shows the biometric info dialog.
     */
    private fun onBiometricChoiceMade(view: View, activated: Boolean?) {
        if (activated == null) return
        if (activated) {
            savePinIfEnabled()
            view.findNavController().navigate(R.id.action_global_confirmBillFragment)
        } else {
            showInfoDialog()
        }
    }

    /**
     * Used after an IllegalBlockSizeException. It calls showBiometricPrompt directly, so unlike
     * tryBiometricAuth it skips the hasEnrolledBiometrics check.
     */
    private fun scheduleBiometricRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricPrompt()
        }, 500L)
    }

    /**
     * Reads the PIN field at call time, so callers run it before navigating away; an empty field
     * is saved as an empty string through orEmpty.
     */
    private fun savePinIfEnabled() {
        if (binding.checkBoxBiometricActivation.isChecked) {
            val pin = binding.cardToCardViewEnterTransactionPin.textValue().orEmpty()
            viewModel.saveBiometricPin(pin)
        }
    }

    /** Shows the biometric prompt when the device has biometrics enrolled. */
    private fun tryBiometricAuth() {
        // When the fragment is detached there is no activity, and the call returns without
        // prompting.
        val ctx = activity ?: return
        if (ctx.hasEnrolledBiometrics()) {
            showBiometricPrompt()
        }
    }

    /**
     * LiveData hands its last value to a new observer. Setting serverError to null before
     * observing means the new observer first receives null, which onServerError ignores, instead
     * of an error left over from earlier. biometricPin is cleared and its observers are removed,
     * and it is not observed again here.
     */
    private fun observeValidationResults() {
        viewModel.biometricPin.value = null
        viewModel.biometricPin.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { onServerError(it) }
    }

    /**
     * Maps the server error code to its reaction: an error dialog, clearing the PIN field
     * or navigating away.
     */
    private fun onServerError(error: GeneralServerError?) {
        if (error != null) {
            when {
                error.code == "3509" -> {
                    // For this code, OK navigates to the banking agreement screen and then
                    // dismisses; Cancel only dismisses. The lambdas read the field, which is
                    // assigned before either button can be pressed.
                    dialog = requireActivity().showOptionalDialog(
                        title = "\u062e\u0637\u0627",
                        description = error.message ?: "",
                        positive = getString(R.string.ok),
                        negative = getString(R.string.cancel),
                        positiveAction = {
                            findNavController().navigate(R.id.action_global_bankingAgreementFragment)
                            dialog!!.dismiss()
                        },
                        negativeAction = {
                            dialog!!.dismiss()
                        },
                        icon = R.drawable.ic_error, colorId = R.color.colorAccent
                    )
                    dialog?.show()
                }

                error.code == clearPinErrorCode -> {
                    // The order matters. setText triggers the TextWatcher, whose empty-length
                    // branch hides txtErrorTransaction and disables submit. Showing the error
                    // afterwards keeps it visible; swapping the two lines would hide it at once.
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                }

                // No dialog for this code, only navigation.
                error.code == navigateErrorCode ->
                    findNavController().navigate(R.id.action_global_bankingAgreementFragment)

                else -> {
                    // Every other code gets an error dialog whose two buttons both just dismiss
                    // it.
                    dialog = requireActivity().showOptionalDialog(
                        title = "\u062e\u0637\u0627",
                        description = error.message ?: "",
                        positive = getString(R.string.ok),
                        negative = getString(R.string.cancel),
                        positiveAction = {
                            dialog!!.dismiss()
                        },
                        negativeAction = {
                            dialog!!.dismiss()
                        },
                        icon = R.drawable.ic_error, colorId = R.color.colorAccent
                    )
                    dialog?.show()
                }
            }
        }
    }

    private fun showInfoDialog() {
        // Declared before the call so the positiveAction lambda can refer to it; the lambda only
        // runs after the assignment has completed.
        var dialog: AlertDialog? = null
        dialog = requireActivity().showOptionalDialog(
            title = getString(R.string.biometric_activation_title),
            description = getString(R.string.info_bio_metric_enter_transaction_pin),
            positive = getString(R.string.ok),
            negative = getString(R.string.cancel),
            positiveAction = {
                dialog?.dismiss()
            },
            negativeAction = {},
            icon = R.drawable.ic_info_circle_1, colorId = R.color.colorAccent
        )
        dialog.show()
    }

    /**
     * Reached when the keystore key cannot be used. The positive button resets the view model
     * state and opens the transaction PIN screen with isFromProfile set to true, so biometrics can
     * be set up again.
     */
    private fun showEnableBiometricDialog() {
        var dialog: AlertDialog? = null
        dialog = requireActivity().showOptionalDialog(
            title = getString(R.string.biometric_not_activated_title),
            description = getString(R.string.biometric_not_activated_message),
            positive = getString(R.string.turn_on_biometric_button),
            negative = getString(R.string.cancel),
            positiveAction = {
                dialog!!.dismiss()
                viewModel.resetState()
                openTransactionPinScreen(true)
            },
            negativeAction = {
                dialog!!.dismiss()
            },
            icon = R.drawable.ic_info_circle_1, colorId = R.color.colorAccent
        )
        dialog.show()
    }

    /**
     * True only when biometrics are not yet enabled and both extension checks pass. Example:
     * already enabled gives false, so the opt-in widgets hide, while hasBio in onViewCreated may
     * be true; the two sets never show together.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.isBiometricEnabled() &&
            requireActivity().isHardwareAvailable() &&
            requireActivity().hasEnrolledBiometrics()
    }

    /**
     * Builds a fresh BiometricPrompt on every call and replaces the field. Callbacks run on the
     * main executor, so they may touch views and the binding.
     */
    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // An error can arrive after the fragment has detached; the null check
                        // avoids building a Toast without a context.
                        if (activity != null) {
                            Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        showSnackbar(text = getString(R.string.biometric_failed))
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        // Not yet enabled means enrolment, so the typed PIN is handed to
                        // submitBiometricPin. Already enabled means the stored PIN is decrypted
                        // and submitted instead.
                        if (!viewModel.isBiometricEnabled()) {
                            viewModel.submitBiometricPin(binding.cardToCardViewEnterTransactionPin.textValue().orEmpty(), true)
                        } else decryptPinWithKeystore()
                    }
                })
        // Allows only BIOMETRIC_STRONG, without device credentials, which is why the builder must
        // set a negative button text; setConfirmationRequired(false) lets passive biometrics
        // succeed without an extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    /** Decrypts the stored PIN with the keystore key and submits it. */
    @SuppressLint("NewApi")
    private fun decryptPinWithKeystore() {
        // Key and cipher failures are split three ways. An unusable keystore key asks the user to
        // re-enable biometrics, a block-size failure shows the prompt again after a delay, and
        // anything else is reported to Sentry and also asks the user to re-enable biometrics.
        try {
            val cipher = getCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded, here with a null parameter, before
            // getKey is used; the key is fetched by its fixed alias with no password.
            keyStore.load(null)
            val key = keyStore.getKey("AndroidKeyStoreME3", null)
            // OAEP decryption only succeeds if these digest and MGF1 settings match the ones used
            // when the stored PIN was encrypted.
            val spec = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val decrypted =
                decrypt(
                    Base64.decode(viewModel.encryptedPin(), Base64.NO_WRAP),
                    cipher
                )
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // substringBefore keeps the text before the first occurrence of the marker, and
            // returns the whole string if the marker is absent.
            viewModel.submitPin(transactionId!!, decrypted!!.substringBefore("??????"), true)
        } catch (e: UnrecoverableKeyException) {
            showEnableBiometricDialog()
        } catch (e: InvalidKeyException) {
            showEnableBiometricDialog()
        } catch (e: IllegalBlockSizeException) {
            // Catch order matters: the specific key and block-size exceptions must come before the
            // general Exception, or they would all be reported to Sentry.
            scheduleBiometricRetry()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showEnableBiometricDialog()
        }
    }

    private fun showFailure(failure: Failure?) {
        // Forwards view-model failures to BaseFragment's handler with the flag false; !! requires
        // the posted failure to be non-null.
        handleExceptions(failure!!, false)
    }

    private fun onPinSubmit(view: View) {
        // Hides the keyboard before submitting; the typed PIN is sent with the flag true, as on
        // the biometric path.
        hideKeyboard(view)
        viewModel.submitPin(transactionId!!, binding.cardToCardViewEnterTransactionPin.textValue().orEmpty(), true)
    }


    /**
     * Public accessors give outside code the same dialog and transactionId fields that this
     * fragment's own logic reads.
     */
    fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    fun setTransactionId(transactionId: String?) {
        this.transactionId = transactionId
    }

    fun getDialog(): AlertDialog? = dialog
    fun getTransactionId(): String? = transactionId


    /** Opens the transaction PIN screen through its deep link. */
    private fun openTransactionPinScreen(isFromProfile: Boolean = false) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            // Both callers in this fragment pass true.
            putExtra("isFromProfile", isFromProfile)
            requireActivity().startActivity(this)
        }
    }

    override fun getLeftIconRes(): Int = titleId

    override fun getRightIconRes(): Int = R.drawable.ic_enter_transaction_pin

    override fun inflateBinding(): BillPaymentNewEnterTransactionPinBinding = BillPaymentNewEnterTransactionPinBinding.inflate(layoutInflater)

    /**
     * onStart can run several times for one view. Removing observers tied to the activity, the
     * fragment and the view lifecycle before observing again stops duplicate handlers from
     * stacking up, each of which would dismiss and re-prompt.
     */
    override fun onStart() {
        super.onStart()
        viewModel.biometricAuthEvent.removeObservers(requireActivity())
        viewModel.biometricAuthEvent.removeObservers(this)
        viewModel.biometricAuthEvent.removeObservers(viewLifecycleOwner)
        viewModel.biometricAuthEvent.observe(viewLifecycleOwner) { onBiometricStateChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionToLoanAccount), Gravity.RIGHT)
        // transactionId is null when the fragment has no arguments.
        transactionId = arguments?.let {
            BillPaymentNewEnterTransactionPinFragmentArgs.fromBundle(it).transactionId
        }
        // Opens the prompt automatically only when biometrics are already enabled and enrolled,
        // the same condition that shows the fingerprint widgets below.
        if (viewModel.isBiometricEnabled()) {
            tryBiometricAuth()
        }
        activity?.let { ctx ->
            val hasBio = viewModel.isBiometricEnabled() && ctx.hasEnrolledBiometrics()
            binding.animationFingerPrint.setVisible(hasBio)
            binding.txtBioMetric.setVisible(hasBio)

            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())

        }
        binding.btnForgotPin.setOnClickListener { openTransactionPinScreen(true) }

        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it) }

        binding.animationFingerPrint.setOnDebouncedClickListener { tryBiometricAuth() }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { forwardToActivity(it) }
        // tvActivateBiometric is visible only when canUseBiometric holds, which requires
        // biometrics not yet enabled. The keyboard and the automatic prompt above therefore never
        // both open here.
        if (binding.tvActivateBiometric.isVisible)
            binding.cardToCardViewEnterTransactionPin.showKeyboard(requireContext())
        viewModel.pinError.observe(viewLifecycleOwner) { onBiometricChoiceMade(view, it) }
        viewModel.pinSuccess.observe(viewLifecycleOwner) { onConfirmBillResult(view, it) }
        val editText: TextView = binding.cardToCardViewEnterTransactionPin
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enable submit; five, for example, leave it disabled. Both
                // branches hide txtErrorTransaction, so any edit clears the inline PIN error.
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
        // Runs after the other observers are attached, so stale server errors are cleared before
        // this screen starts reacting to new ones.
        observeValidationResults()
        // Debounced so rapid taps do not send several submitPin calls for one PIN.
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener { onPinSubmit(view) }
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
