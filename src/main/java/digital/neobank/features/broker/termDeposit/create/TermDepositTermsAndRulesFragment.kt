/*
 * Shows the terms step of opening a term deposit, filling its labels from the overview the shared
 * view model already holds and passing the unit count from the navigation arguments on to the
 * contract screen. Back press and the close icon both pop back one screen.
 */
package digital.neobank.features.broker.termDeposit.create

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.CardDetailBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositTermsAndRulesFragment : BaseFragment<TermDepositViewModel, CardDetailBinding>() {

  private var leftIconRes = 0

  override fun inflateBinding() = CardDetailBinding.inflate(layoutInflater)

  override fun getLeftIconRes() = leftIconRes

  override fun getRightIconRes() = R.drawable.vector_close

  override fun handleLeftClick() {
    // no-op
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setToolbar(getString(R.string.str_term_deposit), Gravity.RIGHT, R.color.yellow)

    (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
    registerBackPressCallback {
      handleBack()
    }

    // Read once here and captured by the click listener; it is null when the fragment has no
    // arguments.
    val units = arguments?.let { TermsAndRulesFragmentArgs.fromBundle(it).units }
    binding.button.setOnClickListener { onContractClicked(units) }

    bindOverview()
  }

  override fun handleRightClick() {
    super.handleRightClick()
    findNavController().popBackStack()
  }

  // region Handlers
  private fun handleBack() {
    findNavController().popBackStack()
  }

  // endregion

  // region Contract
  private fun onContractClicked(units: Long?) {
    navigateToContract(units)
  }

  private fun navigateToContract(units: Long?) {
    // A missing unit count becomes 0L in the contract action.
    val action = TermsAndRulesDirections.toContract(units ?: 0L)
    findNavController().navigateSafely(action)
  }

  // endregion

  // region Overview
  private fun bindOverview() {
    // Reads the current value once instead of observing it, so if the overview is not loaded yet
    // the labels keep their layout text and are not updated later.
    val overview: OpenAccountOverviewResponse = viewModel.openAccountOverviewLiveData.value ?: return
    with(binding) {
      label2.text = overview.amount?.formatAmount() ?: getString(R.string.value_not_available)
      label8.text = overview.termDuration ?: getString(R.string.value_not_available)
      // An interest rate of 18 shows as 18 followed by the unit string; each missing field shows
      // the not-available text instead.
      label6.text =
        overview.interestRate?.let {
          "$it ${getString(R.string.interest_rate_unit)}"
        } ?: getString(R.string.value_not_available)
      label5.text = overview.monthlyInterest?.formatAmount() ?: getString(R.string.value_not_available)
    }
  }

  // endregion
}
