/*
 * Lets the user type a new e-mail address, checks it on every keystroke and sends it to the
 * profile view model. Text changes run updateEmailValidationUi, which enables the submit button
 * only for a non-empty address that matches the platform pattern. A debounced tap wraps the
 * normalized text in an EditEmailRequestDto and calls submitChangeEmailRequest. Each value then
 * emitted by changeSejamDownloadState opens a non-cancelable dialog that repeats the address, and
 * its confirm action navigates on with the address in a bundle.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.TextInputFormBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.platform.BaseFragment

class EditEmailFragment : BaseFragment<ProfileViewModel, TextInputFormBinding>() {

    /**
     * Drawable for the right toolbar icon, whose tap goes back through handleRightClick.
     */
    private val toolbarTitleRes: Int = R.drawable.edit_email_toolbar_icon
    private var toolbarMenuRes: Int = 0

    override fun getLeftIconRes(): Int = toolbarMenuRes

    override fun getRightIconRes(): Int = toolbarTitleRes

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): TextInputFormBinding =
        TextInputFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.editEmailTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Addresses read left to right but sit at the end of the field, and every text change runs
        // the validation again.
        binding.inputField.apply {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            textDirection = View.TEXT_DIRECTION_LTR
            setupInputKeyboard(requireContext())
            onTextChange { updateEmailValidationUi(it) }
        }

        binding.submitButton.setOnDebouncedClickListener {
            submitEmailChange()
        }

        // Tied to the view's lifecycle, so observation ends when the view is destroyed; each
        // emitted value opens a new dialog.
        viewModel.changeSejamDownloadState.observe(viewLifecycleOwner) {
            showEmailConfirmDialog(view, it)
        }
    }

    private fun updateEmailValidationUi(it: String) {
        if (it.isNotEmpty() && it.isValidEmail()) {
            binding.submitButton.setButtonEnabled(true)
            binding.inputLayout.helperText = null
            binding.inputLayout.boxStrokeColor = resources.getColor(R.color.defaultColor)
            binding.inputLayout.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.defaultColor))
        } else if (it.isNotEmpty() && !it.isValidEmail()) {
            binding.submitButton.setButtonEnabled(false)
            binding.inputLayout.helperText = getString(R.string.invalidEmailError)
            binding.inputLayout.boxStrokeColor = resources.getColor(R.color.errorColor)
            binding.inputLayout.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.errorColor))
        } else {
            binding.submitButton.setButtonEnabled(false)
            binding.inputLayout.helperText = null
            binding.inputLayout.boxStrokeColor = resources.getColor(R.color.defaultColor)
            binding.inputLayout.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.defaultColor))
        }
    }

    /**
     * The field's text is normalized here, and the dialog message and the navigation bundle read
     * it the same way.
     */
    private fun submitEmailChange() {
        viewModel.submitChangeEmailRequest(
            EditEmailRequestDto(binding.inputField.getNormalizedText())
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun showEmailConfirmDialog(
        contentView: View,
        result: Boolean?
    ) {
        // The keyboard is hidden first so it does not cover the dialog.
        hideKeyboard(contentView)
        // The click listeners are built before the dialog exists, so they capture this reference,
        // which is set before show().
        var dialogRef: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.confirmEmailTitle)
        val confirmEmailBodyRes = R.string.confirmEmailMessage
        val message = getString(confirmEmailBodyRes, binding.inputField.getNormalizedText())
        val iconRes = R.drawable.confirm_email_icon
        val confirmEmail = getString(R.string.confirmButton)
        val cencel = context.getString(R.string.cancelButton)

        val titleTextColor = R.color.defaultColor
        val dialogBuilder = AlertDialog.Builder(context, R.style.dialogTheme)
        val bindingL = LottieInfoBinding.inflate(context.layoutInflater)
        dialogBuilder.setView(bindingL.root)
        bindingL.detailText.setText(title)
        bindingL.subtitleText.setTypeface(bindingL.subtitleText.typeface, Typeface.BOLD)
        bindingL.subtitleText.setTextColor(ContextCompat.getColor(context, titleTextColor))

        if (iconRes != 0) {
            bindingL.iconImage.setImageResource(iconRes)
            bindingL.iconImage.setVisible(true)
        }
        bindingL.titleText.setVisible(false)
        bindingL.subtitleText.setText(confirmEmail)

        bindingL.titleText.setText(cencel)

        // Confirm closes the dialog, then passes the address under the emailKey string to the
        // actionConfirmEmail destination.
        bindingL.subtitleText.setOnDebouncedClickListener {
            dialogRef!!.dismiss()
            val key = getString(R.string.emailKey)
            val bundle = Bundle().apply {
                putString(key, binding.inputField.getNormalizedText())
            }
            findNavController().navigate(R.id.actionConfirmEmail, bundle)
        }

        bindingL.titleText.setOnDebouncedClickListener { dialogRef!!.dismiss() }

        bindingL.captionText.setText(message)
        // Back presses and outside taps do not close it, so only the button listeners dismiss it.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialogRef = dialog
        dialog.show()
    }
}

/** Whether the text is an e-mail address (the platform's address pattern). */
private fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
