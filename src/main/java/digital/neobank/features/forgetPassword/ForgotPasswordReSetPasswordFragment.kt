/*
 * Runs the last step of a forgotten-password flow. The user types a new password twice; the
 * fragment checks it against four rules and for a match, then sends it with resetPasswordWithOtp.
 * The answer comes back through otpVerifyResultLiveData, and its token is stored in the
 * application. Its state either opens a success dialog leading to sign-up, or loads user
 * configuration and starts a face video capture with request code 3456, whose result
 * onActivityResult turns into navigation or finishing the activity. Failures and server errors
 * arrive on two more LiveData streams and become dialogs, some of whose buttons clear the OTP and
 * leave the screen.
 */
package digital.neobank.features.forgetPassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.FormBinding8
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isValidNewPassword
import digital.neobank.core.extentions.hasDigit
import digital.neobank.core.extentions.hasSpecialCharacter
import digital.neobank.core.extentions.hasUpperCase
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.applyPasswordStyle
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.UserConfigurationDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

/**
 * Takes the reset request and its results from ForgetPasswordViewModel, and its views from
 * FormBinding8: two password fields, four rule icons, a second-field layout that shows the match
 * error, and a submit button.
 */
class ForgotPasswordReSetPasswordFragment : BaseFragment<ForgetPasswordViewModel, FormBinding8>() {

    override fun inflateBinding(): FormBinding8 = FormBinding8.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = R.drawable.ic_back_white
    override fun getRightIconRes(): Int = 0

