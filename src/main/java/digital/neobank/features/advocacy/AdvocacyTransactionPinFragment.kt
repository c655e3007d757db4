/*
 * Takes the transaction PIN that confirms an advocacy contract action and sends it to the view
 * model's setTransactionPin. The PIN comes from one of two places: a six-character PIN the user
 * types, or a value decrypted with an Android keystore key after a strong biometric prompt
 * succeeds. When the PIN LiveData later emits a non-empty value, submitTransactionPin picks
 * cancelContract or revokeContract from the current navigation destination, and the response
 * observers then pop back to advocacyMainFragment. Server errors change the screen as follows: a
 * wrong PIN clears the field, a locked PIN pops back, and any other error opens a modal dialog.
 */
package digital.neobank.features.advocacy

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
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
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
 * The view model and view binding come in through BaseFragment's type parameters, and
 * inflateBinding supplies the binding.
 */
class AdvocacyTransactionPinFragment : BaseFragment<AdvocacyViewModel, GuarantorTransactionPinBinding>() {
    /**
     * Assigned in runBiometricPrompt just before authenticate is called, so it is never read while
     * uninitialised.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * A new instance is built on every runBiometricPrompt call, and each one registers its own
     * callback against this fragment.
     */
    private var biometricPrompt: BiometricPrompt? = null

    // Server error codes that are handled without the generic error dialog
    private val wrongPinCode = "2103"
    /**
     * Unlike wrongPinCode, this code leaves the screen with a popBackStack instead of showing a
     * message.
     */
    private val lockedPinCode = "1205"
    /**
     * Returned by getRightIconRes as the toolbar's right icon.
     */
    private val layoutResId: Int = R.drawable.toolbar_icon

    /**
     * Holds only the generic server-error dialog. The BaseActivity liveEvent observer dismisses
     * it, and its buttons dismiss it through a non-null assertion, so it must be assigned before
     * the dialog is shown.
     */
    var dialog: AlertDialog? = null

    /**
     * Visibility is recomputed on every resume, so the fingerprint icon and its label follow the
     * current values of hasUserPhoneNumber and logBiometricStatus.
     */
    override fun onResume() {
        super.onResume()
        activity?.apply {
            binding.thirdText.setVisible(viewModel.hasUserPhoneNumber() && logBiometricStatus())
            binding.animationView.setVisible(viewModel.hasUserPhoneNumber() && logBiometricStatus())
        }
    }

    /**
     * Observers on failureMessage owned by the activity or by the fragment itself are removed
     * first, and failures then go to handleFailure for the lifetime of the view.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this.requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            handleFailure(it)
        })
    }

    /**
     * Stays 0 and is returned as the left toolbar icon.
     */
    private var menuResId: Int = 0

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionPinTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { handleLeftClick() }
        // When a stored encrypted value exists, the prompt opens right away so the user can skip
        // typing.
        if (viewModel.hasUserPhoneNumber()) {
            showBiometricIfAvailable()
        }

        binding.animationView.setDebouncedClickListener {
            showBiometricIfAvailable()
        }

        activity?.apply {
            // Both biometricEnabled and canUseBiometric test hasUserPhoneNumber, in opposite ways.
            // With a stored value, the fingerprint icon shows. Without one, the remember checkbox
            // and its label show instead.
            val biometricEnabled = viewModel.hasUserPhoneNumber() && logBiometricStatus()
            binding.animationView.setVisibleOrInvisible(biometricEnabled)
            binding.thirdText.setVisible(biometricEnabled)
            binding.rememberCheckBox.setVisible(canUseBiometric())
            binding.secondText.setVisible(canUseBiometric())
            binding.animationView.setVisible(viewModel.hasUserPhoneNumber() && logBiometricStatus())
            binding.thirdText.setVisible(viewModel.hasUserPhoneNumber() && logBiometricStatus())
        }


        binding.fifthText.setDebouncedClickListener {
            openTransactionPinDeepLink()
        }
        (activity as digital.neobank.platform.BaseActivity).liveEvent.observe(viewLifecycleOwner, Observer {
            if (viewModel.hasUserPhoneNumber()) {
                Handler(Looper.getMainLooper()).postDelayed({ showBiometricIfAvailable() }, 500)
            }
            dialog?.dismiss()
        })

