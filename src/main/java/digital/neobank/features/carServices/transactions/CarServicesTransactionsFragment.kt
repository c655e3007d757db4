/*
 * Shows a paged list of car-service transactions with a row of removable filter chips,
 * swipe-to-refresh, a return-to-top button and a toolbar action that opens the filter destination.
 * Each filtersState emission carries paging data and a has-filters flag: the flag is stored, a
 * scroll-to-top is marked pending, the data goes to the adapter, and chips are redrawn from the
 * current transactionFilterState. A second collector turns every Success or Error filter state
 * into a fetchTransactions call. Closing a chip builds a trimmed copy of the request and either
 * applies it or resets the filters.
 */
package digital.neobank.features.carServices.transactions

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChipGroupSheetBinding
import com.google.android.material.chip.Chip
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.carServices.CarServiceTransactionType
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.FilterState
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem
import digital.neobank.features.carServices.TransactionFilterRequest
import digital.neobank.features.carServices.VehicleTypeResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.PagedListFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CarServicesTransactionsFragment :
    PagedListFragment<CarServicesViewModel, ChipGroupSheetBinding>() {

    /**
     * Created in onCreate, so one instance outlives any recreated view; onDestroyView detaches it
     * from the RecyclerView.
     */
    private lateinit var adapter: CarServiceTransactionAdapter
    /**
     * Kept as one stored instance so removeOnPagesUpdatedListener in setupTransactionList matches
     * it; a fresh lambda per call could not be removed and registrations would pile up on the
     * long-lived adapter.
     */
    private val pagesUpdatedListener: () -> Unit = { scrollToTopIfPending() }
    /**
     * Holds the wait started by onFilterClick; it is cancelled before a new wait so repeated taps
     * do not queue several navigations.
     */
    private var vehicleTypesJob: Job? = null

    /**
     * Null until the first filtersState emission; showEmptyView and renderFilterChips treat only
     * true as visible.
     */
    private var filtersVisible: Boolean? = null
    /**
     * Set on each filtersState emission and cleared by scrollToTopIfPending once the adapter
     * reports new pages.
     */
    private var scrollToTopPending = false
    private val titleRes = R.drawable.transactionsLeftIcon
    private val iconRes = R.drawable.transactions_right_icon

    override fun inflateBinding(): ChipGroupSheetBinding =
        ChipGroupSheetBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = iconRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = CarServiceTransactionAdapter()
        // Runs once per fragment instance, not per view, because onCreate is not called again when
        // the fragment returns from the back stack with a new view.
        viewModel.fetchTransactions()


    }

    override fun onDestroy() {
        super.onDestroy()

        // Done in onDestroy rather than onDestroyView, so the filter state is kept while only the
        // view is torn down, e.g. while another destination is on top.
        viewModel.resetFiltersState()

    }

    override fun onDestroyView() {
        // The binding is still valid before super; dropping the adapter here keeps the destroyed
        // RecyclerView from holding the adapter that the fragment keeps.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun createPagingAdapter() = adapter

    override fun onRetryRequested() = Unit

    override fun showListView() {
        binding.swipeRefresh.isRefreshing = false
        binding.linearLayout2.setVisible(false)
        showLeftImage()
    }

    /**
     * linearLayout2 is shown for the empty case and hidden again in showListView; with filters on,
     * the filtered empty message is used instead of the plain one.
     */
    override fun showEmptyView() {
        binding.swipeRefresh.isRefreshing = false
        binding.linearLayout2.setVisible(true)

        if (filtersVisible == true) {
            showEmptyFilteredState()
        } else {
            hideProgress()
            showEmptyState()
        }
    }

    override fun showLoadingView() {
        // The progress indicator is hidden only while the swipe indicator is showing, so two
        // loading indicators are not visible together.
        if (binding.swipeRefresh.isRefreshing) {
            hideProgress()
        }
    }

    override fun showErrorView() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.carServicesTransactionsTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        setupTransactionList()
        registerBackPressCallback { navigateBack() }
        observePagingAndFilters()

        observeFilterState()

        binding.swipeRefresh.setOnRefreshListener {
          reloadFilters()
        }
        binding.fabButton.setOnClickListener {
            onReturnToTopClicked(it)
        }
        // Every filter-state emission queues a jump to the first row; post runs it after the
        // current layout pass.
        collectOnLifecycle(viewModel.transactionFilterState) {
            binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
        }
    }

    private fun navigateBack() = popToTransactions()

    /* ------------------------------------------------------------------ */
    /* Adapter & RecyclerView                                             */


    private fun setupTransactionList() = binding.recyclerView.run {
        // Qualified because inside run a bare adapter would be the RecyclerView's own property.
        adapter = this@CarServicesTransactionsFragment.adapter
        overScrollMode = View.OVER_SCROLL_NEVER
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setLayoutManager(layoutManager)


            this@CarServicesTransactionsFragment.adapter.onItemClick = {
                onItemClick(it)
            }
            // Removing before adding leaves exactly one registration even when the view, and so
            // this setup, is created again.
            this@CarServicesTransactionsFragment.adapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
            this@CarServicesTransactionsFragment.adapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        }

    private fun onItemClick(item: ListCarServiceUserTransactionResponseItem) {

        openInvoice(item)

    }

    private fun onReturnToTopClicked(view: View) = with(binding) {
        recyclerView.scrollToPosition(0)
        // The list jumps first, and the button is hidden 50 ms later on its own handler.
        fabButton.postDelayed({ fabButton.hide() }, 50L)
    }

    private fun observePagingAndFilters() {

        // Each emission is a pair of paging data and a nullable has-filters flag.
        collectOnLifecycle(viewModel.filtersState) { pair ->
            val (pagingData, hasFilters) = pair
            setFiltersVisible(hasFilters)

            // Set before submitData so the pages-updated callback caused by this very submission
            // performs the scroll.
            setScrollToTopPending(true)
            // submitData suspends while the given PagingData is in use, so it runs in its own
            // coroutine and the collector can go on to the chip update.
            lifecycleScope.launch {
                @Suppress("UNCHECKED_CAST")
                adapter.submitData(pagingData as PagingData<ListCarServiceUserTransactionResponseItem>)
            }
            binding.swipeRefresh.isRefreshing = false

            // first() reads the current filter state once: Success with data redraws chips, Error
            // renders a default request and then resets the state, and any other state leaves the
            // chips as they are.
            when (val filterState = viewModel.transactionFilterState.first()) {
                is FilterState.Success -> {
                    filterState.data?.let { request ->
                        applyFilterRequest(request)
                    }
                }
                is FilterState.Error -> {
                    applyFilterRequest(TransactionFilterRequest())
                    viewModel.resetFiltersState()
                }
                else -> Unit
            }


        }
        binding.actionButton.setOnDebouncedClickListener {
            retryLoad()
        }

        // The right toolbar icon runs onFilterClick.
        onRightClick = { onFilterClick() }
    }

    private fun observeFilterState(){
        collectOnLifecycle(viewModel.transactionFilterState) { currentState ->
            when (currentState) {
                is FilterState.Success -> {
                    val toDate = currentState.data?.toDate
                    val fromDate = currentState.data?.fromDate
                    // A DIRECT_REFUND request is fetched with no type at all; DIRECT or REFUND
                    // pass through unchanged, e.g. REFUND stays REFUND.
                    val type = currentState.data?.transactionType.takeUnless { it == CarServiceTransactionType.DIRECT_REFUND }

                    // Each selected vehicle type contributes its id, with a null id sent as an
                    // empty string.
                    val bankCodes = currentState.data?.vehicleTypes?.map { it.id ?: "" }

                    viewModel.fetchTransactions(fromDate, toDate, type, bankCodes, true)

                }
                is FilterState.Error->{
                        viewModel.fetchTransactions()
                }

                else -> Unit
            }
        }
    }
    private fun onFilterClick(){
        // When vehicle types are already known the destination opens at once; otherwise loading is
        // flagged and the coroutine waits for the first non-null value, tied to the view's
        // lifecycle so it stops if the view goes away.
        if( viewModel.vehicleTypesState.value != null) {
            openFilterScreen()
        }else{
            viewModel.setVehicleTypeLoading()
            vehicleTypesJob?.cancel()
            vehicleTypesJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.vehicleTypesState.first { it != null }
                openFilterScreen()
            }

        }
    }

    /**
     * Uses the same type and vehicle-id mapping as observeFilterState; Success without data, Error
     * and every other state fall back to a fetch with no arguments.
     */
    private  fun reloadFilters(){
        lifecycleScope.launch {
            val filterState = viewModel.transactionFilterState.first()
            when (filterState) {
                is FilterState.Success -> {
                    filterState.data?.let { request ->
                        viewModel.fetchTransactions(
                            request.fromDate,
                            request.toDate,
                            request.transactionType.takeUnless { it == CarServiceTransactionType.DIRECT_REFUND },
                            request.vehicleTypes?.map { it.id ?: "" },
                            true
                        )
                    } ?: viewModel.fetchTransactions()

                }

                is FilterState.Error -> {
                    viewModel.fetchTransactions()
                }



                else ->{viewModel.fetchTransactions()}
            }
        }
    }
    private fun openFilterScreen() {
        val action =
            InvoiceFragmentDirections.actionToInvoiceFragmentDefault()
        findNavController().navigate(action)

    }

    private fun openInvoice(item: ListCarServiceUserTransactionResponseItem) {
        // An item without an id returns here and navigates nowhere.
        val action =
            item.id?.let {
                InvoiceFragmentDirections.actionToInvoiceFragment(
                    it
                )
            } ?: return
        findNavController().navigateSafely(action)

    }

    private fun retryLoad() {
        // The action button, shown only with filters visible, resets the filter state.
        viewModel.resetFiltersState()
    }

    /* ------------------------------------------------------------------ */
    /* Chips and empty state                                              */

    private fun renderFilterChips(request: TransactionFilterRequest) {
        // Chip row, scroller, divider and action button follow the stored flag; the divider is set
        // again below from the chip count.
        val visible = filtersVisible == true
        binding.apply {
            chipGroup.setVisible(visible)
            horizontalScroll.setVisible(visible)
            divider.setVisible(visible)
            actionButton.setVisible(visible)
        }
        // All chips are dropped first so the row reflects only the request passed in.
        binding.chipGroup.removeAllViews()

        // Add date range or single date chips
        if (!request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()) {
            val filterLabel = "${request.fromDate}/${request.toDate}"
            val formattedDate =
                formatDateRange(
                    requireContext(),
                    request.fromDate ?: "",
                    request.toDate ?: ""
                )
            addFilterChip(request, filterLabel, "fromDateAndToDate", formattedDate, "fromDateAndToDate")
        } else if (!request.toDate.isNullOrEmpty()) {
            addFilterChip(
                request,
                request.toDate,
                "toDate",
                request.toDate.formatDate(requireContext()),
                "toDate"
            )
        } else if (!request.fromDate.isNullOrEmpty()) {
            addFilterChip(
                request,
                request.fromDate,
                "fromDate",
                request.fromDate.formatDate(requireContext()),
                "fromDate"
            )
        }

        // Each vehicle type gets its own chip, with the VehicleTypeResponse passed as id so
        // removeFilter can take that element out; a null title shows as empty text.
        request.vehicleTypes?.takeIf { it.isNotEmpty() }?.forEach {
           addFilterChip(request,it,"vehicleType",it.title?:"",it.id ?: "")
        }
        // DIRECT_REFUND is shown as two chips so either half can be closed on its own.
        if (request.transactionType == CarServiceTransactionType.DIRECT_REFUND) {
            addFilterChip(request,request.transactionType,"direct",getString(R.string.directTransaction),"direct")
            addFilterChip(request,request.transactionType,"refund",getString(R.string.refundTransaction),"refund")
        }
        if (request.transactionType == CarServiceTransactionType.DIRECT) {
            addFilterChip(request,request.transactionType,"direct",getString(R.string.directTransaction),"direct")

        }
        if (request.transactionType == CarServiceTransactionType.REFUND) {
            addFilterChip(request,request.transactionType,"refund",getString(R.string.refundTransaction),"refund")

        }
        // The divider shows exactly when at least one chip was added, whatever the flag set it to
        // earlier.
        val totalChips = binding.chipGroup.children.count()
        if (totalChips > 0) {
            binding.divider.setVisible(true)
        } else {
            binding.divider.setVisible(false)
        }


        // Posted so the scroll runs after the new chips are laid out; FOCUS_RIGHT moves to the
        // right end.
        with(binding) { horizontalScroll.post { scrollChipsToEnd(this) } }
    }

    /**
     * The generic id is captured by the close listener and given to removeFilter as item; only the
     * "vehicleType" case reads it.
     */
    private fun <T> addFilterChip(
        filterRequest: TransactionFilterRequest,
        id: T,
        removeType: String,
        chipText: String,
        tag: String
        ) {
        val chip = Chip(requireContext()).apply {
            text = chipText
            this.tag = tag
            isCloseIconVisible = true
            setTextAppearanceCompat(R.style.chipTextAppearance)
            setCloseIconResource(R.drawable.chip_close_icon)
            setChipBackgroundColorResource(R.color.chipBackgroundColor)
            setChipStrokeColorResource(R.color.chipStrokeColor)
            setChipStrokeWidthResource(R.dimen.chipStrokeWidth)
            closeIconTint = ContextCompat.getColorStateList(
                requireContext(),
                R.color.chipStrokeColor
            )
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.chipStrokeColor
                )
            )

            setOnCloseIconClickListener {
                removeFilter(filterRequest, removeType, id, this@CarServicesTransactionsFragment, it)
            }
        }

        binding.chipGroup.addView(chip)
    }

    private fun removeFilter(filterRequest: TransactionFilterRequest, removeType: String,item:Any?, fragment: CarServicesTransactionsFragment,view:View) {
        // A copy is edited, with vehicleTypes copied by toMutableSet into a new set, so the
        // request behind the displayed chips is not changed.
        val updatedRequest = TransactionFilterRequest(
            fromDate = filterRequest.fromDate,
            toDate = filterRequest.toDate,
            transactionType = filterRequest.transactionType,
            vehicleTypes = filterRequest.vehicleTypes?.toMutableSet()
        )
        // removeType selects the criterion to drop; for "vehicleType" the captured object is
        // removed from the copied set, and an unknown removeType changes nothing.
        when (removeType) {
            "fromDateAndToDate" -> {
                updatedRequest.fromDate = null
                updatedRequest.toDate = null
            }

            "vehicleType" -> {
                (updatedRequest.vehicleTypes as MutableSet?)?.remove(item as VehicleTypeResponse)
            }

            "fromDate" -> {
                updatedRequest.fromDate = null
            }

            "toDate" -> {
                updatedRequest.toDate = null
            }

            "direct" -> {
                // Closing "direct" on DIRECT_REFUND leaves REFUND; closing it on DIRECT clears the
                // type. The "refund" case mirrors this.
                if (updatedRequest.transactionType == CarServiceTransactionType.DIRECT_REFUND) {
                    updatedRequest.transactionType = CarServiceTransactionType.REFUND
                } else {
                    updatedRequest.transactionType = null
                }
            }

            "refund" -> {
            if (updatedRequest.transactionType == CarServiceTransactionType.DIRECT_REFUND) {
                updatedRequest.transactionType = CarServiceTransactionType.DIRECT
            } else {
                updatedRequest.transactionType = null
            }
            }
        }

        // With no filter left, the filters are cleared instead of applying an empty request.
        if (
            updatedRequest.transactionType == null

            && (updatedRequest.fromDate == null || updatedRequest.fromDate.toString().isEmpty())
            && (updatedRequest.toDate == null || updatedRequest.toDate.toString().isEmpty())

        ) {

            // Both a null and an empty vehicle-type set reset; remaining vehicle types fall
            // through to applyFilters with only those types.
            if (updatedRequest.vehicleTypes == null) {
                fragment.viewModel.resetFiltersState()
                return
            }
            if (updatedRequest.vehicleTypes?.isEmpty() == true) {
                fragment.viewModel.resetFiltersState()
                return
            }
        }
        // Every other case hands the trimmed request to applyFilters.
        fragment.viewModel.applyFilters(updatedRequest)
    }

    private fun scrollChipsToEnd(binding: ChipGroupSheetBinding) {
        binding.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
    }




    /**
     * Only the message and image change; visibility is set by showEmptyView.
     */
    private fun showEmptyFilteredState() {
        binding.apply {
            materialTextView.text = getString(R.string.noFilteredTransactions)
            imageView.setImageResource(R.drawable.empty_filtered_transactions)
        }
    }

    private fun showEmptyState() {
        binding.apply {
            materialTextView.text = getString(R.string.noTransactions)
            imageView.setImageResource(R.drawable.empty_transactions)
        }
    }

    /* ------------------------------------------------------------------ */
    /* Navigation helpers                                                 */
    private fun popToTransactions() {
        // Back always returns to carServicesStartDestination, which stays on the stack, whatever
        // lies between.
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }





    private fun setScrollToTopPending(value: Boolean) {
        scrollToTopPending = value
    }

    /**
     * Called from the pages-updated listener; it scrolls once per submission, then clears the flag
     * so later page loads do not jump back.
     */
    private fun scrollToTopIfPending() {
        if (scrollToTopPending) {
            binding.recyclerView.scrollToPosition(0)
            scrollToTopPending = false
        }
    }
    private fun setFiltersVisible(value: Boolean?) {
        filtersVisible = value
    }

    /**
     * Redraws the chip row from the given request.
     */
    private fun applyFilterRequest(request: TransactionFilterRequest) {
        renderFilterChips(request)
    }
}
