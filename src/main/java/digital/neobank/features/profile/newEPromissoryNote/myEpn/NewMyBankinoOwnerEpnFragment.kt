/*
 * Lists the e-promissory notes the user owns, with swipe-to-refresh, a retry footer and an empty
 * state built on the paged-list base fragment. onStart attaches the list adapter wrapped with a
 * load-state footer and subscribes to the view model's endorseeLiveData. Each emitted pair of
 * paging data and a flag goes through submitPagingData, and the flag later decides which empty
 * state showEmptyView draws. Clicking a row loads that note's details. When they arrive, the
 * settlement request details screen opens with the owner role.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.NewMyBankinoOwnerEpnBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.platform.PagedListFragment
import digital.neobank.R

class NewMyBankinoOwnerEpnFragment : PagedListFragment<EpnPromissoryNoteViewModel, NewMyBankinoOwnerEpnBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = 0

    /**
     * Created in onCreate so it outlives each view, and reused by every onStart.
     */
    private var historyAdapter: MyEpnListAdapter? = null

    /**
     * Caches the ConcatAdapter of list plus footer, so later starts attach the same wrapper
     * instead of wrapping the list again.
     */
    private var footerAdapter: ConcatAdapter? = null

    /**
     * Holds the second element of the latest emitted pair. True makes the empty list show as a
     * no-access state.
     */
    private var isEmptyListShown: Boolean = false

    private fun submitPagingData(data: Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>) {
        val (epnList, shouldShowEmpty) = data
        isEmptyListShown = shouldShowEmpty
        // Submission is bound to the view lifecycle, so collecting stops when the view is
        // destroyed.
        historyAdapter?.submitData(viewLifecycleOwner.lifecycle, epnList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyAdapter = MyEpnListAdapter()
    }

    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> {
        // Relies on onCreate having created historyAdapter. The cast only changes the item type
        // the base class sees.
        return historyAdapter as PagingDataAdapter<Any, MappingViewHolder<*>>
    }

    override fun onRetryRequested() {
        // Asks the view model to load again and also refreshes the adapter's current paging
        // source.
        viewModel.loadEpnList()
        historyAdapter?.refresh()
    }

    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.rcHistoryList.visibility = View.GONE
        // For example, an emission of (data, true) that turns out empty shows the warning image
        // with the no-access text. An emission of (data, false) hides the left image and shows the
        // ordinary empty list.
        if (isEmptyListShown) {
            showNoAccessState()
        } else {
            hideLeftImage()
            showDefaultEmptyState()
        }
    }

    private fun showNoAccessState() {
        binding.txtEmptyState.text = getString(R.string.no_access)
        binding.imgEmptyState.setImageResource(R.drawable.img_warning)
    }

    private fun showDefaultEmptyState() {
        binding.txtEmptyState.text = getString(R.string.empty_list)
        binding.imgEmptyState.setImageResource(R.drawable.ic_empty_list)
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
        // When the user pulled to refresh, the swipe indicator is already showing, so hideProgress
        // is called. Otherwise this method does nothing.
        if (binding.swipeRefreshLayout.isRefreshing) {
            hideProgress()
        }
    }

    override fun onStart() {
        super.onStart()
        // The refresh listener, adapter and observer are set up on every start, not once per view.
        // The earlier observer for the view lifecycle owner is removed before a new one is added.
        binding.swipeRefreshLayout.setOnRefreshListener { requestOwnerEpnList() }

        setupHistoryList()
        observeLoadStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        setErrorBackground(R.color.white)
    }

    override fun inflateBinding(): NewMyBankinoOwnerEpnBinding {
        return NewMyBankinoOwnerEpnBinding.inflate(layoutInflater)
    }
    private fun navigateToOwnerEpnForm(epnItem: GetEpnResponse) {
        // The loaded note details and the OWNER role are passed as navigation arguments to the
        // settlement request details destination.
        val request = BankinoEpnDirections.toNewEpnSettlementRequestDetails()
            .setEpnDetails(epnItem)
            .setRoleType(RoleType.OWNER)
        findNavController().navigateSafely(request)
    }

    private fun requestOwnerEpnList() {
        // Swipe refresh asks explicitly for the owner role.
        viewModel.loadEpnList(role = RoleType.OWNER)
    }

    private fun openEpnByStatus(epnItem: GetBankinoEpnListItemResponse) {
        // A canceled note, as well as a missing status, opens nothing
        when (epnItem.statusType) {
            // The when also covers a null status, so such rows are ignored like canceled ones.
            null, EPNStatusType.CANCELED -> Unit
            else -> {
                epnItem.epnId?.let {
                    // The id is stored on the shared view model before its details are requested.
                    viewModel.cachedEpnId = it
                    viewModel.loadEpnDetails(it)
                    // The observer is replaced on every click, so one emission navigates once.
                    viewModel.detailsLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.detailsLiveData.observe(viewLifecycleOwner, ::navigateToOwnerEpnForm)
                }
            }
        }
    }

    private fun handleBankinoItemSelected(item: GetBankinoEpnListItemResponse) {
        openEpnByStatus(item)

    }

    private fun observeLoadStates() {
        viewModel.endorseeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.endorseeLiveData.observe(viewLifecycleOwner, ::submitPagingData)
    }

    private fun setupHistoryList() {
        historyAdapter?.let { adapter ->
            with(binding.rcHistoryList) {
                this.adapter = adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Row clicks from the list adapter go to handleBankinoItemSelected, which passes
                // them to openEpnByStatus.
                adapter.onItemClick = ::handleBankinoItemSelected
                // The plain adapter set above is replaced at once by the footer wrapper. The
                // wrapper is built on the first start only and is reused after that, so the
                // RecyclerView ends up holding the ConcatAdapter.
                binding.rcHistoryList.adapter = footerAdapter
                    ?: adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter)).also { footerAdapter = it }
            }
        }
    }
}
