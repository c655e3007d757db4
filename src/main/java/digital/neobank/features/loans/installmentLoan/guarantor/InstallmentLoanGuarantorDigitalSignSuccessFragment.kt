/*
 * Shows the result screen after a guarantor's digital signature. System back, the action button
 * and the right toolbar tap all call one helper, so every exit returns to the installment loan
 * dashboard.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding2
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorDigitalSignSuccessFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollLottieBinding2>() {

    private val menuId: Int = R.drawable.ic_toolbar_left

    /**
     * Never reassigned, so getRightIconRes always reports 0.
     */
    private var layoutId: Int = 0

    override fun getRightIconRes(): Int {
        return layoutId
    }

    override fun getLeftIconRes(): Int {
        return menuId
    }

    override fun inflateBinding(): ScrollLottieBinding2 {
        return ScrollLottieBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.emza_nahai),
            Gravity.RIGHT,
            R.color.toolbar_color
        )
        // Routes system back through the same helper as the button, so back jumps to the dashboard
        // instead of popping only this screen.
        registerBackPressCallback { navigateBack() }
        binding.actionButton.setOnDebouncedClickListener {
            navigateBack()
        }
    }


    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // Pops entries until the dashboard destination is on top; false keeps the dashboard itself
        // on the stack instead of removing it too.
        findNavController().popBackStack(R.id.installment_loan_new_dashboard_fragment, false)
    }

}
