/*
 * Backs the campaign screens. Each load method raises the progress flag, runs one repository call
 * in a main-thread coroutine of viewModelScope, and on success pushes the result into its own
 * private stream and clears the flag. Failures go to onFailure. Screens observe the public
 * read-only views of these streams: some are typed as EventLiveData and some are narrowed to
 * LiveData. Paged campaigns differ because a single collector job is kept and replaced on each
 * reload. The home tab index is read and written straight through the home data source instead of
 * being held here.
 */
package digital.neobank.features.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.home.HomeDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * repository serves every campaign call, while homeRepository is used only for the tab index
 * getter and setter near the end.
 */
class CampaignViewModel(private val repository: CampaignRepository, private val homeRepository: HomeDataSource) : BaseViewModel() {
    var savedId: Long? = null
    var generalInfo: GeneralBaseInfo? = null

    private val _participants = EventLiveData<List<TopUpWinCampaignDailyChance>>()
    val participants: EventLiveData<List<TopUpWinCampaignDailyChance>> = _participants

    private val _pagedCampaigns = MutableLiveData<PagingData<Content>>()
    /**
     * Holds the collector started by the latest loadPagedCampaigns call so the next call can
     * cancel it; it is null until the first load.
     */
    private var pagedCampaignsJob: Job? = null
    val pagedCampaigns: LiveData<PagingData<Content>> = _pagedCampaigns
    private val _latestCampaign = EventLiveData<GetLatestCampaignResponse>()
    val latestCampaign = _latestCampaign
    var pageIndex: Int? = 0
    var query: String = ""

    private val _campaignList: EventLiveData<ListCampaignsResponse> = EventLiveData()
    val campaignList: EventLiveData<ListCampaignsResponse> = _campaignList

    private val _selectedCampaignId = EventLiveData<String>()
    val selectedCampaignId: EventLiveData<String> = _selectedCampaignId

    private val _infoSummery: EventLiveData<GeneralBaseInfo> = EventLiveData()
    private val _infoDetails: EventLiveData<GeneralBaseInfo> = EventLiveData()
    val infoSummary: EventLiveData<GeneralBaseInfo> = _infoSummery
    val infoDetails: EventLiveData<GeneralBaseInfo> = _infoDetails

    private val _campaignDetails: EventLiveData<CampaignBaseDetails> = EventLiveData()
    /**
     * Pairs the fetched details with a category supplied by the caller, which is not fetched and
     * may be null.
     */
    private val _detailsWithCategory: EventLiveData<Pair<CampaignBaseDetails, Category?>> = EventLiveData()
    val campaignDetails: EventLiveData<CampaignBaseDetails> = _campaignDetails
    val detailsWithCategory: LiveData<Pair<CampaignBaseDetails, Category?>> = _detailsWithCategory

    private val _chanceResult = EventLiveData<ChanceCalculationResponse>()
    val chanceResult: EventLiveData<ChanceCalculationResponse> = _chanceResult
    private val _averageBalance = EventLiveData<ChanceCalculationResponse>()
    val averageBalance: EventLiveData<ChanceCalculationResponse> = _averageBalance

    private val _campaignHistory: EventLiveData<List<LotteryChancesListResponse>> =
            EventLiveData()
    /**
     * Narrowed to LiveData, so screens can observe the history but cannot set it.
     */
    val campaignHistoryLive: LiveData<List<LotteryChancesListResponse>> = _campaignHistory
    private val _pointsStatus: EventLiveData<Any> =
            EventLiveData()
    val pointsStatusLive: LiveData<Any> = _pointsStatus

    private val _lotteryWinners: EventLiveData<PointLotteryWinnersResponse> = EventLiveData()
    val lotteryWinnersLive: LiveData<PointLotteryWinnersResponse> = _lotteryWinners

    /**
     * Left empty, so this hook fetches nothing; screens must call the specific load methods below.
     */
    override fun loadData() {
    }

