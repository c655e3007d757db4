/*
 * Lets the user choose how many upcoming installments of a loan to pay, between 1 and the loan's
 * unpaid count, and then go on to the settlement summary. Each minus or plus press updates the
 * shared installmentCount and asks the view model for a fresh invoice for that count. The invoice
 * reaches invoiceAction through the paymentInvoice LiveData, which shows the amount and discount.
 * Continue and the pay-all button both navigate to the settlement summary with an installment
 * count. Before navigating, they show a confirmation dialog when the invoice carries a
 * last-installment description.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckoutBinding
import app.ui.binding.CheckoutBinding3
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener as setThrottledClick
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.features.loans.installmentLoan.repayment.SettlementSummaryDirections as InstallmentLoanMultipleInstallmentPaymentFragmentDirections
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentLoanMultipleInstallmentPaymentFragment :
    BaseFragment<InstallmentLoanViewModel, CheckoutBinding>() {

    override fun getRightIconRes(): Int = 0
    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon
    /**
     * Selected number of installments, starting at 1; read and changed by both amount handlers and
     * shown in titleText.
     */
    var installmentCount: Int = 1

    override fun handleLeftClick() {
        super.handleLeftClick()
        findNavController().popBackStack()
    }

    override fun inflateBinding() =
        CheckoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.multipleInstallmentPaymentTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Null when the fragment has no arguments; then no initial fetch is made and titleText
        // keeps its layout text.
        val loanId = arguments?.let { LoanIdFragmentArgs.fromBundle(it).loanId }

        if (loanId != null) {
            binding.titleText.text =
                "$installmentCount ${getString(R.string.installmentCountSuffix)}"
            viewModel.fetchLoanInstallmentsDefault(
                loanId = loanId,
                maxInstallment = installmentCount
            )
        }



        viewModel.paymentInvoice()
            .observe(viewLifecycleOwner) { invoiceAction(it) }

        // Initially disable minus button
        binding.logoImage.apply {
            setImageResource(R.drawable.ic_advance_amount_minus)
            // Since installmentCount starts at 1, minus starts disabled.
            isEnabled = installmentCount != 1
        }
        binding.imageView.setImageResource(R.drawable.ic_advance_amount_plus)

        // Minus button logic
        binding.logoImage.onClick { minusAmountAction(loanId) }
        // Plus button logic
        binding.imageView.onClick { plusAmountAction(loanId) }

        // Settlement and continue actions
        binding.secondaryButton.setText(R.string.payAllUnpaidInstallments)
        binding.secondaryButton.setThrottledClick { settlementAction() }
        // The layout's Continue and Select are the face photo confirmation's; this screen uses neither.
        CheckoutBinding3.bind(binding.root).run { actionButton.setVisible(false); optInCheckBox.setVisible(false) }
        binding.confirmButton.setThrottledClick { continueAction() }
    }

    /**********************************************************
     * Invoice Logic
     **********************************************************/
    private fun invoiceAction(invoice: GetPaymentInvoiceResponse?) {
        if (invoice != null) {
            // A missing installmentInvoiceInfo shows an amount of 0.
            binding.infoText2.setLongAmountPlain(invoice.installmentInvoiceInfo?.installmentAmount ?: 0L)

            val discount = invoice.discountAmount ?: 0L
            binding.infoText3.setLongAmountPlain(discount)
            // The discount label, value and chevron show only when discountAmount is non-null, so
            // a discount of 0 is still shown.
            binding.noteText.setVisible(invoice.discountAmount != null)
            binding.infoText3.setVisible(invoice.discountAmount != null)
            binding.chevronImage.setVisible(invoice.discountAmount != null)
        }
    }

    /**********************************************************
     * Amount changes
     **********************************************************/
    private fun plusAmountAction(loanId: String?) {
        // Minus is re-enabled before the bound check. If the count stays at 1, the guard in
        // minusAmountAction disables it again on the next press.
        binding.logoImage.isEnabled = true
        // The upper bound is the unpaid count of the first non-settled loan in the request
        // history, or 12 when the history or that field is absent. With 3 unpaid and a count of 2,
        // the count becomes 3 and plus is disabled because 3 < 3 is false. A further press is
        // caught by the guard below.
        val maxInstallment = (viewModel.userRequestHistory().value)
            ?.noSettledLoans?.firstOrNull()
            ?.numberOfUnpaidInstallments ?: 12

        if (installmentCount >= maxInstallment) {
            binding.imageView.isEnabled = false
            return
        }

        installmentCount++
        val updatedMaxInstallment = viewModel.userRequestHistory().value?.noSettledLoans?.firstOrNull()?.numberOfUnpaidInstallments ?: 12
        binding.imageView.isEnabled = installmentCount < updatedMaxInstallment
        binding.titleText.text =
            "$installmentCount ${getString(R.string.installmentCountSuffix)}"


        // The count and title still change when loanId is null, but no invoice is fetched.
        if (loanId != null) {
            viewModel.fetchLoanInstallmentsDefault(
                loanId = loanId,
                maxInstallment = installmentCount
            )
        }
    }

    private fun minusAmountAction(loanId: String?) {
        binding.imageView.isEnabled = true
        // Keeps the count from dropping below 1 and disables minus once there.
        if (installmentCount <= 1) {
            binding.logoImage.isEnabled = false
            return
        }

        installmentCount--

        binding.logoImage.isEnabled = installmentCount != 1
        binding.titleText.text =
            "$installmentCount ${getString(R.string.installmentCountSuffix)}"

        if (loanId != null) {
            viewModel.fetchLoanInstallmentsDefault(
                loanId = loanId,
                maxInstallment = installmentCount
            )
        }
    }

    /**********************************************************
     * Settlement / Continue logic
     **********************************************************/
    private fun settlementAction() {

        // Unlike the amount handlers, this takes the loan id from the request history, not the
        // navigation arguments. It falls back to an empty string when no loan is found.
        val loanId =
            viewModel.userRequestHistory().value?.noSettledLoans?.firstOrNull()?.id


        // Requests every unpaid installment reported by the current invoice, or 1 if there is
        // none. forceUpdate is set so the request goes through for this settlement.
        val maxInstallment=viewModel.paymentInvoice().value?.installmentInvoiceInfo?.numberOfUnpaidInstallments?:1
        viewModel.fetchLoanInstallmentsDefault(
            loanId = loanId ?: "", maxInstallment = maxInstallment, forceUpdate = true
        )

        // A new observer is registered on each press of the pay-all button; handleInvoice runs for
        // each settlement invoice emitted.
        viewModel.settlementInvoice().observe(viewLifecycleOwner) { handleInvoice(it) }


    }

    private fun continueAction() {
        // Does nothing until an invoice has been loaded.
        val invoice = viewModel.paymentInvoice().value ?: return

        // The dialog is shown only when the invoice marks the last unpaid installment and also
        // carries a non-empty description. Otherwise the user navigates directly.
        if (invoice.installmentInvoiceInfo?.isLastUnpaidInstallment == true &&
            !invoice.installmentInvoiceInfo?.lastUnPaidInstallmentDescription.isNullOrEmpty()
        ) {
            showConfirmDialog(
                invoice.installmentInvoiceInfo?.lastUnPaidInstallmentDescription
                    ?: "",
                invoice.installmentInvoiceInfo?.numberOfInstallments ?: 1
            )
            return
        }

        // Passes the invoice's numberOfInstallments as a Long, not installmentCount, defaulting to
        // 1 when the info is missing.
        findNavController().navigateSafely(
            InstallmentLoanMultipleInstallmentPaymentFragmentDirections.actionToSettlementSummary(
                (invoice.installmentInvoiceInfo?.numberOfInstallments ?: 1).toLong()
            )
        )
    }

    private fun handleInvoice(invoice: GetPaymentInvoiceResponse) {
        // Unlike continueAction, this checks only for a non-empty description, not the
        // isLastUnpaidInstallment flag.
        if (!invoice.installmentInvoiceInfo?.lastUnPaidInstallmentDescription.isNullOrEmpty()) {
            showConfirmDialog(
                invoice.installmentInvoiceInfo?.lastUnPaidInstallmentDescription
                    ?: "",
                invoice.installmentInvoiceInfo?.numberOfInstallments ?: 1
            )
        } else {
            findNavController().navigateSafely(
                InstallmentLoanMultipleInstallmentPaymentFragmentDirections.actionToSettlementSummary(
                    (invoice.installmentInvoiceInfo?.numberOfInstallments ?: 1).toLong()
                )
            )
        }

        // Stop listening once the settlement invoice has been handled
        viewModel.settlementInvoice()
            .removeObservers(this)
    }

    /**********************************************************
     * Confirm Dialog
     **********************************************************/
    private fun showConfirmDialog(message: String, numberOfInstallments: Int) {
        // Confirming navigates to the settlement summary with the given count, the same target as
        // the direct path. Cancelling does nothing and leaves the user on this screen.
        requireActivity().showOptionalDialog(
            getString(R.string.lastInstallmentDialogTitle),
            message,
            R.drawable.last_installment_dialog_image,
            getString(R.string.lastInstallmentDialogConfirm),
            getString(R.string.lastInstallmentDialogCancel),
            R.color.dialogConfirmText,
            positiveAction = {
                findNavController().navigateSafely(
                    InstallmentLoanMultipleInstallmentPaymentFragmentDirections.actionToSettlementSummary(
                        numberOfInstallments.toLong()
                    )
                )
            },
            negativeAction = { }
        )
    }
}
