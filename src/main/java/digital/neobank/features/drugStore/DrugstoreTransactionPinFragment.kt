/*
 * Collects a six-digit PIN or a strong biometric confirmation, hands the resulting PIN to the view
 * model, and once the view model answers, verifies the selected drugstore receipt and opens the
 * result screen. There are two paths. When hasNationalId() is true, a biometric success decrypts a
 * value stored by the view model with a key-store key and submits the PIN it holds. Otherwise the
 * typed PIN is submitted, and a biometric prompt follows only if the remember box is ticked.
 * Control comes back through LiveData observers registered in onViewCreated against
 * viewLifecycleOwner: pinObservable, biometricResultLiveData, serverError and
 * verifyReceiptLiveData each decide the next step.
 */
package digital.neobank.features.drugStore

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
import digital.neobank.core.extentions.showKeyboardDelayed
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse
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

class DrugstoreTransactionPinFragment :
    BaseFragment<DrugStoreViewModel, GuarantorTransactionPinBinding>() {

    override fun inflateBinding(): GuarantorTransactionPinBinding {
        return GuarantorTransactionPinBinding.inflate(layoutInflater)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Nothing in this class assigns this, so getLeftIconRes hands 0 to the base class.
     */
    private var toolbarMenuId: Int = 0

    override fun getLeftIconRes(): Int {
        return toolbarMenuId
    }

    private val rightIconResId: Int = R.drawable.ic_transaction_pin_toolbar

    override fun getRightIconRes(): Int {
        return rightIconResId
    }

    /**
     * Only showErrorDialog sets this. It is kept so that onLoadingStateChanged can dismiss an open
     * server-error dialog.
     */
    var errorDialog: AlertDialog? = null

    /**
     * Rebuilt on every startBiometricPrompt call. promptInfo is likewise assigned there before
     * authenticate reads it.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Observers bound to the activity and to the fragment itself are cleared before handleFailure
     * is attached to the view lifecycle, so failures stop reaching handlers from those owners.
     */
    override fun onStart() {
        super.onStart()
        val message = viewModel.failureMessage
        message.removeObservers(requireActivity())
        message.removeObservers(this)
        message.observe(viewLifecycleOwner, Observer(::handleFailure))
    }

    /**
     * Repeats the visibility rule from onViewCreated, so the biometric button and its caption
     * follow logBiometricStatus as read on each resume.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.secondText.setVisible(viewModel.hasNationalId() && it.logBiometricStatus()
            )

            binding.animationView.setVisible(viewModel.hasNationalId() && it.logBiometricStatus()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.please_enter_pin_code)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)

        // With a stored national id, the prompt opens at once, before any PIN is typed.
        if (viewModel.hasNationalId()) {
            startBiometricIfAvailable()
        }

        binding.animationView.setOnDebouncedClickListener {
            startBiometricIfAvailable()
        }

        // When there is no national id, showBiometric is false, so the animation is neither
        // enabled nor selected.
        activity?.let {
            val showBiometric = if (viewModel.hasNationalId()) {
                it.logBiometricStatus()
            } else {
                false
            }

            binding.animationView.setEnabledSelected(showBiometric)
            binding.secondText.setVisible(showBiometric)
        }

        // Both checks split the screen into two exclusive modes. With a national id and an active
        // biometric status, the animation and second text are shown. With no national id but
        // usable biometrics, the remember box and first text are shown instead.
        activity?.let {

            binding.rememberCheckBox.setVisible(canUseBiometric()
            )
            binding.firstText.setVisible(canUseBiometric()
            )

            binding.animationView.setVisible(viewModel.hasNationalId() && it.logBiometricStatus()
            )

            binding.secondText.setVisible(viewModel.hasNationalId() && it.logBiometricStatus()
            )
        }

        binding.fifthText.setOnDebouncedClickListener {
            openTransactionPinScreen()
        }

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner, Observer(::onLoadingStateChanged))

        // firstText is visible only in the canUseBiometric mode, so the keyboard is not raised
        // while a national-id prompt is opening.
        if (binding.firstText.visibility == View.VISIBLE) {
            binding.pinField.showKeyboardDelayed(requireContext())
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enables submit. For example, five digits leave it
                // disabled. Both branches hide the third line, so a wrong-PIN message disappears
                // on the next edit.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.thirdText.setVisible(false)
                    binding.submitButton.setButtonEnabled(true)
                } else {
                    binding.thirdText.setVisible(false)
                    binding.submitButton.setButtonEnabled(false)
                }
            }
        })

        binding.submitButton.setOnDebouncedClickListener {
            onSubmitPin(view)
        }

        // Null becomes an empty string, but onBiometricCheckboxChanged does not read the value.
        // Only the checkbox state decides what happens next.
        viewModel.pinObservable.observe(
            viewLifecycleOwner,
            Observer { pin: String? -> onBiometricCheckboxChanged(pin ?: "") }
        )

        viewModel.biometricResultLiveData
            .observe(viewLifecycleOwner, Observer(::onBiometricStateChanged))

        observeLiveData()
    }

    private fun onSubmitPin(view: View) {
        hideKeyboard(view)
        // A null normalized text is sent as an empty PIN. The view model's answer comes back
        // through pinObservable or serverError.
        val pin = binding.pinField.getNormalizedText() ?: ""
        viewModel.setTransactionPin(TransactionPinSetRequestDto(pin))
    }

    /**
     * Ticked means the typed PIN is followed by a biometric prompt, whose success goes to
     * authenticateWithPin. Unticked goes straight to receipt verification.
     */
    private fun onBiometricCheckboxChanged(value: String) {
        if (binding.rememberCheckBox.isChecked)
            startBiometricIfAvailable()
        else
            navigateToReceiptPayment()
    }

    /**
     * A null value is ignored. False shows a warning and stays on this screen, while true
     * continues to receipt verification.
     */
    private fun onBiometricStateChanged(value: Boolean?) {
        value?.let {
            if (!it) {
                showBiometricDeactivationDialog()
            } else {
                navigateToReceiptPayment()
            }
        }
    }

    /**
     * The 500 ms delay runs on the main looper. The isAdded check stops startBiometricPrompt from
     * calling requireContext after the fragment has detached.
     */
    private fun retryBiometricDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) startBiometricPrompt()
        }, 500)
    }

    /**
     * Does nothing when the fragment has no activity or logBiometricStatus returns false.
     */
    private fun startBiometricIfAvailable() {
        activity?.let {
            if (it.logBiometricStatus()) {
                startBiometricPrompt()
            }
        }
    }

    /**
     * Stale values are cleared first, because LiveData hands its current value to a new observer.
     * Without this, an error left over from earlier would be reported as soon as this screen
     * opens.
     */
    private fun observeLiveData() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer(::onServerError))
    }

    /**
     * The loading flag itself is not read. Every event re-schedules the prompt after 500 ms in
     * national-id mode and closes any server-error dialog.
     */
    private fun onLoadingStateChanged(loading: Boolean?) {
        if (viewModel.hasNationalId())
            Handler(Looper.getMainLooper()).postDelayed({ startBiometricIfAvailable() }, 500)
        errorDialog?.dismiss()
    }

    /**
     * Codes are compared as strings. 2103 clears the field and shows the message on the third
     * line, 1205 pops this screen, and any other code opens a dialog with the server message, or
     * an empty one if there is none.
     */
    private fun onServerError(error: GeneralServerError?) {
        error?.let {
            when (it.code) {
                wrongPinErrorCode -> {
                    binding.pinField.setText("")
                    // This screen's wrong-PIN line is its third; the layout it shares gives that line no words.
                    binding.thirdText.setText(R.string.transactionPinWrong)
                    binding.thirdText.setVisible(true)
                }
                blockedErrorCode -> {
                    findNavController().popBackStack()
                }
                else -> showErrorDialog(it.message ?: "")
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and only the confirm button is shown. dialog is assigned
     * after create and before show, so it is set by the time either button can be clicked.
     */
    private fun showErrorDialog(message: String) {
        val hostActivity = requireActivity()
        val iconRes = R.drawable.ic_error_dialog
        val confirmText = hostActivity.getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        var dialog: AlertDialog? = null
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        errorDialog = dialog
        errorDialog?.show()
    }

    /**
     * Confirm only dismisses, so the user stays here and can still type a PIN. The cancel button
     * is hidden and its listener does nothing.
     */
    private fun showBiometricDeactivationDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.biometric_disabled_title)
        val message = getString(R.string.biometric_disabled_message)
        val iconRes = R.drawable.ic_warning_dialog
        val confirmText = hostActivity.getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Confirm dismisses, asks the view model to reset the transaction PIN, then leaves through
     * openTransactionPinScreen, which also finishes the host activity.
     */
    private fun showBiometricKeyInvalidDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.biometric_key_invalid_title)
        val message = getString(R.string.biometric_key_invalid_message)
        val iconRes = R.drawable.ic_warning_dialog
        val confirmText = getString(R.string.biometric_key_invalid_confirm)
        val cancelText = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.resetTransactionPin()
            openTransactionPinScreen()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * This is true only without a national id. For example, no id, biometrics available and an
     * active status gives true, while a stored id always gives false.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasNationalId() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    /**
     * The link is opened as an ACTION_VIEW intent with isFromProfile set, and the current activity
     * is then finished, so Back does not return to this screen.
     */
    private fun openTransactionPinScreen() {
        val intent = createActionIntent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("bankino://transaction-pin")
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun navigateToReceiptPayment() {
        // This runs only while this screen is the current destination, so a repeated trigger after
        // navigation has moved on does nothing.
        val currentDestinationId = findNavController().currentBackStackEntry?.destination?.id

        if (currentDestinationId == R.id.drugstore_transaction_pin_destination) {
            // If the stored item is missing or of another type, the cast gives null and
            // verifyReceipt gets an empty id.
            val item = viewModel.receiptItemLiveData.value as? GetBuyerReceiptsResponseItem
            val receiptId = item?.id ?: ""
            val paymentOption = viewModel.selectedPaymentOption
            viewModel.verifyReceipt(receiptId, paymentOption?.optionType)
            viewModel.verifyReceiptLiveData
                .observe(viewLifecycleOwner, Observer(::navigateToReceiptResult))
        }
    }

    /**
     * The response content is not read. Any emission moves to the result screen through
     * navigateSafely.
     */
    private fun navigateToReceiptResult(response: VerifyReceiptResponse?) {
        findNavController().navigateSafely(R.id.receipt_result_destination)
    }


    private fun navigateToDestination() {
        // Pops back to pop_target_destination. Passing false keeps that destination on the stack.
        findNavController().popBackStack(R.id.pop_target_destination, false)
    }

    private fun handleFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    /**
     * Authentication callbacks run on the main executor, so they can touch views directly. Only
     * BIOMETRIC_STRONG is allowed, and the library requires a negative button text in that case.
     */
    private fun startBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Without a national id, a lockout or a tap on Cancel still continues to receipt
                // verification. Every error, including these two, also shows a toast.
                if(!viewModel.hasNationalId() && (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON))
                    navigateToReceiptPayment()
                activity?.let {
                    "Authentication error: ".showToast(errString, it, 0)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // This fires for each rejected attempt while the prompt stays open, so the
                // snackbar can appear several times.
                showSnackbar(text = getString(R.string.biometric_auth_failed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // In national-id mode the PIN is taken from key-store decryption. Otherwise the
                // typed field is passed to authenticateWithPin, which may be empty if nothing was
                // typed.
                if (viewModel.hasNationalId()) {
                    decryptAndSubmitPin()
                } else {
                    val pin = binding.pinField.getNormalizedText() ?: ""
                    viewModel.authenticateWithPin(pin)
                }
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

    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            val cipher = CipherUtils.createCipher()
            val androidKeyStore = "AndroidKeyStore"
            val codeId = "AndroidKeyStoreME3"

            // The AndroidKeyStore provider must be loaded with a null parameter before getKey can
            // read from it. The key is fetched by alias with no password.
            val keyStore = KeyStore.getInstance(androidKeyStore)
            keyStore.load(null)

            val secretKey = keyStore.getKey(codeId, null)

            // OAEP decryption succeeds only if these digest and MGF1 settings match the ones used
            // when the value was encrypted.
            val spec = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )

            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // The ciphertext is viewModel.userNationalId decoded from Base64 without line
            // wrapping.
            val decryptedData = CipherUtils.decrypt(
                Base64.decode(viewModel.userNationalId, Base64.NO_WRAP),
                cipher
            )

            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // substringBefore returns the whole string when the marker is absent. A null decrypt
            // result throws here and is handled by the generic catch below.
            val pin = decryptedData!!.substringBefore("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pin))
        } catch (e: UnrecoverableKeyException) {
            showBiometricKeyInvalidDialog()
        } catch (e: InvalidKeyException) {
            showBiometricKeyInvalidDialog()
        } catch (e: IllegalBlockSizeException) {
            retryBiometricDelayed()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.biometric_auth_failed))
        }
    }

    /**
     * These are matched against GeneralServerError.code in onServerError.
     */
    private val wrongPinErrorCode = "2103"
    private val blockedErrorCode = "1205"
}
