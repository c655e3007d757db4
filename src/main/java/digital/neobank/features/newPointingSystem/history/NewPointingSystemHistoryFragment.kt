/*
 * Shows the user's points history as a paged list, with removable filter chips, an optional text
 * search bar and a button that appears while scrolling and refreshes the list when tapped. The
 * filters held by the view model drive the flow: each change renders chips and asks the view model
 * for new pages. Each emitted page set is submitted to the shared adapter, and the adapter's
 * load-state callbacks then update the empty-state text and toolbar icons. The flags shouldReload,
 * filtersChanged and lastScrollPosition carry state between these callbacks. Listeners added on
 * view creation are removed in onDestroyView.
 */
package digital.neobank.features.newPointingSystem.history

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.binding.CheckboxRowBinding
import app.ui.binding.ChipFilterBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.features.carServices.transactions.formatDateRange
import digital.neobank.core.extentions.formatFromDate
import digital.neobank.core.extentions.formatToDate
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setVisible as setGroupVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.visibleOrInvisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.core.util.fadeIn
import digital.neobank.core.util.fadeOut
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.newPointingSystem.CommandTypeFilter
import digital.neobank.features.newPointingSystem.FilterItems
import digital.neobank.features.newPointingSystem.GroupSubItem
import digital.neobank.features.newPointingSystem.HistoryItem
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.PagedListFragment

