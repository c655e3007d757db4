/*
 * Loads points and product data from the repository and hands each result to the screen through
 * its own event LiveData. Each load method raises a progress indicator, runs one repository call
 * on the IO dispatcher and folds the result into a pair of private callbacks. Failures go to
 * onFailure; successes clear progress and post the value. The point summary and advance-money
 * loaders can signal through loadingState instead when the activity isn't visible, and their
 * handlers reset loadingState on both outcomes. Paged history is exposed as lateinit Flow fields
 * that must be assigned before they are read.
 */
package digital.neobank.features.points

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.PointDto
import digital.neobank.core.util.livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Every loader calls exactly one repository method and writes to exactly one LiveData, so the
 * loaders don't depend on each other and can run in any order or at the same time.
 */
class PointsViewModel(private val repository: PointsRepository) : BaseViewModel() {

    /**
     * The mutable source stays private and is exposed as read-only LiveData, so only the handlers
     * below can post to it.
     */
    private val _pointSummary = EventLiveData<PointDto>()
    val pointSummary: LiveData<PointDto> get() = _pointSummary

    private val _pointsList = EventLiveData<List<ProductDto>>()
    /**
     * Unlike pointSummary, this getter keeps the EventLiveData type, so callers see the event type
     * rather than plain LiveData.
     */
    val pointsList: EventLiveData<List<ProductDto>> get() = _pointsList

    private val _availableProducts = EventLiveData<AvailableProductsResponseDto>()
    val availableProducts: EventLiveData<AvailableProductsResponseDto> get() = _availableProducts

    // CreditLevelFragment's names: the point summary and the advance-money products it shows, and their loaders
    val pointObj: LiveData<PointDto> get() = pointSummary
    /**
     * Returns the same object as availableProducts, so observers of either name receive the same
     * posts.
     */
    val runningCredits: EventLiveData<AvailableProductsResponseDto> get() = availableProducts
    /**
     * Calls loadPointSummary with its default of true, so this path always uses the progress flag,
     * not loadingState.
     */
    fun getProductsResult() = loadPointSummary()
    /**
     * Passes visibility through, e.g. getRunningCredits(false) posts true to loadingState and
     * skips the progress flag.
     */
    fun getRunningCredits(isActivityVisible: Boolean) = loadAvailableProducts(isActivityVisible)

    private val _historyList = EventLiveData<List<ProductDto>>()
    val historyList: EventLiveData<List<ProductDto>> get() = _historyList

    private val _userHistories = EventLiveData<List<GainPointDto?>>()
    val userHistories: LiveData<List<GainPointDto?>> get() = _userHistories

    private val _userPoint = EventLiveData<UserPointResponse>()
    val userPoint: LiveData<UserPointResponse> get() = _userPoint

    private val _pointGainDetails = EventLiveData<GetPointGainDetailsResponse>()
    val pointGainDetails: LiveData<GetPointGainDetailsResponse> get() = _pointGainDetails

    private val _pointUseDetails = EventLiveData<GetPointUseDetailsResponse>()
    val pointUseDetails: LiveData<GetPointUseDetailsResponse> get() = _pointUseDetails

    /**
     * Reading pointsHistoryFlow before startPointsHistoryFlow has assigned this throws
     * UninitializedPropertyAccessException. If getPointFlow throws, the field stays unassigned.
     */
    private lateinit var _pointsHistoryFlow: Flow<PagingData<PointTransactionDto>>
    val pointsHistoryFlow: Flow<PagingData<PointTransactionDto>> get() = _pointsHistoryFlow

    private lateinit var _getUserHistoriesResponse: Flow<PagingData<HistoryResponse>>
    val userHistoriesResponse: Flow<PagingData<HistoryResponse>> get() = _getUserHistoriesResponse

