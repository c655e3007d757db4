package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.NewMyBankinoOwnerEpnBinding
import digital.neobank.core.base.BaseViewHolder
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.profile.newEPromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.platform.PagedListFragment
import digital.neobank.R

/**
 * Lists the promissory notes issued by the user. Issued notes open the settlement summary; other
 * active or rejected notes open the issuer's request details.
 */
class NewMyBankinoIssuerEpnFragment : PagedListFragment<EpnPromissoryNoteViewModel, NewMyBankinoOwnerEpnBinding>() {

    private var titleRes = 0
    private var subtitleRes = 0

    private var historyAdapter: MyEpnListAdapter? = null
    /**
     * Updated from each paging emission and read by showEmptyView.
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
        // Unlike the guarantor screen, Rejected notes are openable here. Canceled and null
        // statuses do nothing.
        when (myEpn.statusType) {
            EPNStatusType.Issued -> {
                // Issued notes use the summary endpoint rather than per-note details. The loaded
                // summary is not passed on to the destination.
                viewModel.loadEpnSummary()
                // Each tap adds another observer, so repeated taps can navigate more than once per
                // emission.
                viewModel.collateralLiveDataOf.observe(viewLifecycleOwner) {
                    navigateToLastEpn(it)
                }
            }

            EPNStatusType.Accepted,
            EPNStatusType.Created,
            EPNStatusType.OwnerSigned,
            EPNStatusType.WaitForLUG,
            EPNStatusType.PartiallyCollateralized,
            EPNStatusType.FullyCollateralized,
            EPNStatusType.Rejected -> myEpn.epnId?.let { id ->
                with(viewModel) {
                    // Cached before loading, so the details screen can refer back to this id.
                    cachedEpnId = id
                    loadEpnDetails(id)
                    detailsLiveData.observe(viewLifecycleOwner) {
                        navigateToIssuerEpn(it)
                    }
                }
            }

            EPNStatusType.Canceled -> Unit
            null -> Unit
        }
    }

    // ----------- state observers -----------
    private fun observeEpnState() {
        with(viewModel) {
            // Any refreshState event reloads the issuer list.
            refreshState.observe(viewLifecycleOwner) { handleRefresh(it) }

            updateLiveDataOf.observe(viewLifecycleOwner) { (pagingData, hasMore) ->
                handlePagingUpdate(pagingData, hasMore)
            }
        }
    }

    private fun setupHistoryList() {
        historyAdapter?.let { adapter ->
            binding.rcHistoryList.adapter = adapter
            binding.rcHistoryList.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcHistoryList.layoutManager =
                LinearLayoutManager(binding.rcHistoryList.context, LinearLayoutManager.VERTICAL, false)

            adapter.setOnItemClick { onItemSelected(it) }

            // Overrides the plain adapter assigned above with one that includes the retry footer.
            binding.rcHistoryList.adapter =
                adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
        }
    }

    // ----------- lifecycle -----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with false, unlike the guarantor screen's default constructor.
        historyAdapter = MyEpnListAdapter(false)
    }

    /**
     * Relies on historyAdapter having been created in onCreate. The cast is unchecked.
     */
    override fun createPagingAdapter(): PagingDataAdapter<Any, BaseViewHolder<*>> =
        historyAdapter as PagingDataAdapter<Any, BaseViewHolder<*>>

    override fun onRetryRequested() {
        viewModel.loadEpnListForRole()
        historyAdapter?.retry()
    }

    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.rcHistoryList.visibility = View.GONE

        // More pages pending with no items means a load problem, so the error state is shown;
        // otherwise the empty message is shown.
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
        if (binding.swipeRefreshLayout.isRefreshing) hideProgress()
    }

    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = subtitleRes

    override fun onStart() {
        super.onStart()

        // Loads the issuer list on every start, including when returning from a details screen.
        viewModel.loadEpnListForRole(roleType = RoleType.ISSUER)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadEpnListForRole(
                roleType = RoleType.ISSUER
            )
        }

        setupHistoryList()
        observeEpnState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
        setErrorBackground(R.color.epn_list_background)
    }

    override fun inflateBinding(): NewMyBankinoOwnerEpnBinding =
        NewMyBankinoOwnerEpnBinding.inflate(layoutInflater)

    // ----------- callbacks -----------
    private fun handleRefresh(event: Unit?) {
        viewModel.loadEpnListForRole(roleType = RoleType.ISSUER)
    }

    // ----------- navigation -----------
    private fun navigateToLastEpn(lastEpn: GetLastEpnResponse) {
        val action = BankinoEpnDirections.toEpnSettlementSummary()
        findNavController().safeNavigate(action)
    }

    private fun navigateToIssuerEpn(epn: GetEpnResponse) {
        val action = BankinoEpnDirections.toNewEpnSettlementRequestDetails()
            .setEpnDetails(epn)
            .setRoleType(RoleType.ISSUER)

        findNavController().safeNavigate(action)
    }

    private fun handlePagingUpdate(
        pagingData: PagingData<GetBankinoEpnListItemResponse>,
        hasMore: Boolean
    ) {
        // Must be set before submitData, because the resulting load state may call showEmptyView
        // right away.
        this.hasMore = hasMore
        historyAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }
}
