/*
 * Shows a read-only summary of a guarantee request for an installment loan. The advance-money id
 * from the navigation arguments starts a fetch on InstallmentLoanViewModel, and the observed
 * result fills the ScrollDetailsBinding2 text fields. Text fields that come back null show the
 * missingValue string instead.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollDetailsBinding2
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorSummaryFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollDetailsBinding2>() {
    /**
     * Left toolbar icon resource returned to the base class; nothing in this class assigns it, so
     * it stays 0.
     */
    private var menuRes: Int = 0

    override fun getLeftIconRes(): Int {
        return menuRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun inflateBinding(): ScrollDetailsBinding2 {
        return ScrollDetailsBinding2.inflate(layoutInflater)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.guarantorSummaryTitle), Gravity.RIGHT, R.color.summaryToolbarColor)
        // When there are no arguments, nothing is fetched and no observer is attached, so the
        // fields keep their layout defaults.
        arguments?.let { InstallmentLoanGuarantorSummaryFragmentArgs.fromBundle(it).advanceMoneyId }
            ?.also {advanceMoneyId->
                viewModel.fetchGuaranteeRequest(advanceMoneyId,true)
                // The observer is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and attached again on the next onViewCreated.
                viewModel.guaranteeRequestLiveData.observe(viewLifecycleOwner, { response ->
                    response?.run {
                        setOnLeftClick {
                        }
                        binding.subtitleText.text = requesterFullName ?: getString(R.string.missingValue)
                        binding.balanceText.text = requesterMobileNumber ?: getString(R.string.missingValue)
                        binding.typeText.text = requesterIcsScoreBadge ?: getString(R.string.missingValue)
                        // Null amounts show as a formatted 0 rather than the missing-value text;
                        // for example, a null guaranteeAmount is rendered through
                        // setLongAmountPlain(0L).
                        binding.totalText.setLongAmountPlain(guaranteeAmount ?: 0L)
                        binding.amountText.setLongAmountPlain(repaymentAmountPerInstallment ?: 0L)
                        binding.statusText.text =
                            installmentCount?.toString() ?: getString(R.string.missingValue)
                    }
                })}

        (activity as BaseActivity).apply {
            // The emitted value is not handled on this screen
            liveEvent.observe(viewLifecycleOwner) {
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Runs the base handling first, then pops this screen off the navigation back stack.
        findNavController().navigateUp()
    }
}
