/*
 * Shows a pending advance money request built from the navigation arguments: its creation date,
 * requested amount and wage, plus a status section tinted in the pending color. When the request
 * is cancelable, the cancel button opens a confirmation dialog whose confirm action asks the view
 * model to cancel the request by id. The fragment observes the view model's settle-success signal
 * and goes back on each emission. If the hosting activity's intent carries the loan-title extra,
 * the heading switches to the loan variant.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import digital.neobank.databinding.AdvanceMoneyPendingBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmountText
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class AdvanceMoneyPendingFragment : BaseFragment<AdvanceMoneyViewModel, AdvanceMoneyPendingBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_end_icon
    override fun inflateBinding(): AdvanceMoneyPendingBinding {
        return AdvanceMoneyPendingBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.advanceMoneyPendingTitle), Gravity.RIGHT, R.color.pendingToolbarColor)

        // Only the presence of the extra matters for the heading text change.
        if (requireActivity().intent.hasExtra("EXTRA_LOAN_TITLE")) {
            val getStringExtra = requireActivity().intent.getStringExtra("EXTRA_LOAN_TITLE")
            setToolbar(getString(R.string.advanceMoneyPendingTitle), Gravity.RIGHT, R.color.pendingToolbarColor)
            binding.titleText.text = getString(R.string.loanPendingTitle)
        }

        // The DTO is read through AdvanceMoneyDetailFragmentArgs; if there are no arguments it is
        // null and the amount, date and cancel setup are all skipped.
        val advanceMoneyDto = arguments?.let { bundle ->
            AdvanceMoneyDetailFragmentArgs.fromBundle(bundle).advanceMoneyDto
        }

        // Status colors are applied whether or not a DTO exists.
        applyStatusColors()
        advanceMoneyDto?.let { dto ->
            binding.createDateText.text = dto.createDate
            // Null amounts are displayed as 0.0 rather than left blank.
            binding.tvAdvanceMoneyPendingRequestAmount.setDoubleAmountText(dto.amount ?: 0.0)
            binding.tvAdvanceMoneyPendingWageAmount.setDoubleAmountText(dto.wageAmount ?: 0.0)

            // If cancelable is null, neither branch runs: the button keeps its layout visibility
            // and gets no listener here.
            dto.cancelable?.let { cancelable ->
                if (cancelable) {
                    binding.btnAdvanceMoneyPendingCancel.setOnDebouncedClickListener {
                        showCancelDialog(this,dto)
                    }
                } else {
                    binding.btnAdvanceMoneyPendingCancel.visibility = View.GONE
                }
            }
        }

        // Any emission leads back, whatever its value, because navigateBack does not read the
        // result.
        viewModel.getSettleSuccess().observe(viewLifecycleOwner, Observer {
            navigateBack(this,it)
        })
    }

    /**
     * All five status views get the same pending color. SRC_IN keeps each drawable's shape and
     * replaces its pixels with that color.
     */
    private fun applyStatusColors() {
        binding.statusSection.icon.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.pendingStatusColor), PorterDuff.Mode.SRC_IN
        )
        binding.statusSection.arrow.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.pendingStatusColor), PorterDuff.Mode.SRC_IN
        )
        binding.statusSection.label.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.pendingStatusColor)
        )
        binding.statusSection.value.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.pendingStatusColor)
        )
        binding.statusSection.chevron.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.pendingStatusColor), PorterDuff.Mode.SRC_IN
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private companion object {

        private fun showCancelDialog(fragment: AdvanceMoneyPendingFragment, dto: AdvanceMoneyDto) {
            // The dialog is declared before the click lambdas so they can refer to it. It is
            // assigned just before show, so by the time a click happens the !! finds it set.
            var dialog: AlertDialog? = null

            val messageText: String = fragment.getString(R.string.cancelRequestMessage)
            val titleText: String = fragment.getString(R.string.cancelRequestTitle)
            val iconRes: Int = R.drawable.cancel_dialog_image
            val buttonText: String = fragment.getString(R.string.cancelRequestConfirm)
            val cancelText: String = fragment.getString(R.string.cancelRequestDismiss)
            val buttonTextColor: Int = R.color.dialogConfirmTextColor

            val activity = fragment.requireActivity()
            val dialogBuilder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
            dialogBuilder.setView(dialogBinding.root)

            // Set message
            dialogBinding.txtOptionalDialogMessage.text = messageText

            // Confirm button style
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)

            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(activity, buttonTextColor)
            )

            // Optionally show image
            if (iconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }

            // Hide cancel button
            dialogBinding.btnOptionalDialogCancel.setVisible(false)

            // Set up button texts and behaviors
            dialogBinding.btnOptionalDialogConfirm.text = buttonText
            // The cancel text is still assigned even though the cancel button was hidden just
            // above.
            dialogBinding.btnOptionalDialogCancel.text = cancelText

            // Button actions
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // A null request id is sent as an empty string. The dialog closes right away
                // without waiting for the cancel result, which arrives through getSettleSuccess.
                fragment.viewModel.cancelAdvanceMoney(dto.id.orEmpty())
                dialog!!.dismiss()
            }

            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            // Build and show dialog
            dialogBinding.txtOptionalDialogTitle.text = titleText
            // Back presses and taps outside do not close the dialog. With the cancel button
            // hidden, confirm is the only visible way out.
            dialogBuilder.setCancelable(false)
            dialog = dialogBuilder.create()
            dialog.show()
        }

        private fun navigateBack(fragment: AdvanceMoneyPendingFragment,result:Boolean?)
        {
            // If the fragment is detached, activity is null and the back press is skipped.
            fragment.activity?.onBackPressed()
        }
    }
}
