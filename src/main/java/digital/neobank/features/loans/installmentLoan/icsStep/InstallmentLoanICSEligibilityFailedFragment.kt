/*
 * Shows an eligibility-failed screen in the installment loan flow, using the scrollable
 * detail-action layout under the failure title. On view creation it sets the toolbar and
 * subscribes to the host activity's liveEvent with an observer that forwards each Boolean to
 * onResultChanged. Both toolbar click handlers do nothing, so this screen adds no toolbar
 * navigation of its own.
 */
package digital.neobank.features.loans.installmentLoan.icsStep

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.databinding.ContentScrollableWithDetailActionBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSEligibilityFailedFragment : BaseFragment<InstallmentLoanViewModel, ContentScrollableWithDetailActionBinding>() {
    /**
     * Holds 0, which Android treats as the null resource id, so the left icon names no drawable.
     */
    private val leftIcon = 0

    override fun inflateBinding(): ContentScrollableWithDetailActionBinding =
        ContentScrollableWithDetailActionBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun handleRightClick() = Unit
    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.failedTitle), Gravity.RIGHT, R.color.colorStateDefaultOnSecondary)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            InstallmentLoanICSEligibilityFailedObserver(::onResultChanged)
        )
    }

    // The event is observed without further handling.
    private fun onResultChanged(result: Boolean) {
    }
}
