package digital.neobank.features.register

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import binding.FormScreenBinding
import com.google.android.exoplayer2.audio.O_2
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.sanitize
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setOnTextChanged
import digital.neobank.core.extentions.setViewVisible
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.extentions.setupNoCodeLink
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.platform.BaseFragment

class SignUpInvitationCodeFragment : BaseFragment<RegisterViewModel, FormScreenBinding>() {

    override fun inflateBinding() = FormScreenBinding.inflate(layoutInflater)
    override val leftIconRes: Int = 0
    override val rightIconRes: Int = 0

    override fun handleRightClick() {}

    override fun onStart() {
        super.onStart()
        // Old failure observers are dropped before observing again, so repeated onStart calls
        // leave one observer and each failure opens one dialog.
        clearFailureObservers()
        observeFailureMessages()
    }

    private fun clearFailureObservers() {
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
    }

    private fun observeFailureMessages() {
        // Assumes failureMessage is never posted as null; a null value throws here.
        viewModel.failureMessage.observe(this) { failure ->
            showFailureDialog(failure!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeScreen(view)
    }

    private fun initializeScreen(view: View) {
        setupToolbar()
        setupInputField()
        setupNoCodeButton()
        setupClickListeners(view)
        observeServerErrors()
    }

    private fun setupToolbar() {
        setToolbar(
            getString(R.string.invitation_code_title),
            Gravity.CENTER,
            R.color.toolbar_title
        )
    }

    private fun setupInputField() {
        with(binding.etInvitationCode) {
            setupInputKeyboard(requireContext())
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        // Starts disabled so an empty field cannot be submitted before any text change fires.
        setButtonEnabled(binding.btnSubmitInvitationCode, false)

        // Submit is enabled once the code has at least 7 characters.
        binding.etInvitationCode.setOnTextChanged { text ->
            setButtonEnabled(
                binding.btnSubmitInvitationCode,
                text.length >= 7
            )
        }
    }

    private fun setupNoCodeButton() {
        binding.btnNoInvitationCode.setupNoCodeLink(requireActivity())
    }

    private fun setupClickListeners(view: View) {
        binding.btnSubmitInvitationCode.setOnSafeClickListener {
            hideKeyboard(view)
            submitInvitationCode()
            // The success dialog is tied to resetPasswordLive emitting after the code is
            // submitted, and is bound to the view lifecycle so it stops when the view is
            // destroyed.
            handleSubmitResult()
        }
        binding.btnNoInvitationCode.setOnSafeClickListener {
            navigateToPasswordScreen()
        }
    }

    private fun handleSubmitResult() {
        viewModel.resetPasswordLive.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }
    }

    private fun showFailureDialog(failure: Failure) {
        handleFailure(failure, false)
    }

    private fun submitInvitationCode() {
        // The code is sanitized before sending, so the server gets the cleaned value, not the raw
        // field text.
        viewModel.submitInvitationCode(
            binding.etInvitationCode.text.toString().sanitize()
        )
    }

    /**
     * Skipping the code and confirming the success dialog both lead to the same sign-up start
     * destination.
     */
    private fun navigateToPasswordScreen() = openPasswordScreen()

    private fun observeServerErrors()
    {
        // Clears any error left from an earlier screen so observing does not replay a stale
        // dialog; the null this posts is ignored by dialogServerError.
        viewModel.serverError.setValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) {
            dialogServerError(it)
        }
    }

    private fun showSuccessDialog() {
        // Declared before creation so the confirm listener can capture it; it is assigned before
        // show, so a click always finds a dialog.
        var dialog: Dialog? = null
        val message = getString(R.string.invitation_code_dialog_message)
        val activity = requireActivity()
        val title = getString(R.string.invitation_code_dialog_title)
        val iconRes = R.drawable.ic_invitation_code_dialog
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.dialog_theme)
        val dialogBinding = O_2.n(activity, "inflate(...)")
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        with(dialogBinding.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
        }
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        // The image stays in its default state unless a non-zero drawable is given.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setViewVisible(true)
        }
        // Only the confirm button is shown; the cancel text and empty listener are set but cannot
        // be reached.
        dialogBinding.btnOptionalDialogCancel.setViewVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
            // Navigation happens before dismissing, so the dialog closes even as the destination
            // opens.
            navigateToPasswordScreen()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {}
        dialog = O_2.d(dialogBinding.txtOptionalDialogMessage, message, builder, false, "create(...)")
        dialog?.show()
    }

    private fun openPasswordScreen() {
        findNavController().navigateSafe(
            SignUpDirections.actionToSignUpStart()
        )
    }

    private fun dialogServerError(error: GeneralServerError?) {
        // Null means no error to show, which includes the reset value posted in
        // observeServerErrors.
        if (error != null) {
            // Same capture pattern as the success dialog: assigned from created before show, so
            // both listeners always see a dialog.
            var dialog: Dialog? = null
            val context = requireContext()
            // A missing server message shows an empty body rather than failing.
            val message = error.message.orEmpty()
            val iconRes = R.drawable.ic_server_error
            val confirmText = getString(R.string.dialog_confirm)
            val cancelText = context.getString(R.string.dialog_cancel)
            val confirmTextColor = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(context, R.style.dialog_theme)
            val dialogBinding = O_2.m(context, "inflate(...)")
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
            with(dialogBinding.btnOptionalDialogConfirm) {
                setTypeface(typeface, Typeface.BOLD)
            }
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmTextColor))
            if (iconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                dialogBinding.imgOptionalDialog.setViewVisible(true)
            }
            // Single-button error dialog; both buttons only dismiss, with no retry or navigation.
            dialogBinding.btnOptionalDialogCancel.setViewVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {
                dialog!!.dismiss()
            }
            val created = O_2.d(dialogBinding.txtOptionalDialogMessage, message, builder, false, "create(...)")
            dialog = created
            created.show()
        }
    }
}
