/*
 * Confirms a bill or operator payment with a six-digit transaction pin, which the user either
 * types or unlocks with a strong fingerprint. A typed pin goes through onPinFieldSubmitted to
 * submitPin. The biometric path runs setupBiometric, then onAuthenticationSucceeded, then
 * authenticateWithKeystore, which decrypts the saved pin and also calls submitPin. The payment
 * response observed from BillPaymentViewModel decides what comes next: biometric enrolment, adding
 * the bill, or going straight to the invoice. Server errors and failures are observed on the view
 * lifecycle and become inline errors, dialogs or back-stack navigation.
 */
package digital.neobank.features.billPaymentNew.redesign.payment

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
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.BillPaymentTransactionPinBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getData
import digital.neobank.core.extentions.hasEnrolledFingerprints
import digital.neobank.core.extentions.isFingerprintHardwareAvailable
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.showKeyboard
import digital.neobank.core.extentions.textOrNull
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.SecurityUtils
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.ExternalPaymentResponse
import digital.neobank.features.billPayment.OperatorConfirmRequest
import digital.neobank.features.mainPage.navigateSafely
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
 * Shares BillPaymentViewModel with the rest of the flow, so values set on earlier screens, such as
 * the operator code, amount and settings, are read here.
 */
class BillPaymentTransactionPinFragment : BaseFragment<BillPaymentViewModel, BillPaymentTransactionPinBinding>() {
    override val titleRes = 0
    override val menuRes = R.drawable.menu_destination_selection

    override fun createBinding(): BillPaymentTransactionPinBinding = BillPaymentTransactionPinBinding.inflate(layoutInflater)

    /**
     * Supplies pinCodeRequired and signature, which submitPin uses to pick between operator
     * confirmation and plain payment confirmation.
     */
    val args: BillPaymentTransactionPinFragmentArgs by navArgs()

    /**
     * Compared against GeneralServerError.code in handleServerError. "2103" clears the pin field
     * and shows the inline error. "1205" pops back to blockOtpFragment.
     */
    private val incorrectPinCode = "2103"
    private val lockedPinCode = "1205"
    /**
     * Assigned only in showServerErrorDialog and dismissed on each network emission. The other two
     * dialog methods declare a local of the same name, so network changes never close those
     * dialogs.
     */
    var dialog: AlertDialog? = null

    /**
     * Stays null when the fragment has no arguments, and then submitPin sends nothing.
     */
    var destinationId: String? = null

