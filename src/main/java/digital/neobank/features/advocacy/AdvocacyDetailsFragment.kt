/*
 * Shows a read-only summary of one advocacy request and lets the user ask to cancel a confirmed
 * one. The fields are filled once in onViewCreated from the view model's current planDetails value
 * rather than by observing it, so later changes appear only when the view is created again. The
 * request status decides which date groups and whether the cancel button are shown. Cancel opens a
 * confirmation dialog whose confirm button moves on to the inquiry screen.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.AdvocacyDetailsBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class AdvocacyDetailsFragment :
    BaseFragment<AdvocacyViewModel, AdvocacyDetailsBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.advocacy_icon

    override fun inflateBinding() = AdvocacyDetailsBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        // Pops just this screen.
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.advocacyDetailsTitle), Gravity.RIGHT, R.color.toolbarColor)

        with(binding.btnCancelRequest) {
            setOnDebouncedClickListener {
                showCancelDialog()
            }
        }

        // If details is null, the text fields are cleared, the cancel button and revoke group are
        // hidden, and the confirm-date group is shown, since null is not AWAITING_CONFIRMATION.
        // The two dates below then read notAvailable.
        val details = viewModel.getPlanDetails().value
        with(binding) {
            tvMerchantName.text = details?.merchantName
            tvPlanName.text = details?.planName
            tvBlockAmount.text = details?.blockAmount?.formatAmount()
            tvConfirmationRequestDate.text = details?.confirmationRequestDate
            tvConfirmationDate.text = details?.confirmationDate
            // CONFIRMED shows the cancel button and confirm date. AWAITING_CONFIRMATION hides the
            // confirm date. AWAITING_REVOCATION shows both the confirm and revoke dates without
            // the cancel button.
            btnCancelRequest.setVisible(details?.status == AdvocacyStatus.CONFIRMED)
            grConfirmDate.setVisible(details?.status != AdvocacyStatus.AWAITING_CONFIRMATION)
            grRevokeDate.setVisible(details?.status == AdvocacyStatus.AWAITING_REVOCATION)
            tvRevocationRequestDate.text =
                details?.revocationRequestDate ?: getString(R.string.notAvailable)
            tvPlanExpirationDate.text =
                details?.planExpirationDate ?: getString(R.string.notAvailable)
        }
    }

    /**
     * Builds the dialog the same way as the contract screen's top-up dialog. It cannot be
     * dismissed by back or outside taps. The dialog variable is assigned before show(), so the
     * listeners' non-null assertions hold by the time a button is tapped.
     */
    private fun showCancelDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.cancelRequestDialogTitle)
        val message = getString(R.string.cancelRequestDialogMessage)
        val animRes = R.drawable.cancel_request_dialog_image
        val positive = getString(R.string.cancelRequestDialogConfirm)
        val negative = getString(R.string.cancelRequestDialogDismiss)
        val colorRes = R.color.accent
        val builder = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, colorRes)
        )
        if (animRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(animRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positive
        dialogBinding.btnOptionalDialogCancel.text = negative
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Closes the dialog before navigating to the inquiry screen.
            dialog!!.dismiss()
            val action = AdvocacyInquiryDirections.inquiryAction()
            findNavController().navigateSafely(action)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
