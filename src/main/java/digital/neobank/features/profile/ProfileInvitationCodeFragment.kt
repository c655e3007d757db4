/*
 * Lets the user enter an invitation code, submit it through ProfileViewModel and see either a
 * success dialog or a server-error dialog. Typing enables the submit button by length. A tap hides
 * the keyboard and sends the code, with its digits converted, through submitInvitationCode.
 * submitInvitationCodeLiveData drives the success dialog, whose close button opens the main
 * screen, and serverError drives a non-cancelable error dialog. The back key and the no-code
 * button (shown only when the activity was started from registration) both open the main screen
 * with openMainWithCardNotice, and the back key also calls finishAffinity.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentProfileInvitationCodeBinding
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.platform.BaseFragment

class ProfileInvitationCodeFragment() : BaseFragment<ProfileViewModel, FragmentProfileInvitationCodeBinding>() {

    private var savedCode: Int? = null

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0


    override fun inflateBinding() = FragmentProfileInvitationCodeBinding.inflate(layoutInflater)


    /**
     * The fragment itself, not viewLifecycleOwner, owns this observer and outlives each start.
     * Removing earlier observers before observing keeps repeated onStart calls from stacking
     * handlers.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) { failure ->
            handleExceptions(failure!!, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val title = getString(R.string.invitation_code)
        setToolbar(title, 17, R.color.neutralPrimary)

        binding.etInvitationCode.setupInputKeyboard(requireContext())
        binding.etInvitationCode.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // The root view is given focus here so that it receives key events, including back.
        setupBackKeyListener(view)
        // The button starts disabled because the change listener below runs only on edits, not on
        // the initial empty text.
        binding.btnSubmitInvitationCode.setButtonEnabled(false)

        // The submit button is enabled only once the code has at least 7 characters
        binding.etInvitationCode.addTextChangeListener {
            // For example, entering a seventh character gives length 7 and enables the button.
            // Deleting one gives 6 and disables it again.
            val count = it.length >= 7

            binding.btnSubmitInvitationCode.setButtonEnabled(count)
        }
        
        // With no EXTRA_FROM_REGISTER flag, the skip option is removed from the layout entirely,
        // not just hidden.
        if (!isFromRegister()) binding.btnNoInvitationCode.visibility = View.GONE

        binding.btnNoInvitationCode.applyStyleFirst(requireActivity())
        // The submit result is observed once per view, not once per tap.
        observeInvitationCode()
        binding.btnSubmitInvitationCode.setOnDebouncedClickListener {
            hideKeyboard(view)
            sendInvitationCode()
        }

        binding.btnNoInvitationCode.setOnDebouncedClickListener {
            navigator.openMainWithCardNotice(requireActivity(), false)
        }


        // LiveData delivers its current value to a new observer, so clearing it first keeps an
        // error already held by the view model from popping up as soon as this screen opens.
        viewModel.serverError.value = null
        with(viewModel.serverError) {
            observe(viewLifecycleOwner) { error: digital.neobank.core.util.GeneralServerError? ->
                if (error != null) {
                    // The button lambdas capture this variable. It is assigned before show(), so
                    // it is set by the time any click can reach the lambdas.
                    var dialog: AlertDialog? = null
                    val context = requireContext()
                    val message = error.message ?: ""
                    val iconRes = R.drawable.ic_error
                    val confirmText = getString(R.string.close)
                    val cancelText = context.getString(R.string.cancel)
                    val confirmColor = R.color.colorPrimary
                    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // Only the close button is visible. The cancel button's text and listener are
                    // set but unused while it stays hidden.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogDescription.text = message
                    // With cancel disabled, back and outside touches cannot close the dialog, so
                    // the close button is the only way out.
                    builder.setCancelable(false)
                    val createdDialog = builder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }
            }
        }
    }

    /**
     * The back key is consumed on both DOWN and UP but acts only on UP, so one press calls exitApp
     * once. Any other key returns false and passes on.
     */
    private fun setupBackKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) exitApp()
                true
            } else {
                false
            }
        }
    }

    private fun isFromRegister(): Boolean {
        // Gives false if the activity or its intent has no extras bundle, or the bundle lacks
        // the key.
        return activity?.intent?.extras?.getBoolean("EXTRA_FROM_REGISTER", false) ?: false
    }

    override fun handleRightClick() {}

    /**
     * The main screen is opened first. finishAffinity then finishes this activity and those below
     * it with the same affinity, so back from the main screen does not return here.
     */
    private fun exitApp() {
        navigator.openMainWithCardNotice(requireActivity(), false)
        activity?.finishAffinity()
    }



    /**
     * Every value emitted shows the success dialog, and the value itself is ignored. A value
     * already held when a new view attaches is delivered at once as well.
     */
    private fun observeInvitationCode() {
        viewModel.submitInvitationCodeLiveData.observe(viewLifecycleOwner) {
            showInvitationDialog()
        }
    }

    private fun showInvitationDialog() {
        var dialog: AlertDialog? = null
        val message = getString(R.string.your_invitation_code_submitted_successfully)
        val activity = requireActivity()
        val title = getString(R.string.success_msg)
        val iconRes = R.drawable.ic_success
        val confirmText = getString(R.string.close)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Close opens the main screen before dismissing, so dismissal by this button always leaves
        // the invitation screen.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            navigator.openMainWithCardNotice(requireActivity(), false)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogDescription.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    private fun sendInvitationCode() {
        // The text's Persian digits are made English (toEnglishDigits) before it is submitted.
        viewModel.submitInvitationCode(binding.etInvitationCode.text.toString().toEnglishDigits())
    }

}
