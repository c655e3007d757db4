/*
 * Shows a paged, pull-to-refresh list of SatnaPlus transfer requests, lets the user filter it by
 * one request status, and opens a status-specific screen for a tapped row. Every load goes through
 * viewModel.collectRequestStatus: with no arguments it loads the unfiltered list, and with a
 * status plus true it loads a filtered one. satnaPlusRequests then emits a pair of paging data and
 * a filtered flag, which sets isFiltered and the toolbar filter icon before the data is handed to
 * the adapter. The left toolbar icon toggles on that flag. With no filter it opens the status
 * dialog, and with a filter it reloads the unfiltered list. A tap stores the record in
 * pendingRecord and fetches its details. When satnaPlusDetailsById emits, the record is taken and
 * cleared, and navigation is chosen from its status.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding2
import app.ui.binding.RecyclerRefreshBinding2
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus.COMPLETED
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus.FAILED
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus.REJECTED
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus.WAIT_FOR_VERIFY
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import digital.neobank.R

class SatnaPlusTransactionRequestsHistoryFragment :
    PagedListFragment<IntraBankTransferViewModel, RecyclerRefreshBinding2>() {

    /**
     * Created in onCreate, before onViewCreated wires it into the list. The retry footer also
     * wraps it, so retries and submitted data go through this same instance.
     */
    private lateinit var adapter: SatnaPlusHistoryAdapter
    /**
     * Kept so the apply and close handlers can dismiss the dialog. It is replaced each time the
     * unfiltered filter icon is clicked.
     */
    private var selectionDialog: AlertDialog? = null
    /**
     * Mirrors the flag from the latest paging pair. It decides whether a filter click opens the
     * dialog or clears the filter, and which empty-state text appears.
     */
    private var isFiltered = false
    /**
     * Set by a row tap and consumed by the details observer. A details emission that arrives while
     * this is null causes no navigation.
     */
    private var pendingRecord: SatnaPlusRecordResponse? = null
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_white_arrow_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SatnaPlusHistoryAdapter()
        // Requests the unfiltered list once per fragment instance rather than on every view
        // creation.
        viewModel.collectRequestStatus()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    /**
     * Retry reloads without arguments, so an active status filter is not reapplied.
     */
    override fun onRetryRequested() {
        viewModel.collectRequestStatus()
        adapter.retry()
    }

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.footerLayout.setVisible(true)
        // With a filter active and no results, the error text is shown and the left icon stays, so
        // the filter can still be cleared.
        if (isFiltered) {
            showLoadErrorState()
        } else {
            // With no filter and no rows, the filter icon is hidden because there is nothing to
            // filter.
            hideLeftImage()
            showNoRequestsState()
        }
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.footerLayout.setVisible(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // The progress indicator is shown only while a swipe refresh is in progress.
        if (binding.refreshLayout.isRefreshing) {
            showProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.str_satnaplus_history_title),
            Gravity.RIGHT,
            R.color.light_background
        )
        setErrorBackground(R.color.light_background)
        binding.refreshLayout.setOnRefreshListener { requestFirstPage() }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onFilterReset(it)
        }
        setupRecyclerView()
        observeViewModel()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): RecyclerRefreshBinding2 = RecyclerRefreshBinding2.inflate(layoutInflater)

    private fun setupRecyclerView() {
        binding.itemList.apply {
            adapter = this@SatnaPlusTransactionRequestsHistoryFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The click handler is set on the inner adapter, which keeps working after it is
            // wrapped below.
            this@SatnaPlusTransactionRequestsHistoryFragment.adapter.onItemClick = { record ->
                onRecordSelected(record)
            }
            // This replaces the plain adapter assigned above, so the list finally shows the
            // concatenated adapter with the retry footer.
            adapter =
                this@SatnaPlusTransactionRequestsHistoryFragment.adapter.withLoadStateFooter(
                    RetryLoadStateAdapter(
                        this@SatnaPlusTransactionRequestsHistoryFragment.adapter
                    )
                )
        }
    }

    private fun observeViewModel() {
        viewModel.satnaPlusRequests.observe(viewLifecycleOwner) { pagingData ->
            onPagingDataLoaded(pagingData)
        }

        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner) { details ->
            pendingRecord?.let { record ->
                pendingRecord = null
                onDetailsLoaded(record, details)
            }
        }

        setOnLeftClick {
            onFilterClicked()
        }
    }

    private fun requestFirstPage() {
        viewModel.collectRequestStatus()
    }

    /**
     * The second value is the filtered flag. For example, (data, true) marks the list as filtered,
     * shows the unchecked-filter icon, and makes the next icon click clear the filter.
     */
    private fun onPagingDataLoaded(result: Pair<PagingData<SatnaPlusRecordResponse>, Boolean>) {
        val (pagingData, filtered) = result
        isFiltered = filtered
        // The icon is refreshed on every emission, so it always matches the flag that the next
        // click will act on.
        setFilterIcon(if (filtered) R.drawable.ic_unchecked_filter else R.drawable.ic_filter)
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    private fun onFilterClicked() {
        if (!isFiltered) {
            selectionDialog = createStatusFilterDialog()
            selectionDialog?.show()
        } else {
            viewModel.collectRequestStatus()
        }
    }

    private fun setFilterIcon(resId: Int) {
        baseBinding.toolbar.leftImg.setImageResource(resId)
    }

    /**
     * Builds the single-choice status filter over five statuses.
     */
    private fun createStatusFilterDialog(): AlertDialog {
        val optionCompleted = ItemModel(
            name = getString(R.string.str_completed),
            type = COMPLETED
        )
        val optionFailed = ItemModel(
            name = getString(R.string.str_failed),
            type = FAILED
        )
        val optionPending = ItemModel(
            name = getString(R.string.str_pending),
            type = WAIT_FOR_VERIFY
        )
        val optionReject = ItemModel(
            name = getString(R.string.str_reject),
            type = REJECTED
        )

        val optionCanceled = ItemModel(
            name = getString(R.string.str_canceled),
            type = SatnaPlusRequestStatus.CANCELLED
        )
        // This list order is the order the options appear in the dialog.
        val items = arrayListOf(
            optionCompleted,
            optionFailed,
            optionPending,
            optionReject,
            optionCanceled
        )

        val dialogBuilder = AlertDialog.Builder(
            requireContext(),
            R.style.TransparentDialogTheme
        )
        val dialogBinding = ListItemBinding2.inflate(LayoutInflater.from(requireContext()))
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.emptyText.text = getString(R.string.str_select_card_filter_hint)
        val selectionAdapter = ItemSelectAdapter()
        dialogBinding.itemList.apply {
            adapter = selectionAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        selectionAdapter.replaceItems(items)
        // Choosing an option only records it and enables the apply button. No request is made
        // until apply is pressed.
        selectionAdapter.onSelect = { item ->
            onStatusOptionSelected(dialogBinding, selectionAdapter, item)
        }
        // The full-screen flag and no-title feature are applied to the dialog that is returned.
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // secondaryTitle applies the chosen status, while primaryTitle only closes the dialog and
        // leaves the list unchanged.
        dialogBinding.secondaryTitle.setOnDebouncedClickListener {
            onStatusFilterApplied(selectionAdapter)
        }
        dialogBinding.primaryTitle.setOnDebouncedClickListener { dismissDialog() }
        // The returned dialog is the one the caller shows and later dismisses.
        return dialog
    }

    private fun showNoRequestsState() {
        binding.emptyText.text = getString(R.string.str_satnaplus_history_empty)
        binding.iconImage.setImageResource(R.drawable.ic_document)
    }

    private fun showLoadErrorState() {
        binding.emptyText.text = getString(R.string.str_fetching_data_error)
        binding.iconImage.setImageResource(R.drawable.ic_empty_error)
    }

    private fun onStatusOptionSelected(
        dialogBinding: ListItemBinding2,
        selectionAdapter: ItemSelectAdapter,
        it: ItemModel,
    ) {
        dialogBinding.secondaryTitle.setEnabledSelected(true)
        selectionAdapter.selectedItem = it
    }

    private fun onStatusFilterApplied(selectionAdapter: ItemSelectAdapter) {
        // The true argument marks the result as filtered, which comes back in the paging pair and
        // flips isFiltered.
        viewModel.collectRequestStatus(
            selectionAdapter.selectedItem?.type as SatnaPlusRequestStatus,
            true
        )
        selectionDialog?.dismiss()
    }

    private fun dismissDialog() {
        selectionDialog?.dismiss()
    }

    private fun onFilterReset(isFilterReset: Boolean) {
        viewModel.collectRequestStatus()
    }

    private fun onRecordSelected(record: SatnaPlusRecordResponse) {
        // The record is posted and its id stored before the fetch. A null id is stored as an empty
        // string.
        viewModel.postSatnaPlusRecord(record)
        viewModel.setSatnaPlusRecordId(record.id ?: "")
        // The single details observer navigates once for the most recently tapped record.
        pendingRecord = record
        // An unset satnaPlusId is passed on as an empty string.
        viewModel.fetchSatnaPlusRecord(viewModel.satnaPlusId.value ?: "")
    }

    /**
     * The fetched details are not used here; the target screen depends only on the record's
     * status.
     */
    private fun onDetailsLoaded(
        record: SatnaPlusRecordResponse,
        details: GetSatnaPlusDetailsResponseDto,
    ) {
        navigateToDetails(record)
    }

    private fun navigateToDetails(record: SatnaPlusRecordResponse) {
        // Example: a FAILED record opens the request details screen, while REJECTED and CANCELLED
        // share the archive screen. Any other status yields null and no navigation, although
        // pendingRecord has already been cleared.
        val action = when (record.status) {
            COMPLETED -> SatnaPlusRequestsNavigation.getToRequestConfirmation()
            FAILED -> SatnaPlusRequestsNavigation.getToRequestDetails()
            WAIT_FOR_VERIFY -> SatnaPlusRequestsNavigation.getToRequestStatus()
            REJECTED, SatnaPlusRequestStatus.CANCELLED -> SatnaPlusRequestsNavigation.getToRequestArchive()
            else -> null
        }

        action?.let {
            findNavController().navigateSafely(it)
        }
    }

}
