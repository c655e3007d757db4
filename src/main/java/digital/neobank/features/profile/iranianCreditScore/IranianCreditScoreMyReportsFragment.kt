/*
 * Shows the user's credit score reports as a paged, pull-to-refresh list, with a toolbar filter by
 * report status and a navigation target chosen by each report's status. Loading starts in
 * onCreate, and the view model's pagingResults feed the adapter and a flag that says whether a
 * filter is applied. That flag is held in hasReport and drives three things: the toolbar's left
 * icon, what a left click does (open the filter dialog or reload without a filter) and which
 * empty-state text and image appear. The dialog confirms a status by asking the view model to
 * reload filtered by that status.
 */
package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as singleClick
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import app.ui.binding.ListItemBinding2
import app.ui.binding.RefreshableListBinding4
import digital.neobank.features.profile.iranianCreditScore.IcsReportMappers as BillTypeAdapter

class IranianCreditScoreMyReportsFragment : PagedListFragment<IranianCreditScoreViewModel, RefreshableListBinding4>() {

    /**
     * Starts at 0 and is never reassigned; observeReports sets the left toolbar image directly
     * through setHeaderIcon instead.
     */
    private var leftIcon = 0

    @JvmName("reportsBinding") private fun getBinding() = binding

    @JvmName("reportsViewModel") private fun getViewModel() = viewModel

    /**
     * Holds the filter dialog that is open now, so the confirm and cancel handlers can dismiss it;
     * each left click builds a new one.
     */
    private var dialog: AlertDialog? = null

    private lateinit var adapter: BillTypeAdapter

    /**
     * Set from the filtered flag of each pagingResults emission, so it is true while a status
     * filter is applied, not when reports exist.
     */
    private var hasReport = false

    override fun getLeftIconRes(): Int {
        return leftIcon
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    /**
     * Calling with no arguments requests the unfiltered report list, which is also how an applied
     * filter is cleared.
     */
    private fun reloadReports() {
        getViewModel().observeScoreReports()
    }

    /**
     * The four statuses are listed in the order active, expired, ongoing, failed; secondaryTitle
     * acts as confirm and primaryTitle as cancel.
     */
    private fun createCardSelectionDialog(): AlertDialog {
        val item1 =
            ItemModel(
                name = getString(R.string.statusActive),
                type = Status.ACTIVE
            )
        val item2 =
            ItemModel(
                name = getString(R.string.statusExpired),
                type = Status.EXPIRED
            )
        val item3 =
            ItemModel(
                name = getString(R.string.statusOngoing),
                type = Status.ONGOING
            )
        val item4 =
            ItemModel(
                name = getString(R.string.statusFailed),
                type = Status.FAILED
            )
        val array = arrayListOf<ItemModel>()
        array.add(item1)
        array.add(item2)
        array.add(item3)
        array.add(item4)

        val builder = AlertDialog.Builder(requireContext(), R.style.alertDialogTheme)
        val dialogBinding = ListItemBinding2.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)

        dialogBinding.emptyText.text = getString(R.string.filterDialogTitle)
        val itemSelectAdapter = ItemSelectAdapter()
        dialogBinding.itemList.apply {
            setAdapter(itemSelectAdapter)
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setLayoutManager(LinearLayoutManager(this.context, RecyclerView.VERTICAL, false))
        }
        itemSelectAdapter.replaceItems(array)
        // A tap only records the choice and enables confirm; nothing is loaded until
        // secondaryTitle is clicked.
        itemSelectAdapter.onSelect = {
            selectCardItem(dialogBinding, itemSelectAdapter, it)
        }
        val tmpDialog = builder.create()
        tmpDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        tmpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogBinding.secondaryTitle.singleClick {
            confirmStatusSelection(itemSelectAdapter)
        }
        dialogBinding.primaryTitle.singleClick {
            dismissDialog()
        }
        return tmpDialog
    }

    private fun selectCardItem(
        dialogBinding: ListItemBinding2,
        itemSelectAdapter: ItemSelectAdapter,
        selectedList: ItemModel,
    ) {
        // Enables the confirm button once a status has been picked.
        dialogBinding.secondaryTitle.setEnabledState(true)
        itemSelectAdapter.selectedItem = selectedList
    }

