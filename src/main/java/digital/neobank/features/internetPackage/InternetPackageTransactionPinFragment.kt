/*
 * Collects a six-digit transaction pin and uses it to buy an internet package for the phone,
 * operator, package code and SIM type taken from the navigation arguments. onViewCreated wires the
 * views and observers, and purchases go through submitPurchase to viewModel.purchasePackage. When
 * viewModel.hasMobileNumber() is true, the biometric prompt opens and, on success,
 * decryptPinAndSubmit decrypts a stored pin with an AndroidKeyStore key and submits it. When it is
 * false and the checkbox is ticked, a purchase result first triggers the prompt, then verifyPin; a
 * true pinStatus stores the typed pin through setMobileNumber and opens the receipt. Server
 * errors, an invalid pin and key failures each lead to their own dialog or navigation.
 */
package digital.neobank.features.internetPackage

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
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.PinCodeBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.showToast
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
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

class InternetPackageTransactionPinFragment :
    BaseFragment<InternetPackageViewModel2, PinCodeBinding>() {
    /**
     * These four fields and phoneNumber are filled from the fragment arguments in onViewCreated,
     * and submitPurchase does nothing while any of them is null.
     */
    private var simSerialNumber: String? = null
    private var simCardType: SimCardType? = null
    private var operatorType: OperatorType? = null
    private var phoneNumber: String? = null
    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var menuResId = 0
    private val titleResId = R.drawable.ic_toolbar_right
    /**
     * Holds the latest server-error dialog so its buttons and the activity liveEvent observer can
     * dismiss it.
     */
    var optionalDialog: AlertDialog? = null
    private val pinRequestCode = "2103"
    private val pinVerifyCode = "1205"
    var pendingPin: String? = null

    /**
     * Rebuilt on every showBiometricPrompt call, so each prompt gets a fresh callback bound to the
     * current view.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in showBiometricPrompt just before authenticate reads it.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun getLeftIconRes() = this.menuResId

    override fun getRightIconRes() = this.titleResId

    /**
     * Observers left from the activity or an older fragment instance are removed first, so one
     * failure reaches handleExceptions only through this view's lifecycle.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.transaction_pin_toolbar_title), Gravity.RIGHT)

        // Every argument is read the same way: with no arguments bundle the field stays null, and
        // submitPurchase later returns without a request.
        val args = arguments
        phoneNumber = if (args != null) {
            val safeModeArgs = InternetPackageTransactionPinFragmentArgs.fromBundle(args)
            safeModeArgs.phoneNumber
        } else {
            null
        }

        // Spaces are stripped before sending, e.g. "0912 345 6789" becomes "09123456789".
        phoneNumber = phoneNumber?.replace(" ", "")

        val purchaseArgs = arguments
        operatorType = if (purchaseArgs != null) {
            val safeModeArgs = InternetPackageTransactionPinFragmentArgs.fromBundle(purchaseArgs)
            safeModeArgs.operatorType
        } else {
            null
        }

        val packArgs = arguments
        // The packageCode argument is stored in simSerialNumber, and submitPurchase passes it to
        // purchasePackage as the package code.
        simSerialNumber = if (packArgs != null) {
            val safeModeArgs = InternetPackageTransactionPinFragmentArgs.fromBundle(packArgs)
            safeModeArgs.packageCode
        } else {
            null
        }

        val typeArgs = arguments
        simCardType = if (typeArgs != null) {
            val safeModeArgs = InternetPackageTransactionPinFragmentArgs.fromBundle(typeArgs)
            safeModeArgs.simCardType
        } else {
            null
        }


        // With a stored value present, the biometric prompt opens as soon as the screen is
        // created, with no pin typed.
        if (viewModel.hasMobileNumber()) {
            tryBiometricAuth()
        }


        // The two view pairs never show together: canActivateBiometric needs hasMobileNumber() to
        // be false, while the animation and header need it true.
        activity?.let { act ->
            val shouldShowBioViews = viewModel.hasMobileNumber() && act.logBiometricStatus()
            binding.animationView.setVisible(shouldShowBioViews)
            binding.headerText.setVisible(shouldShowBioViews)
            binding.agreeCheckBox.setVisible(canActivateBiometric())
            binding.titleText.setVisible(canActivateBiometric())
        }

        // Opens the pin screen deep link with isFromProfile set to true.
        binding.footerText.setOnClickListener {
            openPinScreen(true)
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            if (viewModel.hasMobileNumber()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tryBiometricAuth()
                }, 500)
            }
            optionalDialog?.dismiss()
        }
        // The keyboard opens only when titleText is visible, which happens only when
        // canActivateBiometric() was true above.
        if (binding.titleText.isVisible)
            showKeyboard(binding.pinField, requireContext())

        binding.animationView.setOnDebouncedClickListener { tryBiometricAuth() }

        // With the box ticked and nothing stored yet, the result is held back until biometric
        // success and pin verification; otherwise the pin is saved if requested and the receipt
        // opens at once.
        viewModel.purchaseResult.observe(viewLifecycleOwner) { response ->
            if (binding.agreeCheckBox.isChecked && !viewModel.hasMobileNumber()) {
                tryBiometricAuth()
            } else {
                savePinIfRequested()
                navigateToReceipt(response)
            }
        }

        // A null status is skipped, so the observer does nothing until verifyPin has produced a
        // value.
        viewModel.pinStatus.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                handlePinResult(isValid)
            }
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of 6 enables confirm; 5 or 7 characters disable it, and the
                // error text is hidden after every edit.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.errorText.setVisible(false)
                    binding.confirmButton.setEnabledSelected(true)
                } else {
                    binding.errorText.setVisible(false)
                    binding.confirmButton.setEnabledSelected(false)
                }

            }
        })

        binding.confirmButton.setOnDebouncedClickListener {
            // The normalized text is sent as is; a null result becomes an empty pin in
            // submitPurchase.
            val pin = binding.pinField.getNormalizedText()
            submitPurchase(pin)
        }

        observeViewModel()
    }
    /**
     * Both LiveData values are reset to null first, because a new observer at once receives the
     * last value and would otherwise show a stale server error.
     */
    private fun observeViewModel() {
        viewModel.failureEvent.value=null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value=null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> handleServerError(error) }
    }

    /**
     * A null error is ignored; the seven codes in the first check go to showPurchaseSuccessDialog,
     * "3806" opens the waiting screen, and any other code shows a one-button error dialog.
     */
    private fun handleServerError(error: GeneralServerError?) {
        if (error != null) {
            // These codes get the dialog that leads back to the number inquiry screen
            if (error.code != "3801" && error.code != "3815" && error.code != "3805" &&
                error.code != "3809" && error.code != "3813" && error.code != "3814" &&
                error.code != "3812"
            ) {
                // Opens the waiting-for-purchase screen with a null argument instead of showing a
                // dialog.
                if (error.code == "3806") {
                    val action = InternetPackageTransactionPinFragmentDirections
                        .actionToInternetPackageWaitingForPurchaseFragment(null)
                    Navigation.findNavController(requireView()).navigate(action)
                } else {
                    requireActivity().apply {
                        // A null message gives an empty dialog body.
                        val message = error.message ?: ""
                        val logoRes: Int = R.drawable.ic_error_dialog
                        val confirmText = getString(R.string.confirm)
                        val cancelText = getString(R.string.cancel)
                        val confirmTintColor: Int = R.color.dialog_confirm_text

                        val builder = AlertDialog.Builder(this, R.style.CustomDialog)
                        val binding = DialogOptionalBinding.inflate(layoutInflater)
                        builder.setView(binding.root)

                        with(binding) {
                            // The title is a fixed escaped string here, not a string resource as
                            // in the other dialogs.
                            txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@apply, confirmTintColor))

                            if (logoRes != 0) {
                                imgOptionalDialog.setImageResource(logoRes)
                                imgOptionalDialog.setVisible(true)
                            }

                            // Only confirm is visible, so it is the only way to close the dialog;
                            // the cancel text is set but its button stays hidden.
                            btnOptionalDialogCancel.setVisible(false)
                            btnOptionalDialogConfirm.text = confirmText
                            btnOptionalDialogCancel.text = cancelText

                            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                                optionalDialog!!.dismiss()
                            }

                            btnOptionalDialogCancel.setOnDebouncedClickListener {
                                optionalDialog!!.dismiss()
                            }
                        }

                        // The dialog is non-cancelable, so back and outside taps do not close it,
                        // and it is stored in optionalDialog before show so the button listeners
                        // and liveEvent can dismiss it.
                        optionalDialog = run { binding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                        optionalDialog?.show()
                    }
                }
            } else {
                showPurchaseSuccessDialog(error.message ?: "")
            }
        }
    }

    /**
     * selectedPhoneNumber comes from the view model, the other four values from the arguments; if
     * any of the five is null nothing is sent and no message is shown.
     */
    private fun submitPurchase(pin: String?) {
        val simNumber = viewModel.selectedPhoneNumber
        val phone = phoneNumber
        val operator = operatorType
        val packCode = simSerialNumber
        val simType = simCardType

        if (simNumber == null || phone == null || operator == null || packCode == null || simType == null) return

        // A null pin becomes an empty string via orEmpty.
        val purchaseRequest = PurchaseRequest(simNumber, pin.orEmpty())
        viewModel.purchasePackage(
            phone,
            operator,
            packCode,
            simType,
            purchaseRequest
        )
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun inflateBinding(): PinCodeBinding = PinCodeBinding.inflate(layoutInflater)

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The prompt opens only when logBiometricStatus() returns true for the current activity; a
     * detached fragment does nothing.
     */
    private fun tryBiometricAuth() {
        activity?.let { act ->
            if (act.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }


    /**
     * Only true saves the pin and opens the receipt for the last purchaseResult value; false opens
     * the retry dialog and leaves the pin field as typed.
     */
    private fun handlePinResult(isValid: Boolean) {
        when (isValid) {
            true -> {
                savePinIfRequested()
                navigateToReceipt(viewModel.purchaseResult.value)
            }

            else -> {
                showRetryDialog()
            }
        }
    }

    /**
     * Runs only when the checkbox is ticked and then passes the typed pin text to setMobileNumber,
     * with null becoming "".
     */
    private fun savePinIfRequested() {
        binding.agreeCheckBox.takeIf { it.isChecked }
            ?.let { viewModel.setMobileNumber(binding.pinField.getNormalizedText() ?: "") }
    }

    /**
     * One-button, non-cancelable dialog with the server message as its body; confirm navigates
     * along actionWithoutArgs and then dismisses.
     */
    private fun showPurchaseSuccessDialog(success: String) {
        var dialog: AlertDialog? = null
        requireActivity().apply {
            val title = getString(R.string.purchase_error_title)
            val logoRes: Int = R.drawable.ic_dialog_alert
            val confirmText = getString(R.string.confirm)
            val cancelText = getString(R.string.cancel)
            val confirmTintColor: Int = R.color.dialog_confirm_text

            val builder = AlertDialog.Builder(this, R.style.CustomDialog)
            val binding = DialogOptionalBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            with(binding) {
                txtOptionalDialogTitle.text = title
                btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@apply, confirmTintColor))

                if (logoRes != 0) {
                    imgOptionalDialog.setImageResource(logoRes)
                    imgOptionalDialog.setVisible(true)
                }

                btnOptionalDialogCancel.setVisible(false)
                btnOptionalDialogConfirm.text = confirmText
                btnOptionalDialogCancel.text = cancelText

                btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    Navigation.findNavController(requireView()).navigate(
                        InternetPackageTransactionPinFragmentDirections.actionWithoutArgs()
                    )
                    dialog?.dismiss()
                }

                btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog?.dismiss()
                }
            }

            val createdDialog = run { binding.txtOptionalDialogMessage.text = success; builder.setCancelable(false).create() }
            // The dialog variable is captured by the listeners before it is set; it is assigned
            // here before show, so a click always finds it.
            dialog = createdDialog
            createdDialog.show()
        }
    }


    /**
     * Shown when pin verification returns false; its only visible button just closes it, so the
     * user can type another pin.
     */
    private fun showRetryDialog() {
        var dialog: AlertDialog? = null
        requireActivity().apply {
            val title = getString(R.string.retry_dialog_title)
            val message = getString(R.string.retry_dialog_message)
            val logoRes: Int = R.drawable.ic_dialog_alert
            val confirmText = getString(R.string.confirm)
            val cancelText = getString(R.string.cancel)
            val confirmTintColor: Int = R.color.dialog_confirm_text

            val builder = AlertDialog.Builder(this, R.style.CustomDialog)
            val binding = DialogOptionalBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            with(binding) {
                txtOptionalDialogTitle.text = title
                btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@apply, confirmTintColor))

                if (logoRes != 0) {
                    imgOptionalDialog.setImageResource(logoRes)
                    imgOptionalDialog.setVisible(true)
                }

                btnOptionalDialogCancel.setVisible(false)
                btnOptionalDialogConfirm.text = confirmText
                btnOptionalDialogCancel.text = cancelText

                btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog?.dismiss()
                }

                btnOptionalDialogCancel.setOnDebouncedClickListener {

                }
            }

            val createdDialog = run { binding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
            dialog = createdDialog
            createdDialog.show()
        }
    }

    /**
     * Shown when the keystore key cannot be used; confirm dismisses, calls clearPhoneNumber and
     * opens the pin screen from the profile path.
     */
    private fun showPinRecoveryDialog() {
        var dialog: AlertDialog? = null
        requireActivity().apply {
            val title = getString(R.string.pin_recovery_title)
            val message = getString(R.string.pin_recovery_message)
            val logoRes = R.drawable.ic_dialog_alert
            val confirmText = getString(R.string.pin_recovery_confirm)
            val cancelText = getString(R.string.cancel)
            val confirmTintColor: Int = R.color.dialog_confirm_text

            val builder = AlertDialog.Builder(this, R.style.CustomDialog)
            val binding = DialogOptionalBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            with(binding) {
                txtOptionalDialogTitle.text = title
                btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@apply, confirmTintColor))

                if (logoRes != 0) {
                    imgOptionalDialog.setImageResource(logoRes)
                    imgOptionalDialog.setVisible(true)
                }

                btnOptionalDialogCancel.setVisible(false)
                btnOptionalDialogConfirm.text = confirmText
                btnOptionalDialogCancel.text = cancelText

                btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                    viewModel.clearPhoneNumber()
                    openPinScreen(true)
                }

                btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
            }
            val createdDialog = run { binding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
            dialog = createdDialog
            createdDialog.show()
        }
    }

    /**
     * True only when nothing is stored, biometrics are available and logBiometricStatus() is true;
     * it controls whether the opt-in checkbox is shown.
     */
    private fun canActivateBiometric(): Boolean {
        return !viewModel.hasMobileNumber() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    /**
     * Without a response or id nothing happens; otherwise the id is passed as a string to the
     * receipt screen.
     */
    private fun navigateToReceipt(purchaseResponse: PurchaseResponse?) {
        if (purchaseResponse?.id != null) {
            val action = InternetPackageTransactionPinFragmentDirections
                .actionToInternetPackageReceiptFragment(purchaseResponse.id.toString())
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    // Opens the transaction pin screen through its deep link
    private fun openPinScreen(isFromProfile: Boolean = false) {
        val intent =
            createActionIntent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("sampleapp://transaction-pin")
                // isFromProfile defaults to false, but every call shown here passes true.
                putExtra("isFromProfile", isFromProfile)
            }
        requireActivity().startActivity(intent)
    }

    /**
     * Uses the main executor, so callbacks can touch views directly; strong biometrics only, with
     * a cancel button and no extra confirmation after a match.
     */
    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The toast is skipped when the fragment is no longer attached, since
                // requireActivity would throw.
                if (activity != null) {
                    "Authentication error: ".showToast(errString, requireActivity(), 0)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With nothing stored, success only confirms the typed pin through verifyPin; with
                // a stored value the pin is decrypted and submitted without typing.
                if (!viewModel.hasMobileNumber()) {
                    viewModel.verifyPin(binding.pinField.getNormalizedText() ?: "")
                } else {
                    decryptPinAndSubmit()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A failed match shows a snackbar; the prompt itself is not rebuilt here.
                showSnackbar(text = getString(R.string.authentication_failed))
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Loads AndroidKeyStore, sets up the cipher for OAEP decryption with SHA-1 and MGF1-SHA-1
     * using the key under the fixed alias, then decrypts the Base64 NO_WRAP value from
     * viewModel.phoneNumber and passes the cipher to setCipherLocked before submitting.
     */
    @SuppressLint("NewApi")
    private fun decryptPinAndSubmit() {
        try {
            val decryptCipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            decryptCipher.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME3", null),
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            // The decrypted text passes through submitPurchase, so it still needs all five
            // purchase fields present.
            val decryptedPin =
                CipherUtils.decrypt(Base64.decode(viewModel.phoneNumber, Base64.NO_WRAP), decryptCipher)

            (activity?.applicationContext as AndroidApplication).setCipherLocked(decryptCipher)

            // Only the text before the "??????" marker is the pin
            submitPurchase(decryptedPin!!.substringBefore("??????"))

        } catch (ex: UnrecoverableKeyException) {

            // An unrecoverable or invalid key cannot decrypt the stored value, so the user is sent
            // to set the pin again.
            showPinRecoveryDialog()
        } catch (ex: InvalidKeyException) {

            showPinRecoveryDialog()
        } catch (ex: IllegalBlockSizeException) {

            // A block size failure brings the biometric prompt back after a delay instead of
            // showing an error.
            scheduleBiometricRetry()
        } catch (ex: Exception) {

            // Any other exception is only reported to Sentry; the screen shows nothing and no
            // purchase is sent.
            Sentry.captureException(ex)
        }
    }

    /**
     * Waits 500 ms on the main looper before rebuilding and showing the prompt.
     */
    private fun scheduleBiometricRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricPrompt()
        }, 500)
    }
}
