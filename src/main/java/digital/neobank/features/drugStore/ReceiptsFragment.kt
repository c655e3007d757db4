/*
 * Lists the buyer's settled receipts in a paged RecyclerView with pull-to-refresh and a retry
 * footer. When the view is created it asks the shared DrugStoreViewModel for settled receipts of
 * the current product type. It then hands each PagingData published on secondPagingLiveData to the
 * adapter. Activity events and pulls to refresh repeat the same settled request. Tapping a receipt
 * fetches that item by id, and once receiptItemLiveData emits, the fragment navigates to the
 * receipt detail screen.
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
import app.ui.binding.RecyclerRefreshBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class ReceiptsFragment : PagedListFragment<DrugStoreViewModel, RecyclerRefreshBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val receiptsAdapter = BuyerReceiptsAdapter()
    private var contentOffset = 0

    override fun getRightIconRes() = R.drawable.right_icon

    /**
     * contentOffset is never changed in this class, so the left icon resource stays 0.
     */
    override fun getLeftIconRes() = contentOffset

    override fun handleLeftClick() {}

    override fun handleRightClick() {}

    override fun onRetryRequested() {}

    override fun inflateBinding() = RecyclerRefreshBinding.inflate(layoutInflater)

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = receiptsAdapter

    override fun showLoadingView() {}

    override fun showErrorView() {}

    /**
     * contentLayout serves as the empty state: it is shown when the list has no rows and hidden
     * when it has some.
     */
    override fun showEmptyView() {
        binding.contentLayout.setVisible(true)
    }

    override fun showListView() {
        binding.contentLayout.setVisible(false)
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        hideToolbarLayout()

        // Request buyer receipts with SETTLED status
        viewModel.updateReceiptStatus(
            ReceiptItemStatus.SETTLED,
            viewModel.businessProductType ?: ("")
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            loadSettledReceipts(it)
        }

        setupRecycler()
        binding.refreshLayout.setOnRefreshListener(this)
        // SwipeRefreshLayout keeps a single listener, so this lambda replaces the onRefresh set
        // just above; a pull both hides the spinner and requests settled receipts again.
        binding.refreshLayout.setOnRefreshListener { resetSettledReceipts() }
        receiptsAdapter.onItemClick = { handleReceiptClick(it) }
        viewModel.secondPagingLiveData.observe(viewLifecycleOwner) { submitPagingData(it!!) }
    }

    private fun navigateToReceiptDetail(receipt: GetBuyerReceiptsResponseItem) {
        findNavController().navigateSafely(R.id.receiptDetails)
    }

    private fun openReceiptDetail(receipt: GetBuyerReceiptsResponseItem) {
        navigateToReceiptDetail(receipt)
    }

    private fun handleReceiptClick(receipt: GetBuyerReceiptsResponseItem) {
        // A receipt with no id sends an empty string as the id.
        viewModel.fetchReceiptItem(receipt.id ?: (""))
        // Navigation waits for receiptItemLiveData, so the detail screen opens only after the
        // fetched item arrives.
        viewModel.receiptItemLiveData.observe(viewLifecycleOwner) {
            openReceiptDetail(it!!)
        }
    }

    private fun resetSettledReceipts() {
        binding.refreshLayout.isRefreshing = false
        // Reload the settled receipts
        viewModel.updateReceiptStatus(
            ReceiptItemStatus.SETTLED,
            viewModel.businessProductType ?: ("")
        )
    }

    private fun loadSettledReceipts(showRefreshIndicator: Boolean) {
        // Reload the settled receipts
        viewModel.updateReceiptStatus(
            ReceiptItemStatus.SETTLED,
            viewModel.businessProductType ?: ("")
        )
    }

    private fun submitPagingData(pagingData: PagingData<GetBuyerReceiptsResponseItem>) {
        // The lifecycle overload of submitData collects the paging data while the view's lifecycle
        // lasts, so loading stops when the view is destroyed.
        receiptsAdapter.submitData(
            viewLifecycleOwner.lifecycle,
            pagingData
        )
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = receiptsAdapter
        // This second assignment replaces the plain adapter, so the list shows the receipts
        // followed by a RetryLoadStateAdapter footer that uses the same adapter for retries.
        binding.recyclerView.adapter =
            receiptsAdapter.withLoadStateFooter(RetryLoadStateAdapter(receiptsAdapter))
    }
}