    private fun confirmStatusSelection(itemSelectAdapter: ItemSelectAdapter) {
        val selectedItem = itemSelectAdapter.selectedItem
        // Reloads reports filtered by the chosen status; the true argument goes with the filtered
        // case, and the next emission should flip hasReport and switch the toolbar icon to the
        // active filter icon.
        getViewModel().observeScoreReports(
            selectedItem?.type as Status,
            true
        )
        dialog?.dismiss()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built and loading starts here, before any view exists, so the request is
        // made once per fragment instance and not again each time the view is recreated.
        adapter = BillTypeAdapter()
        reloadReports()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> {
        return adapter
    }

    override fun onRetryRequested() {
        reloadReports()
        // Re-requests from the view model and also asks the paging adapter to retry its failed
        // load.
        adapter.retry()
    }

    override fun showEmptyView() {
        getBinding().swipeRefresh.isRefreshing = false
        getBinding().contentLayout.setVisible(true)
        // With a filter applied, the empty list means no match, so the filter icon stays visible
        // so it can be cleared. Without one there are no reports at all, so the left image is
        // hidden and the no-reports message shows.
        if (hasReport) showNoReportState()
        else {
            hideLeftImage()
            showNoTransactionsState()
        }
    }

    private fun showNoReportState() {
        getBinding().titleText.text = getString(R.string.emptyFilterResultText)
        getBinding().imageView.setImageResource(R.drawable.empty_filter_result_image)
    }

    private fun showNoTransactionsState() {
        getBinding().titleText.text = getString(R.string.emptyReportsText)
        getBinding().imageView.setImageResource(R.drawable.empty_reports_image)
    }

    override fun showErrorView() {
        getBinding().swipeRefresh.isRefreshing = false
    }

    override fun showListView() {
        getBinding().swipeRefresh.isRefreshing = false
        // Hides the empty-state layout and brings back the left toolbar image that showEmptyView
        // may have hidden.
        getBinding().contentLayout.setVisible(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // While the swipe-to-refresh spinner is already turning, the base progress indicator is
        // hidden, so only one indicator shows.
        if (getBinding().swipeRefresh.isRefreshing)
            hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.myReportsTitle),
            side = Gravity.RIGHT,
            backgroundColor = R.color.backgroundColor
        )
        // Back press and the right toolbar icon both lead to the same home destination.
        registerBackPressCallback {
            navigateHome()
        }
        setErrorBackground(R.color.backgroundColor)
        getBinding().swipeRefresh.setOnRefreshListener {
            reloadReports()
        }

        // The host activity must be a BaseActivity; each liveEvent emission, while the view is
        // alive, reloads the unfiltered list.
        val context = (activity as BaseActivity)
        context.liveEvent.observe(viewLifecycleOwner, Observer {
            reloadReports()
        })
        setupTransactionList()
        observeReports()
    }

    private fun setupTransactionList() {
        getBinding().recyclerView.apply {
            adapter = this@IranianCreditScoreMyReportsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        adapter.onReportClick = {
            openReport(it)
        }
        // Replaces the adapter set above with a concatenated one that adds a retry footer for load
        // states, so the footer's retry goes to the same paging adapter.
        getBinding().recyclerView.adapter = adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
    }

    private fun openReport(selectedItem: ItemICSReport) {
        navigateToReportDetail(selectedItem)
    }

    override fun handleRightClick() {
        navigateHome()
    }

    override fun inflateBinding(): RefreshableListBinding4 {
        return RefreshableListBinding4.inflate(layoutInflater)
    }

    private fun observeReports() {
        // Each emission pairs the paging data with the filtered flag; submitData is tied to the
        // view lifecycle so collection stops when the view is destroyed.
        getViewModel().pagingResults.observe(viewLifecycleOwner, Observer { (reports, filtered) ->
            this.hasReport = filtered
            setHeaderIcon(if (hasReport) R.drawable.filter_active_icon else R.drawable.filter_icon)
            adapter.submitData(viewLifecycleOwner.lifecycle, reports)
        })
        // Opens the status filter, or clears an applied filter
        setOnLeftClick {
            if(hasReport.not()){
                dialog = createCardSelectionDialog()
                dialog?.show()
            } else{
                reloadReports()
            }
        }
    }

    private fun setHeaderIcon(@DrawableRes id: Int) {
        baseBinding.toolbar.leftImg.setImageResource(id)
    }

    private fun navigateToReportDetail(report: ItemICSReport) {
        // ACTIVE and EXPIRED reports are first published to the view model so the destination can
        // read the chosen report. FAILED and ONGOING only navigate. Any other status does nothing.
        when (report.status) {
            Status.FAILED -> {
                findNavController().navigate(ScoreNavDirections.actionScoreFirst())
            }
            Status.ACTIVE -> {
                getViewModel().publishConfirmedIcsReport(report)
                // Only this branch and navigateHome go through navigateSafely; the other branches
                // call navigate directly.
                findNavController().safeNavigate(ScoreNavDirections.actionScoreSecond())
            }
            Status.EXPIRED -> {
                getViewModel().publishConfirmedIcsReport(report)
                findNavController().navigate(ScoreNavDirections.actionScoreThird())
            }
            Status.ONGOING -> {
                findNavController().navigate(ScoreNavDirections.actionScoreFourth())
            }
            else -> Unit
        }
    }

    private fun navigateHome() {
        findNavController().safeNavigate(ScoreNavDirections.actionScoreFifth())
    }

}
