package digital.neobank.features.profile.newEPromissoryNote.guarantee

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
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.PinEntryBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.showKeyboard
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.createCipher
import digital.neobank.core.util.security.decrypt
import digital.neobank.features.mainPage.navigate
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.newEPromissoryNote.EPNViewModel
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionRequest
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import digitalsignature.DigitalSignatureVerifier
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class NewEpnGuaranteeTransactionPinFragment :
    BaseFragment<EPNViewModel, PinEntryBinding>() {

    private var themeResId: Int = 0
    private val layoutRes = R.drawable.transaction_pin_header
    override fun getRightIconRes() = layoutRes
    override fun getLeftIconRes() = themeResId

    private val wrongPinCode = "2103"
    private val otherErrorCode = "4016"
    private val thirdErrorCode = "1205"

    private var pinErrorDialog: AlertDialog? = null
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    fun setPinDialog(dialog: AlertDialog?) {
        pinErrorDialog = dialog
    }

    fun getPinDialog(): AlertDialog? {
        return pinErrorDialog
    }

    override fun inflateBinding() = PinEntryBinding.inflate(layoutInflater)

    override fun onBackPress() {
        activity?.onBackPressed()
    }

    private fun handleSubmitError(error: GeneralServerError?) {
        if (error == null) return
        when {
            error.code == wrongPinCode -> {
                binding.pinField.setText("")
                binding.text3.setVisible(true)
            }

            error.code == otherErrorCode -> {
                val action = GuaranteeTransactionPinFragmentDirections
                    .buildSignFailedArgs()
                    .setErrorMessage(error.message.orEmpty())
                navigate(findNavController(), action)
            }

            else -> {
                val hostActivity = requireActivity()
                val title = getString(R.string.server_error_title)
                val message = error.message.orEmpty()
                val iconRes = R.drawable.server_error_icon
                val confirmText = hostActivity.getString(R.string.dialog_confirm)
                val cancelText = hostActivity.getString(R.string.dialog_cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(hostActivity, R.style.optional_dialog)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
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
                dialogBinding.btnOptionalDialogConfirm.setOnClick { getPinDialog()!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnClick { getPinDialog()!!.dismiss() }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                pinErrorDialog = builder.create()
                pinErrorDialog?.show()
            }
        }
    }

    private fun showRetryDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.retry_dialog_title)
        val message = getString(R.string.retry_dialog_message)
        val iconRes = R.drawable.dialog_warning_icon
        val confirmText = hostActivity.getString(R.string.dialog_confirm)
        val cancelText = hostActivity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.optional_dialog)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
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
        dialogBinding.btnOptionalDialogConfirm.setOnClick { dialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnClick { }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    private fun showBiometricKeyErrorDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.key_invalid_title)
        val message = getString(R.string.key_invalid_message)
        val iconRes = R.drawable.dialog_warning_icon
        val confirmText = getString(R.string.key_invalid_confirm)
        val cancelText = getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.optional_dialog)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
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
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            dialog!!.dismiss()
            viewModel.resetProfilePin()
            openTransactionPinApp()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick { dialog!!.dismiss() }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    private fun restartBiometricAuthentication() {
        val act = activity
        if (act != null && act.logBiometricStatus()) {
            startBiometricAuthentication()
        }
    }

    private fun openTransactionPinApp() {
        val intent = CoreUiHelpers.createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("exampleapp://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    private fun startBiometricAuthentication() {
        val executor = ContextCompat.getMainExecutor(requireActivity())

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (!viewModel.hasProfileId()) {
                        // Lockout or the negative button still lets the user sign without biometrics
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            val myStatus = viewModel.statusView.value

                            val epnActionId = myStatus?.epnActionId
                            if (epnActionId != null) {
                                viewModel.submitSignedAction(
                                    epnActionId = epnActionId,
                                    request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusView.value?.draftSignDigest!!))
                                )

                            }
                        }
                    }

                    activity?.let {
                        CoreUiHelpers.showToast(
                            "Authentication error: ",
                            errString,
                            it,
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showMessage(message = getString(R.string.biometric_failed))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    if (!viewModel.hasProfileId()) {
                        viewModel.verifyTransactionPin(
                            binding.pinField.getNormalizedText().orEmpty()
                        )
                    } else {
                        submitStoredPinFromKeystore()
                    }
                }
            }
        )

        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(biometricPromptInfo)
    }

    @SuppressLint("NewApi")
    private fun submitStoredPinFromKeystore() {
        try {
            val cipher = createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val secretKey = keyStore.getKey("AndroidKeyStoreME3", null)

            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            val encrypted = Base64.decode(viewModel.profileId, Base64.NO_WRAP)
            val decrypted = decrypt(encrypted, cipher)

            (activity?.applicationContext as AndroidApplication)
                .setCipherLocked(cipher)

            // The stored value carries a "??????" marker after the pin
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(decrypted!!.substringBefore("??????"))
            )
        } catch (e: UnrecoverableKeyException) {
            showBiometricKeyErrorDialog()
        } catch (e: InvalidKeyException) {
            showBiometricKeyErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            retryPinEntryDelayed()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    private fun retryPinEntryDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricAuthentication()
        }, 500)
    }

    private fun signDraftDigest(normalizedMessageHash: String): String {
        return DigitalSignatureVerifier.sign2(
            context = requireContext(),
            draftDigestHex = normalizedMessageHash,
            aliasNationalCode = viewModel.statusView.value?.requesterNationalId!!,
            hashAlgorithm = viewModel.statusView.value?.hashAlgorithm!!
        )
    }

    private fun submitTransactionPin() {
        viewModel.setTransactionPin(
            TransactionPinSetRequestDto(binding.pinField.getNormalizedText())
        )
    }

    private fun canUseBiometric(): Boolean =
        !viewModel.hasProfileId() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()

    private fun observeViewModel() {
        viewModel.pinSavedLiveData.apply {
            setValue(null)
            removeObservers(viewLifecycleOwner)
        }

        viewModel.signEventLiveData.apply {
            setValue(null)
            observe(viewLifecycleOwner) { error ->
                handleSubmitError(error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            binding.text2.setVisible(viewModel.hasProfileId() && act.logBiometricStatus())
            binding.animation.setVisible(viewModel.hasProfileId() && act.logBiometricStatus())
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.failureLiveData.removeObservers(requireActivity())
        viewModel.failureLiveData.removeObservers(this)
        viewModel.failureLiveData.observe(viewLifecycleOwner) { failure ->
            showFailure(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader(getString(R.string.transaction_pin_title), 5)

        if (viewModel.hasProfileId()) {
            restartBiometricAuthentication()
        }

        activity?.let { act ->
            val showBio =
                viewModel.hasProfileId() && act.logBiometricStatus()

            binding.animation.setVisibleOrInvisible(showBio)
            binding.text2.setVisibleOrInvisible(showBio)

            binding.checkBox.setVisible(canUseBiometric())
            binding.text1.setVisible(canUseBiometric())
        }

        binding.text5.setOnClick {
            openTransactionPinApp()
        }

        binding.animation.setOnClick {
            restartBiometricAuthentication()
        }

        (activity as BaseActivity<*>).liveEvent
            .observe(viewLifecycleOwner) {
                pinErrorDialog?.dismiss()
                if (viewModel.hasProfileId()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        restartBiometricAuthentication()
                    }, 500)
                }
            }

        if (binding.text1.visibility == View.VISIBLE) {
            binding.pinField.showKeyboard(requireContext())
        }

        viewModel.pinView.observe(viewLifecycleOwner) {
            handleBiometricResult()
        }

        viewModel.ownerView.observe(viewLifecycleOwner) { success ->
            if (success != null) {
                if (success) {
                    val myStatus = viewModel.statusView.value
                    val epnActionId = myStatus?.epnActionId
                    if (epnActionId != null) {
                        viewModel.submitSignedAction(
                            epnActionId = epnActionId,
                            request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusView.value?.draftSignDigest!!))
                        )
                    }
                } else {
                    showRetryDialog()
                }
            }
        }

        viewModel.mediatorView.observe(viewLifecycleOwner) {
            val action = GuaranteeTransactionPinFragmentDirections
                .actionToGuaranteeStepOne()

            navigate(findNavController(), action)
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                }
                binding.text3.setVisible(false)
                binding.submitButton.setEnabledState(s.toString().length == 6)
            }
        })

        binding.submitButton.setOnClick { submitTransactionPin() }

        observeViewModel()
    }

    private fun handleBiometricResult() {
        if (binding.checkBox.isChecked && !viewModel.hasProfileId()) {
            restartBiometricAuthentication()
        } else {
            val myStatus = viewModel.statusView.value
            val epnActionId = myStatus?.epnActionId
            if (epnActionId != null) {
                viewModel.submitSignedAction(
                    epnActionId = epnActionId,
                    request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusView.value?.draftSignDigest!!))
                )
            }
        }
    }
}
