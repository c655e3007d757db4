/*
 * Collects the transaction pin for the e-promissory-note flow, either typed into a field or
 * decrypted from a stored pin after a strong biometric prompt, and passes it to
 * EpnViewModel.submitTransactionPin. Results come back through the view model's LiveData: a
 * pin-check result can enable biometrics when the checkbox is ticked, two error codes open a retry
 * dialog, and finalize, sign or EPN results finish the host activity. The biometric path runs
 * showBiometricPrompt, then setupLoginEncrypt on success, which either submits the decrypted pin
 * or falls into a key-invalidated dialog or a delayed re-prompt. Most observers are bound to
 * viewLifecycleOwner, so they are removed when the view is destroyed.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.annotation.SuppressLint
import android.app.Dialog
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
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentEpnTransactionPinBinding
import digital.neobank.core.extentions.canUseBiometric
import digital.neobank.core.extentions.isFingerprintSupported
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.showKeyboard
import digital.neobank.core.extentions.textOrNull
import digital.neobank.core.util.security.createRsaCipher
import digital.neobank.core.util.security.decryptWithCipher
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import digital.neobank.R
import signature.SignatureHelper

/**
 * Must be hosted by a BaseActivity, because onViewCreated casts the activity to that type to
 * observe its events.
 */
class EPNTransactionPinFragment : BaseFragment<EpnViewModel, FragmentEpnTransactionPinBinding>() {
    /**
     * Despite its name, this holds a drawable resource id, which getToolbarIconRes returns as the
     * toolbar icon.
     */
    private val layoutId = R.drawable.ic_epn_toolbar
    private val menuResId = 0

    /**
     * These values are compared against error codes from getErrorEvent, not against user input; an
     * error code equal to pin1 or pin2 opens the try-again dialog.
     */
    private val pin1 = "2103"
    private val pin2 = "4016"
    private val pin3 = "1205"

    /**
     * Rebuilt on every showBiometricPrompt call, so each retry gets a fresh prompt and callback.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned only in showBiometricPrompt, right before authenticate reads it.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    var alertDialog: AlertDialog? = null

    /**
     * Drops any getEpnResult observers registered with the activity or this fragment, then
     * attaches one tied to the view lifecycle that finishes the activity on any emission.
     * viewLifecycleOwner throws if no view exists, so this must run while the view is alive.
     */
    override fun D1() {
        super.D1()
        getViewModel().getEpnResult().removeObservers(requireActivity())
        getViewModel().getEpnResult().removeObservers(this)
        getViewModel().getEpnResult().observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    override fun getMenuResId(): Int = menuResId

    override fun getToolbarIconRes(): Int = layoutId

    override fun inflateBinding(): FragmentEpnTransactionPinBinding =
        FragmentEpnTransactionPinBinding.inflate(layoutInflater)

    /**
     * The nullable cast makes this a no-op when the fragment is detached.
     */
    override fun onBackButtonClick() {
        (activity as ComponentActivity?)?.onBackPressed()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val title = getString(R.string.epn_transaction_pin_title)
        setupToolbar(title, 5)

        // Prompts immediately when biometrics are enabled; startBiometricAuth still checks that
        // the device can use them.
        if (getViewModel().isBiometricEnabled()) {
            startBiometricAuth()
        }

        activity?.let {
            // Both checks must pass; for example, with biometrics enabled but canUseBiometric
            // false, the fingerprint animation is hidden but keeps its layout space.
            val isEnable =
                getViewModel().isBiometricEnabled() && it.canUseBiometric()

            getBinding().animationFingerPrint.setVisibleOrInvisible(isEnable)

            getBinding().txtBioMetric.setVisibleOrInvisible(isEnable)

            //Transaction Pin Checkbox
            getBinding().checkBoxBiometricActivation.setVisibleOrGone(isBiometricAvailable())
            //Transaction Pin Checkbox Text
            getBinding().tvActivateBiometric.setVisibleOrGone(isBiometricAvailable())
        }

        getBinding().txtSignInForgetPasswordUp.setSafeOnClickListener {
            openForgetPin()
        }
        getBinding().animationFingerPrint.setSafeOnClickListener {
            startBiometricAuth()
        }

        (activity as BaseActivity<*>).getActivityEvent().observe(viewLifecycleOwner) {
            // Any event from the host activity clears the typed pin, which also disables the
            // submit button through the text watcher.
            getBinding().cardToCardViewEnterTransactionPin.text?.clear()
        }

        // The activation text is visible only when isBiometricAvailable is true, so the keyboard
        // opens only on devices that support biometrics but have not enabled them yet.
        if (getBinding().tvActivateBiometric.isVisible)
            getBinding().cardToCardViewEnterTransactionPin.showKeyboard(requireContext())

        // The pin sent to enableBiometric is whatever is in the field when this result arrives.
        getViewModel().getPinCheckResult().observe(viewLifecycleOwner) {
            activateBiometricIfChecked()
        }

        // Error codes other than pin1 and pin2 get no handling here.
        getViewModel().getErrorEvent().observe(viewLifecycleOwner) { errorCode ->
            if (errorCode == pin1 || errorCode == pin2) {
                showTryAgainDialog()
            }
        }

        getViewModel().getFinalizeResult().observe(viewLifecycleOwner) {
            activity?.finish()
        }

        getBinding().cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps submit disabled while the field is empty, so the empty-string fallback below
            // is mostly a null guard.
            override fun afterTextChanged(s: Editable?) {
                getBinding().btnSubmitEnterTransactionPin.isEnabled = !s.isNullOrEmpty()
            }
        })

