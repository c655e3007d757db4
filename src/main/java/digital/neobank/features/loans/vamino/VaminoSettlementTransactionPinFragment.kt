/*
 * Collects a six-digit transaction PIN or a biometric confirmation, then asks
 * InstallmentLoanViewModel to settle the loan of the payment invoice the view model already holds.
 * The submit button calls setTransactionPin, and each value on the view model's tracking stream
 * then runs onSubmitClick, which either opens the biometric prompt or settles with the typed PIN.
 * After a successful biometric check there are two paths. When viewModel.hasSelectedData() is
 * false, the typed PIN goes through verifyPin and a valid result settles. Otherwise a stored PIN
 * is decrypted with a keystore key and used to settle. A settlement result navigates to the
 * invoice screen, while server errors and failures lead to dialogs, inline error text or a pop of
 * the back stack.
 */
package digital.neobank.features.loans.vamino

import android.annotation.SuppressLint
import android.content.Intent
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils.createCipher
import digital.neobank.core.util.security.CipherUtils.decrypt as decryptString
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyRequestDto
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyResultDto
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class VaminoSettlementTransactionPinFragment : BaseFragment<InstallmentLoanViewModel, ContentPinFieldFormBinding>() {

    /**
     * Nothing in this class assigns titleRes, so getLeftIconRes returns 0 and handleLeftClick does
     * nothing.
     */
    private var titleRes = 0
    /**
     * Used as the right toolbar icon; a tap on it runs handleRightClick, which goes back.
     */
    private val layoutId = R.drawable.ic_toolbar_right

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutId
    override fun handleLeftClick() {
    }

    override fun inflateBinding(): ContentPinFieldFormBinding = ContentPinFieldFormBinding.inflate(layoutInflater)

    /**
     * Server error codes compared in handleSettlementError: blockedCode clears the PIN and shows
     * the inline error, and expiredCode pops the back stack.
     */
    private val blockedCode = "2103"
    private val expiredCode = "1205"
    /**
     * Holds the latest error dialog from handleSettlementError so that onLoadingStateChanged can
     * dismiss it; the public setter and getter let other code replace or read it.
     */
    private var alertDialog: AlertDialog? = null
    fun setAlertDialogPublic(dialog: AlertDialog?) {
        alertDialog = dialog
    }
    fun getTimeoutDialogPublic(): AlertDialog? = alertDialog

    /**
     * Assigned only in setupBiometricPrompt, just before authenticate is called with it.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Read once from paymentInvoiceLiveData in onViewCreated; every settle call takes loanId and
     * finalRepaymentAmount from it, and a missing amount is sent as 0.0.
     */
    private var paymentInvoice: GetPaymentInvoiceResponse? = null

    /**
     * Cancels the open prompt and builds a new one 500 ms later on the main looper. The isAdded
     * check skips the rebuild if the fragment was detached during the delay, because
     * setupBiometricPrompt calls requireActivity, which throws when there is no activity.
     */
    private fun resetBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null

        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) setupBiometricPrompt()
        }, 500)
    }

    /**
     * Called from onPinVerified before settling, so setSearchKeyword only receives a PIN the view
     * model reported valid, and only when the user ticked the biometric checkbox.
     */
    private fun savePinIfBiometricChecked() {
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.setSearchKeyword(binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty())
        }
    }

    /**
     * Each call builds a fresh BiometricPrompt through setupBiometricPrompt, but only while
     * logBiometricStatus() on the activity returns true.
     */
    private fun showBiometricPromptIfReady() {
        activity?.let {
            if (it.logBiometricStatus()) {
                setupBiometricPrompt()
            }
        }
    }

    /**
     * Returning to this screen with stored data and biometric status on opens the prompt again, so
     * the user is asked without tapping the fingerprint animation.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            if (viewModel.hasSelectedData() && it.logBiometricStatus()) {
                showBiometricPromptIfReady()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers are first removed from the activity, this fragment and its view, so each failure is
        // handled only once after the fragment restarts.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)

        viewModel.failureMessage.observe(viewLifecycleOwner) {
            onSettleFailure(it)
        }
    }

    override fun handleRightClick() {

        activity?.onBackPressed()
    }

    /**
     * Wires the PIN field, the biometric controls, the submit button and the view model observers
     * that carry the settle flow from one step to the next.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_loan_payments_title_public), Gravity.RIGHT, R.color.toolbar_title)
        showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        // The prompt for saved biometric data is shown from onResume.

        if (binding.tvActivateBiometric.visibility == View.VISIBLE)
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())

        setupPinTextWatcher(view)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onLoadingStateChanged(it)
        }

        activity?.let {
            // Both the fingerprint group here and the checkbox group below depend on
            // viewModel.hasSelectedData(), with opposite values, so while that call returns the
            // same result only one group can be visible: stored data means use the fingerprint, no
            // stored data means offer to save the PIN.
            val useBiometric: Boolean = viewModel.hasSelectedData() && it.logBiometricStatus()

            binding.animationFingerPrint.setVisibleOrInvisible(useBiometric)
            binding.txtBioMetric.setVisibleOrInvisible(useBiometric)

            binding.checkBoxBiometricActivation.setVisibleOrGone(canUseBiometric())
            binding.tvActivateBiometric.setVisibleOrGone(canUseBiometric())
        }

        binding.animationFingerPrint.setDebouncedClickListener {
            showBiometricPromptIfReady()
        }

        binding.txtSignInForgetPasswordUp.setOnClickListener {
            openTransactionPinScreen()
        }

        // The submit listener is attached only when an invoice was already loaded; without one the
        // button has no click action.
        paymentInvoice = viewModel.paymentInvoiceLiveData.value
        if (paymentInvoice != null) {
            binding.btnSubmitEnterTransactionPin.setDebouncedClickListener {
                submitNewTransactionPin()
            }
        }

        // setTransactionPin leads to a tracking value, and that value moves the flow on to
        // onSubmitClick.
        viewModel.tracking.observe(viewLifecycleOwner) {
            onSubmitClick(it)
        }

        // A non-null settlement result ends this screen by navigating to the invoice fragment.
        viewModel.settlementLiveData.observe(viewLifecycleOwner) {
            onSettleResult(view, it)
        }

        viewModel.pinVerificationResult.observe(viewLifecycleOwner) {
            onPinVerified(it)
        }

        observeViewModel()
    }

    /**
     * Offers the save-for-biometrics checkbox only when nothing is stored yet, biometrics are
     * available on the device and logBiometricStatus() is true.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasSelectedData() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    /**
     * Opens the transaction PIN screen through an ACTION_VIEW intent and finishes the hosting
     * activity, so this flow does not resume afterwards.
     */
    private fun openTransactionPinScreen() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Both values are cleared before observing because LiveData hands its latest value to a new
     * observer, and an error left from an earlier request would otherwise open a dialog at once.
     */
    private fun observeViewModel() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            handleSettlementError(error)
        }
    }

    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireActivity())

        // The main executor makes every callback run on the UI thread, where it can touch the
        // binding and show toasts.
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    // With no stored data, a lockout or a tap on the cancel button falls back to
                    // settling with the typed PIN; every error, including these, also shows a
                    // toast.
                    if (!viewModel.hasSelectedData() &&
                        (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    ) {
                        viewModel.settleAdvanceMoney(
                            paymentInvoice?.loanId!!,
                            RequestSettleAdvanceMoneyRequestDto(
                                paymentInvoice?.finalRepaymentAmount ?: 0.0,
                                binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                            )
                        )
                    }

                    activity?.let {
                        Toast.makeText(it, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    }
                }

                // An unrecognised biometric sample leaves the prompt open, so only a snackbar is
                // shown here.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    showSnackbar(text = getString(R.string.str_authentication_failed))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Without stored data, the typed PIN is checked first and onPinVerified
                    // settles. With stored data, the PIN is decrypted from the keystore instead.
                    if (!viewModel.hasSelectedData()) {
                        viewModel.verifyPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty())
                        return
                    }
                    settleWithBiometricKey()
                }
            }
        )

        // Only strong biometrics are allowed. androidx requires a negative button text when device
        // credentials are not allowed, and that button reports ERROR_NEGATIVE_BUTTON to
        // onAuthenticationError.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.str_authentication))
            .setDescription(getString(R.string.str_biometric_or_pin))
            .setNegativeButtonText(getString(R.string.global_cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun settleWithBiometricKey() {
        try {
            val cipher =
                createCipher()
            // The keystore key under the fixed alias and the OAEP parameters with SHA-1 and MGF1
            // must match those used when the PIN was encrypted; if they do not, decryption throws
            // and one of the catch branches below runs.
            cipher.init(
                2,
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey(
                    "AndroidKeyStoreME3",
                    null
                ),
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            // viewModel.profileStatus is read as Base64 text and turned into the bytes that
            // decryptString works on.
            val data = Base64.decode(viewModel.profileStatus, 2) // Encrypted Data
            val decryptPin = decryptString(data, cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // Settles only when an invoice is held. Here a missing loanId becomes an empty string,
            // and only the decrypted text before the fixed marker is sent as the PIN.
            paymentInvoice?.let {
                viewModel.settleAdvanceMoney(
                    it.loanId ?: "",
                    RequestSettleAdvanceMoneyRequestDto(
                        it.finalRepaymentAmount ?: 0.0,
                        decryptPin!!.substringBefore("??????")
                    )
                )
            }

        } catch (e: UserNotAuthenticatedException) {
            // Authentication timeouts and block-size errors rebuild the prompt so the user can
            // scan again. Key errors and any other exception show showPinRetryDialog, which leads
            // to the PIN screen.
            resetBiometricPrompt()
        } catch (e: UnrecoverableKeyException) {
            showPinRetryDialog()
        } catch (e: InvalidKeyException) {
            showPinRetryDialog()
        } catch (e: IllegalBlockSizeException) {
            resetBiometricPrompt()
        } catch (e: Exception) {
            showPinRetryDialog()
        }
    }

    // Builds the shared confirmation dialog; the cancel button stays hidden
    private fun buildOptionalDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        iconRes: Int,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        // With iconRes 0 the image keeps its layout state, so callers can skip the icon.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { onConfirm() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { onCancel() }
        dialogBinding.txtOptionalDialogMessage.text = message
        // The dialog cannot be dismissed with back or an outside tap, and the cancel button is
        // hidden, so only confirm closes it.
        builder.setCancelable(false)
        return builder.create()
    }

    private fun showSuccessDialog() {
        // The lambda captures this variable, and also() assigns the built dialog before show(), so
        // onConfirm can dismiss it.
        var dialog: AlertDialog? = null
        buildOptionalDialog(
            requireActivity(),
            title = getString(R.string.str_settlemtn_advance_money_dialog_title),
            message = getString(R.string.str_settlemtn_advance_money_dialog_message),
            iconRes = R.drawable.ic_accept,
            confirmText = getString(R.string.str_ok),
            cancelText = getString(R.string.global_cancel),
            onConfirm = { dialog?.dismiss() },
            onCancel = {}
        ).also { dialog = it }.show()
    }

    /**
     * Confirm dismisses the dialog, calls viewModel.noOp() and then opens the PIN screen, which
     * finishes this activity.
     */
    private fun showPinRetryDialog() {
        var dialog: AlertDialog? = null
        buildOptionalDialog(
            requireActivity(),
            title = getString(R.string.str_pin_dialog_title),
            message = getString(R.string.str_pin_dialog_message),
            iconRes = R.drawable.ic_accept,
            confirmText = getString(R.string.str_pin_dialog_confirm),
            cancelText = getString(R.string.global_cancel),
            onConfirm = {
                dialog!!.dismiss()
                viewModel.noOp()
                openTransactionPinScreen()
            },
            onCancel = { dialog!!.dismiss() }
        ).also { dialog = it }.show()
    }

    private fun setupPinTextWatcher(view: View) {
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters hides the keyboard and enables submit; any other length
                // disables it. For example, typing the sixth digit enables the button and deleting
                // one disables it again. Every edit hides the inline error.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }
        })
    }

    private fun submitNewTransactionPin() {
        // getNormalizedText() is passed as it is into the request DTO, without orEmpty as in the
        // settle calls.
        viewModel.setTransactionPin(
            TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText())
        )
    }

    /**
     * With the checkbox ticked, the PIN goes through the biometric prompt and onPinVerified before
     * settling; without it, the typed PIN settles at once.
     */
    private fun onSubmitClick(tracking: String) {
        if (binding.checkBoxBiometricActivation.isChecked)
            showBiometricPromptIfReady()
        else
            viewModel.settleAdvanceMoney(
                paymentInvoice?.loanId!!,
                RequestSettleAdvanceMoneyRequestDto(
                    paymentInvoice?.finalRepaymentAmount ?: 0.0,
                    binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                )
            )
    }

    private fun onPinVerified(isValid: Boolean?) {
        // A null value from pinVerificationResult is ignored.
        isValid?.let {
            if (it) {
                savePinIfBiometricChecked()
                viewModel.settleAdvanceMoney(
                    paymentInvoice?.loanId!!,
                    RequestSettleAdvanceMoneyRequestDto(
                        paymentInvoice?.finalRepaymentAmount ?: 0.0,
                        binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                    )
                )
            } else {
                // A rejected PIN shows the inline error text.
                binding.txtErrorTransaction.setVisibleOrGone(true)
            }
        }
    }

    private fun onLoadingStateChanged(value: Boolean?) {
        // Each loading event from the activity dismisses the current error dialog. When stored
        // data exists it also reopens the biometric prompt after 500 ms; the Boolean value itself
        // is not read.
        if (viewModel.hasSelectedData())
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    showBiometricPromptIfReady()
                }, 500
            )

        alertDialog?.dismiss()
    }

    private fun onSettleFailure(it: Failure?) {
        // Forwards the failure to BaseFragment.handleExceptions with false as its second argument.
        handleExceptions(it!!, false)
    }

    private fun onSettleResult(view: View, requestSettlementResult: RequestSettleAdvanceMoneyResultDto?) {
        // A null result is ignored; otherwise the tracking code, or an empty string if it is
        // missing, goes as the navigation argument.
        requestSettlementResult?.let {
            Navigation.findNavController(view)
                .navigate(
                    VaminoSettlementTransactionPinFragmentDirections
                        .actionVaminoSettlementTransactionPinFragmentToVaminoSettleInvoiceFragment2(
                            it.trackingCode ?: ""
                        )
                )
        }
    }

    private fun handleSettlementError(requestGeneralServerError: GeneralServerError?) {
        requestGeneralServerError?.let { error ->

            when (error.code) {
                "1022" -> {
                    // For code "1022" the confirm button pops the back stack before dismissing the
                    // dialog; the else branch below only dismisses.
                    alertDialog = buildOptionalDialog(
                        requireActivity(),
                        title = "خطا",
                        message = error.message ?: "",
                        iconRes = R.drawable.ic_error,
                        confirmText = getString(R.string.str_ok),
                        cancelText = getString(R.string.global_cancel),
                        onConfirm = {
                            findNavController().popBackStack()
                            alertDialog!!.dismiss()
                        },
                        onCancel = { alertDialog!!.dismiss() }
                    )
                    alertDialog?.show()
                }

                blockedCode -> {

                    // The field must be cleared before the error is shown. Clearing runs
                    // afterTextChanged, which hides the error and disables submit, so the reverse
                    // order would leave the error hidden.
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisibleOrGone(true)

                }

                expiredCode -> {
                    // Leaves this screen without a dialog.
                    findNavController().popBackStack()
                }

                else -> {
                    // Any other code shows the server message in a dialog, with an empty message
                    // if there is none.
                    alertDialog = buildOptionalDialog(
                        requireActivity(),
                        title = "خطا",
                        message = error.message ?: "",
                        iconRes = R.drawable.ic_error,
                        confirmText = getString(R.string.str_ok),
                        cancelText = getString(R.string.global_cancel),
                        onConfirm = { alertDialog!!.dismiss() },
                        onCancel = { alertDialog!!.dismiss() }
                    )
                    alertDialog?.show()
                }
            }
        }

    }
}
