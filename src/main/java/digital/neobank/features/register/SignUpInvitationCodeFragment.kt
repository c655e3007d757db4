/*
 * Runs the sign-up step where the user enters an invitation code, or skips it, before moving on
 * through the sign-up navigation graph. onViewCreated wires the input, buttons and view-scoped
 * observers, while onStart re-registers a fragment-scoped failure observer. Submitting sends the
 * code to RegisterViewModel, and any value on invitationResultLiveData opens a non-cancelable
 * success dialog whose confirm button navigates on. Server errors on serverError open a similar
 * error dialog, and failureMessage values are passed to BaseFragment's handleExceptions.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.FormScreenBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.applyTextTheme
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SignUpInvitationCodeFragment : BaseFragment<RegisterViewModel, FormScreenBinding>() {

    override fun inflateBinding() = FormScreenBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0

    override fun handleRightClick() {}

    /**
     * onStart can run many times for one fragment, so existing failure observers are removed
     * before one is added again; otherwise each restart would add another observer and one failure
     * would open several dialogs.
     */
    override fun onStart() {
        super.onStart()
        clearFailureObservers()
        observeFailureMessages()
    }

    private fun clearFailureObservers() {
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
    }

    private fun observeFailureMessages() {
        // The owner here is the fragment, not viewLifecycleOwner, so this observer outlives view
        // recreation and is only reset by the removal in onStart.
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
        handleSubmitResult()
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
        with(binding.firstInput) {
            setupInputKeyboard(requireContext())
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        // The button starts disabled and only the text listener below enables it, so an empty
        // field can never be submitted.
        binding.confirmButton.setButtonEnabled(false)

        // Submit is enabled once the code has at least 7 characters.
        binding.firstInput.addTextChangeListener { text ->
            binding.confirmButton.setButtonEnabled(text.length >= 7)
        }
    }

    private fun setupNoCodeButton() {
        binding.footerText.applyTextTheme(requireActivity())
    }

    private fun setupClickListeners(view: View) {
        binding.confirmButton.setOnDebouncedClickListener {
            hideKeyboard(view)
            submitInvitationCode()
        }
        // Skipping the code navigates straight on without calling the view model.
        binding.footerText.setOnDebouncedClickListener {
            navigateToPasswordScreen()
        }
    }

    private fun handleSubmitResult() {
        // The emitted value is ignored; any emission, including a replay when the view is
        // recreated, opens the success dialog.
        viewModel.invitationResultLiveData.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }
    }

    private fun showFailureDialog(failure: Failure) {
        // Passes false as the second argument to BaseFragment's handleExceptions, which decides
        // how the failure is shown.
        handleExceptions(failure, false)
    }

    private fun submitInvitationCode() {
        // The input text goes through toEnglishDigits before it is sent, so the server receives
        // the converted string rather than the raw field text.
        viewModel.submitInvitationCode(
            binding.firstInput.text.toString().toEnglishDigits()
        )
    }

    private fun navigateToPasswordScreen() = openPasswordScreen()

    private fun observeServerErrors()
    {
        // The stored error is cleared before observing, so an error left from an earlier view is
        // not replayed as a dialog; dialogServerError ignores the null this emits.
        viewModel.serverError.setValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            dialogServerError(it)
        }
    }

    private fun showSuccessDialog() {
        // The listener below reads dialog, which is only assigned after builder.create(); the
        // listener cannot run until the dialog is shown, so dialog is set by then.
        var dialog: Dialog? = null
        val message = getString(R.string.invitation_code_dialog_message)
        val activity = requireActivity()
        val title = getString(R.string.invitation_code_dialog_title)
        val iconRes = R.drawable.ic_invitation_code_dialog
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        with(dialogBinding.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
        }
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, and the dialog is not cancelable, so confirming is the only
        // way out of this dialog and it always navigates.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Navigation is started before the dialog is dismissed.
            navigateToPasswordScreen()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    private fun openPasswordScreen() {
        // navigateSafely is given the actionToSignUpStart direction; both the footer link and the
        // success dialog end here.
        findNavController().navigateSafely(
            SignUpDirections.actionToSignUpStart()
        )
    }

    private fun dialogServerError(error: GeneralServerError?) {
        // A null error, such as the one set in observeServerErrors, shows nothing.
        if (error != null) {
            var dialog: Dialog? = null
            val context = requireContext()
            // A missing server message leaves the dialog text empty instead of failing.
            val message = error.message.orEmpty()
            val iconRes = R.drawable.ic_server_error
            val confirmText = getString(R.string.dialog_confirm)
            val cancelText = context.getString(R.string.dialog_cancel)
            val confirmTextColor = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
            builder.setView(dialogBinding.root)
            // The title is a fixed literal rather than a string resource, unlike the success
            // dialog.
            dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
            with(dialogBinding.btnOptionalDialogConfirm) {
                setTypeface(typeface, Typeface.BOLD)
            }
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmTextColor))
            if (iconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Cancel is hidden but still given a dismiss listener, so confirm is the only visible
            // way to close this non-cancelable dialog, and closing it does not navigate.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val created = builder.create()
            dialog = created
            created.show()
        }
    }
}
