package digital.neobank.features.loans.installmentLoan.icsStep

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.databinding.ContentActionCardBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSWaitingFragment : BaseFragment<InstallmentLoanViewModel, ContentActionCardBinding>() {
    private val leftIcon = 0

    override fun inflateBinding(): ContentActionCardBinding =
        ContentActionCardBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun handleRightClick() = Unit
    override fun handleLeftClick() = Unit

    /**
     * The host activity must be a BaseActivity, because the cast that reaches liveEvent throws for
     * any other host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTitle), Gravity.RIGHT, R.color.colorStateDefaultOnPrimary)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            InstallmentLoanICSWaitingObserver(::onResultChanged)
        )
    }

    // The event is observed without further handling.
    private fun onResultChanged(result: Boolean) {
    }
}
