/*
 * Backs the points screens. Each load method turns the progress flag on and launches a coroutine
 * that calls the repository or profile service. Success posts the result to a LiveData and turns
 * the flag off; failure is handed to onFailure. Filters live in two places: _filters is the draft
 * the user is editing, and _selectedFilters is the applied set. setCategoryFilters or applyFilters
 * turn a draft into an applied set, and syncFiltersFromSelected copies the applied set back into
 * the draft. Building a filter reads the loaded groups to expand a category into sub-item names,
 * so loadGroups should have delivered first.
 */
package digital.neobank.features.newPointingSystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.profile.FAQCategory
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PointingSystemViewModel(
    private val repository: PointingSystemRepository,
    private val profileRepository: ProfileApiService
) : BaseViewModel() {

    /**
     * The applied filters. getSelectedFilterItems reads this value directly, and loadPagedHistory
     * callers can pass it in.
     */
    private val _selectedFilters = EventLiveData<FilterItems>()
    val selectedFilters: LiveData<FilterItems> = _selectedFilters

    /**
     * The draft starts as an empty FilterItems. Without it, the add and remove methods, which
     * return early on a null value, would do nothing.
     */
    private val _filters = MutableLiveData(FilterItems())
    val filters: LiveData<FilterItems> = _filters

    /**
     * Pairs each paging snapshot with the shouldRefresh flag of the call that produced it.
     */
    private val _history = MutableLiveData<Pair<PagingData<HistoryItem>, Boolean>>()
    val historyPages: LiveData<Pair<PagingData<HistoryItem>, Boolean>> = _history

    private val _groups = EventLiveData<GroupResponse>()
    val groups: LiveData<GroupResponse> = _groups


    private val _mainResponse = MutableLiveData<PointingSystemMainResponseDto>()
    val mainResponse: LiveData<PointingSystemMainResponseDto> = _mainResponse

    private val _pointingSystemDetails = EventLiveData<PointingSystemDetailsResponseDto>()
    val pointingSystemDetails: LiveData<PointingSystemDetailsResponseDto> = _pointingSystemDetails

    private val _categories = EventLiveData<List<Any>>()
    val categories: LiveData<List<Any>> = _categories


    private val _historyItem = EventLiveData<HistoryItemResponse>()
    val history: LiveData<HistoryItemResponse> = _historyItem

    private val _userPoints = EventLiveData<UserPointOverall>()
    val userPoints: LiveData<UserPointOverall> = _userPoints


    private val _refreshEvent = EventLiveData<Unit>()
    val refreshEvent: LiveData<Unit> = _refreshEvent

    /**
     * Set only on a successful loadGroups, so it stays null until groups arrive.
     */
    private var _textSearchEnabled: Boolean? = null

    private var _pointStatus: PointStatus? = null

    val textSearchEnabled: Boolean?
        get() = _textSearchEnabled

    /**
     * A plain stored value. loadDetails takes its status as a parameter and does not read it.
     */
    var pointStatus: PointStatus?
        get() = _pointStatus
        set(value) {
            _pointStatus = value
        }

    fun loadMain() {
        setProgressFlag(true)
        // postValue is used on both Main and IO dispatchers, so the thread choice does not affect
        // delivery.
        viewModelScope.launch(Dispatchers.Main) {
            repository.getPointingSystemStats()
                .fold(
                    ::onFailure,
                    {
                        _mainResponse.postValue(it)
                        setProgressFlag(false)

                    }
                )
        }
    }


    fun loadGroups() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getPointGroups()
                .fold(
                    ::onFailure,
                    {
                        setProgressFlag(false)
                        // Stored before groups are posted, so an observer of groups that reads
                        // textSearchEnabled sees the new value.
                        _textSearchEnabled = it.textSearchEnabled
                        _groups.postValue(it)
                    }
                )
        }
    }

    fun loadDetails(status: PointStatus?) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getPointGroupDetails(status)
                .fold(
                    ::onFailure,
                    {
                        _pointingSystemDetails.postValue(it)
                        setProgressFlag(false)

                    }
                )
        }
    }


    fun loadHistory(
        identifier: String,
        type: CommandSpecificationType,
        typeFilter: CommandTypeFilter
    ) {
        setProgressFlag(true)
        // This runs on IO, where LiveData.value cannot be set, so results go through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommandHistory(identifier, type, typeFilter).fold(
                ::onFailure,
                {
                    _historyItem.postValue(it)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun loadUserPoints() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOverallPoints()
                .fold(
                    ::onFailure,
                    {
                        _userPoints.postValue(it)
                        setProgressFlag(false)

                    }
                )
        }
    }


    fun getSelectedFilterItems(): FilterItems? {
        return _selectedFilters.value
    }

    fun addStatusFilter(status: CommandTypeFilter) {
        val current = _filters.value ?: return
        // Because it is a set, adding a status already present changes nothing. The copy means a
        // new FilterItems is assigned instead of the old set being mutated.
        val updatedStatuses = current.statuses.toMutableSet().apply { add(status) }
        _filters.value = current.copy(statuses = updatedStatuses)
    }

    fun removeStatusFilter(status: CommandTypeFilter) {
        val current = _filters.value ?: return
        val updatedStatuses = current.statuses.toMutableSet().apply { remove(status) }
        _filters.value = current.copy(statuses = updatedStatuses)
    }

    fun addSubCategoryFilter(subCategory: GroupSubItem) {
        val current = _filters.value ?: return
        val updated = current.subCategoryItems.toMutableSet().apply { add(subCategory) }
        _filters.value = current.copy(subCategoryItems = updated)
    }

    fun removeSubCategoryFilter(subCategory: GroupSubItem) {
        val current = _filters.value ?: return
        val updated = current.subCategoryItems.toMutableSet().apply {
            // Matches by name, not by equality, so every sub-item sharing the name is dropped.
            removeAll { it.name == subCategory.name }
        }
        _filters.value = current.copy(subCategoryItems = updated)
    }

    /**
     * Builds the applied filters from the draft. Example: draft category "A", no sub-items chosen,
     * and group "A" has sub-items x and y. Then userPoints becomes [A, x, y].
     */
    fun setCategoryFilters() {
        // If groups have not loaded, the lookup finds nothing, and categories holds only the
        // category name.
        val data = _groups.value ?: GroupResponse(emptyList())
        val filtersData = _filters.value ?: return
        // With no category this is the empty string, but userPoints is then set to null anyway.
        val selected = filtersData.categoryItem?.name ?: ""
        val subItems = data.items?.find { it.name == selected }?.subItems

        val categories = mutableListOf(selected).apply {
            val items = filtersData.subCategoryItems.map { it.name }.ifEmpty {
                data.items?.find { it.name == selected }?.subItems?.map { it.name } ?: emptyList()
            }
            addAll(items)
        }

        // With no category, userPoints is null. If the chosen group has exactly one sub-item, the
        // applied sub-item set is emptied; otherwise it is a copy of the draft's set.
        _selectedFilters.value = FilterItems(
            categoryItem = filtersData.categoryItem,
            userPoints = if (filtersData.categoryItem == null) null else categories,
            subCategoryItems = if (subItems?.size == 1) mutableSetOf() else filtersData.subCategoryItems.toMutableSet(),
            statuses = filtersData.statuses.toMutableSet(),
            fromDate = filtersData.fromDate,
            toDate = filtersData.toDate,
        )
    }

    fun setFromDate(date: String?) {
        val current = _filters.value
        // If the draft is null, it stays null, because the safe call yields null.
        _filters.value = current?.copy(fromDate = date)
    }

    fun setToDate(date: String?) {
        val current = _filters.value
        _filters.value = current?.copy(toDate = date)
    }

    /**
     * Picking a category clears the chosen sub-items, since they belonged to the previous
     * category.
     */
    fun selectCategory(item: GroupItem?) {
        val current = _filters.value
        _filters.value = current?.copy(
            categoryItem = item,
            subCategoryItems = mutableSetOf()
        )
    }

    /**
     * Same expansion as setCategoryFilters, but it reads the given FilterItems instead of the
     * draft and leaves the draft unchanged.
     */
    fun applyFilters(filters: FilterItems) {
        val data = _groups.value ?: GroupResponse(emptyList())
        val selected = filters.categoryItem?.name ?: ""
        val subItems = data.items?.find { it.name == selected }?.subItems

        val categories = mutableListOf(selected).apply {
            val items = filters.subCategoryItems.map { it.name }.ifEmpty {
                data.items?.find { it.name == selected }?.subItems?.map { it.name } ?: emptyList()
            }
            addAll(items)
        }

        _selectedFilters.value = FilterItems(
            categoryItem = filters.categoryItem,
            userPoints = if (filters.categoryItem == null) null else categories,
            subCategoryItems = if (subItems?.size == 1) mutableSetOf() else filters.subCategoryItems.toMutableSet(),
            statuses = filters.statuses.toMutableSet(),
            fromDate = filters.fromDate,
            toDate = filters.toDate,
        )
    }

    /**
     * Empties the applied filters first, then the draft.
     */
    fun clearFilters() {
        _selectedFilters.value = FilterItems()
        resetFilters()
    }

    fun resetFilters() {
        _filters.value = FilterItems()
    }

    fun loadCategories(category: FAQCategory = FAQCategory.POINTING_SYSTEM) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.fetchFaqByCategory(category)
                .fold(
                    ::onFailure,
                    {
                        // A null result posts nothing, but the progress flag is still cleared.
                        if (it != null) {
                            _categories.postValue(it)
                        }
                        setProgressFlag(false)
                    }
                )
        }
    }

    /**
     * With null filters, every filter argument to the repository is null, and only
     * selectedServiceType narrows the query.
     */
    fun loadPagedHistory(
        filters: FilterItems? = null,
        selectedServiceType: String? = null,
        shouldRefresh: Boolean = false
    ) {
        setProgressFlag(true)
        // cachedIn keeps loaded pages for the life of viewModelScope. Each call starts a new
        // collector, and every PagingData emission clears progress and is posted with this call's
        // shouldRefresh.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFilteredHistory(
                filters?.statuses?.toList(),
                filters?.fromDate,
                filters?.toDate,
                filters?.userPoints,
                selectedServiceType
            )
                .cachedIn(viewModelScope)
                .collect {
                    setProgressFlag(false)
                    _history.postValue(Pair(it, shouldRefresh))
                }
        }
    }

    /**
     * Copies the sets, so later edits to the draft do not alter the applied filters. If nothing
     * was applied, the draft resets to empty.
     */
    fun syncFiltersFromSelected() {
        val selected = _selectedFilters.value ?: FilterItems()

        _filters.value =
            FilterItems(
                categoryItem = selected.categoryItem,
                userPoints = selected.userPoints,
                subCategoryItems = selected.subCategoryItems.toMutableSet(),
                statuses = selected.statuses.toMutableSet(),
                fromDate = selected.fromDate,
                toDate = selected.toDate,
            )
    }

    /**
     * Left empty: loading happens only through the explicit load methods.
     */
    override fun loadData() {}


    fun refresh() {
        // A signal with no payload; observers decide what to reload.
        _refreshEvent.postValue(Unit)
    }
}
