/*
 * Holds the screen state for the broker and investment-fund pages, exposing each result through a
 * read-only LiveData backed by an internal mutable holder. Most public entry methods raise a
 * progress or loading indicator, then launch a coroutine in viewModelScope that either passes this
 * view model and the arguments to a separate invocable class or calls one of the loaders further
 * down. Each loader calls a repository and folds the result into a failure handler that forwards
 * to onFailure or a success handler that posts data and clears the progress flag. Preference flags
 * pass straight through to the repositories, and one Android CountDownTimer drives the OTP
 * countdown until the view model is cleared.
 */
package digital.neobank.features.broker

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * repository and digitalSignatureRepository are internal, so other code in the module can call
 * them directly; mobileBankServicesRepository stays private and is reached only through the flag
 * methods below.
 */
class BrokerViewModel(
    internal val repository: BrokerDataSource,
    internal val digitalSignatureRepository: DigitalSignatureRepository,
    private val mobileBankServicesRepository: TransactionRepository,
) : BaseViewModel() {

    /**
     * Each pair keeps the mutable holder internal, so code in the same module can post to it,
     * while observers get only the read-only LiveData getter.
     */
    internal val _fundActionState = MutableLiveData<List<BrokerCustomerActionDto>>()
    val fundActionState: LiveData<List<BrokerCustomerActionDto>> get() = _fundActionState
    internal val _contractEvent = EventLiveData<GetBrokerContractResponseDto>()
    val contractEvent: LiveData<GetBrokerContractResponseDto> get() = _contractEvent
    internal val _fundOrderState = MutableLiveData<List<BrokerCustomerActionDto>>()
    val fundOrderState: LiveData<List<BrokerCustomerActionDto>> get() = _fundOrderState
    internal val _fundOrderEvent = EventLiveData<List<DigitalAccountDto>>()
    val fundOrderEvent: LiveData<List<DigitalAccountDto>> get() = _fundOrderEvent
    internal val _fundListState = MutableLiveData<List<GetFundListResponseDto>>()
    val fundListLoadingState: LiveData<List<GetFundListResponseDto>> get() = _fundListState
    internal val _fundDetailEvent = EventLiveData<CheckSejamResponseDto?>()
    val fundDetailEvent: LiveData<CheckSejamResponseDto?> get() = _fundDetailEvent
    internal val _fundSummaryEvent = EventLiveData<Unit>()
    val fundSummaryEvent: LiveData<Unit> get() = _fundSummaryEvent
    internal val _fundUnitsEvent = EventLiveData<CheckCustomerFundsResponseDto>()
    val fundUnitsEvent: LiveData<CheckCustomerFundsResponseDto> get() = _fundUnitsEvent
    internal val _otpRemainingTime = MutableLiveData<Long>()
    val otpRemainingTime: LiveData<Long> get() = _otpRemainingTime
    internal val _otpTimerFinished = MutableLiveData<Unit?>()
    val otpTimerFinished: LiveData<Unit?> get() = _otpTimerFinished
    internal val _fundCategoriesEvent = EventLiveData<BrokerIntroResponseDto>()
    val fundCategoriesEvent: LiveData<BrokerIntroResponseDto> get() = _fundCategoriesEvent
    internal val _brokerReportEvent = EventLiveData<Boolean>()
    val brokerReportEvent: LiveData<Boolean> get() = _brokerReportEvent
    internal val _fundActionResult = MutableLiveData<BrokerCustomerFundDto>()
    val fundActionResult: LiveData<BrokerCustomerFundDto> get() = _fundActionResult

    internal val _customerFundEvent = EventLiveData<List<GetFundListResponseDto>>()
    val customerFundEvent: LiveData<List<GetFundListResponseDto>> get() = _customerFundEvent
    internal val _certificateDownloadEvent = EventLiveData<DownloadCustomerFundCertificateResponseDto>()
    val certificateDownloadEvent: LiveData<DownloadCustomerFundCertificateResponseDto> get() = _certificateDownloadEvent
    internal val _contractDownloadEvent = EventLiveData<DownloadCustomerFundContractResponseDto>()
    val contractDownloadEvent: LiveData<DownloadCustomerFundContractResponseDto> get() = _contractDownloadEvent
    internal val _fundActionsEvent = EventLiveData<SaveUnitRequestResponse>()
    val fundActionsEvent: LiveData<SaveUnitRequestResponse> get() = _fundActionsEvent
    internal val _fundSheetEvent = EventLiveData<BrokerCancellationOtpResponse?>()
    val fundSheetEvent: LiveData<BrokerCancellationOtpResponse?> get() = _fundSheetEvent
    internal val _fundChartEvent = EventLiveData<SaveUnitRequestResponse>()
    val fundChartEvent: LiveData<SaveUnitRequestResponse> get() = _fundChartEvent
    internal val _fundTransactionsState = EventLiveData<CancellationEstimatedAmount?>()
    val fundTransactionsState: LiveData<CancellationEstimatedAmount?> get() = _fundTransactionsState
    internal val _fundStatusEvent = EventLiveData<RequestReceiptResponse>()
    val fundStatusEvent: LiveData<RequestReceiptResponse> get() = _fundStatusEvent
    internal val _estimatedUnitsEvent = EventLiveData<EstimatedNumberOfUnits>()
    val estimatedUnitsEvent: LiveData<EstimatedNumberOfUnits> get() = _estimatedUnitsEvent
    internal val _fundPreviewEvent = EventLiveData<BrokerSejamOtpResponse>()
    val fundPreviewEvent: LiveData<BrokerSejamOtpResponse> get() = _fundPreviewEvent
    internal val _cancelUnitsEstimateEvent = EventLiveData<CancellationEstimatedNumberOfUnits>()
    val cancelUnitsEstimateEvent: LiveData<CancellationEstimatedNumberOfUnits> get() = _cancelUnitsEstimateEvent
    internal val _fundDetailsState = MutableLiveData<BrokerCancellationOtpResponse?>()
    val fundDetailsState: LiveData<BrokerCancellationOtpResponse?> get() = _fundDetailsState
    internal val _fundNoticeEvent = MutableLiveData<String?>()
    val fundNoticeEvent: LiveData<String?> get() = _fundNoticeEvent
    /**
     * Read only by startOtpCountdown, as the timeout in seconds when no explicit value is passed.
     */
    private val otpTimeoutState = MutableLiveData<Int>()
    internal val _selectedFundEvent = EventLiveData<BrokerCancellationOtpResponse?>()
    val selectedFundEvent: LiveData<BrokerCancellationOtpResponse?> get() = _selectedFundEvent
    internal val _fundOtpEvent = EventLiveData<Any>()
    val fundOtpEvent: LiveData<Any> get() = _fundOtpEvent
    internal val _fundSejamEvent = EventLiveData<ChangeSejamShebaOtpResponse>()
    val fundSejamEvent: LiveData<ChangeSejamShebaOtpResponse> get() = _fundSejamEvent
    internal val _fundReceiptEvent = EventLiveData<SaveUnitRequestResponse>()
    val fundReceiptEvent: LiveData<SaveUnitRequestResponse> get() = _fundReceiptEvent
    internal val _fundSejamIbanEvent = EventLiveData<Any?>()
    val fundSejamIbanEvent: LiveData<Any?> get() = _fundSejamIbanEvent
    /**
     * These four holders have no read-only wrapper, so observers can also post to them;
     * fundSejamEnabled is filled by lastDigitalSignatureSuccess.
     */
    val fundSejamEnabled = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    val fundBrokerReady = EventLiveData<Boolean>()
    val fundRequestEvent = EventLiveData<ChangeSejamShebaOtpResponse?>()
    val fundOtpResultEvent = EventLiveData<ChangeSejamShebaSubmitResponse?>()
    internal val _loadedFundDetails = EventLiveData<FundDetailsResponseDto>()
    val loadedFundDetails: LiveData<FundDetailsResponseDto> get() = _loadedFundDetails
    /** The last fund details loaded, kept for the fund pages that show a part of them (ConditionsFragment). */
    val fundDetails = MutableLiveData<FundDetailsResponseDto>()
    /**
     * Exposed through a function instead of a property; posted by totalAmountSuccess.
     */
    internal val _fundTotalAmount = MutableLiveData<Long>()
    fun fundTotalAmount(): LiveData<Long> = _fundTotalAmount

    /**
     * Reading customerFundActionsFlow before loadBrokerReport assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _customerFundActionsFlow: Flow<PagingData<CustomerFundActionsItem>>
    val customerFundActionsFlow: Flow<PagingData<CustomerFundActionsItem>> get() = _customerFundActionsFlow

    /**
     * Holds the single running OTP timer so that a restart or onCleared can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    var customerFund: BrokerCustomerFundDto? = null
    var fundListResponse: GetFundListResponseDto? = null
    var fundListCache: GetFundListResponseDto? = null
    var timerJob: Job? = null

    /**
     * Reads the current value, so a result sent with postValue but not yet dispatched to the main
     * thread still counts as no result.
     */
    fun isNoActionResult() = fundActionResult.value == null
    /**
     * Reads the PIN flag that setSejamEnabled writes through the same repository.
     */
    fun isSejamEnabled(): Boolean = mobileBankServicesRepository.isPinVerified()
    fun isSejamActive(): Boolean = mobileBankServicesRepository.isConfirmed()
    /**
     * Reads the repository's terms flag; setBrokerVisible writes it through setTermsAccepted.
     */
    fun isFundSubscriptionEnabled(): Boolean = repository.hasAcceptedTerms()
    fun isBrokerAvailable(): Boolean = repository.isSejamLinked()

    /**
     * Returns fundListResponse as last assigned, which may be null; fundListCache is a separate
     * field and is not consulted.
     */
    fun currentFundList(): GetFundListResponseDto? = fundListResponse

    // ---- Broker flows ----

    fun fetchFund(fundDsCode: String) {
        // Like most launchers below, sets the progress flag on the calling thread before
        // launching, then runs the invocable class on IO, handing it this view model, the fund
        // code and the coroutine scope.
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { BrokerCustomerFundSuspend(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun verifyFund(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { ConfirmCoroutine(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun cancelFundRequest(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { DownloadCertificateSuspend(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun confirmFundAction(fundDsCode: String, otp: String) {
        setProgressFlag(true)
        // Launched on Main, unlike fetchFund on IO; the dispatcher is chosen per method, so
        // changing it moves where the invocable class starts running.
        viewModelScope.launch(Dispatchers.Main) { VerifyOtpCoroutine(this@BrokerViewModel, fundDsCode, otp).invoke(this) }
    }

    fun clearFundNotice() {
        // postValue works from any thread; observers receive null, which clears the notice.
        _fundNoticeEvent.postValue(null)
    }

    fun fetchFundDetails(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { DownloadContractSuspend(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun resetFundNotice() {
        _fundNoticeEvent.postValue(null)
    }

    fun clearFundInfo() {
        // Assigns value directly, which LiveData allows only on the main thread; calling this from
        // a background thread throws IllegalStateException.
        _fundDetailEvent.value = null
    }

    fun submitFundRequest(fundDsCode: String, amount: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { CancelUnitOtpCoroutine(this@BrokerViewModel, fundDsCode, amount).invoke(this) }
    }

    fun loadCustomerFunds() {
        setProgressFlag(true)
        // No dispatcher given, so the loader starts on viewModelScope's Main dispatcher.
        viewModelScope.launch { loadTotalFundAmount() }
    }

    fun cancelFundAction(fundDsCode: String, requestId: Long?) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { CancelUnitByIdCoroutine(this@BrokerViewModel, fundDsCode, requestId).invoke(this) }
    }

    fun loadFundList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { loadFundsList() }
    }

    fun loadFundAccount(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { RequestSejamOtpCoroutine(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun loadFundSummary() {
        setProgressFlag(true)
        viewModelScope.launch { loadLastDigitalSignature() }
    }

    fun setSejamEnabled(value: Boolean) {
        // Writes the flag that isSejamEnabled reads back.
        mobileBankServicesRepository.setPinVerified(value)
    }

    fun loadFundPosition(fundDsCode: String, units: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { loadEstimatedUnits(fundDsCode, units) }
    }

    fun setSejamVisible(value: Boolean) {
        // Passes the value to setSaveDestination on the transaction repository.
        mobileBankServicesRepository.setSaveDestination(value)
    }

    fun loadFundBalance(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { loadFundDetails(fundDsCode) }
    }

    fun setBrokerEnabled(enabled: Boolean) {
        // Forwards to the data source's refresh flag.
        repository.setShouldRefresh(enabled)
    }

    fun setBrokerVisible(value: Boolean) {
        repository.setTermsAccepted(value)
    }

    fun setLoading(value: Boolean) {
        // Lets a screen set or clear the progress flag itself, outside any loader.
        setProgressFlag(value)
    }

    fun submitSejamSheba(sejamChangeIbanId: String, changeSejamShebaSubmitRequest: ChangeSejamShebaSubmitRequest) {
        setProgressFlag(true)
        // Launched on viewModelScope's default Main dispatcher.
        viewModelScope.launch { SubmitSejamShebaCoroutine(this@BrokerViewModel, sejamChangeIbanId, changeSejamShebaSubmitRequest).invoke(this) }
    }

    /**
     * When animate is true, the loadingState indicator is used instead of the progress overlay.
     * Either way, the list reload runs on Main (its result clears the progress flag).
     */
    fun showLoading(animate: Boolean = false) {
        if (!animate) setProgressFlag(true) else loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.Main) { loadFundsWithRefresh(animate) }
    }

    fun loadFundPrice(fundDsCode: String) {
        setProgressFlag(true)
        // loadFundHistory calls fetchInvoice and posts the action list to fundOrderState.
        viewModelScope.launch(Dispatchers.IO) { loadFundHistory(fundDsCode) }
    }

    fun refreshFunds() {
        // Runs without calling showProgress, so no loading indicator appears; on Main, since its result
        // sets the progress flag.
        viewModelScope.launch(Dispatchers.Main) { loadFundCategories() }
    }

    fun checkFundAction(actionId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { SaveUnitCoroutine(this@BrokerViewModel, actionId).invoke(this) }
    }

    fun loadReceipt(requestId: String, useLoading: Boolean, requestType: ReceiptRequestType? = null) {
        // useLoading picks the loadingState indicator over the progress overlay; requestType stays
        // null unless the caller passes one.
        if (useLoading) loadingState.postValue(true) else setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { RequestReceiptCoroutine(this@BrokerViewModel, requestId, requestType).invoke(this) }
    }

    fun loadBrokerInfo() {
        setProgressFlag(true)
        // Launched on viewModelScope's default Main dispatcher.
        viewModelScope.launch { RequestShebaOtpCoroutine(this@BrokerViewModel).invoke(this) }
    }

    fun loadBrokerDashboard() {
        loadingState.postValue(true)
        // Shows only the loadingState indicator, not the progress flag.
        viewModelScope.launch(Dispatchers.IO) { CheckCustomerFundsCoroutine(this@BrokerViewModel).invoke(this) }
    }

    fun loadFundDocument(fundDsCode: String) {
        // Raises no indicator before launching.
        viewModelScope.launch(Dispatchers.IO) { CheckSejamCoroutine(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun clearSelectedFund() {
        _selectedFundEvent.postValue(null)
    }

    fun verifyFundOtp(fundDsCode: String, requestId: Long, otp: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { CancelUnitRequestCoroutine(this@BrokerViewModel, fundDsCode, requestId, otp).invoke(this) }
    }

    fun submitFundSale(fundDsCode: String, amount: Long, otp: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { SaveUnitSuspend(this@BrokerViewModel, fundDsCode, amount, otp).invoke(this) }
    }

    fun loadFundPreview(fundDsCode: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { BrokerContractSuspend(this@BrokerViewModel, fundDsCode).invoke(this) }
    }

    fun loadFundTypes() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { BrokerIntroSuspend(this@BrokerViewModel).invoke(this) }
    }

    /**
     * Left empty, so loading starts only through the explicit methods above.
     */
    override fun loadData() { }

    fun loadBrokerReport(query: BrokerReportRequestDto) {
        // Raises no indicator and passes null as the first argument; customerFundActionsFlow stays
        // unreadable until it is assigned.
        viewModelScope.launch { BrokerReportSuspend(null, query, this@BrokerViewModel).invoke(this) }
    }

    fun loadFundTransactions(fundDsCode: String, requestId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { CancellationAmountSuspend(this@BrokerViewModel, fundDsCode, requestId).invoke(this) }
    }

    fun loadFundOrders(fundDsCode: String, requestId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) { CancellationUnitsSuspend(this@BrokerViewModel, fundDsCode, requestId).invoke(this) }
    }

    // ---- Loaders ----


    suspend fun loadTotalFundAmount() {
        // fold calls the first handler on failure and the second with the fund list on success.
        repository.fetchBrokerIntro().fold(::totalAmountFailure, ::totalAmountSuccess)
    }

    private fun totalAmountFailure(failure: Failure) {
        onFailure(failure)
        loadingState.postValue(false)
    }

    private fun totalAmountSuccess(response: List<GetFundListResponseDto>) {
        // Sums customerTotalAmountInFund over every fund; for amounts 1500 and 2500 it posts 4000,
        // and an empty list posts 0. The sum is plain Long addition, which wraps instead of
        // throwing past Long.MAX_VALUE.
        var totalAmount = 0L
        if (response.isNotEmpty()) {
            response.forEach {
                totalAmount += it.customerTotalAmountInFund
            }
        }
        _fundTotalAmount.postValue(totalAmount)
        setProgressFlag(false)
    }

    suspend fun loadFundsList() {
        // On success the list of DigitalAccountDto goes to fundOrderEvent.
        repository.loadBrokerSummary().fold(::fundsListFailure, ::fundsListSuccess)
    }

    private fun fundsListSuccess(response: List<DigitalAccountDto>) {
        _fundOrderEvent.postValue(response)
        setProgressFlag(false)
    }

    private fun fundsListFailure(failure: Failure) {
        onFailure(failure)
    }

    suspend fun loadLastDigitalSignature() {
        digitalSignatureRepository
            .getLastDigitalSignature()
            .fold(::lastDigitalSignatureFailure, ::lastDigitalSignatureSuccess)
    }

    private fun lastDigitalSignatureSuccess(signature: GetLastRequestUserDigitalSignatureResponse) {
        // Clears the progress flag before posting the signature, so observers of fundSejamEnabled
        // see the overlay already cleared.
        setProgressFlag(false)
        fundSejamEnabled.postValue(signature)
    }

    private fun lastDigitalSignatureFailure(failure: Failure) {
        onFailure(failure)
    }

    suspend fun loadEstimatedUnits(
        fundISIN: String,
        totalPrice: Long
    ) {
        // Sends the fund ISIN and total price to releaseUnit; on success the estimate goes to
        // estimatedUnitsEvent.
        repository.releaseUnit(fundISIN, totalPrice)
            .fold(::estimatedUnitsFailure, ::estimatedUnitsSuccess)
    }

    private fun estimatedUnitsFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun estimatedUnitsSuccess(estimatedNumberOfUnits: EstimatedNumberOfUnits) {
        _estimatedUnitsEvent.postValue(estimatedNumberOfUnits)
        setProgressFlag(false)
    }

    suspend fun loadFundDetails(fundTrackingId: String) {
        repository.verifySejamOtp(fundTrackingId)
            .fold(::fundDetailsFailure, ::fundDetailsSuccess)
    }

    private fun fundDetailsSuccess(response: FundDetailsResponseDto) {
        // The same response goes to the event holder and to fundDetails, which keeps the last
        // value for later readers.
        _loadedFundDetails.postValue(response)
        fundDetails.postValue(response)
        setProgressFlag(false)
    }

    private fun fundDetailsFailure(failure: Failure) {
        onFailure(failure)
    }

    suspend fun loadFundsWithRefresh(showLoading: Boolean) {
        // The success handler is a lambda rather than a reference because fold passes only the
        // result, and showLoading must be captured to reach fundsWithRefreshSuccess.
        repository.fetchBrokerIntro().fold(
            ::fundsWithRefreshFailure,
            { result -> fundsWithRefreshSuccess(showLoading, result) }
        )
    }

    private fun fundsWithRefreshSuccess(showLoading: Boolean, response: List<GetFundListResponseDto>) {
        // The same list goes to the state holder, which keeps it, and to the customer-fund event.
        _fundListState.postValue(response)
        _customerFundEvent.postValue(response)
        setProgressFlag(false)

        // The progress flag is cleared at once either way; only the animated loadingState
        // indicator is hidden later.
        if (showLoading) {
            viewModelScope.launch(Dispatchers.Main) { hideLoadingDelayed() }
        }
    }

    private fun fundsWithRefreshFailure(failure: Failure) {
        onFailure(failure)
        // On failure the indicator is hidden immediately, without the 500 ms wait used on success.
        loadingState.postValue(false)
    }

    private suspend fun hideLoadingDelayed() {
        // Keeps the animated indicator visible 500 ms after the list arrives; the delay is
        // cancelled with viewModelScope if the view model is cleared first.
        delay(500)
        loadingState.postValue(false)
    }

    suspend fun loadFundHistory(fundISIN: String) {
        repository.fetchInvoice(fundISIN).fold(
            ::fundHistoryFailure,
            ::fundHistorySuccess
        )
    }

    private fun fundHistorySuccess(response: List<BrokerCustomerActionDto>) {
        _fundOrderState.postValue(response)
        setProgressFlag(false)
    }

    private fun fundHistoryFailure(failure: Failure) {
        onFailure(failure)
    }

    suspend fun loadFundCategories() {
        // Calls clearSession and, on success, posts the returned action list to fundActionState.
        repository.clearSession().fold(
            ::fundCategoriesFailure,
            ::fundCategoriesSuccess
        )
    }

    private fun fundCategoriesFailure(failure: Failure) {
        onFailure(failure)
    }

    private fun fundCategoriesSuccess(response: List<BrokerCustomerActionDto>) {
        _fundActionState.postValue(response)
        setProgressFlag(false)
    }

    // ---- Internal utils ----

    fun createFundFlow(): Flow<Unit> = flow { emit(Unit) }

    fun startOtpCountdown(seconds: Int? = null) {
        // Falls back to 60 seconds when no timeout has been received.
        var remainingMillis = (otpTimeoutState.value ?: 60) * 1000L
        // An explicit value overrides the fallback; seconds = 120 gives 120000 ms, while no value
        // and no stored timeout gives 60000 ms.
        if (seconds != null) remainingMillis = seconds * 1000L
        // Cancels any earlier timer first so only one countdown posts ticks at a time.
        countDownTimer?.cancel()
        // Resets the finished signal so observers do not act on the previous countdown's finish.
        _otpTimerFinished.postValue(null)
        // Ticks every 1000 ms from remainingMillis down to zero.
        val timer = object : CountDownTimer(remainingMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Integer division floors the seconds; a tick at 59400 ms posts 59.
                _otpRemainingTime.postValue(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Posts 0 before the finished signal, so the display reads zero when the finish is
                // observed.
                _otpRemainingTime.postValue(0L)
                _otpTimerFinished.postValue(Unit)
            }
        }
        countDownTimer = timer
        timer.start()
    }

    override fun onCleared() {
        // Stops the timer so no tick or finish posts after the view model is destroyed, and drops
        // the reference before the base cleanup runs.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
