/*
 * Shows a static information page about a loan type. Its texts come from string resources, and its
 * title comes from the selectedLoanId of the shared InstallmentLoanViewModel. Taps on either list
 * pass the item position to openLink, which looks up a URL through HighlightLinks. The title opens
 * a fixed link, and the content area deep-links into the pointing system screen of
 * NewPointingSystemActivity. The action button navigates on to the loan types list.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.HomeScreenBinding2
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList as setupRecyclerItems
import digital.neobank.features.loans.installmentLoan.HighlightLinks
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LoanVaminoInfoFragment : BaseFragment<InstallmentLoanViewModel, HomeScreenBinding2>() {
    override fun getLeftIconRes(): Int = R.drawable.left_icon
    override fun getRightIconRes(): Int = R.drawable.right_icon
    override fun handleLeftClick() {
        findNavController().navigateUp()
    }

    override fun inflateBinding() = HomeScreenBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loansTitle = getString(R.string.vaminoInfoTitle)
        setToolbar(loansTitle, Gravity.RIGHT, R.color.vaminoInfoToolbarColor)
        (activity as BaseActivity)
            .liveEvent.observe(
                viewLifecycleOwner,
                Observer {
                }
            )
        // When selectedLoanId is null, the title is not set here.
        viewModel.selectedLoanId?.let { setTitleText(it) }
        // Both lists send the tapped position to the same lookup, so position 0 opens the same URL
        // whether it comes from this list or the secondary one.
        binding.listPrimary.setupRecyclerItems(
            arrayOf(
                getString(R.string.vaminoInfoItem1),
                getString(R.string.vaminoInfoItem2),
                getString(R.string.vaminoInfoItem3),
                getString(R.string.vaminoInfoItem4),
                getString(R.string.vaminoInfoItem5)
            ),
            false,
            true,
            onItemClick = { openLink(it) }
        )
        binding.listSecondary.setupRecyclerItems(
            arrayOf(
                getString(R.string.loanRequirement1),
                getString(R.string.loanRequirement2),
                getString(R.string.loanRequirement3),
                getString(R.string.loanRequirement4),
                getString(R.string.loanRequirement5),
                getString(R.string.loanRequirement6)
            ),
            true,
            false,
            onItemClick = { openLink(it) }
        )
        binding.titleText.setOnDebouncedClickListener {
            activity?.let {
                it.openLink(getString(R.string.vaminoInfoLink))
            }
        }

        binding.contentLayout.setOnDebouncedClickListener {
            // Opens pointingSystemMainFragment inside NewPointingSystemActivity with no arguments.
            requireContext().sendDeepLinkIntent(
                R.navigation.pointing_system_nav_graph,
                R.id.pointingSystemMainFragment,
                null,
                NewPointingSystemActivity::class.java
            )
        }
        (activity as MainActivity).setBottomNavVisible(false)
        binding.actionButton.setOnDebouncedClickListener {

            // Uses the action generated for LoansMainPageFragment to reach the loan types list.
            val action = LoansMainPageFragmentDirections.actionToLoanTypes()
            findNavController().navigateSafely(action)
        }

    }

    /**
     * This Int overload is what the list lambdas call; the calls on the activity resolve to the
     * String openLink extension.
     */
    private fun openLink(position: Int) {
        this.activity?.let {
            it.openLink(HighlightLinks.getLinkUrl(position))
        }
    }

    override fun handleRightClick() {
        this.findNavController().navigateUp()
    }
}
