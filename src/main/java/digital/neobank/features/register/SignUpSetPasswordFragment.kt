/*
 * Runs the sign-up step where the user picks a password, types it again, and then finishes
 * registration, with an optional biometric step. Each keystroke in the first field checks the four
 * character rules, stores the outcome in passRulesMet and then checks the repeat field again. Each
 * keystroke in the repeat field checks the match again. The submit button ends up enabled only
 * when the rules pass and both normalized texts are equal and non-empty. Submitting sends the
 * normalized password to the view model, and its result stores the auth token, then either goes
 * home or offers a strong-biometric prompt. A successful prompt signs in with the password and
 * national id, and the saved-credentials result chooses between going home and an error dialog.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.ui.binding.LottieInfoBinding
import digital.neobank.databinding.SignUpSetPasswordBinding
import digital.neobank.core.extentions.hasDigit
import digital.neobank.core.extentions.hasLowerCase
import digital.neobank.core.extentions.hasSpecialCharacter
import digital.neobank.core.extentions.hasUpperCase
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.clearOnLongClick
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import java.util.concurrent.Executor

/**
 * The view model provides password submission, sign-in, the national id and the result streams.
 * The binding holds both password fields, their layout, the four rule icons and the submit button.
 */
class SignUpSetPasswordFragment :
    BaseFragment<RegisterViewModel, SignUpSetPasswordBinding>() {

    private val leftIconRes: Int = R.drawable.ic_back

    /**
     * Returned as the right toolbar icon and never reassigned in this class.
     */
    private var toolbarIconRes: Int = 0
    /**
     * These three fields are filled only in startBiometricAuth, and each call to it replaces them.
     */
    private var executor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null

    private var promptInfo: BiometricPrompt.PromptInfo? = null

    // Whether the password passes the four rules (updatePasswordRules works it out as it is typed).
    private var passRulesMet = false


    /**
     * Builds the view binding from the fragment's own layout inflater, and BaseFragment exposes it
     * as binding.
     */
    override fun inflateBinding(): SignUpSetPasswordBinding =
        SignUpSetPasswordBinding.inflate(layoutInflater)

    /**
     * Handles lifecycle entry point once the fragment's view hierarchy is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar title comes from a string resource, and the toolbar's icons and clicks come
        // from the overrides below.
        setToolbar(getString(R.string.password_settings))
        binding.etSignUpPassword.clearOnLongClick()
        binding.etSignUpPasswordRepeat.clearOnLongClick()
        // Limit maximum input length
        val maxLength = 30
        binding.etSignUpPassword.setFilterWithMaxLength(maxLength)
        binding.etSignUpPasswordRepeat.setFilterWithMaxLength(maxLength)
        binding.etSignUpPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // With ANY_RTL, a field that contains any strong right-to-left character is laid out right
        // to left, and START alignment then follows that direction.
        binding.etSignUpPassword.textDirection = View.TEXT_DIRECTION_ANY_RTL
        binding.etSignUpPasswordRepeat.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.etSignUpPasswordRepeat.textDirection = View.TEXT_DIRECTION_ANY_RTL
        // Attach listeners
        binding.etSignUpPassword.onTextChange { handlePasswordChange(it) }
        binding.etSignUpPasswordRepeat.onTextChange { handleRepeatPasswordChange(it) }
        binding.btnSubmitSignUpPassword.setOnDebouncedClickListener(action = { submitIfPasswordsMatch() })
        // Observe verification based on user action
        viewModel.passwordResultLiveData.observe(viewLifecycleOwner) { success ->
            handleSetPasswordResult(success as SetPasswordResultDto)
        }
    }


    override fun handleRightClick() {}

    /**
     * Back in the toolbar leaves through the navigation graph's back action rather than popping
     * the stack.
     */
    override fun handleLeftClick() {
        Navigation.findNavController(requireView())
            .navigate(R.id.set_password_back_action)
    }

    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = toolbarIconRes

    /**
     * With true, the repeat layout shows the mismatch helper text in error colors. With false, it
     * returns to the primary color and clears both the helper text and the error. The default is
     * false, so a call with no argument clears the error.
     */
    private fun setErrorState(errorState: Boolean = false) {
        if (errorState) {
            // set error text and colors
            binding.secondLayout.helperText = getString(R.string.password_set_doesnt_match)
            binding.secondLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error
                )
            )
            binding.secondLayout.hintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error
                )
            )

        } else {
            // clear error text and reset colors
            binding.secondLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            binding.secondLayout.hintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            binding.secondLayout.helperText = null
            binding.secondLayout.error = null

        }
    }

    /**
     * Runs on changes to the first field and does nothing while the repeat field is empty. Eight
     * characters is only the point at which a mismatch is flagged; the button decision has no
     * length rule.
     */
    private fun updateSubmitFromRepeat() {
        if (binding.etSignUpPasswordRepeat.text.toString().isNotEmpty()) {
            // A repeat shorter than 8 characters counts as still being typed, so no mismatch is
            // shown yet.
            if (binding.etSignUpPasswordRepeat.text.toString().length < 8) {
                setErrorState(errorState = false)
            }
            else {
                val firstInputValue = binding.etSignUpPassword.getNormalizedText()
                // kiểm tra xem nếu nhập đủ ký tự rồi thì kiểm tra đã repeat đúng chưa
                if (firstInputValue != binding.etSignUpPasswordRepeat.getNormalizedText() &&
                    binding.etSignUpPassword.text.toString().length >= 8
                ) {
                    binding.btnSubmitSignUpPassword.setButtonEnabled(
                        doPasswordsMatch(
                            isPassValidationDone = true
                        )
                    )
                    // set lỗi repeat password không đúng
                    setErrorState(true)

                } else {
                    // ẩn lỗi do password không đúng
                    setErrorState(false)
                }
            }
            // The last call made decides the button state, and it uses passRulesMet, which
            // updatePasswordRules has just refreshed.
            binding.btnSubmitSignUpPassword.setButtonEnabled(
                doPasswordsMatch(
                    isPassValidationDone = passRulesMet
                )
            )
        }
    }

    /**
     * Runs on changes to the repeat field and does nothing while the first field is empty. Unlike
     * the method above, a mismatch is flagged whatever the first field's length.
     */
    private fun updateSubmitFromPassword() {
            if (binding.etSignUpPassword.text.toString().isNotEmpty()) {
            // Example with password "Abc1!xyz": repeat "Abc1!xy" clears the error, "Abc1!xyq"
            // shows the error, and "Abc1!xyz" clears it and lets the button enable.
            if (binding.etSignUpPasswordRepeat.text.toString().length < 8) {
                setErrorState(errorState = false)
            }
            else {
                val firstInputValue = binding.etSignUpPassword.getNormalizedText()
                // kiểm tra xem nếu nhập đủ ký tự rồi thì kiểm tra đã repeat đúng chưa
                if (firstInputValue != binding.etSignUpPasswordRepeat.getNormalizedText()) {
                    binding.btnSubmitSignUpPassword.setButtonEnabled(
                        doPasswordsMatch(
                            isPassValidationDone = true
                        )
                    )
                    // set lỗi repeat password không đúng
                    setErrorState(true)
                }
                else {
                    // ẩn lỗi do password không đúng
                    setErrorState(false)
                }
            }
            binding.btnSubmitSignUpPassword.setButtonEnabled(
                doPasswordsMatch(
                    isPassValidationDone = passRulesMet
                )
            )
        }
    }

    /**
     * Returns true only when the flag is true, both normalized texts are non-empty, and they are
     * equal. Empty input in either field always gives false.
     */
    private fun doPasswordsMatch(isPassValidationDone: Boolean): Boolean {
        if (isPassValidationDone &&
            binding.etSignUpPasswordRepeat.getNormalizedText().length > 0
        ) {
            if (binding.etSignUpPassword.getNormalizedText().length > 0) {
                val firstInputValue = binding.etSignUpPassword.getNormalizedText()
                if (firstInputValue == binding.etSignUpPasswordRepeat.getNormalizedText())
                    return true
            }

        }
        return false
    }

    /**
     * Main is opened first, then finishAffinity finishes this activity and those below it in the
     * task with the same affinity, so back cannot return to sign-up.
     */
    private fun finishAllActivities() {
        // navigate home
        navigator.openMain()
        // close all Activities
        activity?.finishAffinity()
    }

    /**
     * The rules must be scored first, because updateSubmitFromRepeat reads passRulesMet.
     */
    private fun handlePasswordChange(it: String) {
        updatePasswordRules(it)
        updateSubmitFromRepeat()
    }

    /**
     * The new text is not used here, because the check reads both fields straight from the
     * binding.
     */
    private fun handleRepeatPasswordChange(it: String) {
        updateSubmitFromPassword()
    }

    /**
     * The match check runs again on click, since the button state may lag behind the fields. The
     * rules are not checked again here.
     */
    private fun submitIfPasswordsMatch() {
        val firstInputValue = binding.etSignUpPassword.getNormalizedText()
        if (firstInputValue != binding.etSignUpPasswordRepeat.getNormalizedText())
            setErrorState(true) // Set the Error state
        else {
            setErrorState()
            viewModel.submitPassword(binding.etSignUpPassword.getNormalizedText())
        }
    }

    private fun handleSetPasswordResult(success: SetPasswordResultDto) {
        // The application context is cast to AndroidApplication, so any other application class
        // throws here. The token is stored before any navigation happens.
        val appContext = activity?.applicationContext as AndroidApplication
        appContext.setAuthTokenLocked(success.token)
        viewModel.openPermissionSettings()
        // Only available strong biometrics shows the opt-in dialog. Nothing enrolled, no hardware,
        // unavailable hardware, unknown status and any other status code go straight home.
        when (BiometricManager.from(requireActivity())
            .canAuthenticate(BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> showBiometricOptInDialog()
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> finishAllActivities()
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> finishAllActivities()
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                finishAllActivities()
                }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> finishAllActivities()
                else -> finishAllActivities()
            }
    }

    /**
     * Each of the four rules sets its own icon to passed or failed. Any single failure makes
     * shouldInvalidate true, so a password such as "Abc1xyz" fails only the special-character
     * rule, yet passRulesMet still becomes false.
     */
    private fun updatePasswordRules(it: String) {
        var shouldInvalidate = false

        // 1st Validator (Uppercase letter)
        if (it.hasUpperCase())
            binding.firstIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_passed
                )
            )
        else {
            binding.firstIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_failed
                )
            )
            shouldInvalidate = true
        }

        // 2nd Validator (LowerCase Letter)
        if (it.hasLowerCase())
            binding.secondIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_passed
                )
            )
        else {
            binding.secondIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_failed
                )
            )
            shouldInvalidate = true
        }


        // 3rd Validator (Digit)
        if (it.hasDigit()) {
            binding.thirdIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_passed
                )
            )
        } else {
            binding.thirdIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_failed
                )
            )
            shouldInvalidate = true
        }


        // 4th Validator (Special character)
        if (it.hasSpecialCharacter()) {
            binding.fourthIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_passed
                )
            )
        } else {
            binding.fourthIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rule_failed
                )
            )
            shouldInvalidate = true
        }

        // This flag is read later when the repeat field changes, so the result of this check
        // outlives the current keystroke.
        passRulesMet = !shouldInvalidate
        // Clear the repeat field error
        binding.etSignUpPasswordRepeat.error = null
        // This call can enable the button even before the repeat checks run, because
        // doPasswordsMatch also requires equal, non-empty texts.
        binding.btnSubmitSignUpPassword.setButtonEnabled(
            doPasswordsMatch(!shouldInvalidate)
        )
    }

    /**
     * The dialog cannot be cancelled, so the user must choose between confirm, which starts the
     * prompt, and cancel, which goes home. The shared layout is reused: subtitleText is the
     * confirm button, titleText is the cancel button, and captionText holds the title.
     */
    private fun showBiometricOptInDialog() {
        val activity = requireActivity()
        val dialogDescription = getString(R.string.biometric_opt_in_description)
        val dialogTitle = getString(R.string.biometric_opt_in_dialog_title)
        val dialogLottieAnimation = R.drawable.ic_fingerprint
        val dialogConfirmText = getString(R.string.biometric_opt_in_confirm_btn)
        val dialogCancelText = getString(R.string.cancel)
        val confirmTextColor = R.color.colorPrimary
        // Biometric Dialog
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val binding: LottieInfoBinding = LottieInfoBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)
        binding.detailText.text = dialogDescription // Text
        binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
        binding.subtitleText.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (dialogLottieAnimation != 0) {
            binding.iconImage.setImageResource(dialogLottieAnimation)
            binding.iconImage.setVisible(true)
        }
        binding.subtitleText.text = dialogConfirmText // Primary Button
        binding.titleText.text = dialogCancelText // Secondary Button
        // The dialog variable is declared before the click lambdas so that they capture it, and it
        // is assigned only after create().
        var dialog: Dialog? = null
        binding.subtitleText.setOnDebouncedClickListener(action = {
            // invoke OS-Specific Authentication
            startBiometricAuth()
            dialog?.dismiss()
        })
        binding.titleText.setOnDebouncedClickListener(action = {
            finishAllActivities()
            dialog!!.dismiss()
        })
        binding.captionText.text = dialogTitle
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }
    /**
     * Nothing happens unless the activity is attached and logBiometricStatus returns true. The
     * main-thread executor runs the callbacks on the UI thread, and only BIOMETRIC_STRONG
     * authenticators are allowed, which matches the check in handleSetPasswordResult.
     */
    private fun startBiometricAuth() {
        // Create a biometric prompt
        val activity = activity
        if (activity != null && activity.logBiometricStatus()) {
            executor = ContextCompat.getMainExecutor(requireContext())
            biometricPrompt = BiometricPrompt(
                this,
                executor!!,
                BiometricAuthCallback()
            )

            // Create a biometric prompt info
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.my_biometric_sign_in))
                .setDescription(getString(R.string.verify_identity_prompt))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()

            // Show the biometric prompt
            biometricPrompt?.authenticate(promptInfo!!)
        }
    }
    /**
     * Uses the same layout as the opt-in dialog, with the cancel text hidden, so OK is the only
     * way out, and OK leads home.
     */
    private fun showAuthFailedDialog() {
        val activity = requireActivity()
        val dialogDescription = getString(R.string.auth_token_failed_description)
        val dialogTitle = getString(R.string.logout_dialog_title)
        val dialogInfoDrawable = R.drawable.error_dialog_icon

        val confirmActionText = activity.getString(R.string.ok)
        val cancelActionText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.colorPrimary

        // Auth failed Dialog
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val binding: LottieInfoBinding = LottieInfoBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)
        binding.detailText.text = dialogDescription // Text
        binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
        binding.subtitleText.setTextColor(ContextCompat.getColor(activity, confirmTextColor))

        if (dialogInfoDrawable != 0) {
            binding.iconImage.setImageResource(dialogInfoDrawable)
            binding.iconImage.setVisible(true)
        }
        // Hiding titleText leaves its text and empty click handler with no visible effect.
        binding.titleText.setVisible(false)
        binding.subtitleText.text = confirmActionText // Primary Button
        binding.titleText.text = cancelActionText // Secondary Button
        var dialog: Dialog? = null
        binding.subtitleText.setOnDebouncedClickListener(action = {
            dialog?.dismiss()
            finishAllActivities()
        })
        binding.titleText.setOnDebouncedClickListener(action = {
            // Do Nothing
        })
        binding.captionText.text = dialogTitle
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Declared inner so the callbacks can reach the fragment's view model, binding, activity and
     * navigation.
     */
    private inner class BiometricAuthCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Lockout, user cancel and the negative button send the user home. Other error codes
            // leave the user on this screen.
            if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                finishAllActivities()
            }
            // The toast is shown for every error code, including those that have just navigated
            // home, as long as the activity is still attached.
            if (this@SignUpSetPasswordFragment.activity != null) {
                Toast.makeText(
                    this@SignUpSetPasswordFragment.activity,
                    "Authentication error: $errString",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Called for a biometric that was read but not recognized. The prompt stays open, so only
         * a snackbar is shown.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            showSnackbar(text = getString(R.string.authentication_failed))
        }

        /**
         * The sign-in waits for the national id. Each value the observer receives triggers
         * submitNewPassword again.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            viewModel.nationalIdLiveData.observe(viewLifecycleOwner) { value ->
                submitNewPassword(value)
            }
        }
        /**
         * Signs in with the normalized password from the first field, then waits for the
         * saved-credentials result.
         */
        private fun submitNewPassword(value: String?) {
            val password = binding.etSignUpPassword.getNormalizedText()
            // A null national id throws here.
            viewModel.signInWithPassword(password, value!!)

            // Each call to submitNewPassword registers another observer on the same stream.
            viewModel.credentialsSavedLiveData.observe(viewLifecycleOwner) { success ->
                handleAuthResult(success)
            }
        }
        /**
         * The progress indicator is hidden first in every case. Null and false both count as
         * failure and show the auth-failed dialog.
         */
        private fun handleAuthResult(success: Boolean?) {
            hideProgress()
            if (success == true)
                finishAllActivities()
            else showAuthFailedDialog()
        }
    }

}
