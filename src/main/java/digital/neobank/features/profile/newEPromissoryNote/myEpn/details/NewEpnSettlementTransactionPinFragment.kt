/*
 * Runs the transaction PIN step that signs and confirms an e-promissory-note action. The PIN comes
 * from the six-digit field or is decrypted from the keystore after a strong biometric prompt.
 * Either path calls viewModel.setTransactionPin, and the pinLiveData reply reaches
 * onSubmitFromView. That method signs statusLiveData's draftSignDigest and calls confirmEpn.
 * Success arrives on signActionLiveData and leads to navigation; serverError replies are routed to
 * onServerError, and mediatorLiveData replies drive the biometric-activation branch. Every signing
 * call needs statusLiveData to already hold an action id, draft digest, requester national id and
 * hash algorithm.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import digital.neobank.R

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
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.*
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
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

/**
 * Whether a profile id is stored in the view model chooses the path: with one, biometrics replace
 * typing; without one, the PIN is typed and biometric activation can be offered.
 */
class NewEpnSettlementTransactionPinFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ContentPinFieldFormBinding>() {

    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var toolbarResId = 0
    private val layoutResId = R.drawable.ic_toolbar_right
    override fun getRightIconRes(): Int = layoutResId

    override fun getLeftIconRes(): Int = toolbarResId

    /**
     * Assigned in startBiometricPrompt just before authenticate uses it.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Holds the latest PIN error dialog so the activity's liveEvent handler and the dialog buttons
     * can dismiss it.
     */
    var dialog: AlertDialog? = null

