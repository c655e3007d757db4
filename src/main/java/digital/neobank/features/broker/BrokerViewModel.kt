package digital.neobank.features.broker

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Screen state for the broker and fund features. Every public load or submit method hands its work
 * to a coroutine on viewModelScope, so that work is cancelled when the ViewModel is cleared.
 * Results come back through the LiveData fields below.
 */
class BrokerViewModel(
    private val repository: BrokerDataSource,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val mobileBankServicesRepository: TransactionRepository,
) : BaseViewModel() {

    private val _fundActionState = MutableLiveData<List<BrokerFundDteailDto>>()
    val fundActionState: LiveData<List<BrokerFundDteailDto>> get() = _fundActionState
    private val _fundTrendEvent = EventLiveData<List<BrokerFundDteailDto>>()
    val fundTrendEvent: LiveData<List<BrokerFundDteailDto>> get() = _fundTrendEvent
    private val _fundOrderState = MutableLiveData<Pair<SejamDto, Boolean>>()
    val fundOrderState: LiveData<Pair<SejamDto, Boolean>> get() = _fundOrderState
    private val _fundOrderEvent = EventLiveData<SejamDto>()
    val fundOrderEvent: LiveData<SejamDto> get() = _fundOrderEvent
    private val _fundListState = MutableLiveData<GetFundListResponseDto>()
    val fundListState: LiveData<GetFundListResponseDto> get() = _fundListState
    private val _fundDetailEvent = EventLiveData<Unit>()
    val fundDetailEvent: LiveData<Unit> get() = _fundDetailEvent
    private val _fundSummaryEvent = EventLiveData<BrokerFundDto>()
    val fundSummaryEvent: LiveData<BrokerFundDto> get() = _fundSummaryEvent
    private val _fundUnitsEvent = EventLiveData<List<FundUnitsDto>?>()
    val fundUnitsEvent: LiveData<List<FundUnitsDto>?> get() = _fundUnitsEvent
    private val _otpRemainingTime = MutableLiveData<Long>()
    val otpRemainingTime: LiveData<Long> get() = _otpRemainingTime
    private val _fundCategoriesEvent = EventLiveData<List<FundDetailDto>>()
    val fundCategoriesEvent: LiveData<List<FundDetailDto>> get() = _fundCategoriesEvent
    private val _brokerReportEvent = EventLiveData<Boolean>()
    val brokerReportEvent: LiveData<Boolean> get() = _brokerReportEvent
    private val _fundActionResult = MutableLiveData<CancellationAmountDto?>()
    val fundActionResult: LiveData<CancellationAmountDto?> get() = _fundActionResult

    private val _customerFundEvent = EventLiveData<GetFundListResponseDto>()
    val customerFundEvent: LiveData<GetFundListResponseDto> get() = _customerFundEvent
    private val _fundPriceEvent = EventLiveData<FundStatusDto>()
    val fundPriceEvent: LiveData<FundStatusDto> get() = _fundPriceEvent
    private val _fundHistoryEvent = EventLiveData<FundHistoryDto>()
    val fundHistoryEvent: LiveData<FundHistoryDto> get() = _fundHistoryEvent
    private val _fundActionsEvent = EventLiveData<List<FundActionDto>?>()
    val fundActionsEvent: LiveData<List<FundActionDto>?> get() = _fundActionsEvent
    private val _fundSheetEvent = EventLiveData<DigitalSignatureInfoDto>()
    val fundSheetEvent: LiveData<DigitalSignatureInfoDto> get() = _fundSheetEvent
    private val _fundChartEvent = EventLiveData<List<BrokerFundDteailDto>>()
    val fundChartEvent: LiveData<List<BrokerFundDteailDto>> get() = _fundChartEvent
    private val _fundTransactionsState = EventLiveData<FundChartPointDto?>()
    val fundTransactionsState: LiveData<FundChartPointDto?> get() = _fundTransactionsState
    private val _fundStatusEvent = EventLiveData<LatestStatusDto?>()
    val fundStatusEvent: LiveData<LatestStatusDto?> get() = _fundStatusEvent
    private val _fundDocumentEvent = EventLiveData<Boolean>()
    val fundDocumentEvent: LiveData<Boolean> get() = _fundDocumentEvent
    private val _fundPreviewEvent = EventLiveData<Pair<String?, String>>()
    val fundPreviewEvent: LiveData<Pair<String?, String>> get() = _fundPreviewEvent
    private val _fundSaleEvent = EventLiveData<List<BrokerCustomerTransactionsDto>>()
    val fundSaleEvent: LiveData<List<BrokerCustomerTransactionsDto>> get() = _fundSaleEvent
    private val _fundDetailsState = MutableLiveData<CustomerOtpDto?>()
    val fundDetailsState: LiveData<CustomerOtpDto?> get() = _fundDetailsState
    private val _fundNoticeEvent = MutableLiveData<String?>()
    val fundNoticeEvent: LiveData<String?> get() = _fundNoticeEvent
    /**
     * Not exposed. Its value, when present, sets the default countdown length in seconds.
     */
    private val otpTimeoutState = MutableLiveData<Int>()
    private val _selectedFundEvent = EventLiveData<FundDetailDto?>()
    val selectedFundEvent: LiveData<FundDetailDto?> get() = _selectedFundEvent
    private val _fundOtpEvent = EventLiveData<BrokerOpenAccountResponseDto>()
    val fundOtpEvent: LiveData<BrokerOpenAccountResponseDto> get() = _fundOtpEvent
    private val _fundSejamEvent = EventLiveData<CurrentSejamInfoDto>()
    val fundSejamEvent: LiveData<CurrentSejamInfoDto> get() = _fundSejamEvent
    private val _fundReceiptEvent = EventLiveData<BrokerRegistrationFormDto>()
    val fundReceiptEvent: LiveData<BrokerRegistrationFormDto> get() = _fundReceiptEvent
    private val _fundSejamIbanEvent = EventLiveData<AccountInfoDto>()
    val fundSejamIbanEvent: LiveData<AccountInfoDto> get() = _fundSejamIbanEvent
    val fundSejamEnabled = EventLiveData<Boolean>()
    val fundBrokerReady = EventLiveData<AppToPayAccountActivationResponseDto>()
    val fundRequestEvent = EventLiveData<SejamRequestDto?>()
    val fundOtpResultEvent = EventLiveData<SejamReceiptDto?>()

    /**
     * Reading customerFundActionsFlow before this is assigned throws
     * UninitializedPropertyAccessException. Nothing in this class assigns it.
     */
    private lateinit var _customerFundActionsFlow: Flow<List<BrokerFundDteailDto>>
    val customerFundActionsFlow: Flow<List<BrokerFundDteailDto>> get() = _customerFundActionsFlow

    private var countDownTimer: CountDownTimer? = null

    var customerFund: BrokerCustomerFundDto? = null
    var fundListResponse: GetFundListResponseDto? = null
    var fundListCache: GetFundListResponseDto? = null
    var timerJob: Job? = null

    /**
     * True both before any result arrives and after a null result has been posted.
     */
    fun isNoActionResult() = fundActionResult.value == null
    /**
     * Reads the same flag that setSejamEnabled writes.
     */
    fun isSejamEnabled(): Boolean = mobileBankServicesRepository.isPinVerified()
    fun isSejamActive(): Boolean = mobileBankServicesRepository.isConfirmed()
    /**
     * Reads the flag that setBrokerVisible writes.
     */
    fun isFundSubscriptionEnabled(): Boolean = repository.hasAcceptedTerms()
    fun isBrokerAvailable(): Boolean = repository.isSejamLinked()

    /**
     * Returns fundListResponse, not fundListCache. Callers get null until something assigns it.
     */
    fun currentFundList(): GetFundListResponseDto? = fundListResponse

    // ---- Broker flows ----

    fun fetchFund(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { BrokerCustomerFundSuspend(this@BrokerViewModel, fundDsCode) }
    }

    fun verifyFund(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { ConfirmCoroutine(this@BrokerViewModel, fundDsCode) }
    }

    fun cancelFundRequest(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { DownloadCertificateSuspend(this@BrokerViewModel, fundDsCode) }
    }

    fun confirmFundAction(fundDsCode: String, otp: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { VerifyOtpCoroutine(this@BrokerViewModel, fundDsCode, otp) }
    }

    /**
     * _fundNoticeEvent is a plain MutableLiveData, so clearing it means posting null. Observers
     * also receive that null.
     */
    fun clearFundNotice() {
        _fundNoticeEvent.o(null)
    }

    fun fetchFundDetails(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { DownloadContractSuspend(this@BrokerViewModel, fundDsCode) }
    }

    /**
     * Has the same effect as clearFundNotice.
     */
    fun resetFundNotice() {
        _fundNoticeEvent.o(null)
    }

    fun clearFundInfo() {
        _fundDetailEvent.r(null)
    }

    fun submitFundRequest(fundDsCode: String, amount: Long) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { CancelUnitOtpCoroutine(this@BrokerViewModel, fundDsCode, amount) }
    }

    fun loadCustomerFunds() {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { LoadTotalFundAmount(this@BrokerViewModel) }
    }

    /**
     * requestId may be null and is forwarded unchanged.
     */
    fun cancelFundAction(fundDsCode: String, requestId: Long?) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { CancelUnitByIdCoroutine(this@BrokerViewModel, fundDsCode, requestId) }
    }

    fun loadFundList() {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { LoadFundsList(this@BrokerViewModel) }
    }

    fun loadFundAccount(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { RequestSejamOtpCoroutine(this@BrokerViewModel, fundDsCode) }
    }

    fun loadFundSummary() {
        showProgress(true)
        // Launched without Dispatchers.IO, so this runs on viewModelScope's default Main
        // dispatcher.
        viewModelScope.launch { LoadLastDigitalSignature(this@BrokerViewModel) }
    }

    /**
     * Persists through the transaction repository's PIN-verified flag, so the value outlives this
     * ViewModel.
     */
    fun setSejamEnabled(value: Boolean) {
        mobileBankServicesRepository.setPinVerified(value)
    }

    fun loadFundPosition(fundDsCode: String, units: Long) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { LoadEstimatedUnits(this@BrokerViewModel, fundDsCode, units) }
    }

    fun setSejamVisible(value: Boolean) {
        // Writes the save-destination flag. isSejamEnabled and isSejamActive do not read it.
        mobileBankServicesRepository.setSaveDestination(value)
    }

    fun loadFundBalance(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { LoadFundDetails(this@BrokerViewModel, fundDsCode) }
    }

    fun setBrokerEnabled(enabled: Boolean) {
        // Stored as the repository's should-refresh flag.
        repository.setShouldRefresh(enabled)
    }

    fun setBrokerVisible(value: Boolean) {
        // Stored as terms-accepted, which is the value isFundSubscriptionEnabled returns.
        repository.setTermsAccepted(value)
    }

    fun setLoading(value: Boolean) {
        showProgress(value)
    }

    fun submitSejamSheba(sejamChangeIbanId: String, changeSejamShebaSubmitRequest: ChangeSejamShebaSubmitRequest) {
        showProgress(true)
        // Runs on viewModelScope's Main dispatcher, not on IO as most loaders here do.
        viewModelScope.launch { SubmitSejamShebaCoroutine(this@BrokerViewModel, sejamChangeIbanId, changeSejamShebaSubmitRequest) }
    }

    /**
     * When animate is true, the loadingState indicator is used instead of the progress overlay.
     * Either way, the list reload runs on IO.
     */
    fun showLoading(animate: Boolean = false) {
        if (!animate) showProgress(true) else loadingState.o(true)
        viewModelScope.launch(Dispatchers.IO) { LoadFundsWithRefresh(this@BrokerViewModel, animate) }
    }

    fun loadFundPrice(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { LoadFundHistory(this@BrokerViewModel, fundDsCode) }
    }

    fun refreshFunds() {
        // Runs in the background without calling showProgress, so no loading indicator appears.
        viewModelScope.launch(Dispatchers.IO) { LoadFundCategories(this@BrokerViewModel) }
    }

    fun checkFundAction(actionId: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { SaveUnitCoroutine(this@BrokerViewModel, actionId) }
    }

    /**
     * useLoading picks loadingState instead of showProgress. A true value means the overlay is not
     * shown.
     */
    fun loadReceipt(requestId: String, useLoading: Boolean, requestType: ReceiptRequestType? = null) {
        if (useLoading) loadingState.o(true) else showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { RequestReceiptCoroutine(this@BrokerViewModel, requestId, requestType) }
    }

    fun loadBrokerInfo() {
        showProgress(true)
        // Runs on the Main dispatcher, like loadFundSummary.
        viewModelScope.launch { RequestShebaOtpCoroutine(this@BrokerViewModel) }
    }

    fun loadBrokerDashboard() {
        // Only loadingState is set here. showProgress is not called.
        loadingState.o(true)
        viewModelScope.launch(Dispatchers.IO) { CheckCustomerFundsCoroutine(this@BrokerViewModel) }
    }

    fun loadFundDocument(fundDsCode: String) {
        // Also launched without any progress indicator.
        viewModelScope.launch(Dispatchers.IO) { CheckSejamCoroutine(this@BrokerViewModel, fundDsCode) }
    }

    fun clearSelectedFund() {
        _selectedFundEvent.o(null)
    }

    fun verifyFundOtp(fundDsCode: String, requestId: Long, otp: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { CancelUnitRequestCoroutine(this@BrokerViewModel, fundDsCode, requestId, otp) }
    }

    fun submitFundSale(fundDsCode: String, amount: Long, otp: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { SaveUnitSuspend(this@BrokerViewModel, fundDsCode, amount, otp) }
    }

    fun loadFundPreview(fundDsCode: String) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { BrokerContractSuspend(this@BrokerViewModel, fundDsCode) }
    }

    fun loadFundTypes() {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { BrokerIntroSuspend(this@BrokerViewModel) }
    }

    /**
     * Intentionally empty. Every load here is started explicitly by a caller.
     */
    override fun loadData() { }

    fun loadBrokerReport(query: BrokerReportRequestDto) {
        // Shows no progress indicator and runs on the Main dispatcher. The null first argument is
        // passed as is.
        viewModelScope.launch { BrokerReportSuspend(null, query, this@BrokerViewModel) }
    }

    fun loadFundTransactions(fundDsCode: String, requestId: Long) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { CancellationAmountSuspend(this@BrokerViewModel, fundDsCode, requestId) }
    }

    fun loadFundOrders(fundDsCode: String, requestId: Long) {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) { CancellationUnitsSuspend(this@BrokerViewModel, fundDsCode, requestId) }
    }

    // ---- Internal utils ----

    fun createFundFlow(): Flow<Unit> = flow { emit(Unit) }

    /**
     * Starts or restarts the OTP countdown. The timer publishes whole seconds left, then 0 when it
     * finishes. A non-null argument takes priority over both the stored timeout and the 60-second
     * fallback. For example, passing 90 gives 90,000 ms.
     */
    fun startOtpCountdown(seconds: Int? = null) {
        // Falls back to 60 seconds when no timeout has been received.
        var remainingMillis = (otpTimeoutState.value ?: 60) * 1000L
        // A seconds value of 0 gives a zero-length timer.
        if (seconds != null) remainingMillis = seconds * 1000L
        // Cancels any running timer first, so only one countdown writes to otpRemainingTime.
        // Without this, a resend would leave two timers publishing different values.
        countDownTimer?.cancel()
        val timer = object : CountDownTimer(remainingMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Integer division rounds down. A tick at 59,400 ms publishes 59, so the display
                // never overstates the time left.
                _otpRemainingTime.o(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Zero is published from onFinish because the last onTick fires before the time
                // reaches zero.
                _otpRemainingTime.o(0L)
            }
        }
        countDownTimer = timer
        timer.start()
    }
}
