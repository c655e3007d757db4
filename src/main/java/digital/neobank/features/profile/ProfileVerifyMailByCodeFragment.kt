/*
 * Verifies the user's email with a six-digit code. Once the view exists, it asks ProfileViewModel
 * to send a code, wires the pin fields to a PinCodeController and enables the confirm button only
 * while six characters are entered. The code is submitted through verifyEmail, either by a button
 * tap or at once when the screen was opened with a notification action carrying a token. The view
 * model answers through LiveData observed on the view lifecycle: serverError opens an error
 * dialog, failureState goes to handleExceptions, and a verified state shows a finishing success
 * dialog (notification path) or navigates to the success screen.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.NestedIncludeBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.platform.BaseActivity
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R.color
import digital.neobank.R.drawable
import digital.neobank.R.id
import digital.neobank.R.string
import digital.neobank.R.style

class ProfileVerifyMailByCodeFragment() :
    BaseFragment<ProfileViewModel, NestedIncludeBinding>() {
    /**
     * Assigned in onViewCreated; onConfirmButtonRefresh and the error dialog use it, so touching
     * it before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var otpComponent: PinCodeController
    /**
     * Returned by getRightIconRes; a click on that icon goes through handleRightClick, which
     * presses back.
     */
    private val layoutId: Int = drawable.ic_toolbar_right
    private val titleId: Int = 0
    override fun inflateBinding() = NestedIncludeBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleId
    override fun getRightIconRes(): Int = layoutId

    override fun handleLeftClick() {

    }

    fun observeOtpState() {
        // LiveData hands its last value to a new observer, so an error left from an earlier
        // request would pop a dialog at once; null is ignored by onServerError.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            onServerError(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers left on the shared failure state by the activity, this fragment instance or its
        // view are removed first, so one failure is not handled twice once the view-scoped observer
        // below is added.
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.removeObservers(viewLifecycleOwner)
        viewModel.failureState.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle = getString(string.approve_mail)
        setToolbar(toolbarTitle, Gravity.RIGHT, color.toolbar_primary)
        with(binding.header) {
            otpComponent = PinCodeController(
                editPin,
                pin1,
                pin2,
                pin3,
                pin4,
                pin5,
                pin6
            ) { onConfirmButtonRefresh() }

        }
        // Must run before sendEmailCode: it clears serverError, and clearing after the request
        // could wipe an error the request had already set.
        observeOtpState()
        // Runs on every view creation, so returning to this screen from the back stack requests a
        // fresh code.
        viewModel.sendEmailCode()
        val action = getNotificationAction()
        // With a notification action, its token becomes the code: it fills the pins, enables the
        // button and is verified without a tap. Without an action, the user types the code.
        action?.let {
            otpComponent.setPinCode(it.token)
            binding.button.setButtonEnabled(true)
            viewModel.verifyEmail(VerifyEmailRequestDto(otpComponent.getPinCode().toEnglishDigits()))
        }
        (activity as BaseActivity).liveEvent.observe(this.viewLifecycleOwner) {
            action?.let {
                otpComponent.setPinCode(it.token)
                binding.button.setButtonEnabled(true)
                viewModel.verifyEmail(VerifyEmailRequestDto(otpComponent.getPinCode().toEnglishDigits()))
            }
        }
        binding.button.setOnDebouncedClickListener {
            onVerifyClicked()
        }

        // The action is captured here, so the verified outcome depends on how the screen was
        // opened.
        viewModel.emailCodeVerifiedState.observe(this.viewLifecycleOwner) {
            onVerifiedNavigate(action, it)
        }
    }


    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onVerifyClicked() {
        // Disabled first so repeated taps don't resend while a request is pending. In this class
        // it comes back only through onConfirmButtonRefresh or the notification path.
        binding.button.setButtonEnabled(false)
        hideKeyboard(requireView())
        // Spaces are trimmed before the digits are normalized with toEnglishDigits.
        viewModel.verifyEmail(VerifyEmailRequestDto(otpComponent.getPinCode().trim().toEnglishDigits()))
    }

    /**
     * null or false does nothing. true with an action shows the success dialog and returns before
     * navigating. true without an action navigates to the success screen.
     */
    private fun onVerifiedNavigate(action: BaseNotificationAction?, isVerified: Boolean?) {
        if (isVerified != true) return
        action?.let {
            showSuccessDialog()
            return
        }
        findNavController().navigate(R.id.action_otpBlueCard_to_successConfirmationBlueCard)
    }

    private fun showSuccessDialog() {
        // Declared before the click lambdas so they capture it; it is assigned just before show(),
        // so it is non-null by the time any button can be clicked.
        var alertDialog: Dialog? = null
        val hostActivity = requireActivity()
        val title = getString(string.verify_email_success_title)
        val message = getString(string.verify_email_success_message)
        val imageRes = drawable.ic_dialog_success
        val confirmText = getString(string.ok)
        val cancelText = hostActivity.getString(string.cancel)
        val confirmColor = color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, style.dialog_theme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so its text and listener below have no visible effect and
        // confirm is the only way out.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Confirming clears the activity intent's data and then finishes the activity.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Confirming success clears the app settings and finishes the host activity, so the
            // user leaves this flow entirely.
            // The notification that opened the screen is forgotten, as MainActivity's
            // clearNotificationAction does.
            requireActivity().intent.data = null
            requireActivity().finish()
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
                // Non-cancelable: back and outside touches don't close it, so the user must press
                // confirm.
                builder.setCancelable(false)
                val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * Builds the same non-cancelable error dialog for every error, titled as incorrect input and
     * showing the server message, or an empty text when it has none. null (the reset in
     * observeOtpState) is skipped. Only code "1329" makes confirm also reset the pin entry.
     */
    private fun onServerError(error: GeneralServerError?) {
        error?.let {
            if (error.code == "1329") {
                // Confirming this dialog clears the entered code
                var alertDialog: Dialog? = null
                val hostActivity = requireActivity()
                val title = getString(string.incorrect_input_dialog_title)
                val message = it.message ?: ""
                val imageRes = drawable.ic_dialog_error
                val confirmText = hostActivity.getString(string.ok)
                val cancelText = hostActivity.getString(string.cancel)
                val confirmColor = color.dialog_confirm_text
                val builder = AlertDialog.Builder(hostActivity, style.dialog_theme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    otpComponent.resetPin(binding.button)
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    alertDialog!!.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val dialog = builder.create()
                alertDialog = dialog
                dialog.show()
            } else {
                var alertDialog: Dialog? = null
                val hostActivity = requireActivity()
                val title = getString(string.incorrect_input_dialog_title)
                val message = it.message ?: ""
                val imageRes = drawable.ic_dialog_error
                val confirmText = hostActivity.getString(string.ok)
                val cancelText = hostActivity.getString(string.cancel)
                val confirmColor = color.dialog_confirm_text
                val builder = AlertDialog.Builder(hostActivity, style.dialog_theme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    alertDialog!!.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val dialog = builder.create()
                alertDialog = dialog
                dialog.show()
            }
        }
    }

    /**
     * Called back by PinCodeController. Example: after five digits the button stays disabled; the
     * sixth hides the keyboard and enables it; deleting one disables it again. Length counts the
     * raw string, untrimmed.
     */
    private fun onConfirmButtonRefresh() {
        when {
            otpComponent.getPinCode().length == 6 -> {
                hideKeyboard(requireView())
                binding.button.setButtonEnabled(true)
            }
            else -> binding.button.setButtonEnabled(false)
        }
    }
}
