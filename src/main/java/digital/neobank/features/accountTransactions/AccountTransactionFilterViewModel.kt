/*
 * Backs the account transaction screens: it keeps the report filter criteria, a paged turnover
 * report, receipts, tag results, the bank list and monthly totals. Each loader launches on the IO
 * dispatcher, calls the repository and folds its result: failures go to onFailure, and successes
 * are posted to a LiveData, usually followed by clearing the progress flag. The paged report
 * reaches collectors through a StateFlow that pairs each PagingData with the query that produced
 * it. The filter criteria live in reportCriteriaLive, which applyCriteriaFilter edits in place and
 * re-posts. Plain vars and flags hold screen state that callers read and write directly.
 */
package digital.neobank.features.accountTransactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountTransactionFilterViewModel(private val repository: AccountTransactionRepository) : BaseViewModel() {

    private val accountNumberLive = MutableLiveData<String>()
    val accountNumberLiveData: LiveData<String> get() = accountNumberLive
    private val transactionReceiptLive = MutableLiveData<AccountTransactionDto>()
    val transactionReceiptLiveData: LiveData<AccountTransactionDto> get() = transactionReceiptLive
    var accountNumber = ""
    var transactionType = ""
    /** The monthly report's account bank logo (the activity's EXTRA_ACCOUNT_BANK_IMAGE). */
    var bankImageUrl = ""
    var referenceNumber = ""
    private val reportCriteriaLive = MutableLiveData<AccountTransactionReportRequestDto>()
    val reportCriteriaLiveData: LiveData<AccountTransactionReportRequestDto> get() = reportCriteriaLive
    private val transactionListLive = EventLiveData<List<AggregatedAccountTransaction>>()
    val transactionListLiveData: LiveData<List<AggregatedAccountTransaction>> get() = transactionListLive
    private val tagResultLive = EventLiveData<TransactionDescriptionDto>()
    val tagResultLiveData: LiveData<TransactionDescriptionDto> get() = tagResultLive

    private val refreshTrigger = EventLiveData<Unit>()
    val refreshTriggerLiveData: LiveData<Unit> get() = refreshTrigger
    /**
     * Starts with empty pages and a default request, so a collector gets a value before any fetch
     * runs.
     */
    private val reportRequestFlow =
        MutableStateFlow(
            Pair(
                PagingData.empty<AccountTransactionDto>(),
                AccountTransactionReportRequestDto()
            )
        )
    val reportRequestState: StateFlow<Pair<PagingData<AccountTransactionDto>, AccountTransactionReportRequestDto>> =
        reportRequestFlow
    private val eventLive = EventLiveData<Any>()
    val eventLiveData: LiveData<Any> get() = eventLive

    private val monthlyAggregateLive = MutableLiveData<MonthlyAggregatedAccountTransactionResultDto>()
    val monthlyAggregateLiveData: LiveData<MonthlyAggregatedAccountTransactionResultDto> get() = monthlyAggregateLive
    private val reportListLive = MutableLiveData<List<TransactionTagDto>>()
    val reportListLiveData: LiveData<List<TransactionTagDto>> get() = reportListLive
    private val filterListLive = MutableLiveData<List<BankAccount>>()
    val filterListLiveData: LiveData<List<BankAccount>> get() = filterListLive
    private val tagFailureLive = EventLiveData<Boolean>()
    val tagFailureLiveData: LiveData<Boolean> get() = tagFailureLive

    var receiptNumber: String? = null
    var trackingNumber: String? = null
    var transactionNumber: String? = null
    var transactionDetail: AccountTransactionDto? = null
    var selectedAccountId: Long = 0
    var filterApplied: Boolean = false

    private val receiptLive = EventLiveData<ReceiptResponse>()
    val publicReceiptLive: EventLiveData<ReceiptResponse> = receiptLive
    private val reportReceiptLive = EventLiveData<ReceiptResponse>()
    val publicReportReceiptLive: EventLiveData<ReceiptResponse> = reportReceiptLive

    /**
     * Does nothing, so data arrives only through the explicit load methods below.
     */
    override fun loadData() {
    }

    /**
     * Shows progress first. A failure goes through onFailure and also posts true to
     * tagFailureLive, so the screen can react to a failed tag apart from generic error handling.
     */
    fun tagTransaction(transactionId: String, data: TransactionTagRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTransactionDescription(transactionId, data)
                .fold({
                    onFailure(it)
                    tagFailureLive.postValue(true)
                }, {
                    tagResultLive.postValue(it)
                    setProgressFlag(false)
                })
        }
    }

    private var reportPagesJob: Job? = null

    /**
     * Only one report collection runs at a time: a new query cancels the previous job before
     * starting its own.
     */
    fun fetchReportPages(query: AccountTransactionReportRequestDto) {
        // Without this cancel, pages still arriving from an older query could overwrite the state
        // after a newer query has started.
        reportPagesJob?.cancel()
        reportPagesJob = viewModelScope.launch(Dispatchers.IO) {
            // cachedIn(viewModelScope) keeps the loaded pages cached for the ViewModel's lifetime,
            // so a re-collected flow reuses them instead of reloading.
            repository.fetchTurnoverFlow(query)
                .cachedIn(viewModelScope)
                .collect {
                    // Each emission is paired with the query that produced it, so observers can
                    // match the pages to their criteria.
                    reportRequestFlow.value = Pair(it, query)
                }
        }
    }

    fun triggerRefresh() {
        refreshTrigger.postValue(Unit)
    }

    /**
     * Fetches the bar chart data for the account and posts it as the aggregated transaction list.
     */
    fun loadTransactionList(accountId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchBarChart(accountId)
                .fold({
                    onFailure(it)
                }, {
                    transactionListLive.postValue(it)
                    setProgressFlag(false)
                })
        }
    }

    /**
     * Posts the bank list that isFilterListEmpty later reads.
     */
    fun loadFilterList() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchBanks().fold({
                onFailure(it)
            }, {
                setProgressFlag(false)
                filterListLive.postValue(it)
            })
        }
    }


    fun loadMonthlyAggregate(accountId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchMonthlyAmounts(accountId)
                .fold({
                    onFailure(it)
                }, {
                    monthlyAggregateLive.postValue(it)
                    setProgressFlag(false)
                })
        }
    }

    /**
     * The flag picks which stream receives the result: true goes to publicReportReceiptLive, and
     * the default false goes to publicReceiptLive.
     */
    fun loadReceipt(request: ReceiptRequest, isReportReceipt: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.requestReceipt(request)
                .fold({
                    onFailure(it)
                }, {
                    if (isReportReceipt) {
                        reportReceiptLive.postValue(it)
                    } else
                        receiptLive.postValue(it)
                    setProgressFlag(false)
                })
        }
    }

    /**
     * Loads the tag list that the report screens use.
     */
    fun loadReportList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchTags().fold({
                onFailure(it)
            }, {
                reportListLive.postValue(it)
                setProgressFlag(false)
            })
        }
    }

    val isFilterListEmpty: Boolean
        get() {
            // Also true when nothing has been delivered yet or after resetFilterList has posted
            // null. Because postValue is delivered later, a post that is still pending is not yet
            // seen here.
            return this.filterListLiveData.value.isNullOrEmpty()
        }

    fun postAccountNumber(accountNumber: String) {
        this.accountNumberLive.postValue(accountNumber)
    }

    /**
     * Acts only when criteria exist, and it changes that same object. The criteria type names the
     * filter to remove.
     */
    fun applyCriteriaFilter(criteriaType: FilterAccountTransactionCriteriaType) {
        reportCriteriaLive.value?.let {
            when (criteriaType) {
                FilterAccountTransactionCriteriaType.TRANSACTION_TYPE -> {
                    it.coreTransferTypeFilter = null
                }
                FilterAccountTransactionCriteriaType.INDICATOR_DEBIT -> {
                    // Removing debit from a combined CREDIT_DEBIT filter leaves CREDIT; if debit
                    // was the only filter, or any other value was set, the indicator becomes null.
                    if (it.indicatorFilter == Indicator.CREDIT_DEBIT) {
                        it.indicatorFilter = Indicator.CREDIT
                    } else {
                        it.indicatorFilter = null
                    }
                }
                FilterAccountTransactionCriteriaType.INDICATOR_CREDIT -> {
                    // This mirrors the debit case: CREDIT_DEBIT minus credit leaves DEBIT, and any
                    // other value becomes null.
                    if (it.indicatorFilter == Indicator.CREDIT_DEBIT) {
                        it.indicatorFilter = Indicator.DEBIT
                    } else {
                        it.indicatorFilter = null
                    }
                }
                FilterAccountTransactionCriteriaType.TIME_PERIOD -> {
                    // Both bounds are cleared together, so no half-open date range remains.
                    it.persianToDate = null
                    it.persianFromDate = null
                }
            }
            // Re-posts the same instance, so observers receive an object they may already hold,
            // now changed.
            reportCriteriaLive.postValue(it)
        }
    }

    fun resetFilterList() {
        filterListLive.postValue(null)
    }

    fun setReportCriteria(criteria: AccountTransactionReportRequestDto) {
        // The equals check skips re-posting identical criteria, so observers do not reload when
        // nothing changed.
        if (criteria.equals(reportCriteriaLive.value)) {
            return
        } else
            reportCriteriaLive.postValue(criteria)
    }

    /**
     * Delegates to the repository's own page bookkeeping.
     */
    fun isReportAvailable() = repository.hasNextPage()

    fun publishTransactionReceipt(transactionReceipt: AccountTransactionDto) {
        transactionReceiptLive.postValue(transactionReceipt)
    }

    fun clearReportCriteria() {
        // After this, applyCriteriaFilter does nothing until new criteria are set.
        reportCriteriaLive.postValue(null)
    }


    /**
     * Read back through shouldScrollToTop.
     */
    private var dataLoaded = false
    /**
     * Read back through isRefreshNeeded.
     */
    private var reloadRequested = false

    /** The account the list shows, set at once: the list reads it in the same pass. */
    fun selectAccount(accountNo: String) {
        accountNumber = accountNo
        // Assigning value delivers at once but must run on the main thread; postAccountNumber is
        // the variant that can be called from other threads.
        accountNumberLive.value = accountNo
    }

    /** Whether the filter screen's criteria apply (filterApplied), for the list to pick how it loads. */
    fun filterChanged(): LiveData<Boolean> = MutableLiveData(filterApplied)

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    /** A list shown after a (re)load starts at its top. */
    fun shouldScrollToTop() = !dataLoaded

    /**
     * Returns the base class's loading stream as it is.
     */
    fun retryEvent(): LiveData<Boolean> = loading

    fun setReloadRequested(requested: Boolean) {
        reloadRequested = requested
    }

    fun isRefreshNeeded() = reloadRequested

    /** Drops the pages loaded so far. */
    fun clearTransactions() {
        // Resets to the same empty pair the flow starts with, dropping the query that was paired
        // with the old pages.
        reportRequestFlow.value = Pair(PagingData.empty(), AccountTransactionReportRequestDto())
    }

    /** The filter screen builds its criteria for the account the list shows (transactionNumber). */
    fun prepareFilter() {
        transactionNumber = accountNumber
    }
}
