/*
 * Shows the waiting screen while a guarantor's digital signature is pending, with the same toolbar
 * title as the success screen. No click listener is set on the layout, so system back and the
 * right toolbar tap are the only handled exits, and both return to the installment loan dashboard.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding3
import digital.neobank.R
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorDigitalSignWaitingFragment :
    BaseFragment<InstallmentLoanViewModel, LottieTextBinding3>() {

    /**
     * Never reassigned, so the right icon resource stays 0.
     */
    private var layoutId: Int = 0

    override fun getRightIconRes(): Int {
        return layoutId
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_toolbar_left
    }

    override fun inflateBinding(): LottieTextBinding3 {
        return LottieTextBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.emza_nahai),
            side = Gravity.RIGHT,
            backgroundColor = R.color.toolbar_color
        )

        registerBackPressCallback { navigateBack() }
    }


    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // Unwinds to the dashboard without removing it, since inclusive is false; if that
        // destination is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.installment_loan_new_dashboard_fragment, false)
    }

}