    fun calculateChanceRate(campaignId: String, unit: Int?, amount: Double?) {
        setProgressFlag(true)
        // Runs on the main dispatcher because each success branch sets LiveData.value, which must
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // The request carries unit as chances and amount as averageBalance, nulls included;
            // calculateAverageBalance builds the same request and differs only in the repository
            // call and the target stream.
            repository.calculateChances(
                campaignId,
                CalculateAverageBalanceRequest(chances = unit, averageBalance = amount)
            )
                    .fold(
                            { failure -> onFailure(failure) },
                            {
                                // Progress is cleared only on this success branch; on failure the
                                // flag is left to onFailure.
                                _chanceResult.value = it
                                setProgressFlag(false)
                            }
                    )
        }
    }

    fun calculateAverageBalance(campaignId: String, unit: Int?, amount: Double?) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.calculateAverageBalance(
                campaignId,
                CalculateAverageBalanceRequest(chances = unit, averageBalance = amount)
            )
                    .fold(
                            { failure -> onFailure(failure) },
                            {
                                _averageBalance.value = it
                                setProgressFlag(false)
                            }
                    )
        }
    }

    /**
     * page is passed straight through, and each result replaces the history value rather than
     * being appended, so loading page 2 after page 1 leaves only page 2's list.
     */
    fun loadCampaignHistory(page: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getLotteryChanceHistory(page).fold(
                    { failure -> onFailure(failure) },
                    {
                        _campaignHistory.value = it
                        setProgressFlag(false)
                    }
            )
        }
    }

    /**
     * Calls enrollCampaign for campaignId, and only after it succeeds emits an empty string on
     * selectedCampaignId; if the call fails, selectedCampaignId keeps its last value.
     */
    fun clearSelectedCampaign(campaignId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.enrollCampaign(campaignId).fold(
                    { failure -> onFailure(failure) },
                    {
                        _selectedCampaignId.value = ""
                        setProgressFlag(false)
                    }
            )
        }
    }

    /**
     * Calls enrollCampaignById with the numeric id and stores the result as Any, so observers must
     * cast it to use it.
     */
    fun loadPointsStatus(campaignId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.enrollCampaignById(campaignId).fold(
                    { failure -> onFailure(failure) },
                    {
                        _pointsStatus.value = it
                        setProgressFlag(false)
                    }
            )
        }
    }

    /**
     * Uses fetchCampaignState, and the whole response replaces campaignList.
     */
    fun loadCampaignList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.fetchCampaignState()
                    .fold(
                            { failure -> onFailure(failure) },
                            {
                                _campaignList.value = it
                                setProgressFlag(false)
                            }
                    )
        }
    }

    /**
     * The progress shown here is hidden as soon as paging data arrives, because paging keeps
     * emitting for as long as the scope lives.
     */
    fun loadPagedCampaigns() {
        setProgressFlag(true)
        // The outer coroutine only swaps jobs. Because the collector is launched on viewModelScope
        // rather than inside this block, the outer coroutine ends at once while the collector
        // keeps running.
        viewModelScope.launch(Dispatchers.Main) {
            // Cancelling first keeps two collectors from writing to _pagedCampaigns together; a
            // second call stops the first flow and its cache before the new collector starts.
            pagedCampaignsJob?.cancel()
            pagedCampaignsJob = viewModelScope.launch(Dispatchers.Main) {
                // cachedIn keeps loaded pages in this load's scope, so a re-subscribing screen
                // reuses them instead of refetching, and collection and cache stop when the next
                // load replaces it or the ViewModel is cleared.
                repository.observeCampaignFlow()
                        .cachedIn(this)
                        .collect { pagingData ->
                            _pagedCampaigns.value = pagingData
                            // Runs on every emission, so the flag is set false again on each
                            // refresh even after it is already hidden.
                            setProgressFlag(false)
                        }

            }
        }
    }

    fun loadCampaignDetails(id: String, category: Category?) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getCampaignDetails(id)
                    .fold(
                            { failure -> onFailure(failure) },
                            {
                                _campaignDetails.value = it
                                // Emitted after campaignDetails, so a screen observing both sees
                                // the plain details first and then the pair with the caller's
                                // category.
                                _detailsWithCategory.value = Pair(it, category)
                                setProgressFlag(false)
                            }
                    )
        }
    }

    fun loadGeneralInfo(id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getCampaignInfo(id)
                    .fold(
                            { failure -> onFailure(failure) },
                            {
                                // The same object goes to both streams so that a summary observer
                                // and a details observer each receive it; generalInfo is not
                                // updated here.
                                _infoSummery.value = it
                                _infoDetails.value = it
                                setProgressFlag(false)
                            }
                    )
        }
    }

    fun loadParticipants(campaignId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getChanceHistory(campaignId).fold(
                    { failure -> onFailure(failure) },
                    {
                        // Replaces the whole participant list with the chances returned for this
                        // campaignId.
                        _participants.value = it
                        setProgressFlag(false)
                    }
            )
        }
    }

    fun loadLatestCampaign() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getLatestCampaign().fold(
                    { failure -> onFailure(failure) },
                    {
                        // Each success overwrites the previous latest campaign value.
                        _latestCampaign.value = it
                        setProgressFlag(false)
                    }
            )
        }
    }

    /**
     * A getter, so every read asks homeRepository for the current tab index; nothing is cached in
     * this ViewModel.
     */
    val homeBalance get() = homeRepository.getTabIndex()

    /**
     * Writes the index straight through, so a later homeBalance read returns whatever the data
     * source then holds.
     */
    fun setHomeIndex(get: Int) {
        homeRepository.setTabIndex(get)
    }

    fun loadLotteryWinners(page: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // page goes straight to the repository, and each result replaces lotteryWinnersLive
            // instead of merging with earlier pages.
            repository.getLotteryWinners(page).fold(
                    { onFailure(it) },
                    {
                        _lotteryWinners.value = it
                        setProgressFlag(false)
                    }
            )
        }
    }
}
