/*
 * Collects a six-digit transaction PIN, or unlocks one with a strong biometric, and submits it
 * either to confirm an operator purchase or to pay a bill, then moves on to the invoice. A typed
 * PIN goes from the confirm button through submitPin to the view model. When
 * viewModel.hasPhoneNumber() is true, the biometric prompt instead decrypts a keystore-protected
 * value and feeds its leading part to the same submitPin. Results come back on the view model's
 * submitEvent and the activity's liveEvent; both can post the PIN when the checkbox is ticked, and
 * either submit the billing request first or go straight to the invoice. Server errors arrive on
 * serverError and are handled by code: a dialog, a cleared field or the blocking screen.
 */
package digital.neobank.features.billPayment.payment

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
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.PinCodeBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.ExternalPaymentResponse
import digital.neobank.features.billPayment.MyBillingResponse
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
import digital.neobank.R

/**
 * State is shared across callbacks: requestId and args choose the payment, errorDialog holds the
 * last server-error dialog, and biometricPrompt is rebuilt on every biometric attempt.
 */
class BillPaymentTransactionPinFragment :
    BaseFragment<BillPaymentViewModel, PinCodeBinding>() {

    override fun getLeftIconRes(): Int {
        return themeRes
    }

    override fun getRightIconRes(): Int {
        return layoutRes
    }

    /**
     * onStart runs after onViewCreated, so viewLifecycleOwner is available here. Observers of
     * failureMessage owned by the activity or by the fragment itself are dropped, so that only the
     * view-scoped observer added below shows failures.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        viewModel.failureMessage.observe(viewLifecycleOwner) { message ->
            showFailure(message as Failure)
        }
    }

    /**
     * Server error code that makes handleServerError clear the PIN field and show the inline error
     * text instead of a dialog.
     */
    private val retryErrorCode: String = "2103"

    /**
     * Server error code that makes handleServerError navigate to the blocking screen.
     */
    private val lockErrorCode: String = "1205"

    private val layoutRes = R.drawable.ic_toolbar_action

    val args by navArgs<BillPaymentTransactionPinFragmentArgs>()

    /**
     * Holds the most recent server-error dialog so that its buttons and onLoadingFinished can
     * dismiss it; it is replaced each time a new one is built.
     */
    var errorDialog: AlertDialog? = null

    /**
     * Payment id taken from the fragment arguments. While it is null, submitPin sends nothing.
     */
    var requestId: String? = null

    private var themeRes = 0

    /**
     * A new prompt is created on every call to setupBiometricPrompt, so this always refers to the
     * latest attempt.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in setupBiometricPrompt just before authenticate uses it, so nothing may read it
     * before the first biometric setup.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.bill_payment_confirm_transaction), Gravity.RIGHT)

        requestId = arguments?.let { args ->
            BillPaymentTransactionPinFragmentArgs.fromBundle(args).paymentId
        }

        // With a saved number the prompt opens at once. Its success path decrypts the saved value
        // rather than reading the PIN field.
        if (viewModel.hasPhoneNumber())
            tryStartBiometric()

        activity?.let {
            // The two visibility groups exclude each other. The animation and header need
            // hasPhoneNumber() to be true, while canUseBiometric requires it to be false, so at
            // most one group is shown.
            val isBiometric = viewModel.hasPhoneNumber() && it.logBiometricStatus()
            binding.animationView.setVisible(isBiometric)
            binding.headerText.setVisible(isBiometric)
            binding.agreeCheckBox.setVisible(canUseBiometric())
            binding.titleText.setVisible(canUseBiometric())
        }

        // Both callers of openTransactionPin in this class pass true for isFromProfile.
        binding.footerText.setOnClickListener { openTransactionPin(true) }
        binding.animationView.setOnDebouncedClickListener { tryStartBiometric() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { result ->
            onPaymentResult(result)
        }

        // This depends on the visibility set just above, so the keyboard opens automatically only
        // when canUseBiometric held.
        if (binding.titleText.isVisible) {
            showKeyboard(binding.pinField, requireContext())
        }

        // submitEvent carries the server's payment response; onPaymentResponse decides whether a
        // biometric step comes before moving on.
        viewModel.submitEvent.observe(viewLifecycleOwner) { event ->
            onPaymentResponse(event)
        }

        // Each loading event re-arms the biometric prompt and closes any open error dialog.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { response ->
            onLoadingFinished(response)
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The button is enabled only at exactly six characters. For example, typing the sixth
            // digit enables it and hides the keyboard, and deleting one digit disables it again.
            // Every edit hides the error text.
            override fun afterTextChanged(s: Editable?) {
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

        // observeViewModel must run after the view exists because it observes with
        // viewLifecycleOwner.
        observeViewModel()
        binding.confirmButton.setOnDebouncedClickListener { handleSubmit(view) }
    }

    /**
     * The 500 ms delay posts the new prompt after the current main-thread work has finished. The
     * response value is not used.
     */
    private fun onLoadingFinished(response: Boolean?) {
        if (viewModel.hasPhoneNumber())
            Handler(Looper.getMainLooper())
                .postDelayed({ tryStartBiometric() }, 500)
        errorDialog?.dismiss()
    }

    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireActivity())
        // Callbacks run on the main executor, so they can touch views and the view model directly.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                // The activity check avoids building a Toast after the fragment has detached while
                // the prompt was showing.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    val message = "Authentication error: $errString"
                    if (activity != null) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.failed_to_verify_user))
                }

                // Without a saved number, a successful scan verifies the typed PIN, and the answer
                // arrives later through liveEvent and onPaymentResult. With a saved number, the
                // PIN comes from decryptSavedPin.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    if (!viewModel.hasPhoneNumber())
                        viewModel.verifyPin(
                            binding.pinField.getNormalizedText() ?: "",
                            true
                        )
                    else
                        decryptSavedPin()
                }
            })

        // Because only BIOMETRIC_STRONG is allowed and device credentials are not,
        // androidx.biometric requires a negative button text; build() throws without it.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.is_there_any_biometric_detected_in_this_device_title))
            .setDescription(getString(R.string.biometric_authentication_required_to_proceed))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun decryptSavedPin() {
        try {
            // The cipher is set up for decryption and then handed to the application through
            // setCipherLocked before the PIN is submitted.
            val cipher = CipherUtils.createCipher()

            // An AndroidKeyStore instance must be loaded, with a null parameter, before getKey can
            // be used. Its keys take no password, which is why getKey passes null below.
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            // OAEP decryption succeeds only when these digest and MGF1 settings match the ones
            // used when the saved value was encrypted.
            val spec = OAEPParameterSpec(
                "SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
            )
            val key = ks.getKey("AndroidKeyStoreME3", null)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)

            // The saved value is stored as Base64 with no line breaks, so it is decoded the same
            // way before decryption.
            val decodedBytes = Base64.decode(viewModel.getSavedMobileNumber(), Base64.NO_WRAP)
            val mobileNumber = CipherUtils.decrypt(decodedBytes, cipher)

            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Only the text before the first "??????" becomes the PIN; if the marker is absent,
            // substringBefore returns the whole string. A null result, a missing activity or a
            // non-numeric id in submitPin also throws inside this try and ends in the generic
            // branch.
            submitPin(mobileNumber!!.substringBefore("??????"))

        } catch (e: UnrecoverableKeyException) {
            // A key that can no longer be recovered or used leads to the dialog that sends the
            // user to set up the transaction PIN again.
            showBiometricErrorDialog()
        } catch (e: InvalidKeyException) {
            showBiometricErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size failure is not reported as an error; the prompt is simply shown again
            // after a delay.
            retryBiometricSetup()
        } catch (e: Exception) {
            // Any other exception is reported to Sentry before the same dialog is shown.
            Sentry.captureException(e)
            showBiometricErrorDialog()
        }
    }

    /**
     * startActivity throws ActivityNotFoundException if no activity handles this VIEW intent.
     */
    private fun openTransactionPin(isFromProfile: Boolean = false) {
        val intent = Intent(Intent.ACTION_VIEW)
            .apply {
                data = Uri.parse("examplebank://transaction-pin")
                putExtra("isFromProfile", isFromProfile)
            }
        requireActivity().startActivity(intent)
    }

    /**
     * Does nothing when the fragment is detached or logBiometricStatus() returns false.
     */
    private fun tryStartBiometric() {
        activity?.let { context ->
            if (context.logBiometricStatus()) {
                setupBiometricPrompt()
            }
        }
    }

    private fun handleSubmit(view: View) {
        hideKeyboard(view)
        submitPin(binding.pinField.getNormalizedText())
    }

    /**
     * Both branches need requestId; the operator branch also needs viewModel.mobileNumber. If any
     * of these is null, the call returns without sending anything. toLong throws on a non-numeric
     * id.
     */
    private fun submitPin(password: String?) {
        if (args.ifFromIrancellOperatorType)
            requestId?.let { id ->
                viewModel.mobileNumber?.let { mobileNumber ->
                    viewModel.confirmOperator(
                        OperatorConfirmRequest(
                            viewModel.accountId.toLong(),
                            mobileNumber,
                            id.toLong(),
                            password,
                            args.purchaseKey,
                        )
                    )
                }
            }
        else requestId?.let { requestId ->
            viewModel.payWithPin(requestId, password)
        }
    }

    private fun onPaymentResponse(response: ExternalPaymentResponse) {
        // When the checkbox is ticked and no number is saved, the server response is held back
        // while the biometric step runs. The rest of the flow continues in onPaymentResult,
        // reading the same response back from submitEvent.value.
        if (binding.agreeCheckBox.isChecked && !viewModel.hasPhoneNumber()) {
            tryStartBiometric()
        } else {
            // In this branch a ticked checkbox implies hasPhoneNumber() is true, so any post
            // happens only in that case.
            storePinIfChecked()

            if (viewModel.billingRequest.isAddToBillAfterConfirm) {
                submitTransaction(response.transactionKey, response.sourceAccountNo)
            } else {
                // Without a paymentId the screen stays put and nothing is shown.
                response.paymentId?.let { paymentId ->
                    navigateToPaymentInvoice(paymentId, response.transactionKey, response.sourceAccountNo)
                }
            }
        }
    }

    /**
     * Fed by the activity's liveEvent. Null is ignored, true repeats the success path of
     * onPaymentResponse using the stored submitEvent value, and false shows the failure dialog.
     */
    private fun onPaymentResult(result: Boolean?) {
        if (result != null) {
            if (result) {
                storePinIfChecked()

                if (viewModel.billingRequest.isAddToBillAfterConfirm) {
                    submitTransaction(
                        viewModel.submitEvent.value?.transactionKey,
                        viewModel.submitEvent.value?.sourceAccountNo
                    )
                } else {
                    viewModel.submitEvent.value?.paymentId?.let { paymentId ->
                        navigateToPaymentInvoice(
                            paymentId,
                            viewModel.submitEvent.value?.transactionKey,
                            viewModel.submitEvent.value?.sourceAccountNo
                        )
                    }
                }
            } else {
                // The failure dialog only informs; the user stays on this screen and can enter the
                // PIN again.
                showTransactionFailedDialog()
            }
        }
    }

    private fun showFailure(failure: Failure) { handleExceptions(failure, false) }

    private fun observeViewModel() {
        // LiveData replays its latest value to a new observer. Setting the value to null first
        // means the observer receives null, which handleServerError ignores, instead of an earlier
        // error.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> handleServerError(error) }
    }

    /**
     * True only when no number is saved and both biometric checks on the activity pass. It decides
     * whether the checkbox and title are shown.
     */
    private fun canUseBiometric() : Boolean {
        return !viewModel.hasPhoneNumber() && requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()
    }

    /**
     * Posts the normalized PIN, or an empty string when it is null, only when the checkbox is
     * ticked.
     */
    private fun storePinIfChecked() {
        if (binding.agreeCheckBox.isChecked) {
            viewModel.postMessage(binding.pinField.getNormalizedText() ?: "")
        }
    }

    private fun handleServerError(e: GeneralServerError?) {
        when {
            e == null -> {}
            // Shows the server message in a dialog that cannot be cancelled. Only the confirm
            // button is visible, so it is the only way to close it.
            e.code == "3509" -> {
                val activity = requireActivity()
                val builder = AlertDialog.Builder(activity, R.style.app_error_dialog)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(activity, R.color.dialog_confirm_text)
                )
                dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                dialogBinding.imgOptionalDialog.setVisible(true)
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = activity.getString(R.string.confirm)
                dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancel)
                // errorDialog is assigned below before show(), so it is set by the time a click
                // can happen.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.txtOptionalDialogMessage.text = e.message ?: ""
                builder.setCancelable(false)
                errorDialog = builder.create()
                errorDialog?.show()
            }
            e.code == retryErrorCode -> {
                // Clearing the field fires afterTextChanged with length 0, which disables the
                // button and hides the error text. For that reason the error text must be made
                // visible after setText, not before.
                binding.pinField.setText("")
                binding.errorText.setVisible(true)
            }
            // A locked PIN opens the blocking screen (once the graph has it) instead of showing a
            // dialog.
            e.code == lockErrorCode -> {
                findNavController().navigateSafely(
                    R.id.action_billPaymentTransactionPinFragment_to_billPaymentBlockingFragment
                )
            }
            else -> {
                // Any other code, including one with a null message, gets the same dialog as the
                // branch above, with the message defaulting to an empty string.
                val activity = requireActivity()
                val builder = AlertDialog.Builder(activity, R.style.app_error_dialog)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(activity, R.color.dialog_confirm_text)
                )
                dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                dialogBinding.imgOptionalDialog.setVisible(true)
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = activity.getString(R.string.confirm)
                dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancel)
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.txtOptionalDialogMessage.text = e.message ?: ""
                builder.setCancelable(false)
                errorDialog = builder.create()
                errorDialog?.show()
            }
        }
    }

    /**
     * The billing request is sent first, and the invoice is opened only when a non-null result
     * arrives on billCheckResults. The paymentId is read at that moment from submitEvent, and if
     * it is null nothing happens.
     */
    private fun submitTransaction(transactionKey: String?, sourceAccountNo: String?) {
        viewModel.submitBillingRequest(viewModel.billingRequest)

        collectOnLifecycle(viewModel.billCheckResults) { response: MyBillingResponse? ->
            response?.let {
                val paymentId =
                    viewModel.submitEvent.value?.paymentId
                paymentId?.let {
                    navigateToPaymentInvoice(paymentId, transactionKey, sourceAccountNo)
                }
            }
        }
    }

    /**
     * Passes the payment id along with the optional transaction key and source account to the
     * invoice destination.
     */
    private fun navigateToPaymentInvoice(
        paymentId: String,
        transactionKey: String?,
        sourceAccountNo: String?
    ) {
        BillPaymentPinFragmentDirections.toInvoice(
            paymentId,
            transactionKey,
            sourceAccountNo
        ).also { findNavController().navigateSafely(it) }
    }

    private fun showTransactionFailedDialog() {
        // Declared before the listener so the confirm click can dismiss a dialog that is only
        // created further down.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.transaction_failed_title)
        val message = getString(R.string.transaction_failed_message)
        val builder = AlertDialog.Builder(activity, R.style.app_error_dialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_warning)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = activity.getString(R.string.confirm)
        dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancel)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog?.dismiss() }
        // The cancel button is hidden and its listener does nothing, so confirm is the only way to
        // close this dialog.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * Offered when the saved key cannot be used. Confirming clears the profile cache and opens the
     * transaction PIN screen so the PIN can be set up again.
     */
    private fun showBiometricErrorDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.error)
        val message = getString(R.string.error_in_biometric_check)
        val confirmText = getString(R.string.ok)
        val cancelText = getString(R.string.cancel)
        val builder = AlertDialog.Builder(activity, R.style.app_error_dialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_warning)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.clearProfileCache()
            openTransactionPin(true)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun retryBiometricSetup() {
        Handler(Looper.getMainLooper()).postDelayed({
            // isAdded is checked because the fragment may detach during the 500 ms wait, and
            // setupBiometricPrompt calls requireActivity, which throws when the fragment is not
            // attached.
            if (isAdded) setupBiometricPrompt()
        }, 500)
    }

    /**
     * The left toolbar action behaves like the system back press.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): PinCodeBinding {
        return PinCodeBinding.inflate(layoutInflater)
    }
}
