/*
 * Collects a six-digit transaction PIN, either typed by the user or decrypted from the Android
 * keystore after a strong-biometric prompt, and passes it to
 * EpnPromissoryNoteViewModel.setTransactionPin. When the view model reports a result, the fragment
 * signs the draft digest and calls confirmEpn. Whether the view model holds a profile id chooses
 * the path: with one, the fragment tries to open the biometric prompt at start and decrypts the
 * stored PIN; without one, the user types the PIN and may tick a checkbox to run the prompt after
 * submitting. LiveData observers registered in onViewCreated drive the flow: pinLiveData leads to
 * handleBiometricResult, mediatorLiveData to confirmEpn or a retry dialog, signActionLiveData to
 * navigation, and serverError to handleSubmitError.
 */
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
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

/**
 * Every confirm path reads statusLiveData. Whenever epnActionId is non-null, draftSignDigest,
 * requesterNationalId and hashAlgorithm must also be present, because they are dereferenced with
 * !!.
 */
class NewEpnGuaranteeTransactionPinFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ContentPinFieldFormBinding>() {

    private var themeResId: Int = 0
    /**
     * The right toolbar icon shows this header drawable, and tapping it goes back through
     * handleRightClick.
     */
    private val layoutRes = R.drawable.transaction_pin_header
    override fun getRightIconRes() = layoutRes
    /**
     * themeResId is returned as the left icon, and nothing in this class assigns it, so it stays
     * 0.
     */
    override fun getLeftIconRes() = themeResId

    /**
     * These values are compared with GeneralServerError.code in handleSubmitError to choose
     * between inline error text and navigation.
     */
    private val wrongPinCode = "2103"
    private val otherErrorCode = "4016"
    private val thirdErrorCode = "1205"

    /**
     * Holds the latest server-error dialog, so that the liveEvent observer can dismiss it and the
     * dialog's own buttons can reach it through getPinDialog.
     */
    private var pinErrorDialog: AlertDialog? = null
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in startBiometricAuthentication just before authenticate, which is the only place
     * it is read.
     */
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    /**
     * The error dialog's buttons call getPinDialog() with !!, so this field must still hold a
     * dialog when those buttons are tapped.
     */
    fun setPinDialog(dialog: AlertDialog?) {
        pinErrorDialog = dialog
    }

    fun getPinDialog(): AlertDialog? {
        return pinErrorDialog
    }

    override fun inflateBinding() = ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * observeViewModel resets serverError to null before it observes, so the first delivery lands
     * on this early return and does nothing.
     */
    private fun handleSubmitError(error: GeneralServerError?) {
        if (error == null) return
        when {
            // setText("") fires the TextWatcher, which hides txtErrorTransaction and disables
            // submit, so the error text has to be shown after clearing, not before.
            error.code == wrongPinCode -> {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            }

            error.code == otherErrorCode -> {
                // Navigates to the sign-failed destination and passes the server message, or an
                // empty string when the message is null.
                val action = GuaranteeTransactionPinFragmentDirections
                    .buildSignFailedArgs()
                    .setErrorMessage(error.message.orEmpty())
                findNavController().navigateSafely(action)
            }

            else -> {
                // Builds a dialog from the shared OptionalDialogBinding layout. The cancel button
                // is hidden and the dialog is not cancelable, so confirm is the only way to close
                // it.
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
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { getPinDialog()!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { getPinDialog()!!.dismiss() }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                // The dialog is stored in pinErrorDialog rather than a local, so both
                // getPinDialog() and the liveEvent observer can dismiss it later.
                pinErrorDialog = builder.create()
                pinErrorDialog?.show()
            }
        }
    }

    /**
     * Shown when mediatorLiveData reports false or when the keystore path throws an unexpected
     * exception. It uses the same layout with fixed retry strings.
     */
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
        // The lambda reads the local dialog only when clicked. By then it has been assigned at the
        // alertDialog step below.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // Assigned after create() and before show(), so the captured confirm listener never sees
        // null once the dialog is visible.
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Shown when the stored biometric key cannot be recovered or initialised. Confirming clears
     * the profile id and leaves for the transaction-pin flow.
     */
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
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            // The profile id is reset before leaving, so on return hasProfileId() is false and the
            // typed-PIN path is used.
            viewModel.resetProfileId()
            openTransactionPinApp()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * The prompt starts only when an activity is attached and logBiometricStatus() returns true;
     * otherwise the call does nothing.
     */
    private fun restartBiometricAuthentication() {
        val act = activity
        if (act != null && act.logBiometricStatus()) {
            startBiometricAuthentication()
        }
    }

    /**
     * Fires a VIEW intent with a fixed URI and isFromProfile=true, then finishes the host activity
     * so that back navigation does not return here.
     */
    private fun openTransactionPinApp() {
        val intent = createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("exampleapp://transaction-pin")
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * A new BiometricPrompt is built on each call. Callbacks run on the main executor, so their UI
     * and view-model calls happen on the main thread.
     */
    private fun startBiometricAuthentication() {
        val executor = ContextCompat.getMainExecutor(requireActivity())

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // When a profile id is stored, errors only produce the toast below. Without
                    // one, lockout or the negative button still confirms using the typed PIN's
                    // context.
                    if (!viewModel.hasProfileId()) {
                        // Lockout or the negative button still lets the user sign without biometrics
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            val myStatus = viewModel.statusLiveData.value

                            val epnActionId = myStatus?.epnActionId
                            if (epnActionId != null) {
                                viewModel.confirmEpn(
                                    epnActionId = epnActionId,
                                    request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusLiveData.value?.draftSignDigest!!))
                                )

                            }
                        }
                    }

