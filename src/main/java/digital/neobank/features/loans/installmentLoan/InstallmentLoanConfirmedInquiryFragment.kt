/*
 * Displays the installment loan confirmed-inquiry screen, inflated from its own view binding,
 * under a toolbar that reuses the ICS eligibility title and the default toolbar color. Retry and
 * back presses are overridden with empty bodies, so neither reloads nor leaves the screen from
 * here.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentInstallmentLoanConfirmedInquiryBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanConfirmedInquiryFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanConfirmedInquiryBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.ics_eligibility_toolbar_title),
            5,
            R.color.toolbarDefault
        )
        (activity as BaseActivity).loadingEvents().observe(viewLifecycleOwner) { }
        binding.btnConfirm.setOnDebouncedClickListener {
        }
    }

    override fun inflateBinding() = FragmentInstallmentLoanConfirmedInquiryBinding.inflate(layoutInflater)

    override fun onRetry() {
    }

    override fun onBackPress() {
        //NO ACTION NEEDED
    }

    override fun loadingResId() = R.drawable.layout_data_loading
}
