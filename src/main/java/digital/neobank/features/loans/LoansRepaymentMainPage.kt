/*
 * Hosts two loan repayment tabs in a ViewPager2 under a toolbar, inside a fragment bound to
 * InstallmentLoanViewModel. onViewCreated sets the toolbar, routes back press through
 * navigateBack, observes the activity's liveEvent for the view's lifetime and then builds the
 * pager. The back press and the right toolbar icon both call navigateUp through guardedClick.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import java.util.ArrayList

class LoansRepaymentMainPage :
    BaseFragment<InstallmentLoanViewModel, TabPagerBinding>() {
    override fun inflateBinding() = TabPagerBinding.inflate(layoutInflater)
    override fun getRightIconRes() = R.drawable.repayment_toolbar_icon
    /**
     * Built on first access, which is the first configureTab call, so getString runs while the
     * fragment is attached.
     */
    val tabTitles: List<String> by lazy { createTabTitles() }
    override fun getLeftIconRes(): Int = 0
    /**
     * Starts at 2, which matches no tab, so the first selection, say page 0, differs and calls
     * onPageChanged(0); reselecting the current page does not.
     */
    private var currentPage = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.loansRepaymentTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { navigateBack(this) }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::onLiveDataChanged)

        setupViewPager()
    }

    private fun onResultReceived(b: Boolean?) = Unit

    override fun handleRightClick() =
        guardedClick { findNavController().navigateUp() }

    private fun setupViewPager() {
        // The child fragment manager and this fragment's lifecycle own the page fragments.
        pagerAdapter = LoansPagerAdapter(childFragmentManager, this.lifecycle)
        viewPager = binding.bodyPager
        val tabs = binding.tabHeaders

        viewPager.adapter = pagerAdapter
        // The adapter is set first because attach requires the pager to have one.
        TabLayoutMediator(tabs, viewPager) { tabView, position -> configureTab(tabView, position) }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (currentPage != position)
                    onPageChanged(position)
                currentPage = position
            }
        })
    }


    private fun navigateBack(page: LoansRepaymentMainPage) = page.guardedClick {
        page.findNavController().navigateUp()
    }

    private var pagerAdapter: LoansPagerAdapter? = null
    private lateinit var viewPager: ViewPager2

    private fun onPageChanged(position: Int) {
    }

    private fun createTabTitles(): List<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.firstTabTitle))
        titles.add(getString(R.string.secondTabTitle))
        return titles
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes the two-title list, so only 0 and 1 are valid.
        tab.text = tabTitles[position]
    }

    private fun onLiveDataChanged(b: Boolean?) = onResultReceived(b)
}
