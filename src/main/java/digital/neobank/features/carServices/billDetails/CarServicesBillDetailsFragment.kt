/*
 * Shows one request's bills in two tabs, unpaid and paid, over a ViewPager2 backed by
 * BillDetailsPagerAdapter. The request id comes from the navigation arguments and is passed to
 * CarServicesViewModel.loadRequestBills. That call runs once when the view is created and again on
 * each event from the host activity's liveEvent. It also runs on a page change when billEvents
 * holds no value yet. The tab titles and the adapter's pages share one order, so index 0 is unpaid
 * and index 1 is paid.
 */
package digital.neobank.features.carServices.billDetails

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CarServicesBillDetailsFragment :
    BaseFragment<CarServicesViewModel, TabPagerBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.resend

    /**
     * Null until it is read from the arguments, and loadBill returns without a request while it
     * stays null.
     */
    private var billId: Long? = null

    private var pagerAdapter: BillDetailsPagerAdapter? = null
    private lateinit var viewPager: ViewPager2

    /**
     * Lazy because getString needs the fragment attached. The order must match the adapter's
     * pages, since the tab mediator looks titles up by position.
     */
    private val tabTitles: List<String> by lazy {
        arrayListOf<String>().apply {
            add(getString(R.string.unpaid_bills))
            add(getString(R.string.paid_bills))
        }
    }

    override fun inflateBinding() =
        TabPagerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.bills),
            Gravity.RIGHT,
            R.color.toolbar_color
        )

        // With no arguments bundle this stays null, and requestId is converted to Long before use.
        billId = arguments?.let {
            val args = BillDetailsFragmentArgs.fromBundle(it)
            args.requestId.toLong()
        }

        loadBill()

        (activity as BaseActivity)
            .liveEvent
            .observe(viewLifecycleOwner) {
                loadBill()
            }

        setupViewPager()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun loadBill() {
        val currentBillId = billId ?: return
        viewModel.loadRequestBills(
            currentBillId
        )
    }

    private fun setupViewPager() {
        pagerAdapter = BillDetailsPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        viewPager = binding.bodyPager
        val tabLayout = binding.tabHeaders

        // Posted so the selection runs after the adapter below is set and the pager has been laid
        // out. It jumps to the unpaid tab without a scroll animation.
        viewPager.post {
            viewPager.setCurrentItem(
                0, false
            )
        }

        viewPager.adapter = pagerAdapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getTabTitles()[position]
        }.attach()

        // Each tab change asks for a load, which is skipped when the view model already holds
        // bills.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                loadBillForPosition(position)
            }
        })
    }

    // Loads the bills for the selected tab only when nothing is cached yet
    private fun loadBillForPosition(position: Int) {
        // Both tabs check the same billEvents value and reload with the same id, so a result
        // cached by either tab stops both. billId!! throws if no id was read from the arguments.
        when (position) {
            0 -> {
                val hasCachedData =
                    viewModel.billEvents.value != null
                if (!hasCachedData) {
                    viewModel.loadRequestBills(
                        billId!!
                    )
                }
            }
            1 -> {
                val hasCachedData =
                    viewModel.billEvents.value != null
                if (!hasCachedData) {
                    viewModel.loadRequestBills(
                        billId!!
                    )
                }
            }
        }
    }

    // Named apart on the JVM from the private tabTitles property's own getter.
    @JvmName("tabTitleList")
    fun getTabTitles(): List<String> =
        tabTitles

}
