/*
 * Shows the ICS waiting screen of the installment loan flow under the ICS eligibility title, in
 * the default toolbar color. It observes the host activity's loading events with a no-op observer,
 * which requires a BaseActivity host. Retry and back presses are overridden with empty bodies, so
 * neither acts on this screen.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentInstallmentLoanIcsWaitingBinding
import digital.neobank.R
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSWaitingFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanIcsWaitingBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.ics_eligibility_toolbar_title),
            5,
            R.color.toolbarDefault
        )
        (activity as BaseActivity).loadingEvents().observe(viewLifecycleOwner) { }
    }


    override fun inflateBinding() = FragmentInstallmentLoanIcsWaitingBinding.inflate(layoutInflater)

    override fun onRetry() {
    }

    override fun onBackPress() {
        //NO ACTION NEEDED
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
