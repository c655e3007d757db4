/*
 * Gets a six-digit transaction PIN, either typed or recovered by decrypting a stored value after a
 * biometric prompt, and uses it to sign an electronic promissory note draft before navigating to
 * the signed screen. A typed PIN goes through the submit button to viewModel.setTransactionPin.
 * Each pinLiveData emission then either opens a biometric prompt for enrolment or stores the PIN
 * and signs. When the view model already has a profile id, the biometric prompt opens at start,
 * and success decrypts that id to get the PIN, which is submitted the same way. Server errors are
 * shown as inline text, ignored or shown in a dialog, depending on their code.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.extentions.*
import digital.neobank.features.mainPage.*
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import io.sentry.Sentry
import digitalsignature.DigitalSignatureVerifier
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class NewEPNTransactionPinFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ContentPinFieldFormBinding>() {

    /**
     * Rebuilt on every initBiometricPrompt call, just before authenticate uses it.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Stays 0 and is only read by getRightIconRes.
     */
    private var layoutResId: Int = 0
    /**
     * Holds the most recent server-error dialog, so its buttons and the activity's liveEvent can
     * dismiss it.
     */
    var dialog: AlertDialog? = null
    private var biometricPrompt: BiometricPrompt? = null
    private val themeResId: Int = R.drawable.header_icon
    /**
     * These three values are compared with GeneralServerError.code in observeLiveData to pick how
     * an error is shown.
     */
    private val wrongPinCode = "2103"
    private val blockedPinCode = "4016"
    private val unusedCode = "1205"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.pinPageTitle), Gravity.RIGHT, R.color.toolbarColor)

        // With a stored profile id the PIN can come from biometrics, so the prompt opens without
        // waiting for input.
        if (viewModel.hasProfileId()) promptBiometricIfEnrolled()

        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // The fingerprint controls need both a stored profile id and a true
            // logBiometricStatus, while the enrolment checkbox and its label follow
            // canUseBiometric, which requires that no profile id exists yet.
            val isBiometricVis = viewModel.hasProfileId() && fragmentActivity.logBiometricStatus()
            binding.animationFingerPrint.setVisibleOrInvisible(isBiometricVis)
            binding.txtBioMetric.setVisibleOrInvisible(isBiometricVis)
            binding.checkBoxBiometricActivation.setVisibleOrGone(canUseBiometric())
            binding.tvActivateBiometric.setVisibleOrGone(canUseBiometric())
        }
        binding.txtSignInForgetPasswordUp.setDebouncedClickListener { openTransactionPin() }
        binding.animationFingerPrint.setDebouncedClickListener { promptBiometricIfEnrolled() }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            if (viewModel.hasProfileId()) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ promptBiometricIfEnrolled() }, 500)
            }
        }
        // The keyboard opens only when the activation label is visible.
        if (binding.tvActivateBiometric.visibility == View.VISIBLE) {
            showKeyboard(binding.cardToCardViewEnterTransactionPin, requireContext())
        }

        viewModel.pinLiveData.observe(viewLifecycleOwner) {
            // Enrolment case: the biometric prompt comes first, and its success callback calls
            // saveBiometricPin. Otherwise the PIN is stored if the checkbox is ticked, and the
            // draft is signed.
            if (binding.checkBoxBiometricActivation.isChecked && !viewModel.hasProfileId()) {
                promptBiometricIfEnrolled()
            } else {
                saveBiometricPin()
                signEpnAndObserve()
            }
        }
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) { isAvailable ->
            isAvailable?.let {
                if (it) {
                    signEpnAndObserve()
                } else {
                    showBiometricEnableDialog()
                }
            }
        }

        binding.cardToCardViewEnterTransactionPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The submit button is enabled only at exactly six characters. For example, typing
                // the sixth digit enables it and hides the keyboard, and deleting one disables it
                // again. Any edit also hides the inline wrong-PIN message.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
                } else {
                    binding.txtErrorTransaction.setVisibleOrGone(false)
                    binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
                }
            }
        })

        binding.btnSubmitEnterTransactionPin.setDebouncedClickListener {
            viewModel.setTransactionPin(
                transactionPinDto = TransactionPinSetRequestDto(
                    binding.cardToCardViewEnterTransactionPin.getNormalizedText()
                )
            )
        }
        observeLiveData()
    }

    private fun observeLiveData() {
        // Stale values are cleared before observing, because LiveData hands its last value to a
        // new observer, which would replay an earlier error.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            if (error != null) {
                // A wrong PIN clears the field and shows the inline error. The blocked code
                // produces no UI here, and any other code opens a dialog with the server message.
                if (error.code == wrongPinCode) {
                    binding.cardToCardViewEnterTransactionPin.setText("")
                    binding.txtErrorTransaction.setVisibleOrGone(true)
                } else if (error.code != blockedPinCode) {
                    showAlertDialog(
                        requireActivity(),
                        getString(R.string.pinErrorTitle),
                        error.message ?: "",
                        icon = R.drawable.pin_error_icon,
                        positive = getString(R.string.confirm), negative = getString(R.string.dialogCancel), cancelable = false,
                        positiveAction = {
                            dialog!!.dismiss()
                        },
                        negativeAction = {
                            dialog!!.dismiss()
                        }
                    ).let {
                        // Kept in the field so the button actions can reach the dialog that
                        // showAlertDialog returned.
                        dialog = it
                        dialog?.show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed for all three owners before one is added, so repeated onStart
        // calls do not stack handlers.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: Failure? ->
            handleExceptions(failure!!, false)
        }
    }

    override fun inflateBinding() =
        ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return layoutResId
    }

    override fun handleRightClick() {
        // The right toolbar action behaves like the back button.
        activity?.onBackPressed()
    }

    private fun signEpn() {
        val epnId1 = viewModel.epnResponse?.epnId
        val digest1 = viewModel.epnResponse?.promissoryDraftSignDigest
        // A request is sent only when both the note id and its draft digest are present. Otherwise
        // nothing is signed.
        if (epnId1 != null && digest1 != null) {
            viewModel.signEpnDraft(epnId1, hashPromissoryDigest(digest1))
        }
    }

    private fun signEpnAndObserve() {
        signEpn()
        // Navigates to the signed destination whenever signerLiveData emits.
        viewModel.signerLiveData.observe(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).navigateSafely(R.id.epnSignedDestination)
        }
    }

    private fun showBiometricEnableDialog() {
        // Declared before assignment so the button lambdas can refer to the dialog that
        // showAlertDialog returns.
        var alertDialog: AlertDialog? = null
        alertDialog = showAlertDialog(
            requireActivity(),
            getString(R.string.biometricUnavailableTitle),
            getString(R.string.biometricUnavailableMessage),
            icon = R.drawable.biometric_alert_icon,
            positive = getString(R.string.confirm), negative = getString(R.string.dialogCancel), cancelable = false,
            positiveAction = {
                alertDialog?.dismiss()
            },
            negativeAction = {}
        )
        alertDialog.show()
    }

    private fun showKeyInvalidDialog() {
        var alertDialog: AlertDialog? = null
        alertDialog = showAlertDialog(
            requireActivity(),
            getString(R.string.keyInvalidTitle),
            getString(R.string.keyInvalidMessage),
            icon = R.drawable.biometric_alert_icon,
            positive = getString(R.string.keyInvalidAction),
            negative = getString(R.string.dialogCancel), cancelable = false,
            positiveAction = {
                alertDialog!!.dismiss()
                viewModel.resetProfileId()
                openTransactionPin()
            },
            negativeAction = {
                alertDialog!!.dismiss()
            }
        )
        alertDialog.show()
    }

    private fun promptBiometricIfEnrolled() {
        val fragmentActivity = activity
        // Does nothing when the fragment is detached or logBiometricStatus reports false.
        if (fragmentActivity != null && fragmentActivity.logBiometricStatus()) {
            initBiometricPrompt()
        }
    }

    private fun saveBiometricPin() {
        // Passes the typed PIN, or an empty string if it is null, to checkEpnStatus, but only when
        // the activation checkbox is ticked.
        if (binding.checkBoxBiometricActivation.isChecked) {
            viewModel.checkEpnStatus(
                binding.cardToCardViewEnterTransactionPin.getNormalizedText() ?: ""
            )
        }
    }

    private fun initBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, so they can touch views and show
        // dialogs.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        biometricPrompt =
            BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // 7 is a lockout, 13 the negative button
                    if (viewModel.hasProfileId().not() && (errorCode == 7 || errorCode == 13)) {
                        signEpnAndObserve()
                    }
                    // Skips the toast once the fragment has lost its activity.
                    if (activity != null)
                        Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                    else Unit
                }

                // Called for a biometric that does not match. The prompt stays open, so only a
                // snackbar is shown.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    showSnackbar(text = getString(R.string.authenticationFailed))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Without a profile id this is the enrolment path and stores the PIN. With
                    // one, the stored PIN is decrypted and submitted.
                    if (viewModel.hasProfileId().not()) {
                        saveBiometricPin()
                    } else decryptAndSubmitPin()
                }
            })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricPromptTitle))
            .setDescription(getString(R.string.biometricPromptDescription))
            .setNegativeButtonText(getString(R.string.dialogCancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Used after an IllegalBlockSizeException in decryption. It reopens the prompt after 500 ms.
     */
    private fun retryBiometricLater() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ initBiometricPrompt() }, 500)
    }

    @SuppressLint("NewApi")
    private fun decryptAndSubmitPin() {
        try {
            val cipher = CipherUtils.createCipher()
            // The key is read from the Android keystore under a fixed alias.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val secretKey =
                keyStore.getKey("AndroidKeyStoreME3", null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                OAEPParameterSpec(
                    "SHA-1",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT,
                )
            )
            // profileId holds Base64 ciphertext without line wraps, and it is decrypted with the
            // prepared cipher.
            val encryptedPassword = CipherUtils.decrypt(
                Base64.decode(viewModel.profileId, Base64.NO_WRAP),
                cipher
            )
            (activity?.applicationContext as AndroidApplication).setCipherLocked(cipher)

            // The PIN is the text after the fixed separator. If the separator is missing,
            // substringAfter returns the whole decrypted string.
            val pinCode = encryptedPassword!!.substringAfter("??????")
            viewModel.setTransactionPin(TransactionPinSetRequestDto(pinCode))
        } catch (e: UnrecoverableKeyException) {
            showKeyInvalidDialog()
        } catch (e: InvalidKeyException) {
            showKeyInvalidDialog()
        } catch (e: IllegalBlockSizeException) {
            retryBiometricLater()
        } catch (e: Exception) {
            Sentry.captureException(e)
            showKeyInvalidDialog()
        }
    }

    /**
     * True only when there is no profile id, biometrics are available and logBiometricStatus is
     * true.
     */
    private fun canUseBiometric() = viewModel.hasProfileId()
        .not() && requireActivity().isBiometricAvailable() && requireActivity().logBiometricStatus()

    private fun hashPromissoryDigest(digest: String): String {
        // Signs the digest with sign2. The national id is viewModel.userNationalId when it is
        // non-empty, else epnDetails.userNationalId, else an empty string. For example, an empty
        // view-model id and a null detail id give an empty string. The algorithm comes from
        // epnResponse and may be null.
        val signedData = DigitalSignatureVerifier.sign2(
            context = requireContext(),
            message = digest,
            userNationalId = (
                viewModel.userNationalId.ifEmpty { null }
                    ?: viewModel.epnDetails.userNationalId
                    ?: ""
                ),
            algorithm = viewModel.epnResponse?.hashAlgorithm,
        )
        return signedData
    }

    private fun openTransactionPin() {
        // Starts a view intent for a fixed URI with isFromProfile set to true, then finishes the
        // host activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://transaction-pin"))
        intent.putExtra("isFromProfile", true)
        requireActivity().startActivity(intent)
        activity?.finish()
    }

}
