package digital.neobank.features.standingOrder.autoTransferList

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.d_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.g_2
import digital.neobank.databinding.TabLayoutBinding
import digital.neobank.features.standingOrder.StandingOrderListItem
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment
import resource.ColorIds
import resource.DrawableIds
import resource.StringIds

class StandingOrderAutoTransferListFragment :
    BaseFragment<StandingOrderViewModel, TabLayoutBinding>(){

    override val titleRes: Int get() = 0
    override val layoutRes: Int get() = DrawableIds.toolbarIcon

    private lateinit var viewPager: ViewPager2
    private var pagerAdapter: TransactionsPagerAdapter? = null
    private var tabLayoutMediator: g_2? = null

    /**
     * Defaults to index 1, the second tab, unless saved state restores another value.
     */
    private var selectedTab: Int = 1
    private val selectedTabKey = "selected_tab"

    /**
     * Stores each position it receives in selectedTab, which onSaveInstanceState writes to the
     * bundle.
     */
    private val pageChangeCallback =
        object : ViewPager2.i_2() {
            override fun c(position: Int) {
                selectedTab = position
            }
        }

    /**
     * Lazy, so getString runs only after the fragment is attached. The tab lambda in initViewPager
     * indexes this list by position, so it needs one title per page, in page order.
     */
    private val tabTitles: List<String> by lazy {
        buildList {
            add(getString(StringIds.autoTransferFirstTab))
            add(getString(StringIds.autoTransferSecondTab))
        }
    }

    override fun inflateBinding() = TabLayoutBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        viewModel.postContactsCleared()
    }

    override fun onDestroyView() {
        tabLayoutMediator?.b()
        tabLayoutMediator = null

        // viewPager is lateinit and set only in initViewPager, so this check prevents an exception
        // when the view is destroyed before that ran.
        if (::viewPager.isInitialized) {
            viewPager.x(pageChangeCallback)
            viewPager.adapter = null
        }

        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The cast is to a nullable type, so a null result from f() is allowed, and cancelSchedule
        // runs only for a non-null id.
        val selectedItem = viewModel.getSearchEvents().f() as StandingOrderListItem?
        selectedItem?.id?.let { id ->
            viewModel.cancelSchedule(id)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(selectedTabKey, selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initViewPager so the restored index, not the default, is compared with
        // currentItem there.
        savedInstanceState?.let { bundle ->
            selectedTab = bundle.getInt(selectedTabKey)
        }

        val titleText = getString(StringIds.autoTransferListTitle)
        setToolbar(titleText, 5, ColorIds.autoTransferToolbarColor)
        initViewPager()
    }

    override fun handleRightClick() {
        d_2.a(this).A0()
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
            g_2(binding.tabs, viewPager) { tab, position ->
                tab.D(tabTitles[position])
            }
        tabLayoutMediator?.a()

        viewPager.n(pageChangeCallback)

        if (selectedTab != viewPager.currentItem) {
            viewPager.s(selectedTab, false)
        }
    }
}
