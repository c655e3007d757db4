/*
 * Runs a change-password screen: the user types the current password, a new one and its repeat,
 * and each edit re-checks the form to enable submit, while the new-password field also ticks or
 * clears four policy icons. Submitting hands both passwords to the view model, whose server-error
 * LiveData gives an inline old-password error or a dialog, and whose reset result opens a
 * biometric follow-up. Confirming that follow-up can run a strong-biometric prompt whose success
 * stores the new password with the national code. All dialogs share one builder and one dismiss.
 * The window is kept secure from view creation until destroy.
 */
package digital.neobank.features.resetPassword

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.ui.binding.FormInputsBinding
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.hasDigit
import digital.neobank.core.extentions.hasLowerCase
import digital.neobank.core.extentions.hasSpecialCharacter
import digital.neobank.core.extentions.hasUpperCase
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.isValidNewPassword
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.applyPasswordStyle
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import java.util.concurrent.Executor

class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel, FormInputsBinding>() {

    /**
     * Returns 0, so no left icon resource is given; handleLeftClick below does nothing.
     */
    override fun getLeftIconRes(): Int = 0

    override fun handleLeftClick() {

    }

    /**
     * The right icon is an info glyph; handleRightClick at the end of this class only goes back.
     */
    override fun getRightIconRes(): Int = R.drawable.ic_info_filled_1

    override fun inflateBinding(): FormInputsBinding = FormInputsBinding.inflate(layoutInflater)

    /**
     * Set to the main-thread executor each time startBiometricAuth runs, so prompt callbacks run
     * on the UI thread, where they touch views and show dialogs.
     */
    private lateinit var executor: Executor
    /**
     * Holds the prompt built in startBiometricAuth; null until that runs.
     */
    private var biometricManager: BiometricPrompt? = null
    /**
     * Lateinit, so it is read only after startBiometricAuth assigns it just before authenticate.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * The dialog whose button was last tapped, set by showSuccessDialog before it runs that
     * button's callback; dismissDialog closes this one.
     */
    private var clickedDialog: AlertDialog? = null


    override fun onDestroy() {
        super.onDestroy()
        // Removes the FLAG_SECURE that onViewCreated put on the shared activity window, so the
        // activity's other screens can be captured again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        // The serverError observer's let block skips null, and LiveData replays its held value to
        // a new observer, so clearing it here keeps an old error from showing again when the view
        // returns.
        viewModel.serverError.postValue(null)
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed for all three owners before one is added, so each onStart leaves a
        // single failureMessage observer rather than adding another on every return to this
        // screen.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)

        viewModel.failureMessage.observe(viewLifecycleOwner, { failure ->
            handleExceptions(failure!!, false)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.screenTitle), Gravity.RIGHT, R.color.colorBase)
        // Each of the three password fields accepts at most 30 characters.
        binding.firstInput.setFilterWithMaxLength(30)
        binding.secondInput.setFilterWithMaxLength(30)
        binding.thirdInput.setFilterWithMaxLength(30)
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while
        // passwords are on screen.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        (activity as? MainActivity)?.setBottomNavVisible(false)

        // Load user details if secure features are available
        if (activity?.logBiometricStatus() == true) {
            viewModel.loadUserDetail()
        }
        binding.footerText.text=getString(R.string.resetHint)
        binding.errorText.text=getString(R.string.resetDescription)

        // Initialize UI components and their callbacks
        initializeInteractiveComponents()

        // Set up view model callbacks
        setupViewModelObservers(view)
    }

    /**
     * Sets the three fields to left-to-right text aligned to the view end and applies the password
     * style, then wires one validator per field: old password, new password with its policy icons,
     * and the repeat with its mismatch check. The submit button goes through the debounced click
     * helper.
     */
    private fun initializeInteractiveComponents() {
        binding.firstInput.textAlignment=View.TEXT_ALIGNMENT_TEXT_END
        binding.firstInput.textDirection=View.TEXT_DIRECTION_LTR
        binding.secondInput.textAlignment=View.TEXT_ALIGNMENT_TEXT_END
        binding.secondInput.textDirection=View.TEXT_DIRECTION_LTR
        binding.thirdInput.textAlignment=View.TEXT_ALIGNMENT_TEXT_END
        binding.thirdInput.textDirection=View.TEXT_DIRECTION_LTR
        binding.firstInput.applyPasswordStyle(requireContext())
        binding.secondInput.applyPasswordStyle(requireContext())
        binding.thirdInput.applyPasswordStyle(requireContext())
        binding.firstInput.onTextChange { updateUIAfterInputChange() }
        binding.secondInput.onTextChange(::setValidationListener)
        binding.thirdInput.onTextChange { validateNewPasswordFields() }
        binding.actionButton.setDebouncedClickListener {
            submitPasswordChange()
        }
    }

