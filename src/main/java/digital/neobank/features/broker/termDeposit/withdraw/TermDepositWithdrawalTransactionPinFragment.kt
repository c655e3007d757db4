/*
 * Collects a six-digit transaction PIN, or unlocks a saved one with a strong biometric, and then
 * asks the shared TermDepositViewModel to create a term-deposit withdrawal. A typed PIN goes
 * through submitPin to viewModel.verifyPin, and pinVerifiedLiveData then either opens the
 * biometric prompt (when the activation checkbox is ticked) or sends the withdrawal. A biometric
 * success with a saved PIN decrypts that PIN with a keystore key and verifies it. Without a saved
 * PIN, the typed PIN is handed to setTransactionPin, and its outcome comes back through
 * loadingLiveData. The withdrawal response leads to the receipt screen or an error dialog, while
 * server errors and failures are observed separately and shown in dialogs built by one shared
 * helper.
 */
package digital.neobank.features.broker.termDeposit.withdraw

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentEnterTransactionPinBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.broker.termDeposit.CreateDepositWithdrawalRequest
import digital.neobank.features.broker.termDeposit.DepositWithdrawalResponse
import digital.neobank.features.broker.termDeposit.DepositWithdrawalStatus
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Holds no withdrawal data of its own: the overview, the account and the live results come from
 * the view model, and the only navigation argument read is fullWithdrawal.
 */