    /**
     * A new prompt is built on every setupBiometric call. promptInfo is set there before
     * authenticate runs, so it is never read uninitialised.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToast(getString(R.string.enter_your_transaction_pin), 5)
        // Read straight from the bundle rather than from args, so a missing bundle leaves null
        // instead of throwing.
        destinationId = arguments?.let { BillPaymentTransactionPinFragmentArgs.fromBundle(it).destinationId }

        // With biometric already enabled, the prompt opens at once to unlock the stored pin.
        if (paymentViewModel.isBiometricEnabled()) {
            startBiometricIfAvailable()
        }


        activity?.let { act ->
            val biometricPossible = paymentViewModel.isBiometricEnabled() && act.hasEnrolledFingerprints()
            binding.animationFingerPrint.setVisibleOrGone(biometricPossible)
            binding.txtBioMetric.setVisibleOrGone(biometricPossible)
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        binding.moreTextView.setOnClickListener {
            openTransactionPinScreen(isFromProfile = true)
        }
        binding.animationFingerPrint.setOnDebouncedClickListener {
            startBiometricIfAvailable()
        }
        (activity as BaseActivity).networkLiveData.observe(viewLifecycleOwner) { _ ->
            if (paymentViewModel.isBiometricEnabled()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startBiometricIfAvailable()
                }, 500)
            }
            dialog?.dismiss()
        }
        // The activation option is visible only while biometric is off, so the keyboard opens only
        // when the pin must be typed.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            binding.cardToCardViewEnterTransactionPin.showKeyboard(requireContext())
        }

        // Example: the checkbox is ticked and biometric is off, so a successful payment opens the
        // prompt. onAuthenticationSucceeded then calls enableBiometric, and the flow resumes in
        // the activation observer below. In every other case the pin is stored and the flow
        // continues here.
        paymentViewModel.getPaymentResponse().observe(viewLifecycleOwner) { response ->
            if (binding.checkBoxBiometricActivation.isChecked && !paymentViewModel.isBiometricEnabled()) {
                startBiometricIfAvailable()
            } else {
                storeEnteredPin()

                if (paymentViewModel.getBillPaymentSettings().isAddToBillAfterConfirm()) {
                    submitBillPayment(response.transactionKey, response.sourceAccountNo)
                } else {
                    navigateToInvoice(response.transactionKey, response.sourceAccountNo)
                }
            }
        }
        // A null result is ignored. On true, the same continuation runs using the last payment
        // response. If that value is null, null keys are passed on to the invoice.
        paymentViewModel.getBiometricActivationResult().observe(viewLifecycleOwner) { success ->
            success?.let {
                if (it) {
                    storeEnteredPin()

                    if (paymentViewModel.getBillPaymentSettings().isAddToBillAfterConfirm()) {
                        submitBillPayment(
                            (paymentViewModel.getPaymentResponse().value as ExternalPaymentResponse?)?.transactionKey,
                            (paymentViewModel.getPaymentResponse().value as ExternalPaymentResponse?)?.sourceAccountNo,
                        )
                    } else {
                        navigateToInvoice(
                            (paymentViewModel.getPaymentResponse().value as ExternalPaymentResponse?)?.transactionKey,
                            (paymentViewModel.getPaymentResponse().value as ExternalPaymentResponse?)?.sourceAccountNo,
                        )
                    }
                } else {
                    showBiometricFailureDialog()
                }
            }
        }

        // The submit button is enabled only at exactly six characters; five or seven disable it.
        // Every edit hides the inline error shown for the incorrect-pin code.
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        observeLiveData()

        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            onPinFieldSubmitted(view)
        }
    }

    /**
     * Requires biometric to be off, fingerprint hardware to be present and at least one
     * fingerprint enrolled. It only controls whether the activation checkbox is shown.
     */
    private fun canUseBiometric(): Boolean {
        return paymentViewModel.isBiometricEnabled().not() &&
                requireActivity().isFingerprintHardwareAvailable() &&
                requireActivity().hasEnrolledFingerprints()
    }

    /**
     * Opens the pin screen through an implicit ACTION_VIEW deep-link intent. The default is false,
     * but both callers pass true.
     */
    private fun openTransactionPinScreen(isFromProfile: Boolean = false) {
        val templateIntent = Intent(Intent.ACTION_VIEW)
        templateIntent.data = Uri.parse("sampleapp://transaction-pin")
        templateIntent.putExtra("isFromProfile", isFromProfile)
        requireActivity().startActivity(templateIntent)
    }

    /**
     * Only a ticked checkbox hands the pin to setEnteredPin. An empty field is sent as an empty
     * string rather than null.
     */
    private fun storeEnteredPin() {
        if (binding.checkBoxBiometricActivation.isChecked) {
            paymentViewModel.setEnteredPin(
                binding.cardToCardViewEnterTransactionPin.textOrNull ?: ""
            )
        }
    }