        // secondText was just set from canUseBiometric(), so the keyboard opens only when no
        // stored value exists and the remember option is offered.
        if (binding.secondText.visibility == View.VISIBLE) {
            showKeyboard(binding.pinField, requireContext())
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only exactly six characters enable submit. For example, 5 or 7 characters leave
                // it disabled. Every edit hides the wrong-PIN message in fourthText.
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

        binding.submitButton.setDebouncedClickListener {
            hideKeyboard(view)

            // A null normalized text becomes an empty string, so the request always carries a
            // non-null PIN.
            val enteredPin = binding.pinField.getNormalizedText().orEmpty()
            viewModel.setTransactionPin(TransactionPinSetRequestDto(enteredPin))
        }

        // The PIN the server accepted: an empty one means no transaction PIN is set and the setup
        // dialog is shown; otherwise the contract call follows. Null values are ignored.
        viewModel.getTransactionPin().observe(viewLifecycleOwner, Observer { hasPin ->
            hasPin?.let {
                if (it.isEmpty())
                    showPinSetupDialog()
                else {
                    submitTransactionPin()
                }
            }

        })
        // If remember is checked, the biometric prompt runs. Because its success path without a
        // stored value calls verifyPin with the typed field, this branch goes to verification
        // rather than straight to submitTransactionPin.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer {
            if (binding.rememberCheckBox.isChecked) {
                showBiometricIfAvailable()
            } else {
                submitTransactionPin()
            }
        })

        // A cancel response of any content leads back to the main advocacy screen.
        viewModel.getCancelResponse().observe(viewLifecycleOwner, Observer { response ->
            navigateAfterSuccess()
        })
        observeViewModel()
    }

    private fun navigateAfterSuccess() {
        // Passing false keeps advocacyMainFragment on the stack and removes only the screens above
        // it.
        findNavController().popBackStack(R.id.advocacyMainFragment, false)
    }

    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            val cipher: Cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val secretKey = keyStore.getKey("AndroidKeyStoreME3", null)
            cipher.init(
                Cipher.DECRYPT_MODE, secretKey,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )
            val decryptedData =
                CipherUtils.decrypt(Base64.decode(viewModel.getUserPhoneNumber(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // Keeps only the text before the first "??????" separator, or the whole string if
            // there is none. A null result throws here and ends in the generic catch, which
            // reports it to Sentry and shows nothing.
            val decryptedPin = decryptedData!!.substringBefore("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(decryptedPin))
        } catch (e: UnrecoverableKeyException) {
            // When the key cannot be recovered or used, the locked dialog offers to reset the PIN.
            showLockedPinDialog()
        }  catch (e: InvalidKeyException) {
            showLockedPinDialog()
        }catch (e: IllegalBlockSizeException) {
            // For IllegalBlockSizeException, the prompt is reopened after 500 ms and decryption is
            // tried again on the next success.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ runBiometricPrompt() }, 500)
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    override fun handleLeftClick() {
        // While a request is in progress, back returns straight to the main advocacy screen
        // instead of just the previous one.
        if(isProgressVisible()){
            findNavController().popBackStack(R.id.advocacyMainFragment,false)
        }else{
            findNavController().popBackStack()
        }
    }

    /**
     * True only when no stored value exists, the device reports available biometrics, and
     * logBiometricStatus holds.
     */
    private fun canUseBiometric() =
        !viewModel.hasUserPhoneNumber() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()

    private fun showBiometricIfAvailable() {
        // Checks only logBiometricStatus. Callers that need a stored value test hasUserPhoneNumber
        // themselves.
        activity?.apply { if (logBiometricStatus()) runBiometricPrompt() }
    }

    /**
     * Opens the transaction PIN deep link with isFromProfile set, then finishes the current
     * activity once startActivity returns.
     */
    private fun openTransactionPinDeepLink() =
        requireActivity().startActivity(
            createActionIntent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("exampleapp://transaction-pin")
                putExtra("isFromProfile", true)
            },
        ).also { activity?.finish() }

    private fun observeViewModel() {
        // failureEvent is cleared, and its observers on the view owner are removed.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // serverError is reset before observing because LiveData hands its current value to a new
        // observer. The null then makes handleServerError return at once instead of replaying an
        // old error.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer { e: digital.neobank.core.util.GeneralServerError? ->
            handleServerError(e)
        })
    }

    private fun handleServerError(e: digital.neobank.core.util.GeneralServerError?) {
        if (e == null) return
        if (e.code == wrongPinCode) {
            // The text must be cleared before the message is shown. The TextWatcher hides
            // fourthText on every change, so reversing these two lines would hide the message
            // again.
            binding.pinField.setText("")
            binding.fourthText.setVisible(true)
        } else if (e.code == lockedPinCode) {
            findNavController().popBackStack()
        } else {
            val activity = requireActivity()
            // A null server message leaves the dialog body empty.
            val message = e.message ?: ""
            val iconRes = R.drawable.error_dialog_icon
            val confirmText  = activity.getString(R.string.confirm)
            val cancelText   = activity.getString(R.string.cancel)
            val colorRes     = R.color.dialogConfirmText

            val builder   = AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
            val dialogBinding   = DialogOptionalBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)

            dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
            dialogBinding.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(activity, colorRes))
            }

            if (iconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // The cancel button is hidden, so the confirm button is the only way to close this
            // non-cancelable dialog.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text     = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText

            dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                dialog!!.dismiss()
            }

            dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                dialog!!.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            // dialog is assigned before show(), so the confirm and cancel listeners' dialog!! is
            // set by the time they can be clicked.
            dialog = builder.create()
            dialog?.show()
        }
    }


    private fun showPinSetupDialog() {
        // The click lambda captures this variable, not its value, and it is filled in after
        // create() and before show(). That lets the confirm button dismiss the dialog it belongs
        // to.
        var dialogRef: AlertDialog? = null
        val activity = requireActivity()

        val titleText = getString(R.string.pinSetupDialogTitle)
        val messageRes = getString(R.string.pinSetupDialogMessage)
        val iconRes = R.drawable.warning_dialog_icon
        val confirmText  = activity.getString(R.string.confirm)
        val cancelText   = activity.getString(R.string.cancel)
        val colorRes     = R.color.dialogConfirmText
        val builder   = AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
        val dialogBinding   = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = titleText

        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, colorRes))
        }

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text     = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Confirm only dismisses, and the screen stays where it is. The cancel button is hidden
        // and given an empty handler.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { dialogRef?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {}


        dialogBinding.txtOptionalDialogMessage.text = messageRes
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialogRef = createdDialog
        createdDialog.show()
    }

    private fun showLockedPinDialog() {
        var dialogRef: AlertDialog? = null
        val activity     = requireActivity()
        val titleText    = getString(R.string.lockedPinDialogTitle)
        val messageText  = getString(R.string.lockedPinDialogMessage)
        val iconRes      = R.drawable.warning_dialog_icon
        val confirmText  = getString(R.string.lockedPinDialogConfirm)
        val cancelText   = getString(R.string.cancel)

        val colorRes     = R.color.dialogConfirmText
        val builder      = AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)

        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = titleText
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, colorRes))
        }

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text  = cancelText

        // Confirm clears the view model's transaction PIN and then opens the PIN deep link, which
        // also finishes this activity.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialogRef!!.dismiss()
            viewModel.clearTransactionPin()
            openTransactionPinDeepLink()
        }
        // The cancel button is hidden by the line above, so this handler only matters if it is
        // shown again.
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { dialogRef!!.dismiss() }

        dialogBinding.txtOptionalDialogMessage.text = messageText
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialogRef = createdDialog
        createdDialog.show()
    }

    private fun handleFailure(err: Failure?) {
        // The failure is force-unwrapped and passed to the base handleExceptions with false.
        handleExceptions(err!!, false)
    }

    private fun runBiometricPrompt() {
        // The main executor runs every callback below on the UI thread, where they touch views and
        // navigation.
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (!viewModel.hasUserPhoneNumber())
                    // Without a stored value, a lockout or the cancel button falls back to
                    // submitting the contract call directly. The toast below appears for every
                    // error while the fragment is attached.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        submitTransactionPin()
                    }
                if (activity != null)
                    "Authentication error: ".showToast(
                        errString,
                        requireActivity(),
                        0
                    )
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // The library calls this for an unrecognised biometric while the prompt stays
                // open, so only a snackbar is shown.
                showSnackbar(text = getString(R.string.biometricAuthFailed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With a stored value, the PIN comes from decryption. Otherwise, the typed field
                // goes to verifyPin, empty if null.
                if (viewModel.hasUserPhoneNumber()) {
                    decryptAndSubmitPin()
                } else {
                    val password = binding.pinField.getNormalizedText() ?: ""
                    viewModel.verifyPin(password)
                }
            }
        })
