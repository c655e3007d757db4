/*
 * Collects a six-digit transaction pin, or a biometric unlock of a stored encrypted pin, to
 * authorise a standing order, then runs the standing order request and shows its outcome. Typed
 * pins go through onSubmitPin and biometric pins through submitEncryptedPin, and both end in
 * StandingOrderViewModel.submitTransactionPin. The view model answers through LiveData streams
 * that onViewCreated observes. An accepted pin either starts biometric enrolment when the remember
 * box is ticked, or calls navigateToResultPage, which executes or confirms the standing order
 * depending on a navigation argument. Results lead to the receipt screen, a first-date dialog, a
 * failed-status dialog, or handling keyed on server error codes.
 */
package digital.neobank.features.standingOrder

import digital.neobank.databinding.DialogOptionalBinding
import android.view.Gravity
import android.view.LayoutInflater
import digital.neobank.R

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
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
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Screen state lives in the shared StandingOrderViewModel; the fragment itself keeps only the
 * current error dialog and the biometric prompt objects.
 */
class StandingOrderTransactionPinFragment :
    BaseFragment<StandingOrderViewModel, GuarantorTransactionPinBinding>() {

    // ── Configuration ──────────────────────────────────────────────────────────

    override fun getRightIconRes(): Int = R.drawable.transaction_pin_header
    override fun getLeftIconRes(): Int = 0

    // ── Navigation Args ────────────────────────────────────────────────────────

    val transactionArgs: StandingOrderPinFragmentArgs by navArgs()

    // ── State ──────────────────────────────────────────────────────────────────

    var dialog:          AlertDialog?    = null
    /**
     * Rebuilt on every authenticateWithBiometric call, so each prompt gets a fresh callback bound
     * to the current view.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in authenticateWithBiometric just before authenticate reads it; reading it before
     * the first prompt would throw.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    // ── Constants ──────────────────────────────────────────────────────────────

    // Server error codes that get their own handling instead of the error dialog
    private val wrongPinCode   = "2103"
    private val lockedPinCode  = "1205"

    // ── Inflate ────────────────────────────────────────────────────────────────

    override fun inflateBinding() = GuarantorTransactionPinBinding.inflate(layoutInflater)

    // ═══════════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ═══════════════════════════════════════════════════════════════════════════

    override fun onStart() {
        super.onStart()
        // onStart can run many times for one view, so observers registered under the activity, the
        // fragment or the view owner are removed first; otherwise each restart would add another
        // observer and one failure would reach handleFailure several times.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { handleFailure(it!!) }
    }

    override fun onResume() {
        super.onResume()
        // Visibility of the biometric animation and its caption is recomputed on every resume, so
        // a biometric setting changed while the screen was hidden shows up when the user returns.
        activity?.let { hostActivity ->
            binding.thirdText.setVisible(viewModel.isBiometricEnabled() && hostActivity.logBiometricStatus())
            binding.animationView.setVisible(viewModel.isBiometricEnabled() && hostActivity.logBiometricStatus())
        }
    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.transaction_pin_title), Gravity.RIGHT, R.color.toolbar_title)

        // With biometric already enabled the prompt opens at once, so the pin can be supplied
        // without typing.
        if (viewModel.isBiometricEnabled()) startBiometricIfVisible()

        // Tapping the biometric animation reopens the prompt after it was dismissed.
        binding.animationView.setOnDebouncedClickListener { startBiometricIfVisible() }

        // The animation and its caption show only when biometric is enabled and logBiometricStatus
        // is true; the remember box and its caption show only when canUseBiometric holds, that is,
        // biometric is not yet enabled but could be.
        activity?.let { hostActivity ->
            val showBiometric = viewModel.isBiometricEnabled() && hostActivity.logBiometricStatus()
            binding.animationView.setVisibleOrInvisible(showBiometric)
            binding.thirdText.setVisible(showBiometric)
            binding.rememberCheckBox.setVisible(canUseBiometric())
            binding.secondText.setVisible(canUseBiometric())
            binding.animationView.setVisible(viewModel.isBiometricEnabled() && hostActivity.logBiometricStatus())
            binding.thirdText.setVisible(viewModel.isBiometricEnabled() && hostActivity.logBiometricStatus())
        }

        binding.fifthText.setOnDebouncedClickListener { openTransactionPinSettings() }

        // pinEvents fires once a submitted pin is accepted; handlePinConfirmed picks enrolment or
        // the standing order request.
        viewModel.pinEvents.observe(viewLifecycleOwner) { handlePinConfirmed(it) }

        // The keyboard opens only when the remember box caption is visible, which is the case
        // where biometric is not yet enabled.
        if (binding.secondText.isVisible) {
            showKeyboard(binding.pinField, requireContext())
        }

        setupPinFieldListener(view)

        binding.submitButton.setOnDebouncedClickListener {
            onSubmitPin(view)
        }

        // observeTransactionState clears stale values before observing, so LiveData does not
        // replay an earlier error to the new observer.
        setupTransactionObservers()
        observeTransactionState()

        viewModel.pinVerification.observe(viewLifecycleOwner) { handlePinVerified(it) }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Observers
    // ═══════════════════════════════════════════════════════════════════════════

    private fun observeTransactionState() {
        // Clears the last failure event and drops its observers on this view, so no earlier
        // failure handler stays attached.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // LiveData hands its current value to a new observer; setting null first means
        // handleSubmitError receives null and returns instead of showing an error left over from
        // an earlier submit.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, createObserver())
    }

    private fun setupTransactionObservers() {
        // Each stream belongs to a different step: the created transaction leads to the receipt,
        // the status boolean to the failed dialog or completion, and the standing order item to
        // the first-date dialog.
        viewModel.createdTransactionData.observe(viewLifecycleOwner) { handleCreateResponse(it) }
        viewModel.transactionStatus.observe(viewLifecycleOwner)      { handleTransactionStatus(it) }
        viewModel.standingOrderItem.observe(viewLifecycleOwner)      { handleFirstTransactionDate(it) }
    }

    private fun createObserver(): Observer<GeneralServerError?> {
        return Observer { error -> handleSubmitError(error) }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Pin Input
    // ═══════════════════════════════════════════════════════════════════════════

    private fun onSubmitPin(view: View) {
        // The pin sent is whatever getNormalizedText returns, or an empty string when that is
        // null.
        hideKeyboard(view)
        val pin = binding.pinField.getNormalizedText().orEmpty()
        viewModel.submitTransactionPin(TransactionPinSetRequestDto(pin))
    }

    /**
     * Submit is enabled only while the raw field text is exactly six characters: typing the sixth
     * enables it and hides the keyboard, while five or seven disable it. Every edit hides
     * fourthText, the wrong-pin message that handleSubmitError shows.
     */
    private fun setupPinFieldListener(view: View) {
        binding.pinField.addTextChangedListener { editable ->
            if (editable.toString().length == 6) {
                hideKeyboard(view)
                binding.fourthText.setVisible(false)
                binding.submitButton.setButtonEnabled(true)
            } else {
                binding.fourthText.setVisible(false)
                binding.submitButton.setButtonEnabled(false)
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Result Handlers
    // ═══════════════════════════════════════════════════════════════════════════

    private fun handleCreateResponse(response: StandingOrderTransactionClientResponse) {
        // Only a response carrying an id leads to the receipt; a null id is ignored.
        response.id?.let(::navigateToTransactionResult)
    }

    /**
     * A null status is ignored; false shows the failed-status dialog and true runs
     * navigateToResultPage.
     */
    private fun handleTransactionStatus(data: Boolean?) {
        data?.let {
            if (!it) {
                showCancelPinDialog()
            } else {
                navigateToResultPage()
            }
        }
    }

    private fun handleFirstTransactionDate(response: StandingOrderListItem) {
        // A missing Persian date is formatted into the dialog message as an empty string.
        showFirstDateDialog(response.firstTransactionPersianDate ?: "")
    }

    private fun handlePinConfirmed(value: String?) {
        // With the activation box ticked, the pin is stored for biometric use first
        if (binding.rememberCheckBox.isChecked) {
            startBiometricIfVisible()
        } else {
            navigateToResultPage()
        }
    }

    /**
     * When biometric is enabled, the prompt reopens after a 500 ms delay posted to the main
     * looper; the error dialog held in the dialog field is dismissed in either case.
     */
    private fun handlePinVerified(verified: Boolean?) {
        if (viewModel.isBiometricEnabled()) {
            Handler(Looper.getMainLooper()).postDelayed({
                startBiometricIfVisible()
            }, 500)
        }
        dialog?.dismiss()
    }

    private fun handleFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    private fun handleSubmitError(error: GeneralServerError?) {
        // Null arrives after observeTransactionState resets serverError and is skipped.
        if (error == null) return
        when {
            // For the wrong-pin code the field is cleared, which also disables submit through the
            // text listener. fourthText has to be shown after setText, because that listener hides
            // it on every change.
            error.code == wrongPinCode -> {
                binding.pinField.setText("")
                binding.fourthText.setVisible(true)
            }
            // The locked-pin code leaves the screen; any other code shows the server message in
            // the error dialog.
            error.code == lockedPinCode -> findNavController().popBackStack()
            else -> showErrorDialog(error.message.orEmpty())
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Navigation
    // ═══════════════════════════════════════════════════════════════════════════

    private fun navigateToTransactionResult(transactionId: String) {
        // The receipt gets the transaction id and is flagged as reached from a transaction.
        val action = StandingOrderPinFragmentDirections.actionToStandingOrderReceipt()
            .setTransactionId(transactionId)
            .setIsFromTransaction(true)
        findNavController().navigateSafely(action)
    }

    private fun navigateToResultPage() {
        // Coming from the transactions list, the transaction id in the arguments is executed;
        // otherwise the pending id held by the view model is confirmed, and nothing happens when
        // that id is null.
        if (transactionArgs.isFromTransactions) {
            viewModel.executeStandingOrderTransaction(transactionArgs.transactionId)
        } else {
            val standingOrderId = viewModel.getPendingTransactionId()
            standingOrderId?.let { viewModel.confirmStandingOrder(it) }
        }
    }

    /**
     * Opens the pin settings screen through an implicit VIEW intent marked as coming from the
     * profile, then finishes the host activity, which closes the standing order flow instead of
     * leaving it underneath.
     */
    private fun openTransactionPinSettings() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Dialogs
    // ═══════════════════════════════════════════════════════════════════════════

    private fun showCancelPinDialog() {
        // Declared before the dialog exists so the click lambda can capture it, and filled in once
        // create returns. The cancel button is hidden, confirm only dismisses, and
        // setCancelable(false) stops back presses and outside taps from closing it.
        var dialogRef: AlertDialog? = null

        val hostActivity = requireActivity()
        val title = getString(R.string.transaction_status_failed_title)
        val desc = getString(R.string.transaction_status_failed_message)
        val iconResId = R.drawable.ic_dialog_warning
        val positiveTextVal = hostActivity.getString(R.string.dialog_confirm)
        val negativeTextVal = hostActivity.getString(R.string.dialog_cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, positiveColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveTextVal
        dialogBinding.btnOptionalDialogCancel.text = negativeTextVal
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialogRef?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        val alertDialog = run { dialogBinding.txtOptionalDialogMessage.text = desc; builder.setCancelable(false).create() }
        dialogRef = alertDialog
        alertDialog.show()
    }

    private fun showFirstDateDialog(date: String) {
        var dialogRef: AlertDialog? = null

        val hostActivity = requireActivity()
        val title = getString(R.string.first_transaction_date_title)
        // The first transaction date is the format argument of the message string resource.
        val desc = getString(R.string.first_transaction_date_message, date)
        val iconResId = R.drawable.ic_dialog_date
        val positiveTextVal = hostActivity.getString(R.string.dialog_confirm)
        val negativeTextVal = hostActivity.getString(R.string.dialog_cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, positiveColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveTextVal
        dialogBinding.btnOptionalDialogCancel.text = negativeTextVal
        // Confirm closes the dialog and then navigates to the first-date confirm destination.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogRef?.dismiss()
            findNavController().navigateSafely(R.id.first_date_confirm_destination)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        val alertDialog = run { dialogBinding.txtOptionalDialogMessage.text = desc; builder.setCancelable(false).create() }
        dialogRef = alertDialog
        alertDialog.show()
    }

    private fun showBiometricFailureDialog() {
        var dialogRef: AlertDialog? = null

        val hostActivity = requireActivity()
        val title = getString(R.string.biometric_key_invalid_title)
        val desc = getString(R.string.biometric_key_invalid_message)
        val iconResId = R.drawable.ic_dialog_warning
        val positiveTextVal = getString(R.string.biometric_key_invalid_confirm)
        val negativeTextVal = getString(R.string.dialog_cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, positiveColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveTextVal
        dialogBinding.btnOptionalDialogCancel.text = negativeTextVal
        // Confirm turns biometric off in the view model and opens the pin settings, which also
        // finishes this activity; cancel only closes the dialog.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogRef!!.dismiss()
            viewModel.disableBiometric()
            openTransactionPinSettings()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialogRef!!.dismiss() }
        val alertDialog = run { dialogBinding.txtOptionalDialogMessage.text = desc; builder.setCancelable(false).create() }
        dialogRef = alertDialog
        alertDialog.show()
    }

    /**
     * Unlike the other dialogs, this one is kept in the dialog field, so its buttons and
     * handlePinVerified dismiss the same instance; each call replaces the reference.
     */
    private fun showErrorDialog(message: String) {
        val hostActivity = requireActivity()
        val iconResId = R.drawable.ic_dialog_error
        val positiveTextVal = hostActivity.getString(R.string.dialog_confirm)
        val negativeTextVal = hostActivity.getString(R.string.dialog_cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, positiveColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveTextVal
        dialogBinding.btnOptionalDialogCancel.text = negativeTextVal
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialog = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
        dialog?.show()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Biometric
    // ═══════════════════════════════════════════════════════════════════════════

    private fun startBiometricIfVisible() {
        // Returns when detached; the prompt opens only if logBiometricStatus is true for the host
        // activity.
        val activity = activity ?: return
        if (activity.logBiometricStatus()) {
            authenticateWithBiometric()
        }
    }

    /**
     * Reopens the prompt after 500 ms without rechecking logBiometricStatus.
     */
    private fun scheduleBiometricRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            authenticateWithBiometric()
        }, 500)
    }

    private fun authenticateWithBiometric() {
        // The callback runs on the main executor, so it can touch views and navigation directly.
        biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // During enrolment (biometric not yet enabled), pressing cancel or hitting
                    // lockout still continues to navigateToResultPage, so the standing order
                    // proceeds without enrolment. With biometric enabled the user stays here to
                    // type the pin. A toast with the system error text is shown in every case
                    // while attached.
                    if (!viewModel.isBiometricEnabled() &&
                        (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                                errorCode == BiometricPrompt.ERROR_LOCKOUT)) {
                        navigateToResultPage()
                    }
                    if (activity != null) {
                        Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    }
                }

                // Called for a biometric that was read but not matched; the prompt stays open, so
                // only a snackbar is shown.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.biometric_authentication_failed))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // With biometric enabled, the stored pin is decrypted and submitted. Otherwise
                    // this is enrolment, and the typed pin is handed to enableBiometric.
                    if (viewModel.isBiometricEnabled()) {
                        submitEncryptedPin()
                    } else {
                        viewModel.enableBiometric(
                            binding.pinField.getNormalizedText().orEmpty()
                        )
                    }
                }
            }
        )

        // Only strong biometrics are allowed, so a negative button text must be set; no extra
        // confirmation tap is asked for after a passive match.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Decrypts the pin stored at enrolment with the keystore key, then submits it like a typed
     * pin.
     */
    @SuppressLint("NewApi")
    private fun submitEncryptedPin() {
        try {
            val cipher   = CipherUtils.createCipher()
            // The Android keystore must be loaded, with a null parameter, before its entries can
            // be read; the key is fetched without a password.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val secretKey = keyStore.getKey("AndroidKeyStoreME3", null)

            // Sets the cipher to decrypt with OAEP padding that uses SHA-1 for both the digest and
            // MGF1. These must match the parameters used for encryption, or decryption fails.
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                OAEPParameterSpec(
                    "SHA-1", "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            // The stored pin is Base64 text; decoding with NO_WRAP gives the ciphertext bytes
            // passed to decrypt.
            val binaryData = Base64.decode(viewModel.getEncryptedPin(), Base64.NO_WRAP)
            val pin        = CipherUtils.decrypt(binaryData, cipher)

            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // The stored value carries a delimiter next to the pin
            val cleanedPin = pin!!.substringBefore("??????")

            // The decrypted pin goes through the same submit path as a typed one, so pinEvents and
            // serverError handle the reply.
            viewModel.submitTransactionPin(TransactionPinSetRequestDto(cleanedPin))

        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or is no longer valid cannot be repaired here, so the
            // dialog offers to turn biometric off and set things up again in the pin settings.
            showBiometricFailureDialog()
        } catch (e: InvalidKeyException) {
            showBiometricFailureDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block size failure does not show a dialog; a new prompt opens after 500 ms.
            scheduleBiometricRetry()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry and shown as the generic biometric failure
            // snackbar.
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.biometric_authentication_failed))
        }
    }

    /**
     * True only when biometric is off, the device reports it available and logBiometricStatus
     * holds; it controls whether the remember box offers enrolment.
     */
    private fun canUseBiometric(): Boolean =
        !viewModel.isBiometricEnabled() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()
}
