package digital.neobank.features.loans.installmentLoan.icsStep

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.databinding.ContentLottieDialogBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSFailedFragment : BaseFragment<InstallmentLoanViewModel, ContentLottieDialogBinding>() {
    private val leftIcon = 0

    override fun inflateBinding(): ContentLottieDialogBinding =
        ContentLottieDialogBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun handleRightClick() = Unit
    override fun handleLeftClick() = Unit

    /**
     * The liveEvent subscription is bound to viewLifecycleOwner, so it follows this fragment's
     * view rather than the fragment instance, and the cast to BaseActivity throws for any other
     * host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.failedTitle), Gravity.RIGHT, R.color.colorStateDefaultOnSecondary)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            InstallmentLoanICSFailedObserver(::onResultChanged)
        )
    }

    // The event is observed without further handling.
    private fun onResultChanged(result: Boolean) {
    }
}
