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
 * Each load* call sets a progress or loading flag before launching on Dispatchers.IO, and the
 * matching handler clears it, so adding a loader means adding both halves.
 */
class PointsViewModel(private val repository: PointsRepository) : BaseViewModel() {

    /**
     * EventLiveData backing fields are kept private; some are exposed as plain LiveData and others
     * as EventLiveData, so observers see whichever type the public getter declares.
     */
    private val _pointSummary = EventLiveData<PointDto>()
    val pointSummary: LiveData<PointDto> get() = _pointSummary

    private val _pointsList = EventLiveData<List<SurveyDto>>()
    val pointsList: EventLiveData<List<SurveyDto>> get() = _pointsList

    private val _availableProducts = EventLiveData<AvailableProductsResponseDto>()
    val availableProducts: EventLiveData<AvailableProductsResponseDto> get() = _availableProducts

    private val _historyList = EventLiveData<List<PromotedProductDto>>()
    val historyList: EventLiveData<List<PromotedProductDto>> get() = _historyList

    private val _userHistories = EventLiveData<List<UserPointHistoryDto?>>()
    val userHistories: LiveData<List<UserPointHistoryDto?>> get() = _userHistories

    private val _userPoint = EventLiveData<UserPointResponse>()
    val userPoint: LiveData<UserPointResponse> get() = _userPoint

    private val _pointGainDetails = EventLiveData<GetPointGainDetailsResponse>()
    val pointGainDetails: LiveData<GetPointGainDetailsResponse> get() = _pointGainDetails

    private val _pointUseDetails = EventLiveData<GetPointUseDetailsResponse>()
    val pointUseDetails: LiveData<GetPointUseDetailsResponse> get() = _pointUseDetails

    /**
     * Only assigned inside startPointsHistoryFlow's coroutine, so reading pointsHistoryFlow before
     * that coroutine has assigned it, or after getPointFlow threw, raises
     * UninitializedPropertyAccessException.
     */
    private lateinit var _pointsHistoryFlow: Flow<PagingData<UserPointHistoryDto?>>
    val pointsHistoryFlow: Flow<PagingData<UserPointHistoryDto?>> get() = _pointsHistoryFlow

    /**
     * Never assigned in this class, so reading userHistoriesResponse here always throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _getUserHistoriesResponse: Flow<PagingData<PointHistoryResponse>>
    val userHistoriesResponse: Flow<PagingData<PointHistoryResponse>> get() = _getUserHistoriesResponse

    /**
     * Fire-and-forget: returns before the flow is assigned, so callers must not read
     * pointsHistoryFlow synchronously right after calling this.
     */
    fun startPointsHistoryFlow() {
        viewModelScope.launch {
            try {
                _pointsHistoryFlow = repository.getPointFlow()
            } catch (exception: Exception) {
                // errors while creating the history flow are ignored
            }
        }
    }

    override fun loadData() {}

    fun loadUserHistories() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPointDetails()
            result.fold(
                    ::onUserHistoriesLoaded,
                    ::onUserHistoriesFailed
            )
        }
    }

    /**
     * When isActivityVisible is false, loadingState is used instead of the progress flag, so a
     * background refresh does not raise the progress indicator.
     */
    fun loadAvailableProducts(isActivityVisible: Boolean = true) {
        if (isActivityVisible) {
            setProgressFlag(true)
        }
        else
            loadingState.o(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAdvanceMoneyProducts()
            result.fold(
                    ::onAvailableProductsLoaded,
                    ::onAvailableProductsFailed
            )
        }
    }

    fun loadPointsList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAvailableProducts()
            result.fold(
                ::onPointsListLoaded,
                ::onPointsListFailed
            )
        }
    }

    fun loadPointGainDetails() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPointGainDetails()
            result.fold(
                ::onPointGainDetailsLoaded,
                ::onPointGainDetailsFailed
            )
        }
    }

    fun loadPointUseDetails() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPointUseDetails()
            result.fold(
                    ::onPointUseDetailsLoaded,
                    ::onPointUseDetailsFailed
            )
        }
    }

    fun loadHistoryList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getPromotedProducts()
            result.fold(
                ::onHistoryListLoaded,
                ::onHistoryListFailed
            )
        }
    }

    fun loadUserPoint() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getUserPointStats()
            result.fold(
                    ::onUserPointLoaded,
                    ::onUserPointFailed
            )
        }
    }

    /**
     * Same visible/background split as loadAvailableProducts; both success and failure paths clear
     * loadingState so a background call does not leave it stuck at true.
     */
    fun loadPointSummary(isActivityVisible: Boolean = true) {
        if (isActivityVisible) {
            setProgressFlag(true)
        } else {
            loadingState.o(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getMyPoints()
            result.fold(
                ::onPointSummaryLoaded,
                ::onPointSummaryFailed
            )
        }
    }

    /**
     * Each loader follows the same chain: fold routes the repository result to an
     * on*Loaded/on*Failed pair, which delegates to a handle* method; keep the pair matched to the
     * result's value type.
     */
    private fun onUserHistoriesLoaded(histories: List<UserPointHistoryDto?>) {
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

    private fun onPointsListLoaded(surveys: List<SurveyDto>) {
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

    private fun onHistoryListLoaded(history: List<PromotedProductDto>) {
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

    /**
     * The progress flag is cleared before the value is posted, so observers reacting to the data
     * already see loading as finished.
     */
    private fun handleUserHistoriesSuccess(histories: List<UserPointHistoryDto?>) {
        setProgressFlag(false)
        _userHistories.o(histories)
    }

    /**
     * Failure handlers here do not call setProgressFlag(false), so clearing the progress indicator
     * on error rests on onFailure.
     */
    private fun handleUserHistoriesFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handleAvailableProductsSuccess(products: AvailableProductsResponseDto) {
        setProgressFlag(false)
        // loadingState is reset even when the visible path was taken, so it ends false whichever
        // branch started the call.
        loadingState.o(false)
        _availableProducts.o(products)
    }

    /**
     * loadingState is cleared after onFailure so a background load ending in error stops its
     * loading state too.
     */
    private fun handleAvailableProductsFailure(failure: Failure){
        onFailure(failure)
        loadingState.o(false)
    }

    private fun handlePointsListSuccess(surveys: List<SurveyDto>) {
        setProgressFlag(false)
        _pointsList.o(surveys)
    }

    private fun handlePointsListFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handlePointGainSuccess(details: GetPointGainDetailsResponse) {
        setProgressFlag(false)
        _pointGainDetails.o(details)
    }

    private fun handlePointGainFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handlePointUseSuccess(details: GetPointUseDetailsResponse) {
        setProgressFlag(false)
        _pointUseDetails.o(details)
    }

    private fun handlePointUseFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handleHistoryListSuccess(history: List<PromotedProductDto>) {
        setProgressFlag(false)
        _historyList.o(history)
    }

    private fun handleHistoryListFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handleUserPointSuccess(details: UserPointResponse) {
        setProgressFlag(false)
        _userPoint.o(details)
    }

    private fun handleUserPointFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun handlePointSummarySuccess(summary: PointDto) {
        setProgressFlag(false)
        _pointSummary.o(summary)
    }

    /**
     * Mirrors handleAvailableProductsFailure: both loaders that may set loadingState clear it on
     * failure as well.
     */
    private fun handlePointSummaryFailure(failure: Failure) {
        onFailure(failure)
        loadingState.o(false)
    }

}
