/*
 * Shows a closing screen after an installment settlement request: a caption, the tracking code the
 * view model already holds, and a button back to the main page. The back press, the toolbar's
 * right icon and the action button all lead to the same navigateToMain deep link into
 * MainActivity. The tracking code is read once, when the view is created, and is not observed, so
 * later changes to it do not refresh the text.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.DetailScrollBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanRepaymentWaitForSettlementInvoiceFragment :
    BaseFragment<InstallmentLoanViewModel, DetailScrollBinding>() {


    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun inflateBinding(): DetailScrollBinding {
        return DetailScrollBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.waitForSettlementTitle), Gravity.RIGHT, R.color.waitForSettlementToolbarColor)
        // Back handling for this screen is set up right away and then overridden by the callback
        // registered below, so back goes to the main page instead of returning to the earlier
        // repayment steps.
        handleBackPressIfRoot()
        binding.detailText1.text = getString(R.string.waitForSettlementCaption)
        // A failure left over from the PIN screen (a wrong PIN) is cleared before this screen observes
        // failures, so it is not shown again here.
        viewModel.failureMessage.value = null
        registerBackPressCallback {
            navigateToMain()
        }
        // The current value is read without observing; if the view model has no tracking code yet,
        // the field shows an empty string.
        binding.detailText2.text = viewModel.getTrackingCodeLiveData().value ?: ""
        binding.actionButton.setText(R.string.installment_settlement_back_home)
        binding.actionButton.setOnDebouncedClickListener {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        try {
            // Opens the main page destination of nav_graph in MainActivity through a deep link.
            // Any exception, for example when the fragment is no longer attached and
            // requireContext throws, is ignored, so the user just stays on this screen.
            requireContext().sendDeepLinkIntent(
                R.navigation.nav_graph,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java
            )
        } catch (ignore: Exception) {
        }
    }

    /**
     * The base handler runs first and then the right icon takes the same route home as the back
     * press and the action button.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        navigateToMain()
    }

}
