/*
 * Lets the user confirm an advance-money settlement either by typing a six-digit transaction PIN
 * or by passing a strong biometric prompt. On biometric success, a value is decrypted with an
 * Android Keystore key and sent as the PIN. Both paths end in viewModel.settleAdvanceMoney, using
 * the id and totalAmount of the AdvanceMoneyDto read from the navigation arguments in
 * onViewCreated. A settlement result navigates on with its tracking code. Server errors are routed
 * by code to an inline error, a navigation, or a modal dialog kept in the shared dialog field. The
 * biometricPrompt field is replaced on each prompt and cleared before a retry.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.databinding.DialogOptionalBinding
import android.view.LayoutInflater
import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.security.keystore.UserNotAuthenticatedException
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisible as setVisibilityFlag
import digital.neobank.core.extentions.setButtonEnabled as setEnabledFlag
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import app.resources2.ResourceIds
import app.resources2.ResourceIds4
import app.ui.binding.LottieInfoBinding
import digital.neobank.databinding.ContentPinFieldFormBinding as PinEntryBinding4
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class AdvanceMoneyTransactionPinFragment :
    BaseFragment<AdvanceMoneyViewModel, PinEntryBinding4>() {

    override fun inflateBinding() = PinEntryBinding4.inflate(layoutInflater)
    /**
     * Holds the most recent server-error dialog. Its button handlers and the activity liveEvent
     * observer dismiss whatever this points to when they run, not the dialog that was current when
     * the handler was created.
     */
    var dialog: AlertDialog? = null

    /**
     * Stays 0, so getLeftIconRes reports no resource id for the left toolbar icon.
     */
    private var menuResId: Int = 0
    private val titleResId: Int = R.drawable.ic_toolbar_right

    /**
     * Rebuilt by authenticateWithBiometric on every prompt and set to null by
     * scheduleBiometricRetry after it cancels the running prompt.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * lateinit, so it must be built in authenticateWithBiometric before any read; it is only read
     * right after it is built.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun getLeftIconRes(): Int = menuResId
    override fun getRightIconRes(): Int = titleResId
    override fun handleLeftClick() {}

    /**
     * Null when the fragment has no arguments. In that case the submit button never gets a click
     * listener and a successful biometric decrypt settles nothing.
     */
    private var advanceDto: AdvanceMoneyDto? = null

    override fun onStart() {
        super.onStart()
        // Removes observers registered under the activity or the fragment owner before adding one
        // under viewLifecycleOwner, so repeated onStart calls do not stack handlers that would
        // each report the same failure.
        viewModel.failureMessage.removeObservers(this.requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            // The `!!` makes a null failure value throw instead of being ignored.
            handleExceptions(it!!, false)
        })
    }

    override fun onResume() {
        super.onResume()

        // Shows the biometric prompt on each resume when a phone value is stored and
        // logBiometricStatus passes; startBiometricIfAvailable checks logBiometricStatus again
        // before prompting.
        if (activity != null && viewModel.hasStoredPhone() && requireActivity().logBiometricStatus()) {
            startBiometricIfAvailable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.resourceIdOf)
        setToolbar(title, Gravity.RIGHT, R.color.colorN)

        showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())

        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        }

        // Enables submit only when the normalized field text has exactly six characters. For
        // example, "12345" keeps the button disabled, and typing a sixth digit enables it and
        // hides the keyboard. Every edit also hides the wrong-PIN message shown by the
        // server-error branch.
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledFlag(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledFlag(false)
                }
            }
        })

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Any event from the hosting BaseActivity relaunches the biometric prompt after a
                // 500 ms main-thread delay when a phone value is stored. It always dismisses the
                // current error dialog, whether or not the prompt is relaunched.
                if (viewModel.hasStoredPhone()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        authenticateWithBiometric()
                    }, 500)
                }
                dialog?.dismiss()
            })


        // The fingerprint animation and its label appear only when a phone value is stored. The
        // activation checkbox and its text appear only when none is stored, per canUseBiometric,
        // so the two groups are never visible together.
        activity?.let { act ->
            val shouldEnable = viewModel.hasStoredPhone() && act.logBiometricStatus()
            binding.animationFingerPrint.setVisibilityFlag(shouldEnable)
            binding.txtBioMetric.setVisibilityFlag(shouldEnable)
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        binding.animationFingerPrint.setOnDebouncedClickListener {
            startBiometricIfAvailable()
        }

        binding.txtSignInForgetPasswordUp.setOnClickListener {
            openTransactionPinScreen()
        }

        // Reads the DTO through the installment-summary fragment's generated Args class, so the
        // bundle must carry the key that class expects.
        advanceDto = arguments?.let { args ->
            AdvanceMoneyInstallmentSummeryFragmentArgs.fromBundle(args).advanceMoneyDto
        }

        advanceDto?.let { dto ->
            binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
                // The `!!` requires a non-null dto.id, while a null totalAmount is sent as 0.0 and
                // a null PIN text as an empty string.
                viewModel.settleAdvanceMoney(dto.id!!, RequestSettleAdvanceMoneyRequestDto(
                    dto.totalAmount ?: 0.0,
                    binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
                ))
            }
        }

        // A null result is ignored. A non-null one navigates with its tracking code, or an empty
        // string when that code is null.
        viewModel.getChequeSettleResult().observe(viewLifecycleOwner) { result ->
            result?.let {
                view.findNavController().navigate(
                    AdvanceMoneyTransactionPinFragmentDirections
                        .toAdvanceMoneyWaitForSettleAction(result.trackingCode ?: "")
                )
            }
        }

        // Answers the verifyPin call made after biometric success when no phone value is stored. A
        // true result may enable biometrics and then navigates on; false shows the enroll dialog
        // instead.
        viewModel.getPinVerification().observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                if (it) {
                    activateBiometricIfChecked()
                    view.findNavController()
                        .navigate(R.id.resIdS6)
                } else {
                    showBiometricEnrollDialog()
                }
            }
        })

        observeViewModel()
    }

    /**
     * Must run after the view exists because it observes with viewLifecycleOwner.
     */
    private fun observeViewModel() {
        // Both LiveData values are nulled first because LiveData replays its current value to a
        // new observer. Without this, an error from an earlier visit would reopen a dialog at
        // once.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer { error: digital.neobank.core.util.GeneralServerError? ->
            error?.let {
                when {
                    // The when branches are tested in order, so a code equal to "1022" opens a
                    // dialog whose confirm button navigates to resIdD1 before dismissing.
                    it.code == "1022" -> {
                        val activity = requireActivity()
                        val message = it.message ?: ""
                        val icon = R.drawable.res_id_j7
                        val confirmText = activity.getString(R.string.resourceIdXy)
                        val cancelText = activity.getString(ResourceIds4.resId2132017238)
                        val confirmTextColor = R.color.colorPrimary
                        val builder = AlertDialog.Builder(activity, R.style.dialogStyle)
                        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                        builder.setView(dialogBinding.root)
                        dialogBinding.txtOptionalDialogTitle.text = "خطا"
                        val confirmButton = dialogBinding.btnOptionalDialogConfirm
                        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        // The cancel button is hidden, leaving confirm as the only way out because
                        // the dialog is built non-cancelable.
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            findNavController().navigate(R.id.resIdD1)
                            dialog!!.dismiss()
                        }
                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            dialog!!.dismiss()
                        }
                        // The field is assigned before show(), so the button lambdas, which read
                        // dialog!! only when clicked, always find this dialog.
                        dialog = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                        dialog?.show()
                    }

                    // Clears the PIN field, which also disables submit through the text watcher,
                    // and then shows the inline error text.
                    it.code == wrongPinCode -> {
                        binding.cardToCardViewEnterTransactionPin.setText("")
                        binding.txtErrorTransaction.setVisible(true)
                    }

                    // Navigates straight to resIdD1 without showing a dialog.
                    it.code == pinBlockedCode -> {
                        findNavController().navigate(R.id.resIdD1)
                    }

                    else -> {
                        // Any other code, including one whose message is null, shows the same
                        // dialog with an empty message and a confirm button that only dismisses.
                        val activity = requireActivity()
                        val message = it.message ?: ""
                        val icon = R.drawable.res_id_j7
                        val confirmText = activity.getString(R.string.resourceIdXy)
                        val cancelText = activity.getString(ResourceIds4.resId2132017238)
                        val confirmTextColor = R.color.colorPrimary
                        val builder = AlertDialog.Builder(activity, R.style.dialogStyle)
                        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                        builder.setView(dialogBinding.root)
                        dialogBinding.txtOptionalDialogTitle.text = "خطا"
                        val confirmButton = dialogBinding.btnOptionalDialogConfirm
                        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            dialog!!.dismiss()
                        }
                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            dialog!!.dismiss()
                        }
                        dialog = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                        dialog?.show()
                    }
                }
            }
        })
    }

    /**
     * Server error codes compared against GeneralServerError.code in observeViewModel.
     */
    private val wrongPinCode = "2103"
    private val pinBlockedCode = "1205"

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Cancels and drops the current prompt, then starts a fresh one after 500 ms. The new prompt
     * still depends on logBiometricStatus passing at that moment.
     */
    private fun scheduleBiometricRetry() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricIfAvailable()
        }, 500)
    }

    /**
     * Sends the typed PIN text to emitMessage only when the activation checkbox is ticked;
     * otherwise nothing is sent.
     */
    private fun activateBiometricIfChecked() {
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.emitMessage(
                binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
            )
        }
    }

    private fun showBiometricEnrollDialog() {
        // This local shadows the dialog field, so showing this dialog leaves the server-error
        // dialog reference untouched. The confirm lambda reads the local after createdDialog is
        // assigned.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detailText = getString(R.string.resourceIdCb0)
        val contentText = getString(R.string.resourceIdHb0)
        val icon = R.drawable.res_id_pa
        val confirmText = activity.getString(R.string.resourceIdXy)
        val cancelText = activity.getString(ResourceIds4.resId2132017238)
        val confirmTextColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.dialogStyle)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = detailText
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        val createdDialog = run { dialogBinding.txtOptionalDialogMessage.text = contentText; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Does nothing when the fragment is detached or when logBiometricStatus fails.
     */
    private fun startBiometricIfAvailable() {
        activity?.let {
            if (it.logBiometricStatus()) authenticateWithBiometric()
        }
    }

    /**
     * True only when no phone value is stored and both biometric checks on the activity pass.
     * requireActivity throws if the fragment is detached.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasStoredPhone() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()
    }

    /**
     * Opens the transaction-pin custom-scheme URI with a VIEW intent, then finishes the host
     * activity so this screen is not returned to.
     */
    private fun openTransactionPinScreen() {
        val intent = createActionIntent("android.intent.action.VIEW")
        intent.data = Uri.parse("bankino://transaction-pin")
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Shown when the Keystore key cannot be used. Confirming dismisses, calls resetProfileField
     * and then opens the transaction-pin screen.
     */
    private fun showKeyErrorDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detailText = getString(R.string.resourceIdLY)
        val contentText = getString(R.string.resourceIdTe)
        val icon = R.drawable.res_id_pa
        val contentText2 = getString(R.string.resourceIdKY)
        val cancelText = getString(ResourceIds4.resId2132017238)
        val confirmTextColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.dialogStyle)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = detailText
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = contentText2
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.resetProfileField()
            openTransactionPinScreen()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        val createdDialog = run { dialogBinding.txtOptionalDialogMessage.text = contentText; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    private fun authenticateWithBiometric() {
        // Callbacks run on the main executor, so they may touch views and the ViewModel directly.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Reports errors, including the user pressing the negative button, as a toast prefixed
            // with the error string; nothing is shown once the fragment is detached.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (activity != null) {
                    "Authentication error: ".showToast(errString, activity!!, 0)
                }
            }

            // Fires on a rejected biometric sample while the prompt stays open, so this only shows
            // a snackbar.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                showSnackbar(text = getString(R.string.resourceIdB7))
            }

            // With no stored phone value, the typed field text is sent to verifyPin and the flow
            // continues in the getPinVerification observer. Otherwise the stored value is
            // decrypted and submitted.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if (!viewModel.hasStoredPhone()) {
                    val pin = binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
                    viewModel.verifyPin(pin)
                    return
                }
                submitEncryptedPin()
            }
        })

        // BIOMETRIC_STRONG with a negative button is required, because device-credential fallback
        // is not allowed together with a negative button text.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.resourceIdVd0))
            .setDescription(getString(R.string.resourceIdWd0))
            .setNegativeButtonText(getString(ResourceIds4.resId2132017238))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Decrypts the Base64 value from getStoredPhone with a private key from the Android Keystore
     * and settles using the result as the PIN.
     */
    @SuppressLint("NewApi")
    private fun submitEncryptedPin() {
        try {
            val cipher = CipherUtils.createCipher()
            // The Android Keystore needs load(null) before any key lookup; getKey returns null if
            // the alias has no key.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val key = keyStore.getKey("AndroidKeyStoreME3", null)

            // These OAEP parameters (SHA-1 digest, MGF1 with SHA-1, default empty label) must
            // match those used when the value was encrypted, or decryption fails.
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            )

            // The stored value is decoded with NO_WRAP before decryption. The initialized cipher
            // is then handed to AndroidApplication through setCipherLocked.
            val rawPin = CipherUtils.decrypt(Base64.decode(viewModel.getStoredPhone(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // The decrypted text is cut at the first occurrence of the literal marker, or kept
            // whole if the marker is absent. A null id is sent as an empty string here, unlike the
            // `!!` in the submit listener.
            advanceDto?.let { dto ->
                viewModel.settleAdvanceMoney(
                    dto.id ?: "",
                    RequestSettleAdvanceMoneyRequestDto(
                        dto.totalAmount ?: 0.0,
                        rawPin!!.substringBefore("??????")
                    )
                )
            }
        } catch (e: UserNotAuthenticatedException) {
            // Thrown when the key needs fresh user authentication, so the prompt is shown again
            // rather than reporting an error.
            scheduleBiometricRetry()
        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or used is not retried; the user is offered the
            // key-error dialog instead.
            showKeyErrorDialog()
        } catch (e: InvalidKeyException) {
            showKeyErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            // A failed RSA decrypt of a key needing authentication can surface as this exception,
            // so it is handled like missing authentication with a delayed retry.
            scheduleBiometricRetry()
        } catch (e: Exception) {
        }
    }

}
