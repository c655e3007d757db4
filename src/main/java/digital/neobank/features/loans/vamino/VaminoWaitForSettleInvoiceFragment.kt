/*
 * Shows a screen that waits for settlement, with a tracking code, and then returns the user either
 * up the navigation graph or to the main page. The toolbar title and two texts switch to loan
 * wording when the host activity's intent carries EXTRA_LOAN_TITLE. The back press, the right
 * toolbar icon and the button all end in navigateBackOrMain. Each time the view is created, the
 * view model's settle result is cleared.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScrollBinding4
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.advanceMoney.AdvanceMoneyViewModel
import digital.neobank.features.advanceMoney.AdvanceMoneyWaitForSettleInvoiceFragmentArgs
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class VaminoWaitForSettleInvoiceFragment :
    BaseFragment<AdvanceMoneyViewModel, DetailScrollBinding4>() {

    override fun inflateBinding() = DetailScrollBinding4.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    override fun getLeftIconRes(): Int = 0

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.waitForSettleTitle), Gravity.RIGHT, R.color.toolbarDefaultColor)
        handleBackPressIfRoot()
        registerBackPressCallback { navigateBackOrMain() }

        // The loan title is read from the activity's intent, not from the fragment arguments, and
        // a null extra gives an empty title.
        if (requireActivity().intent.hasExtra("EXTRA_LOAN_TITLE")) {
            val title = requireActivity().intent.getStringExtra("EXTRA_LOAN_TITLE")
            setToolbar(title ?: "", Gravity.RIGHT, R.color.toolbarDefaultColor)
            binding.thirdText.text = getString(R.string.loanSettleWaitTitle)
            binding.secondText.text   = getString(R.string.loanSettleWaitMessage)
        }

        val args = arguments
        // The tracking code comes from the arguments parsed as
        // AdvanceMoneyWaitForSettleInvoiceFragmentArgs; with no arguments, the text is set to
        // null.
        binding.fourthText.text = args?.let { AdvanceMoneyWaitForSettleInvoiceFragmentArgs.fromBundle(it).trackingCode }
        binding.button.setOnDebouncedClickListener { navigateBackOrMain() }

        viewModel.clearSettleResult()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        navigateBackOrMain()
    }

    /**
     * If the current destination is advanceMoneyEndDestination, this navigates up. Otherwise it
     * opens mainPageDestination of nav_graph in MainActivity through a deep-link intent, and any
     * exception from that leaves the user on this screen.
     */
    private fun navigateBackOrMain() {
        val controller = findNavController()
        val isAdvanceMoneyEnd = controller.currentBackStackEntry
            ?.destination?.id == R.id.advanceMoneyEndDestination

        if (isAdvanceMoneyEnd) {
            controller.navigateUp()
        } else {
            try {
                requireContext().sendDeepLinkIntent(
                    R.navigation.nav_graph,
                    R.id.mainPageDestination,
                    null,
                    MainActivity::class.java
                )
            } catch (e: Exception) {
                // Failing to open the main page is ignored
            }
        }
    }
}
