/*
 * Collects the transaction PIN for a car-service payment, requests that payment and moves to the
 * processing screen. The PIN is either typed into a six-character field or decrypted from a
 * keystore-protected copy after a biometric prompt. Either way it goes to
 * viewModel.setTransactionPin, whose successMessage leads to requestPayment (after one more
 * biometric prompt when the remember box is checked). paymentResponseFlow then navigates on with
 * stage-specific texts. Server errors, failures and loading events from the shared view model and
 * host activity drive inline hints, dialogs, back navigation and biometric re-prompts.
 */
package digital.neobank.features.carServices.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showKeyboardDelayed
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.RequestCarServicePaymentRequest
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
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

class CarServiceTransactionPinFragment : BaseFragment<CarServicesViewModel, GuarantorTransactionPinBinding>() {
    /**
     * Drawable returned by getRightIconRes as the toolbar's right icon.
     */
    private val layoutResId = R.drawable.car_services_right_icon
    /**
     * Navigation args are read lazily on first access; a fragment created without arguments throws
     * here instead of failing later.
     */
    val args: CarServiceTransactionPinFragmentArgs by NavArgsLazy(CarServiceTransactionPinFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Server error codes checked in handleServerError: the first clears the field and shows the
     * inline hint, the second navigates up.
     */
    private val wrongPinCode = "2103"
    private val lockedPinCode = "1205"
    /**
     * Rebuilt on every authenticateWithBiometric call.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Never reassigned in this class, so getLeftIconRes returns 0.
     */
    private var themeResId: Int = 0
    override fun getLeftIconRes(): Int {
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return layoutResId
    }

    /**
     * Holds the latest generic server-error dialog so onLoadingState and the dialog's own buttons
     * can dismiss it.
     */
    var pinDialog: AlertDialog? = null

    override fun inflateBinding(): GuarantorTransactionPinBinding {
        return GuarantorTransactionPinBinding.inflate(layoutInflater)
    }

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        (activity)?.apply {
            // Re-evaluated on every resume so the biometric icon and hint follow the current
            // saved-PIN and biometric status.
            binding.thirdText.setVisible(viewModel.hasTransactionPin() && logBiometricStatus())
            binding.animationView.setVisible(viewModel.hasTransactionPin() && logBiometricStatus())
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers tied to the activity or to the fragment itself are removed first; the new
        // observer is tied to the view lifecycle.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { message -> handleFailure(message!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.car_service_transaction_pin_title), Gravity.RIGHT, R.color.toolbar_color)
        // With a saved PIN the biometric prompt opens at once, so the user need not type anything.
        if (viewModel.hasTransactionPin()) {
            startBiometricIfEnabled()
        }

        binding.animationView.setDebouncedClickListener {
            startBiometricIfEnabled()
        }

        activity?.apply {
            val useBiometric = viewModel.hasTransactionPin() && this.logBiometricStatus()
            binding.animationView.setEnabledSelected(useBiometric)
            binding.thirdText.setVisible(useBiometric)
            // The qualified call picks this fragment's private check, not the activity extension.
            // It requires no saved PIN, so the remember option appears only before a PIN has been
            // stored.
            binding.rememberCheckBox.setVisible(this@CarServiceTransactionPinFragment.isBiometricAvailable())
            binding.secondText.setVisible(this@CarServiceTransactionPinFragment.isBiometricAvailable())
            binding.animationView.setVisible(viewModel.hasTransactionPin() && this.logBiometricStatus())
            binding.thirdText.setVisible(viewModel.hasTransactionPin() && this.logBiometricStatus())
        }
        binding.fifthText.setDebouncedClickListener {
            openTransactionPinActivity()
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { state ->
            onLoadingState(state)
        }

        // The keyboard opens automatically only when the remember hint is shown, which is the same
        // condition as the fragment's isBiometricAvailable.
        if (binding.secondText.visibility == View.VISIBLE) {
            binding.pinField.showKeyboardDelayed(requireContext())
        }

        // Setup PIN input listener
        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Submit is enabled only at exactly six characters; five or seven disable it. Any edit
            // hides the wrong-PIN hint that handleServerError shows.
            override fun afterTextChanged(s: Editable?) {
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
            // A null normalized text becomes an empty PIN, which the server then judges.
            val pin = binding.pinField.getNormalizedText().orEmpty()
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pin))
        }

        // The message text is unused. With the remember box checked, a biometric prompt runs first
        // and its callback decides the next step; otherwise payment is requested right away.
        viewModel.successMessage.observe(viewLifecycleOwner) { message ->
            if (binding.rememberCheckBox.isChecked) {
                startBiometricIfEnabled()
            } else {
                requestPayment()
            }
        }
        // A null result is ignored. False shows the invalid-PIN dialog and true requests payment.
        viewModel.pinValidationResult.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                if (!isValid) {
                    showPinErrorDialog()
                } else {
                    requestPayment()
                }
            }
        }

        observeViewModelState()
        observePaymentResponse()
    }

    private fun observeViewModelState() {
        // LiveData hands its last value to a new observer, so both values are reset before
        // observing. This keeps a stale error from an earlier screen from being replayed.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            handleServerError(error)
        }
    }

    private fun observePaymentResponse() {
        // Responses without a paymentRequestId are ignored; each one carrying an id triggers
        // navigation.
        collectOnLifecycle(viewModel.paymentResponseFlow) { response ->
            response.paymentRequestId?.let { paymentRequestId ->
                val desc = if (args.stage == "INQUIRY") response.waitForInquiryCountDescription.orEmpty()
                else response.waitForPaymentCountDescription.orEmpty()

                // The stage "INQUIRY" picks the inquiry title and description; any other stage,
                // such as a payment stage, picks the payment ones. Missing texts become empty
                // strings.
                val title = if (args.stage == "INQUIRY") response.waitForInquiryStatusTitle.orEmpty()
                else response.waitForPaymentStatusTitle.orEmpty()

                // Both stages pass their texts through the inquiry-named arguments of the
                // processing action.
                val action = CarServiceTransactionPinFragmentDirections
                    .toProcessingAction()
                    .setWaitForInquiryCountDescription(desc)
                    .setIsGroupPayment(args.isGroupPayment)
                    .setPaymentRequestId(paymentRequestId)
                    .setWaitForInquiryStatusTitle(title)

                findNavController().navigateSafely(action)
            }
        }
    }

    private fun requestPayment() {
        // Group payments send every id held in viewModel.requestIds. A single payment sends a
        // one-element list holding the current car's id; if the car or its id is null, no request
        // is made.
        if (args.isGroupPayment) {
            val requestIds = viewModel.requestIds
            val stage = args.stage
            viewModel.requestCarServicePayment(
                true, RequestCarServicePaymentRequest(requestIds, stage)
            )
        } else {
            viewModel.carServiceLiveData.value.let { car ->
                car?.id?.let { vehicleId ->
                    val requestIds = listOf(vehicleId)
                    val stage = args.stage
                    viewModel.requestCarServicePayment(
                        true, RequestCarServicePaymentRequest(requestIds, stage)
                    )
                }
            }
        }
    }
    /**
     * True only when no PIN is saved, the activity reports biometrics available, and
     * logBiometricStatus also returns true.
     */
    private fun isBiometricAvailable(): Boolean {
        return !viewModel.hasTransactionPin() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()
    }

    private fun startBiometricIfEnabled() {
        // Does nothing when the fragment is detached or logBiometricStatus returns false.
        activity?.takeIf { it.logBiometricStatus() }?.let {
            authenticateWithBiometric()
        }
    }
    private fun openTransactionPinActivity() {
        // Opens the PIN setup screen through a deep link marked as coming from the profile. The
        // host activity is then finished, so this payment flow is left.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = "bankino://transaction-pin".toUri()
        intent.putExtra("isFromProfile", true)

        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun authenticateWithBiometric() {
        // Callbacks run on the main thread because they touch views and the view model.
        val executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Without a saved PIN, a lockout or the cancel button still leads to a payment
                // request. The toast below is shown for every error, including these two.
                if (!viewModel.hasTransactionPin()) {
                    // Handle specific error codes
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        // Request payment directly
                        requestPayment()
                    }
                }
                activity?.let {
                    Toast.makeText(it, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A failed match keeps the prompt open, so one snackbar appears per failed
                // attempt.
                showSnackbar(text = getString(R.string.biometric_authentication_failed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With a saved PIN the stored copy is decrypted. Otherwise the typed field is sent
                // for validation, and pinValidationResult continues the flow.
                if (viewModel.hasTransactionPin()) {
                    decryptSavedPin()
                } else {
                    val manualPin = binding.pinField.getNormalizedText().orEmpty()
                    viewModel.validatePin(manualPin)
                }
            }
        })

        // Only strong biometrics are allowed, which is why a negative button text is required; no
        // extra confirmation tap follows a match.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setSubtitle(getString(R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun decryptSavedPin() {
        // The OAEP parameters (SHA-1 digest, MGF1 with SHA-1, default label) must match those used
        // when the PIN was encrypted, or decryption fails. The key comes from the Android keystore
        // under a fixed alias with no password.
        try {
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val secretKey = keyStore.getKey("AndroidKeyStoreME3", null)
            val spec = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // The saved PIN is stored as Base64 without line breaks.
            val encryptedBytes = Base64.decode(
                viewModel.getTransactionPin(),
                Base64.NO_WRAP
            )
            // The initialised cipher is handed to the application object after decryption.
            val decryptedPin = CipherUtils.decrypt(encryptedBytes, cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // Only the text before the marker is kept as the PIN. A null result throws here and is
            // caught by the general branch below.
            val realPin = decryptedPin!!.substringBefore("??????")
            // Goes through the same setTransactionPin call as manual entry, so successMessage
            // continues the flow.
            viewModel.setTransactionPin(TransactionPinSetRequestDto(realPin))
        } catch (e: UnrecoverableKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            retryCipherAfterDelay()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showKeyInvalidatedDialog()
        }
    }

    /**
     * Builds a non-cancelable dialog from the optional-dialog layout. The cancel button is always
     * hidden, and the image is shown only for a non-zero resource id; the confirm text gets the
     * given colour in bold.
     */
    private fun alertDialog(
        title: String,
        message: String,
        imageResId: Int,
        confirmButtonText: Int,
        cancelButtonText: Int,
        colorId: Int,
        onConfirm: () -> Unit,
        onAbort: () -> Unit
    ): AlertDialog {
        val activity = requireActivity()
        val confirmText = activity.getString(confirmButtonText)
        val cancelText = activity.getString(cancelButtonText)
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorId))
        if (imageResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { onConfirm() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { onAbort() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        return builder.create()
    }

    private fun showPinErrorDialog() {
        // Declared before assignment so the confirm lambda can refer to the dialog it belongs to.
        var dialog: AlertDialog? = null
        dialog = this.alertDialog(getString(R.string.invalid_pin_dialog_title),
            getString(R.string.invalid_pin_dialog_message),
            R.drawable.il_cross_red,
            R.string.dialog_confirm,
            R.string.dialog_cancel,
            R.color.dialog_confirm_text,
            onConfirm = {
                dialog?.dismiss()
            }, onAbort = {
            })
        dialog.show()
    }

    /**
     * Confirming clears the PIN entry in the view model and opens PIN setup, which also finishes
     * this activity.
     */
    private fun showKeyInvalidatedDialog() {
        var dialog: AlertDialog? = null
        dialog = this.alertDialog(
            title = getString(R.string.key_invalidated_title),
            message = getString(R.string.key_invalidated_description),
            imageResId = R.drawable.il_cross_red,
            confirmButtonText = R.string.key_invalidated_confirm,
            cancelButtonText = R.string.dialog_cancel,
            colorId = R.color.dialog_confirm_text,
            onConfirm = {
                dialog!!.dismiss()
                viewModel.clearPinEntry()
                openTransactionPinActivity()
            },
            onAbort = {
                dialog!!.dismiss()
            }
        )
        dialog.show()
    }

    private fun retryCipherAfterDelay() {
        // Waits 500 ms on the main looper before showing a fresh prompt.
        Handler(Looper.getMainLooper()).postDelayed({
            authenticateWithBiometric()
        }, 500)
    }

    /**
     * Each loading event from the activity closes any open server-error dialog. With a saved PIN
     * it also reopens the biometric prompt after 500 ms.
     */
    private fun onLoadingState(state: Boolean?) {
        if (viewModel.hasTransactionPin()) {
            Handler(Looper.getMainLooper()).postDelayed({
                startBiometricIfEnabled()
            }, 500)
        }

        pinDialog?.dismiss()
    }

    /**
     * A null error does nothing. The wrong-PIN code clears the field and shows the inline hint,
     * and the locked code leaves the screen. Any other code shows the server message in a dialog
     * stored in pinDialog.
     */
    private fun handleServerError(error: GeneralServerError?) {
        when {
            error == null -> {}
            error.code == wrongPinCode -> {
                binding.pinField.setText("")
                binding.fourthText.setVisible(true)
            }
            error.code == lockedPinCode -> {
                findNavController().navigateUp()
            }
            else -> {
                pinDialog = alertDialog(
                    title = "خطا",
                    message = error.message.orEmpty(),
                    imageResId = R.drawable.il_empty_transactions,
                    confirmButtonText = R.string.dialog_confirm,
                    cancelButtonText = R.string.dialog_cancel,
                    colorId = R.color.dialog_confirm_text,
                    onConfirm = { pinDialog!!.dismiss() },
                    onAbort = { pinDialog!!.dismiss() }
                )
                pinDialog?.show()
            }
        }
    }

    /**
     * Delegates to the base class handler with false as its second argument.
     */
    private fun handleFailure(message: Failure) = handleExceptions(message, false)
}
