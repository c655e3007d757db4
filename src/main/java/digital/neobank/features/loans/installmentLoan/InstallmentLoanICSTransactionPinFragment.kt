/*
 * Shows the ICS transaction PIN screen of the installment loan flow under the ICS eligibility
 * title, in the default toolbar color. Its submit button shows the loader and starts PIN metadata
 * generation in the view model. The result of that call is not observed in this fragment, and
 * retry and back presses have empty overrides.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentInstallmentLoanIcsTransactionPinBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSTransactionPinFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanIcsTransactionPinBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.ics_eligibility_toolbar_title),
            5,
            R.color.toolbarDefault
        )
        // The submit button is enabled as soon as the view is created, so it can be pressed with
        // no input check made in this fragment.
        binding.btnSubmitEnterTransactionPin.setEnabledSelected(true)
        (activity as BaseActivity).loadingEvents().observe(viewLifecycleOwner) { }
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            // The loader is shown first, then the view model is asked to generate the PIN
            // metadata.
            BaseFragment.showLoading(this)
            viewModel.generatePinsMetaData()
        }
    }

    override fun inflateBinding() = FragmentInstallmentLoanIcsTransactionPinBinding.inflate(layoutInflater)

    override fun onRetry() {
    }

    override fun onBackPress() {
        //NO ACTION NEEDED
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
