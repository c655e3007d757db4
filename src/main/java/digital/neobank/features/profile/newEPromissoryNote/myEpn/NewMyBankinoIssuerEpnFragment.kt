/*
 * Shows the notes the user issued as a paged list and routes a tapped note by its status.
 * Completed notes open the settlement summary, and other non-canceled notes open settlement
 * request details with the issuer role. The list is requested on every onStart and again whenever
 * endorseChangedLiveData emits. issuerLiveData delivers paging data plus a hasMore flag, which the
 * empty view uses to choose between the error and empty messages. onStart also attaches the
 * adapter, reusing one cached footer-wrapped ConcatAdapter on later starts.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.NewMyBankinoOwnerEpnBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.platform.PagedListFragment
import digital.neobank.R

class NewMyBankinoIssuerEpnFragment : PagedListFragment<EpnPromissoryNoteViewModel, NewMyBankinoOwnerEpnBinding>() {

    private var titleRes = 0
    private var subtitleRes = 0

    private var historyAdapter: MyEpnListAdapter? = null
    /**
     * Built on the first setupHistoryList call and reused on later starts, so the list is never
     * wrapped twice.
     */
    private var historyWithFooter: ConcatAdapter? = null
    /**
     * Set from each issuerLiveData emission. showEmptyView shows the error state when it is true
     * and the empty state when it is false.
     */
    private var hasMore = false

    private fun onItemSelected(myEpn: GetBankinoEpnListItemResponse) {
        handleStatus(myEpn)
    }

    // ----------- UI -----------
    private fun showEmptyState() {
        binding.txtEmptyState.text = getString(R.string.epn_list_empty)
        binding.imgEmptyState.setImageResource(R.drawable.ic_epn_list_empty)
    }

    private fun showErrorState() {
        binding.txtEmptyState.text = getString(R.string.epn_list_error)
        binding.imgEmptyState.setImageResource(R.drawable.ic_epn_list_error)
    }

    // ----------- Status handling -----------
    private fun handleStatus(myEpn: GetBankinoEpnListItemResponse) {
        // Completed (issued) notes open the settlement summary. Canceled and null statuses do
        // nothing.
        when (myEpn.statusType) {
            EPNStatusType.COMPLETED -> {
                // Captured before the request because LiveData hands a new observer its current
                // value at once. Example: a value A left over from an earlier tap is replayed,
                // matches staleLastEpn by identity and is ignored. The response B that arrives
                // later is a different object, so it navigates.
                val staleLastEpn = viewModel.lastEpnLiveData.value
                viewModel.getLastEpn()
                // Only a value emitted after this tap navigates, and only once.
                viewModel.lastEpnLiveData.removeObservers(viewLifecycleOwner)
                viewModel.lastEpnLiveData.observe(viewLifecycleOwner) {
                    if (it !== staleLastEpn) {
                        viewModel.lastEpnLiveData.removeObservers(viewLifecycleOwner)
                        navigateToLastEpn(it)
                    }
                }
            }

            EPNStatusType.CANCELED -> Unit
            null -> Unit
            else -> myEpn.epnId?.let { id ->
                with(viewModel) {
                    cachedEpnId = id
                    loadEpnDetails(id)
                    detailsLiveData.removeObservers(viewLifecycleOwner)
                    detailsLiveData.observe(viewLifecycleOwner) {
                        navigateToIssuerEpn(it)
                    }
                }
            }
        }
    }

    // ----------- state observers -----------
    private fun observeEpnState() {
        with(viewModel) {
            endorseChangedLiveData.observe(viewLifecycleOwner) { handleRefresh(it) }

            issuerLiveData.observe(viewLifecycleOwner) { (pagingData, hasMore) ->
                handlePagingUpdate(pagingData, hasMore)
            }
        }
    }

    private fun setupHistoryList() {
        // Runs from onStart, after the view exists. historyAdapter is set in onCreate, so the
        // block runs on every start.
        historyAdapter?.let { adapter ->
            binding.rcHistoryList.adapter = adapter
            binding.rcHistoryList.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcHistoryList.layoutManager =
                LinearLayoutManager(binding.rcHistoryList.context, LinearLayoutManager.VERTICAL, false)

            adapter.onItemClick = { onItemSelected(it) }

            // The first call builds and caches the footer wrapper, and later calls reuse it.
            // Either way the plain adapter set above is replaced.
            binding.rcHistoryList.adapter = historyWithFooter
                ?: adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter)).also { historyWithFooter = it }
        }
    }

    // ----------- lifecycle -----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so createPagingAdapter and the cached wrapper refer
        // to the same object across starts.
        historyAdapter = MyEpnListAdapter(false)
    }

    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> =
        historyAdapter as PagingDataAdapter<Any, MappingViewHolder<*>>

    /**
     * Reloads through loadEpnList's default role rather than ISSUER, then retries the adapter's
     * failed page load.
     */
    override fun onRetryRequested() {
        viewModel.loadEpnList()
        historyAdapter?.retry()
    }

    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.rcHistoryList.visibility = View.GONE

        // Example: an empty emission with hasMore true shows the error image and text. With
        // hasMore false, the left image is hidden and the empty message is shown.
        if (hasMore) {
            showErrorState()
        } else {
            hideLeftImage()
            showEmptyState()
        }
    }

    override fun showErrorView() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyStateLayout.visibility = View.GONE
        binding.rcHistoryList.visibility = View.VISIBLE
        showLeftImage()
    }

    override fun showLoadingView() {
        // While pull-to-refresh shows its spinner, the base progress indicator is hidden, so only
        // one indicator is visible.
        if (binding.swipeRefreshLayout.isRefreshing) hideProgress()
    }

    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = subtitleRes

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen fetches the issuer list again. The
        // refresh listener is registered again each time.
        viewModel.loadEpnList(role = RoleType.ISSUER)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadEpnList(
                role = RoleType.ISSUER
            )
        }

        // Runs after the list request. By onStart the binding exists, because onViewCreated has
        // already run.
        setupHistoryList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        setErrorBackground(R.color.epn_list_background)
        observeEpnState()
    }

    override fun inflateBinding(): NewMyBankinoOwnerEpnBinding =
        NewMyBankinoOwnerEpnBinding.inflate(layoutInflater)

    // ----------- callbacks -----------
    private fun handleRefresh(event: Unit?) {
        // The event value is ignored. Any endorseChangedLiveData emission reloads the issuer list.
        viewModel.loadEpnList(role = RoleType.ISSUER)
    }

    // ----------- navigation -----------
    private fun navigateToLastEpn(lastEpn: GetLastEpnResponse) {
        // Builds the summary action with no arguments and navigates through navigateSafely.
        val action = BankinoEpnDirections.toEpnSettlementSummary()
        findNavController().navigateSafely(action)
    }

    private fun navigateToIssuerEpn(epn: GetEpnResponse) {
        // Passes the loaded details and the issuer role to the settlement request details screen.
        val action = BankinoEpnDirections.toNewEpnSettlementRequestDetails()
            .setEpnDetails(epn)
            .setRoleType(RoleType.ISSUER)

        findNavController().navigateSafely(action)
    }

    private fun handlePagingUpdate(
        pagingData: PagingData<GetBankinoEpnListItemResponse>,
        hasMore: Boolean
    ) {
        // Stored before submitData, so the next empty or list callback sees this emission's flag.
        // The submission is tied to the view lifecycle.
        this.hasMore = hasMore
        historyAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }
}
