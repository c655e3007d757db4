/*
 * Shows a confirmation screen with a close toolbar and an optional message taken from the host
 * activity's intent. On submit it reads the selected product from the shared AdvanceMoneyViewModel
 * and takes one of three paths. If amountSteps is empty, it shows a blocking dialog that ends the
 * activity. If minimumAmount equals creditAmount, it calculates the amount directly and goes to
 * the loan contracts. Otherwise it opens the amount-selection screen with the product id. The
 * close icon, back press and the dialog's confirm button all finish the host activity, not just
 * this fragment.
 */
package digital.neobank.features.advanceMoney

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LoadingScrollBinding3
import digital.neobank.R
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as throttleClick
import digital.neobank.platform.BaseFragment

class ConfirmedInquiryFragment : BaseFragment<AdvanceMoneyViewModel, LoadingScrollBinding3>() {
    override fun getRightIconRes(): Int = R.drawable.ic_close
    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): LoadingScrollBinding3 {
        return LoadingScrollBinding3.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var toolbarTitle = getString(R.string.confirmed_request)
        setToolbar(
            title = toolbarTitle,
            side = Gravity.RIGHT,
            backgroundColor = R.color.neutralNeobankVariant2,
        )
        // Without the extra, messageText keeps whatever text the layout gives it.
        if (requireActivity().intent.hasExtra("EXTRA_LOAN_MESSAGE")) {
            val message = requireActivity().intent.getStringExtra("EXTRA_LOAN_MESSAGE")
            binding.messageText.text = message
        }

        // Each accepted click replaces the previous observer on productInfo, and it reacts to
        // later emissions as well as the current value.
        binding.submitButton.throttleClick {
            viewModel.getSelectedProduct().removeObservers(viewLifecycleOwner)
            viewModel.getSelectedProduct().observe(viewLifecycleOwner) { info ->
                val amountSteps = info.amountSteps
                // A null amountSteps matches none of the branches, so the click then has no
                // visible effect.
                if (amountSteps != null) {
                    if (amountSteps.isEmpty()) {
                        // No amount to choose from: inform the user and close on confirm
                        var dialog: AlertDialog? = null
                        val fragmentActivity = requireActivity()
                        val title = getString(R.string.advance_money_unavailable_title)
                        val message = getString(R.string.advance_money_unavailable_message)
                        val iconRes = R.drawable.ic_advance_money_unavailable
                        val confirmText = getString(R.string.got_it)
                        val cancelText = fragmentActivity.getString(R.string.cancel)
                        val confirmColor = R.color.colorPrimary
                        val builder = AlertDialog.Builder(fragmentActivity, R.style.OptionalDialogTheme)
                        val dialogBinding = DialogOptionalBinding.inflate(fragmentActivity.layoutInflater)
                        builder.setView(dialogBinding.root)
                        dialogBinding.txtOptionalDialogTitle.text = title
                        val confirmButton = dialogBinding.btnOptionalDialogConfirm
                        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(fragmentActivity, confirmColor)
                        )
                        // iconRes is a fixed nonzero drawable here, so the image is set and made
                        // visible.
                        if (iconRes != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        // Only the confirm button is visible. The cancel text and its empty click
                        // handler are set on a hidden button.
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.throttleClick {
                            dialog!!.dismiss()
                            activity?.finish()
                        }
                        dialogBinding.btnOptionalDialogCancel.throttleClick { }
                        dialogBinding.txtOptionalDialogMessage.text = message
                        // With cancelling off, back press and outside taps do not dismiss the
                        // dialog, so the confirm button is the only way out, and it finishes the
                        // activity.
                        builder.setCancelable(false)
                        dialog = builder.create()
                        dialog?.show()
                    } else if (info.minimumAmount == info.creditAmount) {
                        // Fixed amount: calculate it directly and go on to the contracts
                        viewModel.calculateAdvanceMoney(
                            AmountVaminoDto(info.maximumAmount, info.id.toString())
                        )
                        // The emitted result is not read. Any emission from the calculation
                        // navigates to the contracts with maximumAmount, a null second argument,
                        // 0L and the product id.
                        viewModel.getCalculationResult().observe(viewLifecycleOwner) {
                            val action = ConfirmedInquiryDirections
                                .toLoanContractsFragment(
                                    RequestAdvanceMoneyDto(info.maximumAmount, null, 0L, info.id)
                                )
                            Navigation.findNavController(view).navigate(action)
                        }
                    } else {
                        // The key checkAdvanceMoneyDto is given an explicit null next to the
                        // product id under organizationId.
                        val bundle = bundleOf(
                            "organizationId" to info.id,
                            "checkAdvanceMoneyDto" to null
                        )
                        // Looks up the NavController by host id from the activity, not from the
                        // fragment's view as the fixed-amount path does.
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_advance_money)
                            .navigate(R.id.m_AdvanceMoneyFragment, bundle)
                    }
                }
            }
        }

        // Back press closes the whole activity instead of popping the back stack.
        registerBackPressCallback {
            activity?.finish()
        }
    }

    /**
     * The close icon on the right side of the toolbar ends the activity, matching the back press.
     */
    override fun handleRightClick() {
        activity?.finish()
    }
}
