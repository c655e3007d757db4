/*
 * Shows a standing order's transfers on two tabs, using a ViewPager2 linked to a TabLayout, and
 * reloads those transfers through the shared view model each time the screen resumes. The pager,
 * its adapter and the tab mediator are built in onViewCreated and released in onDestroyView. The
 * selected tab index is kept current by a page-change callback and survives recreation through the
 * saved state bundle.
 */
package digital.neobank.features.standingOrder.autoTransferList

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import digital.neobank.databinding.TabLayoutBinding
import digital.neobank.features.standingOrder.StandingOrderListItem
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class StandingOrderAutoTransferListFragment :
    BaseFragment<StandingOrderViewModel, TabLayoutBinding>(){

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private lateinit var viewPager: ViewPager2
    private var pagerAdapter: TransactionsPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * This starts at 1, so with no saved state the pager opens on the second tab; the bundle or
     * any page change overwrites it.
     */
    private var selectedTab: Int = 1
    private val selectedTabKey = "selected_tab"

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTab = position
            }
        }

    private val tabTitles: List<String> by lazy {
        buildList {
            add(getString(R.string.autoTransferFirstTab))
            add(getString(R.string.autoTransferSecondTab))
        }
    }

    override fun inflateBinding() = TabLayoutBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so it happens only when the fragment
        // itself goes away, not when only its view is torn down.
        viewModel.postContactsCleared()
    }

    override fun onDestroyView() {
        // Detaching the mediator and clearing the pager's callback and adapter before the view
        // goes lets the view, adapter and child fragments be released; the isInitialized check
        // covers a view destroyed before initViewPager ran.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        if (::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.adapter = null
        }

        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The order whose transfers these are (picked on the orders list); its transfers load again
        // on each resume, so a transfer cancelled or paid meanwhile shows in its new list.
        val selectedItem = viewModel.getSearchEvents().value as StandingOrderListItem?
        selectedItem?.id?.let { id ->
            viewModel.loadTransactions(id)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(selectedTabKey, selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab picked before recreation is restored here; without a bundle the field keeps its
        // current value.
        savedInstanceState?.let { bundle ->
            selectedTab = bundle.getInt(selectedTabKey)
        }

        val titleText = getString(R.string.autoTransferListTitle)
        setToolbar(titleText, Gravity.RIGHT, R.color.autoTransferToolbarColor)
        initViewPager()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun initViewPager() {
        viewPager = binding.viewPager

        pagerAdapter =
            TransactionsPagerAdapter(
                childFragmentManager,
                lifecycle
            )
        viewPager.adapter = pagerAdapter

        tabLayoutMediator =
            TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }
        tabLayoutMediator?.attach()

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // This runs after the callback is registered, so the jump, made without animation, also
        // passes through onPageSelected. With the default 1 and a fresh pager on page 0 it jumps
        // to page 1, while a saved 0 needs no jump.
        if (selectedTab != viewPager.currentItem) {
            viewPager.setCurrentItem(selectedTab, false)
        }
    }
}
