/*
 * Renders a loan's icon, title and detail list from a one-time read of loanInfoLiveData in the
 * shared InstallmentLoanViewModel. Every detail tap deep-links into the points system. Which
 * destination sits below this one on the back stack decides whether the action button and the
 * bottom navigation are hidden. The toolbar is set with the default title, then selectedLoanId
 * goes to setTitleText, and finally setToolbar runs again with the response title or the default.
 */
package digital.neobank.features.loans

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageListBinding
import digital.neobank.R
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Read-only version of the loan guide; the confirm button is hidden when the previous back stack
 * entry is the loan list or the loan advance screen.
 */
class LoanGeneralInfoFragment : BaseFragment<
        InstallmentLoanViewModel,
        ImageListBinding>() {

    override fun getLeftIconRes(): Int {
        return layoutId
    }

    override fun getRightIconRes(): Int = R.drawable.ic_detail_blue

    override fun inflateBinding() = ImageListBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //set title
        setToolbar(getString(R.string.loan_info_title), Gravity.RIGHT, R.color.toolbar_color)

        // Events from the activity are not handled here
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }


        // Compares against the previous back stack entry, i.e. the screen this one was opened
        // from.
        val isFromLoanList =
            findNavController().previousBackStackEntry?.destination?.id == R.id.idLoanListFragment
         if (isFromLoanList) {
                binding.actionButton.setVisible(false)
            }
           val isFromLoanAdvance =
            findNavController().previousBackStackEntry?.destination?.id == R.id.idLoanAdvanceFragment
        if (isFromLoanAdvance) {
            binding.actionButton.setVisible(false)

        }


            // Same check as isFromLoanList. When it is true, the host activity must be a
            // MainActivity, or the cast throws ClassCastException.
            val isFromLoanList1 =
            findNavController().previousBackStackEntry?.destination?.id == R.id.idLoanListFragment
        if (isFromLoanList1) {
            (activity as MainActivity).setBottomNavVisible(false)
        }
        // Only called when selectedLoanId is non-null.
        viewModel.selectedLoanId?.let { loanName ->
            setTitleText(loanName)
        }
        with(binding.itemList) {

            adapter = this@LoanGeneralInfoFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        }
        // Item and position are ignored; every row opens the same points-system screen.
        adapter.itemClickListener = { item, position ->
            openPointingSystem()
        }
        // This is a snapshot, not an observer. A null response leaves an empty icon URL, the
        // default title and a null list.
        val response =
            viewModel.loanInfoLiveData.value

        val icon = if (requireActivity().isDarkTheme())
            response?.darkIcon
        else response?.lightIcon

        val title = response?.title
            ?: getString(R.string.loan_info_title)

        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)

        binding.iconImage.loadUrlImageWithCallback(icon ?: "")

        adapter.submitList(response?.infoDetails)


    }


    override fun handleLeftClick() {
        findNavController().navigateUp()
    }

    val adapter = InfoDetailAdapter()
    /**
     * Back arrow drawable returned by getLeftIconRes.
     */
    private val layoutId: Int = R.drawable.ic_back
    /**
     * Behaves the same as the left icon, navigating up instead of going through the back-pressed
     * dispatcher.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun openPointingSystem() {
        requireContext().sendDeepLinkIntent(
            R.navigation.pointing_system_nav_graph,
            R.id.pointingSystemMainFragment,
            null,
            NewPointingSystemActivity::class.java
        )
    }
}
