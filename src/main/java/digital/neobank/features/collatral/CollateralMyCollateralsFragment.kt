/*
 * Shows the user's collaterals as a paged list with an optional filter, drawn as removable chips,
 * and opens a promissory-note, fund or electronic-cheque detail screen when an item is tapped.
 * Loads start with viewModel.loadCollaterals; collateralsPagingData then emits pairs of page data
 * and a filtered flag, which onPagingDataReceived stores before redrawing the chips and submitting
 * the page to the adapter. The filterResult and filtersApplied fields are shared by resume, swipe
 * refresh, retry, chip removal and the filter screen's result handler. The filter screen is opened
 * with the current selection and answers through the "filter_result" fragment result, whose
 * "filters" entry replaces filterResult.
 */
package digital.neobank.features.collatral

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import digital.neobank.databinding.CollateralMyCollateralsBinding as ChipFilterBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextAppearanceCompat as setTextStyle
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter as PagingLoadStateAdapter
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment as BasePagingFragment

class CollateralMyCollateralsFragment :
    BasePagingFragment<CollateralViewModel, ChipFilterBinding>() {

    /**
     * Created in onCreate so it already exists when createPagingAdapter and onViewCreated use it;
     * touching it before onCreate throws.
     */
    private lateinit var adapter: CollateralHistoryAdapter

    /**
     * The current filter selection, with null meaning no filter. It is handed to the filter screen
     * as its starting state, and closing a chip edits its lists in place.
     */
    private var filterResult: FilterResult? = null

    /**
     * Decides whether the chip row shows and which empty state appears. Each paging emission
     * overwrites it with the pair's flag, and applyFilters and the filter result set it from
     * whether filterResult is non-null.
     */
    private var filtersApplied = false

    override fun inflateBinding(): ChipFilterBinding {
        return ChipFilterBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CollateralHistoryAdapter()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> {
        return adapter
    }

    /**
     * Retry drops the filter selection and reloads the unfiltered list. filtersApplied is left as
     * it is until the next paging emission arrives.
     */
    override fun onRetryRequested() {
        filterResult = null
        viewModel.clearPagingData()
        viewModel.loadCollaterals()
        adapter.retry()
    }

    /**
     * A filtered empty list shows the filter-specific message and keeps the left toolbar image,
     * which opens the filters. An unfiltered empty list hides that image.
     */
    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.viewTransactionNotFound.setVisible(true)
        if (filtersApplied) {
            showEmptyFilterState()
        } else {
            hideLeftImage()
            showNoResultsState()
        }
    }

    override fun showErrorView() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.viewTransactionNotFound.setVisible(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // During a swipe refresh the swipe spinner is already showing, so the other progress
        // indicator is hidden.
        if (binding.swipeRefreshLayout.isRefreshing) {
            hideProgress()
        }
    }

    /**
     * Reloads on every resume. If filtersApplied is true while filterResult is null, as after a
     * retry before new data arrives, no load starts here.
     */
    override fun onResume() {
        super.onResume()
        if (!filtersApplied) {
            viewModel.loadCollaterals()
        } else {
            filterResult?.let {
                viewModel.loadCollaterals(
                    statuses = it.statuses.toList(),
                    collateralTypes = it.collateralTypes.toList(),
                    isFiltered = true
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.my_collaterals_title), Gravity.RIGHT, R.color.collateral_background)
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.collateral_background)
        // A swipe reruns the load with the current filter selection rather than clearing it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            applyFilters()
        }

        registerBackPressCallback {
            onBackClicked()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Any value emitted by the host activity's liveEvent reloads without filter arguments.
            // The cast on the line above throws if the host is not a BaseActivity.
            clearFilters(it)
        }

        // The adapter is attached before the paging observer below can submit data.
        setupRecyclerView()

        viewModel.collateralsPagingData().observe(viewLifecycleOwner) {
            onPagingDataReceived(it)
        }

        setupListeners()

        // Each refresh event registers one more scroll-to-top observer. After three events, every
        // insertion triggers three scrollToPosition(0) calls.
        viewModel.listRefreshedEvent().observe(viewLifecycleOwner) {
            onAdapterRefreshed()
        }
    }

    override fun handleRightClick() {
        launchBackNavigation()
    }

    /**
     * Pops the back stack only when the current destination is collateralDetailFragment; from any
     * other destination the whole activity is finished.
     */
    private fun launchBackNavigation() {
        guardedClick {
            val navBackStackEntry = findNavController().currentBackStackEntry
            val fragmentId = navBackStackEntry?.destination?.id
            if (fragmentId != null && fragmentId == R.id.collateralDetailFragment) findNavController().popBackStack() else requireActivity().finish()
        }
    }

    private fun showEmptyFilterState() {
        binding.txtEmptyTitle.text = getString(R.string.collateral_filter_no_result)
        binding.imgEmpty.setImageResource(R.drawable.ic_filter_no_result)
    }

    private fun showNoResultsState() {
        binding.txtEmptyTitle.text = getString(R.string.collateral_list_empty)
        binding.imgEmpty.setImageResource(R.drawable.ic_collateral_list_empty)
    }

    /**
     * The fund graph's start destination is changed before navigating, so the graph opens directly
     * at the given screen, with the item under "details". The cast fails if that node is missing
     * or is not a graph.
     */
    private fun navigateToDetails(id: Int, item: UserFundCollateralItem) {
        val navController = findNavController()
        val collateralGraph = navController.graph.findNode(R.id.fundCollateralNavGraph) as NavGraph
        collateralGraph.setStartDestination(id)
        val resId = R.id.actionToFundCollateralNavGraph
        val args = Bundle().apply {
            putParcelable("details", item)
        }
        navController.navigate(resId, args)
    }

    /**
     * filtersApplied follows whether any selection exists, but isFiltered also needs a non-empty
     * type or status list. With only product types chosen, filtersApplied is true, isFiltered is
     * false, and product types are never sent.
     */
    private fun applyFilters() {
        viewModel.clearPagingData()
        filtersApplied = filterResult != null
        viewModel.loadCollaterals(
            statuses = filterResult?.statuses?.toList(),
            collateralTypes = filterResult?.collateralTypes?.toList(),
            isFiltered = filterResult?.collateralTypes?.isNotEmpty() == true
                    || filterResult?.statuses?.isNotEmpty() == true
        )
    }

    private fun onBackClicked() {
        launchBackNavigation()
    }

    /**
     * Leaves filterResult untouched, so the chips shown on the next emission depend on the flag
     * that comes back.
     */
    private fun clearFilters(reload: Boolean?) {
        viewModel.loadCollaterals()
    }

    private fun onAdapterRefreshed() {
        registerScrollToTopObserver()
    }

    /**
     * The emitted flag overrides any local value of filtersApplied. The chips are rebuilt from
     * filterResult on every emission. submitData is bound to the view lifecycle, so collection
     * stops when the view is destroyed.
     */
    private fun onPagingDataReceived(pair: Pair<PagingData<Items>, Boolean>) {
        filtersApplied = pair.second
        setEmptyStateImage(R.drawable.ic_filter)
        renderFilterChips(filterResult)
        adapter.submitData(viewLifecycleOwner.lifecycle, pair.first)
    }

    /**
     * Scrolls back to the top whenever new rows are inserted, for example after a filter change
     * replaces the list.
     */
    private fun registerScrollToTopObserver() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.rcHistoryList.scrollToPosition(0)
            }
        })
    }

    /**
     * Sets the toolbar's left image, which is the filter opener wired in setupListeners.
     */
    private fun setEmptyStateImage(@DrawableRes resId: Int) {
        baseBinding.toolbar.leftImg.setImageResource(resId)
    }

    private fun setupRecyclerView() {
        binding.rcHistoryList.apply {
            adapter = this@CollateralMyCollateralsFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        adapter.itemListener = { onItemSelected(it) }
        // Replaces the adapter assigned above with a wrapper that adds a load-state footer built
        // around the same paging adapter.
        binding.rcHistoryList.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter(adapter))
    }

    private fun onItemSelected(selectedItem: Items) {
        // Items without a requestId do nothing, and so do collateral types other than the three
        // handled here.
        selectedItem.requestId?.let { id ->
            val items =
                GetLastEpnResponse.empty().copy(epnId = id)
            if (selectedItem.collateralType == CollateralType.PROMISSORY_NOTE) {
                navigator.openEpn(
                    EpnDetailsDto(
                        epnStartDestination = EpnStartDestination.EPN_DETAILS,
                        lastEpnDto = items
                    )
                )
            } else if (selectedItem.collateralType == CollateralType.FUND) {
                viewModel.fetchFundCollateral(id)
                // Every tap adds another observer. A LiveData observer also receives any value it
                // already holds, not only the result of this fetch.
                viewModel.fundCollateralResult().observe(viewLifecycleOwner) {
                    onFundItemSelected(it)
                }
            } else if (selectedItem.collateralType == CollateralType.ELECTRONIC_CHEQUE) {
                viewModel.fetchChequeDetails(id)
                viewModel.getChequeDetailsEvent()
                    .observe(viewLifecycleOwner, ::onChequeSelected)
            }

        }
    }

    /**
     * The request itself is not passed on. The cheque graph opens at chequeDetailsFragment, pops
     * up to and including electronicChequeFragment, and single-top stops a duplicate on top.
     */
    private fun onChequeSelected(request: ChequeRequest) {
        val navController = findNavController()
        val collateralGraph = navController.graph.findNode(R.id.navElectronicCheque) as NavGraph
        collateralGraph.setStartDestination(R.id.chequeDetailsFragment)
        val deepLink = NavOptions.Builder().setPopUpTo(R.id.electronicChequeFragment, true).setLaunchSingleTop(true).build()
        navController.navigate(collateralGraph.id, null, deepLink)
    }

    private fun onFundItemSelected(pair: UserFundCollateralItem?) {
        // Throws if the fund lookup delivered null.
        navigateToDetails(R.id.fundCollateralDetailsFragment, pair!!)
    }

    private fun setupListeners() {
        setOnLeftClick {
            openFilters()
        }
        binding.btnRemoveFilters.setOnDebouncedClickListener {
            resetFilters()
        }
    }

    /**
     * Unlike the other reload paths, this one loads before clearing the paging data.
     * filtersApplied changes only when the next emission arrives.
     */
    private fun resetFilters() {
        filterResult = null
        viewModel.loadCollaterals(isFiltered = false)
        viewModel.clearPagingData()
    }

    private fun openFilters() {
        guardedClick {
            OpenFiltersCoroutine(this).invokeCoroutine()
        }
    }

    /**
     * Opens the filter screen with the current selection and writes its answer back into this
     * fragment's filter state.
     */
    internal class OpenFiltersCoroutine(
        private val fragment: CollateralMyCollateralsFragment
    ) {
        suspend fun invokeCoroutine() {
            val directions = CollateralMyCollateralsDirections
                .actionToCollateralMyCollateralsFilterFragment(fragment.filterResult)
            fragment.findNavController().navigate(directions)
            // A newer listener for the same key replaces an older one. Results arrive once this
            // fragment is at least STARTED again.
            fragment.setFragmentResultListener("filter_result") { key, bundle ->
                onFilterResultReceived(key, bundle)
            }
        }

        private fun onFilterResultReceived(key: String, bundle: Bundle) {
            applyFilterResult(key, bundle)
        }

        private fun applyFilterResult(key: String, bundle: Bundle) {
            // A missing "filters" entry leaves filterResult null and filtersApplied false, yet the
            // load below still passes isFiltered as true.
            fragment.filterResult = bundle.getParcelable("filters")
            fragment.viewModel.clearPagingData()
            fragment.filtersApplied = fragment.filterResult != null
            fragment.viewModel.loadCollaterals(
                statuses = fragment.filterResult?.statuses?.toList(),
                collateralTypes = fragment.filterResult?.collateralTypes?.toList(),
                isFiltered = true
            )
        }
    }

    private fun renderFilterChips(filterResult: FilterResult?) {
        // These visibility changes run before the null check, so the chip row is hidden even when
        // there is no selection.
        binding.chipGroup.setVisible(filtersApplied)
        binding.hSchips.setVisible(filtersApplied)
        binding.divider.setVisible(filtersApplied)
        binding.btnRemoveFilters.setVisible(filtersApplied)
        filterResult ?: return
        // Chips are rebuilt from scratch in this order: collateral types, then product types, then
        // statuses.
        binding.chipGroup.removeAllViews()
        for (collateralType in filterResult.collateralTypes) {
            addFilterChip(
                binding.chipGroup, filterResult, collateralType, "collateral",
                CollateralType.getDisplayName(requireContext(), collateralType)
            )
        }
        for (productType in filterResult.productTypes) {
            addFilterChip(
                binding.chipGroup, filterResult, productType, "product",
                ProductType.getNameByType(requireContext(), productType)
            )
        }
        for (status in filterResult.statuses) {
            addFilterChip(
                binding.chipGroup, filterResult, status, "status",
                Status.getTextByType(requireContext(), status)
            )
        }

        // This overrides the earlier divider setting: the divider shows only when at least one
        // chip exists.
        if (binding.chipGroup.children.count() > 0) {
            binding.divider.setVisible(true)
        } else {
            binding.divider.setVisible(false)
        }
    }

    /**
     * label records which list of the selection a chip belongs to, so closing the chip removes the
     * value from that list.
     */
    private fun <T> addFilterChip(
        group: ChipGroup,
        result: FilterResult,
        value: T,
        label: String,
        title: String,
    ) {
        val chip = Chip(requireContext())
        chip.text = title
        chip.isCloseIconVisible = true
        chip.setTextStyle(R.style.Normal_Title)
        chip.setCloseIconResource(R.drawable.ic_chip_close)
        chip.setChipBackgroundColorResource(R.color.collateral_background)
        chip.setChipStrokeColorResource(R.color.collateral_accent)
        chip.setChipStrokeWidthResource(R.dimen.chip_stroke_width)
        chip.closeIconTint = ContextCompat.getColorStateList(
            requireContext(),
            R.color.collateral_accent
        )
        chip.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.collateral_accent
            )
        )
        chip.setOnCloseIconClickListener {
            onChipClosed(group, chip, label, result, value)
        }
        group.addView(chip)
    }

    /**
     * Edits the shared FilterResult in place. If statuses are [A] and types are empty, closing A
     * reloads with isFiltered false. Removing a product changes only the chips, because product
     * types are never sent to loadCollaterals. The casts throw if a value is not a String.
     */
    private fun onChipClosed(
        group: ChipGroup, chip: Chip, label: String,
        result: FilterResult, value: Any?
    ) {
        group.removeView(chip)
        viewModel.clearPagingData()
        when (label) {
            "product" -> result.productTypes.remove(value as String)
            "collateral" -> result.collateralTypes.remove(value as String)
            "status" -> result.statuses.remove(value as String)
        }
        viewModel.loadCollaterals(
            statuses = result.statuses.toList(),
            collateralTypes = result.collateralTypes.toList(),
            isFiltered = result.collateralTypes.isNotEmpty()
                    || result.statuses.isNotEmpty()
        )
    }

}
