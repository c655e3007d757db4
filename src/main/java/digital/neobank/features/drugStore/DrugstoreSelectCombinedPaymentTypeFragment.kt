/*
 * Lists only the split-priority cash and credit payment choices from the view model's already
 * loaded payment options response, with the available balance and remaining credit shown above the
 * list. Tapping an item stores it as the view model's selected option, reveals the action button
 * for enabled options, and binds that button to submit the choice. Submission branches on the
 * option's flow type: a warning message first goes through a confirmation dialog, otherwise the
 * receipt is verified or the confirmation page is opened. Verification results are observed either
 * to launch the installment loan activity or to pop back to the drugstore main destination.
 */
package digital.neobank.features.drugStore

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RecyclerListBinding2
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClick
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.OptionType
import digital.neobank.features.profile.document.drugStore.PaymentOptionFlowType
import digital.neobank.features.profile.document.drugStore.PaymentOptions
import digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse
import digital.neobank.platform.BaseFragment

class DrugstoreSelectCombinedPaymentTypeFragment :
    BaseFragment<DrugStoreViewModel, RecyclerListBinding2>() {

    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PaymentOptionsAdapter
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_arrow_back2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.combined_payment_type_title),
            Gravity.RIGHT,
            R.color.color_black_3
        )
        adapter = PaymentOptionsAdapter()
        binding.recyclerList.adapter = adapter
        binding.recyclerList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerList.layoutManager =
            LinearLayoutManager(binding.recyclerList.context, LinearLayoutManager.VERTICAL, false)

        // The current value is read once and is not observed here, so if it is still null the list
        // stays empty and the labels keep their layout text.
        val paymentOptionsResponse = viewModel.paymentOptionsLiveData.value

        if (paymentOptionsResponse != null) {
            // A null amount sets the label text to null, which a TextView shows as empty.
            binding.labelTwo.text = paymentOptionsResponse.availableBalance?.let { it.formatAmount() }
            binding.labelFour.text = paymentOptionsResponse.remainingCredit?.let { it.formatAmount() }
            // Show only SPLIT_PRIORITY_CASH and SPLIT_PRIORITY_CREDIT options
            val paymentOptions = paymentOptionsResponse.paymentOptions
                .filter { it.optionType == OptionType.SPLIT_PRIORITY_CASH || it.optionType == OptionType.SPLIT_PRIORITY_CREDIT }
                .sortedBy { it.viewOrder }
            adapter.items.clear()
            adapter.replaceItems(paymentOptions)
        }

        // Set after the items are loaded; every tap goes through handlePaymentOptionSelected with
        // the tapped option.
        adapter.onItemClick = { paymentOptions ->
            handlePaymentOptionSelected(paymentOptions)
        }
    }

    private fun handlePaymentOptionSelected(paymentOptions: PaymentOptions) {
        // The selection is stored even for a disabled option; a false or null enabled flag leaves
        // the button's visibility and enabled state as they were.
        viewModel.selectedPaymentOption = paymentOptions
        if (paymentOptions.enabled == true) {
            binding.actionButton.setVisible(true)
            binding.actionButton.isEnabled = true
        }

        // Rebinding on every selection makes the button submit the most recently tapped option.
        binding.actionButton.setOnSafeClick {
            submitPaymentOption(paymentOptions)
        }
    }

    private fun submitPaymentOption(paymentOptions: PaymentOptions) {
        // A null flow type does nothing.
        when (paymentOptions.optionFlowType) {
            PaymentOptionFlowType.ADVANCE_MONEY_STEPS -> {
                // Only a non-null, non-empty warning goes to the dialog, whose confirm button then
                // makes the same verify call.
                if (paymentOptions.warningMessage?.isNotEmpty() == true) {
                    showWarningDialog(paymentOptions)
                } else {
                    // With no receipt item loaded, an empty string is sent as the receipt id.
                    viewModel.verifyReceipt(
                        receiptId = viewModel.receiptItemLiveData.value?.id ?: "",
                        type = paymentOptions.optionType
                    )
                }
                // Bound to the view lifecycle; LiveData also delivers an already set value as soon
                // as the observer becomes active.
                viewModel.verifyReceiptLiveData.observe(viewLifecycleOwner) { event ->
                    openInstallmentLoan(event)
                }
            }

            PaymentOptionFlowType.RECEIPTS_LIST -> {
                if (paymentOptions.warningMessage?.isNotEmpty() == true) {
                    showWarningDialog(paymentOptions)
                } else {
                    viewModel.verifyReceipt(
                        receiptId = viewModel.receiptItemLiveData.value?.id ?: "",
                        type = paymentOptions.optionType
                    )
                }
                // The emitted response is ignored here; any emission pops back to the main
                // drugstore screen.
                viewModel.verifyReceiptLiveData.observe(viewLifecycleOwner) {
                    navigateToPaymentConfirmation()
                }
            }

            // This flow makes no verify call and goes straight to the confirmation page.
            PaymentOptionFlowType.INTERNAL_CONFIRMATION -> {
                if (paymentOptions.warningMessage?.isNotEmpty() == true) {
                    showWarningDialog(paymentOptions)
                } else {
                    findNavController().navigateSafely(R.id.action_go_to_drugstore_payment_confirmation_page)
                }
            }

            null -> Unit
        }
    }

    private fun navigateToPaymentConfirmation() {
        // Passing false keeps the main destination itself and removes everything above it.
        findNavController().popBackStack(R.id.drugstoreMainDestination, false)
    }

    private fun showWarningDialog(paymentOptions: PaymentOptions) {
        // Declared nullable because the button lambdas capture it before create runs; it is
        // assigned before show, so the non-null assertions hold once a button can be tapped.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = paymentOptions.title ?: ""
        val message = paymentOptions.warningMessage ?: ""
        val iconRes = R.drawable.ic_double_discount_promo_code
        val confirmText = getString(R.string.pay)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColorRes = R.color.primary

        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.AlertDialogTheme
            )

        val dialogBinding =
            DialogOptionalBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)

        // Set title
        dialogBinding.txtOptionalDialogTitle.text = title

        // Set confirm button style
        val typeFace = dialogBinding.btnOptionalDialogConfirm.typeface
        // Keeps the button's existing typeface family and only forces bold.
        dialogBinding.btnOptionalDialogConfirm.setTypeface(typeFace, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                activity,
                confirmColorRes
            )
        )

        // Set image if iconRes is provided
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            // The confirm action repeats the non-dialog path: internal confirmation navigates, and
            // any other flow type verifies the receipt and relies on the observer registered in
            // submitPaymentOption.
            if(paymentOptions.optionFlowType == PaymentOptionFlowType.INTERNAL_CONFIRMATION) {
                findNavController().navigateSafely(R.id.action_go_to_drugstore_payment_confirmation_page)
            }else{
                viewModel.verifyReceipt(
                    receiptId = viewModel.receiptItemLiveData.value?.id ?: "",
                    type = paymentOptions.optionType
                )
            }

            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            dialog!!.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so only the two buttons close the dialog.
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * A null event puts a null advanceMoneyId into the arguments.
     */
    private fun openInstallmentLoan(event: VerifyReceiptResponse?) {
        // Exceptions from building the arguments or sending the deep link are caught and
        // discarded, so the user stays on this screen with no message.
        try {
            val args = Bundle()
            args.putString("advanceMoneyId", event?.advanceMoneyId)
            args.putString("title", "پرداخت ترکیبی")
            args.putString("businessProductType", viewModel.businessProductType)
            requireContext().sendDeepLinkIntent(
                R.navigation.installment_loan_graph,
                R.id.loanRequestDestination,
                args,
                InstallmentLoanActivity::class.java
            )
        } catch (e: Exception) {
        }
    }
}
