/*
 * Shows the pending state of an advance-money request using data already held by the shared
 * InstallmentLoanViewModel. It fills in the create date, request amount and wage amount, and tints
 * the status section with the warning colour. When the request is cancelable, a confirmation
 * dialog's confirm button calls fetchAdvanceMoneyDetail with the request id. Each emission of
 * cancellationLiveData then triggers a back press. The info is read once through .value, so it
 * must already be in the view model when the view is created.
 */
package digital.neobank.features.loans.vamino

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.AdvanceMoneyPendingBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class VaminoPendingFragment : BaseFragment<InstallmentLoanViewModel, AdvanceMoneyPendingBinding>() {
    override fun inflateBinding(): AdvanceMoneyPendingBinding {
        return AdvanceMoneyPendingBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_qr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vamino_pending_title), Gravity.RIGHT, R.color.toolbar_title_pending)

        if (requireActivity().intent.hasExtra("EXTRA_LOAN_TITLE")) {
            requireActivity().intent.getStringExtra("EXTRA_LOAN_TITLE")
            setToolbar(getString(R.string.vamino_pending_title), Gravity.RIGHT, R.color.toolbar_title_pending)

            binding.titleText.text = getString(R.string.pending_loan_request_title)

        }
        handleAdvanceMoneyData()

    }

    private fun handleAdvanceMoneyData() {
        // Read once rather than observed, so later changes to the advance-money info do not
        // refresh this screen. A null value leaves every field as laid out.
        val data = viewModel.getAdvanceMoneyInfo().value

        applyIconTint()

        data?.let {
            binding.createDateText.text = it.createDate

            // A missing amount is shown as 0, as is a missing wage amount below.
            binding.tvAdvanceMoneyPendingRequestAmount.setLongAmountPlain(it.amount ?: 0L)

            binding.tvAdvanceMoneyPendingWageAmount.setLongAmountPlain(it.wageAmount ?: 0L)
            // When cancelable is null neither branch runs. The button keeps its layout visibility
            // and gets no click listener here.
            it.cancelable?.let { cancelable ->
                if (cancelable) {
                    binding.btnAdvanceMoneyPendingCancel.setOnDebouncedClickListener { showCancelDialog(data) }
                } else {
                    binding.btnAdvanceMoneyPendingCancel.visibility = View.GONE
                }
            }
        }
        // Registered whether or not data exists and tied to the view lifecycle. Each emission
        // closes the screen through the activity's back press.
        viewModel.cancellationLiveData().observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    private fun applyIconTint() {
        val iconTint = ContextCompat.getColor(requireActivity(), R.color.warningMain)
        with(binding.statusSection) {
            icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
            arrow.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
            label.setTextColor(iconTint)
            value.setTextColor(iconTint)
            chevron.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun showCancelDialog(data: AdvanceMoneyResponseInfo) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.vamino_pending_cancel_title)
        val subtitle = getString(R.string.vamino_pending_cancel_subtitle)
        val imageResId = R.drawable.alert_circle
        val positiveButtonText = getString(R.string.cancel_loan_confirm)
        val negativeButtonText = getString(R.string.cancel_label)
        val negativeColor = R.color.neutralBasic

        val builder = AlertDialog.Builder(
            context, R.style.DialogTheme
        )
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        // Keeps the button's current typeface family and only adds bold.
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, negativeColor))

        // The check lets the image stay at its layout state when no resource id is given.
        if (imageResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveButtonText
        dialogBinding.btnOptionalDialogCancel.text = negativeButtonText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // A null request id is sent as an empty string.
            viewModel.fetchAdvanceMoneyDetail(data.id ?: "")
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = subtitle
        // Not cancelable, so back press or a touch outside does not close the dialog; only the
        // button handlers dismiss it.
        val createdDialog = builder.setCancelable(false).create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Unlike the rejected screen, the QR icon here pops back to the previous destination instead
     * of deep-linking to the main page.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
