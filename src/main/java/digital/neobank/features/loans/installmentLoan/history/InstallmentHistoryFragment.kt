/*
 * Shows a user's installment loan history in three lists: requests processing for disbursement,
 * requests waiting for settlement, and a paged list of settled items. On start it asks the view
 * model for the request history, which it splits by status into the first two lists. It then asks
 * for settled items by status and feeds the resulting PagingData to the paging adapter. Section
 * headers and a shared empty-state icon and text are toggled both from that split and from the
 * paging load states. Taps store selection data on the view model before navigating, so the next
 * screen reads that state.
 */
package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GalleryBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.RequestInstallmentStatus
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InstallmentHistoryFragment : BaseFragment<InstallmentLoanViewModel, GalleryBinding>() {

    /**
     * Backs recyclerView1 with items whose status is PROCESSING_FOR_DISBURSEMENT.
     */
    private lateinit var requestedInstallmentHistoryAdapter: InstallmentHistoryAdapter
    /**
     * Backs recyclerView2 with WAITING_FOR_SETTLEMENT items; a tap opens the installment detail
     * list.
     */
    private lateinit var receivedInstallmentHistoryAdapter: InstallmentHistoryAdapter
    /**
     * Paged SETTLED items in recyclerView3; its load states drive the settled header and the empty
     * state, and a tap opens the advance money flow.
     */
    private lateinit var installmentSettlementFacilitiesAdapter: InstallmentHistoryPagingAdapter

    override fun inflateBinding() = GalleryBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so one adapter per list outlives view
        // recreation and is simply reattached in setupRecyclerViews.
        requestedInstallmentHistoryAdapter = InstallmentHistoryAdapter()
        receivedInstallmentHistoryAdapter = InstallmentHistoryAdapter()
        installmentSettlementFacilitiesAdapter = InstallmentHistoryPagingAdapter()
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // fetchRequestedHistory does not suspend, so awaiting it only fixes the order: the
            // request fetch and its observer are set up before the settled fetch starts.
            async { fetchRequestedHistory() }.await()
            fetchSettledHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the second element of paymentLiveData as the title when present, else the default
        // history title.
        val title = viewModel.paymentLiveData.value?.second ?: getString(R.string.installmentHistoryTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        setupRecyclerViews()
        observeLoadStates()
        setupSettlementClickListener()
        setupReceivedClickListener()
    }

    private fun fetchRequestedHistory() {
        viewModel.fetchRequests(
            loanType = viewModel.paymentLiveData.value?.first
        )
        // Each emitted list is split by status in applyHistoryList; the observer is bound to the
        // view lifecycle.
        viewModel.loanTypeErrorLiveData.observe(viewLifecycleOwner) { list ->
            applyHistoryList(list)
        }
    }

    private fun fetchSettledHistory() {
        viewModel.fetchInstallmentsByStatus(
            "SETTLED",
            loanType = viewModel.paymentLiveData.value?.first
        )

        viewModel.settledLiveData.observe(viewLifecycleOwner) { pagingData ->
            submitSettlementPagingData(pagingData)
        }
    }

    /**
     * Statuses other than the two filtered ones are dropped from both lists. Example:
     * [PROCESSING_FOR_DISBURSEMENT, WAITING_FOR_SETTLEMENT, WAITING_FOR_SETTLEMENT] gives one
     * requested item and two settlement items, so both sections are shown.
     */
    private fun applyHistoryList(list: List<InstallmentRequestHistoryItem>) {
        val requestedItems = list.filter {
            it.requestStatus == RequestInstallmentStatus.PROCESSING_FOR_DISBURSEMENT
        }

        val settlementItems = list.filter {
            it.requestStatus == RequestInstallmentStatus.WAITING_FOR_SETTLEMENT
        }

        // Each section is shown or hidden to match whether its list currently has items.
        binding.recyclerView2.setVisible(settlementItems.isNotEmpty())
        binding.text2.setVisible(settlementItems.isNotEmpty())
        binding.icon2.setVisible(settlementItems.isNotEmpty())

        binding.text1.setVisible(requestedItems.isNotEmpty())
        binding.recyclerView1.setVisible(requestedItems.isNotEmpty())
        binding.icon1.setVisible(requestedItems.isNotEmpty())

        requestedInstallmentHistoryAdapter.submitList(requestedItems)
        receivedInstallmentHistoryAdapter.submitList(settlementItems)

        // This branch only hides the empty state; showing it is left to applyLoadState, which
        // checks all three adapters once paging ends.
        if (requestedItems.isNotEmpty() || settlementItems.isNotEmpty()) {
            binding.icon4.setVisible(false)
            binding.text4.setVisible(false)
        }
    }

    private fun submitSettlementPagingData(
        pagingData: PagingData<InstallmentRequestHistoryItem>
    ) {
        // submitData suspends while this PagingData is in use, so it runs in its own coroutine;
        // the settled header is shown up front and may be hidden again by applyLoadState if paging
        // ends with no items.
        lifecycleScope.launch {
            binding.icon3.setVisible(true)
            binding.text3.setVisible(true)
            installmentSettlementFacilitiesAdapter.submitData(pagingData)
        }
    }

    private fun observeLoadStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older load state when a newer one arrives.
            installmentSettlementFacilitiesAdapter.loadStateFlow.collectLatest { loadState ->
                applyLoadState(loadState)
            }
        }
    }

    private fun applyLoadState(loadState: CombinedLoadStates) {
        // Visibility changes only once the last page has been appended. Example: settled 0,
        // requested 2, received 0 hides the settled header and keeps the empty state hidden.
        if (loadState.append.endOfPaginationReached) {

            if (installmentSettlementFacilitiesAdapter.itemCount == 0) {
                binding.icon3.setVisible(false)
                binding.text3.setVisible(false)
            } else {
                binding.icon3.setVisible(true)
                binding.text3.setVisible(true)
            }

            // The empty state appears only when all three lists are empty.
            if (installmentSettlementFacilitiesAdapter.itemCount == 0 &&
                requestedInstallmentHistoryAdapter.itemCount == 0 &&
                receivedInstallmentHistoryAdapter.itemCount == 0
            ) {
                binding.icon4.setVisible(true)
                binding.text4.setVisible(true)
            } else {
                binding.icon4.setVisible(false)
                binding.text4.setVisible(false)
            }
        }
    }

    private fun setupRecyclerViews() {

        binding.recyclerView1.apply {
            adapter = requestedInstallmentHistoryAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        binding.recyclerView2.apply {
            adapter = receivedInstallmentHistoryAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        binding.recyclerView3.apply {
            adapter = installmentSettlementFacilitiesAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupSettlementClickListener() {
        // Settled items open the advance money flow, not the detail list.
        installmentSettlementFacilitiesAdapter.itemClickListener = { data, index ->
            openReceivedLoan(data, index)
        }
    }

    private fun setupReceivedClickListener() {
        receivedInstallmentHistoryAdapter.itemClickListener = { data, index ->
            openLoanDetails(data, index)
        }
    }

    private fun openLoanDetails(data: InstallmentRequestHistoryItem, index: Int) {
        // InstallmentSettlementFacilitiesDetailsFragment reads this list from its view model when
        // its view is created.
        viewModel.installmentDetailList = data.installmentDetailListForLoanHistory

        // A null id leaves any earlier loanAccountId in place.
        data.loanAccountId?.let {
            viewModel.loanAccountId = it
        }

        findNavController().navigateSafely(R.id.settlementFacilitiesDetailsAction)
    }

    private fun openReceivedLoan(item: InstallmentRequestHistoryItem, index: Int) {
        // Each value prefers the item's own field and falls back to the matching element of
        // paymentLiveData, or an empty string when both are null.
        val loanType = item.loanType
            ?: viewModel.paymentLiveData.value?.first.orEmpty()

        val loanTitle = viewModel.paymentLiveData.value?.second.orEmpty()

        val advanceMoneyId = item.advanceMoneyId
            ?: viewModel.paymentLiveData.value?.third.orEmpty()

        viewModel.setLoanRequestData(
            loanType,
            loanTitle,
            advanceMoneyId
        )

        // Cleared before navigating so no previously selected history item stays on the view
        // model.
        viewModel.installmentRequestHistoryItem = null

        findNavController().navigateSafely(R.id.advanceMoneyAction)
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back.
        findNavController().popBackStack()
    }
}
