/*
 * Holds the state and one-shot events of the bill payment screens. Each public action launches a
 * repository or profile call in viewModelScope, sends failures to the inherited onFailure and
 * publishes successes on a flow or LiveData that the screens collect. StateFlows keep the latest
 * value for collectors that subscribe late, while SharedFlows without replay and the EventLiveData
 * fields carry events that are lost if nobody is listening. Many calls set the progress flag
 * before launching and clear it before publishing the result. A few plain fields (billing request,
 * scanned ids, account id, amount limit) keep whatever was last set until overwritten or reset.
 */
package digital.neobank.features.billPayment

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.Result
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes bankPaymentRepository up to BankCardPaymentViewModel, so the card payment behaviour of
 * the base class runs against the same repository instance.
 */
class BillPaymentViewModel(
    val repository: BillPaymentRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository,
    private val bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {
    /**
     * The override does no work; every load in this class starts from an explicit call to one of
     * its methods.
     */
    override fun loadData() {
    }

    /**
     * Like the other event flows declared with replay 0 and one slot of extra buffer, an emit
     * returns at once while the slot is free, and a value emitted while no collector is subscribed
     * is dropped, not kept for later.
     */
    private val _paymentRequests = MutableSharedFlow<MyBillingRequest>(replay = 0, extraBufferCapacity = 1)
    val paymentRequests: SharedFlow<MyBillingRequest?> = _paymentRequests.asSharedFlow()

    private val _bills = MutableStateFlow<List<MyBillingResponse>>(listOf())
    /**
     * The StateFlow is exposed as a SharedFlow, but collectors still receive the current list on
     * subscribing, and a list equal to the current one is not emitted again.
     */
    val bills: SharedFlow<List<MyBillingResponse>> = _bills.asSharedFlow()

    private val _billSelections = MutableSharedFlow<MyBillingResponse>(replay = 0, extraBufferCapacity = 1)
    val billSelections: SharedFlow<MyBillingResponse?> = _billSelections.asSharedFlow()

    /**
     * Filled by loadBillInquiryTypes and read synchronously by getSupportedBillTypes.
     */
    private val _billInquiryTypes = MutableStateFlow<BillInquiryTypeResponse>(BillInquiryTypeResponse.createEmpty())
    val billInquiryTypes: StateFlow<BillInquiryTypeResponse> = _billInquiryTypes.asStateFlow()

    /**
     * Filled by refreshBillInquiry.
     */
    private val _recentBills = MutableStateFlow(RecentBillsResponse())
    val recentBills: StateFlow<RecentBillsResponse> = _recentBills.asStateFlow()

    private val _typeSelections = MutableSharedFlow<BillType>(replay = 0, extraBufferCapacity = 1)
    val typeSelections: SharedFlow<BillType?> = _typeSelections.asSharedFlow()

    /**
     * Filled by the second call in loadBillTypes.
     */
    private val _billAmountInputs = MutableSharedFlow<BillInquiryTypeResponse>(replay = 0, extraBufferCapacity = 1)
    val billAmountInputs: SharedFlow<BillInquiryTypeResponse?> = _billAmountInputs.asSharedFlow()

    /**
     * Filled by submitBillingRequest.
     */
    private val _billCheckResults = MutableSharedFlow<MyBillingResponse>(replay = 0, extraBufferCapacity = 1)
    val billCheckResults: SharedFlow<MyBillingResponse?> = _billCheckResults.asSharedFlow()

    // The bill payments list asks for its pages in onCreate and collects them once its view is up:
    // the latest page is replayed to it.
    private var _nextStep = MutableSharedFlow<Pair<PagingData<ExternalPaymentResponse>, Boolean>>(replay = 1, extraBufferCapacity = 1)
    /**
     * The Boolean in each pair is the force argument of the pageBills call that produced the page,
     * repeated on every page of that call.
     */
    val nextStep: SharedFlow<Pair<PagingData<ExternalPaymentResponse>, Boolean>?> = _nextStep.asSharedFlow()

    private val _nextStepState = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1)
    val nextStepState: SharedFlow<Any?> = _nextStepState.asSharedFlow()

    /**
     * No replay and no buffer: each emit suspends until every current collector has taken the
     * value. Payloads differ by sender (a PIN result, pairs tagged with a bill type, an id or a
     * flag, or the invalid-number tag), so collectors must tell them apart by type.
     */
    private val _signalEvents = MutableSharedFlow<Any?>()
    val signalEvents: SharedFlow<Any?> = _signalEvents.asSharedFlow()

    /**
     * Carries mixed payloads as well: the MOBILE_NUMBER pair, a bill type and name pair, and the
     * editBillInfo result.
     */
    private val _refreshEvents = MutableSharedFlow<Any?>()
    val refreshEvents: SharedFlow<Any?> = _refreshEvents.asSharedFlow()

    /**
     * Internal rather than private, so code elsewhere in the module that holds this view model can
     * emit on it.
     */
    internal val progressStepsMutable = MutableSharedFlow<InquiryBillResponse>(replay = 0, extraBufferCapacity = 1)
    val progressSteps: SharedFlow<InquiryBillResponse?> = progressStepsMutable.asSharedFlow()

    internal val inquiryResultMutable = MutableSharedFlow<Unit>()
    val inquiryResult: SharedFlow<Unit?> = inquiryResultMutable.asSharedFlow()

    // The latest state is replayed to collectors that subscribe after the emission.
    private val _paymentStatus = MutableSharedFlow<OperatorPrefixesResponse>(replay = 1)
    /**
     * Filled by the first call in loadBillTypes.
     */
    val paymentStatus: SharedFlow<OperatorPrefixesResponse?> = _paymentStatus.asSharedFlow()

    /**
     * Filled by checkBalance; an equal response does not notify collectors again.
     */
    private val _balanceCheck = MutableStateFlow(BalanceCheckResponse())
    val balanceCheck: StateFlow<BalanceCheckResponse> = _balanceCheck.asStateFlow()

    private val _loadingEvent = EventLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> get() = _loadingEvent
    private var _messageEvent = EventLiveData<String>()
    /**
     * Exposed as MutableLiveData, so callers can also set messages directly besides postMessage
     * and confirmOperator.
     */
    val messageEvent: MutableLiveData<String> get() = _messageEvent

    private val _submitEvent = EventLiveData<ExternalPaymentResponse>()
    /**
     * Posted by payWithPin and confirmOperator.
     */
    val submitEvent: LiveData<ExternalPaymentResponse> get() = _submitEvent
    private val _confirmEvent = EventLiveData<Any>()
    /**
     * Receives only the receipt link from loadBillHistory.
     */
    val confirmEvent: LiveData<Any> get() = _confirmEvent

    /**
     * Changed only by copy-and-replace in the update methods and by resetMobileAddInformation;
     * each assignment is visible to collectors at once.
     */
    private val _mobileAddInformationState = MutableStateFlow(MobileAddInformationState.create())
    val mobileAddInformationState: StateFlow<MobileAddInformationState> = _mobileAddInformationState.asStateFlow()

    /**
     * Replaced only by setBillingRequest.
     */
    var billingRequest = MyBillingRequest()
        private set
    /**
     * Filled by loadBillAmountLimit.
     */
    private val _billAmountLimit = MutableStateFlow(BillAmountLimitResponse.createEmpty())
    val billAmountLimit: StateFlow<BillAmountLimitResponse> = _billAmountLimit.asStateFlow()

    /**
     * Filled by submitExternalPayment; no buffer, so an emit waits until every collector has the
     * result.
     */
    private val _paymentSignal = MutableSharedFlow<ExternalPaymentSubmissionResponse>(replay = 0)
    val paymentSignal: SharedFlow<ExternalPaymentSubmissionResponse?> = _paymentSignal.asSharedFlow()

    /**
     * Receives submitOperator results for bill types other than MOBILE and TELECOM.
     */
    private val _operatorSignal = MutableSharedFlow<OperatorSubmitResponse>(replay = 0)
    val operatorSignal: SharedFlow<OperatorSubmitResponse?> = _operatorSignal.asSharedFlow()

    /**
     * First is the scanned bill id, second the payment id; both go back to empty strings on reset.
     */
    private var billScanResult: Pair<String, String> = Pair("", "")

    fun setBillingRequest(billIdentifier: String, billName: String, billType: String, isChargeType: Boolean) {
        // The constructor receives the type before the name: setBillingRequest("123", "Home",
        // "WATER", false) builds MyBillingRequest("123", "WATER", "Home", false).
        billingRequest = MyBillingRequest(billIdentifier, billType, billName, isChargeType)
    }

    /**
     * For example, ("111", "222") makes getBillScanBillId return "111" and getBillScanPaymentId
     * return "222" until resetBillScanResult or the next call.
     */
    fun setBillScanResult(billScanResultBillId: String, billScanResultPaymentId: String) {
        billScanResult = Pair(billScanResultBillId, billScanResultPaymentId)
    }

    fun resetBillScanResult() {
        billScanResult = Pair("", "")
    }

    fun getBillScanBillId() = billScanResult.first
    fun getBillScanPaymentId() = billScanResult.second

    fun setAutoPaymentFlag(enabled: Boolean) {
        // Writes the flag through the transaction repository's setPinVerified.
        mobileBankServicesRepository.setPinVerified(enabled)
    }

    fun setBillFlag(mode: Boolean) {
        // Writes the mode through the transaction repository's setSaveDestination.
        mobileBankServicesRepository.setSaveDestination(mode)
    }

    /**
     * If the list is already empty, the StateFlow skips the equal value and collectors see nothing
     * new.
     */
    fun clearBills() {
        // Emitting an empty list goes through the StateFlow like setBills, which assigns
        // value synchronously on the calling thread.
        viewModelScope.launch { _bills.emit(emptyList()) }
    }

    /**
     * Loads with the fixed arguments 0 and 100 and no type code, where fetchBills passes a code,
     * and publishes the list on bills.
     */
    fun refreshBills() {
        setProgressFlag(true)
        viewModelScope.launch {
            // Progress is cleared as soon as the call returns, before success or failure is
            // handled.
            repository.loadBillPage(0, 100, null).let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { billingList ->
                        _bills.emit(billingList)
                    }
                }
        }
    }

    /**
     * Assigns synchronously on the calling thread; a list equal to the current one is not
     * re-emitted.
     */
    fun setBills(list: List<MyBillingResponse>) { _bills.value = list }

    /**
     * The loadRecentBills result is what fills billInquiryTypes.
     */
    fun loadBillInquiryTypes() {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.loadRecentBills().let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { respData ->
                        _billInquiryTypes.emit(respData)
                    }
                }
        }
    }

    fun getSupportedBillTypes(): List<BillType> {
        // Reads the current value without waiting for a load. For types named MOBILE, GAS and
        // WATER it returns MOBILE and WATER, in their original order.
        return _billInquiryTypes.value.types.filter {
            it.name == "MOBILE" ||
                it.name == "NIGC" ||
                it.name == "TELECOM" ||
                it.name == "BRANCH" ||
                it.name == "WATER"
        }
    }

    /**
     * Null destinationOwner or prefixType overwrite the stored values with null, while a null
     * operatorList keeps the current list. For example, ("912", null, "MCI") clears taraboardType
     * but leaves the operators as they were.
     */
    fun updateMobileAddInformation(number: String, destinationOwner: String?, prefixType: String?, operatorList: ArrayList<BillType>? = null) {
        val current = _mobileAddInformationState.value
        _mobileAddInformationState.value = current.copy(
            phoneNumber = number,
            taraboardType = destinationOwner,
            operatorType = prefixType,
            operatorList = operatorList ?: current.operatorList
        )
    }

    fun updateOperatorList(operatorList: ArrayList<BillType>) {
        val current = _mobileAddInformationState.value
        // Keeps the phone number and types and swaps only the list.
        _mobileAddInformationState.value = current.copy(operatorList = operatorList)
    }

    fun loadMobileAddInformation(mobileNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // An empty argument falls back to the profile's phone number (the stored value that
            // getSavedMobileNumber reads is the encrypted transaction PIN, not a number).
            val number = mobileNumber.ifEmpty { null }
            // The profile is fetched even when a number was passed in, so a profile failure goes
            // to onFailure whatever the argument.
            profileRepository
                .getUserProfile()
                .let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    },
                        {
                            // A leading or inner "+" is removed. If both the argument and the
                            // profile number are null, the result is null and the invalid-number
                            // alert is sent.
                            val mobileNumberEdit = (number ?: it.phoneNumber)?.replace("+", "")

                            if (mobileNumberEdit?.startsWith("98") == true) {
                                // "+989121234567" becomes "989121234567" and then "9121234567".
                                // Exactly "98" yields an empty number. "09121234567" does not
                                // start with "98" and takes the alert branch.
                                val trimmedNumber = if (mobileNumberEdit.length > 2) mobileNumberEdit.substring(2) else ""
                                _refreshEvents.emit(MOBILE_NUMBER to trimmedNumber)
                            } else {
                                _signalEvents.emit(ALERT_INVALID_MOBILE_NUMBER)
                            }
                        })
                }
        }
    }

    fun loadBillAmountLimit(billType: String) {
        viewModelScope.launch {
            // Uses the non-suspending fold and assigns the value directly; no progress flag is set
            // on this path.
            repository.loadBillReceipt(billType).let { result ->
                result.fold(this@BillPaymentViewModel::onFailure) {
                    _billAmountLimit.value = it
                }
            }
        }
    }

    /**
     * The two calls run one after the other in one coroutine; the second starts after the first
     * has been handled, whether it succeeded or failed.
     */
    fun loadBillTypes() {
        viewModelScope.launch {
            // There is no catch here, so an exception from the call ends the coroutine.
            repository.loadAutoPaymentList().let { result ->
                result.foldSuspend(this@BillPaymentViewModel::onFailure) { prefixList ->
                    _paymentStatus.emit(prefixList)
                }
            }
            // The mobile operators the bank inquires: the mobile add-information screen's operator list.
            repository.loadBillTypes().foldSuspend(this@BillPaymentViewModel::onFailure) { _billAmountInputs.emit(it) }
        }
    }

    /**
     * The result of deleteBillById with the fixed argument 100 is what fills recentBills.
     */
    fun refreshBillInquiry() {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.deleteBillById(100).let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { respData ->
                        _recentBills.emit(respData)
                    }
                }
        }
    }

    /**
     * Suppresses lint's API-level check for this method. Progress is cleared when the PIN check
     * returns, and the confirmation result goes out on signalEvents.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String, isAuto: Boolean = false) {
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin)).let { result ->
                setProgressFlag(false)
                result.foldSuspend({ failure ->
                    onFailure(failure)
                }) { resp ->
                    _signalEvents.emit(resp)
                }
            }
        }
    }

    /**
     * The check result is emitted on billCheckResults; failures go to onFailure after progress is
     * cleared.
     */
    fun submitBillingRequest(request: MyBillingRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository
                .submitMyBilling(request)
                .let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { submitResp ->
                        _billCheckResults.emit(submitResp)
                    }
                }
        }
    }

    /**
     * Holds the collector of the latest pageBills call so the next call can cancel it.
     */
    private var pageBillsJob: Job? = null

    /**
     * Every call starts a new collector and cancels the one started by the previous call.
     */
    fun pageBills(type: String? = null, force: Boolean = false) = viewModelScope.launch {
        // cachedIn keeps the paging stream in viewModelScope, so pages are not reloaded for each
        // collector of nextStep while the view model lives.
        repository.loadBillHistory(type).cachedIn(viewModelScope).collect { pagingData ->
            _nextStep.emit(pagingData to force)
        }
    }.also {
        // The new collector is launched before the old one is cancelled, so the old one stops only
        // at its next suspension point.
        pageBillsJob?.cancel()
        pageBillsJob = it
    }

    fun submitAutoPayment(
        autoEnabled: Boolean = false,
        state: AutoPaymentState,
        autoPaymentBillType: String,
        accountId: String,
        maxAmountLimit: Double,
        transactionDate: Long,
        settlementMode: SettlementModeResponse? = null
    ) {
        // Failures go to onFailure; on success the result is paired with autoEnabled on
        // signalEvents.
        viewModelScope.launch {
            // The state chooses whether the auto payment of the bill (transactionDate carries its
            // id) is created, updated or deleted.
            val request = EnableAutoPaymentRequestDto(
                accountId = accountId,
                billAmountLimit = maxAmountLimit,
                myBillingId = transactionDate.toString(),
                settlementMode = settlementMode
            )
            // Progress is never set or cleared on this path.
            repository.saveAutoPayment(maxAmountLimit, state, transactionDate, autoPaymentBillType, settlementMode, request)
                .let { result ->
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }, { address ->
                        _signalEvents.emit(address to autoEnabled)
                    })
                }
        }
    }

    var autoPaymentEnabled: Boolean = false
    var timestamp: Long = 0L
        private set

    /**
     * These three fields and amountLimit have private setters, so the update methods below are
     * their only writers from outside.
     */
    var accountId: String = ""
        private set
    var mobileNumber: String? = null
        private set
    var amount: Double? = null

    var amountLimit: String = ""
        private set

    var autoPayment: AutoPaymentResponse? = null
    var settlementModes: List<SettlementModeResponse>? = null

    fun updateAccountId(accountId: String) {
        this.accountId = accountId
    }

    fun updateMobileNumber(mobileNumber: String) {
        this.mobileNumber = mobileNumber
    }

    fun updateAmountLimit(amountLimit: String) {
        this.amountLimit = amountLimit
    }

    /**
     * The response replaces balanceCheck; failures go to onFailure after progress is cleared.
     */
    fun checkBalance(request: BalanceCheckRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.checkBalance(request).let { result ->
                setProgressFlag(false)
                result.foldSuspend({ failure ->
                    onFailure(failure)
                }) { pinResp ->
                    _balanceCheck.emit(pinResp)
                }
            }
        }
    }

    /**
     * Loads through loadBillDetails using the numeric bill id.
     */
    fun loadBillHistory(billId: Long) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository
                .loadBillDetails(billId)
                .let { result ->
                    setProgressFlag(false)
                    // Only the receipt's link is passed on.
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { receipt ->
                        _confirmEvent.postValue(receipt.url)
                    }
                }
        }
    }

    /**
     * Delegates to getTransactionType of the transaction repository.
     */
    fun getSavedMobileNumber() = mobileBankServicesRepository.getTransactionType()

    /**
     * True whenever getSavedMobileNumber returns anything but an empty string.
     */
    fun hasPhoneNumber() = getSavedMobileNumber() != ""

    fun resetMobileAddInformation() {
        // Restores the same initial state the field started with.
        _mobileAddInformationState.value = MobileAddInformationState.create()
    }

    /**
     * The pin may be null and is passed into the confirmation request as is; the result is posted
     * to submitEvent.
     */
    fun payWithPin(id: String, pin: String?) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.confirmExternalPayment(id, ExternalPaymentConfirmationRequest(pin)).let { result ->
                setProgressFlag(false)
                result.foldSuspend({ failure ->
                    onFailure(failure)
                }) { resp ->
                    _submitEvent.postValue(resp)
                }
            }
        }
    }

    /**
     * No progress flag; the editBillInfo result goes out on refreshEvents.
     */
    fun fetchBillDetail(billId: String, paymentId: String) {
        viewModelScope.launch {
            repository.editBillInfo(billId, paymentId)
                .let { result ->
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _refreshEvents.emit(resp)
                    }
                }
        }
    }

    /**
     * No progress flag; the updateBillName result goes out on progressSteps.
     */
    fun inquiryBill(billIdentifier: String, type: String) {
        viewModelScope.launch {
            repository.updateBillName(billIdentifier, type)
                .let { result ->
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        progressStepsMutable.emit(resp)
                    }
                }
        }
    }

    fun payBill(billId: String, paymentId: String) {
        // The loader gets this view model and the coroutine's own scope, so its work stops when
        // viewModelScope is cancelled.
        viewModelScope.launch { InquiryBillLoader(this@BillPaymentViewModel, billId, paymentId).runIn(this) }
    }

    fun emitBillSelection(name: String, billType: String) {
        viewModelScope.launch {
            // The pair is type first, then name: emitBillSelection("Home", "WATER") emits
            // ("WATER", "Home").
            _refreshEvents.emit(billType to name)
        }
    }

    fun submitOperator(request: OperatorSubmitRequest) {
        viewModelScope.launch {
            when (request.billType) {
                // MOBILE and TELECOM differ only in the tag paired with the result on
                // signalEvents.
                BillTypes.MOBILE -> {
                    repository
                        .submitOperator(request)
                        .let { result ->
                            result.foldSuspend({ failure ->
                                onFailure(failure)
                            }) { sub ->
                                _signalEvents.emit(sub to BillTypes.MOBILE)
                                // The progress flag is cleared only on success; on failure nothing
                                // here clears it.
                                setProgressFlag(false)
                            }
                        }
                }

                BillTypes.TELECOM -> {
                    repository
                        .submitOperator(request)
                        .let { result ->
                            result.foldSuspend({ failure ->
                                onFailure(failure)
                            }) { sub ->
                                _signalEvents.emit(sub to BillTypes.TELECOM)
                                // Because signalEvents has no buffer, the emit before this line
                                // waits until every collector has the pair, so the flag clears
                                // only after delivery.
                                setProgressFlag(false)
                            }
                        }
                }

                else -> {
                    // Other bill types report on operatorSignal instead of signalEvents.
                    repository
                        .submitOperator(request)
                        .let { result ->
                            result.foldSuspend({ failure ->
                                onFailure(failure)
                            }) { resp ->
                                _operatorSignal.emit(resp)
                            }
                        }
                }
            }
        }
    }

    /**
     * Progress is cleared before the result is handled.
     */
    fun confirmOperator(request: OperatorConfirmRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.confirmOperator(request)
                .let { result ->
                    setProgressFlag(false)
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _messageEvent.postValue(resp.description)
                        // The description is posted to messageEvent before the response reaches
                        // submitEvent.
                        _submitEvent.postValue(resp)
                    }
                }
        }
    }

    fun deleteBillingRequests(request: MyBillingBatchDeleteRequest) {
        // Runs on viewModelScope's main dispatcher like the other repository calls: failures set
        // LiveData, which only the main thread may do.
        viewModelScope.launch {
            // On success the result is paired with the first id of the request. ids must be
            // non-null and non-empty, or the !! or the index throws inside the coroutine after the
            // deletion has already succeeded.
            repository
                .deleteMyBillingBatch(request)
                .let { result ->
                    result.foldSuspend({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _signalEvents.emit(resp to request.ids!![0])
                    }
                }
        }
    }

    /**
     * Reads isConfirmed of the transaction repository.
     */
    fun isPinSet() = mobileBankServicesRepository.isConfirmed()

    /**
     * Reads isPinVerified of the transaction repository.
     */
    fun isBiometricEnabled() = mobileBankServicesRepository.isPinVerified()

    fun clearProfileCache() {
        // Overwrites the stored device token with an empty string.
        profileRepository.saveDeviceToken("")
    }

    fun postMessage(message: String) {
        // postValue makes this callable from any thread.
        _messageEvent.postValue(message)
    }

    /**
     * Unlike refreshBills, no progress flag is set. Both write to the same bills flow, so
     * whichever call finishes last decides the list.
     */
    fun fetchBills(code: String?, confirming: Boolean, offset: Boolean, excludeHeader: Boolean = false, calculateFee: Boolean = true) {
        viewModelScope.launch {
            // Loads the bills saved under the type code.
            run {
                // Loaded whatever the flags; excludeHeader, confirming, offset and calculateFee are
                // unused.
                repository.loadBillPage(0, 100, code)
                    .let {
                        // A failure goes to onFailure and leaves bills unchanged.
                        it.foldSuspend(this@BillPaymentViewModel::onFailure) { bills ->
                            _bills.emit(bills)
                        }
                    }
            }
        }
    }

    fun submitExternalPayment(request: ExternalPaymentSubmissionRequest) {
        viewModelScope.launch {
            repository.submitExternalPayment(request)
                .let {
                    // ::onFailure is the same inherited handler the other methods reference.
                    it.foldSuspend(::onFailure) { resp ->
                        _paymentSignal.emit(resp)
                    }
                }
        }
    }

    companion object {
        // Tags of the events that loadMobileAddInformation sends.
        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        /**
         * Sent alone on signalEvents, while MOBILE_NUMBER is the first half of a pair on
         * refreshEvents.
         */
        const val ALERT_INVALID_MOBILE_NUMBER = "ALERT_INVALID_MOBILE_NUMBER"
    }
}
