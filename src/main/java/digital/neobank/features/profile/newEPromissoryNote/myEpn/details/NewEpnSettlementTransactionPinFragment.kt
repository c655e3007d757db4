package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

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
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.audio.O_2
import app.ui.binding.PinEntryBinding
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.focusAndShowKeyboard
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricSupported
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.extentions.setVisibleTextOrGone
import digital.neobank.core.extentions.visible
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionResponse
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

class NewEpnSettlementTransactionPinFragment :
    BaseFragment<EpnPromissoryNoteViewModel, PinEntryBinding>() {

    private var toolbarResId = 0
    private val layoutResId = R.drawable.ic_toolbar_right
    override fun getRightIconRes(): Int = layoutResId

    override fun getLeftIconRes(): Int = toolbarResId

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var biometricPrompt: BiometricPrompt? = null
    var dialog: AlertDialog? = null

    private val invalidPinErrorCode = "2103"
    private val failedSignErrorCode = "4016"
    private val fallbackErrorCode = "1205"
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())

        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleFailure(it!!, false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.visible(viewModel.hasProfileId() && logBiometricStatus(it))
            binding.animationFingerPrint.visible(viewModel.hasProfileId() && logBiometricStatus(it))
        }
    }

    override fun inflateBinding(): PinEntryBinding = PinEntryBinding.inflate(layoutInflater)

    override fun onBackButtonClicked() {
        activity?.onBackPressed()
    }

    private fun setupUI(view: View) {
        setToolbarTitle(getString(R.string.pin_verification), 5)
        if (viewModel.hasProfileId())
            startBiometricIfAvailable()
        activity?.let {
            val state = viewModel.hasProfileId() && logBiometricStatus(it)
            binding.animationFingerPrint.setVisibleTextOrGone(state)
            binding.txtBioMetric.setVisibleTextOrGone(state)
            binding.checkBoxBiometricActivation.visible(isBiometricAvailable())
            binding.tvActivateBiometric.visible(isBiometricAvailable())
        }
        binding.txtSignInForgetPasswordUp.setSafeOnClickListener {
            openTransactionPinActivity()
        }
        binding.animationFingerPrint.setSafeOnClickListener {
            startBiometricIfAvailable()
        }
        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            if (viewModel.hasProfileId()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startBiometricIfAvailable()
                }, 500L)
            }
        }
        if (binding.tvActivateBiometric.isVisible)
            binding.cardToCardViewEnterTransactionPin.focusAndShowKeyboard(requireContext())
        viewModel.pinSetView.observe(viewLifecycleOwner) {
            onSubmitFromView()
        }
        viewModel.ownerView.observe(viewLifecycleOwner) {
            onBiometricVerified(it)
        }
        viewModel.mediatorView.observe(viewLifecycleOwner) {
            navigateToSignSuccess(it)
        }
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.visible(false)
                    binding.btnSubmitEnterTransactionPin.enable(true)
                } else {
                    binding.txtErrorTransaction.visible(false)
                    binding.btnSubmitEnterTransactionPin.enable(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.btnSubmitEnterTransactionPin.setSafeOnClickListener {
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText()),
            )
        }
    }
    private fun signDigest(draftSignDigest: String): String {
        return DigitalSignatureVerifier.Companion.sign2(
            requireContext(),
            draftSignDigest,
            viewModel.statusView.value?.requesterNationalId!!,
            viewModel.statusView.value?.hashAlgorithm!!,

            )
    }
    private fun observeViewModel() {
        viewModel.resultEvent.value = null
        viewModel.resultEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) {
            onServerError(it)
        }
    }

    private fun onSubmitFromView() {
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasProfileId()) {
            startBiometricIfAvailable()
        } else {
            val epnActionId = viewModel.statusView.value?.epnActionId
            if (epnActionId != null) {
                viewModel.confirmEpn(
                    epnActionId,
                    SignSubmitEpnActionRequest(
                        signDigest = signDigest(viewModel.statusView.value?.draftSignDigest!!),
                    ),
                )
            }
        }
    }

    private fun onBiometricVerified(isVerified: Boolean?) {
        if (isVerified != null) {
            if (isVerified) {
                val epnActionId = viewModel.statusView.value?.epnActionId
                if (epnActionId != null) {
                    viewModel.confirmEpn(
                        epnActionId,
                        SignSubmitEpnActionRequest(
                            signDigest = signDigest(viewModel.statusView.value?.draftSignDigest!!),
                        ),
                    )
                }
            } else {
                showBiometricActivationFailedDialog()
            }
        }
    }

    private fun isBiometricAvailable() =
        !viewModel.hasProfileId() && isBiometricSupported(requireActivity()) &&
                logBiometricStatus(requireActivity())

    private fun navigateToSignSuccess(response: SignSubmitEpnActionResponse?) {
        val action =
            NewEpnSettlementTransactionPinFragmentDirections
                .actionNewEpnSettlementTransactionPinFragmentToNewMyTaldaVanFragment()
        findNavController().safeNavigate(action)
    }

    private fun openTransactionPinActivity() {
        CoreUiHelpers.createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            putExtra("isFromProfile", true)
            requireActivity().startActivity(this)
        }
        activity?.finish()
    }

    private fun startBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt =
            BiometricPrompt(
                this,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence,
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        if (!viewModel.hasProfileId() && (
                                    errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                        ) {
                            val epnActionId = viewModel.statusView.value?.epnActionId
                            if (epnActionId != null) {
                                viewModel.confirmEpn(
                                    epnActionId,
                                    SignSubmitEpnActionRequest(
                                        signDigest = signDigest(viewModel.statusView.value?.draftSignDigest!!),
                                    ),
                                )
                            }
                        }

                        if (activity != null)
                            CoreUiHelpers.showToast(
                                "Authentication error: ",
                                errString,
                                activity!!,
                                0,
                            )
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                        setToastMessage(message = getString(R.string.bio_auth_failed))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        if (!viewModel.hasProfileId())
                            viewModel.setTransactionPinFromView(
                                binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "",
                            )
                        else setPinFromKeystore()
                    }
                },
            )
        promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_dialog_title))
                .setSubtitle(getString(R.string.bio_auth_is_required))
                .setNegativeButtonText(getString(R.string.str_cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    private fun setPinFromKeystore() {
        try {
            val cipher = CipherUtils.createCipher()
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore.load(null)
            val key = keystore.getKey("AndroidKeyStoreME3", null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT,
                ),
            )
            val decryptedPass = CipherUtils.decrypt(Base64.decode(viewModel.getEncryptedPin(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            val decryptedPin = kotlin.text.H_2.Q5(decryptedPass!!, "??????", null, 2, null)
            viewModel.setTransactionPin(TransactionPinSetRequestDto(decryptedPin))
        } catch (error: UnrecoverableKeyException) {
            showKeyErrorDialog()
        } catch (error: InvalidKeyException) {
            showKeyErrorDialog()
        } catch (error: IllegalBlockSizeException) {
            Handler(Looper.getMainLooper()).postDelayed({
                startBiometricPrompt()
            }, 500L)
        } catch (error: Exception) {
            Sentry.captureException(error)
        }
    }

    private fun startBiometricIfAvailable() {
        activity?.let {
            if (logBiometricStatus(it)) {
                startBiometricPrompt()
            }
        }
    }

    private fun onServerError(error: GeneralServerError?) {
        if (error != null) {
            if (error.code == invalidPinErrorCode) {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.visible(true)
            } else if (error.code == failedSignErrorCode) {
                val action =
                    NewEpnSettlementTransactionPinFragmentDirections
                        .actionNewEpnSettlementTransactionPinFragmentToNewMyTaldaVanFailedFragment()
                findNavController().safeNavigate(action)
            } else {
                showPinErrorDialog(error.message ?: "")
            }
        }
    }

    private fun showPinErrorDialog(message: String) {
        val ctx = requireActivity()

        val title: String = getString(R.string.ts_password_401_title)
        val pngIconRes: Int = R.drawable.ic_dialog_error
        val confirmText: String = ctx.getString(R.string.str_ok)
        val cancelText: String = ctx.getString(R.string.str_cancel)
        val cancelTextColor: Int = R.color.appRed_400

        val builder = AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle)
        val b = O_2.n(ctx, "inflate(...)")
        builder.setView(b.root)

        // Texts
        b.detailText.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextColor))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.visible(true)
        }
        b.btnOptionalDialogCancel.visible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        b.btnOptionalDialogConfirm.setSafeOnClickListener { dialog!!.dismiss() }
        b.btnOptionalDialogCancel.setSafeOnClickListener { dialog!!.dismiss() }

        dialog = O_2.d(b.messageText, message, builder, false, "create(...)")
        dialog?.show()
    }

    private fun showBiometricActivationFailedDialog() {
        var alertDialog: AlertDialog? = null
        val ctx = requireActivity()

        val title: String = getString(R.string.biometric_activation_failed_title)
        val description: String = getString(R.string.biometric_activation_failed_description)
        val pngIconRes: Int = R.drawable.ic_dialog_warning
        val confirmText: String = ctx.getString(R.string.str_ok)
        val cancelText: String = ctx.getString(R.string.str_cancel)
        val cancelTextColor: Int = R.color.appRed_400

        val builder = AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle)
        val b = O_2.n(ctx, "inflate(...)")
        builder.setView(b.root)

        // Texts
        b.detailText.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextColor))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.visible(true)
        }
        b.btnOptionalDialogCancel.visible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        b.btnOptionalDialogConfirm.setSafeOnClickListener { alertDialog?.dismiss() }
        b.btnOptionalDialogCancel.setSafeOnClickListener { }

        val created: AlertDialog = O_2.d(b.messageText, description, builder, false, "create(...)")
        alertDialog = created
        created.show()
    }

    private fun showKeyErrorDialog() {
        var alertDialog: AlertDialog? = null
        val ctx = requireActivity()

        val title: String = getString(R.string.fingerprint_change_title)
        val description: String = getString(R.string.transaction_permission_description)
        val pngIconRes = R.drawable.ic_dialog_warning
        val confirmText: String = getString(R.string.try_other_method)
        val cancelText: String = getString(R.string.str_cancel)
        val cancelTextRed: Int = R.color.appRed_400

        val builder = AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle)
        val b = O_2.n(ctx, "inflate(...)")
        builder.setView(b.root)

        // Texts
        b.detailText.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextRed))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.visible(true)
        }
        b.btnOptionalDialogCancel.visible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        b.btnOptionalDialogConfirm.setSafeOnClickListener {
            alertDialog!!.dismiss()
            viewModel.resetProfilePin()

            openTransactionPinActivity()
        }
        b.btnOptionalDialogCancel.setSafeOnClickListener { alertDialog!!.dismiss() }

        val created: AlertDialog = O_2.d(b.messageText, description, builder, false, "create(...)")
        alertDialog = created
        created.show()
    }
}