class TermDepositWithdrawalTransactionPinFragment :
    BaseFragment<TermDepositViewModel, FragmentEnterTransactionPinBinding>() {

    /**
     * Kept so showErrorDialog can tell whether a dialog is already showing and so the dialog's own
     * buttons can dismiss it.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Kept so onBiometricStateChanged can dismiss a server error dialog that is still open when
     * the activity's live event fires.
     */
    var serverErrorDialog: AlertDialog? = null

    /**
     * Rebuilt on each showBiometricPrompt call, so each prompt gets a fresh callback bound to the
     * current fragment.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in showBiometricPrompt just before authenticate, so it is never read before it is
     * set.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    /**
     * Repeats the visibility check from onViewCreated on each resume, so the biometric shortcut
     * follows the current saved-PIN and biometric status. The submit label is also set here.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
        }
        binding.btnSubmitEnterTransactionPin.text = getString(R.string.confirmWithdrawal)
    }

    override fun onStart() {
        super.onStart()

        // Failure observers from the activity, this fragment and its view are dropped first, so
        // each failure produces only one dialog, tied to the view lifecycle.
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        // The event value is force-unwrapped, so a null failure posted to failureEvent throws
        // here.
        viewModel.failureEvent.observe(viewLifecycleOwner) { showFailure(it!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.withdrawalTransactionPinTitle), Gravity.RIGHT, R.color.toolbarColor)

        // With a saved PIN, the biometric prompt opens at once, so the user can authorize without
        // typing.
        if (viewModel.hasTransactionPin()) {
            tryShowBiometricPrompt()
        }

        binding.btnForgotTransactionPinWithBiometric.setDebouncedClickListener { tryShowBiometricPrompt() }

        activity?.run {
            // The shortcut button and its label show only when a PIN is saved, while the
            // activation checkbox needs no saved PIN. The two therefore never appear together.
            binding.btnForgotTransactionPinWithBiometric.setEnabledSelected(viewModel.hasTransactionPin() && logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && logBiometricStatus())

            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())

            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && logBiometricStatus())
        }
        binding.btnEnterTransactionPinHidePinUp.setDebouncedClickListener { openTransactionPinScreen() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onBiometricStateChanged(it)
        }
        // The keyboard opens only when the activation option is visible, which means no PIN is
        // saved and biometrics are usable.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        }
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only exactly six characters enables submit: five digits disable it and the sixth
                // enables it. The error text is hidden either way, so editing clears an earlier
                // wrong-PIN message.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }
        })

        binding.btnSubmitEnterTransactionPin.setDebouncedClickListener { submitPin(view) }

        // The loading stream here carries the result of setTransactionPin, which is read as the
        // biometric activation outcome.
        viewModel.pinVerifiedLiveData.observe(viewLifecycleOwner) { onPinVerified(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { onBiometricActivated(it) }

        observeViewModel()
    }

    /**
     * Opens the prompt only while logBiometricStatus on the activity is true, and does nothing
     * once the fragment is detached.
     */
    private fun tryShowBiometricPrompt() {
        activity?.let {
            if (it.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }

    /**
     * Biometric activation is offered only when no PIN is saved yet and the device reports
     * biometrics both available and enabled.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasTransactionPin() &&
            requireActivity().isBiometricAvailable() &&
            requireActivity().logBiometricStatus()
    }

    /**
     * Returns silently if no overview is loaded. Missing values fall back to defaults: deposit id
     * 0L, units 0 and fullWithdrawal false. For example, 5 requested units with fullWithdrawal
     * true builds the request (5, true) for the current account id.
     */
    private fun submitWithdrawalRequest() {
        val overview = viewModel.withdrawOverviewLiveData.value ?: return

        val isFullWithdrawal = arguments?.let {
            TermDepositWithdrawalTransactionPinFragmentArgs.fromBundle(it).fullWithdrawal
        }

        val depositId = viewModel.observeAccountLiveData().value?.id ?: 0L
        val request = CreateDepositWithdrawalRequest(
            overview.requestedUnits ?: 0,
            isFullWithdrawal == true
        )

        viewModel.createWithdrawal(depositId, request)
        // Earlier observers on this owner are removed before a new one is added, so each
        // response is handled once.
        viewModel.createWithdrawalLiveData.removeObservers(viewLifecycleOwner)
        viewModel.createWithdrawalLiveData.observe(viewLifecycleOwner) {
            handleWithdrawalResponse(it)
        }
    }

    private fun showBiometricPrompt() {
        // Callbacks run on the main executor, so they can touch views directly.
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(this, executor, object :
            BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                // With no saved PIN, error codes 7 or 13 skip activation and go straight to the
                // withdrawal. The toast is shown for every error code.
                if (!viewModel.hasTransactionPin() && (errorCode == 7 || errorCode == 13)) {
                    submitWithdrawalRequest()
                }
                activity?.let {
                    Toast.makeText(it, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(requireContext(), getString(R.string.biometricAuthenticationFailed), Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // A saved PIN is decrypted and verified. Otherwise, the PIN just typed is stored,
                // which is the activation path started from onPinVerified.
                if (viewModel.hasTransactionPin()) {
                    decryptSavedPin()
                } else {
                    viewModel.setTransactionPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText())
                }
            }
        })

        // Only strong biometrics are allowed and no device credential, which is why the library
        // requires the negative button text set here.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setDescription(getString(R.string.biometricPromptDescription))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Sends the normalized field text for verification, and the result arrives later through
     * pinVerifiedLiveData.
     */
    private fun submitPin(view: View) {
        hideKeyboard(view)

        viewModel.verifyPin(
            binding.cardToCardViewEnterTransactionPin.getNormalizedText()
        )
    }

    /**
     * Decrypts the saved PIN with the keystore entry "AndroidKeyStoreME3", using OAEP with SHA-1
     * and MGF1-SHA1. The ciphertext is Base64 text returned by
     * transactionRepository.getTransactionType(). The initialized cipher is also handed to the
     * application through setCipherLocked.
     */
    @SuppressLint("NewApi")
    private fun decryptSavedPin() {
        try {
            // The Android keystore must be loaded with a null parameter before any key can be read
            // from it.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val cipher = CipherUtils.createCipher().apply {
                init(
                    Cipher.DECRYPT_MODE,
                    keyStore.getKey("AndroidKeyStoreME3", null),
                    OAEPParameterSpec(
                        "SHA-1",
                        "MGF1",
                        MGF1ParameterSpec.SHA1,
                        PSource.PSpecified.DEFAULT
                    )
                )
            }

            val decrypted = CipherUtils.decrypt(
                Base64.decode(viewModel.transactionRepository.getTransactionType(), Base64.NO_WRAP),
                cipher
            )

            (context?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Keeps only the text before the marker, or the whole string if the marker is absent.
            // A null result throws here and falls into the general catch, which reports it.
            val pin = decrypted!!.substringBefore("??????")
            viewModel.verifyPin(pin)

        } catch (e: UnrecoverableKeyException) {
            showPinLockedDialog()
        } catch (e: InvalidKeyException) {
            showPinLockedDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size failure re-opens the prompt after 500 ms rather than giving up. Any
            // other exception is reported and the user is told.
            Handler(Looper.getMainLooper()).postDelayed({ showBiometricPrompt() }, 500)
        } catch (e: Exception) {
            // Reported to Sentry, and the user is shown a toast.
            Sentry.captureException(e)
            context?.let { Toast.makeText(it, getString(R.string.transaction_pin_submit_failed), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * A null error is ignored. Code "2103" clears the field and shows the inline error instead of
     * a dialog. Any other code shows a dialog whose confirm pops back to
     * termDepositDetailsFragment while keeping that screen.
     */
    private fun showServerErrorDialog(generalServerError: GeneralServerError?) {

        generalServerError?.let {

            if (it.code == "2103") {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            } else {
                val activity = requireActivity()
                serverErrorDialog = createOptionalDialog(
                    activity = activity,
                    title = "\u062e\u0637\u0627",
                    message = it.message ?: "",
                    iconResId = R.drawable.ic_error,
                    confirmText = activity.getString(R.string.errorDialogConfirm),
                    cancelText = activity.getString(R.string.cancel),
                    onConfirm = {
                        this.findNavController().popBackStack(R.id.termDepositDetailsFragment, false)
                        serverErrorDialog!!.dismiss()
                    },
                    onCancel = {
                        serverErrorDialog!!.dismiss()
                    })
                serverErrorDialog?.show()
            }
        }
    }

    /**
     * Delegates to the base fragment's handleExceptions with its flag set to false.
     */
    private fun showFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    /**
     * A null message shows nothing. Confirming returns to termDepositDetailsFragment, as the
     * server error dialog does.
     */
    private fun showErrorDialog(error: String?) {
        error?.let {

            // A dialog that is still showing is kept, so dialogs do not stack.
            if (errorDialog != null && errorDialog!!.isShowing)
                return
            val activity = requireActivity()
            this.errorDialog = createOptionalDialog(
                activity = activity,
                title = "\u062e\u0637\u0627",
                message = it,
                iconResId = R.drawable.ic_error,
                confirmText = activity.getString(R.string.errorDialogConfirm),
                cancelText = activity.getString(R.string.cancel),
                onConfirm = {
                    this.findNavController().popBackStack(R.id.termDepositDetailsFragment, false)
                    errorDialog!!.dismiss()
                },
                onCancel = {
                    errorDialog!!.dismiss()
                }
            )
            errorDialog?.show()
        }
    }

    /**
     * The dialog variable is declared first so the confirm lambda can capture it before it is
     * assigned.
     */
    private fun showBiometricActivationFailedDialog() {
        val activity = requireActivity()
        var dialog: AlertDialog? = null
        dialog = createOptionalDialog(
            activity = activity,
            title = getString(R.string.biometricActivationFailedTitle),
            message = getString(R.string.biometricActivationFailedMessage),
            iconResId = R.drawable.ic_warning,
            confirmText = activity.getString(R.string.errorDialogConfirm),
            cancelText = activity.getString(R.string.cancel),
            onConfirm = {
                dialog?.dismiss()
            },
            onCancel = {})
        dialog?.show()
    }

    /**
     * Confirming dismisses the dialog and then clears the device token and opens PIN setup through
     * onLockedConfirm.
     */
    private fun showPinLockedDialog() {
        var dialog: AlertDialog? = null
        dialog = createOptionalDialog(
            activity = requireActivity(),
            title = getString(R.string.pinLockedTitle),
            message = getString(R.string.pinLockedMessage),
            iconResId = R.drawable.ic_warning,
            confirmText = getString(R.string.pinLockedConfirm),
            cancelText = getString(R.string.cancel),
            onConfirm = {
                dialog!!.dismiss()
                onLockedConfirm()
            },
            onCancel = {
                dialog!!.dismiss()
            })
        dialog?.show()
    }

    // Builds the shared dialog with one visible action; the cancel button stays hidden.
    private fun createOptionalDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        iconResId: Int,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog {
        // Uses the optionalDialog style with the shared optional-dialog layout.
        val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialogConfirmText))
        // An icon id of 0 leaves the image as the layout defines it.
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { onConfirm() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { onCancel() }
        dialogBinding.txtOptionalDialogDescription.text = message
        // Not cancelable, so back presses and outside taps leave it open, and only its button
        // closes it.
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * When a PIN is saved, the prompt is retried after 500 ms on the main looper. Any server error
     * dialog is dismissed in every case, whatever the state value.
     */
    private fun onBiometricStateChanged(state: Boolean?) {
        if (viewModel.hasTransactionPin()) {
            Handler(Looper.getMainLooper()).postDelayed({
                tryShowBiometricPrompt()
            }, 500)
        }

        serverErrorDialog?.dismiss()
    }

    /**
     * Which step follows depends only on the checkbox. Ticked starts the biometric activation
     * path, and unticked sends the withdrawal at once.
     */
    private fun onPinVerified(verified: Boolean?) {
        if (binding.checkBoxBiometricActivation.isChecked) {
            tryShowBiometricPrompt()
        } else {
            submitWithdrawalRequest()
        }
    }

    /**
     * Null values are ignored. False shows the activation-failed dialog, and true goes on to the
     * withdrawal.
     */
    private fun onBiometricActivated(activated: Boolean?) {
        if (activated != null) {
            if (!activated) {
                showBiometricActivationFailedDialog()
            } else {
                submitWithdrawalRequest()
            }
        }
    }

    /**
     * Stale values are cleared before observing. LiveData would otherwise replay the last server
     * error on re-entry, whereas a replayed null does nothing in showServerErrorDialog.
     */
    private fun observeViewModel() {
        viewModel.failureMessage.value = null
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            showServerErrorDialog(it)
        }
    }

    /**
     * Saves an empty device token before leaving for PIN setup.
     */
    private fun onLockedConfirm() {

        viewModel.profileRepository.saveDeviceToken("")

        openTransactionPinScreen()
    }

    /**
     * Opens the transaction-pin deep link with isFromProfile set to true, then finishes the
     * hosting activity so back does not return to it.
     */
    private fun openTransactionPinScreen() {
        createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sampleapp://transaction-pin")
            putExtra("isFromProfile", true)
        }.also {
            this.requireActivity().startActivity(it)
            val activity: Activity? = this.activity
            activity?.finish()
        }
    }

    /**
     * SUCCEEDED opens the receipt with receiptUrl, or an empty string if it is missing. FAILED
     * shows the error dialog, which does nothing for a null message. Any other status leaves the
     * screen unchanged.
     */
    private fun handleWithdrawalResponse(response: DepositWithdrawalResponse) {
        when (response.status) {
            DepositWithdrawalStatus.SUCCEEDED -> {
                val status = response.receiptUrl ?: ""

                findNavController().navigateSafely(
                    TermDepositWithdrawalTransactionPinFragmentDirections
                        .actionToTransactionReceipt(status)
                )
            }

            DepositWithdrawalStatus.FAILED -> {
                showErrorDialog(response.errorMessage)
            }

            else -> {}
        }
    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentEnterTransactionPinBinding =
        FragmentEnterTransactionPinBinding.inflate(layoutInflater)

}