    /**
     * Runs on each old-password edit: clears the wrong-old-password error on amountLayout, then
     * derives the button state from the new password's four character classes and the
     * canSubmitPassword checks. For example, new 'Abcd@123' passes all four classes, so the field
     * checks alone decide.
     */
    private fun updateUIAfterInputChange() {
        with(binding) {
            amountLayout.error = null
            val newPassword = secondInput.text.toString()
            actionButton.setButtonEnabled(
                canSubmitPassword(
                    newPassword.hasLowerCase() && newPassword.hasUpperCase() &&
                            newPassword.hasDigit() && newPassword.hasSpecialCharacter()
                )
            )
        }
    }

    private fun setupViewModelObservers(view: View) {
        // Nulled before observing because LiveData hands a new observer its current value; without
        // this, an error left from an earlier visit would open a dialog at once.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            showServerErrorDialog(it)
        }

        // Each reset result opens the biometric follow-up, passing the emitted boolean on.
        viewModel.getResetResult().observe(viewLifecycleOwner) { hasBiometric ->
            onFragmentVisible(view, hasBiometric)
        }
    }

    private fun showServerErrorDialog(error: GeneralServerError?) {
        // Handle server errors and display appropriate error messages
        error?.let {
            // Code '1241' is shown inline under the old-password field with submit disabled; any
            // other code gets a modal dialog with the server message, or an empty message when
            // that is null, whose button closes it.
            when (it.code) {
                "1241" -> {
                    // Special case for wrong old password
                    binding.actionButton.setButtonEnabled(false)
                    binding.amountLayout.apply {
                        this.error = getString(R.string.oldPasswordWrongError)
                    }
                }
                else -> {
                    // Show generic error dialog
                    showSuccessDialog(
                        title = getString(R.string.serverErrorTitle),
                        message = it.message ?: "",
                        iconId = R.drawable.ic_error_red,
                        onCaptionTextClick = { dismissDialog() },
                        onTitleTextClick = { dismissDialog() },
                        buttonTextCaption = requireActivity().getString(R.string.confirmText)
                    )
                }
            }
        }
    }

    /**
     * Called with the new-password text on each edit. Each of four checks sets its icon to a tick
     * or an empty circle, and result turns true if any check fails. Example: 'Abc123' has
     * lowercase, uppercase and digit but no special character, so iconClear shows the empty
     * circle, canSubmitPassword(false) returns false and the button is disabled.
     */
    private fun setValidationListener(
        text: String
    ) {
        var result = false
        // Check password policy requirements: lowercase, uppercase, digit, and special character
        val containsLowerCase = text.hasLowerCase()

        if (containsLowerCase) {
            binding.iconStart.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_check_circle_1
                )
            )
        } else {
            binding.iconStart.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_uncheck
                )
            )
            result = true
        }

        val containsUpperCase = text.hasUpperCase()
        if (containsUpperCase) {
            binding.iconEnd.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_check_circle_1
                )
            )
        } else {
            binding.iconEnd.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_uncheck
                )
            )
            result = true
        }

        val containsDigit = text.hasDigit()
        if (containsDigit) {
            binding.iconCopy.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_check_circle_1
                )
            )
        } else {
            binding.iconCopy.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_uncheck
                )
            )
            result = true
        }

        val containsSpecialCharacter = text.hasSpecialCharacter()
        if (containsSpecialCharacter) {
            binding.iconClear.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_check_circle_1
                )
            )
        } else {
            binding.iconClear.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_uncheck
                )
            )
            result = true
        }
        // Clears the mismatch error on inputLayout; the repeat field's validator sets it again on
        // its next edit.
        binding.inputLayout.error = null
        binding.actionButton.setButtonEnabled(canSubmitPassword(!result))
    }

    /**
     * Runs on each repeat-field edit and does nothing while the new password fails
     * isValidNewPassword. Otherwise the mismatch error appears only once the repeat is at least as
     * long as the new password and still differs. Example: new 'Abc@1234' (8 chars) with repeat
     * 'Abc@12' (6) shows no error; repeat 'Abc@1235' (8) shows the mismatch.
     */
    private fun validateNewPasswordFields() {
        // Validate password strength and password mismatch
        if (
            binding.secondInput.text.toString().isValidNewPassword()
        ) {
            if (
                binding.thirdInput.text.toString().length >=
                binding.secondInput.getNormalizedText().length
            ) {
                if (binding.thirdInput.getNormalizedText() != binding.secondInput.getNormalizedText()) {
                    binding.actionButton.setButtonEnabled(canSubmitPassword(true))
                    binding.inputLayout.error =
                        getString(R.string.passwordMismatchError)
                } else {
                    binding.inputLayout.error = null
                }
            } else {
                binding.inputLayout.error = null
            }
            // canSubmitPassword itself requires the two new-password fields to match, so a
            // mismatch still leaves the button disabled.
            binding.actionButton.setButtonEnabled(canSubmitPassword(true))
        }
    }

    /**
     * Returns false when the caller's policy result is false; otherwise it needs all three fields
     * non-empty, the repeat equal to the new password and an old password of at least 8
     * characters. Example: old 'abc1234' (7 chars) keeps the button disabled even with matching
     * strong new passwords.
     */
    private fun canSubmitPassword(resetPasswordState: Boolean): Boolean {
        // Determine if the form can be submitted based on password validity and input requirements
        if (!resetPasswordState) return false

        return binding.secondInput.getNormalizedText().length > 0 &&
                binding.firstInput.getNormalizedText().length > 0 &&
                binding.thirdInput.getNormalizedText().length > 0 &&
                binding.thirdInput.getNormalizedText() == binding.secondInput.getNormalizedText() &&
                binding.firstInput.getNormalizedText().length >= 8
    }

    /**
     * Nothing is read back here; this screen reacts only through the observers set in
     * setupViewModelObservers and onStart.
     */
    private fun submitPasswordChange() {
        // Initiate the password change process using the view model
        viewModel.changePassword(
            oldPassword = binding.firstInput.getNormalizedText(),
            newPassword = binding.secondInput.getNormalizedText()
        )
    }


    /**
     * Confirm closes this dialog and leaves the screen.
     */
    private fun showConfirmationDialog() {
        showSuccessDialog(
            title = getString(R.string.confirmationMessage),
            message = getString(R.string.confirmationTitle),
            iconId = R.drawable.ic_error_red,
            onCaptionTextClick = {
                dismissDialog()
                activity?.onBackPressed()
            },
            onTitleTextClick = {
                dismissDialog()
            },
            buttonTextCaption = getString(R.string.confirmText)
        )
    }

    /**
     * The screen's message dialog: the caption (confirm) button runs [onCaptionTextClick]; the
     * cancel button, shown with [showCancelButton], runs [onTitleTextClick].
     */
    private fun showSuccessDialog(
        title: String,
        message: String,
        iconId: Int,
        onCaptionTextClick: () -> Unit,
        onTitleTextClick: () -> Unit,
        buttonTextCaption: String,
        showCancelButton: Boolean = false
    ) {
        val dialogBinding = DialogOptionalBinding.inflate(layoutInflater)
        // setCancelable(false) keeps back presses and outside taps from closing it, so each dialog
        // ends through its buttons.
        val dialog = AlertDialog.Builder(requireActivity(), R.style.DialogTheme)
            .setView(dialogBinding.root).setCancelable(false).create()
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.txtOptionalDialogMessage.text = message
        dialogBinding.imgOptionalDialog.setImageResource(iconId)
        dialogBinding.btnOptionalDialogConfirm.text = buttonTextCaption
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.cancelText)
        dialogBinding.btnOptionalDialogCancel.setVisible(showCancelButton)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Recorded before the callback so dismissDialog inside it closes this dialog even when
            // the callback opens another.
            clickedDialog = dialog
            onCaptionTextClick()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            clickedDialog = dialog
            onTitleTextClick()
        }
        dialog.show()
    }

    /** Dismisses the dialog whose button was tapped (a dialog it opened stays). */
    private fun dismissDialog() {
        clickedDialog?.dismiss()
    }

    /**
     * Shown when biometrics are not available; confirm leaves the screen and closes the dialog.
     */
    private fun showBiometricSetupDialog() {
        showSuccessDialog(
            title = getString(R.string.screenTitle),
            message = getString(R.string.biometricSetupTitle),
            iconId = R.drawable.ic_finger_print,
            onCaptionTextClick = {
                activity?.onBackPressed()
                dismissDialog()
            },
            onTitleTextClick = { dismissDialog() },
            buttonTextCaption = getString(R.string.biometricSetupConfirmText)
        )
    }


    /**
     * Hides the keyboard, then branches on the activity's biometric availability; the enable
     * dialog also gets logBiometricStatus, which decides whether its confirm starts a scan.
     */
    private fun onFragmentVisible(
        view: View,
        isBiometricEnable: Boolean
    ) {

        hideKeyboard(view)
        val isBiometricAvailable = activity!!.isBiometricAvailable()
        val biometricEnable = activity!!.logBiometricStatus()
        if (isBiometricAvailable)
            showEnableBiometricDialog(biometricEnable)
        else
            showBiometricSetupDialog()
    }

    /**
     * A saved password is cleared as soon as this dialog is built, before the user chooses, and
     * switches the message to the disable text. Confirm starts the prompt when biometric status
     * was on, otherwise opens the confirmation dialog; dismissDialog then closes this dialog
     * because clickedDialog still points to it, so the newly opened one stays. Cancel goes back.
     */
    private fun showEnableBiometricDialog(isBiometricEnable: Boolean) {

        var title = getString(R.string.enableBiometricTitle)
        if (viewModel.hasSavedPassword()){
            viewModel.clearSavedPassword()
           title = getString(R.string.disableBiometricTitle)
        }
        showSuccessDialog(
            title = getString(R.string.screenTitle),
            message = title,
            iconId = R.drawable.ic_finger_print,
            onCaptionTextClick = {
                if (isBiometricEnable) startBiometricAuth()
                else showConfirmationDialog()
                dismissDialog()
            },
            onTitleTextClick = {
                activity?.onBackPressed()
                dismissDialog()
            },
            buttonTextCaption = getString(R.string.biometricPromptText),
            showCancelButton = true
        )
    }


    /**
     * Runs only when logBiometricStatus is true. Builds a prompt limited to BIOMETRIC_STRONG, with
     * a cancel negative button and no extra confirmation tap, and starts it.
     */
    private fun startBiometricAuth() {
        activity?.let { currentActivity ->
            if (currentActivity.logBiometricStatus()) {
                // Initialize the Executor
                executor = ContextCompat.getMainExecutor(requireContext())
                // Initialize the BiometricPrompt
                biometricManager =
                    BiometricPrompt(this@ResetPasswordFragment, executor,
                        object : BiometricPrompt.AuthenticationCallback() {
                            // Errors, including a tap on the negative button, show a toast with
                            // the system text and leave the screen.
                            override fun onAuthenticationError(
                                errorCode: Int,
                                errString: CharSequence
                            ) {
                                super.onAuthenticationError(errorCode, errString)
                                if (activity != null) {
                                    Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                                    activity?.apply {
                                        onBackPressed()
                                    }
                                }
                            }

                            // Called for a biometric that is read but not recognized; the prompt
                            // stays open, so only a snackbar is shown.
                            override fun onAuthenticationFailed() {
                                super.onAuthenticationFailed()
                                showSnackbar(text = getString(R.string.biometricFailedMessage))
                            }

                            // Once user details arrive, stores the new password with the national
                            // code (empty when it is null), and shows a dialog where either button
                            // leaves the screen.
                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                viewModel.getUserDetail().observe(viewLifecycleOwner) { userDetailDto ->
                                    viewModel.setupBiometric(
                                        passwrod = binding.secondInput.getNormalizedText(),
                                        nationalId = userDetailDto.nationalCode ?: ""
                                    )
                                }
                                showSuccessDialog(
                                    title = getString(R.string.biometricPromptText),
                                    message = getString(R.string.biometricAuthTitle),
                                    iconId = R.drawable.ic_finger_print,
                                    onCaptionTextClick = {
                                        activity?.onBackPressed()
                                        dismissDialog()
                                    },
                                    onTitleTextClick = {
                                        activity?.onBackPressed()
                                        dismissDialog()
                                    },
                                    buttonTextCaption = getString(R.string.confirmText)
                                )
                            }
                        })
                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.promptTitle))
                    .setDescription(getString(R.string.promptDescription))
                    .setNegativeButtonText(getString(R.string.cancelText))
                    .setConfirmationRequired(false)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .build()
                biometricManager?.authenticate(promptInfo)
            }
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon only goes back.
        activity?.onBackPressed()
    }


}
