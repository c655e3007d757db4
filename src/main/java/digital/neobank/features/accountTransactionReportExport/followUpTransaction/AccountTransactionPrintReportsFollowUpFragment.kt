/*
 * Lists past report requests as a paged list with a retry footer and pull-to-refresh. Loading
 * starts once in onCreate and again on each refresh. The paged LiveData from the view model is
 * submitted to the adapter, while the PagedListFragment state callbacks toggle the refresh spinner
 * and the placeholders. Tapping a row asks the view model for that report. It then stores the
 * report's language, serializes the response to JSON and navigates to the follow-up states screen
 * with it.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import digital.neobank.databinding.AccountTransactionPrintReportsFollowUpBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryItemsDto
import digital.neobank.features.accountTransactionReportExport.TransactionReportLanguage
import digital.neobank.platform.PagedListFragment
import digital.neobank.R

class AccountTransactionPrintReportsFollowUpFragment :
    PagedListFragment<AccountTransactionReportViewModel, AccountTransactionPrintReportsFollowUpBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate, so any use before that, including by createPagingAdapter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TransactionReportHistoryAdapter

    override fun getRightIconRes(): Int = R.drawable.arrow_forward

    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding() = AccountTransactionPrintReportsFollowUpBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TransactionReportHistoryAdapter()
        // Runs once per fragment instance, not per view recreation, so returning from a later
        // screen does not reload the list.
        viewModel.loadPagedReports()
    }

    override fun createPagingAdapter() = adapter
    override fun onRetryRequested() {
    }

    override fun onRefresh() {
        // Hides the empty-state image and text right away. The spinner is cleared later by
        // whichever show*View callback follows.
        viewModel.loadPagedReports()
        setNoTransactionsVisible(false)
    }

    override fun showEmptyView() {
        // An empty result shows both viewPhoneNotFound and the no-report image and text.
        binding.swipeRefresh.isRefreshing = false
        binding.viewPhoneNotFound.setVisible(true)
        setNoTransactionsVisible(true)
    }


    /**
     * Unlike showListView, this leaves viewPhoneNotFound in whatever state it had.
     */
    override fun showErrorView() {
        binding.swipeRefresh.isRefreshing = false
        setNoTransactionsVisible(false)
    }

    override fun showListView() {
        binding.swipeRefresh.isRefreshing = false
        binding.viewPhoneNotFound.setVisible(false)
        setNoTransactionsVisible(false)

    }

    /**
     * The refresh spinner is left as it is while loading.
     */
    override fun showLoadingView() {
        setNoTransactionsVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.accountTransactionReport_transactionReportHistory), Gravity.RIGHT, R.color.colorOnPrimary)
        setErrorBackground(R.color.colorOnPrimary)

        with(binding) {
            // The list view gets a concatenated adapter, with the retry footer appended after the
            // items.
            listView.adapter = adapter.withLoadStateFooter(
                footer = RetryLoadStateAdapter(adapter)
            )
            swipeRefresh.setOnRefreshListener(this@AccountTransactionPrintReportsFollowUpFragment)
        }

        // Observes with viewLifecycleOwner, so observers are dropped when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getPagingData().observe(viewLifecycleOwner, ::collectPagingData)
            }
        }

        // Assigned after the list is attached. Each click loads the full report for that row's id.
        adapter.onItemClick = ::onHistoryItemClicked
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // After the base handling, the activity's back press leaves this screen.
        activity?.onBackPressed()
    }

    private fun setNoTransactionsVisible(isVisible: Boolean) {
        binding.imgNoPrintTransaction.setVisible(isVisible)
        binding.txtNoPrintTransaction.setVisible(isVisible)
    }

    private fun collectPagingData(pagingData: PagingData<TransactionReportHistoryItemsDto>) {
        submitPagingData(pagingData)
    }

    private fun submitPagingData(pagingData: PagingData<TransactionReportHistoryItemsDto>) {
        // Paging's submitData with a lifecycle runs in that lifecycle's scope, and a newer
        // submission replaces the previous one.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    private fun onHistoryItemClicked(item: TransactionReportHistoryItemsDto) {
        // The id is passed as a string because loadTransactionReport takes a string id.
        loadReportById(item.id.toString())
    }

    private fun loadReportById(reportId: String) {
        // Each click replaces the earlier observer of the same response stream, so only one
        // observer navigates.
        viewModel.loadTransactionReport(reportId, true)
        viewModel.getTransactionReportResponseView().removeObservers(viewLifecycleOwner)
        viewModel.getTransactionReportResponseView()
            .observe(viewLifecycleOwner) {
                onTransactionReportLoaded(it)
            }
    }

    private fun onTransactionReportLoaded(response: GetTransactionReportResponse) {
        navigateWithReportResponse(response)
    }

    private fun navigateWithReportResponse(response: GetTransactionReportResponse) {
        // Only PERSIAN maps to the Persian language, and every other value maps to English. The
        // language is stored in the shared view model before navigating.
        viewModel.setReportLanguage(if(response.reportLanguage=="PERSIAN") TransactionReportLanguage.PERSIAN  else TransactionReportLanguage.ENGLISH )

        // The whole response is turned into a JSON string and travels as the navigation argument.
        val serializedItem = Gson()
            .toJson(response)

        val action = FollowUpTransactionDirections
            .actionToFollowUpStates()
            .setTransactionReportHistoryItemsDto(serializedItem)

        findNavController().navigate(action)
    }
}
