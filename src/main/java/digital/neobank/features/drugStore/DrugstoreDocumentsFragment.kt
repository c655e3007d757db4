/*
 * Shows the drugstore documents as three swipeable tabs, using a ViewPager2 joined to a TabLayout,
 * and drives the shared DrugStoreViewModel as the tabs change. A navigation argument may set the
 * business product type before the pager is built, so later tab switches request receipts for that
 * type. Moving to a tab asks the view model for settled or rejected receipts, while the pending
 * tab sends no request from here. Success events from the view model show a delayed snackbar when
 * they carry true.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DrugstoreDocumentsFragment : BaseFragment<DrugStoreViewModel, TabPagerBinding>() {

    private val rightIconRes = R.drawable.right_icon
    /**
     * Starts at 4, a position that no tab has, so the first onPageSelected always counts as a
     * change; at position 0 onTabChanged then does nothing.
     */
    private var selectedTab = 4

    override fun getRightIconRes() = rightIconRes

    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): TabPagerBinding =
        TabPagerBinding.inflate(layoutInflater)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Each success value goes to requestDocuments, and only true shows the snackbar.
        viewModel.successLiveData.observe(viewLifecycleOwner) { requestDocuments(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(
                R.string.documentsTitle
            ), Gravity.RIGHT, R.color.toolbarColor
        )

        val businessProductType = arguments?.let {
            DrugstoreDocumentsFragmentArgs.fromBundle(it).businessProductType
        }
        // A missing or empty argument keeps whatever product type the activity already stored in
        // the view model.
        if (businessProductType != null && businessProductType != "") {
            viewModel.businessProductType = businessProductType
        }

        // The activity's event needs no handling here
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
        setupViewPager()
    }

    // Main pager adapter and ViewPager2 references
    private var pagerAdapter: ReceiptTabsAdapter? = null
    private lateinit var viewPager: ViewPager2

    private fun setupViewPager() {
        pagerAdapter = ReceiptTabsAdapter(
            childFragmentManager,
            lifecycle
        )
        viewPager = binding.bodyPager
        val tabLayout = binding.tabHeaders
        viewPager.adapter = pagerAdapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position -> setTabText(tab, position) }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Comparing before storing means that reselecting the current page sends no new
                // request.
                if (selectedTab != position) {
                    onTabChanged(position)
                }
                selectedTab = position
            }
        })
    }

    private fun onTabChanged(position: Int) {
        // Position 1 requests SETTLED and position 2 requests REJECTED receipts, each for the
        // current product type or an empty string when none is set; position 0 matches no branch.
        when (position) {
            1 -> {
                viewModel.updateReceiptStatus(
                    ReceiptItemStatus.SETTLED,
                    viewModel.businessProductType ?: ("")
                )
            }
            2 -> {
                viewModel.updateReceiptStatus(
                    ReceiptItemStatus.REJECTED,
                    viewModel.businessProductType ?: ("")
                )
            }
        }
    }

    val tabTitles: List<String> by lazy { createTabTitles() }

    /**
     * Titles are indexed by pager position, so any position of 3 or more would throw, because the
     * list holds three entries.
     */
    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            tabTitles[position]
        )
    }

    private fun createTabTitles(): List<String> {
        val titles = ArrayList<String>()

        titles.add(getString(R.string.drugstore_pending_tab))
        titles.add(getString(R.string.drugstore_settled_tab))
        titles.add(getString(R.string.thirdTabTitle))

        return titles
    }

    private fun requestDocuments(isRefreshing: Boolean) {
        if (isRefreshing) {
            // Show the message after a short delay
            CoroutineScope(Dispatchers.Main).launch {
                // This scope is not tied to the fragment's lifecycle, so after the 250 ms wait the
                // fragment may be detached or its view gone, and the check then skips the
                // snackbar.
                delay(250)
                if (!isAdded || view == null) return@launch
                showSnackbar(
                    R.color.successColor,
                    getString(
                        R.string.successMessage
                    )
                )
            }
        }
    }

    override fun handleRightClick() {
        // Delegate to the activity's back handling
        activity?.onBackPressed()
    }


}
