/*
 * Collects a six-digit transaction PIN or a biometric confirmation and uses it to settle an
 * installment loan through InstallmentLoanViewModel. onViewCreated reads the payment invoice once,
 * wires the PIN field, buttons and biometric widgets, and observes view-model streams whose
 * emissions drive the flow. The typed PIN goes to setTransactionPin, loanStatusLiveData leads to
 * settlement or a biometric prompt, verifyPinResult gates settlement after a biometric check, and
 * advanceMoneyStatusLiveData opens the success screen. When hasSelectedData() is true the PIN is
 * not typed but decrypted from viewModel.profileStatus with a key-store key. Server errors arrive
 * on serverError and are routed by code to dialogs, a cleared PIN field or a back navigation.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.databinding.DialogOptionalBinding
import android.view.LayoutInflater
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
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.advanceMoney.SettleLoanReques
import digital.neobank.features.advanceMoney.SettleLoanResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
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
 * Every settlement request built here takes its loan id, amount and installment count from
 * paymentInvoice, so no request is sent until onViewCreated has filled that field.
 */
class InstallmentLoanSettlementTransactionPinFragment : BaseFragment<InstallmentLoanViewModel, ContentPinFieldFormBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    /**
     * Server error code that handleSettleError answers by clearing the PIN field and showing the
     * inline error text, with no dialog.
     */
    private val wrongPinCode = "2103"
    /**
     * Server error code that handleSettleError answers by popping this screen off the back stack.
     */
    private val otherErrorCode = "1205"

    override fun handleLeftClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.enter_transaction_pin_title), Gravity.RIGHT, R.color.toolbar_color)
        // Opens the soft keyboard on the PIN field so the user can type straight away.
        showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())

        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        }

        // Submit is enabled only at exactly six characters. Typing the sixth digit hides the
        // keyboard and enables the button; any other length, including deleting back to five,
        // disables it. The inline error is hidden on every edit, so a wrong-PIN message clears
        // once the user types again.
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }
        })

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The cast throws if the host activity is not a BaseActivity. Each emitted value is
            // passed on, but onProcessingResult does not use it.
            onProcessingResult(it)
        }

        activity?.let {
            // The fingerprint animation and its label appear only when stored biometric data
            // exists and logBiometricStatus() is true. The checkbox and its text use
            // canUseBiometric(), which requires hasSelectedData() to be false. So the two groups
            // never show together: the user either taps the animation or opts in with the
            // checkbox.
            val isBioActive = viewModel.hasSelectedData() && it.logBiometricStatus()
            binding.animationFingerPrint.setVisibleOrGone(isBioActive)
            binding.txtBioMetric.setVisibleOrGone(isBioActive)
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        // Each tap builds a new BiometricPrompt and starts authentication.
        binding.animationFingerPrint.setOnDebouncedClickListener {
            tryShowBiometricPrompt()
        }

        // Leaves this screen for PIN setup and finishes the host activity.
        binding.txtSignInForgetPasswordUp.setOnClickListener {
            openTransactionPinSetup()
        }
        // Read once here, so later changes to paymentInvoiceLiveData are not seen. If the value is
        // null, every settle path returns without sending. A value of another type makes the cast
        // throw.
        paymentInvoice =
            viewModel.paymentInvoiceLiveData.value as GetPaymentInvoiceResponse?

        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            // Submitting does not settle directly; it hands the typed PIN, wrapped in a
            // TransactionPinSetRequestDto, to the view model.
            submitTransactionPin()
        }

        // The emitted string itself is not used; each emission just runs the prompt-or-settle
        // decision in onSettleWithPin.
        viewModel.loanStatusLiveData.observe(viewLifecycleOwner) { onSettleWithPin(it) }

        // Only a non-null SettleLoanResponse leads anywhere; null emissions are ignored.
        viewModel.advanceMoneyStatusLiveData.observe(viewLifecycleOwner) { handleSettleResponse(it) }

        viewModel.failureEvent.observe(viewLifecycleOwner) { handleFailure(it) }

        // Must run after the view exists, because it registers observers against
        // viewLifecycleOwner.
        observeViewModel()
    }

    /**
     * Posts the prompt 500 ms later on the main looper when stored biometric data exists, but
     * dismisses any open error dialog at once. The enabled argument is not read.
     */
    private fun onProcessingResult(enabled: Boolean?) {
        if (viewModel.hasSelectedData()) {
            Handler(Looper.getMainLooper()).postDelayed({
                tryShowBiometricPrompt()
            }, 500)
        }
        errorDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Detaches failureMessage observers registered with the activity or with this fragment, so
        // those observers do not react while this screen is started.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        // Server errors are observed for the view's lifetime and sorted by code in
        // handleSettleError.
        viewModel.serverError.observe(viewLifecycleOwner) {
            handleSettleError(it)
        }
    }

    private fun observeViewModel() {
        // LiveData hands its current value to a new observer. Resetting verifyPinResult to null
        // first means an older result is not replayed; onPinCheckResult ignores null.
        viewModel.transactionPinResult.value = null
        viewModel.transactionPinResult.removeObservers(viewLifecycleOwner)
        viewModel.verifyPinResult.value = null
        viewModel.verifyPinResult.observe(viewLifecycleOwner) { it: Boolean? ->
            onPinCheckResult(it)
        }
    }

    /**
     * Cancels any running authentication and drops the prompt. After 500 ms it builds a fresh one,
     * only if the fragment is still added. setupBiometricPrompt also calls authenticate, so the
     * user is asked again.
     */
    private fun resetBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) setupBiometricPrompt()
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Fires on every resume with stored biometric data, so returning to this screen from
            // the background opens the prompt again.
            if (viewModel.hasSelectedData() && it.logBiometricStatus()) {
                tryShowBiometricPrompt()
            }
        }
    }

    override fun inflateBinding(): ContentPinFieldFormBinding =
        ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Invoice snapshot taken in onViewCreated; it is the only source of loanId,
     * finalRepaymentAmount and numberOfInstallments for settlement.
     */
    private var paymentInvoice: GetPaymentInvoiceResponse? = null

    private fun handleSettleResponse(advancePaymentInvoice: SettleLoanResponse?) {
        if (advancePaymentInvoice != null) {
            // A null tracking code is stored as an empty string.
            viewModel.setTrackingCode(advancePaymentInvoice.trackingCode.orEmpty())
            // Navigation happens only when the current destination is one of these two ids, and
            // both lead to the same success action. From any other destination the tracking code
            // is still stored, but the user stays put.
            findNavController().currentBackStackEntry?.destination?.let { backStack ->
                when (backStack.id) {
                    R.id.transactionPinSettlementFragment -> {
                        findNavController().navigateSafely(
                            R.id.action_global_settlementInstallmentSuccessPaymentFragment
                        )
                    }
                    R.id.transactionPinBottomSheetFragment -> {
                        findNavController().navigateSafely(
                            R.id.action_global_settlementInstallmentSuccessPaymentFragment
                        )
                    }
                }
            }
        }
    }

    private fun handleFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    /**
     * When the biometric checkbox is ticked, this opens the prompt instead of settling.
     * onAuthenticationSucceeded then sends the typed PIN to verifyPin, and onPinCheckResult
     * settles. Otherwise it settles directly with the typed PIN.
     */
    private fun onSettleWithPin(message: String?) {
        if (binding.checkBoxBiometricActivation.isChecked) {
            tryShowBiometricPrompt()
        } else {
            val invoice = paymentInvoice ?: return
            // Throws if the invoice has no loan id.
            val loanId = invoice.loanId!!
            // A missing amount becomes 0, and missing installment info becomes 0 installments. The
            // same installment count goes both into the request and as the third settleLoan
            // argument; for example, 3 installments gives numberOfInstallments = 3 and
            // addExtraInstallments = 3.
            val amount = invoice.finalRepaymentAmount?.toLong() ?: 0L
            val requestAllInstallment = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
            val settleLoanRequest = SettleLoanReques(
                amount = amount,
                transactionPin = binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty(),
                numberOfInstallments = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
            )
            viewModel.settleLoan(loanId, settleLoanRequest, requestAllInstallment)
        }
    }

    /**
     * Null, such as the reset value, does nothing. True first passes the PIN on if the checkbox is
     * ticked, then settles with the typed PIN. False shows the info dialog and sends nothing.
     */
    private fun onPinCheckResult(canUseBio: Boolean?) {
        if (canUseBio != null) {
            if (canUseBio) {
                // Runs before settleLoan, so the typed PIN reaches setSearchKeyword before the
                // settlement request is made.
                savePinIfChecked()
                val invoice = paymentInvoice ?: return
                val loanId = invoice.loanId!!
                val amount = invoice.finalRepaymentAmount?.toLong() ?: 0L
                val requestAllInstallment = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
                val settleLoanRequest = SettleLoanReques(
                    amount = amount,
                    transactionPin = binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty(),
                    numberOfInstallments = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
                )
                viewModel.settleLoan(loanId, settleLoanRequest, requestAllInstallment)
            } else {
                showInfoDialog()
            }
        }
    }

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Kept so onProcessingResult can dismiss whichever server-error dialog is currently shown.
     */
    var errorDialog: AlertDialog? = null

    /**
     * Null errors are ignored. Code "1022" shows a dialog whose confirm button also pops this
     * screen. wrongPinCode clears the field and shows the inline error. otherErrorCode pops
     * straight away. Any other code shows a dialog that only closes itself.
     */
    private fun handleSettleError(error: GeneralServerError?) {
        if (error != null) {
            when (error.code) {
                "1022" -> {
                    val context = requireActivity()
                    val message = error.message.orEmpty()
                    val res = R.drawable.error_dialog_image
                    val ok = context.getString(R.string.confirm)
                    val close = context.getString(R.string.cancel)
                    val buttonImage = R.color.dialog_confirm_color

                    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(context, buttonImage)
                    )
                    if (res != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(res)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // The cancel button is hidden and the dialog is not cancelable, so confirm is
                    // the only way to close it.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = ok
                    dialogBinding.btnOptionalDialogCancel.text = close
                    var dialog: AlertDialog? = null
                    // The lambdas read dialog, which is assigned right after create() and before
                    // show(), so it is set by the time a button can be pressed.
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        findNavController().popBackStack()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    // The description is set before create() so the message is in place when the
                    // dialog first appears.
                    errorDialog = run { dialogBinding.txtOptionalDialogDescription.text = message; builder.setCancelable(false).create() }
                    dialog = errorDialog
                    errorDialog?.show()
                }
                wrongPinCode -> {
                    // Setting empty text runs the TextWatcher, which disables submit and hides the
                    // error. The next line then shows the error again.
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                }
                otherErrorCode -> {
                    findNavController().popBackStack()
                }
                else -> {
                    val context = requireActivity()
                    val message = error.message.orEmpty()
                    val res = R.drawable.error_dialog_image
                    val ok = context.getString(R.string.confirm)
                    val close = context.getString(R.string.cancel)
                    val buttonImage = R.color.dialog_confirm_color

                    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(context, buttonImage)
                    )
                    if (res != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(res)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = ok
                    dialogBinding.btnOptionalDialogCancel.text = close
                    var dialog: AlertDialog? = null
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    // Stored in errorDialog so a later liveEvent emission can dismiss it.
                    errorDialog = run { dialogBinding.txtOptionalDialogDescription.text = message; builder.setCancelable(false).create() }
                    dialog = errorDialog
                    errorDialog?.show()
                }
            }
        }
    }

    /**
     * The normalized text is wrapped as-is, without orEmpty, unlike the settlement paths.
     */
    private fun submitTransactionPin() {
        viewModel.setTransactionPin(
            request = TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText())
        )
    }

    /**
     * True only when no stored biometric data exists, the device reports biometrics available, and
     * logBiometricStatus() is true. This controls whether the opt-in checkbox is offered.
     */
    private fun canUseBiometric(): Boolean {
        return !viewModel.hasSelectedData()
                && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()
    }

    /**
     * Builds a new BiometricPrompt on every call when logBiometricStatus() is true; otherwise it
     * does nothing.
     */
    private fun tryShowBiometricPrompt() {
        activity?.let {
            if (it.logBiometricStatus()) {
                setupBiometricPrompt()
            }
        }
    }

    /**
     * Passes the PIN to setSearchKeyword only when the user ticked the biometric checkbox.
     */
    private fun savePinIfChecked() {
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.setSearchKeyword(binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty())
        }
    }

    private fun openTransactionPinSetup() {
        // Fires a VIEW intent for the app's PIN-setup deep link, then finishes the whole host
        // activity, not just this fragment.
        val intent = createActionIntent("android.intent.action.VIEW")
        intent.data = Uri.parse("exampleapp://transaction-pin")
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Replaced on each setupBiometricPrompt call; set to null by resetBiometricPrompt.
     */
    private var biometricPrompt: BiometricPrompt? = null

    private fun setupBiometricPrompt() {
        // Callbacks run on the main executor, so they can touch views and the view model directly.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Lockout or the negative button falls back to the typed PIN
                    if (!viewModel.hasSelectedData()
                        && (errorCode == BiometricPrompt.ERROR_LOCKOUT
                                || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    ) {
                        // In this fallback the typed PIN is used as-is, and a null invoice sends
                        // nothing. The toast below is shown for every error, including these
                        // fallbacks.
                        paymentInvoice?.let { invoice ->
                            val loanId = invoice.loanId!!
                            val amount = invoice.finalRepaymentAmount?.toLong() ?: 0L
                            val requestAllInstallment = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
                            val settleLoanRequest = SettleLoanReques(
                                amount = amount,
                                transactionPin = binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty(),
                                numberOfInstallments = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0,
                            )
                            viewModel.settleLoan(loanId, settleLoanRequest, requestAllInstallment)
                        }
                    }
                    activity?.let {
                        "Authentication error: ".showToast(errString, it, 0)
                    }
                }

                // Called for an attempt that does not match. The prompt stays open, so a snackbar
                // appears on each failed try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.authentication_failed))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Without stored data, the typed PIN is checked through verifyPin, and the
                    // result reaches onPinCheckResult. With stored data, the PIN comes from
                    // decryption instead.
                    if (!viewModel.hasSelectedData()) {
                        val pin = binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                        viewModel.verifyPin(pin)
                    } else {
                        decryptAndSettle()
                    }
                }
            })

        // BiometricPrompt needs a negative button text when device credentials are not allowed,
        // and only strong biometrics are allowed here. setConfirmationRequired(false) lets passive
        // modalities succeed without an extra tap.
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
     * Recovers the stored PIN and settles with it. Catch order matters: on Android,
     * UserNotAuthenticatedException is a subclass of InvalidKeyException, so it must be caught
     * first to retry authentication rather than show the key-invalidated dialog. A permanently
     * invalidated key also arrives as an InvalidKeyException.
     */
    @SuppressLint("NewApi")
    private fun decryptAndSettle() {
        try {
            val cipher = CipherUtils.createCipher()

            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // The key-store entry is fetched by alias with no password. A null key or a key that
            // no longer works surfaces as an exception from cipher.init.
            val secretKey = keyStore.getKey("AndroidKeyStoreME3", null)

            // OAEP padding with a SHA-1 digest and MGF1-SHA1 must match the parameters used when
            // profileStatus was encrypted, or decryption fails.
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            )
            // profileStatus holds the ciphertext as Base64 without line wrapping.
            val pePin = Base64.decode(viewModel.profileStatus, Base64.NO_WRAP)
            val pin = CipherUtils.decrypt(pePin, cipher)

            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // substringAfter returns the whole string when the marker is absent, so the PIN is
            // everything after the first marker, or the full plaintext. A null result from decrypt
            // throws here and lands in the generic catch.
            val finalPin = pin!!.substringAfter("??????")

            // Decryption has already succeeded and the cipher has been handed to the application
            // before a missing invoice ends this without settling.
            val invoice = paymentInvoice ?: return
            val loanId = invoice.loanId!!
            val amount = invoice.finalRepaymentAmount?.toLong() ?: 0L
            val requestAllInstallment = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0

            viewModel.settleLoan(
                loanId = loanId,
                request = SettleLoanReques(
                    amount = amount,
                    transactionPin = finalPin,
                    numberOfInstallments = invoice.installmentInvoiceInfo?.numberOfInstallments ?: 0
                ),
                addExtraInstallments = requestAllInstallment
            )
        } catch (e: UserNotAuthenticatedException) {
            // Retries by rebuilding the prompt, as for IllegalBlockSizeException below.
            resetBiometricPrompt()
        } catch (e: UnrecoverableKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (e: IllegalBlockSizeException) {
            resetBiometricPrompt()
        } catch (e: Exception) {
            // Any other failure only shows a snackbar; nothing is sent and the prompt is not
            // rebuilt.
            showSnackbar(text = getString(R.string.authentication_failed))
        }
    }

    /**
     * Shown when verifyPin reports false. The dialog is not cancelable and the cancel button is
     * hidden with an empty listener, so confirm is the only way to close it.
     */
    private fun showInfoDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.info_dialog_title)
        val description = getString(R.string.info_dialog_description)
        val icon = R.drawable.warning_dialog_image
        val ok = context.getString(R.string.confirm)
        val close = context.getString(R.string.cancel)
        val buttonImage = R.color.dialog_confirm_color

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, buttonImage)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = ok
        dialogBinding.btnOptionalDialogCancel.text = close
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        val createdDialog = run { dialogBinding.txtOptionalDialogDescription.text = description; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Offered when the stored key can no longer decrypt. Confirm dismisses the dialog, clears the
     * biometric data in the view model, then opens PIN setup, which finishes the host activity.
     * This order makes the clearing happen before the activity goes away.
     */
    private fun showKeyInvalidatedDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.key_invalidated_title)
        val description = getString(R.string.key_invalidated_description)
        val icon = R.drawable.warning_dialog_image
        val ok = getString(R.string.key_invalidated_confirm)
        val close = getString(R.string.cancel)
        val buttonImage = R.color.dialog_confirm_color

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, buttonImage)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = ok
        dialogBinding.btnOptionalDialogCancel.text = close
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            viewModel.clearBiometricData()
            openTransactionPinSetup()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        val createdDialog = run { dialogBinding.txtOptionalDialogDescription.text = description; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }
}
