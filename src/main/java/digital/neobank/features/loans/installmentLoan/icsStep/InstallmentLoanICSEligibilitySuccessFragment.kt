package digital.neobank.features.loans.installmentLoan.icsStep

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentTransactionDetailsBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSEligibilitySuccessFragment : BaseFragment<InstallmentLoanViewModel, ContentTransactionDetailsBinding>() {
    private val leftIcon = 0

    override fun inflateBinding(): ContentTransactionDetailsBinding =
        ContentTransactionDetailsBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun handleLeftClick() = Unit

    /**
     * Requires the host activity to be a BaseActivity, because liveEvent is reached through an
     * unchecked cast that throws for any other host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTitle), Gravity.RIGHT, R.color.colorStateDefaultOnSecondary)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            InstallmentLoanICSEligibilitySuccessObserver(::onResultChanged)
        )
        binding.btnShowReport.setOnDebouncedClickListener { openReport() }
    }

    private fun openReport() {
        // Pops the entries above loanRequestDestination and keeps that destination itself, since
        // inclusive is false. If it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.loanRequestDestination, false)
    }

    // The event is observed without further handling.
    private fun onResultChanged(result: Boolean) {
    }

    override fun handleRightClick() = Unit
}
