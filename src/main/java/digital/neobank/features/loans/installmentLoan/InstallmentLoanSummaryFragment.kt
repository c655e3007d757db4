/*
 * Shows the loan summary before submission. It takes the requested product and settlement period
 * from the current value of advanceMoneyStepsLiveData and, when both are present, asks the view
 * model to process that selection. It then observes initialReceiptInfo and writes five formatted
 * fields into the binding. The right toolbar icon runs the base handler and then navigates up.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.LoanSummaryBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanSummaryFragment :
    BaseFragment<InstallmentLoanViewModel, LoanSummaryBinding>() {

    override fun getLeftIconRes(): Int = themeId
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    private var themeId: Int = 0

    override fun handleLeftClick() {}

    override fun inflateBinding(): LoanSummaryBinding =
        LoanSummaryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setToolbar(getString(R.string.loanSummaryTitle), Gravity.RIGHT, R.color.summaryToolbarBackground)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
        }

        // This is a one-time read of the current value, not an observation. If the steps value is
        // not set yet, both ids are null.
        val productId = viewModel.advanceMoneyStepsLiveData.value?.requestedProductId
        val settlementPeriodId = viewModel.advanceMoneyStepsLiveData.value?.settlementPeriodId

        // Both ids are required. If either is missing, processSettlementSelection is skipped and
        // the fields fill only when initialReceiptInfo emits.
        if (productId != null && settlementPeriodId != null) {
            viewModel.processSettlementSelection(productId, settlementPeriodId)
        }

        // Each field is formatted only when present. For example, an interestRate of 18 becomes
        // "18", a space, and the percent string.
        viewModel.initialReceiptInfo().observe(viewLifecycleOwner) { response ->
            with(binding) {
                tvProductAmount.text = response?.productAmount?.let { it.formatAmount() }
                // The count is converted with toLong so that the same formatAmount used for the
                // amounts can be applied.
                tvInstallmentCount.text = response?.installmentCount?.let { it.toLong().formatAmount() }
                tvAmountPerInstallment.text = response?.amountPerInstallment?.let { it.formatAmount() }
                // A null response or rate sets the text to null, which clears the view.
                tvInterestRate.text = response?.interestRate?.let { it.toString() + " " + getString(R.string.percent) }
                tvFinalRepaymentAmount.text = response?.finalRepaymentAmount?.let { it.formatAmount() }
            }
        }
    }

    /**
     * The base handler runs first, then navigateUp returns to the previous destination.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }
}
