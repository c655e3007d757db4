/*
 * Collects the transaction PIN for an installment-loan request, either typed into the six-digit
 * field or recovered through a biometric prompt, then signs the request digest and moves to the
 * next step. A typed PIN goes through submitPin to viewModel.setTransactionPin, and the
 * pinSetLiveData observer then either opens the biometric prompt or signs the contract and
 * navigates. viewModel.hasSelectedData() steers every branch. When it is true, a successful
 * biometric decrypts a stored PIN from viewModel.profileStatus and feeds it back through
 * setTransactionPin. When it is false, a successful biometric calls verifyPin, whose result
 * reaches handleSignatureResult. A server error with the wrong-PIN code is shown inline and any
 * other server error opens a dialog.
 */
package digital.neobank.features.loans.installmentLoan

import android.annotation.SuppressLint
import android.content.Intent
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
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as setGuardedClick
import digital.neobank.core.extentions.setVisible as setShown
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showMaterialDialog
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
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
 * Reads installmentRequestLiveData, getSelectedText(), lastDigitalSignatureRequest and
 * profileStatus from the view model without setting any of them except by
 * fetchLastDigitalSignatureRequest. Where a value is missing, signing gets an empty string
 * instead.
 */
class InstallmentLoanSignAndSubmitTransactionPinFragment :
    BaseFragment<InstallmentLoanViewModel, GuarantorTransactionPinBinding>() {

    override fun inflateBinding() = GuarantorTransactionPinBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun handleLeftClick() {
    }

    override fun getRightIconRes(): Int = R.drawable.ic_cancel

    /**
     * Rebuilt on every showBiometricPrompt call and stays null until the first prompt is shown.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds the latest server-error dialog so that the activity liveEvent observer can dismiss it.
     */
    var pinDialog: AlertDialog? = null

    /**
     * Compared with GeneralServerError.code in onServerError. A match shows the inline wrong-PIN
     * message instead of a dialog.
     */
    private val invalidPinCode = "2103"

    private fun observeLiveData() {

        // Observers registered under the activity or this fragment are removed before one is added
        // under viewLifecycleOwner, so a recreated view does not handle the same failure more than
        // once. The !! below assumes failures are never null.
        viewModel.failureMessage.removeObservers(requireActivity())

        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer<Failure> {
            handleExceptions(it!!, false)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.step_title), Gravity.RIGHT, R.color.colorToolbar)
        observeLiveData()
        // The button starts enabled even with an empty field. The text watcher disables it on the
        // first edit that leaves fewer than six characters.
        binding.submitButton.setEnabledSelected(true)
        // Fetched only when absent, because signDigest needs its userNationalId and returns an
        // empty signature without it.
        if (viewModel.lastDigitalSignatureRequest.value == null) viewModel.fetchLastDigitalSignatureRequest()
        if (viewModel.hasSelectedData()) startBiometricIfAvailable()

        activity?.let { act ->
            val show = viewModel.hasSelectedData() && act.logBiometricStatus()
            binding.animationView.setShown(show)
            binding.secondText.setShown(show)
            binding.rememberCheckBox.setVisible(isBiometricAvailable())
            binding.firstText.setVisible(isBiometricAvailable())
        }

        binding.fifthText.setGuardedClick {
            openTransactionPinSettings()
        }

        binding.animationView.setGuardedClick {
            startBiometricIfAvailable()
        }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Any activity event closes an open error dialog. When stored data exists, it then
                // reopens the prompt after 500 ms.
                pinDialog?.dismiss()
                if (viewModel.hasSelectedData()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The delay can outlast the fragment. The isAdded check prevents
                        // requireActivity inside showBiometricPrompt from throwing.
                        if (isAdded) showBiometricPrompt()
                    }, 500)
                }
            }
        )

        // firstText is visible only when isBiometricAvailable() was true above, so the keyboard
        // opens only on the typed-PIN path.
        if (binding.firstText.visibility == View.VISIBLE) {
            binding.pinField.showSoftKeyboard(requireContext())
        }

        viewModel.verifyPinResult.observe(viewLifecycleOwner, Observer {
            handleSignatureResult(it)
        })

        viewModel.pinSetLiveData.observe(viewLifecycleOwner, Observer {
            // With the remember box ticked and no stored data, the PIN is only confirmed here and
            // biometric verification comes next. In every other case the contract is signed
            // straight away.
            if (binding.rememberCheckBox.isChecked && !viewModel.hasSelectedData()) {
                startBiometricIfAvailable()
            } else {
                // Stores the PIN only if the box is ticked, which in this branch can happen only
                // when hasSelectedData() is true.
                savePinForBiometric()
                val digest =
                    viewModel.installmentRequestLiveData.value?.digestContent
                        ?: ""
                val requestAlgorithm =
                    viewModel.installmentRequestLiveData.value?.signHashAlgorithm
                        ?: ""
                val signature = signDigest(digest, requestAlgorithm)
                viewModel.signContract(
                    viewModel.getSelectedText() ?: "",
                    ContractType.REQUEST_LOAN_INSTALLMENT,
                    signature
                )
                // Navigation follows the signContract call at once; this fragment does not wait
                // for its outcome.
                findNavController().navigateSafely(
                    InstallmentLoanActionDirections.toNextStep(),
                )
            }
        })

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enables submit. Both branches hide thirdText, so any edit
                // clears the wrong-PIN message.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.thirdText.setVisible(false)
                    binding.submitButton.setEnabledSelected(true)
                } else {
                    binding.thirdText.setVisible(false)
                    binding.submitButton.setEnabledSelected(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.submitButton.setGuardedClick {
            submitPin()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Clears failureEvent and detaches its observers under viewLifecycleOwner without adding a
        // new one. serverError is reset to null before its event is observed.
        viewModel.failureEvent.value = null

        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value = null
        // The it?.let skips null emissions.
        viewModel.serverErrorEvent().observe(viewLifecycleOwner, Observer { it?.let { onServerError(it) } })
    }


    private fun startBiometricIfAvailable() {
        activity?.let {
            // Does nothing when logBiometricStatus() is false, leaving the typed-PIN field as the
            // only path.
            if (it.logBiometricStatus()) showBiometricPrompt()
        }
    }

    private fun savePinForBiometric() {
        if (binding.rememberCheckBox.isChecked) {
            // Passes the typed PIN, or an empty string when normalization gives null, to
            // setSearchKeyword.
            viewModel.setSearchKeyword(binding.pinField.getNormalizedText() ?: "")
        }
    }

    private fun retryBiometricDelayed() {
        // Used after IllegalBlockSizeException in decryptStoredPin. It waits the same 500 ms as
        // the liveEvent retry.
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricIfAvailable()
        }, 500)
    }

    private fun showPinSetupDialog() {
        // Declared before assignment so the click lambdas can refer to it. They run only after
        // show(), when dialog is already set.
        var dialog: AlertDialog? = null
        dialog = requireActivity().showMaterialDialog(
            title = getString(R.string.pin_setup_title),
            caption = getString(R.string.pin_setup_message),
            confirmText = getString(R.string.pin_setup_confirm),
            cancelText = getString(R.string.cancel),
            iconRes = R.drawable.ic_alert,
            colorRes = R.color.colorPrimary,
            onYesClick = {
                dialog!!.dismiss()
                viewModel.clearBiometricData()
                openTransactionPinSettings()
            },
            onNoClick = {
                dialog!!.dismiss()
            }
        )
        dialog.show()
    }

    private fun isBiometricAvailable() =
        !viewModel.hasSelectedData() && requireActivity().isBiometricAvailable()
                && requireActivity().logBiometricStatus()

    private fun onServerError(it: GeneralServerError) {
        when (it.code) {
            invalidPinCode -> {
                // Clears the field, which through the text watcher also disables submit.
                binding.pinField.setText("")
                // This screen's wrong-PIN line is its third; the layout it shares gives that line no words.
                binding.thirdText.setText(R.string.transactionPinWrong)
                binding.thirdText.setVisible(true)
            }

            else -> {
                // Stored in pinDialog so that a later activity event can dismiss it. Both buttons
                // only dismiss.
                pinDialog = requireActivity().showMaterialDialog(
                    title = "خطا",
                    caption = it.message ?: "",
                    confirmText = getString(R.string.confirm),
                    cancelText = getString(R.string.cancel),
                    iconRes = R.drawable.ic_error,
                    colorRes = R.color.colorPrimary,
                    onYesClick = {
                        pinDialog!!.dismiss()
                    },
                    onNoClick = {
                        pinDialog!!.dismiss()
                    }
                )
                pinDialog?.show()
            }
        }
    }

    private fun showSignatureFailedDialog() {
        var dialog: AlertDialog? = null
        dialog = requireActivity().showMaterialDialog(
            title = getString(R.string.signature_failed_title),
            caption = getString(R.string.signature_failed_message),
            confirmText = getString(R.string.confirm),
            cancelText = getString(R.string.cancel),
            iconRes = R.drawable.ic_alert,
            colorRes = R.color.colorPrimary,
            onYesClick = { dialog?.dismiss() },
            onNoClick = { }
        )
        dialog.show()
    }

    private fun submitPin() {
        viewModel.setTransactionPin(
            TransactionPinSetRequestDto(binding.pinField.getNormalizedText())
        )
    }

    private fun signDigest(digest: String, requestAlgorithm: String): String {
        val context = requireContext()
        val currentUserNationalId =
            viewModel.lastDigitalSignatureRequest.value?.userNationalId
        // Without a userNationalId on the last signature request, the signature is an empty string
        // and sign2 is never called.
        return if (currentUserNationalId != null) {
            DigitalSignatureVerifier.sign2(
                context,
                digest,
                currentUserNationalId,
                requestAlgorithm
            )
        } else ""
    }


    private fun handleSignatureResult(result: Boolean?) {
        // A null result is ignored. True signs the digest and advances, while false shows the
        // failure dialog.
        when (result) {
            true -> {
                val digest =
                    viewModel.installmentRequestLiveData.value?.digestContent
                        ?: ""
                val requestAlgorithm =
                    viewModel.installmentRequestLiveData.value?.signHashAlgorithm
                        ?: ""
                val signature = signDigest(digest, requestAlgorithm)
                viewModel.signContract(
                    viewModel.getSelectedText() ?: "",
                    ContractType.REQUEST_LOAN_INSTALLMENT,
                    signature
                )
                findNavController().navigateSafely(
                    InstallmentLoanActionDirections.toNextStep(),
                )
            }

            false -> {
                showSignatureFailedDialog()
            }

            else -> {}
        }
    }

    private fun openTransactionPinSettings() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Flags the launch with isFromProfile = true.
            data = Uri.parse("bankino://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        // Finishes the host activity after launching, so returning does not land on this screen.
        activity?.finish()
    }

    private fun showBiometricPrompt() {
        // The main-thread executor runs the callbacks below on the UI thread, where they touch
        // views and navigation.
        val executor = ContextCompat.getMainExecutor(requireActivity())

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Only without stored data do error codes 7 and 13 sign and advance. All other
                    // codes, and every error when stored data exists, leave the user on this
                    // screen.
                    if (!viewModel.hasSelectedData()) {
                        when (errorCode) {
                            7, 13 -> { // Too many attempts or canceled
                                val digest =
                                    viewModel.installmentRequestLiveData.value?.digestContent
                                        ?: ""
                                val requestAlgorithm =
                                    viewModel.installmentRequestLiveData.value?.signHashAlgorithm
                                        ?: ""
                                val signature = signDigest(digest, requestAlgorithm)
                                viewModel.signContract(
                                    viewModel.getSelectedText() ?: "",
                                    ContractType.REQUEST_LOAN_INSTALLMENT,
                                    signature
                                )
                                findNavController().navigateSafely(
                                    InstallmentLoanActionDirections.toNextStep(),
                                )
                            }

                            else -> {
                            }
                        }
                    }
                    // The toast appears for every error, including the ones that have just
                    // navigated away.
                    activity?.let {
                        "Authentication error: ".showToast(
                            errString,
                            it,
                            0
                        )
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Without stored data, the PIN typed in the field is verified. With stored
                    // data, the encrypted PIN is decrypted instead.
                    if (!viewModel.hasSelectedData()) {
                        viewModel.verifyPin(
                            pin = binding.pinField.getNormalizedText() ?: ""
                        )
                    } else {
                        decryptStoredPin()
                    }
                }

                override fun onAuthenticationFailed() {
                    // Called for a single unrecognized attempt while the prompt stays open, so
                    // only a snackbar is shown.
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.biometric_failed))
                }
            }
        )

        // Only strong biometrics are accepted, and without device-credential fallback a negative
        // button text is required. Confirmation is off, so face unlock needs no extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun decryptStoredPin() {
        try {
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded with a null parameter before getKey can return
            // the stored key.
            keyStore.load(null)
            // Decryption uses RSA OAEP with SHA-1 and MGF1-SHA1. These parameters must match those
            // used when the PIN was encrypted, or the decrypt call fails.
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME3", null),
                OAEPParameterSpec(
                    "SHA-1", "MGF1",
                    MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
            )
            val plainTextCode =
                CipherUtils.decrypt(Base64.decode(viewModel.profileStatus, Base64.NO_WRAP), cipher)
            ((activity?.applicationContext) as AndroidApplication).setCipherLocked(cipher)

            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(
                    plainTextCode!!.substringBefore("??????")
                )
            )

        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or used leads to the setup dialog, which offers to
            // clear biometric data and reset the PIN.
            showPinSetupDialog()
        } catch (e: InvalidKeyException) {
            showPinSetupDialog()
        } catch (e: IllegalBlockSizeException) {
            // A failed block decrypt reopens the prompt after a delay instead of giving up.
            retryBiometricDelayed()
        } catch (e: Exception) {
            // Any other exception is only reported to Sentry; the user sees no message.
            Sentry.captureException(e)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Returns to the previous destination after the base handling.
        findNavController().navigateUp()
    }
}
