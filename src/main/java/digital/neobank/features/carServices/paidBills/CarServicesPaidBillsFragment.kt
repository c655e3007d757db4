/*
 * Shows a paged list of paid car-service bills for the view model's current user vehicle, with
 * removable chips for the active car-service and date filters. Filter state comes from the view
 * model's pin events flow. Each emission is copied into filterItem, triggers a reload through
 * fetchFilteredBills or fetchAllBills, and redraws the chips. Paging data arrives separately from
 * the bill events flow and is submitted to the adapter. Closing a chip builds a new filter copy
 * and hands it to setPaidBillsFilter, or resets the filters when nothing would remain.
 */
package digital.neobank.features.carServices.paidBills

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.chip.Chip

import app.ui.binding.ChipListBinding

import digital.neobank.features.carServices.transactions.formatDateRange as formatDateRangeLabel
import digital.neobank.features.carServices.transactions.formatDate as formatFromDateLabel
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.core.util.collectOnLifecycle as collectFlow
import digital.neobank.platform.PagedListFragment

import kotlinx.coroutines.launch


class CarServicesPaidBillsFragment : PagedListFragment<CarServicesViewModel, ChipListBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): ChipListBinding = ChipListBinding.inflate(layoutInflater)
    /**
     * Set on every bill submission so the pages-updated listener scrolls to the first row once,
     * then clears it.
     */
    private var scrollToTop: Boolean = false
    private lateinit var adapter: CarServiceBillsAdapter
    /**
     * Mirrors whether filterItem holds any filter; updateFilterChips needs this and filterItem to
     * agree before it shows chips.
     */
    private var hasFilters = false
    /**
     * Null whenever the latest filter has no services and no dates, so null means "unfiltered"
     * throughout.
     */
    private var filterItem: SuccessPaymentsFilterItem? = null

    // After fresh data arrives, jump back to the first item once
    private val pagesUpdatedListener: () -> Unit = {
        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0)
            scrollToTop = false
        }
    }

    override fun onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so its listener must be
        // removed here or it would touch a destroyed binding; nulling the recycler's adapter drops
        // the old view's hold on it.
        adapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so the same adapter and its
        // loaded pages are reattached when the view is recreated.
        adapter = CarServiceBillsAdapter()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    /**
     * Retry does nothing; a failure only stops the refresh spinner in showErrorView.
     */
    override fun onRetryRequested() = Unit

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.linearLayout.setVisible(true)
        binding.recyclerView.setVisible(false)
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.linearLayout.setVisible(false)
        binding.recyclerView.setVisible(true)
    }

    override fun showLoadingView() {
        // The progress indicator is hidden only while a swipe refresh is running, so the refresh
        // spinner is the only loading indicator shown.
        if (binding.refreshLayout.isRefreshing)
            hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.paidBillsTitle),
            Gravity.RIGHT,
            R.color.toolbarColor,
        )

        setupPaymentList()
        bindListeners()
        observeFilterItem()
        
        // Back press behaves like the right toolbar icon, so filters are reset before leaving.
        registerBackPressCallback { handleRightClick() }
    }

    private fun setupPaymentList() {
        binding.recyclerView.apply {
            adapter = this@CarServicesPaidBillsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.addOnPagesUpdatedListener(pagesUpdatedListener)
    }

    private fun bindListeners() {
        // Only the second element of each emitted pair is used, as the PagingData.
        collectFlow(viewModel.getBillEventsStateFlow()) {
            scrollToTop = true
            // submitData suspends until the next submission replaces it, so it runs in its own
            // coroutine and does not block this collector.
            lifecycleScope.launch {
                adapter.submitData(it.second)
            }
            
            updateFilterChips()
        }

        setOnLeftClick {
            val action = CarServicesPaidBillsFragmentDirections
                .actionCarServicesPaidBillsFragmentToSuccessPaymentsFilter(filterItem)
            findNavController().navigate(action)
        }

        binding.button.setOnClickListener {
            clearFilters()
        }

        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is already visible, so the reload asks for no extra progress.
            reloadBills(false)
        }
    }

    override fun handleRightClick() {
        viewModel.resetPaidBillsFilters()
        findNavController().navigateUp()
    }
    
    private fun observeFilterItem() {
        collectFlow(viewModel.getPinEventsFlow()) { item ->
            val copiedItem = item.copy(carServices = item.carServices?.toMutableList())
            // A filter with no services and no dates is normalized to null.
            filterItem = if (copiedItem.hasFilters()) copiedItem else null
            hasFilters = filterItem.hasFilters()
            reloadBills(false)
            updateFilterChips()
        }
    }
    
    /**
     * A null receiver gives false, and an empty services list with both dates null also counts as
     * no filter.
     */
    private fun SuccessPaymentsFilterItem?.hasFilters(): Boolean =
        this?.let {
            it.carServices?.isNotEmpty() == true || it.fromDate != null || it.toDate != null
        } ?: false
    
    private fun updateFilterChips() {
        val currentFilter = filterItem
        // Chips show only when both the flag and the current filter report filters.
        val shouldShow = hasFilters && currentFilter.hasFilters()
        binding.chipGroup.setVisible(shouldShow)
        binding.scrollView.setVisible(shouldShow)
        binding.contentView.setVisible(shouldShow)
        binding.button.setVisible(shouldShow)
        // Chips are rebuilt from scratch on every call rather than updated in place.
        binding.chipGroup.removeAllViews()
        
        if (shouldShow && currentFilter != null) {
            currentFilter.carServices?.forEach { service ->
                addFilterChip(
                    text = service.title.orEmpty(),
                    tag = service.id,
                    onCloseClick = { onChipRemoved(service) }
                )
            }
            // With both dates set, a single range chip is shown and closing it clears both dates.
            // Otherwise each set date gets its own chip; for example, fromDate set and toDate null
            // gives only a "fromDate" chip, which clears just that date.
            if (currentFilter.fromDate != null && currentFilter.toDate != null) {
                addFilterChip(
                    text = formatDateRangeLabel(requireContext(), currentFilter.fromDate.orEmpty(), currentFilter.toDate.orEmpty()),
                    tag = "fromDateAndToDate",
                    onCloseClick = { clearAllDates() }
                )
            } else {
                val fromDate = currentFilter.fromDate
                if (fromDate != null) {
                    addFilterChip(
                        text = fromDate.formatFromDateLabel(requireContext()),
                        tag = "fromDate",
                        onCloseClick = { clearFromDate() }
                    )
                }
                val toDate = currentFilter.toDate
                if (toDate != null) {
                    addFilterChip(
                        text = toDate.formatFromDateLabel(requireContext()),
                        tag = "toDate",
                        onCloseClick = { clearToDate() }
                    )
                }
            }
            // Hides the chip row's container if no chip ended up being added.
            binding.contentView.setVisible(binding.chipGroup.children.count() > 0)
            // Posted so the scroll runs after the new chips are laid out; otherwise the scroll
            // range would not yet include them.
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }
        }
    }
    
    private fun addFilterChip(
        text: String,
        tag: String,
        onCloseClick: () -> Unit
    ) {
        val chip = Chip(requireContext()).apply {
            this.text = text
            this.tag = tag
            isCloseIconVisible = true
            setTextAppearanceCompat(R.style.chipTextAppearance)
            setCloseIconResource(R.drawable.chip_close_icon)
            setChipBackgroundColorResource(R.color.chipBackground)
            setChipStrokeColorResource(R.color.chipAccent)
            setChipStrokeWidthResource(R.dimen.chipStrokeWidth)
            closeIconTint = ContextCompat.getColorStateList(requireContext(), R.color.chipAccent)
            setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.chipAccent))
            setOnCloseIconClickListener {
                onCloseClick()
            }
        }
        binding.chipGroup.addView(chip)
    }
    
    private fun onChipRemoved(carService: CarServicesItem) {
        removeCarService(carService.id)
    }
    
    private fun clearAllDates() {
        // Does nothing when no filter is active; the same guard applies in clearToDate,
        // clearFromDate and removeCarService.
        val currentFilter = filterItem ?: return
        val newFilter = currentFilter.copy(
            fromDate = null,
            toDate = null,
            carServices = currentFilter.carServices?.toMutableList(),
        )
        applyFilter(newFilter)
    }
    
    private fun clearToDate() {
        val currentFilter = filterItem ?: return
        val newFilter = currentFilter.copy(
            fromDate = currentFilter.fromDate,
            toDate = null,
            carServices = currentFilter.carServices?.toMutableList(),
        )
        applyFilter(newFilter)
    }
    
    private fun clearFromDate() {
        val currentFilter = filterItem ?: return
        val newFilter = currentFilter.copy(
            fromDate = null,
            toDate = currentFilter.toDate,
            carServices = currentFilter.carServices?.toMutableList(),
        )
        applyFilter(newFilter)
    }
    
    private fun applyFilter(filterItem: SuccessPaymentsFilterItem) {
        // If the edit left nothing to filter on, filters are reset instead of an empty filter
        // being sent.
        if (filterItem.hasFilters()) {
            viewModel.setPaidBillsFilter(filterItem.copy(carServices = filterItem.carServices?.toMutableList()))
        } else {
            clearFilters()
        }
    }
    
    private fun clearFilters() {
        viewModel.resetPaidBillsFilters()
    }
    
    private fun removeCarService(carServiceId: String) {
        val currentFilter = filterItem ?: return
        // Removing the last service yields null rather than an empty list. For example, services
        // [A] with no dates becomes null services, hasFilters is false, and applyFilter calls
        // clearFilters.
        val updatedCarServices = currentFilter.carServices?.filter { it.id != carServiceId }?.toMutableList()
            ?.takeIf { it.isNotEmpty() }
        val updatedFilter = currentFilter.copy(
            fromDate = currentFilter.fromDate,
            toDate = currentFilter.toDate,
            carServices = updatedCarServices
        )
        applyFilter(updatedFilter)
    }
    
    private fun fetchAllBills(showProgress: Boolean = true) {
        val userService = viewModel.userVehicle
        // No request is made when userVehicle or its id is null.
        userService?.id?.let { id ->
            viewModel.fetchUserVehicles(
                userServiceId = id,
                showProgress = showProgress
            )
        }
    }
    
    private fun fetchFilteredBills(filterItem: SuccessPaymentsFilterItem, showProgress: Boolean = true) {
        val userService = viewModel.userVehicle
        userService?.id?.let { id ->
            val carServiceIds = filterItem.carServices?.map { it.id }
            viewModel.fetchUserVehicles(
                userServiceId = id,
                carServiceIds = carServiceIds,
                fromDate = filterItem.fromDate,
                toDate = filterItem.toDate,
                showProgress = showProgress,
                isCacheAllowed = true
            )
        }
    }
    
    private fun reloadBills(showProgress: Boolean = true) {
        val currentFilter = filterItem
        if (currentFilter.hasFilters()) {
            // hasFilters returns true only for a non-null receiver, so the !! cannot throw here.
            fetchFilteredBills(currentFilter!!, showProgress)
        } else {
            fetchAllBills(showProgress)
        }
    }

}