    override fun onStart() {
        super.onStart()

        // Drops failure observers registered under the activity and under the fragment itself
        // before attaching one tied to the view lifecycle, so this observer stops when the view is
        // destroyed.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        // The non-null assertion means a null failure value would throw here; every real Failure
        // goes to handleExceptions through showFailureDialog.
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            showFailureDialog(failure!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable screenshot and screen recording
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setToolbar(resources.getString(R.string.resetPass_headline), Gravity.RIGHT)

        // Text is aligned to the end but read left to right, so Latin passwords keep their
        // character order in the layout.
        binding.firstInput.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.secondInput.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

        binding.firstInput.textDirection = View.TEXT_DIRECTION_LTR
        binding.secondInput.textDirection = View.TEXT_DIRECTION_LTR

        // Both fields cap input at 30 characters, so a password can hold 8 to 30 characters.
        binding.firstInput.setFilterWithMaxLength(30)
        binding.secondInput.setFilterWithMaxLength(30)

        // The first field drives the four rule icons and the submit state, while the second field
        // (below) drives only the match check.
        binding.firstInput.onTextChange(::setValidationListener)

        binding.secondInput.onTextChange {
            validatePasswords()
        }

        binding.firstInput.applyPasswordStyle(requireContext())
        binding.secondInput.applyPasswordStyle(requireContext())

        // The debounced listener keeps a quick double tap from sending two reset requests.
        binding.submitButton.setOnDebouncedClickListener {
            submitNewPassword()
        }

        // Each result stores its token and then branches on state in onResetResult; a null result
        // would throw at the assertion.
        viewModel.otpVerifyResultLiveData.observe(viewLifecycleOwner) { result ->
            onResetResult(result!!)
        }

        // Clearing the value before observing means the observer's first delivery is null, which
        // showServerErrorDialog ignores, so a stale error is not shown again as a dialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            showServerErrorDialog(error)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the face video capture started from showDisabilityState
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                findNavController().navigateSafely(R.id.actionResetPasswordFragmentToForgotPasswordStateFragment)
            }
            return
        }
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // FLAG_SECURE was set on the activity's window, not the fragment, so it is cleared here so
        // that it does not carry over to later screens in the same activity.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // The view check keeps the splash from opening when the fragment resumes without a view;
        // an empty access token sends the user back to the splash.
        if (isAccessTokenEmpty() && view != null)
            navigator.openSplash()
    }

    override fun handleLeftClick() {

    }

    override fun handleRightClick() {
        // The right toolbar icon acts as the back button.
        activity?.onBackPressed()
    }

    /**
     * Sets each rule icon to a tick or a gray ellipse and counts a failure for any rule that is
     * not met. For example, "abc" fails length and upper case, so submit stays off. "Abcdefg1!"
     * typed the same in both fields passes all four rules, so submit turns on.
     */
    private fun setValidationListener(password: String) {
        var hasError = false

        if (password.length >= 8) {
            binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_with_payments_bg))
        } else {
            binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forgot_password_gray_ellipse))
            hasError = true
        }

        if (password.hasUpperCase()) {
            binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_with_payments_bg))
        } else {
            binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forgot_password_gray_ellipse))
            hasError = true
        }

        if (password.hasDigit()) {
            binding.thirdIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_with_payments_bg))
        } else {
            binding.thirdIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forgot_password_gray_ellipse))
            hasError = true
        }

        if (password.hasSpecialCharacter()) {
            binding.fourthIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_with_payments_bg))
        } else {
            binding.fourthIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forgot_password_gray_ellipse))
            hasError = true
        }

        // Typing in the first field clears any error set on the second field's input.
        binding.secondInput.error = null

        // Submit is enabled only when every rule passes and both fields hold equal, non-empty
        // normalized text.
        binding.submitButton.setButtonEnabled(isSubmitEnabled(!hasError))
    }

    /**
     * Does nothing until the first field satisfies isValidNewPassword, so while it is invalid the
     * button keeps whatever state setValidationListener last gave it.
     */
    private fun validatePasswords() {
        if (binding.firstInput.text.toString().isValidNewPassword()) {
            // Only report a mismatch once the repeated password is long enough
            if (binding.secondInput.text.toString().length >= 8 &&
                binding.firstInput.getNormalizedText() != binding.secondInput.getNormalizedText()
            ) {
                // isSubmitEnabled(true) still requires equal texts, so on this mismatch branch it
                // returns false and the button goes off.
                binding.submitButton.setButtonEnabled(isSubmitEnabled(true))
                binding.secondLayout.helperText = getString(R.string.pass_match_error)
                binding.secondLayout.helperText = getString(R.string.pass_match_error)
                // Error color goes on the box stroke and the hint so the mismatch stands out
                // beyond the helper text.
                binding.secondLayout.boxStrokeColor = resources.getColor(R.color.errorColor)
                binding.secondLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.errorColor)))
            } else {
                binding.secondLayout.helperText = null
                binding.secondLayout.helperText = null
                // On a match, or while the second field is shorter than 8, styling returns to the
                // primary color and the helper text is removed.
                binding.secondLayout.boxStrokeColor = resources.getColor(R.color.colorPrimary)
                binding.secondLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorPrimary)))
            }
            // With the first field valid, the button state depends only on both fields being
            // non-empty and equal. For example, "Abcdefg1!" and "Abc" gives disabled with no error
            // shown yet.
            binding.submitButton.setButtonEnabled(isSubmitEnabled(true))
        }
    }

    /**
     * Returns false whenever either field is empty after normalization, even if enabled is true,
     * so two empty fields never allow submission.
     */
    private fun isSubmitEnabled(enabled: Boolean): Boolean {
        return enabled &&
                binding.secondInput.getNormalizedText().length > 0 &&
                binding.firstInput.getNormalizedText().length > 0 &&
                binding.firstInput.getNormalizedText() == binding.secondInput.getNormalizedText()
    }

    /**
     * On a mismatch, only the error styling changes and the view model is not touched. On a match,
     * the error is cleared and the first field's normalized text is sent with resetPasswordWithOtp.
     */
    private fun submitNewPassword() {
        // Runs before the comparison, so the keyboard closes whether or not the request is sent.
        hideKeyboard(requireView())

        // Both sides are compared after getNormalizedText, the same form that is sent, so texts
        // that differ only in what normalization removes count as a match.
        val password = binding.firstInput.getNormalizedText()
        val confirmPassword = binding.secondInput.getNormalizedText()

        if (password != confirmPassword) {
            binding.secondLayout.helperText = getString(R.string.pass_match_error)
            binding.secondLayout.helperText = getString(R.string.pass_match_error)
            binding.secondLayout.boxStrokeColor = resources.getColor(R.color.errorColor)
            binding.secondLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.errorColor)))
        } else {
            binding.secondLayout.helperText = null
            binding.secondLayout.boxStrokeColor = resources.getColor(R.color.colorPrimary)
            binding.secondLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorPrimary)))

            viewModel.resetPasswordWithOtp(binding.firstInput.getNormalizedText())
        }
    }

    private fun onResetResult(result: RequestForgotPasswordWithOTPResult) {

        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(result.token)

        when (result.state) {
            ForgotPassState.UPLOAD_VIDEO -> {
                // Removing earlier observers before observing again leaves a single config
                // observer from this view, even if UPLOAD_VIDEO arrives more than once.
                viewModel.userConfigurationLiveData.removeObservers(viewLifecycleOwner)
                viewModel.loadUserConfiguration()
                viewModel.userConfigurationLiveData.observe(viewLifecycleOwner) { config ->
                    onUserConfigLoaded(result, config)
                }
            }
            ForgotPassState.VERIFIED -> {
                // On VERIFIED the stored token is cleared and a non-cancelable dialog offers one
                // button that opens sign-up and finishes this activity.
                viewModel.clearStoredToken()
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.resetPass_headline)
                val message = "${getString(R.string.congratulation_reset_password)}\n${getString(R.string.continue_from_main_page)}"
                val icon = R.drawable.ic_garden_termination
                val confirmText = getString(R.string.message_got_it)
                val cancelText = hostActivity.getString(R.string.cancel)
                val confirmTextColor = R.color.colorPrimary
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
                }
                // The cancel button is hidden, so the confirm button is the only way out of this
                // dialog.
                dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    navigator.openSignUp(true)
                    activity?.finish()
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
                dialogBinding.txtOptionalDialogDescription.text = message
                builder.setCancelable(false)
                val createdDialog = builder.create()
                // The dialog variable is assigned before show(), so it is set by the time the
                // confirm click listener can run.
                dialog = createdDialog
                createdDialog.show()
            }
            else -> {}
        }
    }

    private fun onUserConfigLoaded(authenticationResult: RequestForgotPasswordWithOTPResult, config: UserConfigurationDto?) {

        // The deaf flag comes from comparing the result's userDisabilityType string with
        // DisabilityType.DEAF's string form; any other value, including null, gives false.
        showDisabilityState(authenticationResult.userDisabilityType == DisabilityType.DEAF.toString())

    }

    private fun showDisabilityState(isDeaf: Boolean?) {
        // If permission is denied nothing happens and the user stays on this screen.
        requestPermission { granted ->
            if (granted) {
                val bundle = Bundle().apply {
                    putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.FORGET_PASSWORD)
                    // The flow marker and the current request id travel in the bundle under the
                    // keys used here.
                    putSerializable("ECTERA_REQUEST_ID", viewModel.requestIdLiveData.value)
                }
                // Request code 3456 ties the returned result to the branch in onActivityResult; a
                // missing video sentence becomes an empty string, and a null deaf flag becomes
                // false.
                navigator.openFaceVideoPicker(
                    this,
                    3456,
                    resources.getString(R.string.pick_video_description),
                    viewModel.videoSentenceLiveData.value ?: "",
                    getString(R.string.send_video),
                    getString(R.string.not_now),
                    false,
                    true,
                    isDeaf ?: false,
                    bundle
                )
            }
        }
    }

    private fun resetAndPopBackStack() {
        // All three exit helpers clear the OTP before leaving. This one also sets stateFlag to
        // true before popping back.
        viewModel.clearOtp()
        viewModel.stateFlag = true
        findNavController().popBackStack()
    }

    private fun goToMainPage() {
        viewModel.clearOtp()
        navigator.openMain()
    }

    private fun popBackStack() {
        viewModel.clearOtp()
        findNavController().popBackStack()
    }

    private fun showFailureDialog(failure: Failure) {
        // Passes false as the second argument to handleExceptions.
        handleExceptions(failure, false)
    }

    private fun showServerErrorDialog(generalServerError: GeneralServerError?) {
        // A null error, such as the one delivered after the reset in onViewCreated, shows nothing.
        generalServerError?.let { error ->
            when (error.code) {
                "1602" -> showConfirmDialog(
                    title = getString(R.string.you_banned),
                    description = error.message ?: "",
                    callEvent = { goToMainPage() },
                    confirmButtonText = getString(R.string.back_to_main_page),
                    cancelButtonText = getString(R.string.close),
                    ctx = requireContext(),
                )
                "1606" -> showConfirmDialog(
                    title = getString(R.string.you_must_be_verified),
                    description = error.message ?: "",
                    callEvent = { popBackStack() },
                    confirmButtonText = getString(R.string.verify_account),
                    cancelButtonText = getString(R.string.close),
                    ctx = requireContext(),
                    showCancelButton = true,
                )
                "1229" -> showConfirmDialog(
                    title = getString(R.string.otp_failed),
                    description = error.message ?: "",
                    callEvent = { resetAndPopBackStack() },
                    confirmButtonText = getString(R.string.back_to_main_page),
                    cancelButtonText = getString(R.string.close),
                    ctx = requireContext(),
                    showCancelButton = true,
                )
                else -> {
                    // Any other code gets a non-cancelable warning dialog with the server message
                    // (or an empty string), a fixed title and a single visible button that only
                    // dismisses it.
                    var dialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val message = error.message ?: ""
                    val icon = R.drawable.ic_warning_dialog
                    val confirmText = hostActivity.getString(R.string.understood)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val confirmTextColor = R.color.colorPrimary
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
                    if (icon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(icon)
                        dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogDescription.text = message
                    builder.setCancelable(false)
                    val createdDialog = builder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }
            }

        }
    }

    /**
     * Builds a warning dialog from DialogOptionalBinding using the given context.
     */
    fun showConfirmDialog(
        title: String,
        description: String,
        callEvent: () -> Unit,
        confirmButtonText: String,
        cancelButtonText: String,
        ctx: Context,
        showCancelButton: Boolean = false
    ) {
        var dialog: AlertDialog? = null
        val icon = R.drawable.ic_warning_dialog
        val confirmTextColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, confirmTextColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        // The cancel button is hidden unless the caller asks for it, and showCancelButton defaults
        // to false.
        if (!showCancelButton) {
            dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmButtonText
        dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
        // Confirm dismisses the dialog first and then runs callEvent, so navigation happens with
        // the dialog already closed.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            callEvent()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = description
        // The dialog is cancelable, so back or an outside tap closes it without running callEvent,
        // the same as the cancel button.
        builder.setCancelable(true)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

}
