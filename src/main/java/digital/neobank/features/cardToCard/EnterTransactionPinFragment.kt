/*
 * Collects a six-digit transaction PIN for a card-to-card transfer, either typed by the user or
 * recovered after a fingerprint check, and hands it to CardToCardViewModel. Typing enables the
 * submit button at exactly six characters, and submitting calls setTransactionPin. Its result,
 * observed through getPinChangeLiveData, either starts a biometric prompt or calls
 * submitTransaction. When hasMobileBankNumber is true, a successful biometric check decrypts the
 * stored value with an Android Keystore key and submits the PIN taken from it; otherwise the typed
 * PIN goes to postCardDetails, and the getCardDetailsField result triggers submitTransaction with
 * confirm2FA. Server errors are routed by code to a dialog, an inline error or navigation, and
 * alertDialog tracks the current error dialog so its callbacks and the activity's liveEvent can
 * close it.
 */
package digital.neobank.features.cardToCard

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
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setAnimationPlaying
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showKeyboardDelayed
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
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
 * The screen whose view model is CardToCardViewModel and whose layout is
 * ContentPinFieldFormBinding; every observer it registers is bound to viewLifecycleOwner.
 */
class EnterTransactionPinFragment : BaseFragment<CardToCardViewModel, ContentPinFieldFormBinding>() {
    /**
     * The error dialog most recently shown by showErrorDialog, or the one passed to
     * setAlertDialog; it stays null until one of these runs. Both liveEvent and the error dialog
     * callbacks dismiss whatever dialog it holds.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned only in setupBiometricPrompt, which builds a fresh prompt on each call; reading it
     * before the first call throws.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun inflateBinding() = ContentPinFieldFormBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon
    override fun getRightIconRes(): Int = 0
    /**
     * Compared as strings against GeneralServerError.code in observeViewModel: this code leads to
     * the PIN error screen, and resetPinErrorCode clears the field instead.
     */
    private val navigateErrorCode = "1205"
    private val resetPinErrorCode = "2103"