        getBinding().btnSubmitEnterTransactionPin.setSafeOnClickListener {
            getViewModel().submitTransactionPin(
                TransactionPinSetRequestDto(
                    getBinding().cardToCardViewEnterTransactionPin.textOrNull() ?: ""
                )
            )
        }

        observeSignResults()
    }

    /**
     * Resets both sign LiveData values to null and removes this view's observers from the sign
     * request result before observing the sign result. Setting value must happen on the main
     * thread, which holds here because it is called from onViewCreated.
     */
    private fun observeSignResults() {
        getViewModel().getSignRequestResult().value = null
        getViewModel().getSignRequestResult().removeObservers(viewLifecycleOwner)

        getViewModel().getSignResult().value = null
        getViewModel().getSignResult().observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    /**
     * Called only from the key-invalidated dialog's confirm button.
     */
    private fun navigateToMainPage() {
        findNavController().safeNavigate(R.id.main_page)
    }

    // Signs the given data with the user's national id and the hash algorithm of the initial EPN request.
    private fun createSignature(data: String): String {
        val context = requireContext()
        val userNationalId = getViewModel().getLastSignatureRequest().value?.data?.userNationalId
        val hashAlgorithmType = getViewModel().getInitialEpnResponse().value?.hashAlgorithmType
        return SignatureHelper.sign(context, data, userNationalId!!, hashAlgorithmType!!)
    }

    /**
     * Does nothing when the box is unticked; a null field becomes an empty pin.
     */
    private fun activateBiometricIfChecked() {
        if (getBinding().checkBoxBiometricActivation.isChecked) {
            val transactionPin = getBinding().cardToCardViewEnterTransactionPin.textOrNull()
            getViewModel().enableBiometric(transactionPin ?: "")
        }
    }

    /**
     * Opens the pin screen through an ACTION_VIEW deep link flagged isFromProfile, then finishes
     * this activity.
     */
    private fun openForgetPin() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("bankino://transaction-pin"))
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

    /**
     * Example: once biometrics are enabled, this returns false and the activation checkbox and its
     * text are gone.
     */
    private fun isBiometricAvailable(): Boolean {
        // Offer activation only while biometrics are not yet enabled
        val biometricLoginEvent = requireActivity().isFingerprintSupported()
        return if (!getViewModel().isBiometricEnabled() && biometricLoginEvent && requireActivity().canUseBiometric()) true else false
    }

    /**
     * Does nothing when the fragment is detached or the device cannot use biometrics.
     */
    private fun startBiometricAuth() {
        activity?.let {
            if (it.canUseBiometric())
                showBiometricPrompt()
        }
    }

    /**
     * The callback runs on the main executor, so setupLoginEncrypt can touch views; only success
     * is handled, so errors and failed attempts show nothing extra.
     */
    private fun showBiometricPrompt() {
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                setupLoginEncrypt()
            }
        })

        // BIOMETRIC_STRONG without a device-credential fallback requires a negative button text,
        // otherwise build() throws.
        promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setDescription(getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    // Decrypts the stored pin with the key kept in the Android key store and submits it.
    @SuppressLint("NewApi")
    private fun setupLoginEncrypt() {
        // Initializes an RSA cipher for decryption with the key stored under the alias below; the
        // OAEP settings (SHA-1 digest, MGF1 with SHA-1) must match those used when the pin was
        // encrypted, or decryption fails.
        try {
            val cipher: Cipher = createRsaCipher()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val secKeyEncrypt: Key? = keyStore.getKey("AndroidKeyStoreME3", null)

            cipher.init(
                Cipher.DECRYPT_MODE,
                secKeyEncrypt,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
            )

            // The stored pin is Base64 without line breaks. The initialized cipher is kept on the
            // application object for later use.
            val str = decryptWithCipher(Base64.decode(getViewModel().getEncryptedPin(), Base64.NO_WRAP), cipher)
            (activity?.applicationContext as AndroidApplication).saveCipher(cipher)
            // Keeps only the text before the first marker; for example "abc" + marker + "xyz"
            // gives "abc", and a missing marker keeps the whole string.
            val encodedCheckingDigitPin = str!!.substringBefore("??????")
            getViewModel().submitTransactionPin(
                TransactionPinSetRequestDto(
                    encodedCheckingDigitPin
                )
            )
        } catch (exception: UnrecoverableKeyException) {
            // Key failures, including the invalidated-key exception thrown when biometric
            // enrollment changes (a subclass of InvalidKeyException), lead to the dialog that
            // sends the user to the main page.
            showKeyInvalidatedDialog()
        } catch (exception: InvalidKeyException) {
            showKeyInvalidatedDialog()
        } catch (exception: IllegalBlockSizeException) {
            // A block-size failure triggers a new prompt rather than an error.
            retryBiometricPrompt()
        } catch (exception: Exception) {
            // Any other failure is only reported to Sentry; the user sees no message and the pin
            // is not submitted.
            Sentry.captureException(exception)
        }
    }

    /**
     * Non-cancelable warning with the cancel button hidden; confirm only dismisses it. The
     * lateinit dialog is captured by the click lambda and assigned before show, so a click always
     * finds it set.
     */
    private fun showTryAgainDialog() {
        lateinit var dialog: Dialog
        val fragmentActivity = requireActivity()
        val title = getString(R.string.try_again_dialog_title)
        val message = getString(R.string.try_again_dialog_message)
        val iconRes = R.drawable.ic_dialog_warning
        val confirmText = fragmentActivity.getString(R.string.try_again_dialog_confirm)
        val cancelText = fragmentActivity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(fragmentActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(fragmentActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Same layout as the try-again dialog, but confirm also navigates to the main page.
     */
    private fun showKeyInvalidatedDialog() {
        lateinit var dialog: Dialog
        val fragmentActivity = requireActivity()
        val title = getString(R.string.biometric_key_changed_title)
        val message = getString(R.string.biometric_key_changed_message)
        val iconRes = R.drawable.ic_dialog_warning
        val confirmText = getString(R.string.biometric_key_changed_confirm)
        val cancelText = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(fragmentActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(fragmentActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            dialog.dismiss()
            navigateToMainPage()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    private fun retryBiometricPrompt() {
        // Waits 500 ms on the main looper before prompting again.
        Handler(Looper.getMainLooper()).postDelayed({
            showBiometricPrompt()
        }, 500L)
    }
}
