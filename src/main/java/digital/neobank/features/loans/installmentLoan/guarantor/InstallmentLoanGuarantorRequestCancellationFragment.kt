/*
 * A guarantor's cancellation screen for an installment-loan guarantee request: it lists two info
 * lines and offers a cancel button that opens a confirmation dialog. Confirming sends the stored
 * guarantee request id to the view model's respondGuaranteeRequest. Any value then posted on
 * guaranteeResponseLiveData navigates to the guarantor request list. Declining pops back to that
 * list instead. Server errors from the view model are shown in a one-button dialog held in
 * cancellationRequestDialog, and failures go to BaseFragment's exception handling.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ProductListBinding as DetailListBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.RequestCancellationFragmentArgs
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Binds InstallmentLoanViewModel to the ProductListBinding layout, imported under the alias
 * DetailListBinding.
 */
class InstallmentLoanGuarantorRequestCancellationFragment :
    BaseFragment<InstallmentLoanViewModel, DetailListBinding>() {

    @DrawableRes
    override fun getLeftIconRes(): Int = 0
    @DrawableRes
    override fun getRightIconRes(): Int = R.drawable.ic_close

    val args: RequestCancellationFragmentArgs by navArgs()

    /**
     * Server error code compared in the serverErrorEvent observer; a match picks the dialog whose
     * confirm button also deep-links to the main page.
     */
    val cancellationLoadingErrorCode = "1963"
    /**
     * Holds the most recently created server-error dialog so its button listeners can dismiss it;
     * each new error replaces the reference.
     */
    var cancellationRequestDialog: AlertDialog? = null

    override fun inflateBinding() =
        DetailListBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Observers registered under either owner are removed before re-observing, so running
        // onStart again does not stack duplicate failure handlers.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { handleFailure(it!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.installment_guarantor_request_cancellation_title),
            side = Gravity.RIGHT,
            backgroundColor = R.color.neutral11
        )
        // Fills the rcInfo list with the two cancellation info strings.
        binding.rcInfo.setupOptionList(
            arrayOf<String?>(
                getString(R.string.installment_guarantor_cancel_info_1),
                getString(R.string.installment_guarantor_cancel_info_2)
            ), false
        )
        // Fires once the cancellation response arrives, after sendGuarantorCancellationRequest
        // runs from the confirmation dialog.
        viewModel.guaranteeResponseLiveData.observe(viewLifecycleOwner) {
            navigateToGuarantorRequestList(it)
        }
        binding.btnCancellation.setOnDebouncedClickListener {
            // Confirm sends the cancellation; back pops to the request list. Either way the dialog
            // then dismisses itself.
            showGuarantorRequestCancellationConfirmationDialog(
                onCancelPositiveClick = ::sendGuarantorCancellationRequest,
                onCancelNegativeClick = ::navigateBackToRequestList
            )
        }
        binding.tvHelp.setOnDebouncedClickListener {
            // The help text only shows a toast and never navigates.
            showCancellationUnavailableToast()
        }
        // LiveData hands its current value to a new observer, so clearing it first keeps an error
        // left from an earlier screen from opening a dialog at once.
        viewModel.serverErrorEvent().value = null
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) { serverError ->
            if (serverError != null) {
                // Both branches build the same dialog; they differ only in what the confirm button
                // does after dismissing.
                if (serverError.code == cancellationLoadingErrorCode) {
                    val hostActivity = requireActivity()
                    val title = getString(R.string.installment_loan_failure_title)
                    val message = serverError.message ?: ""
                    val iconRes = R.drawable.ic_info_new
                    val confirmText = getString(R.string.understood)
                    val cancelText = hostActivity.getString(R.string.titleBack)
                    val confirmColor = R.color.red
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialog)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // With the cancel button hidden and setCancelable(false) below, the confirm
                    // button is the only way to close this dialog.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        cancellationRequestDialog?.dismiss()
                        // Return to the main screen through a deep link
                        try {
                            // Any exception from the deep-link call is swallowed; the dialog is
                            // already dismissed, so the user stays on this screen.
                            requireContext().sendDeepLinkIntent(
                                R.navigation.nav_graph,
                                R.id.mainPageDestination,
                                null,
                                MainActivity::class.java
                            )
                        } catch (_: java.lang.Exception) {
                        }
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        cancellationRequestDialog?.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    cancellationRequestDialog = builder.create()
                    if (cancellationRequestDialog != null && !cancellationRequestDialog!!.isShowing) {
                        cancellationRequestDialog?.show()
                    }
                } else {
                    // Unmatched error codes get a dialog whose confirm button only dismisses,
                    // leaving the user here.
                    val hostActivity = requireActivity()
                    val title = getString(R.string.installment_loan_failure_title)
                    val message = serverError.message ?: ""
                    val iconRes = R.drawable.ic_info_new
                    val confirmText = getString(R.string.understood)
                    val cancelText = hostActivity.getString(R.string.titleBack)
                    val confirmColor = R.color.red
                    val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialog)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        cancellationRequestDialog?.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        cancellationRequestDialog?.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    cancellationRequestDialog = builder.create()
                    if (cancellationRequestDialog != null && !cancellationRequestDialog!!.isShowing) {
                        cancellationRequestDialog?.show()
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon is the close drawable, so closing acts like the system back
        // press.
        activity?.onBackPressed()
    }

    private fun navigateBackToRequestList() {
        // inclusive = false pops every destination above guarantorRequestsFragment but keeps that
        // fragment itself on the stack.
        findNavController().popBackStack(R.id.guarantorRequestsFragment, false)
    }

    /**
     * Shows the cancellation-unavailable string as a toast.
     * Nothing happens if the fragment is not attached.
     */
    private fun showCancellationUnavailableToast() {
        activity?.let { activityContext ->
            Toast.makeText(
                activityContext,
                getString(R.string.loan_request_detail_cancellation_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The response parameter is not read; navigation runs for every emission, whatever it holds.
     */
    private fun navigateToGuarantorRequestList(response: RespondToGuaranteeRequestResponse?) {
        val action = RequestCancellationNavDirections.actionToRequestList()
        // navigateSafely performs the move through the nav controller with the request-list
        // action.
        findNavController().navigateSafely(action)
    }

    private fun handleFailure(it: Failure) {
        handleExceptions(it, false)
    }

    private fun showGuarantorRequestCancellationConfirmationDialog(
        onCancelPositiveClick: () -> Unit,
        onCancelNegativeClick: () -> Unit
    ) {
        // The listeners below capture this variable, and it is set right after create(). Clicks
        // can only happen once the dialog is shown, so it is already assigned when they read it.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.loan_request_detail_request_cancellation)
        val subtitle = getString(R.string.loan_request_detail_request_cancellation_subtitle)
        val iconRes = R.drawable.ic_request_cancellation
        val positiveButton = getString(R.string.ok)
        val negativeButton = context.getString(R.string.titleBack)
        val confirmColor = R.color.red
        val builder = AlertDialog.Builder(context, R.style.OptionalDialog)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveButton
        dialogBinding.btnOptionalDialogCancel.text = negativeButton
        // The callback runs before dismissal, so the request is sent even though the dialog then
        // closes.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onCancelPositiveClick()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancelNegativeClick()
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = subtitle
        // Back presses and outside touches cannot close it; one of the two buttons must be chosen.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun sendGuarantorCancellationRequest() {
        viewModel.respondGuaranteeRequest(
            viewModel.flowStepsLiveData.value?.guaranteeRequestId ?: "", false
        )
    }
}
