/*
 * Shows a user's installment loan requests in three lists: requests awaiting disbursement,
 * requests waiting for settlement, and a paged list of settled installments. onViewCreated reads
 * navigation arguments into the shared InstallmentLoanViewModel and wires the adapters. onStart,
 * which runs after onViewCreated, then asks the view model for the request list and then for
 * settled installments. Observers split or page those results into the adapters and show or hide
 * section headers and an empty-state view based on adapter item counts. Item taps store the chosen
 * item in the view model before navigating, and both the right toolbar icon and back press go
 * through openDrugstore.
 */
package digital.neobank.features.loans

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GalleryBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.InstallmentLoansOverviewItem
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.RequestCategory
import digital.neobank.features.advanceMoney.RequestInstallmentStatus
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.history.InstallmentRequestListAdapter
import digital.neobank.features.loans.installmentLoan.history.InstallmentRequestPagingAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FollowOtherLoansFragment : BaseFragment<InstallmentLoanViewModel, GalleryBinding>() {

    // ── Adapters ──────────────────────────────────────────────────────────────
    private lateinit var requestedInstallmentHistoryAdapter: InstallmentRequestListAdapter
    /**
     * Adapters are built in onCreate, not per view, so the same instances and their data are
     * reattached to new RecyclerViews whenever the view is recreated.
     */
    private lateinit var receivedInstallmentHistoryAdapter: InstallmentRequestListAdapter
    private lateinit var otherInstallmentSettlementAdapter: InstallmentRequestPagingAdapter
    /**
     * Set once the paging load-state listener is attached, so later emissions of settled data do
     * not stack extra listeners on the same adapter.
     */
    private var settlementListenerAdded = false

    // ── BaseFragment overrides ────────────────────────────────────────────────
    override fun getLeftIconRes(): Int = 0
    /**
     * The right toolbar icon leads to the drugstore through handleRightClick below.
     */
    override fun getRightIconRes(): Int = R.drawable.ic_drugstore_new

    override fun inflateBinding(): GalleryBinding = GalleryBinding.inflate(layoutInflater)

    override fun handleRightClick() = openDrugstore()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedInstallmentHistoryAdapter = InstallmentRequestListAdapter()
        receivedInstallmentHistoryAdapter = InstallmentRequestListAdapter()
        otherInstallmentSettlementAdapter = InstallmentRequestPagingAdapter()
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // Step 1: load loan type overview first
            async { loadLoanTypeOverview() }.await()
            // Step 2: load settled installments
            loadSettledInstallments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Toolbar ───────────────────────────────────────────────────────────
        val title = viewModel.installmentLoansOverviewItem?.typeTitle
            ?: getString(R.string.installment_loan_request)
        // Uses the selected overview item's typeTitle, or the default string if none is selected;
        // a non-empty title argument below replaces this.
        setToolbar(
            title,
            Gravity.RIGHT,
            R.color.colorPrimary
        )

        // Back press does not simply pop; it runs the same drugstore routing as the right icon.
        registerBackPressCallback { openDrugstore() }

        // ── RecyclerViews ─────────────────────────────────────────────────────
        binding.recyclerView1.apply {
            // recyclerView1 holds requests in PROCESSING_FOR_DISBURSEMENT, recyclerView2 those in
            // WAITING_FOR_SETTLEMENT, recyclerView3 the paged SETTLED installments.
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
            adapter = otherInstallmentSettlementAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // ── Listeners ─────────────────────────────────────────────────────────
        setOtherSettlementListener()
        // Click handlers are plain property assignments, so setting them again on a new view
        // replaces the old ones rather than adding more.
        setReceivedListener()

        // ── Safe args ─────────────────────────────────────────────────────────
        arguments?.let { args ->
            val safeArgs = FollowOtherLoansFragmentArgs.fromBundle(args)

            // Other Loans title
            val companyTitle = safeArgs.title
            // The title is also saved as businessTitle so openDrugstore can pass it back as the
            // "title" argument.
            if (!companyTitle.isNullOrEmpty()) {
                setToolbar(
                    " \u062a\u0633\u0647\u06cc\u0644\u0627\u062a $companyTitle",
                    Gravity.RIGHT,
                    R.color.colorPrimary
                )
                viewModel.businessTitle = companyTitle
            }

            // Business product type
            val productType = safeArgs.businessProductType
            // These view-model values are set before onStart runs the loaders, so the first fetch
            // already uses them.
            if (!productType.isNullOrEmpty()) {
                viewModel.setBusinessProductType(productType)
            }

            // Non-Vamino type
            val otherLoanType = safeArgs.productLoanType
            if (!otherLoanType.isNullOrEmpty()) {
                viewModel.setSelectedNonVaminoType(
                    InstallmentLoansOverviewItem(loanType = otherLoanType)
                )
            }
        }
    }

    // ── Open Drugstores ──────────────────────────────────────────────────────

    private fun openDrugstore() {
        val currentDestination = findNavController().currentBackStackEntry?.destination
        // When the current back stack entry is this fragment, it pops back instead of launching
        // the drugstore activity.
        if (currentDestination?.id == R.id.followOtherLoansFragment) {
            findNavController().popBackStack()
            return
        }

        try {
            // The bundle keys match the safe-args fields read in onViewCreated, so the drugstore
            // graph receives the same product type and title this screen was given.
            val bundleData = Bundle().apply {
                putString("businessProductType", viewModel.businessProductType)
                putString("title", viewModel.businessTitle)
            }

            // Launches DrugstoreActivity at drugstoreMainDestination of drugstore_graph; any
            // exception is swallowed and the user stays on this screen.
            requireContext().sendDeepLinkIntent(
                R.navigation.drugstore_graph,
                R.id.drugstoreMainDestination,
                bundleData,
                DrugstoreActivity::class.java
            )
        } catch (ex: Exception) {
        }
    }

    // ── API loaders ───────────────────────────────────────────────────────────

    private fun loadLoanTypeOverview() {
        val currentNonVaminoType =
            viewModel.installmentLoansOverviewItem

        // loanType is null when no overview item is selected.
        viewModel.fetchRequests(
            loanType = currentNonVaminoType?.loanType
        )

        viewModel.loanTypeErrorLiveData.observe(viewLifecycleOwner) { data ->
            val pending = mutableListOf<InstallmentRequestHistoryItem>()
            val waitingForSettlement = mutableListOf<InstallmentRequestHistoryItem>()

            // Only two statuses are kept. For example, items with PROCESSING_FOR_DISBURSEMENT,
            // WAITING_FOR_SETTLEMENT and SETTLED put one item in each list, and the SETTLED one is
            // dropped here because the paged list shows settled installments.
            data!!.forEach { item ->
                if (item.requestStatus == RequestInstallmentStatus.PROCESSING_FOR_DISBURSEMENT)
                    pending.add(item)
                else if (item.requestStatus == RequestInstallmentStatus.WAITING_FOR_SETTLEMENT)
                    waitingForSettlement.add(item)
            }

            // Sections are only made visible here and are never hidden again. The shared label is
            // hidden as soon as either list has items.
            if (waitingForSettlement.isNotEmpty()) {
                binding.recyclerView2.setVisible(true)
                binding.text2.setVisible(true)
                binding.icon2.setVisible(true)
                binding.label.setVisible(false)
            }

            if (pending.isNotEmpty()) {
                binding.text1.setVisible(true)
                binding.recyclerView1.setVisible(true)
                binding.icon1.setVisible(true)
                binding.label.setVisible(false)
            }

            requestedInstallmentHistoryAdapter.submitList(pending, false)
            receivedInstallmentHistoryAdapter.submitList(waitingForSettlement, false)
            // Runs after both submissions so the empty-state check sees the new requests together
            // with the current settled count.
            updateEmptyState()
        }
    }

    private fun loadSettledInstallments() {
        // The loan type is the currently selected non-Vamino type; null when none is selected.
        val currentRequestId = viewModel.installmentLoansOverviewItem?.loanType

        viewModel.fetchInstallmentsByStatus(
            status = "SETTLED",
            loanType = currentRequestId
        )

        viewModel.settledLiveData.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch {
                setSettlementAdapterListener()
                otherInstallmentSettlementAdapter.submitData(data!!)
            }
        }
    }

    // ── Listeners ─────────────────────────────────────────────────────────────

    private fun setOtherSettlementListener() {
        // loanAccountId is overwritten only when the item has one, so a null keeps the previous
        // value. The destination reads both values from the shared view model.
        otherInstallmentSettlementAdapter.itemClickListener = { data, _ ->
            viewModel.installmentDetailList = data.installmentDetailListForLoanHistory
            data.loanAccountId?.let { viewModel.loanAccountId = it }
            findNavController()
                .navigateSafely(R.id.paidInstallmentRequestListFragment)
        }
    }

    private fun setReceivedListener() {
        // The tapped request is passed to the detail screen through the view model rather than
        // through navigation arguments.
        receivedInstallmentHistoryAdapter.itemClickListener = { item, _ ->
            viewModel.installmentRequestHistoryItem = item
            findNavController()
                .navigateSafely(R.id.requestTypeDetailInstallmentLoanFragment)
        }
    }

    private fun setSettlementAdapterListener() {
        if (settlementListenerAdded) return
        settlementListenerAdded = true
        otherInstallmentSettlementAdapter.addLoadStateListener { loadState ->
            if (loadState.append.endOfPaginationReached) {
                if (otherInstallmentSettlementAdapter.itemCount == 0) {
                    binding.icon3.setVisible(false)
                    binding.text3.setVisible(false)
                } else {
                    binding.icon3.setVisible(true)
                    binding.text3.setVisible(true)
                    binding.label.setVisible(false)
                }
                updateEmptyState()
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun updateEmptyState() {
        // Empty only when all three adapters have no items. For example, 0 settled, 2 pending and
        // 0 waiting gives false, so icon4 and text4 stay hidden.
        val isEmpty =
            otherInstallmentSettlementAdapter.itemCount == 0 &&
                    requestedInstallmentHistoryAdapter.itemCount == 0 &&
                    receivedInstallmentHistoryAdapter.itemCount == 0

        binding.icon4.setVisible(isEmpty)
        binding.text4.setVisible(isEmpty)
        // The label is hidden whether the lists are empty or not.
        binding.label.setVisible(false)
    }
}
