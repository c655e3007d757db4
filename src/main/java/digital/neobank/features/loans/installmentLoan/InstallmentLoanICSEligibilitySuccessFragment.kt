/*
 * Shows the ICS eligibility success screen under the ICS eligibility title, in the alternate
 * toolbar color, and offers a button that opens a report. The host activity's loading events are
 * observed with a no-op observer, which requires a BaseActivity host. Retry and back presses have
 * empty overrides.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentInstallmentLoanIcsEligibilitySuccessBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSEligibilitySuccessFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanIcsEligibilitySuccessBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.ics_eligibility_toolbar_title),
            5,
            R.color.toolbarAlternate
        )
        (activity as BaseActivity).loadingEvents().observe(viewLifecycleOwner) { }
        // The report button opens the cheque show screen through the navigation action generated
        // for this fragment's destination.
        binding.btnShowReport.setOnDebouncedClickListener {
            findNavController().navigate(
                InstallmentLoanICSEligibilitySuccessFragmentDirections.actionLoanICSEligibilitySuccessFragmentToChequeShowFragment()
            )
        }
    }

    override fun inflateBinding() = FragmentInstallmentLoanIcsEligibilitySuccessBinding.inflate(layoutInflater)

    override fun onRetry() {
    }

    override fun onBackPress() {
        //NO ACTION NEEDED
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
