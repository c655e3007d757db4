/*
 * Shows a card-renewal submission screen whose title and description come from navigation
 * arguments and whose button asks CardsViewModel to load cards. A non-null result on
 * transactionsLive either restarts FollowOpenAccountActivity, when the launching intent carries a
 * follow-open-account extra, or navigates to renewCardSubmitNext. Errors on serverError are shown
 * in one non-cancelable dialog that is built once and kept in the dialog field.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonIconTextBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.SubmitRenewCardResult
import digital.neobank.features.followAccounts.FollowOpenAccountActivity
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.BaseFragment

class RenewCardSubmitRequestFragment : BaseFragment<CardsViewModel, ButtonIconTextBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.renew_card_right_icon

    private val navArgsLazy by navArgs<RenewCardSubmitRequestFragmentArgs>()
    val args get() = navArgsLazy
    /**
     * Set by showConfirmDialog so at most one confirm dialog is built per fragment instance.
     */
    var dialog: AlertDialog? = null
    /**
     * Compared with GeneralServerError.code in handleSubmitError; a match takes the navigate-up
     * dialog path instead of the plain one.
     */
    private val successCode = "4304"

    override fun inflateBinding(): ButtonIconTextBinding {
        return ButtonIconTextBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Clears observers registered under the activity, the fragment or its view, so that after
        // a restart only the observer added below handles failures.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)

        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to a fixed title when the view model has none.
        setToolbar(viewModel.toolbarTitle ?: "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a", Gravity.RIGHT, R.color.toolbarIconColor)
        observeResult()
        binding.titleText.text = args.submissionTitle
        binding.descriptionText.text = args.submissionDescription
        // Each emitted value goes to handleSubmitResult, which ignores null.
        viewModel.transactionsLive.observe(viewLifecycleOwner) {
            handleSubmitResult(it)
        }
        binding.button.setOnDebouncedClickListener {
            handleStart()
        }


    }

    /**
     * The return-renew-card extra forces loadRecentCards whatever isEditable() says; otherwise an
     * editable state loads recent cards and a non-editable one loads pending cards.
     */
    private fun handleStart() {
        if (requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")){
            viewModel.loadRecentCards()
        }
        else if (viewModel.isEditable()) {
            viewModel.loadRecentCards()
        } else {
            viewModel.loadPendingCards()
        }
    }

    private fun openFollowAccount() {
        val intent = Intent(requireActivity(), FollowOpenAccountActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EXTRA_FOLLOW_ACCOUNT", GetLastOpenAccountResponse.createDefault())
        startActivity(intent)
        // The current activity is finished right after starting the new one, so back does not
        // return to this screen.
        requireActivity().finish()
    }
    private fun observeResult() {
        // Read once here and captured by the observer, so every later error is handled with the
        // same flag.
        val routeFromOpenAccount = requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")
        // Clearing first keeps LiveData from redelivering an error left by an earlier screen to
        // this new observer; handleSubmitError ignores the null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            handleSubmitError(routeFromOpenAccount, it)
        }
    }
    private fun handleSubmitResult(result: SubmitRenewCardResult?) {
        if (result == null)
            return
        // Either follow-open-account extra sends the user back to FollowOpenAccountActivity;
        // without them the flow continues inside the nav graph.
        if (requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID") || requireActivity().intent.hasExtra(
                "EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")
        ) {
            openFollowAccount()
        } else {
            viewModel.isExpanded = true
            findNavController().navigate(R.id.renewCardSubmitNext)
        }
        // Runs after either branch, but only for non-null results.
        viewModel.stopLoading()
    }
    /**
     * For example, a code equal to successCode with isFollowAccount true shows nothing, and with
     * false shows the dialog and navigates up on confirm; any other code shows the dialog with a
     * no-op confirm, and a null error does nothing.
     */
    private fun handleSubmitError(isFollowAccount: Boolean, it: GeneralServerError?) {
        it?.let { error ->
            // This code gets a dialog whose confirm button leaves the page
            if (error.code == successCode) {
                if (!isFollowAccount){
                    showConfirmDialog(it.message ?: "") {
                        findNavController().navigateUp()
                    }
                }
            } else
                showConfirmDialog(it.message ?: "")
        }
    }
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Only the first call builds a dialog; later calls re-show that same dialog if it is hidden,
     * keeping its first message and confirm action.
     */
    private fun showConfirmDialog(s: String, onOkClick: () -> Unit = {}) {
        dialog?.let {
            if (it.isShowing.not()) {
                dialog?.show()
            }
            return
        }
        val activity = requireActivity()
        val title = getString(R.string.optionalDialogTitle)
        val image = R.drawable.optional_dialog_image
        val confirmText = getString(R.string.optionalDialogConfirm)
        val cancelText = activity.getString(R.string.optionalDialogCancel)
        val confirmColor = R.color.optionalDialogConfirmColor
        val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is visible; the cancel button gets text and an empty listener
        // but stays hidden.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Runs the caller's action before dismissing; the dialog stays in the field for reuse.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onOkClick.invoke()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogBinding.txtOptionalDialogMessage.text = s
        // Back presses and outside touches cannot close it, so confirm is the only way out.
        builder.setCancelable(false)
        val confirmationDialog = builder.create()
        confirmationDialog.apply {
            dialog = this
            show()
        }
    }
}
