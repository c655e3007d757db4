/*
 * Shows the screen reached after a direct debit mandate is signed, and its button opens a
 * one-button confirmation dialog. Confirming asks the shared DirectDebitViewModel to approve the
 * mandate taken from mandateSummary. It then watches mandateDetails and navigates to the success,
 * failed or waiting destination according to the signing status. Back press and the toolbar's
 * right icon both pop the back stack to the direct debit home destination.
 */
package digital.neobank.features.directDebit

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ErrorCategoryListDialogBinding as DialogLottieDetailBinding
import app.ui.binding.ScrollLottieBinding2 as ScrollLottieBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DirectDebitDigitalSignSuccessFragment: BaseFragment<DirectDebitViewModel, ScrollLottieBinding>() {

    /**
     * Pops down to the home destination. The false flag keeps that destination on the stack, so
     * the user lands on it rather than on the screen before it.
     */
    private fun navigateToHome() {
        findNavController().popBackStack(R.id.directDebitHomeDestination, false)
    }

    override fun inflateBinding() = ScrollLottieBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.direct_debit_page_title), Gravity.RIGHT, R.color.colorNeutral0)

        registerBackPressCallback { navigateToHome() }

        binding.actionButton.apply {
            text = getString(R.string.ok)
            setOnDebouncedClickListener { showSignResultDialog() }
        }
    }

    override fun handleRightClick() {
        navigateToHome()
    }

    private fun showSignResultDialog() {
        // Declared before the builder so the button listeners below can close the dialog. It is
        // assigned by create() further down, which runs before the dialog is shown and so before
        // any click.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val mainLabel = getString(R.string.cheque_signed_message)
        val subLabel = getString(R.string.call_support_if_problem_persists)
        val imageRes = R.drawable.ic_check_round
        val confirmLabel = getString(R.string.ok)
        val caption = activity.getString(R.string.okay)
        val captionColor = R.color.colorSuccess
        val builder = AlertDialog.Builder(activity, R.style.NeoBankAlertDialogTheme)
        val dialogBinding = DialogLottieDetailBinding.inflate(activity.layoutInflater)

        builder.setView(dialogBinding.root)
        dialogBinding.detailText.text = mainLabel
        with(dialogBinding.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, captionColor))
            if (imageRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
        }
        // Only the confirm button is offered
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmLabel
        dialogBinding.btnOptionalDialogCancel.text = caption
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // A missing summary falls back to id 0, so approveMandate is still called rather than
            // skipped.
            val mandate = viewModel.mandateSummary.value

            viewModel.approveMandate(mandate?.id ?: 0L)
            viewModel.mandateDetails.observe(
                viewLifecycleOwner
            ) { response ->
                response.signingStatus?.let { status ->
                    val directions = when (status) {
                        // Completed goes to the success action and failed goes to the failed
                        // screen. Both processing and waiting-for-client-sign go to the waiting
                        // screen.
                        SigningStatus.SIGN_COMPLETED -> R.id.detailsToSuccessAction
                        SigningStatus.FAILED -> R.id.directDebitSignFailedFragment
                        SigningStatus.PROCESSING,
                        SigningStatus.WAIT_FOR_CLIENT_SIGN -> R.id.directDebitSignWaitingFragment
                    }
                    findNavController().navigateSafely(directions)
                }
                // A null signingStatus navigates nowhere, but the dialog is still dismissed.
                dialog?.dismiss()
            }
            // Dismisses as soon as the request starts, so the dialog closes before any response
            // arrives. The observer above is tied to the view lifecycle, not to the dialog, so it
            // keeps running after dismissal.
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.messageText.text = subLabel
        // Not cancelable, so back press or a tap outside cannot close it and only the button does.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }
}
