/*
 * Shows the notes where the user is guarantor as a paged list, and opens a note's settlement
 * request details when a row is tapped. The adapter is created in onCreate and wrapped with a
 * retry footer in onViewCreated. It is fed by endorseLiveData, whose emissions carry paging data
 * plus a hasMore flag that is kept in a field. That flag later decides whether the empty view
 * shows the error message or the empty message. A tap goes through loadEpnDetails and
 * detailsLiveData before navigating with the guarantor role.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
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

class NewMyBankinoGuaranteeEpnFragment : PagedListFragment<EpnPromissoryNoteViewModel, NewMyBankinoOwnerEpnBinding>() {

    private var titleRes = 0
    private var subtitleRes = 0

    private var historyAdapter: MyEpnListAdapter? = null
    /**
     * Holds the flag from the last endorseLiveData emission. showEmptyView reads it: true selects
     * the error state and false the plain empty state.
     */
    private var hasMore = false

    /**
     * Writes the same two views that showErrorState writes, so whichever of the two runs last
     * decides what the empty layout shows.
     */
    private fun showEmptyState() {
        binding.txtEmptyState.text = getString(R.string.epn_list_empty)
        binding.imgEmptyState.setImageResource(R.drawable.ic_epn_list_empty)
    }

    private fun showErrorState() {
        binding.txtEmptyState.text = getString(R.string.epn_list_error)
        binding.imgEmptyState.setImageResource(R.drawable.ic_epn_list_error)
    }


    /* ---------- logic ---------- */

    private fun openEpnDetail(epn: GetBankinoEpnListItemResponse) {
        // Canceled and null statuses open nothing. Every other status loads the note's details and
        // then navigates.
        when (epn.statusType) {
            null -> Unit

            EPNStatusType.CANCELED -> Unit

            else -> {
                // A note without an id opens nothing, even if its status would open it.
                epn.epnId?.let { epnId ->
                    with(viewModel) {
                        // The id is set on the view model before loadEpnDetails runs.
                        cachedEpnId = epnId
                        loadEpnDetails(epnId)
                        // Only one observer is kept, so one details emission navigates once.
                        detailsLiveData.removeObservers(viewLifecycleOwner)
                        detailsLiveData.observe(viewLifecycleOwner) { response ->
                            myBankinoGuaranteeEpnDetailHandler(
                                this@NewMyBankinoGuaranteeEpnFragment,
                                response
                            )
                        }
                    }
                }
            }
        }
    }

    /* ---------- list ---------- */

    private fun setupHistoryList() {
        // historyAdapter is created in onCreate, which runs before onViewCreated, so this block
        // runs on each view creation.
        historyAdapter?.let { adapter ->
            binding.rcHistoryList.adapter = adapter
            binding.rcHistoryList.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcHistoryList.layoutManager =
                LinearLayoutManager(binding.rcHistoryList.context, LinearLayoutManager.VERTICAL, false)

            adapter.onItemClick = { epn ->
                myBankinoGuaranteeEpnItemClickHandler(
                    this@NewMyBankinoGuaranteeEpnFragment,
                    epn
                )
            }

            // Replaces the plain adapter set above with the list plus a RetryLoadStateAdapter
            // footer. The inner adapter still receives the data and the clicks.
            binding.rcHistoryList.adapter =
                adapter.withLoadStateFooter(footer = RetryLoadStateAdapter(adapter))
        }
    }

    /* ---------- observers ---------- */

    private fun observeEpnState() {
        viewModel.endorseLiveData.observe(viewLifecycleOwner) { (pagingData, hasMore) ->
            myBankinoGuaranteeEpnPagingHandler(
                this@NewMyBankinoGuaranteeEpnFragment,
                pagingData,
                hasMore
            )
        }
    }

    /* ---------- lifecycle ---------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is created with the fragment rather than with the view, so createPagingAdapter and
        // setupHistoryList share one instance across view recreations.
        historyAdapter = MyEpnListAdapter()
    }

    /**
     * Returns the instance made in onCreate, cast to the base class's type, so this must run after
     * onCreate.
     */
    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> =
        historyAdapter as PagingDataAdapter<Any, MappingViewHolder<*>>

    /**
     * Reloads through loadEpnList's default role rather than the guarantor role, then asks the
     * adapter to retry its failed page load.
     */
    override fun onRetryRequested() {
        viewModel.loadEpnList()
        historyAdapter?.retry()
    }

    /**
     * Example: an emission with hasMore true and no items ends here with the error text and image.
     * With hasMore false, the left image is hidden and the empty message is shown instead.
     */
    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.rcHistoryList.visibility = View.GONE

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
        // While pull-to-refresh shows its own spinner, the base progress indicator is hidden, so
        // only one indicator is visible.
        if (binding.swipeRefreshLayout.isRefreshing) hideProgress()
    }

    override fun getLeftIconRes() = titleRes
    override fun getRightIconRes() = subtitleRes

    /* ---------- view ---------- */

    override fun onStart() {
        super.onStart()
        // Registered in onStart, so the listener is re-set on every start. This fragment does no
        // initial load of its own.
        binding.swipeRefreshLayout.setOnRefreshListener {
            myBankinoGuaranteeEpnRefreshHandler(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        setErrorBackground(R.color.epn_list_background)
        // The adapter is attached before observing, so the first paging emission goes into an
        // adapter that is already on screen.
        setupHistoryList()
        observeEpnState()
    }

    /* ---------- callbacks ---------- */

    override fun inflateBinding(): NewMyBankinoOwnerEpnBinding =
        NewMyBankinoOwnerEpnBinding.inflate(layoutInflater)

    /**
     * Builds the settlement request details action from the loaded note and the guarantor role,
     * then navigates through navigateSafely.
     */
    private fun myBankinoGuaranteeEpnDetailHandler(
        fragment: NewMyBankinoGuaranteeEpnFragment,
        response: GetEpnResponse
    ) {
        val action = BankinoEpnDirections
            .toNewEpnSettlementRequestDetails()
            .setEpnDetails(response)
            .setRoleType(RoleType.GUARANTOR)

        fragment.findNavController().navigateSafely(action)
    }

    private fun myBankinoGuaranteeEpnItemClickHandler(
        fragment: NewMyBankinoGuaranteeEpnFragment,
        epn: GetBankinoEpnListItemResponse
    ) {
        fragment.openEpnDetail(epn)
    }

    /**
     * This is the pull-to-refresh path. It reloads the list with the guarantor role.
     */
    private fun myBankinoGuaranteeEpnRefreshHandler(
        fragment: NewMyBankinoGuaranteeEpnFragment
    ) {
        fragment.viewModel.loadEpnList(role = RoleType.GUARANTOR)
    }

    /**
     * hasMore is stored before submitData, so a later empty or list callback reads this emission's
     * flag. Binding submitData to the view lifecycle ties the paging collection to the view.
     */
    private fun myBankinoGuaranteeEpnPagingHandler(
        fragment: NewMyBankinoGuaranteeEpnFragment,
        pagingData: PagingData<GetBankinoEpnListItemResponse>,
        hasMore: Boolean
    ) {
        fragment.hasMore = hasMore
        fragment.historyAdapter?.submitData(
            fragment.viewLifecycleOwner.lifecycle,
            pagingData
        )
    }

}
