/*
 * Shows the installment loan ICS eligibility failure screen under the ICS eligibility toolbar
 * title, in the alternate toolbar color. It observes the host activity's loading events with a
 * no-op observer, which requires a BaseActivity host. Retry and back presses are overridden with
 * empty bodies, so calls routed to them change nothing on this screen.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentInstallmentLoanIcsEligibilityFailedBinding
import digital.neobank.R
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSEligibilityFailedFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanIcsEligibilityFailedBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.ics_eligibility_toolbar_title),
            5,
            R.color.toolbarAlternate
        )
        (activity as BaseActivity).loadingEvents().observe(viewLifecycleOwner) { }
    }

    override fun inflateBinding() = FragmentInstallmentLoanIcsEligibilityFailedBinding.inflate(layoutInflater)

    override fun onRetry() {
    }

    override fun onBackPress() {
        //NO ACTION NEEDED
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