class NewPointingSystemHistoryFragment :
    PagedListFragment<PointingSystemViewModel, ChipFilterBinding3>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Drawable handed to the toolbar through getRightIconRes.
     */
    private val layoutResId = R.drawable.history_right_icon

    /**
     * Replaced in onCreate, so each fragment instance starts with a fresh adapter.
     */
    private var pointHistoryAdapter = HistoryPointsAdapter()
    /**
     * Last NotLoading refresh state; onViewCreated reads it to reselect the last row when an
     * earlier load already reached the end.
     */
    private var loadState: LoadState? = null
    /**
     * Index last passed to selectPosition, or -1 when nothing is selected; it keeps the same index
     * from being selected twice.
     */
    private var lastScrollPosition = -1
    /**
     * Set before any new history request; the next historyPages emission consumes it by calling
     * viewModel.refresh once, then clears it.
     */
    private var shouldReload = false
    private var hasActiveFilters = false
    /**
     * False after the first render of stored filters and true once the filter observer fires;
     * while true, each page emission clears the row selection.
     */
    private var filtersChanged = false
    private var searchQuery: String? = null
    /**
     * True once search was opened from the middle icon; setupListeners uses it to reopen the bar
     * after the view is recreated.
     */
    private var searchVisible = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Guards setupListeners from reopening the search bar on every page emission; onDestroyView
     * resets it.
     */
    private var searchBarRestored = false
    /**
     * Kept in a field so the listener added in setupRecyclerView is the same object removed in
     * onDestroyView.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = ::onLoadStateUpdated

    private val toolbarTitleResId = 0

    override fun getLeftIconRes(): Int = toolbarTitleResId

    override fun getRightIconRes(): Int = layoutResId

    override fun inflateBinding(): ChipFilterBinding3 =
        ChipFilterBinding3.inflate(layoutInflater)

    /**
     * Builds a new adapter when the fragment is created, replacing the instance from the field
     * initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pointHistoryAdapter = HistoryPointsAdapter()
    }

    /**
     * Detaches listeners before super, while binding is still reachable, and resets
     * searchBarRestored so a new view can show the search bar again.
     */
    override fun onDestroyView() {
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        pointHistoryAdapter.removeLoadStateListener(loadStateListener)
        searchBarRestored = false
        super.onDestroyView()
    }

    /**
     * Hands the base class the same adapter used here, cast to its generic item type.
     */
    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> =
        pointHistoryAdapter as PagingDataAdapter<Any, MappingViewHolder<*>>

    override fun onRetryRequested() = Unit
    /**
     * Pull-to-refresh is handled by the lambda set in onViewCreated, not by this method.
     */
    override fun onRefresh() = Unit

    override fun showEmptyView() {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.text.visibility = View.VISIBLE
        binding.icon.visibility = View.VISIBLE
    }

    /**
     * Hides the list, icon and text alike, so nothing from this layout stays visible on error.
     */
    override fun showErrorView() {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.setVisible(false)
        binding.icon.setVisible(false)
        binding.text.setVisible(false)
    }

    override fun showListView() {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.visibility = View.VISIBLE
        binding.text.visibility = View.GONE
        binding.icon.visibility = View.GONE
    }

    override fun showLoadingView() {
        // When the swipe spinner is already showing, hideProgress is called so that no second
        // indicator appears.
        if (binding.swipeRefresh.isRefreshing) hideProgress()
        binding.recyclerView.visibility = View.GONE
        binding.text.visibility = View.GONE
        binding.icon.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.historyTitle),
            Gravity.RIGHT,
            R.color.primaryColor
        )
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.primaryColor)

        // Each refresh event scrolls the list back to the first row.
        viewModel.refreshEvent.observe(viewLifecycleOwner, ::scrollToTop)

        val filterItemsLiveData = viewModel.selectedFilters
        // Render the filters already held by the view model before observing changes
        filterItemsLiveData.value?.let {
            // Stored filters are only rendered here, not reloaded, so filtersChanged stays false.
            filtersChanged = false
            hasActiveFilters = hasAnyFilter(it)
            renderFilterChips(it)
            val refreshState = loadState
            // Same last-row selection as onLoadStateUpdated: with 8 rows loaded, count is 7 and
            // row 7 is selected unless it already is.
            if (refreshState != null && refreshState.endOfPaginationReached) {
                val count = pointHistoryAdapter.itemCount - 1
                if (count >= 0 && count != lastScrollPosition) {
                    lastScrollPosition = count
                    pointHistoryAdapter.selectPosition(count)
                }
            }
            updateEmptyState()
        }
        // Every filter change redraws the chips and requests new pages with the current search
        // text.
        filterItemsLiveData.observe(viewLifecycleOwner) { filterItems ->
            filtersChanged = true
            hasActiveFilters = hasAnyFilter(filterItems)
            renderFilterChips(filterItems!!)
            shouldReload = true
            viewModel.loadPagedHistory(filterItems, searchQuery, hasActiveFilters)
        }
        // Each emission pairs paging data with a filter flag that overwrites hasActiveFilters.
        viewModel.historyPages.observe(viewLifecycleOwner) { (pagingData, filter) ->
            if (shouldReload) { viewModel.refresh(); shouldReload = false }
            hasActiveFilters = filter
            binding.swipeRefresh.isRefreshing = false
            if (filtersChanged) {
                lastScrollPosition = -1
                pointHistoryAdapter.clearSelection()
            }
            pointHistoryAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            // Called on every emission, so toolbar and button handlers are reassigned each time.
            setupListeners()
        }

        binding.swipeRefresh.setOnRefreshListener {
            shouldReload = true
            // Re-applies the view model's selected filters; if it has none, nothing is requested.
            viewModel.getSelectedFilterItems()?.let { viewModel.applyFilters(it) }
        }

        setupRecyclerView()
        setupScrolling()
    }

    override fun handleStoryClick() = navigateToInfo()

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as a back button.
        activity?.onBackPressed()
    }

    /**
     * A null FilterItems yields false. The checks cover category, subcategories, statuses and both
     * dates; userPoints is not among them.
     */
    private fun hasAnyFilter(it: FilterItems?): Boolean =
        it?.categoryItem != null ||
                !it?.subCategoryItems.isNullOrEmpty() ||
                !it?.statuses.isNullOrEmpty() ||
                it?.fromDate != null ||
                it?.toDate != null

    private fun scrollToTop(unit: Unit) {
        // Posted so that the scroll runs after pending layout passes on the list.
        binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
    }

    private fun showSearchBar() {
        // Set first so later setupListeners calls don't open the bar again.
        searchBarRestored = true
        binding.filterLayout.setVisible(true)
        binding.includedRow.errorGroup.setGroupVisible(true)
        binding.includedRow.inputField.hint =
            getString(R.string.searchHint)
        showKeyboard(binding.includedRow.inputField, requireContext())
        hideToolbarLayout()
        setupSearchListeners()
    }

    private fun navigateToDetails(item: HistoryItem) {
        // Null command type, identifier or type are passed on as empty strings.
        findNavController().navigateSafely(
            NewPointingSystemHistoryFragmentDirections
                .actionToNewPointingSystemDetailsFragment(
                    item.commandTypeFilter?.name.orEmpty(),
                    item.identifier.orEmpty(),
                    item.type?.name.orEmpty()
                )
        )
    }

    /**
     * Hides or shows the floating button from the scroll direction, once at least three rows are
     * above the first fully visible one. Steps of 5 pixels or less are ignored. Example: dy = -12
     * with the first fully visible row at 5 fades the button in; dy = -12 at row 1 fades it out.
     * Without a LinearLayoutManager the position is 0, so the button is never faded in.
     */
    private fun updateReturnToTopButton(recyclerView: RecyclerView, dy: Int) {
        val firstVisibleItemPosition =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        val showButtonThreshold = firstVisibleItemPosition >= 3
        val isButtonVisible = binding.floatingButton.isVisible
        when {
            dy > 5 && showButtonThreshold && isButtonVisible -> binding.floatingButton.fadeOut(0)
            dy < -5 && showButtonThreshold && !isButtonVisible -> binding.floatingButton.fadeIn(0)
            dy < -5 && !showButtonThreshold && isButtonVisible -> binding.floatingButton.fadeOut(50)
        }
    }

    /**
     * The toolbar icons are hidden only when there are no filters, the search field is hidden and
     * the list is empty. The message names filtering whenever filters or search are active.
     */
    private fun updateEmptyState() {
        val searchActive = binding.includedRow.inputField.isVisible
        val showEmpty = !hasActiveFilters && !searchActive && pointHistoryAdapter.itemCount == 0
        updateViewState(showEmpty)
        binding.text.text = getString(
            when {
                hasActiveFilters || searchActive -> R.string.emptyFilteredHistory
                else -> R.string.emptyHistory
            }
        )
    }

    private fun setLeftImage(resId: Int) {
        baseBinding.toolbar.leftImg.setImageResource(resId)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)

        // The adapter with the retry footer is the one the list keeps.
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = pointHistoryAdapter
            adapter = pointHistoryAdapter.withLoadStateFooter(
                RetryLoadStateAdapter(pointHistoryAdapter)
            )
        }

        // Row clicks open the details screen, and load-state changes reach onLoadStateUpdated.
        pointHistoryAdapter.setOnItemClick(::navigateToDetails)
        pointHistoryAdapter.addLoadStateListener(loadStateListener)
    }

    private fun setupSearchListeners() {
        binding.includedRow.run {
            // The action button clears the text but leaves the bar open; the clear button closes
            // search entirely.
            actionButton.setOnDebouncedClickListener { onSearchTextCleared() }
            clearButton.setOnDebouncedClickListener { onSearchClosed() }
            inputField.addTextChangedListener(SearchTextWatcher(this))
            inputField.imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The listener runs a search only on the IME search action set just above.
            inputField.setOnEditorActionListener(SearchEditorActionListener(this, this@NewPointingSystemHistoryFragment))
        }
    }

    /**
     * The request goes out with no query before searchQuery is cleared.
     */
    private fun onReloadRequested() {
        shouldReload = true
        viewModel.loadPagedHistory(viewModel.getSelectedFilterItems(), null, hasActiveFilters)
        searchQuery = null
    }

    /**
     * Clears the query and reloads with the current filters; the search bar stays open.
     */
    private fun onSearchTextCleared() {
        shouldReload = true
        searchQuery = null
        hideKeyboard(requireView())
        binding.includedRow.inputField.setText("")
        viewModel.loadPagedHistory(
            viewModel.selectedFilters.value,
            searchQuery,
            hasActiveFilters
        )
    }

    private fun setupListeners() {
        onMiddleClick = { onSearchOrInfoClicked() }

        // Reopens search for a recreated view, showing the action button only when the field still
        // holds text.
        if (searchVisible && !searchBarRestored) {
            binding.includedRow.actionButton.visibleOrInvisible(binding.includedRow.inputField.getNormalizedText().isNotEmpty())
            showSearchBar()
        }

        onLeftClick = { navigateToFilter() }
        binding.button.setOnDebouncedClickListener { navigateToFilter() }
    }

    /**
     * The query is cleared before the reload, so the reload ignores earlier search text;
     * afterwards the bar is hidden and the toolbar layout returns.
     */
    private fun onSearchClosed() {
        shouldReload = true
        searchQuery = null
        showToolbarLayout()
        viewModel.loadPagedHistory(
            viewModel.selectedFilters.value,
            searchQuery,
            hasActiveFilters
        )
        hideKeyboard(requireView())
        binding.includedRow.inputField.setText("")
        searchVisible = false
        binding.includedRow.errorGroup.setGroupVisible(false)
        binding.filterLayout.setVisible(false)
    }

    private fun onSearchOrInfoClicked() {
        // textSearchEnabled may be null, and then the tap does nothing.
        when (viewModel.textSearchEnabled) {
            true -> { searchVisible = true; showSearchBar() }
            false -> navigateToInfo()
            else -> Unit
        }
    }

    private fun navigateToFilter() {
        findNavController().navigateSafely(NewPointingSystemHistoryFragmentDirections.actionToNewPointingSystemFilterFragment())
    }

    private fun navigateToInfo() {
        findNavController().navigateSafely(R.id.actionToNewPointingSystemInfoFragment)
    }

    /**
     * Only a finished refresh is recorded. When pagination has ended, the last row is selected and
     * the empty state is updated.
     */
    private fun onLoadStateUpdated(loadStates: CombinedLoadStates) {
        when (val refreshState = loadStates.refresh) {
            is LoadState.Loading -> Unit
            is LoadState.NotLoading -> {
                loadState = refreshState
                if (refreshState.endOfPaginationReached) {
                    val count = pointHistoryAdapter.itemCount - 1
                    if (count >= 0 && count != lastScrollPosition) {
                        lastScrollPosition = count
                        pointHistoryAdapter.selectPosition(count)
                    }
                }
                updateEmptyState()
            }
            is LoadState.Error -> Unit
        }

        // A page being appended means the last row is no longer the end, so the selection is
        // dropped and selected again once loading ends.
        if (loadStates.append is LoadState.Loading) {
            lastScrollPosition = -1
            pointHistoryAdapter.clearSelection()
        }
        if (loadStates.append is LoadState.NotLoading) updateEmptyState()
    }

    private fun setupReturnToTop() {
        // Tapping the button asks the view model to refresh instead of scrolling the list
        // directly.
        binding.floatingButton.setOnClickListener {
            viewModel.refresh()
            binding.floatingButton.fadeOut(50)
        }
    }

    private fun setupScrolling() {
        setupReturnToTop()
        addScrollListener()
    }

    private fun addScrollListener() {
        // Stored so onDestroyView can remove this listener from the list.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateReturnToTopButton(recyclerView, dy)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Chip, divider and button visibility follow hasActiveFilters, so both callers set that flag
     * before calling here.
     */
    private fun renderFilterChips(items: FilterItems) {
        binding.run {
            chipGroup.setVisible(hasActiveFilters)
            chipScrollView.setVisible(hasActiveFilters)
            divider.setVisible(hasActiveFilters)
            button.setVisible(hasActiveFilters)
        }
        binding.chipGroup.removeAllViews()

        // Subcategory chips are drawn only under a selected category, matching removeFilter, which
        // clears subcategories together with the category.
        items.categoryItem?.let { category ->
            addFilterChip(binding.chipGroup, category, "category", category.faName.orEmpty(), category.name.orEmpty())
            items.subCategoryItems.forEach { sub ->
                addFilterChip(binding.chipGroup, sub, "subCategory", sub.faName, sub.name)
            }
        }

        items.statuses.forEach { status ->
            addFilterChip(binding.chipGroup, status, "status", status.getStatusText(requireContext()), status.name)
        }

        when {
            // Both dates make one combined chip whose item is the string "from/to"; removing it
            // clears both dates.
            items.fromDate != null && items.toDate != null -> {
                addFilterChip(
                    binding.chipGroup,
                    "${items.fromDate}/${items.toDate}",
                    "fromDateAndToDate",
                    formatDateRange(requireContext(), items.fromDate.orEmpty(), items.toDate.orEmpty()),
                    "fromDateAndToDate"
                )
            }
            items.fromDate != null -> {
                addFilterChip(
                    binding.chipGroup,
                    items.fromDate,
                    "fromDate",
                    items.fromDate.formatFromDate(requireContext()),
                    "fromDate"
                )
            }
            items.toDate != null -> {
                addFilterChip(
                    binding.chipGroup,
                    items.toDate,
                    "toDate",
                    items.toDate.formatToDate(requireContext(), false),
                    "toDate"
                )
            }
        }

        // Recomputed from the chips actually added, and it replaces the divider visibility set
        // above.
        binding.divider.setVisible(binding.chipGroup.descendants.count() > 0)
    }

    /**
     * The chip's close icon sends its type and item to removeFilter; type must be one of the keys
     * that removeFilter handles.
     */
    private fun <T> addFilterChip(
        chipGroup: ChipGroup,
        item: T,
        type: String,
        labelText: String,
        tag: String
    ) {
        val chip = Chip(requireContext()).apply {
            text = labelText
            this.tag = tag
            isCloseIconVisible = true
            setTextAppearanceCompat(R.style.chipTextAppearance)
            setCloseIconResource(R.drawable.chip_close_icon)
            setChipBackgroundColorResource(R.color.primaryColor)
            setChipStrokeColorResource(R.color.accentColor)
            setChipStrokeWidthResource(R.dimen.chipStrokeWidth)
            closeIconTint = ContextCompat.getColorStateList(requireContext(), R.color.accentColor)
            setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.accentColor))
            setOnCloseIconClickListener { removeFilter(type, item, it) }
        }
        chipGroup.addView(chip)
    }

    private fun removeFilter(type: String, value: Any?, view: View?) {
        // Works on copies of the subcategory and status sets, so the view model's current
        // FilterItems isn't changed before applyFilters runs.
        val filterItems = viewModel.selectedFilters.value ?: FilterItems()
        val updated = FilterItems(
            filterItems.categoryItem,
            filterItems.userPoints,
            filterItems.subCategoryItems.toMutableSet(),
            filterItems.statuses.toMutableSet(),
            filterItems.fromDate,
            toDate = filterItems.toDate,
        )
        // value must match the type: a GroupSubItem for subCategory, a CommandTypeFilter for
        // status. Any other type key changes nothing yet still reapplies the filters.
        when (type) {
            "category" -> {
                updated.categoryItem = null
                updated.subCategoryItems.clear()
            }
            "subCategory" -> { updated.subCategoryItems.remove(value as GroupSubItem) }
            "status" -> updated.statuses.remove(value as CommandTypeFilter)
            "fromDate" -> updated.fromDate = null
            "toDate" -> updated.toDate = null
            "fromDateAndToDate" -> { updated.fromDate = null; updated.toDate = null }
        }
        shouldReload = true
        viewModel.applyFilters(updated)
    }

    /**
     * When hide is true, the filter, story and middle icons are hidden. Otherwise search mode
     * shows a search icon plus an info story icon, non-search mode shows only an info middle icon,
     * and the filter icon is always shown.
     */
    private fun updateViewState(hide: Boolean) {
        if (hide) {
            hideLeftImage(); hideStoryImage(); hideMiddleIcon()
        } else {
            when (viewModel.textSearchEnabled) {
                true -> {
                    setMiddleIcon(R.drawable.search_icon)
                    setStoryIcon(R.drawable.info_icon)
                    showStoryImage()
                }
                false -> setMiddleIcon(R.drawable.info_icon)
                else -> Unit
            }
            setLeftImage(R.drawable.filter_icon)
            showLeftImage()
        }
    }

    /**
     * Shows the action button only while the field holds text.
     */
    private class SearchTextWatcher(
        private val searchBinding: CheckboxRowBinding
    ) : TextWatcher {
        override fun afterTextChanged(input: Editable?) {
            if (input != null) {
                searchBinding.actionButton.visibleOrInvisible(input.isNotEmpty())
            }
        }
        override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * On the IME search action, stores the normalized text as the query, hides the keyboard and
     * reloads with current filters, returning true to consume the event; other actions return
     * false.
     */
    private class SearchEditorActionListener(
        private val searchBinding: CheckboxRowBinding,
        private val fragment: NewPointingSystemHistoryFragment
    ) : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = searchBinding.inputField.getNormalizedText()
                fragment.searchQuery = query
                fragment.hideKeyboard(searchBinding.inputField)
                fragment.shouldReload = true
                fragment.viewModel.loadPagedHistory(
                    fragment.viewModel.selectedFilters.value,
                    query,
                    fragment.hasActiveFilters
                )
                true
            } else {
                false
            }
        }
    }
}