    fun startPointsHistoryFlow() {
        // The launch returns at once, so the field is set only after the coroutine runs; callers
        // can't read the flow right after calling this.
        viewModelScope.launch {
            try {
                _pointsHistoryFlow = repository.getPointFlow()
            } catch (exception: Exception) {
                // errors while creating the history flow are ignored
            }
        }
    }

    /**
     * The base class's loadData hook does nothing here, so data arrives only through the explicit
     * load calls below.
     */
    override fun loadData() {}

    fun loadUserHistories() {
        setProgressFlag(true)
        // The fold callbacks run on this IO thread, which is why every handler posts with
        // postValue rather than setting values directly.
        viewModelScope.launch(Dispatchers.IO) {
            // userHistories is filled from getPointDetails.
            val result = repository.getPointDetails()
            // fold takes the Failure branch first and the success branch second, so swapping these
            // references would not compile against the two result types.
            result.fold(
                    ::onUserHistoriesFailed,
                    ::onUserHistoriesLoaded
            )
        }
    }

    fun loadAvailableProducts(isActivityVisible: Boolean = true) {
        // A visible activity shows the progress flag; otherwise only loadingState is raised. The
        // success and failure handlers both post false to loadingState, so the indicator ends on
        // either outcome.
        if (isActivityVisible) {
            setProgressFlag(true)
        }
        else
            loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAdvanceMoneyProducts()
            result.fold(
                    ::onAvailableProductsFailed,
                    ::onAvailableProductsLoaded
            )
        }
    }

    fun loadPointsList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // pointsList is filled from getAvailableProducts, while the availableProducts LiveData
            // comes from getAdvanceMoneyProducts.
            val result = repository.getAvailableProducts()
            result.fold(
                ::onPointsListFailed,
                ::onPointsListLoaded
            )
        }
    }

    fun loadPointGainDetails() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPointGainDetails()
            result.fold(
                ::onPointGainDetailsFailed,
                ::onPointGainDetailsLoaded
            )
        }
    }

    fun loadPointUseDetails() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPointUseDetails()
            result.fold(
                    ::onPointUseDetailsFailed,
                    ::onPointUseDetailsLoaded
            )
        }
    }

    fun loadHistoryList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // historyList is filled from getPromotedProducts.
            val result = repository.getPromotedProducts()
            result.fold(
                ::onHistoryListFailed,
                ::onHistoryListLoaded
            )
        }
    }

    fun loadUserPoint() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getUserPointStats()
            result.fold(
                    ::onUserPointFailed,
                    ::onUserPointLoaded
            )
        }
    }

    /**
     * Same visibility switch as loadAvailableProducts. For example, loadPointSummary(false) raises
     * loadingState and handlePointSummarySuccess or handlePointSummaryFailure posts false to it.
     */
    fun loadPointSummary(isActivityVisible: Boolean = true) {
        if (isActivityVisible) {
            setProgressFlag(true)
        } else {
            loadingState.postValue(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getMyPoints()
            result.fold(
                ::onPointSummaryFailed,
                ::onPointSummaryLoaded
            )
        }
    }

    /**
     * Each on…Loaded/on…Failed pair is the bound target of a fold call above and forwards to the
     * matching handle… method.
     */
    private fun onUserHistoriesLoaded(histories: List<GainPointDto?>) {
        handleUserHistoriesSuccess(histories)
    }

    private fun onUserHistoriesFailed(failure: Failure) {
        handleUserHistoriesFailure(failure)
    }

    private fun onAvailableProductsLoaded(products: AvailableProductsResponseDto) {
        handleAvailableProductsSuccess(products)
    }

    private fun onAvailableProductsFailed(failure: Failure) {
        handleAvailableProductsFailure(failure)
    }

    private fun onPointsListLoaded(surveys: List<ProductDto>) {
        handlePointsListSuccess(surveys)
    }

    private fun onPointsListFailed(failure: Failure) {
        handlePointsListFailure(failure)
    }

    private fun onPointGainDetailsLoaded(details: GetPointGainDetailsResponse) {
        handlePointGainSuccess(details)
    }

    private fun onPointGainDetailsFailed(failure: Failure) {
        handlePointGainFailure(failure)
    }

    private fun onPointUseDetailsLoaded(details: GetPointUseDetailsResponse) {
        handlePointUseSuccess(details)
    }

    private fun onPointUseDetailsFailed(failure: Failure) {
        handlePointUseFailure(failure)
    }

    private fun onHistoryListLoaded(history: List<ProductDto>) {
        handleHistoryListSuccess(history)
    }

    private fun onHistoryListFailed(failure: Failure) {
        handleHistoryListFailure(failure)
    }

    private fun onUserPointLoaded(details: UserPointResponse) {
        handleUserPointSuccess(details)
    }

    private fun onUserPointFailed(failure: Failure) {
        handleUserPointFailure(failure)
    }

    private fun onPointSummaryLoaded(summary: PointDto) {
        handlePointSummarySuccess(summary)
    }

    private fun onPointSummaryFailed(failure: Failure) {
        handlePointSummaryFailure(failure)
    }

    private fun handleUserHistoriesSuccess(histories: List<GainPointDto?>) {
        setProgressFlag(false)
        _userHistories.postValue(histories)
    }

    /**
     * On failure nothing is posted, so observers keep the last histories they received.
     */
    private fun handleUserHistoriesFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handleAvailableProductsSuccess(products: AvailableProductsResponseDto) {
        setProgressFlag(false)
        // Both indicators are cleared because the caller may have raised either one, depending on
        // isActivityVisible.
        loadingState.postValue(false)
        _availableProducts.postValue(products)
    }

    private fun handleAvailableProductsFailure(failure: Failure){
        onFailure(failure)
        // loadingState is reset after onFailure, so the non-visible path doesn't stay loading when
        // the request fails.
        loadingState.postValue(false)
    }

    private fun handlePointsListSuccess(surveys: List<ProductDto>) {
        setProgressFlag(false)
        _pointsList.postValue(surveys)
    }

    private fun handlePointsListFailure(failure: Failure) {
        // pointsList keeps its previous value on failure.
        onFailure(failure)
    }

    private fun handlePointGainSuccess(details: GetPointGainDetailsResponse) {
        setProgressFlag(false)
        _pointGainDetails.postValue(details)
    }

    private fun handlePointGainFailure(failure: Failure) {
        // pointGainDetails keeps its previous value on failure.
        onFailure(failure)
    }

    private fun handlePointUseSuccess(details: GetPointUseDetailsResponse) {
        setProgressFlag(false)
        _pointUseDetails.postValue(details)
    }

    private fun handlePointUseFailure(failure: Failure) {
        // pointUseDetails keeps its previous value on failure.
        onFailure(failure)
    }

    private fun handleHistoryListSuccess(history: List<ProductDto>) {
        setProgressFlag(false)
        _historyList.postValue(history)
    }

    private fun handleHistoryListFailure(failure: Failure) {
        // historyList keeps its previous value on failure.
        onFailure(failure)
    }

    private fun handleUserPointSuccess(details: UserPointResponse) {
        setProgressFlag(false)
        _userPoint.postValue(details)
    }

    private fun handleUserPointFailure(failure: Failure) {
        // userPoint keeps its previous value on failure.
        onFailure(failure)
    }

    private fun handlePointSummarySuccess(summary: PointDto) {
        setProgressFlag(false)
        // Clears loadingState as well as progress because loadPointSummary may have raised either
        // one.
        loadingState.postValue(false)
        _pointSummary.postValue(summary)
    }

    private fun handlePointSummaryFailure(failure: Failure) {
        onFailure(failure)
        // Mirrors handleAvailableProductsFailure: loadingState is reset even on failure, so the
        // hidden-activity indicator always ends.
        loadingState.postValue(false)
    }

}