    /**
     * Compared with GeneralServerError.code in onServerError to pick how a failed confirmation is
     * shown.
     */
    private val invalidPinErrorCode = "2103"
    private val failedSignErrorCode = "4016"
    private val fallbackErrorCode = "1205"
    /**
     * Observers registered under the activity, the fragment and the view owner are all removed
     * first, so each start leaves exactly one failureMessage observer. A null value throws at the
     * !! before handleExceptions runs.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())

        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run first; it registers the pin, mediator and sign observers that
        // observeViewModel leaves alone.
        setupUI(view)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Same visibility rule as in setupUI, recomputed on each resume.
            binding.txtBioMetric.setVisible(viewModel.hasProfileId() && it.logBiometricStatus())
            binding.animationFingerPrint.setVisible(viewModel.hasProfileId() && it.logBiometricStatus())
        }
    }

    override fun inflateBinding(): ContentPinFieldFormBinding = ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        // The right toolbar icon acts as back.
        activity?.onBackPressed()
    }

    private fun setupUI(view: View) {
        setToolbar(getString(R.string.pin_verification), Gravity.RIGHT, R.color.toolbarColor)
        // With a stored profile id, the prompt opens at once because no typed PIN is needed.
        if (viewModel.hasProfileId())
            startBiometricIfAvailable()
        activity?.let {
            val state = viewModel.hasProfileId() && it.logBiometricStatus()
            binding.animationFingerPrint.setVisible(state)
            binding.txtBioMetric.setVisible(state)
            // isBiometricAvailable is false whenever a profile id exists, so the activation
            // checkbox appears only on the typed-PIN path.
            binding.checkBoxBiometricActivation.setVisible(isBiometricAvailable())
            binding.tvActivateBiometric.setVisible(isBiometricAvailable())
        }
        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener {
            openTransactionPinActivity()
        }
        binding.animationFingerPrint.setOnDebouncedClickListener {
            startBiometricIfAvailable()
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            if (viewModel.hasProfileId()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startBiometricIfAvailable()
                }, 500L)
            }
        }
        // The keyboard opens only when the activation row is visible, which needs no profile id
        // and available biometrics.
        if (binding.tvActivateBiometric.isVisible)
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        // The emitted value is ignored; any reply to setTransactionPin starts signing.
        viewModel.pinLiveData.observe(viewLifecycleOwner) {
            onSubmitFromView()
        }
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            onBiometricVerified(it)
        }
        viewModel.signActionLiveData.observe(viewLifecycleOwner) {
            navigateToSignSuccess(it)
        }
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly 6 enables submit. Typing the fifth digit keeps it
                // disabled; the sixth enables it and hides the keyboard. Every edit hides the
                // error text.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Sends the normalized field text; the view model's pinLiveData reply then triggers
        // onSubmitFromView.
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText()),
            )
        }
    }
    /**
     * Delegates to DigitalSignatureVerifier.sign2 with the requester national id and hash
     * algorithm from statusLiveData. If the status or either field is null, the !! throws
     * NullPointerException.
     */
    private fun signDigest(draftSignDigest: String): String {
        return DigitalSignatureVerifier.sign2(
            requireContext(),
            draftSignDigest,
            viewModel.statusLiveData.value?.requesterNationalId!!,
            viewModel.statusLiveData.value?.hashAlgorithm!!,

            )
    }
    /**
     * actionResultLiveData is cleared and unobserved, and serverError is reset to null before
     * observing. LiveData replays its current value to a new observer, and onServerError ignores
     * null, so no stale error is shown.
     */
    private fun observeViewModel() {
        viewModel.actionResultLiveData.value = null
        viewModel.actionResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            onServerError(it)
        }
    }

    /**
     * With the activation box checked and no profile id, a biometric prompt runs before signing.
     * Otherwise the digest is signed and confirmEpn is called. Nothing happens when epnActionId is
     * null.
     */
    private fun onSubmitFromView() {
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasProfileId()) {
            startBiometricIfAvailable()
        } else {
            val epnActionId = viewModel.statusLiveData.value?.epnActionId
            if (epnActionId != null) {
                viewModel.confirmEpn(
                    epnActionId,
                    SignSubmitEpnActionRequest(
                        signDigest = signDigest(viewModel.statusLiveData.value?.draftSignDigest!!),
                    ),
                )
            }
        }
    }

    /**
     * A null value does nothing, true signs and confirms like the PIN path, and false shows the
     * activation-failed dialog.
     */
    private fun onBiometricVerified(isVerified: Boolean?) {
        if (isVerified != null) {
            if (isVerified) {
                val epnActionId = viewModel.statusLiveData.value?.epnActionId
                if (epnActionId != null) {
                    viewModel.confirmEpn(
                        epnActionId,
                        SignSubmitEpnActionRequest(
                            signDigest = signDigest(viewModel.statusLiveData.value?.draftSignDigest!!),
                        ),
                    )
                }
            } else {
                showBiometricActivationFailedDialog()
            }
        }
    }

    /**
     * True only when no profile id is stored, the device reports biometrics available and
     * logBiometricStatus is true.
     */
    private fun isBiometricAvailable() =
        !viewModel.hasProfileId() && requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()

    /**
     * The response's content is not read; any emission navigates along firstAction.
     */
    private fun navigateToSignSuccess(response: SignSubmitEpnActionResponse?) {
        val action =
            SettlementPinDirections.firstAction()
        findNavController().navigateSafely(action)
    }

    /**
     * Opens the transaction PIN screen through an ACTION_VIEW intent carrying isFromProfile=true,
     * then finishes the host activity.
     */
    private fun openTransactionPinActivity() {
        createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("examplebank://transaction-pin")
            putExtra("isFromProfile", true)
            requireActivity().startActivity(this)
        }
        activity?.finish()
    }

    /**
     * A new BiometricPrompt and PromptInfo are built on each call, on the main executor, with this
     * fragment as host.
     */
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
                        // Without a profile id, lockout or the cancel button still confirms the
                        // action directly, without another setTransactionPin call. A toast follows
                        // for every error code while the fragment has an activity.
                        if (!viewModel.hasProfileId() && (
                                    errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                        ) {
                            val epnActionId = viewModel.statusLiveData.value?.epnActionId
                            if (epnActionId != null) {
                                viewModel.confirmEpn(
                                    epnActionId,
                                    SignSubmitEpnActionRequest(
                                        signDigest = signDigest(viewModel.statusLiveData.value?.draftSignDigest!!),
                                    ),
                                )
                            }
                        }

                        if (activity != null)
                            "Authentication error: ".showToast(
                                errString,
                                activity!!,
                                0,
                            )
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                        // Called for a rejected biometric attempt; only a snackbar is shown here.
                        showSnackbar(text = getString(R.string.bio_auth_failed))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Without a profile id, the typed field is submitted, or "" if the
                        // normalized text is null. With one, the PIN is read from the keystore.
                        if (!viewModel.hasProfileId())
                            viewModel.setTransactionPin(TransactionPinSetRequestDto(
                                binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: "",
                            ))
                        else setPinFromKeystore()
                    }
                },
            )
        // Only BIOMETRIC_STRONG authenticators are allowed, and no explicit confirmation is asked
        // after a match.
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

    /**
     * Loads AndroidKeyStore and takes the key stored under a fixed alias with no password. It
     * opens the cipher for decryption with OAEP parameters using SHA-1 and MGF1-SHA-1. Then it
     * decodes profileId as NO_WRAP Base64 and decrypts it.
     */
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
            val decryptedPass = CipherUtils.decrypt(Base64.decode(viewModel.profileId, Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // A null decrypt result throws here and ends in the generic branch (Sentry plus
            // snackbar). If the separator is missing, substringAfter returns the whole decrypted
            // text.
            val decryptedPin = decryptedPass!!.substringAfter("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(decryptedPin))
        } catch (error: UnrecoverableKeyException) {
            showKeyErrorDialog()
        } catch (error: InvalidKeyException) {
            showKeyErrorDialog()
        } catch (error: IllegalBlockSizeException) {
            // An IllegalBlockSizeException retries the whole prompt after 500 ms, but only if the
            // fragment is still added.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) startBiometricPrompt()
            }, 500L)
        } catch (error: Exception) {
            // Any other failure is reported to Sentry and shown as the generic biometric failure
            // snackbar.
            Sentry.captureException(error)
            showSnackbar(text = getString(R.string.bio_auth_failed))
        }
    }

    private fun startBiometricIfAvailable() {
        activity?.let {
            // Both automatic and tap-triggered prompts depend on logBiometricStatus.
            if (it.logBiometricStatus()) {
                startBiometricPrompt()
            }
        }
    }

    private fun onServerError(error: GeneralServerError?) {
        // Null, as set by observeViewModel, is ignored.
        if (error != null) {
            if (error.code == invalidPinErrorCode) {
                // Clearing the field runs afterTextChanged, which hides the error text, so the
                // error must be shown after this line.
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            } else if (error.code == failedSignErrorCode) {
                // This code leaves the screen along secondAction instead of showing a dialog.
                val action =
                    SettlementPinDirections.secondAction()
                findNavController().navigateSafely(action)
            } else {
                // Any other code shows its message in a dialog, or an empty message if it is null.
                showPinErrorDialog(error.message ?: "")
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with only a bold red confirm button. It is kept in the dialog
     * field so the liveEvent handler can close it.
     */
    private fun showPinErrorDialog(message: String) {
        val ctx = requireActivity()

        val title: String = getString(R.string.ts_password_401_title)
        val pngIconRes: Int = R.drawable.ic_dialog_error
        val confirmText: String = ctx.getString(R.string.str_ok)
        val cancelText: String = ctx.getString(R.string.str_cancel)
        val cancelTextColor: Int = R.color.appRed_400

        val builder = AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle)
        val b = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(b.root)

        // Texts
        b.txtOptionalDialogTitle.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextColor))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.setVisible(true)
        }
        b.btnOptionalDialogCancel.setVisible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        // Both buttons dismiss through the field, which is assigned below before the dialog is
        // shown.
        b.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        b.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }

        // The message is set on the inflated view before show.
        dialog = builder.setCancelable(false).create().also { b.txtOptionalDialogMessage.text = message }
        dialog?.show()
    }

    /**
     * Same layout as the PIN error dialog. The local reference is filled before show, so the
     * confirm click can dismiss it; the hidden cancel button does nothing.
     */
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
        val b = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(b.root)

        // Texts
        b.txtOptionalDialogTitle.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextColor))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.setVisible(true)
        }
        b.btnOptionalDialogCancel.setVisible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        b.btnOptionalDialogConfirm.setOnDebouncedClickListener { alertDialog?.dismiss() }
        b.btnOptionalDialogCancel.setOnDebouncedClickListener { }

        val created: AlertDialog = builder.setCancelable(false).create().also { b.txtOptionalDialogMessage.text = description }
        alertDialog = created
        created.show()
    }

    /**
     * Offers another method after the stored key failed. Confirm clears the stored profile id and
     * opens the transaction PIN screen; cancel only dismisses.
     */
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
        val b = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(b.root)

        // Texts
        b.txtOptionalDialogTitle.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, cancelTextRed))

        // Icons
        if (pngIconRes != 0) {
            b.imgOptionalDialog.setImageResource(pngIconRes)
            b.imgOptionalDialog.setVisible(true)
        }
        b.btnOptionalDialogCancel.setVisible(false)

        // Buttons
        b.btnOptionalDialogConfirm.text = confirmText
        b.btnOptionalDialogCancel.text = cancelText
        b.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
            // The profile id is reset before openTransactionPinActivity finishes the activity.
            viewModel.resetProfileId()

            openTransactionPinActivity()
        }
        b.btnOptionalDialogCancel.setOnDebouncedClickListener { alertDialog!!.dismiss() }

        val created: AlertDialog = builder.setCancelable(false).create().also { b.txtOptionalDialogMessage.text = description }
        // Assigned before show so the button lambdas, which read it with !!, never see null.
        alertDialog = created
        created.show()
    }
}
