/*
 * Shows the user's standing orders as a paged list, with pull-to-refresh, an add button and a
 * calendar icon in the middle of the toolbar. Loading starts in onCreate, and paging data from
 * pagingEvents is submitted to the adapter. refreshEvents and the activity's liveEvent each
 * trigger a reload, and shareLiveData triggers a full re-init. The show*View overrides stop the
 * refresh spinner and switch between the content layout and the list with its calendar icon.
 * Tapping an order stores its id in the view model and opens its transfers or its details,
 * depending on status.
 */
package digital.neobank.features.standingOrder.orderList

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.NavUtils
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding4
import digital.neobank.core.components.showcase.ShowcaseHelper
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.standingOrder.StandingOrderDisplayStatus
import digital.neobank.features.standingOrder.StandingOrderListItem
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class StandingOrderTransferOrderListFragment :
    PagedListFragment<StandingOrderViewModel, ListScreenBinding4>() {

    override fun getLeftIconRes(): Int = R.drawable.order_list_toolbar_icon

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private lateinit var adapter: StandingOrderListAdapter
    /**
     * Kept so it can be dismissed when the view is destroyed, on a right click and before opening
     * the calendar.
     */
    private var showcase: ShowcaseHelper? = null

    /**
     * Passed to ShowcaseHelper.show along with the calendar icon each time orders load.
     */
    private val showcaseId = "standing_order_calendar_showcase"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, before the view exists, without the loading indicator.
        viewModel.loadStandingOrderList(showLoading = false)
        adapter = StandingOrderListAdapter()
    }

    override fun inflateBinding(): ListScreenBinding4 = ListScreenBinding4.inflate(layoutInflater)

    /**
     * The showcase is dismissed and released before the view goes, so it is not left over a
     * destroyed toolbar.
     */
    override fun onDestroyView() {
        showcase?.dismiss()
        showcase = null
        super.onDestroyView()
    }

    override fun handleLeftClick() {
        // showButton false is handed to the destination of toolbarLeftAction.
        val bundle = Bundle().apply { putBoolean("showButton", false) }
        findNavController().navigateSafely(R.id.toolbarLeftAction, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.standingOrderListTitle), Gravity.RIGHT, R.color.toolbarColor)
        setErrorBackground(R.color.toolbarColor)
        // Back press goes through exitToHome instead of popping this fragment.
        registerBackPressCallback {
            exitToHome()
        }
        // The middle icon stays hidden until showListView sets the calendar image.
        hideMiddleIcon()
        onMiddleClick = {
            dismissShowcaseAndOpenCalendar()
        }
        setupOrderRecycler()
        binding.refreshLayout.setOnRefreshListener { onRetryRequested() }
        binding.button.setOnDebouncedClickListener { openAddAutoTransfer() }
        viewModel.pagingEvents.observe(viewLifecycleOwner, Observer { onOrdersLoaded(it) })
        viewModel.refreshEvents.observe(
            viewLifecycleOwner,
            Observer { onStatusChanged(it) },
        )
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner, Observer{ onDataRefresh(it) }
        )
        // The emitted value is ignored; any emission re-inits the list.
        viewModel.shareLiveData.observe(viewLifecycleOwner, Observer {
                onRetryRequested()
            }
        )
    }

    override fun createPagingAdapter() = adapter

    /**
     * Runs a full viewModel.init rather than loadStandingOrderList and scrolls to the top so the
     * first page is in view.
     */
    override fun onRetryRequested() {
        viewModel.init()
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * The base progress is hidden only while pull-to-refresh is spinning, so just one loading
     * indicator shows; otherwise nothing changes.
     */
    override fun showLoadingView() {
        if (binding.refreshLayout.isRefreshing) {
            hideProgress()
        }
    }

    /**
     * contentLayout is shown for the empty case and hidden in showListView, and the middle icon
     * resource is set to 0 here instead of the calendar.
     */
    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.contentLayout.setVisible(true)
        setMiddleIcon(0)
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.contentLayout.setVisible(false)
        setMiddleIcon(R.drawable.calendar_icon)
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun handleRightClick() {
        showcase?.dismiss()
        activity?.onBackPressed()
    }

    private fun setupOrderRecycler() {
        binding.recyclerView.apply {
            adapter = this@StandingOrderTransferOrderListFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.setListener(object : StandingOrderItemCallback {
            override fun onItem(item: StandingOrderListItem) {
                openDetail(item)
            }
        })
    }

    private fun onOrdersLoaded(pagingData: PagingData<StandingOrderListItem>) {
        // Bound to the view lifecycle; the refresh spinner is stopped and the showcase is tried
        // again on every load.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        binding.refreshLayout.isRefreshing = false
        showShowcase()
    }

    /**
     * The flag is unused; any status change reloads the list.
     */
    private fun onStatusChanged(flag: Boolean?) {
        viewModel.loadStandingOrderList(showLoading = false)
    }

    /**
     * The refresh value is unused; each activity event reloads the list.
     */
    private fun onDataRefresh(refresh: Boolean?) {
        viewModel.loadStandingOrderList(showLoading = false)
    }


    private fun openAddAutoTransfer() {
        // Clears any id left by openDetail so the add flow starts with none.
        viewModel.setPendingTransactionId(null)
        findNavController().navigateSafely(
            R.id.addAutoTransferAction
        )
    }

    /**
     * For example, a status other than NEW goes to transfersListAction, while NEW or null goes to
     * orderDetailAction.
     */
    private fun openDetail(item: StandingOrderListItem) {
        // The selected id is set before navigating so the detail screen has it on arrival.
        viewModel.setPendingTransactionId(item.id)
        // A submitted order (no longer NEW) opens its transfers, done and not done, instead.
        if (item.status != null && item.status != StandingOrderDisplayStatus.NEW) {
            viewModel.selectOrder(item)
            findNavController().navigateSafely(R.id.transfersListAction)
            return
        }
        // The details screen shows the order as the list gives it (set as no event: no schedule screen moves on).
        viewModel.scheduleEvents.setEventValue(item)
        findNavController().navigateSafely(
            R.id.orderDetailAction
        )
    }

    private fun showShowcase() {
        showcase = ShowcaseHelper(requireActivity())
        // Posted so show runs after the middle image has been laid out.
        baseBinding.toolbar.middleImg.post {
            showcase?.show(
                baseBinding.toolbar.middleImg,
                getString(R.string.showcaseTitle),
                getString(R.string.showcaseText),
                showcaseId
            )
        }
    }

    private fun dismissShowcaseAndOpenCalendar() {
        showcase?.dismiss()
        findNavController().navigateSafely(
            R.id.calendarAction
        )
    }

    private fun exitToHome() {
        // When selection is enabled, navigates up and starts MainActivity with CLEAR_TOP and
        // NEW_TASK; otherwise only the current activity is finished.
        if (viewModel.isSelectionEnabled()) {
            NavUtils.navigateUpFromSameTask(requireActivity())
            startActivity(
                Intent(activity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            requireActivity().finish()
        }
    }
}
