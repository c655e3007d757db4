/*
 * Collects the six-digit transaction PIN for a Satna Plus transfer, or recovers a stored PIN
 * through a strong biometric prompt, and hands it to the shared IntraBankTransferViewModel. The
 * view model's LiveData fields then drive the rest of the flow. A false pinVerified shows a
 * wrong-PIN dialog, while a true pinVerified or a pinSet event leads to uploadSignedRequestForm,
 * using the signature built by buildSignatureContent. signedRequestFormUploaded then navigates
 * onward. Server errors are sorted by code into error dialogs, an inline PIN error, or leaving the
 * screen. The dialog field is shared between those error dialogs and the activity's liveEvent
 * observer, which dismisses whichever one is current.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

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
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.databinding.ContentPinFieldFormBinding as PinEntryBinding
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setVisibleOrInvisible as setActive
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnOneClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.showToast
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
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
 * Fragment bound to the activity-shared transfer view model and the PIN entry layout. Transfer
 * state, PIN status and signing data are read from the view model; the fragment itself keeps only
 * prompt and dialog handles.
 */
class SatnaPlusEnterTransactionPinFragment :
    BaseFragment<IntraBankTransferViewModel, PinEntryBinding>() {

    /**
     * Assigned only inside showBiometricPrompt, immediately before authenticate, so it is never
     * read uninitialised.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Holds the most recent server-error dialog. Each error branch replaces it, and the liveEvent
     * observer in onViewCreated dismisses whatever it currently points to.
     */
    var dialog: AlertDialog? = null
    /**
     * Rebuilt on every showBiometricPrompt call, so each prompt gets a fresh callback object.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Server code compared as a string in handleServerError. It clears the PIN field and shows the
     * inline error instead of opening a dialog.
     */
    private val wrongPinCode = "2103"
    private val pinBlockedCode = "1205"

    /**
     * True only when the host activity was started with a non-null string extra under
     * EXTRA_INTRA_STATE. It decides between finishing the activity and navigating inside the
     * graph.
     */
    private fun isOpenedFromIntraState(): Boolean =
        requireActivity().intent.getStringExtra("EXTRA_INTRA_STATE") != null

    /**
     * Non-cancelable dialog with only the confirm button shown; confirming just dismisses it. It
     * is opened when pinVerified emits false.
     */
    private fun showWrongPinDialog() {
        // Declared before the listener so the lambda can capture it. It is filled in after
        // create(), which happens before show(), so it is set by the time a click can arrive.
        var dialogBox: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.wrong_pin_title)
        val message = getString(R.string.wrong_pin_message)
        val iconRes = R.drawable.ic_dialog_warning
        val confirmText = hostActivity.getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        // The guard shows the image only when an icon resource is supplied.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden even though its text and listener are set. With
        // setCancelable(false), confirm is the only way to close the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnOneClickListener {
            dialogBox?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnOneClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialogBox = createdDialog
        createdDialog.show()
    }

    /**
     * Opened when the stored-PIN key cannot be used in decryptStoredPin. Confirm clears the PIN in
     * the view model and sends the user to set a transaction PIN, which finishes this activity.
     */
    private fun showBiometricSetupDialog() {
        var dialogBox: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.biometric_setup_title)
        val message = getString(R.string.biometric_setup_message)
        val iconRes = R.drawable.ic_dialog_warning
        val confirmText = getString(R.string.set_transaction_pin)
        val cancelText = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnOneClickListener {
            // dialogBox is assigned before show(), so it is non-null when a click runs.
            dialogBox!!.dismiss()
            viewModel.clearPinCode()
            openTransactionPinScreen()
        }
        dialogBinding.btnOptionalDialogCancel.setOnOneClickListener {
            dialogBox!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialogBox = createdDialog
        createdDialog.show()
    }

    /**
     * activity?.let skips the prompt when the fragment is no longer attached, which matters for
     * the delayed posts that call this. The prompt opens only if logBiometricStatus returns true.
     */
    private fun promptBiometricIfAttached() {
        activity?.let {
            if (it.logBiometricStatus()) {
                showBiometricPrompt()
            }
        }
    }

    private fun observeViewModel() {
        // failureEvent is reset and its observers for this view lifecycle removed. No new
        // failureEvent observer is added here.
        viewModel.failureEvent.value = null

        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.failureMessage.value = null

        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    /**
     * True only while biometric unlock is not yet enabled and the device both reports biometrics
     * available and passes logBiometricStatus. It gates the activation checkbox and its label.
     */
    private fun canUseBiometric() =
        !viewModel.isBiometricEnabled
                && requireActivity().isBiometricAvailable()
                && requireActivity().logBiometricStatus()

    /**
     * Signs the request-form digest from pinStatusLiveValue together with the user's national ID.
     * A missing digest or ID becomes an empty string, and the hash algorithm may pass through as
     * null. Used at every uploadSignedRequestForm call in this fragment.
     */
    private fun buildSignatureContent(): String {
        return DigitalSignatureVerifier.sign2(
            requireContext(),
            viewModel.pinStatusLiveValue.value?.requestFormDigestContent.orEmpty(),
            viewModel.digitalSignatureResponse.value?.userNationalId.orEmpty(),
            viewModel.pinStatusLiveValue.value?.signHashAlgorithm
        )
    }

    /**
     * Opens the transaction-PIN deep link flagged isFromProfile, then finishes the host activity,
     * so Back from that screen does not land here again.
     */
    private fun openTransactionPinScreen() {
        val actionIntent = createActionIntent(Intent.ACTION_VIEW)
        actionIntent.data = Uri.parse("bankino://transaction-pin")
        actionIntent.putExtra("isFromProfile", true)
        requireActivity().startActivity(actionIntent)

        activity?.finish()

    }

    /**
     * Uses a main-thread executor so the callbacks can touch views and the view model directly.
     * Only BIOMETRIC_STRONG authenticators are accepted.
     */
    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // When biometric unlock is not enabled and the error code is 7 or 13, the
                    // signed form is uploaded just as after a verified PIN. Any other error only
                    // shows the toast.
                    if (!viewModel.isBiometricEnabled && (errorCode == 7 || errorCode == 13)) {
                        viewModel.uploadSignedRequestForm(
                            viewModel.satnaPlusCreated.value?.satnaPlusId.orEmpty(),
                            buildSignatureContent()
                        )
                    }
                    // The null check keeps requireActivity from throwing if the callback arrives
                    // after the fragment has detached.
                    if (activity != null)
                        "Authentication error: ".showToast(
                            errString,
                            requireActivity(),
                            0
                        )

                }

                // Called for one unrecognised attempt while the prompt stays open, so only a
                // snackbar is shown and no state changes.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(
                        text = getString(R.string.authentication_failed)
                    )

                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Enabled: the stored PIN is decrypted and verified. Not enabled: the prompt
                    // was reached from the pinSet observer with the activation checkbox ticked, so
                    // the typed PIN is sent to verifyPinCode instead.
                    if (viewModel.isBiometricEnabled) {
                        decryptStoredPin()
                    } else {
                        viewModel.verifyPinCode(
                            binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
                        )
                    }
                }
            })

        // With only biometric authenticators allowed, BiometricPrompt requires negative button
        // text. Turning confirmation off lets passive biometrics succeed without an extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @SuppressLint("NewApi")
    private fun decryptStoredPin() {
        try {
            // The OAEP parameters below (SHA-1 digest, MGF1 with SHA-1) must match those used when
            // the PIN was encrypted, or decryption fails.
            val cipher = CipherUtils.createCipher()
            // The AndroidKeyStore must be loaded, with a null parameter, before getKey can be
            // called.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME3", null),
                OAEPParameterSpec(
                    "SHA-1", "MGF1", MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )
            // The encrypted PIN is read as NO_WRAP Base64 from viewModel.transferTypeName, decoded
            // to bytes, then decrypted with the initialised cipher.
            val appPIN = CipherUtils.decrypt(
                Base64.decode(
                    viewModel.transferTypeName,
                    Base64.NO_WRAP
                ), cipher
            )
            (this.activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            // Keeps only the text after the first occurrence of the marker; for example, prefix,
            // then marker, then 123456 yields 123456. If the marker is absent, substringAfter
            // returns the whole string.
            val pin = appPIN!!.substringAfter("??????")
            // Returns from inside the try so that no catch branch runs after a successful verify.
            viewModel.verifyPin(pin)
            return
        } catch (e: UnrecoverableKeyException) {
            showBiometricSetupDialog()
        } catch (e: InvalidKeyException) {
            showBiometricSetupDialog()
        } catch (e: IllegalBlockSizeException) {
            // This failure re-opens the prompt after a delay instead of showing a dialog.
            scheduleBiometricPrompt()
        } catch (e: Exception) {
            // Any other failure is only reported to Sentry. No UI changes, so manual PIN entry
            // remains available.
            Sentry.captureException(e)
        }
    }

    /**
     * Posts to the main looper with a 500 ms delay, so the new prompt is built after the current
     * call has finished.
     */
    private fun scheduleBiometricPrompt() {
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricPrompt()
        }, 500)
    }

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    /**
     * Visibility of the fingerprint hint is re-evaluated on every resume, so biometric status
     * changes made while paused are reflected.
     */
    override fun onResume() {
        super.onResume()

        activity?.let {
            binding.txtBioMetric.setVisible(viewModel.isBiometricEnabled && it.logBiometricStatus())
            binding.animationFingerPrint.setVisible(
                viewModel.isBiometricEnabled && it.logBiometricStatus()
            )
        }
    }

    /**
     * Removes pinVerified observers owned by the activity or this fragment, then observes with the
     * view lifecycle owner.
     */
    override fun onStart() {
        super.onStart()

        viewModel.pinVerified.removeObservers(requireActivity())

        viewModel.pinVerified.removeObservers(this)

        viewModel.pinVerified.observe(viewLifecycleOwner) {
            // A null value is ignored, so a reset pinVerified triggers neither the dialog nor the
            // upload.
            if (it != null) {
                if (!it) {
                    showWrongPinDialog()
                } else {
                    viewModel.uploadSignedRequestForm(
                        viewModel.satnaPlusCreated.value?.satnaPlusId.orEmpty(),
                        buildSignatureContent()
                    )
                }
            }
        }
    }

    /**
     * Launched with the intra-state extra: finishes the activity. Otherwise it pops the whole
     * satnaPlusNavGraph inclusively and goes home, so Back does not re-enter the transfer flow.
     */
    private fun exitScreen() {
        if (isOpenedFromIntraState()) {
            requireActivity().finish()
        } else {
            val action = NavOptions.Builder()
                .setPopUpTo(R.id.satnaPlusNavGraph, true)
                .build()

            findNavController().navigateSafely(R.id.homeFragment, null, action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.satna_plus_toolbar_title),
            Gravity.RIGHT,
            R.color.toolbar_icon
        )

        // The prompt opens automatically on entry only when biometric unlock is already enabled.
        if (viewModel.isBiometricEnabled) promptBiometricIfAttached()

        binding.animationFingerPrint.setOnOneClickListener {
            promptBiometricIfAttached()
        }

        activity?.let {
            // Fingerprint controls require biometric unlock enabled, while the activation checkbox
            // and label require it disabled (canUseBiometric). The two sets are therefore never
            // visible together.
            val showBiometric = viewModel.isBiometricEnabled && it.logBiometricStatus()
            binding.animationFingerPrint.setActive(showBiometric)
            binding.txtBioMetric.setVisible(showBiometric)
            binding.checkBoxBiometricActivation.setVisible(canUseBiometric())
            binding.tvActivateBiometric.setVisible(canUseBiometric())
            binding.animationFingerPrint.setVisible(
                viewModel.isBiometricEnabled && it.logBiometricStatus()
            )
            binding.txtBioMetric.setVisible(viewModel.isBiometricEnabled && it.logBiometricStatus())
        }

        binding.txtSignInForgetPasswordUp.setOnOneClickListener {
            openTransactionPinScreen()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // On each activity liveEvent, the prompt is re-opened after 500 ms when biometric
            // unlock is enabled. Any current server-error dialog is dismissed either way.
            if (viewModel.isBiometricEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    promptBiometricIfAttached()
                }, 500)
            }
            dialog?.dismiss()
        }

        // The activation label is visible only while biometric unlock is off. So the keyboard is
        // raised automatically only then, not underneath a biometric prompt.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            binding.cardToCardViewEnterTransactionPin.showKeyboard(requireContext())
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enable submit; any other length disables it. For example,
                // five digits leave it off, and the sixth hides the keyboard and enables it. The
                // inline error is hidden on every edit.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }
        })

        // Sends the normalised PIN text, with null becoming an empty string, to verifyPin.
        binding.btnSubmitEnterTransactionPin.setOnOneClickListener {
            hideKeyboard(view)
            viewModel.verifyPin(
                binding.cardToCardViewEnterTransactionPin.getNormalizedText().orEmpty()
            )
        }

        // If the checkbox is ticked, the biometric prompt runs first, and its success path calls
        // verifyPinCode. Otherwise the signed form is uploaded directly.
        viewModel.pinSet.observe(viewLifecycleOwner) {
            if (binding.checkBoxBiometricActivation.isChecked) {
                promptBiometricIfAttached()
            } else {
                viewModel.uploadSignedRequestForm(
                    viewModel.satnaPlusCreated.value?.satnaPlusId.orEmpty(),
                    buildSignatureContent()
                )
            }
        }

        // Any upload event moves to the next destination through the generated navigation action.
        viewModel.signedRequestFormUploaded.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(
                SatnaPlusEnterTransactionPinDirections
                    .navigateToActionOne()
            )
        }

        viewModel.serverError.observe(viewLifecycleOwner) {
            handleServerError(it)
        }

        // The failure observers are set up last, after all other observers are registered.
        observeViewModel()
    }

    /**
     * The right toolbar icon behaves like Back.
     */
    override fun handleRightClick() {
        super.handleRightClick()

        activity?.onBackPressed()
    }

    override fun inflateBinding() = PinEntryBinding.inflate(layoutInflater)

    /**
     * A null error is ignored. Codes are matched as strings: the first three codes and any
     * unmatched code show an error dialog, 2115 shows a dialog whose confirm leaves the screen,
     * and the two PIN codes change the field or leave the screen.
     */
    private fun handleServerError(error: GeneralServerError?) {
        error?.let {
            when {
                it.code == "2007" || it.code == "2001" || it.code == "1047" -> {
                    val hostActivity = requireActivity()
                    val message = it.message ?: ""
                    val iconRes = R.drawable.ic_dialog_error
                    val confirmText = hostActivity.getString(R.string.confirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnOneClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnOneClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    // Stored in the shared field so that the liveEvent observer and this dialog's
                    // own buttons can dismiss it.
                    dialog = builder.create()
                    dialog?.show()
                }

                it.code == "2115" -> {
                    val hostActivity = requireActivity()
                    val title = getString(R.string.error_2115_title)
                    val message = it.message ?: ""
                    val iconRes = R.drawable.ic_dialog_error
                    val confirmText = hostActivity.getString(R.string.confirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnOneClickListener {
                        // Leaves the screen before dismissing, so the navigation or finish starts
                        // while the dialog is still showing.
                        exitScreen()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnOneClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog?.show()
                }

                it.code == wrongPinCode -> {
                    // Clearing the text runs afterTextChanged, which hides the error and disables
                    // submit. The error is made visible afterwards so that it stays shown.
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                }

                it.code == pinBlockedCode -> {
                    // Same host check as exitScreen, but the in-graph case goes to the transaction
                    // PIN destination rather than home.
                    if (isOpenedFromIntraState()) {
                        requireActivity().finish()
                    } else {
                        findNavController().navigate(R.id.transactionPinFragment)
                    }
                }

                else -> {
                    // The fallback for any other code uses the same error dialog as the first
                    // branch.
                    val hostActivity = requireActivity()
                    val message = it.message ?: ""
                    val iconRes = R.drawable.ic_dialog_error
                    val confirmText = hostActivity.getString(R.string.confirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnOneClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnOneClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog?.show()
                }
            }
        }
    }

}
