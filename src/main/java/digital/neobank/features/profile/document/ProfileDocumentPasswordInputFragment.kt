/*
 * Asks for the user's password before opening a profile document screen, and can offer a biometric
 * prompt as an alternative. A submit tap sends the typed text to the view model, and the observer
 * on the check result acts only on a result that a tap requested. On a match, or on biometric
 * success, navigateByDocumentType picks the next screen from the documentType argument and passes
 * editMode on to it. After a rejection, mismatchedPassword keeps the button disabled until the
 * text changes.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.TextInputBinding3 as TextInputBinding
import digital.neobank.core.extentions.*
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.util.concurrent.Executor

class ProfileDocumentPasswordInputFragment : BaseFragment<ProfileViewModel, TextInputBinding>() {

    /**
     * The left icon is subtitleRes, which the shown code never changes from 0.
     */
    override fun getLeftIconRes(): Int = subtitleRes

    /**
     * The right icon is the fixed toolbar drawable, and a tap on it is handled by
     * handleRightClick.
     */
    override fun getRightIconRes(): Int = titleRes

    override fun inflateBinding(): TextInputBinding = TextInputBinding.inflate(layoutInflater)

    /**
     * This stays null when the fragment has no arguments; navigation passes editMode == true, so
     * null is sent on as false.
     */
    private var editMode: Boolean? = null
    private val titleRes: Int = R.drawable.toolbar_right_icon
    private var subtitleRes: Int = 0
    private var documentType: String? = null
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * This is assigned only in the biometric branch of setupBiometricAuth, so reading it on any
     * other path would throw because it is lateinit.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private var executor: Executor? = null
    /**
     * Set by a submit tap and cleared by the observer, so a check result that arrives without a
     * preceding tap, such as one already held when the observer attaches, never triggers
     * navigation or an error.
     */
    private var awaitingPasswordResult: Boolean = false

    /**
     * Holds the last rejected text so afterTextChanged leaves the error and the disabled button
     * alone while the field still shows that exact text.
     */
    var mismatchedPassword: String? = null
    var inputEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the residence title as the default, which setTitleForDocument replaces for most
        // document types.
        setToolbar(getString(R.string.residenceDocumentTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Input is capped at 30 characters, while the submit button needs at least 8, so accepted
        // lengths are 8 to 30.
        binding.inputField.setFilterWithMaxLength(30)

        // This runs before documentType is read from the arguments, and the biometric success
        // callback reads that field only when it fires.
        if (viewModel.isBiometricEnabled()) {
            setupBiometricAuth()
        }

        binding.inputField.apply {
            setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
            setTextDirection(View.TEXT_DIRECTION_LTR)
        }

        // With no arguments this is null, so setTitleForDocument keeps the default title and
        // navigation falls through to otherDocumentsScreen.
        documentType = arguments?.let {
            ProfileDocumentPasswordInputFragmentArgs.fromBundle(it).documentType
        }
        setTitleForDocument(documentType)

        editMode = arguments?.let {
            ProfileDocumentPasswordInputFragmentArgs.fromBundle(it).canInit
        }
        // The flag is raised before the request so that the observer accepts the result it
        // produces.
        binding.submitButton.setDebouncedClickListener {
            awaitingPasswordResult = true
            viewModel.checkPassword(binding.inputField.getNormalizedText())
        }

        // A single observer is attached per view, tied to the view lifecycle; it only acts on a
        // result requested by a submit tap.
        viewModel.checkPasswordResult().observe(viewLifecycleOwner) { dto ->
            if (!awaitingPasswordResult) return@observe
            // The flag is cleared first, so the same result delivered again is ignored.
            awaitingPasswordResult = false
            if (dto.matched) {
                mismatchedPassword = null
                navigateByDocumentType(documentType)
                binding.inputLayout.error = null
            } else {
                // The normalized text is stored, for example "abcdefgh"; typing the same string
                // again does not clear the error or enable submit.
                mismatchedPassword = binding.inputField.getNormalizedText()
                binding.inputLayout.error = getString(R.string.wrongPassword)
                // The button stays disabled until afterTextChanged sees text that differs from the
                // rejected one.
                binding.submitButton.setEnabledState(false)
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // For any text other than the rejected one, the error is cleared and submit is enabled
            // only from 8 characters up: 7 characters leave it disabled, 8 enable it.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString() != mismatchedPassword) {
                    binding.inputLayout.error = null
                    binding.submitButton.setEnabledState(
                        binding.inputField.getNormalizedText().length > 0 &&
                            binding.inputField.getNormalizedText().length >= 8
                    )
                }
            }
        })
    }

    /**
     * Shows the biometric information dialog with confirm and cancel buttons; neither button
     * callback here does anything further.
     */
    private fun showPasswordDialog() {
        requireActivity().showOptionalDialog(
            getString(R.string.biometricDialogTitle),
            getString(R.string.biometricDialogMessage),
            R.drawable.biometric_dialog_image,
            getString(R.string.biometricDialogConfirm),
            requireActivity().getString(R.string.cancel),
            R.color.dialogConfirmTextColor, {

            }, {

            }
        )
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Each known type string maps to its own action with the edit flag. Any other value, including
     * null, navigates by id to otherDocumentsScreen and passes no flag.
     */
    private fun navigateByDocumentType(documentType: String?) {
        when (documentType) {
            "NATIONAL_CARD" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showNationalCardPhotoAction(
                            editMode == true
                        )
                    )
            }
            "DRIVER_LICENCE" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showDrivingLicencePhotoAction(
                            editMode == true
                        )
                    )
            }
            "DISABILITY_DOCUMENT" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showDeafCardAction(
                            editMode == true
                        )
                    )
            }
            "RESIDENCE_DOCUMENT" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showMileViaAction(
                            editMode == true
                        )
                    )
            }
            "BIRTH_CERT" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showBirthCertPhotoAction(
                            editMode == true
                        )
                    )
            }
            "PASSPORT" -> {
                findNavController()
                    .navigate(
                        ProfileDocumentPasswordInputScreenDirections.showPassportPhotoAction(
                            editMode == true
                        )
                    )
            }
            else -> {
                findNavController()
                    .navigate(
                        R.id.otherDocumentsScreen
                    )
            }
        }
    }

    /**
     * If isBiometricAvailable() is true and logBiometricStatus() is false, only the dialog is
     * shown. Otherwise a prompt is built on the main executor, so its callbacks run on the main
     * thread. It is restricted to strong biometrics, with confirmation off so passive methods such
     * as face need no extra tap, and it starts at once. The library requires the negative button
     * text whenever device credentials are not allowed.
     */
    private fun setupBiometricAuth() {
        if (activity!!.isBiometricAvailable() && !activity!!.logBiometricStatus()) {
            showPasswordDialog()
        } else {
            // Initialize the executor
            val mainExecutor = ContextCompat.getMainExecutor(requireContext())

            // Create a BiometricPrompt instance
            biometricPrompt = BiometricPrompt(this, mainExecutor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Errors include the user cancelling; the toast is skipped once the fragment
                    // is detached and activity is null.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Handle error
                        if (activity != null) {
                            Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Called when a biometric is read but not recognized; the prompt stays open
                    // for another try.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // Handle failure
                        Toast.makeText(activity, getString(R.string.biometricAuthFailed), Toast.LENGTH_SHORT).show()
                    }

                    // Success navigates the same way as a matched password and leaves
                    // awaitingPasswordResult untouched.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Authentication succeeded, navigate to the next screen
                        navigateByDocumentType(documentType)
                    }
                })

            // Create PromptInfo object
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometricPromptTitle))
                .setDescription(getString(R.string.biometricPromptDescription))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

            // Trigger biometric authentication
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    private fun setTitleForDocument(nameTypePage: String?) {
        // A null type keeps the residence title set in onViewCreated.
        if (nameTypePage == null) return

        // Unknown types use the title of the view model's picked document in the formatted title
        // string, which may be null.
        when (nameTypePage) {
            "NATIONAL_CARD" -> setToolbar(
                getString(R.string.nationalCardTitle),
                Gravity.RIGHT,
                R.color.toolbarColor
            )

            "DRIVER_LICENCE" -> setToolbar(
                getString(R.string.drivingLicenceTitle),
                Gravity.RIGHT,
                R.color.toolbarColor
            )

            "DISABILITY_DOCUMENT" -> setToolbar(
                getString(R.string.disabilityDocumentTitle),
                Gravity.RIGHT,
                R.color.toolbarColor
            )

            // The toolbar already shows this title from onViewCreated
            "RESIDENCE_DOCUMENT" -> getString(R.string.residenceDocumentTitle)

            "BIRTH_CERT" -> setToolbar(
                getString(R.string.birthCertTitle),
                Gravity.RIGHT,
                R.color.toolbarColor
            )

            "PASSPORT" -> setToolbar(
                getString(R.string.passportTitle),
                Gravity.RIGHT,
                R.color.toolbarColor
            )

            else -> setToolbar(
                getString(
                    R.string.otherDocumentTitle,
                    viewModel.pickedDocument?.title
                ), Gravity.RIGHT, R.color.toolbarColor
            )
        }
    }
}
