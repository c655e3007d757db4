package digital.neobank.features.broker.termDeposit.create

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
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.audio.O_2
import app.ui.binding.LottieInfoBinding
import app.ui.binding.PinEntryBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.broker.termDeposit.ContractSignRequest
import digital.neobank.features.broker.termDeposit.CreateAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus
import digital.neobank.features.broker.termDeposit.TermDepositContractDto
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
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
import kotlin.text.Q5

class TermDepositTransactionPinFragment : BaseFragment<TermDepositViewModel, PinEntryBinding>() {

    private val wrongPinCode = "2103"
    private val accountLockedCode = "1205"

    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    var alertDialog: AlertDialog? = null

    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
        }
        binding.btnSubmitEnterTransactionPin.text = getString(R.string.wait_moment)
    }

    override fun onStart() {
        super.onStart()
        viewModel.biometricResultEvent().removeObservers(requireActivity())
        viewModel.biometricResultEvent().removeObservers(this)
        viewModel.biometricResultEvent().observe(viewLifecycleOwner, this::onBiometricStateChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressCallback { navigateToDepositList() }

        setToolbar(getString(R.string.enter_your_transaction_pin), 5, R.color.toolbar_title)

        if (viewModel.hasTransactionPin()) startBiometricIfAvailable()

        binding.btnForgotTransactionPinWithBiometric.setClickDelay {
            startBiometricIfAvailable()
        }

        activity?.let {
            binding.btnForgotTransactionPinWithBiometric.setVisibility(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
            binding.btnForgotTransactionPinWithBiometric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
            binding.txtBioMetric.setVisible(viewModel.hasTransactionPin() && it.logBiometricStatus())
        }

        binding.btnEnterTransactionPinHidePinUp.setClickDelay {
            openPinSettings()
        }

        (activity as BaseActivity<*>).pinChangedEvent().observe(viewLifecycleOwner, this::onLoadingChanged)

        if (binding.tvActivateBiometric.visibility == View.VISIBLE)
            binding.cardToCardViewEnterTransactionPin.showKeyboardDelayed(requireContext())

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledState(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledState(false)
                }
            }
        })

        binding.btnSubmitEnterTransactionPin.setClickDelay {
            hideKeyboard(view)
            viewModel.submitTransactionPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
        }
        viewModel.pinVerifiedLiveData().observe(viewLifecycleOwner, this::onBiometricChecked)
        viewModel.getCurrencyLiveData().observe(viewLifecycleOwner, this::onAccountResponse)
        viewModel.getServerError().observe(viewLifecycleOwner, this::onServerError)
        observeViewModel()
    }

    override fun onRightIconClick() {
        super.onRightIconClick()
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_arrow_back
    }

    override fun inflateBinding(): PinEntryBinding =
        PinEntryBinding.inflate(layoutInflater)

    private fun onBiometricChecked(checked: Boolean?) {
        if (binding.checkBoxBiometricActivation.isChecked) startBiometricIfAvailable() else signContract()
    }

    private fun onContractDto(contract: TermDepositContractDto?) {
        viewModel.createAccountLiveData().value?.id?.let { id ->
            viewModel.fetchTermDepositAccount(id.toLong())
        }
    }

    private fun onAccountResponse(response: TermDepositAccountResponse?) {
        navigateByAccountStatus()
    }

    private fun onBiometricStateChanged(authenticated: Boolean?) {
        authenticated?.let {
            if (!it) showWarningDialog() else signContract()
        }
    }

    private fun onServerError(error: GeneralServerError?) {
        error?.let {
            if (error.code == wrongPinCode) {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            } else if (error.code != accountLockedCode) {
                val context = requireActivity()
                val message = it.message ?: ""
                val icon = R.drawable.ic_error_dialog
                val positive = context.getString(R.string.ok)
                val negative = context.getString(R.string.cancel)
                val color = R.color.dialog_confirm_text

                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                val sheet: LottieInfoBinding = O_2.n(context, "inflate(...)")
                builder.setView(sheet.root)
                sheet.detailText.text = "\u062e\u0637\u0627"
                sheet.btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, color))
                }
                if (icon != 0) {
                    sheet.imgOptionalDialog.setImageResource(icon)
                    sheet.imgOptionalDialog.setVisible(true)
                }

                sheet.btnOptionalDialogCancel.setVisible(false)
                sheet.btnOptionalDialogConfirm.text = positive
                sheet.btnOptionalDialogCancel.text = negative

                sheet.btnOptionalDialogConfirm.setClickDelay {
                    alertDialog!!.dismiss()
                }

                sheet.btnOptionalDialogCancel.setClickDelay {
                    alertDialog!!.dismiss()
                }
                alertDialog = O_2.d(sheet.captionText, message, builder, false, "create(...)")
                alertDialog?.show()
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        if (viewModel.hasTransactionPin())
            Handler(Looper.getMainLooper()).postDelayed({ showBiometricPrompt() }, 500)
        alertDialog?.dismiss()
    }

    private fun onFailure(failure: Failure?) {
        handleFailure(failure!!, false)
    }

    // ----------- Helpers ----------- //

    private fun navigateToHome() {
        val action = TermDepositPinDirections.toWaiting(TermDepositAccountStatus.OPENING_FAILED)
        findNavController().navigateSafe(action)
    }

    private fun navigateToDepositList() {
        if (!findNavController().popBackStack(R.id.termDepositListFragment, false)) {
            val action = TermDepositPinDirections.toList()
            findNavController().navigateSafe(action)
        }
    }

    private fun navigateByAccountStatus() {
        val account = viewModel.getCurrencyLiveData().value ?: return
        when (account.status) {
            TermDepositAccountStatus.OPENED -> {
                val action = TermDepositPinDirections.toList()
                findNavController().navigateSafe(action)
            }

            TermDepositAccountStatus.CONTRACT_CREATED,
            TermDepositAccountStatus.CONTRACT_SIGNED,
            TermDepositAccountStatus.SUBMITTED,
            TermDepositAccountStatus.OPENING_FAILED,
                -> {
                val action = TermDepositPinDirections.toWaiting(account.status)
                findNavController().navigateSafe(action)
            }

            null -> Unit
            else -> Unit
        }
    }

    private fun openPinSettings() {
        CoreUiHelpers.createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            putExtra("isFromProfile", true)
        }.also {
            requireActivity().startActivity(it)
        }
        activity?.finish()
    }

    private fun startBiometricIfAvailable() {
        activity?.let {
            if (it.logBiometricStatus()) showBiometricPrompt()
        }
    }

    private fun canUseBiometric(): Boolean {
        return !viewModel.hasTransactionPin() && isBiometricAvailable(requireActivity()) && requireActivity().logBiometricStatus()
    }

    private fun showBiometricPrompt() {
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (!viewModel.hasTransactionPin()) {
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        -> signContract()
                    }
                }
                activity?.let {
                    CoreUiHelpers.showToast("Authentication error: ", errString, activity, 0)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                showFailureFeedback(message = getString(R.string.biometric_authentication_failed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if (viewModel.hasTransactionPin())
                    decryptAndSubmitPin()
                else
                    viewModel.setTransactionPin(binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "")
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_authentication_title))
            .setDescription(getString(R.string.biometric_authentication_message))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    private fun signContract() {
        viewModel.createAccountLiveData().value?.let { response ->
            signContract(response)
        }
    }

    private fun signContract(response: CreateAccountResponse) {
        try {
            viewModel.signContract(
                response.id ?: 0L,
                response.contract?.id ?: 0L,
                ContractSignRequest(buildContractSignature()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.signContractLiveData().observe(viewLifecycleOwner, this::onContractDto)
    }

    private fun buildContractSignature(): String {
        val content = viewModel.getSigningKey() ?: return ""
        val account = viewModel.createAccountLiveData().value
        val contract = account?.contract ?: return ""
        return DigitalSignatureVerifier.sign(
            requireContext(), contract.digest ?: "", content, contract.signHashAlgorithm ?: "") ?: ""
    }

    // ----------- PIN Decryption ----------- //

    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            val cipher = CipherUtils.getRsaCipher().apply {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                val key = keyStore.getKey("AndroidKeyStoreME3", null)
                val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                init(Cipher.DECRYPT_MODE, key, spec)
            }

            val decrypted = CipherUtils.decrypt(Base64.decode(viewModel.getTransactionPin(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            viewModel.submitTransactionPin(decrypted!!.Q5("??????"))
        } catch (e: UnrecoverableKeyException) {
            showPinResetDialog()
        } catch (e: InvalidKeyException) {
            showPinResetDialog()
        } catch (e: IllegalBlockSizeException) {
            Handler(Looper.getMainLooper()).postDelayed({ startBiometricIfAvailable() }, 500)
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    // ----------- Dialogs ----------- //

    private fun showWarningDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_signature_failed)
        val subtitle = getString(R.string.contract_sign_failed)
        val icon = R.drawable.ic_warning_dialog
        val positive = context.getString(R.string.ok)
        val negative = context.getString(R.string.cancel)
        val color = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val sheet: LottieInfoBinding = O_2.n(context, "inflate(...)")
        builder.setView(sheet.root)
        sheet.detailText.text = title
        sheet.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }
        if (icon != 0) {
            sheet.imgOptionalDialog.setImageResource(icon)
            sheet.imgOptionalDialog.setVisible(true)
        }

        sheet.btnOptionalDialogCancel.setVisible(false)
        sheet.btnOptionalDialogConfirm.text = positive
        sheet.btnOptionalDialogCancel.text = negative

        sheet.btnOptionalDialogConfirm.setClickDelay {
            dialog?.dismiss()
        }

        sheet.btnOptionalDialogCancel.setClickDelay { }
        dialog = O_2.d(sheet.captionText, subtitle, builder, false, "create(...)")
        dialog.show()
    }

    private fun showPinResetDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.transaction_pin_error)
        val subtitle = getString(R.string.transaction_pin_submit_failed)
        val icon = R.drawable.ic_warning_dialog
        val positive = getString(R.string.settings)
        val negative = getString(R.string.cancel)
        val color = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val sheet: LottieInfoBinding = O_2.n(context, "inflate(...)")
        builder.setView(sheet.root)

        sheet.detailText.text = title
        sheet.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }

        if (icon != 0) {
            sheet.imgOptionalDialog.setImageResource(icon)
            sheet.imgOptionalDialog.setVisible(true)
        }

        sheet.btnOptionalDialogCancel.setVisible(false)
        sheet.btnOptionalDialogConfirm.text = positive
        sheet.btnOptionalDialogCancel.text = negative

        sheet.btnOptionalDialogConfirm.setClickDelay {
            dialog!!.dismiss()
            viewModel.disableBiometric()
            openPinSettings()
        }

        sheet.btnOptionalDialogCancel.setClickDelay { dialog!!.dismiss() }

        dialog = O_2.d(sheet.captionText, subtitle, builder, false, "create(...)")
        dialog.show()
    }

    // ----------- Misc ----------- //

    private fun observeViewModel() {
        viewModel.errorEvent().value = null
        viewModel.errorEvent().removeObservers(viewLifecycleOwner)
        viewModel.failureEvent().value = null
        viewModel.failureEvent().observe(viewLifecycleOwner, this::onFailure)
    }
}
