/*
 * Shows a loan's collateral credit figures. On view creation it asks the shared
 * InstallmentLoanViewModel for collateral products, building the request from any step data
 * already held in advanceMoneyStepsLiveData. Only when that step data is present does it observe
 * advanceMoneyErrorLiveData and copy the five credit amounts of each emitted response into text
 * views. The right toolbar icon leaves the screen by navigating up.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContentScrollBinding2
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.collatral.ProviderCollateralProductsResponse
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanCollateralsFragment : BaseFragment<InstallmentLoanViewModel, ContentScrollBinding2>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    // ---- lifecycle ----

    override fun inflateBinding() = ContentScrollBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanCollateralsTitle),
            Gravity.RIGHT, R.color.collateralsToolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        loadCollateralProducts()

        // With a known step status the products are requested once more and their amounts shown
        if (viewModel.advanceMoneyStepsLiveData.value != null) {
            loadCollateralProducts()
            viewModel.advanceMoneyErrorLiveData.observe(viewLifecycleOwner) { showCollateralAmounts(it) }
        }
    }

    private fun loadCollateralProducts() {
        // The amount prefers collateralStepInitiationAmount and falls back to requestedAmount. For
        // example, initiation 5000 with requested 8000 sends 5000. The amount is null when step
        // data is absent or both values are null; without step data both flags go as false and the
        // allowed types as null.
        viewModel.loadCollateralStep(
            "LOAN",
            viewModel.advanceMoneyStepsLiveData.value?.collateralStepInitiationAmount?.toLong()
                ?: viewModel.advanceMoneyStepsLiveData.value?.requestedAmount?.toLong(),
            viewModel.advanceMoneyId?.toLong(),
            viewModel.advanceMoneyStepsLiveData.value?.needSingleCollateral ?: false,
            viewModel.advanceMoneyStepsLiveData.value?.collateralHasToBeGuaranteed ?: false,
            "USAGE",
            viewModel.advanceMoneyStepsLiveData.value?.allowedCollateralTypes
        )
    }

    // ---- collateral amount display ----

    private fun showCollateralAmounts(response: ProviderCollateralProductsResponse) {
        // A null amount sets its text view to an empty string rather than keeping earlier text;
        // other amounts pass through formatAmount.
        binding.textView2.text = response.creditAmount?.formatAmount() ?: ""
        binding.textView10.text = response.usedCreditAmount?.formatAmount() ?: ""
        binding.textView6.text = response.unavailableCreditAmount?.formatAmount() ?: ""
        binding.textView8.text = response.availableCreditAmount?.formatAmount() ?: ""
        binding.textView4.text = response.neededCreditAmount?.formatAmount() ?: ""
    }

    override fun handleLeftClick() {}

    /**
     * The base right-click handling runs first, then this screen is popped via navigateUp.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }
}
