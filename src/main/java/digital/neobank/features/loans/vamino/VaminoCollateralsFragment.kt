/*
 * Shows the collateral step of a vamino loan request together with a five-line credit summary. On
 * view creation it reads the current advance money steps state and, only if one is loaded, asks
 * the view model to load collateral products for a loan of that amount. It then fills the summary
 * texts from each response the error live data emits.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContentScrollBinding2
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.collatral.ProviderCollateralProductsResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class VaminoCollateralsFragment : BaseFragment<InstallmentLoanViewModel, ContentScrollBinding2>() {

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbarRightIcon

    private var layoutId: Int = 0

    override fun inflateBinding(): ContentScrollBinding2 {
        return ContentScrollBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setToolbar(getString(R.string.vaminoCollateralsTitle), Gravity.RIGHT, R.color.white)

        // Observe events
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Fetch collateral info
        val state = viewModel.advanceMoneyStepsLiveData.value
        // With no steps state yet, nothing is loaded and no observer is attached, so the summary
        // keeps its layout text.
        if (state != null) {
            viewModel.loadCollateralStep(
                productType = "LOAN",
                amount = (state.collateralStepInitiationAmount ?: state.requestedAmount)?.toLong(),
                consumerRequestId = (viewModel.advanceMoneyId)?.toLong(),
                needOneCollateral = state.needSingleCollateral ?: false,
                needGuaranteedCollateral = state.collateralHasToBeGuaranteed ?: false,
                bondType = "USAGE",
                filterCollateralTypes = viewModel.advanceMoneyStepsLiveData.value?.allowedCollateralTypes
            )

            viewModel.advanceMoneyErrorLiveData.observe(viewLifecycleOwner) { response ->
                updateCreditSummary(response)
            }
        }
    }

    /**
     * Pops this screen after the base class has handled the left toolbar click.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        findNavController().popBackStack()
    }

    override fun handleRightClick() {}

    /**
     * Each missing amount shows as empty text rather than as a formatted zero.
     */
    private fun updateCreditSummary(response: ProviderCollateralProductsResponse) {
        binding.textView2.text =               response.creditAmount?.formatAmount() ?: ""
        binding.textView10.text =              response.usedCreditAmount?.formatAmount() ?: ""
        binding.textView6.text =               response.unavailableCreditAmount?.formatAmount() ?: ""
        binding.textView8.text =               response.availableCreditAmount?.formatAmount() ?: ""
        binding.textView4.text =               response.neededCreditAmount?.formatAmount() ?: ""
    }
}