// Set the prompt info
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setDescription(getString(R.string.biometricPromptDescription))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
// Authenticate
        biometricPrompt?.authenticate(promptInfo)
    }
    /**
     * Which contract call runs depends on the current destination: on the mandate-cancel screen
     * the mandate is revoked (cancelContract), otherwise the new mandate is confirmed (revokeContract,
     * the repository's deleteMandate). A missing response sends id 0.
     */
    private fun submitTransactionPin() {
        // If there is no current back stack entry, the id is null and the revoke branch below
        // runs.
        val currentDestinationId = findNavController().currentBackStackEntry?.destination?.id
        if (currentDestinationId == R.id.viewAdvocacyMandateCancelFragment) {
            val response = viewModel.getPlanDetails().value
            viewModel.cancelContract(response?.id ?: 0L)
            return
        }
        val response = viewModel.getCreateProxyMandate().value

        viewModel.revokeContract(response?.id ?: 0L)
        // The observer is attached after revokeContract is called and navigates on any emitted
        // response.
        viewModel.getAdvocacyRevokeResponse().observe(viewLifecycleOwner, Observer { revoked ->
            navigateAfterSuccess()
        })
    }

    /**
     * Inflated from the fragment's layoutInflater, with no parent view.
     */
    override fun inflateBinding(): GuarantorTransactionPinBinding =
        GuarantorTransactionPinBinding.inflate(layoutInflater)
}