    private fun setupBiometric() {
        // The main executor runs the callbacks on the UI thread, where binding and the view model
        // are touched.
        val executor = ContextCompat.getMainExecutor(requireActivity())

        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Also reached when the user cancels. The toast is skipped once the fragment is
                // detached, because makeText needs a context.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (activity != null) {
                        Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    }
                }

                // If biometric is not yet enabled, this is enrolment: the typed pin goes to
                // enableBiometric, and the outcome arrives through getBiometricActivationResult.
                // Otherwise the stored pin is decrypted and submitted.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    if (!paymentViewModel.isBiometricEnabled()) {
                        paymentViewModel.enableBiometric(
                            password = binding.cardToCardViewEnterTransactionPin.textOrNull ?: "",
                            showPasswordDialog = true
                        )
                    } else {
                        authenticateWithKeystore()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // This method is called when user use incorrect biometric
                    (this@BillPaymentTransactionPinFragment).showSnackbar(message = getString(R.string.biometric_authentication_failed))
                }
            },
        )

        // When only BIOMETRIC_STRONG is allowed, the library requires negative button text, and
        // build throws without it. The prompt closes on success without an extra confirm tap.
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
     * Checks only for enrolled fingerprints and not for hardware. Without any enrolled
     * fingerprint, nothing happens.
     */
    private fun startBiometricIfAvailable() {
        if (activity?.hasEnrolledFingerprints() == true) {
            setupBiometric()
        }
    }

    @SuppressLint("NewApi")
    private fun authenticateWithKeystore() {
        try {
            // Starts the RSA-OAEP decryption setup. The SHA-1/MGF1 parameters must match those
            // used when the pin was encrypted, or decryption fails.
            val cipher = SecurityUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded with null before any entry can be read.
            keyStore.load(null)

            // The Android keystore takes no entry password, so null is passed.
            val entry = keyStore.getKey("AndroidKeyStoreME3", null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                entry,
                OAEPParameterSpec(
                    "SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
            )
            // The encrypted pin is held as Base64 without line breaks. After decryption, the
            // initialised cipher is kept on the application object.
            val decrypted =
                SecurityUtils.decrypt(Base64.decode(paymentViewModel.getEncryptedPin(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).storeCipher(cipher)

            // Only the part before the separator is the pin
            submitPin(decrypted!!.substringBefore("??????"))
        } catch (e: UnrecoverableKeyException) {
            // Both key exceptions lead to the dialog that turns biometric off and sends the user
            // to set the pin again.
            showKeystoreErrorDialog()
        } catch (e: InvalidKeyException) {
            showKeystoreErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            // This exception instead re-opens the prompt after 500 ms, with no dialog.
            retryAfterKeystoreError()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and the user is told, so the pin can be
            // typed instead.
            Sentry.captureException(e)
            showSnackbar(message = getString(R.string.biometric_authentication_failed))
        }
    }

    /**
     * The dialog cannot be cancelled and its cancel button is hidden, so confirm is the only way
     * out. Confirm dismisses, disables biometric, then opens the pin screen.
     */
    private fun showKeystoreErrorDialog() {
        var dialog: AlertDialog? = null
        val act = requireActivity()
        val title = getString(R.string.keystore_exeption_dialog_title)
        val bodyString = getString(R.string.keystore_exeption_body)
        val drawable = R.drawable.ticket_restore_dialog
        val agreeString = getString(R.string.time_banner_dialog_ok)
        val cancelString = getString(R.string.cancel)
        val colorInt = R.color.colorAccent

        val builder = AlertDialog.Builder(act, R.style.myDialog)
        val dialogBinding = OptionalDialogBinding.inflate(act.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, colorInt))
        if (drawable != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawable)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = agreeString
        dialogBinding.btnOptionalDialogCancel.text = cancelString
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The local dialog is assigned before show, so it is non-null by the time a click can
            // arrive.
            dialog!!.dismiss()
            paymentViewModel.disableBiometric()
            openTransactionPinScreen(true)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = bodyString
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Posting to the main looper delays the new prompt by 500 ms instead of opening it from inside
     * the failing call.
     */
    private fun retryAfterKeystoreError() {
        Handler(Looper.getMainLooper()).postDelayed({
            setupBiometric()
        }, 500)
    }

    /**
     * Shown when enrolment returns false. Only the confirm button is visible, and it only
     * dismisses the dialog.
     */
    private fun showBiometricFailureDialog() {
        var dialog: AlertDialog? = null
        val act = requireActivity()
        val title = getString(R.string.bottomsheet_transaction_pin_password_fail_title)
        val bodyString = getString(R.string.bottomsheet_transaction_pin_password_fail_description)
        val drawable = R.drawable.ticket_restore_dialog
        val agreeString = act.getString(R.string.ok)
        val cancelString = act.getString(R.string.cancel)
        val colorInt = R.color.colorAccent

        val builder = AlertDialog.Builder(act, R.style.myDialog)
        val dialogBinding = OptionalDialogBinding.inflate(act.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, colorInt))
        if (drawable != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawable)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = agreeString
        dialogBinding.btnOptionalDialogCancel.text = cancelString
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = bodyString
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Null keys are passed through as they are. navigateSafely carries out the generated invoice
     * action.
     */
    private fun navigateToInvoice(
        transactionKey: String?,
        sourceAccountNo: String?
    ) {
        val action = BillPaymentTransactionPinFragmentDirections
            .actionBillPaymentTransactionPinFragmentToBillPaymentInvoiceFragment(transactionKey, sourceAccountNo)
        findNavController().navigateSafely(action)
    }

    /**
     * A null error is ignored. The "3509" branch shows the same dialog as the default branch.
     */
    private fun handleServerError(it: GeneralServerError?) {
        it?.let { error ->
            when {
                error.code == "3509" -> {

                    showServerErrorDialog(error)

                }
                // Clearing the field also triggers the watcher, which disables submit and hides
                // the error. The error is therefore made visible only after setText.
                error.code == incorrectPinCode -> {
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                }
                error.code == lockedPinCode -> {
                    // With inclusive set to false, blockOtpFragment stays as the top destination.
                    findNavController().popBackStack(R.id.blockOtpFragment, false)
                }
                else -> {
                    showServerErrorDialog(error)
                }
            }
        }
    }

    /**
     * Writes the fragment field, so a later network emission dismisses this dialog. A null message
     * shows as an empty body.
     */
    private fun showServerErrorDialog(error: GeneralServerError) {
        val act = requireActivity()
        val bodyString = error.message ?: ""
        val drawable = R.drawable.ic_dialog_error
        val agreeString = act.getString(R.string.ok)
        val cancelString = act.getString(R.string.cancel)
        val colorInt = R.color.colorAccent

        val builder = AlertDialog.Builder(act, R.style.myDialog)
        val dialogBinding = OptionalDialogBinding.inflate(act.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = "خطا"
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(act, colorInt))
        if (drawable != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawable)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = agreeString
        dialogBinding.btnOptionalDialogCancel.text = cancelString
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = bodyString
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * A null pin from an empty field is passed on unchanged.
     */
    private fun onPinFieldSubmitted(view: View) {
        hideKeyboard(view)
        binding.cardToCardViewEnterTransactionPin.textOrNull
            .let { pin ->
                submitPin(pin)
            }
    }

    /**
     * addBill runs first, and navigation waits for its result. A null result keeps the user on
     * this screen.
     */
    private fun submitBillPayment(transactionKey: String?, sourceAccountNo: String?) {
        paymentViewModel.addBill(paymentViewModel.getBillPaymentSettings())
        getData(paymentViewModel.getAddBillResult())
        { response ->
            response?.also {
                navigateToInvoice(transactionKey, sourceAccountNo)
            }
        }
    }

    /**
     * The operator path needs both destinationId and an operator code, otherwise nothing is sent.
     * Example: destinationId "42" becomes 42L, while a non-numeric id makes toLong throw
     * NumberFormatException.
     */
    private fun submitPin(pin: String?) {
        if (args.pinCodeRequired) {
            destinationId?.let { destId ->
                paymentViewModel.getOperatorCode()?.let {
                    paymentViewModel.confirmOperatorPayment(
                        OperatorConfirmRequest(
                            paymentViewModel.getPaymentAmount().toLong(),
                            it,
                            destId.toLong(),
                            pin,
                            args.signature
                        )
                    )
                }
            }
        } else {
            // The plain path sends the id string unconverted, together with the pin.
            destinationId?.also {
                paymentViewModel.confirmPayment(it, pin)
            }
        }
    }

    private fun handleFailure(it: Failure) {
        handleExceptions(it, false)
    }

    private fun observeLiveData() {
        with(paymentViewModel) {
            // LiveData hands its latest value to each new observer. Clearing loading and the
            // server error first stops an old value from replaying here. Loading observers are
            // removed and none is added.
            getLoading().value = null
            getLoading().removeObservers(viewLifecycleOwner)

            getServerError().value = null
            getServerError().observe(viewLifecycleOwner) { serverError ->
                handleServerError(serverError)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Failure observers registered by the activity, the fragment or its view are removed
        // before observing with the view lifecycle. Without this, handleFailure would run more
        // than once for one failure.
        paymentViewModel.getFailure().removeObservers(requireActivity())
        paymentViewModel.getFailure().removeObservers(viewLifecycleOwner)
        paymentViewModel.getFailure().removeObservers(this)
        // Registered on every resume after the removals above. A null failure value would throw at
        // the non-null assertion.
        paymentViewModel.getFailure().observe(viewLifecycleOwner) { failure ->
            handleFailure(failure!!)
        }
    }

    /**
     * Back is handed to the activity instead of this fragment's navigation.
     */
    override fun handleBack() {
        activity?.onBackPressed()
    }

}
