/*
 * Shows the terms of the chosen account type and, when the user confirms, asks the view model to
 * create the account, then moves to the next screen when navigationEvent emits. The title, policy
 * text and allowable flag all come from viewModel.accountTypeRequest, which must already be set
 * when the view is created. Server errors arrive through serverError and are shown as
 * non-cancelable dialogs, while failures from failureEvent go to the base class handler. Each
 * dialog keeps its AlertDialog in a local variable that is filled in after create() and before
 * show(), so the button listeners can dismiss it.
 */
package digital.neobank.features.openAccount

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import app.ui.binding.ListRowBinding
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.features.mainPage.MainPageView
import org.koin.android.ext.android.get

import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment

import digital.neobank.R

/**
 * ListRowBinding supplies the three views used here: subtitleView for the title, captionView for
 * the policy and actionButton for submission.
 */
class OpenAccountTermAndRulesFragment :
    BaseFragment<OpenAccountViewModel, ListRowBinding>() {

    @JvmName("termsBinding") private fun getBinding() = binding
    /**
     * Looked up from Koin on every call. Only the confirm button of the special-code error dialog
     * uses it, to clear the session.
     */
    private fun getSessionHolder() = get<MainPageView>()

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_menu

    override fun inflateBinding() = ListRowBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // LiveData.removeObservers drops every observer tied to the given owner, so these three
        // calls clear the serverError observers bound to the activity, the fragment and its view
        // before one is added again. Without them, each pass through onStart would add another
        // observer and show one dialog per observer.
        viewModel.serverError.removeObservers(requireActivity())
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.removeObservers(viewLifecycleOwner)
        viewModel.serverError.observe(viewLifecycleOwner, this::onServerErrorResult)
    }

    /**
     * The right toolbar icon, set to the menu drawable above, acts as a back button through the
     * activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.acc_open), Gravity.START)
        bindContent()
        viewModel.failureEvent.setEventValue(null)
        viewModel.failureEvent.observe(this, this::onServerCallResult)
    }

    private fun bindContent() {
        // Throws a NullPointerException if accountTypeRequest is null when the view is created.
        getBinding().subtitleView.text = viewModel.accountTypeRequest!!.title
        getBinding().captionView.text = viewModel.accountTypeRequest!!.policy
        // Called during binding, so the not-allowed dialog appears on top of the freshly bound
        // content as soon as the screen opens.
        showNotAllowedDialog(viewModel.accountTypeRequest!!.allowable)
        getBinding().actionButton.setDebouncedClickListener { submitTerms() }
    }

    private fun submitTerms() {
        // The submission observer is registered only after the first tap. Later taps call
        // observeSubmission again, which replaces the earlier observer on the same owner.
        viewModel.createOpenAccount()
        observeSubmission()
    }

    private fun observeSubmission() {
        // removeObservers clears all observers that viewLifecycleOwner holds on navigationEvent,
        // not only the one added here.
        viewModel.navigationEvent.removeObservers(viewLifecycleOwner)
        viewModel.navigationEvent.observe(viewLifecycleOwner, this::navigateToNext)
    }

    private fun navigateToNext(response: CreateOpenAccountResponse) {
        // The response is not read. Any emitted value leads to the same destination, found through
        // the fragment's root view.
        requireView().findNavController().navigate(R.id.action_openAccount_container_to_map_list_record)
    }

    private fun onServerCallResult(failure: Failure?) {
        // The second argument, false, is passed to the base handler unchanged. A null failure
        // throws at the !! here.
        handleExceptions(failure!!, false)
    }

    private fun onServerErrorResult(it: GeneralServerError?) {
        // A null error shows no dialog.
        if (it != null) {
            // This error code lets the user leave the app or go on elsewhere; any other error only shows its message
            if (it.code == getString(R.string.open_account_error_code)) {
                // Stays null until create() below. The listeners read it with !!, which works
                // because they can fire only after show().
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.open_account_error_title)
                val message = it.message ?: ""
                val imageRes = R.drawable.ic_optional_dialog
                val confirmText = getString(R.string.open_account_error_confirm)
                val cancelText = getString(R.string.open_account_error_cancel)
                val confirmColor = R.color.optional_dialog_confirm
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // Runs in this order: the session is cleared, the dialog is dismissed, and then
                // the whole activity is finished, not just this screen.
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                    getSessionHolder().clearSession()
                    dialog!!.dismiss()
                    requireActivity().finish()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                    // Goes on to the error-cancel destination in the nav graph and then closes the
                    // dialog, leaving the app running.
                    requireView().findNavController().navigate(R.id.action_open_account_error_cancel)
                    dialog!!.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                // Not cancelable: back presses and outside taps leave the dialog open, so only its
                // buttons close it.
                builder.setCancelable(false)
                val createdDialog = builder.create()
                dialog = createdDialog
                createdDialog.show()
            } else {
                // Any other code gets a one-button dialog. The cancel button is hidden below, and
                // confirm only dismisses, keeping the user on this screen.
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val message = it.message ?: ""
                val imageRes = R.drawable.ic_optional_dialog
                val confirmText = activity.getString(R.string.error_dialog_confirm)
                val cancelText = activity.getString(R.string.dialog_cancel)
                val confirmColor = R.color.optional_dialog_confirm
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                // The title here is a fixed literal, not a string resource as in the other
                // dialogs.
                dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val createdDialog = builder.create()
                dialog = createdDialog
                createdDialog.show()
            }
        }
    }

    private fun showNotAllowedDialog(flag: Boolean) {
        // When allowable is true, nothing is shown. When it is false, the user can only confirm,
        // which leaves this screen.
        if (flag.not()) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.not_allowed_title)
            val message = getString(R.string.not_allowed_message)
            val imageRes = R.drawable.ic_optional_dialog
            val confirmText = getString(R.string.not_allowed_confirm)
            val cancelText = activity.getString(R.string.dialog_cancel)
            val confirmColor = R.color.optional_dialog_confirm
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(
                dialogBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (imageRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Hiding cancel leaves confirm as the only way out, since the dialog is also not
            // cancelable.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                // Pops this fragment off the back stack before dismissing, returning the user to
                // the previous destination.
                findNavController().popBackStack()
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                dialog!!.dismiss()
            }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        }
    }
}
