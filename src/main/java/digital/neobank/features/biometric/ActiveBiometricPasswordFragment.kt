/*
 * Asks the user to re-enter their password before turning biometric login on or off, with the
 * enableBioMetric navigation argument choosing which. Typed text passes through a TextWatcher that
 * clears any earlier error and enables submit only for 8 or more characters. Submit sends the
 * normalized text to verifyPassword, and the password-check LiveData hands the reply to
 * handleCheckPasswordResult. A match either opens a BiometricPrompt (enable) or refreshes the
 * profile and shows a closing dialog (disable), while a mismatch marks the field red. After a
 * successful scan, BiometricAuthCallback loads user details and calls enrollBiometric, and the
 * unlock-result LiveData then opens the success dialog.
 */
package digital.neobank.features.biometric

import digital.neobank.R

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogFilterBinding
import app.ui.binding.ScrollFormBinding6
import digital.neobank.core.extentions.applyPasswordStyle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import java.util.concurrent.Executor

class ActiveBiometricPasswordFragment :
    BaseFragment<BiometricViewModel, ScrollFormBinding6>() {

    /**
     * enableBioMetric sets the toolbar and button wording and decides whether a matched password
     * leads to the biometric prompt or to the deactivation dialog.
     */
    val args: ActiveBiometricPasswordFragmentArgs by navArgs()
    /**
     * Set true by a rejected password and reset only when the text actually changes, so the same
     * rejected text cannot be submitted again.
     */
    var isWrongPassword: Boolean = false
    private lateinit var executor: Executor
    /**
     * Stays null until startBiometricAuth passes its host-activity and logBiometricStatus check.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Last text seen by afterTextChanged. The comparison keeps a call with unchanged text from
     * clearing the wrong-password state.
     */
    var enteredPassword = ""
    private var titleResId = 0
    private val iconResId = R.drawable.toolbar_icon


    override fun getLeftIconRes(): Int = titleResId

    override fun getRightIconRes(): Int = iconResId

    /**
     * Undoes the FLAG_SECURE set in onViewCreated, so other screens of the host activity can be
     * captured again once this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun inflateBinding(): ScrollFormBinding6 {
        return ScrollFormBinding6.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // The screen also opens inside BiometricActiveActivity (the activation graph), which has
        // no bottom navigation.
        (activity as? MainActivity)?.setBottomNavVisible(false)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Block screenshots while the password screen is shown
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Aligns text to the end but forces left-to-right direction, so characters are entered
        // left to right whatever the layout direction. Input is capped at 30 characters.
        with(binding.codeInput) {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            textDirection = View.TEXT_DIRECTION_LTR
            setFilterWithMaxLength(30)
            applyPasswordStyle(requireContext())
        }

        if (args.enableBioMetric) {
            setToolbar(getString(R.string.activateBiometricTitle), Gravity.RIGHT, R.color.toolbarColor)
            binding.submitButton.text = getString(R.string.activateBiometricTitle)
        } else {
            setToolbar(getString(R.string.deactivateBiometricTitle), Gravity.RIGHT, R.color.toolbarColor)
            binding.submitButton.text = getString(R.string.deactivateBiometricTitle)
        }

        binding.codeInput.addTextChangedListener(object : TextWatcher {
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

            // Resets error styling only on a real change. Submit needs length > 7 and no pending
            // mismatch: "abcdefg" (7) stays disabled, "abcdefgh" (8) is enabled, and after a
            // mismatch the same 8 characters stay disabled until edited.
            override fun afterTextChanged(s: Editable?) {
                if (enteredPassword != s.toString()) {
                    enteredPassword = s.toString()
                    isWrongPassword = false
                    binding.codeInput.error = null
                    binding.codeInputLayout.helperText = null
                    binding.codeInputLayout.setBoxStrokeColor(resources.getColor(R.color.colorPrimary));
                    val textColor = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
                    binding.codeInputLayout.setHintTextColor(textColor)

                }
                binding.submitButton.setButtonEnabled(s.toString().length > 7 && !isWrongPassword)
            }
        })

        binding.submitButton.setOnDebouncedClickListener {
            submitEnteredPassword()
        }

        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if it is recreated.
        viewModel.getPasswordCheckResult().observe(viewLifecycleOwner) { dto ->
            handleCheckPasswordResult(dto)
        }

        // Any emitted value, whatever it holds, ends the enable flow with the confirmation dialog.
        viewModel.getUnlockResult().observe(viewLifecycleOwner) { result ->
            showEnableBiometricDialog(view, result)

        }

    }


    /**
     * Hides progress and the keyboard, then builds a non-cancelable dialog with only the confirm
     * button visible. Confirming leaves this screen.
     */
    private fun showEnableBiometricDialog(view: View, result: Boolean?) {
        hideProgress()
        hideKeyboard(view)
        // Declared before the click lambda so the lambda can capture it. It is assigned before
        // show(), so it is set by the time any click arrives.
        var dialog: AlertDialog? = null
        val ctx = requireActivity()

        val detail = getString(R.string.activateBiometricTitle)
        val title = getString(R.string.activateBiometricMessage)
        val imageRes = R.drawable.dialog_icon
        val subtitle = getString(R.string.dialogConfirm)
        val attitude = ctx.getString(R.string.cancel)
        val iconTint = R.color.colorPrimary

        val builder = AlertDialog.Builder(ctx, R.style.DialogTheme)
        // This local binding shadows the fragment's binding for the rest of the function, so
        // binding.* below refers to the dialog layout.
        val binding = DialogFilterBinding.inflate(ctx.layoutInflater)
        builder.setView(binding.root)

        binding.detailText.text = detail

        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(ctx, iconTint))
        }

        if (imageRes != 0) {
            binding.imgOptionalDialog.setImageResource(imageRes)
            binding.imgOptionalDialog.setVisible(true)
        }

        // Only confirm is shown; the cancel text is still set but never visible.
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = subtitle
        binding.btnOptionalDialogCancel.text = attitude

        // Confirm button
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Pops this fragment first, then dismisses the dialog.
            findNavController().popBackStack()
            dialog!!.dismiss()
        }

        // Cancel button
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }

        // Build the AlertDialog
        binding.captionText.text = title
        // With back press and outside touches ignored, confirm is the only way out.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * The reply arrives later through getPasswordCheckResult, not as a return value.
     */
    private fun submitEnteredPassword() {
        viewModel.verifyPassword(binding.codeInput.getNormalizedText())
    }

    /**
     * Only matched == true counts as a match; false and null both take the wrong-password branch.
     */
    private fun handleCheckPasswordResult(dto: CheckPasswordResultDto) {
        if (dto.matched == true) {
            if (args.enableBioMetric) {
                startBiometricAuth()
            } else {

                // Starts a profile refresh and shows the dialog without waiting for that call.
                viewModel.refreshProfile()

                var dialog: AlertDialog? = null
                val ctx = requireActivity()

                val detail = getString(R.string.deactivateBiometricTitle)
                val title = getString(R.string.deactivateBiometricMessage)
                val imageRes = R.drawable.dialog_icon
                val subtitle = getString(R.string.dialogConfirm)
                val attitude = ctx.getString(R.string.cancel)
                val iconTint = R.color.colorPrimary

                val builder = AlertDialog.Builder(ctx, R.style.DialogTheme)
                // Shadows the fragment's binding inside this branch, as in
                // showEnableBiometricDialog.
                val binding = DialogFilterBinding.inflate(ctx.layoutInflater)
                builder.setView(binding.root)

                binding.detailText.text = detail

                binding.btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(ctx, iconTint))
                }

                if (imageRes != 0) {
                    binding.imgOptionalDialog.setImageResource(imageRes)
                    binding.imgOptionalDialog.setVisible(true)
                }

                // Both buttons dismiss and pop, but cancel is hidden, so confirm is the visible
                // exit.
                binding.btnOptionalDialogCancel.setVisible(false)
                binding.btnOptionalDialogConfirm.text = subtitle
                binding.btnOptionalDialogCancel.text = attitude

                // Confirm button
                binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                }

                // Cancel button
                binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                }

                // Build the AlertDialog
                binding.captionText.text = title
                builder.setCancelable(false)
                dialog = builder.create()

                dialog!!.show()

            }
        } else {
            // Makes afterTextChanged keep submit disabled until the text differs from what was
            // rejected.
            isWrongPassword = true
            binding.codeInputLayout.helperText = getString(R.string.wrongPassword)
            binding.codeInputLayout.setBoxStrokeColor(resources.getColor(R.color.error));
            val textColor = ColorStateList.valueOf(resources.getColor(R.color.error))
            binding.codeInputLayout.setHintTextColor(textColor)
            binding.submitButton.setButtonEnabled(false)


        }
    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * If the activity is detached or logBiometricStatus returns false, nothing is shown and the
     * user stays on this screen.
     */
    private fun startBiometricAuth() {
        val hostActivity = activity
        if (hostActivity != null && hostActivity.logBiometricStatus()) {
            // The main executor runs the callback on the UI thread, where it touches views and
            // LiveData.
            executor = ContextCompat.getMainExecutor(requireContext())
            biometricPrompt = BiometricPrompt(
                this,
                executor,
                BiometricAuthCallback(this)
            )

            // Only strong biometrics are allowed. Without device-credential fallback the library
            // requires a negative button, and setConfirmationRequired(false) skips the extra tap
            // after passive modalities such as face.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometricPromptTitle))
                .setDescription(getString(R.string.biometricPromptSubtitle))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            biometricPrompt?.authenticate(promptInfo)


        }

    }

    /**
     * A static nested class that reaches the view model and binding through the fragment reference
     * passed in.
     */
    class BiometricAuthCallback(
        private val fragment: ActiveBiometricPasswordFragment
    ) : BiometricPrompt.AuthenticationCallback() {
        /**
         * Also called when the user presses the negative button or dismisses the prompt. The toast
         * is skipped if the fragment is detached.
         */
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            val hostActivity = fragment.activity
            if (hostActivity != null) {
                Toast.makeText(
                    hostActivity,
                    "Authentication error: $errString",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * One unrecognized attempt; the prompt stays open for another try.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            fragment.showSnackbar(text = fragment.getString(R.string.authenticationFailed))
        }

        /**
         * Clears earlier observers first so repeated successes don't stack and enroll more than
         * once. If the LiveData already holds a value, observe delivers it at once.
         */
        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult
        ) {
            super.onAuthenticationSucceeded(result)
            fragment.viewModel.loadUserDetail()
            fragment.viewModel.getUserDetail().removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.getUserDetail().observe(fragment.viewLifecycleOwner, ::onUserDetailReceived)
        }

        private fun onUserDetailReceived(userDetail: UserDetailDto) {
            submitBiometricCredentials(userDetail)
        }

        /**
         * The password is read from the field at this moment, and orEmpty turns a missing national
         * code into an empty string.
         */
        private fun submitBiometricCredentials(userDetail: UserDetailDto) {
            fragment.viewModel.enrollBiometric(
                fragment.binding.codeInput.getNormalizedText(),
                userDetail.nationalCode.orEmpty()
            )
        }
    }


}