    /**
     * Recomputes the visibility of the fingerprint views each time the screen returns to the
     * foreground, so a change in biometric availability or enrollment made while it was paused is
     * reflected.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            binding.txtBioMetric.setVisible(
                viewModel.hasMobileBankNumber() && it.isBiometricAvailable()
            )
            binding.animationFingerPrint.setVisible(
                viewModel.hasMobileBankNumber() && it.isBiometricAvailable()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers registered with the activity or with the fragment itself as owner are dropped
        // before this one is added with the view's lifecycle.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            // The failure value must be non-null, because !! throws on null.
            handleExceptions(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.enterPinTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
        // An enrolled user, meaning one for whom hasMobileBankNumber is true, gets the prompt as
        // soon as the view is created, without first tapping anything.
        if (viewModel.hasMobileBankNumber()) {
            startBiometricIfReady()
        }
        // startBiometricIfReady does nothing when the fragment is detached or biometrics are
        // unavailable, so a tap in those cases is ignored.
        binding.animationFingerPrint.setOnSafeClick { startBiometricIfReady() }
        activity?.let {
            // Both conditions must hold; for example, an enrolled user on a device without strong
            // biometrics sees no fingerprint views and no playing animation.
            val isBiometricEnabled = viewModel.hasMobileBankNumber() && it.isBiometricAvailable()
            binding.animationFingerPrint.setAnimationPlaying(isBiometricEnabled)
            binding.txtBioMetric.setVisible(isBiometricEnabled)
            // The activation checkbox is only for users who are not yet enrolled;
            // canShowBiometricOption holds the full rule.
            binding.checkBoxBiometricActivation.setVisible(canShowBiometricOption())
            binding.tvActivateBiometric.setVisible(canShowBiometricOption())

            binding.animationFingerPrint.setVisible(
                viewModel.hasMobileBankNumber() && it.isBiometricAvailable()
            )
            binding.txtBioMetric.setVisible(
                viewModel.hasMobileBankNumber() && it.isBiometricAvailable()
            )

        }
        // The forgot-PIN link leaves this activity for the transaction PIN settings screen.
        binding.txtSignInForgetPasswordUp.setOnSafeClick {
            openTransactionPinSettings()
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // On each liveEvent from the activity, an enrolled user is prompted again after 500
            // ms, and any tracked error dialog is closed whether or not the user is enrolled.
            if (viewModel.hasMobileBankNumber()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startBiometricIfReady()
                }, 500)
            }
            alertDialog?.dismiss()
        }
        // The keyboard opens by itself only when the activation option is shown, which means the
        // user is not enrolled and biometrics are available.
        if (binding.tvActivateBiometric.isVisible) {
            binding.cardToCardViewEnterTransactionPin.showKeyboardDelayed(requireContext())
        }

        // The submit button is enabled only when the length is exactly 6: at 5 characters it stays
        // disabled, and at 6 it is enabled and the keyboard hides. Any edit also hides the inline
        // error that resetPinErrorCode shows.
        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmitEnterTransactionPin.setEnabledSelected(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
        binding.btnSubmitEnterTransactionPin.setOnSafeClick {
            hideKeyboard(view)
            // When getNormalizedText returns null, an empty PIN is sent rather than nothing.
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(
                    binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
                )
            )
        }
        // Observes the outcome of setTransactionPin. If the checkbox is ticked and the user is not
        // enrolled, the biometric prompt starts, and its success path posts card details instead
        // of submitting here. Otherwise the emitted value goes to submitTransaction and must be
        // non-null.
        viewModel.getPinChangeLiveData().observe(viewLifecycleOwner) {
            // Enabling biometrics is offered before the pin is submitted
            if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasMobileBankNumber()) {
                startBiometricIfReady()
            } else {
                viewModel.submitTransaction(it!!)
            }
        }
        // The pair's first value chooses the path: true verifies the PIN using the second value,
        // and false opens PIN setup.
        viewModel.getCardDetailLiveData().observe(viewLifecycleOwner) {
            if (it.first) {
                viewModel.verifyTransactionPin(it.second)
            } else navigateToPinSetup()
        }
        // A null or empty value is ignored; anything else is resubmitted with confirm2FA set to
        // true.
        viewModel.getCardDetailsField().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                viewModel.submitTransaction(it, confirm2FA = true)
            }
        }
        // A null value is ignored. False shows a dialog whose only usable button leads to PIN
        // setup, and true goes there directly, so both non-null values end at pinSetupDestination.
        viewModel.getPinResultLive().observe(viewLifecycleOwner) {
            if (it != null) {
                if (!it) {
                    showSetupDialog()
                } else navigateToPinSetup()
            }
        }
        observeViewModel()
    }

    /**
     * Each call builds a new prompt and callback and shows the prompt immediately. Callbacks run
     * on the main executor, so they may touch views and the view model directly.
     */
    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // For a user who is not enrolled, error codes 7 and 13 still submit the typed
                    // PIN, so the transfer goes on without a biometric step. An enrolled user only
                    // gets the toast.
                    if (!viewModel.hasMobileBankNumber()) {
                        if (errorCode == 7 || errorCode == 13) {
                            viewModel.submitTransaction(
                                binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
                            )
                        }
                    }
                    // The callback can arrive after the fragment has detached, and then the toast
                    // is skipped.
                    if (activity != null) {
                        Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A failed attempt only shows a snackbar, and nothing is submitted.
                    showSnackbar(text = getString(R.string.biometricFailedMessage))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // After success, an enrolled user's PIN comes from the stored value. A user
                    // who is not enrolled has the typed PIN posted, and that reply arrives through
                    // getCardDetailsField.
                    if (viewModel.hasMobileBankNumber()) {
                        encryptAndSubmitPin()
                    } else {
                        viewModel.postCardDetails(
                            binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
                        )
                    }
                }
            })
        // Only strong biometrics are accepted, with no device-credential fallback; a cancel button
        // is required, and no extra confirm tap follows a match.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setSubtitle(getString(R.string.biometricPromptSubtitle))
            .setNegativeButtonText(getString(R.string.dialogCancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Returns quietly when the fragment is detached or biometrics are unavailable, so callers need
     * no checks of their own.
     */
    private fun startBiometricIfReady() {
        val context = activity ?: return
        if (context.isBiometricAvailable()) {
            setupBiometricPrompt()
        }
    }

    /**
     * Stale values are cleared before observing, because LiveData hands its current value to a new
     * observer and an error left from an earlier screen would otherwise show again. Observers of
     * failureEvent are removed here and not added back.
     */
    private fun observeViewModel() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            if (it != null) {
                // For this group of codes, confirming either finishes the activity, when it was
                // started with the cards-state extra, or pops back to cardToCardStartDestination;
                // after that the dialog is closed.
                if (it.code == "2007"
                    || it.code == "2001" || it.code == "1047"
                    || it.code == "4405" || it.code == "4415"
                    || it.code == "4446" || it.code == "4400"
                ) {
                    showErrorDialog(
                        message = it.message ?: "",
                        onConfirm = {
                            if (hasCardsStateExtra()) {
                                requireActivity().finish()
                            } else {
                                findNavController().popBackStack(
                                    R.id.cardToCardStartDestination,
                                    false
                                )
                            }
                            alertDialog!!.dismiss()
                        },
                        onCancel = {
                            alertDialog!!.dismiss()
                        }
                    )
                } else if (it.code == "2130" || it.code == "4414"
                    || it.code == "4445"
                ) {
                    // For this group of codes, confirming finishes the whole activity.
                    showErrorDialog(
                        message = it.message ?: "",
                        onConfirm = {
                            requireActivity().finish()
                        },
                        onCancel = {
                            alertDialog!!.dismiss()
                        }
                    )
                } else if (it.code == resetPinErrorCode) {
                    // Clearing the text also disables submit through the text watcher, so the user
                    // must type all six digits again.
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisible(true)
                } else if (it.code == navigateErrorCode) {
                    // When the activity was started with the cards-state extra, it is closed
                    // instead of opening the PIN error screen.
                    if (hasCardsStateExtra()) {
                        requireActivity().finish()
                    } else {
                        findNavController().navigate(R.id.pinErrorDestination)
                    }

                } else {
                    // For any other code, including one whose message is null, an error dialog is
                    // shown whose button only closes it.
                    showErrorDialog(
                        message = it.message ?: "",
                        onConfirm = {
                            alertDialog!!.dismiss()
                        },
                        onCancel = {
                            alertDialog!!.dismiss()
                        }
                    )
                }
            }
        }
    }

    /**
     * The dialog can't be cancelled by tapping outside, and its cancel button is hidden. It is
     * stored in alertDialog, and again when its button is tapped, so the callbacks that dismiss
     * alertDialog close this dialog even when a later one was shown meanwhile.
     */
    private fun showErrorDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        val context = requireActivity()
        val resId = R.drawable.error_dialog_image
        val positiveText = context.getString(R.string.dialogConfirm)
        val negativeText = context.getString(R.string.dialogCancel)
        val colorRes = R.color.dialogConfirmColor
        val alertBuilder = AlertDialog.Builder(context, R.style.alertDialogStyle)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        alertBuilder.setView(binding.root)
        binding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
        if (resId != 0) {
            binding.imgOptionalDialog.setImageResource(resId)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = positiveText
        binding.btnOptionalDialogCancel.text = negativeText
        var dialog: AlertDialog? = null
        binding.btnOptionalDialogConfirm.setOnSafeClick { alertDialog = dialog; onConfirm() }
        binding.btnOptionalDialogCancel.setOnSafeClick { alertDialog = dialog; onCancel() }
        binding.tvOptionalDialogDescription.text = message
        alertBuilder.setCancelable(false)
        // The button lambdas read dialog when clicked rather than when created, so they see this
        // assignment even though it comes after they were set.
        dialog = alertBuilder.create()
        alertDialog = dialog
        alertDialog?.show()
    }

    /**
     * True only when the user is not enrolled and both logBiometricStatus and isBiometricAvailable
     * return true; otherwise false.
     */
    private fun canShowBiometricOption(): Boolean {
        if (!viewModel.hasMobileBankNumber()) {
            if (requireActivity().logBiometricStatus() &&
                requireActivity().isBiometricAvailable()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The right toolbar icon behaves like the back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    @SuppressLint("NewApi")
    private fun encryptAndSubmitPin() {
        try {
            val cipher = CipherUtils.createCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded, with a null parameter, before keys can be read
            // from it.
            keyStore.load(null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyStore.getKey("AndroidKeyStoreME3", null),
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )
            // If the marker is missing, substringBefore returns the whole plaintext. A null result
            // throws at !!, and the generic catch below then reports it.
            val password =
                CipherUtils.decrypt(Base64.decode(viewModel.getMobileBankNumber(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)
            viewModel.setTransactionPin(
                TransactionPinSetRequestDto(
                    password!!.substringBefore("??????")
                )
            )
        } catch (e: UnrecoverableKeyException) {
            // An unrecoverable or invalid key offers a dialog that clears the profile field and
            // opens the PIN settings; it does not prompt again.
            showKeyInvalidDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidDialog()
        } catch (e: IllegalBlockSizeException) {
            // A block-size failure prompts again after 500 ms instead of showing an error.
            retryBiometricDelayed()
        } catch (error: Exception) {
            // Any other failure is reported to Sentry, and the user sees the same snackbar as for
            // a failed scan.
            Sentry.captureException(error)
            showSnackbar(text = getString(R.string.biometricFailedMessage))
        }
    }

    /**
     * The prompt is rebuilt only if the fragment is still attached when the delay ends.
     */
    private fun retryBiometricDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) setupBiometricPrompt()
        }, 500)
    }

    /**
     * This dialog is not stored in alertDialog, so liveEvent does not close it. It cannot be
     * dismissed from outside, and its cancel button is hidden, leaving confirm as the only way
     * out.
     */
    private fun showKeyInvalidDialog() {
        val context = requireActivity()
        val title = getString(R.string.invalidKeyTitle)
        val desc = getString(R.string.invalidKeyMessage)
        val resId = R.drawable.warning_dialog_image
        val positiveText = getString(R.string.invalidKeyConfirm)
        val negativeText = getString(R.string.dialogCancel)
        val colorRes = R.color.dialogConfirmColor
        val alertBuilder = AlertDialog.Builder(context, R.style.alertDialogStyle)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        alertBuilder.setView(binding.root)
        binding.tvOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
        if (resId != 0) {
            binding.imgOptionalDialog.setImageResource(resId)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = positiveText
        binding.btnOptionalDialogCancel.text = negativeText
        var dialog: AlertDialog? = null
        binding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog!!.dismiss()
            viewModel.clearProfileField()
            openTransactionPinSettings()
        }
        binding.btnOptionalDialogCancel.setOnSafeClick {
            dialog!!.dismiss()
        }
        binding.tvOptionalDialogDescription.text = desc
        alertBuilder.setCancelable(false)
        dialog = alertBuilder.create()
        dialog!!.show()
    }

    /**
     * Only whether the launching intent carries the extra matters; its value is never read.
     */
    private fun hasCardsStateExtra(): Boolean =
        requireActivity().intent.getStringExtra("EXTRA_CARDS_STATE") != null

    private fun navigateToPinSetup() {
        findNavController().navigateSafely(R.id.pinSetupDestination)
    }

    /**
     * Opens the transaction PIN screen with isFromProfile set to true, then finishes this
     * activity, so going back does not return here.
     */
    private fun openTransactionPinSettings() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("examplebank://transaction-pin")).apply {
            putExtra("isFromProfile", true)
        }
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Replacing the tracked dialog changes which one liveEvent and the error dialog callbacks
     * dismiss.
     */
    fun setAlertDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    fun getAlertDialog(): AlertDialog? {
        return alertDialog

    }

    /**
     * The dialog is not cancellable, its cancel button is hidden with an empty handler, and it is
     * not stored in alertDialog. Confirm, which leads to PIN setup, is therefore its only exit.
     */
    private fun showSetupDialog() {
        val context = requireActivity()
        val title = getString(R.string.pinSetupTitle)
        val desc = getString(R.string.pinSetupMessage)
        val image = R.drawable.warning_dialog_image
        val positiveText = context.getString(R.string.dialogConfirm)
        val negativeText = context.getString(R.string.dialogCancel)
        val colorRes = R.color.dialogConfirmColor

        val alertBuilder = AlertDialog.Builder(context, R.style.alertDialogStyle)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        alertBuilder.setView(binding.root)

        binding.tvOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, colorRes))
        }

        if (image != 0) {
            binding.imgOptionalDialog.setImageResource(image)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = positiveText
        binding.btnOptionalDialogCancel.text = negativeText

        var dialog: AlertDialog? = null
        binding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog?.dismiss()
            navigateToPinSetup()
        }
        binding.btnOptionalDialogCancel.setOnSafeClick { }
        binding.tvOptionalDialogDescription.text = desc
        alertBuilder.setCancelable(false)
        dialog = alertBuilder.create()
        dialog?.show()
    }

}
