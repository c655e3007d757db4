/*
 * Runs a six-digit PIN screen that confirms an intra-bank transfer, either with a typed PIN or
 * with a PIN recovered through a biometric prompt. onViewCreated wires the PIN field, submit
 * button and LiveData observers. Submitting either calls confirmIntraTransfer directly or opens
 * the prompt, whose callbacks lead to verifyPinCode, submitCachedPin or a direct confirm. A
 * confirmResult value moves on to the verification bottom sheet, and serverError values go to
 * handleTransferError, which shows a dialog, clears the field or leaves the flow depending on the
 * error code. The dialog field keeps the last error dialog so the host activity's liveEvent can
 * dismiss it.
 */
package digital.neobank.features.intraBanksMoneyTransfer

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
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.PinEntryBinding6
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showKeyboardDelayed
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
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

class IntraBanksTransactionPinFragment :
    BaseFragment<IntraBankTransferViewModel, PinEntryBinding6>() {

    /**
     * Holds the most recent error dialog built by handleTransferError. Its button callbacks
     * dismiss it through this field, and onBiometricPromptComplete dismisses it too.
     */
    var dialog: AlertDialog? = null
    /**
     * Navigation arguments for this screen. Only saveDestinationSheba is read, and it is the
     * destination in every confirm request built here.
     */
    private val transferViewModel by navArgs<IntraBanksTransactionPinFragmentArgs>()
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Compared with failure.code in handleTransferError. A match clears the PIN field and shows
     * labelThree instead of opening a dialog.
     */
    private val wrongPinCode = "2103"
    /**
     * Compared with failure.code in handleTransferError. A match leaves the flow at once, with no
     * dialog.
     */
    private val lockedPinCode = "1205"

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_close_toolbar

    override fun inflateBinding() = PinEntryBinding6.inflate(layoutInflater)

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * Re-applies on every resume the visibility rule from onViewCreated. labelTwo and subtitleText
     * show only when the view model has biometrics enabled and logBiometricStatus returns true.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            binding.labelTwo.setVisible(viewModel.isBiometricEnabled && activity.logBiometricStatus())
            binding.subtitleText.setVisible(viewModel.isBiometricEnabled && activity.logBiometricStatus())
        }
    }

    /**
     * Sets failureEvent and serverError to null before observing. A value left from an earlier
     * screen is then not replayed to the new observer, and handleTransferError ignores the null it
     * receives first.
     */
    private fun observeLiveData() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            handleTransferError(error)
        }
    }

    override fun onStart() {
        super.onStart()
        // Drops failureMessage observers held by the activity or by this fragment before adding
        // one tied to the view lifecycle. The new observer expects a non-null message and passes
        // it to handleExceptions with false.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.intra_transfer), Gravity.RIGHT, R.color.toolbar_tint)
        // When biometrics are already enabled, the prompt opens as soon as the view is created,
        // without waiting for a tap.
        if (viewModel.isBiometricEnabled) {
            startBiometricIfVisible()
        }
        binding.subtitleText.setOnDebouncedClickListener {
            startBiometricIfVisible()
        }
        activity?.let {
            // Computed once for the enabled case. canUseBiometric covers the opposite case, where
            // biometrics are not enabled yet but are available, and it shows checkBox and labelOne
            // so the user can opt in.
            val logBiometricStatus = viewModel.isBiometricEnabled && it.logBiometricStatus()
            binding.subtitleText.setEnabledSelected(logBiometricStatus)
            binding.labelTwo.setVisible(logBiometricStatus)
            binding.checkBox.setVisible(canUseBiometric())
            binding.labelOne.setVisible(canUseBiometric())
            binding.subtitleText.setVisible(viewModel.isBiometricEnabled && it.logBiometricStatus())
            binding.labelTwo.setVisible(viewModel.isBiometricEnabled && it.logBiometricStatus())

        }
        binding.titleText.setOnDebouncedClickListener {
            redirectToTransactionPin()
        }


        // The host activity's event closes the open dialog and may restart biometric login
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onBiometricPromptComplete(it)
        }

        // The keyboard opens on its own only in the opt-in case, because labelOne is visible only
        // when canUseBiometric is true.
        if (binding.labelOne.visibility == View.VISIBLE) {
            binding.pinField.showKeyboardDelayed(requireContext())
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Submit is enabled only at exactly six characters. For example, "12345" keeps it
                // disabled, while "123456" hides the keyboard and enables it. Any edit hides
                // labelThree, which clears a wrong-PIN message.
                if (editable.toString().length == 6) {
                    hideKeyboard(view)
                    binding.labelThree.setVisible(false)
                    binding.submitButton.setButtonEnabled(true)
                } else {
                    binding.labelThree.setVisible(false)

                    binding.submitButton.setButtonEnabled(false)
                }
            }
        })


        // With the checkbox flow, verifyPinCode results arrive here after a successful prompt.
        viewModel.pinVerified.observe(viewLifecycleOwner) { data ->
            onPinValidityChanged(data)
        }
        // A confirm response from any path, typed or biometric, ends up here.
        viewModel.confirmResult.observe(viewLifecycleOwner) { data ->
            onTransferConfirmed(data)
        }

        binding.submitButton.setOnDebouncedClickListener {
            onSubmitClicked(view)
        }
        observeLiveData()
    }

    private fun handleTransferError(failure: GeneralServerError?) {
        if (failure != null) {
            // These four codes share one dialog. Its confirm button leaves the flow: it finishes
            // the activity when that was started with EXTRA_INTRA_STATE, and otherwise it
            // navigates to the profile screen.
            if (failure.code == "2007" || failure.code == "2001" || failure.code == "1047" || failure.code == "1085") {
                val activity = requireActivity()
                dialog = createOptionalDialog(
                    activity,
                    "\u062e\u0637\u0627",
                    failure.message ?: "",
                    R.drawable.ic_dialog_error,
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    {
                        if (hasIntraStateExtra()) requireActivity().finish()
                        else findNavController().navigate(R.id.action_pinEntryFragment_dest_to_profileFragment_dest)
                        dialog!!.dismiss()
                    }, {
                        dialog!!.dismiss()
                    }
                )
                dialog?.show()
            } else if (failure.code == "2115") {
                val activity = requireActivity()
                dialog = createOptionalDialog(
                    activity,
                    getString(R.string.insufficient_balance),
                    failure.message ?: "",
                    R.drawable.ic_dialog_error,
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    {
                        if (hasIntraStateExtra()) {
                            requireActivity().finish()
                        } else {
                            findNavController().navigateSafely(
                                R.id.action_pinEntryFragment_dest_to_profileFragment_dest,
                                navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.intraBanksTransactionPinFragment, true)
                                    .build()
                            )
                        }
                        dialog!!.dismiss()
                    }, {
                        dialog!!.dismiss()
                    }
                )
                dialog?.show()
            } else if (failure.code == wrongPinCode) {
                binding.pinField.setText("")
                binding.labelThree.setVisible(true)
            } else if (failure.code == lockedPinCode) {
                if (this.hasIntraStateExtra()) requireActivity().finish()
                else findNavController().navigate(R.id.action_pinEntryFragment_dest_to_profileFragment_dest)
            } else {
                val activity = requireActivity()
                dialog = createOptionalDialog(
                    activity,
                    "\u062e\u0637\u0627",
                    failure.message ?: "",
                    R.drawable.ic_dialog_error,
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    {
                        dialog!!.dismiss()
                    }, {
                        dialog!!.dismiss()
                    }
                )
                dialog?.show()
            }
        }
    }

    // Builds a non-cancelable dialog with a hidden cancel button
    private fun createOptionalDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        iconRes: Int,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog {
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // With iconRes 0, the image view is left as the layout defines it.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Clicks are debounced. Because the buttons live in a custom view, the dialog does not
        // close on its own; each callback must dismiss it.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancel()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * True only when biometrics are not yet enabled, the device reports them available, and
     * logBiometricStatus returns true. This is the condition for offering biometric opt-in.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.isBiometricEnabled && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    /**
     * Opens the transaction-PIN deep link with isFromProfile set to true, then finishes the
     * current activity, so this transfer flow ends.
     */
    private fun redirectToTransactionPin() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("walletapp://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Builds a new prompt on every call and runs its callbacks on the main executor. It accepts
     * only BIOMETRIC_STRONG, and its negative button is labelled cancel.
     */
    private fun startBiometricAuth() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // In the opt-in case, a lockout or a press on the negative button still
                    // confirms the transfer with the typed PIN, so the transfer goes ahead without
                    // biometrics. The toast is shown for every error code.
                    if (!viewModel.isBiometricEnabled &&
                        (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    ) {
                        viewModel.confirmIntraTransfer(
                            IntraTransferConfirmRequestDto(
                                transferViewModel.saveDestinationSheba,
                                binding.pinField.getNormalizedText().orEmpty()
                            )
                        )
                    }

                    if (activity != null) {
                        Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    }
                }

                // Called for each attempt that is not recognised. The prompt stays open, so this
                // only shows a snackbar.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.authentication_error))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // When biometrics are enabled, the stored PIN is decrypted and sent. In the
                    // opt-in case, the typed PIN is verified first, and the result comes back
                    // through pinVerified to onPinValidityChanged.
                    if (viewModel.isBiometricEnabled) {
                        submitCachedPin()
                    } else {
                        viewModel.verifyPinCode(binding.pinField.getNormalizedText().orEmpty())
                    }
                }
            }
        )

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_login))
            .setDescription(getString(R.string.log_in_using_your_biometric_credential))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun submitCachedPin() {
        try {
            // How to unlock cipher
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }

            val key = keyStore.getKey("AndroidKeyStoreME3", null)
            val oaepParameterSpec = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
            )
            cipher.init(Cipher.DECRYPT_MODE, key, oaepParameterSpec)

            val decodedBytes = Base64.decode(viewModel.transferTypeName, Base64.NO_WRAP)
            val password = CipherUtils.decrypt(decodedBytes, cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            viewModel.confirmIntraTransfer(
                IntraTransferConfirmRequestDto(
                    transferViewModel.saveDestinationSheba,
                    password!!.substringBefore("??????")
                )
            )

        } catch (unrecoverableKeyException: UnrecoverableKeyException) {
            // Key errors open a dialog that offers to set up biometrics again. An
            // IllegalBlockSizeException instead retries the prompt after 500 ms. Any other
            // exception is reported to Sentry and shown as a snackbar.
            showKeyErrorDialog()
        } catch (invalidKeyException: InvalidKeyException) {
            showKeyErrorDialog()
        } catch (illegalBlockSizeException: IllegalBlockSizeException) {
            retryBiometricLater()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showSnackbar(text = getString(R.string.authentication_error))
        }
    }

    private fun showKeyErrorDialog() {
        // Declared before assignment so that the button lambdas can refer to the dialog they
        // belong to.
        var keyDialog: AlertDialog? = null
        keyDialog = createOptionalDialog(
            requireActivity(),
            getString(R.string.notice),
            getString(R.string.key_error_title),
            R.drawable.ic_dialog_key_error,
            getString(R.string.enable_biometry_again),
            getString(R.string.cancel),
            {
                keyDialog!!.dismiss()
                // Confirming clears the stored PIN before redirecting to the transaction-PIN deep
                // link, so biometric login must be set up again.
                viewModel.clearPinCode()
                redirectToTransactionPin()
            }, {
                keyDialog!!.dismiss()
            }
        )
        keyDialog.show()
    }

    private fun retryBiometricLater() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The isAdded check keeps a delayed retry from opening a prompt after the fragment has
            // been removed.
            if (isAdded) startBiometricAuth()
        }, 500)
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard(view)
        // A checked box sends the typed PIN through the biometric opt-in path. Otherwise the
        // transfer is confirmed directly with the typed PIN.
        if (binding.checkBox.isChecked) {
            startBiometricIfVisible()
        } else {
            viewModel.confirmIntraTransfer(
                IntraTransferConfirmRequestDto(
                    transferViewModel.saveDestinationSheba,
                    binding.pinField.getNormalizedText().orEmpty()
                )
            )
        }
    }

    private fun startBiometricIfVisible() {
        activity?.let {
            // The prompt opens only when logBiometricStatus returns true; otherwise the call does
            // nothing.
            if (it.logBiometricStatus()) {
                startBiometricAuth()
            }
        }
    }

    private fun onTransferConfirmed(event: IntraTransferConfirmResponseDto) {
        findNavController().navigateSafely(
            R.id.action_go_to_verify_bottom_sheet_from_pin_page
        )
    }

    private fun onPinValidityChanged(isValid: Boolean?) {
        // A null value is ignored. False opens the key-error dialog, and true confirms the
        // transfer with the typed PIN.
        if (isValid != null) {
            if (!isValid) {
                showKeyErrorDialog()
            } else {
                viewModel.confirmIntraTransfer(
                    IntraTransferConfirmRequestDto(
                        transferViewModel.saveDestinationSheba,
                        binding.pinField.getNormalizedText().orEmpty()
                    )
                )
            }
        }
    }

    private fun onBiometricPromptComplete(completed: Boolean?) {
        // When biometrics are enabled, the prompt is reopened after 500 ms. In every case the open
        // error dialog is dismissed.
        if (viewModel.isBiometricEnabled) {
            Handler(Looper.getMainLooper()).postDelayed({
                startBiometricIfVisible()
            }, 500L)
        }
        dialog?.dismiss()
    }

    private fun hasIntraStateExtra(): Boolean {
        // Any non-null extra counts, an empty string included.
        return requireActivity().intent.getStringExtra("EXTRA_INTRA_STATE") != null
    }
}
