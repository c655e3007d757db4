/*
 * Shows the buyer's rejected receipts as a paged list, following the pending tab's flow but with
 * REJECTED status and firstPagingLiveData. onViewCreated requests REJECTED receipts, and requests
 * them again on each activity liveEvent and on pull-to-refresh. Each PagingData emission is
 * submitted to a BuyerReceiptsAdapter that is created with the fragment. Tapping any receipt
 * fetches it by id and navigates to the receipt details screen once receiptItemLiveData emits.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshableListBinding2
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class RejectedReceiptsFragment : PagedListFragment<DrugStoreViewModel, RefreshableListBinding2>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is created at construction, unlike the lateinit adapter in the pending tab, so it
     * exists before any lifecycle callback reads it.
     */
    private val adapter = BuyerReceiptsAdapter()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.receipts_right_icon

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    override fun onRetryRequested() {}

    /**
     * The lambda set in onViewCreated replaces this listener, because SwipeRefreshLayout holds
     * only one, so a pull runs refreshRejectedReceipts instead.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        // contentLayout serves as the empty-state view here: it is shown for an empty list and
        // hidden again by showListView.
        binding.contentLayout.setVisible(true)
    }

    override fun showErrorView() {}

    override fun showListView() {
        binding.contentLayout.setVisible(false)
    }

    override fun showLoadingView() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        // A null businessProductType becomes an empty string in this request and in every later
        // reload.
        viewModel.updateReceiptStatus(
            ReceiptItemStatus.REJECTED,
            viewModel.businessProductType ?: ""
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The cast throws if the host activity is not a BaseActivity. Each liveEvent emission
            // reloads the REJECTED list.
            viewModel.updateReceiptStatus(
                ReceiptItemStatus.REJECTED,
                viewModel.businessProductType ?: ""
            )
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnRefreshListener {
            refreshRejectedReceipts()
        }

        this.setupRecyclerView()
        viewModel.firstPagingLiveData.observe(viewLifecycleOwner) {
            submitPagingData(it)
        }
        this.adapter.onItemClick = {
            openReceiptDetails(it)
        }
    }

    private fun refreshRejectedReceipts() {
        // The spinner is cleared right away rather than when the new data arrives.
        binding.refreshLayout.isRefreshing = false
        viewModel.updateReceiptStatus(
            ReceiptItemStatus.REJECTED,
            viewModel.businessProductType ?: ""
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // This footer-wrapped ConcatAdapter replaces the bare adapter assigned on the previous
        // line.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
    }

    private fun submitPagingData(pagingData: PagingData<GetBuyerReceiptsResponseItem>?) {
        // Submitting against the view lifecycle ties paging work to the view. A null PagingData
        // throws at the !!.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
    }

    private fun showReceiptDetails(item: GetBuyerReceiptsResponseItem) {
        findNavController().navigateSafely(R.id.receiptDetails)
    }

    private fun openReceiptDetails(it: GetBuyerReceiptsResponseItem) {
        // Every rejected receipt is opened the same way, regardless of its status. A null id
        // becomes an empty string before the fetch.
        viewModel.fetchReceiptItem(it.id ?: "")
        viewModel.receiptItemLiveData.observe(viewLifecycleOwner) { receiptResponse ->
            showReceiptDetails(receiptResponse!!)
        }
    }

    override fun inflateBinding(): RefreshableListBinding2 =
        RefreshableListBinding2.inflate(layoutInflater)


}
