/*
 * Shows the terms of the loan chosen earlier, using the requested product id and amount read from
 * advanceMoneyStepsLiveData. When both values are present, requestVaminoAmount is called at once,
 * and it is called again with the same values each time the activity's liveEvent emits.
 * selectedLoanLiveData fills four text fields: the requested amount, the settle date, the interest
 * rate and the settle amount.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.advanceMoney.AmountVaminoDto
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoSelectedLoanDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollInfoBinding>() {

    override fun inflateBinding(): ScrollInfoBinding {
        return ScrollInfoBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0

    override fun handleLeftClick() {

    }

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        // Both values are read once, when the view is created, so later changes to
        // advanceMoneyStepsLiveData are not used here or in the liveEvent observer.
        val requestedProductId = viewModel.advanceMoneyStepsLiveData.value?.requestedProductId
        val requestedAmount = viewModel.advanceMoneyStepsLiveData.value?.requestedAmount
        seedViewModel(requestedProductId, requestedAmount)
        observeLoanDetails()
        observeRequestedAmount(requestedProductId, requestedAmount)
    }

    private fun setupUi() {
        setToolbar(getString(R.string.loan_details), Gravity.RIGHT, R.color.toolbar_color)
    }

    private fun seedViewModel(requestedProductId: String?, requestedAmount: Double?) {
        // If either value is missing, no request is sent and the fields show whatever
        // selectedLoanLiveData already holds.
        if (requestedProductId != null && requestedAmount != null) {
            viewModel.requestVaminoAmount(
                AmountVaminoDto(
                    amount = requestedAmount,
                    productId = requestedProductId
                )
            )
        }
    }

    private fun observeLoanDetails() {
        viewModel.selectedLoanLiveData.observe(viewLifecycleOwner) {
            // A null loan, or a null field, sets the text to null and clears that view.
            binding.text5.text = it?.requestAmount?.withCommaSeparatorAndCurrency()
            binding.text7.text = it?.settleDate
            // Example: an interestPercent of 1234.567f is formatted by DecimalFormat("#,###.##")
            // as "1,234.57", and the percent label is then appended.
            binding.text1.text =
                it?.interestPercent?.withCommaSeparator()?.let { percent -> percent + " درصد " }
            binding.text9.text = it?.settleAmount?.withCommaSeparatorAndCurrency()
        }
    }

    private fun observeRequestedAmount(requestedProductId: String?, requestedAmount: Double?) {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The event's payload is ignored; each emission only repeats the request made when the
            // view was created.
            if (requestedProductId != null && requestedAmount != null)
                viewModel.requestVaminoAmount(
                    AmountVaminoDto(
                        amount = requestedAmount,
                        productId = requestedProductId
                    )
                )
        }
    }

    override fun handleRightClick() {
        // The base handling runs first, then the screen goes back one step in the navigation
        // graph.
        super.handleRightClick()
        findNavController().navigateUp()
    }
}

/** An amount with its thousands separated and the currency after it. */
private fun Double.withCommaSeparatorAndCurrency() = formatAmount() + " ریال"

/** A rate with its thousands separated and up to two decimals. */
private fun Float.withCommaSeparator(): String = java.text.DecimalFormat("#,###.##").format(this)
