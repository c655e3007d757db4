/*
 * Shows a fund's conditions text on a page with no toolbar and no icons. The text is refilled from
 * the shared view model's fund details each time they change.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FundConditionsBinding
import digital.neobank.platform.BaseFragment

/** FundMoreDetailsFragment's conditions page: the conditions of the fund its total view page loads. */
class ConditionsFragment : BaseFragment<BrokerViewModel, FundConditionsBinding>() {
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = 0
    override fun inflateBinding() = FundConditionsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        // This is observed with viewLifecycleOwner, so updates stop with the view, and each new
        // view is handed the current details again.
        viewModel.fundDetails.observe(viewLifecycleOwner) { binding.tvConditions.text = it.conditions }
    }
}
