/*
 * Shows installment-loan information with two option lists and several tap targets. Taps on the
 * secondary list open a URL that HighlightLinks picks for the tapped value, while taps on the
 * primary list are ignored. The inner layout sends a deep link into the pointing-system graph
 * hosted by NewPointingSystemActivity. The text view opens the info link, and the action button
 * navigates to the loan overview. setupOptionList is imported under the alias setupRecyclerView.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContentScrollBinding2
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList as setupRecyclerView
import digital.neobank.features.loans.installmentLoan.HighlightLinks
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LoanInstallmentInfoFragment : BaseFragment<InstallmentLoanViewModel, ContentScrollBinding2>() {

    override fun getLeftIconRes() = R.drawable.left_icon

    override fun getRightIconRes() = R.drawable.right_icon

    override fun inflateBinding(): ContentScrollBinding2 {
        return ContentScrollBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installment_info_title), Gravity.RIGHT, R.color.toolbarColor)

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ignoreResult()
        )
        (activity as MainActivity).setBottomNavVisible(false)

        binding.innerLayout.setOnDebouncedClickListener {
            // The deep link targets pointingSystemMainFragment inside pointing_system_nav_graph
            // and passes null as the third argument, so it does not go through this fragment's nav
            // controller.
            requireContext().sendDeepLinkIntent(
                R.navigation.pointing_system_nav_graph,
                R.id.pointingSystemMainFragment,
                null,
                NewPointingSystemActivity::class.java,
            )
        }
        // The title is set only when the view model already holds a selected loan id; otherwise
        // setTitleText is never called.
        viewModel.selectedLoanId?.let { setTitleText(it) }
        // These six strings map to positions 0 to 5, in order, and each tapped position is passed
        // to HighlightLinks.getLinkUrl.
        binding.secondaryList.setupRecyclerView(
            arrayOf(
                getString(R.string.loan_activate_s2),
                getString(R.string.loan_activate_s3),
                getString(R.string.loan_activate_s4),
                getString(R.string.loan_activate_s5),
                getString(R.string.loan_activate_s6),
                getString(R.string.loan_activate_s7)
            ),
            true,
            false,
            onItemClick = handleInstallmentLinkClicked()
        )
        // The primary list uses the same true, false flags but has a callback that discards the
        // position.
        binding.primaryList.setupRecyclerView(
            arrayOf(
                getString(R.string.loan_level_first),
                getString(R.string.loan_level_second)
            ), true, false,
            onItemClick = onInstallmentStep()
        )
        binding.textView.setOnDebouncedClickListener {
            activity?.openLink(getString(R.string.installment_info_link))
        }
        binding.actionButton.setOnDebouncedClickListener {
            navigateToSelection()
        }
    }

    private fun ignoreResult(): (Boolean) -> Unit = { _ -> }

    private fun onInstallmentStep(): (Int) -> Unit = { _ -> }

    private fun handleInstallmentLinkClicked(): (Int) -> Unit = { step ->
        showInstallmentMessage(step)
    }

    private fun showInstallmentMessage(step: Int) {
        // The URL depends only on the tapped value; the mapping lives in
        // HighlightLinks.getLinkUrl.
        activity?.openLink(HighlightLinks.getLinkUrl(step))
    }

    private fun navigateToSelection() {
        // The overview action comes from LoansMainPageFragmentDirections, not from this fragment's
        // own directions.
        findNavController().navigateSafely(
            LoansMainPageFragmentDirections.actionToLoanOverview()
        )
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }
}