                    // Every authentication error, including the cases handled above, shows a toast
                    // made of this prefix followed by errString.
                    activity?.let {
                        "Authentication error: ".showToast(
                            errString,
                            it,
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A non-matching biometric only shows a snackbar, and the prompt stays open
                    // for another attempt.
                    showSnackbar(text = getString(R.string.biometric_failed))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    // Without a stored profile id, this is the path reached from
                    // handleBiometricResult when the checkbox is ticked. It resubmits the typed
                    // PIN, or an empty string if the field text is null.
                    if (!viewModel.hasProfileId()) {
                        viewModel.setTransactionPin(TransactionPinSetRequestDto(
                            binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                        ))
                    } else {
                        // With a stored profile id, the PIN is recovered from the keystore instead
                        // of from the input field.
                        submitStoredPinFromKeystore()
                    }
                }
            }
        )

        // Only BIOMETRIC_STRONG is allowed, so the negative button is the user's only way out, and
        // it reports ERROR_NEGATIVE_BUTTON to onAuthenticationError.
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
        // profileId holds Base64 ciphertext. It is decoded, then decrypted with the key stored
        // under a fixed alias using OAEP with SHA-1 and MGF1-SHA1, and these parameters must match
        // the ones used for encryption. After decryption, the cipher is handed to the application
        // and the PIN is submitted.
        try {
            val cipher = CipherUtils.createCipher()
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

            // NO_WRAP decoding expects the value without line breaks. Malformed Base64 throws
            // IllegalArgumentException, which falls into the generic catch below.
            val encrypted = Base64.decode(viewModel.profileId, Base64.NO_WRAP)
            val decrypted = CipherUtils.decrypt(encrypted, cipher)

            (activity?.applicationContext as AndroidApplication)
                .setCipherLocked(cipher)

            // The stored value carries a "??????" marker after the pin
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(decrypted!!.substringBefore("??????"))
            )
        } catch (e: UnrecoverableKeyException) {
            // A key that cannot be recovered or used leads to the dialog that resets the profile
            // id and reopens PIN setup.
            showBiometricKeyErrorDialog()
        } catch (e: InvalidKeyException) {
            showBiometricKeyErrorDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size failure reopens the biometric prompt after a delay instead of showing a
            // dialog.
            retryPinEntryDelayed()
        } catch (e: Exception) {
            // Any other failure is reported to Sentry, and the user sees the retry dialog.
            Sentry.captureException(e)
            showRetryDialog()
        }
    }

    /**
     * Waits 500 ms on the main looper before rebuilding and showing the prompt.
     */
    private fun retryPinEntryDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricAuthentication()
        }, 500)
    }

    /**
     * Signs the draft digest with the requester national id and hash algorithm from
     * statusLiveData. The result becomes the SignSubmitEpnActionRequest payload, and any missing
     * field throws through !!.
     */
    private fun signDraftDigest(normalizedMessageHash: String): String {
        return DigitalSignatureVerifier.sign2(
            context = requireContext(),
            message = normalizedMessageHash,
            userNationalId = viewModel.statusLiveData.value?.requesterNationalId!!,
            algorithm = viewModel.statusLiveData.value?.hashAlgorithm!!
        )
    }

    /**
     * Sends the normalised field text; the submit button is enabled only when the text length is
     * exactly 6.
     */
    private fun submitTransactionPin() {
        viewModel.setTransactionPin(
            TransactionPinSetRequestDto(binding.cardToCardViewEnterTransactionPin.getNormalizedText())
        )
    }

    /**
     * The biometric-activation checkbox is offered only when no profile id is stored and both
     * activity checks return true.
     */
    private fun canUseBiometric(): Boolean =
        !viewModel.hasProfileId() &&
                requireActivity().isBiometricAvailable() &&
                requireActivity().logBiometricStatus()

    /**
     * LiveData replays its current value to new observers, so serverError is nulled first to keep
     * an earlier error from being handled again. actionResultLiveData is cleared and its observers
     * for this view are removed.
     */
    private fun observeViewModel() {
        viewModel.actionResultLiveData.apply {
            setValue(null)
            removeObservers(viewLifecycleOwner)
        }

        viewModel.serverError.apply {
            setValue(null)
            observe(viewLifecycleOwner) { error: GeneralServerError? ->
                handleSubmitError(error)
            }
        }
    }

    /**
     * Recomputes the fingerprint hint visibility, using the same condition as onViewCreated, each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            binding.txtBioMetric.setVisible(viewModel.hasProfileId() && act.logBiometricStatus())
            binding.animationFingerPrint.setVisible(viewModel.hasProfileId() && act.logBiometricStatus())
        }
    }

    /**
     * Removes failureMessage observers registered under the activity, the fragment or the view
     * owner before adding one, so a restart leaves exactly one handler; a null failure would throw
     * at !!.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transaction_pin_title), Gravity.RIGHT, R.color.toolbarColor)

        // With a stored profile id, the biometric prompt opens as soon as the view is created.
        if (viewModel.hasProfileId()) {
            restartBiometricAuthentication()
        }

        activity?.let { act ->
            val showBio =
                viewModel.hasProfileId() && act.logBiometricStatus()

            binding.animationFingerPrint.setVisibleOrInvisible(showBio)
            binding.txtBioMetric.setVisibleOrInvisible(showBio)

            // The checkbox and its label follow canUseBiometric, so they are hidden whenever a
            // profile id exists.
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
        }

        // The forgotten-PIN link leaves this activity for the transaction-pin flow.
        binding.txtSignInForgetPasswordUp.setOnDebouncedClickListener {
            openTransactionPinApp()
        }

        binding.animationFingerPrint.setOnDebouncedClickListener {
            restartBiometricAuthentication()
        }

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                // On each liveEvent emission, any server-error dialog is dismissed, and with a
                // stored profile id the prompt reopens after 500 ms. The cast requires a
                // BaseActivity host.
                pinErrorDialog?.dismiss()
                if (viewModel.hasProfileId()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        restartBiometricAuthentication()
                    }, 500)
                }
            }

        // The keyboard opens automatically only on the typed path, where the activation label is
        // visible.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        }

        // Each PIN result from the view model goes to handleBiometricResult, which either enrols
        // biometrics or confirms.
        viewModel.pinLiveData.observe(viewLifecycleOwner) {
            handleBiometricResult()
        }

        // A null value is ignored, true signs and confirms when epnActionId is present, and false
        // shows the retry dialog.
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) { success ->
            if (success != null) {
                if (success) {
                    val myStatus = viewModel.statusLiveData.value
                    val epnActionId = myStatus?.epnActionId
                    if (epnActionId != null) {
                        viewModel.confirmEpn(
                            epnActionId = epnActionId,
                            request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusLiveData.value?.draftSignDigest!!))
                        )
                    }
                } else {
                    showRetryDialog()
                }
            }
        }

        // Any emission means the signed action was accepted, and the fragment navigates to
        // guarantee step one.
        viewModel.signActionLiveData.observe(viewLifecycleOwner) {
            val action = GuaranteeTransactionPinFragmentDirections
                .actionToGuaranteeStepOne()

            findNavController().navigateSafely(action)
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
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

            // Reaching 6 characters hides the keyboard. Every edit hides the wrong-PIN text, and
            // submit is enabled only at exactly 6; for example, 5 or 7 characters disable it.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                }
                binding.txtErrorTransaction.setVisible(false)
                binding.btnSubmitEnterTransactionPin.setEnabledSelected(s.toString().length == 6)
            }
        })

        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener { submitTransactionPin() }

        // observeViewModel runs last, after the other observers and listeners have been attached.
        observeViewModel()
    }

    /**
     * With the checkbox ticked and no profile id, the biometric prompt runs so that a successful
     * scan resubmits the PIN. Otherwise, the action is signed and confirmed immediately if
     * epnActionId exists.
     */
    private fun handleBiometricResult() {
        if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasProfileId()) {
            restartBiometricAuthentication()
        } else {
            val myStatus = viewModel.statusLiveData.value
            val epnActionId = myStatus?.epnActionId
            if (epnActionId != null) {
                viewModel.confirmEpn(
                    epnActionId = epnActionId,
                    request = SignSubmitEpnActionRequest(signDraftDigest(viewModel.statusLiveData.value?.draftSignDigest!!))
                )
            }
        }
    }
}
