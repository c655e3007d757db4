/*
 * Shows the installment loan digital-sign waiting screen under an untitled toolbar in the default
 * color. The toolbar navigation icon and the back press both call closeScreen, which finishes the
 * host activity, so leaving this screen ends the whole activity rather than returning to an
 * earlier fragment.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentInstallmentLoanDigitalSignWaitingBinding
import digital.neobank.R
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignWaitingFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanDigitalSignWaitingBinding>() {

    override val themeResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.empty), 5, R.color.toolbarDefault)

        initClicks()
    }

    private fun initClicks() {
        setNavigationClickListener { closeScreen() }
    }

    override fun inflateBinding() = FragmentInstallmentLoanDigitalSignWaitingBinding.inflate(layoutInflater)

    override fun onBackPress() {
        closeScreen()
    }

    private fun closeScreen() {
        this@InstallmentLoanDigitalSignWaitingFragment.requireActivity().finish()
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
