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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillPaymentViewModel(
    private val repository: BillPaymentRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository,
    private val bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {
    override fun loadData() {
    }

    /**
     * With no replay and a one-slot buffer, tryEmit does not block, but an emission made while no
     * collector is subscribed is lost.
     */
    private val _paymentRequests = MutableSharedFlow<MyBillingRequest>(replay = 0, extraBufferCapacity = 1)
    val paymentRequests: SharedFlow<MyBillingRequest?> = _paymentRequests.asSharedFlow()

    private val _bills = MutableStateFlow<List<MyBillingResponse>>(listOf())
    val bills: SharedFlow<List<MyBillingResponse>> = _bills.asSharedFlow()

    private val _billSelections = MutableSharedFlow<MyBillingResponse>(replay = 0, extraBufferCapacity = 1)
    val billSelections: SharedFlow<MyBillingResponse?> = _billSelections.asSharedFlow()

    private val _billInquiryTypes = MutableStateFlow<BillInquiryTypeResponse>(BillInquiryTypeResponse.empty())
    val billInquiryTypes: StateFlow<BillInquiryTypeResponse> = _billInquiryTypes.asStateFlow()

    private val _recentBills = MutableStateFlow(RecentBillsResponse())
    val recentBills: StateFlow<RecentBillsResponse> = _recentBills.asStateFlow()

    private val _typeSelections = MutableSharedFlow<BillType>(replay = 0, extraBufferCapacity = 1)
    val typeSelections: SharedFlow<BillType?> = _typeSelections.asSharedFlow()

    private val _billAmountInputs = MutableSharedFlow<PopupAmountCheck>(replay = 0, extraBufferCapacity = 1)
    val billAmountInputs: SharedFlow<PopupAmountCheck?> = _billAmountInputs.asSharedFlow()

    private val _billCheckResults = MutableSharedFlow<PopupAmountCheckResponse>(replay = 0, extraBufferCapacity = 1)
    val billCheckResults: SharedFlow<PopupAmountCheckResponse?> = _billCheckResults.asSharedFlow()

    private var _nextStep = MutableSharedFlow<PopupNext>(replay = 0, extraBufferCapacity = 1)
    val nextStep: SharedFlow<PopupNext?> = _nextStep.asSharedFlow()

    private val _nextStepState = MutableSharedFlow<PopupNextState>(replay = 0, extraBufferCapacity = 1)
    val nextStepState: SharedFlow<PopupNextState?> = _nextStepState.asSharedFlow()

    /**
     * With no buffer, emit suspends until every current collector receives the value, and is
     * dropped when there are none. The Any type means collectors must sort events by their runtime
     * type.
     */
    private val _signalEvents = MutableSharedFlow<Any?>()
    val signalEvents: SharedFlow<Any?> = _signalEvents.asSharedFlow()

    private val _refreshEvents = MutableSharedFlow<Any?>()
    val refreshEvents: SharedFlow<Any?> = _refreshEvents.asSharedFlow()

    private val _progressSteps = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val progressSteps: SharedFlow<Boolean?> = _progressSteps.asSharedFlow()

    /**
     * With no buffer, emit suspends until it is delivered to all collectors.
     */
    private val _inquiryResult = MutableSharedFlow<PopupInsBillInquiry>()
    val inquiryResult: SharedFlow<PopupInsBillInquiry?> = _inquiryResult.asSharedFlow()

    // The latest state is replayed to collectors that subscribe after the emission.
    private val _paymentStatus = MutableSharedFlow<PaymentByDestinationNumberState>(replay = 1)
    val paymentStatus: SharedFlow<PaymentByDestinationNumberState?> = _paymentStatus.asSharedFlow()

    /**
     * A StateFlow drops a value equal to the current one, so repeating the same response does not
     * notify collectors again.
     */
    private val _balanceCheck = MutableStateFlow(BalanceCheckResponse())
    val balanceCheck: StateFlow<BalanceCheckResponse> = _balanceCheck.asStateFlow()

    private val _loadingEvent = EventLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> get() = _loadingEvent
    private var _messageEvent = EventLiveData<String>()
    /**
     * Exposed as MutableLiveData, so outside callers can set messages directly.
     */
    val messageEvent: MutableLiveData<String> get() = _messageEvent

    private val _submitEvent = EventLiveData<Any>()
    val submitEvent: LiveData<Any> get() = _submitEvent
    private val _confirmEvent = EventLiveData<Any>()
    val confirmEvent: LiveData<Any> get() = _confirmEvent

    private val _mobileAddInformationState = MutableStateFlow(MobileAddInformationState.empty())
    val mobileAddInformationState: StateFlow<MobileAddInformationState> = _mobileAddInformationState.asStateFlow()

    var billingRequest = MyBillingRequest()
        private set
    private val _billAmountLimit = MutableStateFlow(BillAmountLimitResponse.empty())
    val billAmountLimit: StateFlow<BillAmountLimitResponse> = _billAmountLimit.asStateFlow()

    /**
     * With no replay, a signal emitted with no collector subscribed is lost.
     */
    private val _paymentSignal = MutableSharedFlow<AutoPaymentRequest>(replay = 0)
    val paymentSignal: SharedFlow<AutoPaymentRequest?> = _paymentSignal.asSharedFlow()

    private val _operatorSignal = MutableSharedFlow<Boolean>(replay = 0)
    val operatorSignal: SharedFlow<Boolean?> = _operatorSignal.asSharedFlow()

    /**
     * An empty pair stands for "no scan result"; the getters return "" in that case.
     */
    private var billScanResult: Pair<String, String> = Pair("", "")

    fun setBillingRequest(billIdentifier: String, billName: String, billType: String, isChargeType: Boolean) {
        billingRequest = MyBillingRequest(billIdentifier, billType, billName, isChargeType)
    }

    fun setBillScanResult(billScanResultBillId: String, billScanResultPaymentId: String) {
        billScanResult = Pair(billScanResultBillId, billScanResultPaymentId)
    }

    fun resetBillScanResult() {
        billScanResult = Pair("", "")
    }

    fun getBillScanBillId() = billScanResult.first
    fun getBillScanPaymentId() = billScanResult.second

    fun setAutoPaymentFlag(enabled: Boolean) {
        mobileBankServicesRepository.setPinVerified(enabled)
    }

    fun setBillFlag(mode: Boolean) {
        mobileBankServicesRepository.setSaveDestination(mode)
    }

    fun clearBills() {
        // Emitting an empty list on IO goes through the StateFlow like setBills, which assigns
        // value synchronously on the calling thread.
        viewModelScope.launch(Dispatchers.IO) { _bills.emit(emptyList()) }
    }

    fun refreshBills() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // catch clears progress only for thrown errors; a Failure result goes through collect,
            // which clears it first.
            repository.myBillingList().catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { billingList ->
                        _bills.emit(billingList)
                    }
                }
        }
    }

    fun setBills(list: List<MyBillingResponse>) { _bills.value = list }

    fun loadBillInquiryTypes() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.billInquiryTypeServices().catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { respData ->
                        _billInquiryTypes.emit(respData)
                    }
                }
        }
    }

    /**
     * Only these five type names are offered; types the server adds later are filtered out until
     * they are listed here.
     */
    fun getSupportedBillTypes(): List<BillType> {
        return _billInquiryTypes.value.types.filter {
            it.name == "MOBILE" ||
                it.name == "NIGC" ||
                it.name == "TELECOM" ||
                it.name == "BRANCH" ||
                it.name == "WATER"
        }
    }

    fun updateMobileAddInformation(number: String, destinationOwner: String?, prefixType: String?, operatorList: ArrayList<BillType>? = null) {
        val current = _mobileAddInformationState.value
        // A null operatorList keeps the current one, so only a non-null list replaces it.
        _mobileAddInformationState.value = current.copy(
            mobileNumber = number,
            destinationOwner = destinationOwner,
            prefixType = prefixType,
            operatorList = operatorList ?: current.operatorList
        )
    }

    fun updateOperatorList(operatorList: ArrayList<BillType>) {
        val current = _mobileAddInformationState.value
        _mobileAddInformationState.value = current.copy(operatorList = operatorList)
    }

    fun loadMobileAddInformation(mobileNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // An empty argument falls back to the stored number, so an empty saved value is passed
            // on as is.
            val number = if (mobileNumber == "") {
                getSavedMobileNumber()
            } else {
                mobileNumber
            }
            repository
                .mobileAddInformation(number)
                .catch {
                    setProgressFlag(false)
                }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    },
                        {
                            // The number is normalised by dropping every "+" before the prefix
                            // check. For example "+989121234567" becomes "989121234567", then
                            // "9121234567" after the two-digit prefix is cut.
                            val mobileNumberEdit = it.mobileNo?.replace("+", "")

                            if (mobileNumberEdit?.startsWith("98") == true) {
                                // Guards against a value of exactly "98", which would otherwise
                                // leave an empty number; that case emits "" rather than an alert.
                                val trimmedNumber = if (mobileNumberEdit.length > 2) mobileNumberEdit.substring(2) else ""
                                _refreshEvents.emit(PopupPayment(MOBILE_NUMBER, trimmedNumber))
                            } else {
                                _signalEvents.emit(ALERT_INVALID_MOBILE_NUMBER)
                            }
                        })
                }
        }
    }

    fun loadBillAmountLimit(billType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Errors thrown by the flow are swallowed and no progress flag is touched, so this
            // load is silent.
            repository.getBillAmountLimit(billType).catch {
            }.collect { result ->
                result.either<BillAmountLimitResponse>(this@BillPaymentViewModel::onFailure) {
                    _billAmountLimit.value = it
                }
            }
        }
    }

    fun loadBillTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            // There is no catch here, so an exception from the flow ends the coroutine.
            repository.getPrefixModel().collect { result ->
                result.either<List<OperatorPrefix>>(this@BillPaymentViewModel::onFailure) { prefixList ->
                    _signalEvents.emit(prefixList)
                }
            }
        }
    }

    fun refreshBillInquiry() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getRecentBills().catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { respData ->
                        _recentBills.emit(respData)
                    }
                }
        }
    }

    @SuppressLint("NewApi")
    fun verifyPin(pin: String, isAuto: Boolean = false) {
        // Progress is cleared here but never set, so callers set it before calling. isAuto is
        // unused.
        viewModelScope.launch(Dispatchers.IO) {
            repository.verifyPinWithBalance(PinWithBalanceRequest(pin)).catch {
                setProgressFlag(false)
            }.collect { result ->
                setProgressFlag(false)
                result.fold({ failure ->
                    onFailure(failure)
                }) { resp ->
                    _signalEvents.emit(resp)
                }
            }
        }
    }

    fun submitBillingRequest(request: MyBillingRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .submitMyBillRequest(request)
                .catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { submitResp ->
                        _submitEvent.postValue(submitResp)
                    }
                }
        }
    }

    /**
     * Every call starts a new collector; earlier ones keep running until the scope is cleared.
     */
    fun pageBills(type: String? = null, force: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        // cachedIn in viewModelScope keeps the paging data across collectors, and each PagingData
        // is wrapped with force so collectors can tell a forced reload apart.
        repository.loadBillHistory(type).cachedIn(viewModelScope).collect { pagingData ->
            _signalEvents.emit(RadioTypeState(pagingData, force))
        }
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
        viewModelScope.launch {
            if (state.state) {
                val request = AutoPaymentRequest(
                    accountIdentifier = accountId,
                    fraudLimit = maxAmountLimit.toString(),
                    peakDayFraudLimit = maxAmountLimit.toString(),
                    corridor = settlementMode?.channel,
                    routeId = settlementMode?.id,
                    terminateAt = transactionDate,
                    billType = autoPaymentBillType
                )
                // Progress is cleared only in catch; this path never sets it, and a result,
                // success or failure, leaves it untouched.
                repository.getAutoPaymentService()
                    .catch {
                        setProgressFlag(false)
                    }
                    .collect { result ->
                        result.fold({ failure ->
                            onFailure(failure)
                        }, { address ->
                            _signalEvents.emit(UrlReq(address, request, autoEnabled))
                        })
                    }
            } else {
                // When state.state is false, no request is sent; a bare request carrying only the
                // imposter flag goes to paymentSignal.
                _paymentSignal.emit(AutoPaymentRequest(imposter = state.imposter))
            }
        }
    }

    var autoPaymentEnabled: Boolean = false
    var timestamp: Long = 0L
        private set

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

    fun checkBalance(request: BalanceCheckRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkBalance(request).catch {
                setProgressFlag(false)
            }.collect { result ->
                setProgressFlag(false)
                result.fold({ failure ->
                    onFailure(failure)
                }) { pinResp ->
                    _balanceCheck.emit(pinResp)
                }
            }
        }
    }

    fun loadBillHistory(billId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .loadBillInquiryHistory(billId)
                .catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    // Three nested results must all succeed before anything is emitted; the first
                    // failure is reported and the rest are skipped.
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { pair ->
                        pair.first.fold({
                            onFailure(it)
                        }) { address ->
                            pair.second.fold({
                                onFailure(it)
                            }) { request ->
                                _inquiryResult.emit(PopupInsBillInquiry(address, request))
                            }
                        }
                    }
                }
        }
    }

    fun getSavedMobileNumber() = mobileBankServicesRepository.getTransactionType()

    /**
     * True whenever the stored value is not empty; its format is not checked.
     */
    fun hasPhoneNumber() = getSavedMobileNumber() != ""

    fun resetMobileAddInformation() {
        _mobileAddInformationState.value = MobileAddInformationState.empty()
    }

    fun payWithPin(id: String, pin: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.confirmPinSubmission(PayWithPinRequest(id, pin)).catch {
                setProgressFlag(false)
            }.collect { result ->
                setProgressFlag(false)
                result.fold({ failure ->
                    onFailure(failure)
                }) { resp ->
                    _signalEvents.emit(UrlState(resp))
                }
            }
        }
    }

    fun fetchBillDetail(billId: String, paymentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are passed in the order paymentId, billId, the reverse of this
            // method's signature.
            repository.inquiryBillDetail(paymentId, billId)
                .catch {
                }.collect { result ->
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _refreshEvents.emit(PopupInsBillInquiry(resp, ApiNullResponse()))
                    }
                }
        }
    }

    fun inquiryBill(billIdentifier: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.inquiryBill(billIdentifier, type)
                .catch {
                }
                .collect { result ->
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _paymentStatus.emit(Success(resp))
                    }
                }
        }
    }

    fun emitBillSelection(name: String, billType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The event is sent as a Pair of billType and name, in that order.
            _refreshEvents.emit(billType to name)
        }
    }

    fun submitOperator(request: OperatorSubmitRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            when (request.billType) {
                AUTOPAYMENT_MOBILE_BILL -> {
                    repository
                        .submitPackageBill(request)
                        .catch { }
                        .collect { result ->
                            result.fold({ failure ->
                                onFailure(failure)
                            }) { sub ->
                                _signalEvents.emit(SubmitState(sub, AUTOPAYMENT_MOBILE_BILL))
                                // The progress flag is cleared only on success; on failure, or on
                                // an unsuccessful submission, nothing here clears it.
                                if (sub.success) {
                                    setProgressFlag(false)
                                }
                            }
                        }
                }

                AUTOPAYMENT_TELECOM_BILL -> {
                    repository
                        .submitPackageBill(request)
                        .catch { }
                        .collect { result ->
                            result.fold({ failure ->
                                onFailure(failure)
                            }) { sub ->
                                _signalEvents.emit(SubmitState(sub, AUTOPAYMENT_TELECOM_BILL))
                                // Same rule as the mobile branch: progress is cleared only when
                                // the submission succeeds.
                                if (sub.success) {
                                    setProgressFlag(false)
                                }
                            }
                        }
                }

                else -> {
                    // Other bill types report only the success flag, on operatorSignal instead of
                    // signalEvents.
                    repository
                        .submitPackageBill(request)
                        .catch { }
                        .collect { result ->
                            result.fold({ failure ->
                                onFailure(failure)
                            }) { resp ->
                                _operatorSignal.emit(resp.success)
                            }
                        }
                }
            }
        }
    }

    fun confirmOperator(request: OperatorConfirmRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.confirmBatchRequest(request)
                .catch { setProgressFlag(false) }
                .collect { result ->
                    setProgressFlag(false)
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _messageEvent.postValue(resp.statusReason)
                        _signalEvents.emit(ConfirmState(resp))
                    }
                }
        }
    }

    fun deleteBillingRequests(request: MyBillingBatchDeleteRequest) {
        // Runs on the default dispatcher of viewModelScope rather than on IO, unlike the other
        // repository calls.
        viewModelScope.launch {
            repository
                .deleteBillingRequest(request)
                .catch { }
                .collect { result ->
                    result.fold({ failure ->
                        onFailure(failure)
                    }) { resp ->
                        _signalEvents.emit(DeleteState(resp, request.ids[0]))
                    }
                }
        }
    }

    fun isPinSet() = mobileBankServicesRepository.isConfirmed()

    fun isBiometricEnabled() = mobileBankServicesRepository.isBiometricEnabled()

    fun clearProfileCache() {
        // Overwrites the stored device token with an empty string.
        profileRepository.saveDeviceToken("")
    }

    fun postMessage(message: String) {
        // Uses post, so a call from any thread is delivered on the main thread.
        _messageEvent.post(message)
    }

    fun fetchBills(code: String?, confirming: Boolean, offset: Boolean, excludeHeader: Boolean = false, calculateFee: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resolves the destination payments first, then loads their bill transaction ids.
            if (excludeHeader) {
                // Nothing is loaded unless excludeHeader is true; code, confirming and offset are
                // otherwise unused. The transaction-id lookup runs only after the destination
                // lookup succeeds, and it is sent the current timestamp before that field is
                // overwritten.
                repository.paymentByDestinationNumber(PaymentByDestinationNumberRequest(code))
                    .catch {
                    }
                    .collect {
                        it.either<PaymentByDestinationNumber>(this@BillPaymentViewModel::onFailure) { txnData ->
                            repository.getBillTransactionId(GetBillTransactionIdRequest(transactionIdList = txnData.code, transactionDate = timestamp))
                                .catch {
                                }
                                .collect { resp ->
                                    resp.either<BillTransactionResponse>(this@BillPaymentViewModel::onFailure) { txnResp ->
                                        timestamp = txnResp.transactionDate ?: timestamp
                                        // calculateFee selects the channel: true sends a
                                        // PopupPayment on refreshEvents, false sends the raw
                                        // response on signalEvents, so collectors of only one flow
                                        // see only one path.
                                        if (calculateFee) {
                                            _refreshEvents.emit(PopupPayment(BANK_SUBMIT_RESP, txnResp.payment))
                                        } else {
                                            _signalEvents.emit(txnResp)
                                        }
                                    }
                                }
                        }
                    }
            }
        }
    }

    fun submitExternalPayment(request: ExternalPaymentSubmissionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.externalPayment(request)
                .catch { }
                .collect {
                    it.fold(::onFailure) { resp ->
                        _paymentSignal.emit(
                            AutoPaymentRequest(
                                imposter = resp.statusCode == "888"
                            )
                        )
                    }
                }
        }
    }

    /**
     * Both loading flags are raised only on the path chosen by isUsingBio, but the callback clears
     * both, so neither stays set whichever path started the request.
     */
    private suspend fun savePin(isUsingBio: Boolean, basketId: String) {
        if (isUsingBio) getLoadingState().value = true else setLoading(true)

        // The callback always reports through the pin-stored event, emitting false when storing
        // fails, so observers get an outcome on failure as well as success.
        getBiometricUtility().storeEncryptedPin(basketId) { isStored ->
            setLoading(false)
            getLoadingState().value = false
            if (isStored) getPinStoredEvent().value = true else getPinStoredEvent().value = false
        }
    }

    private suspend fun submitBillingRequest(myBillingRequest: MyBillingRequest) {
        // Loading is cleared only on success; the failure path leaves it to handleFailure.
        getRepository().submitMyBilling(myBillingRequest)
            .foldSuspend(
                fnR = {
                    setTimestamp(it.id)
                    getBillCheckResultsMutable().emit(it)
                    setLoading(false)
                },
                fnL = { onFailure(it) }
            )
    }


    private suspend fun requestAutoPayment(
        amount: Double,
        interval: AutoPaymentState,
        nextRecurring: Long,
        name: String,
        callbackUrl: SettlementModeResponse,
        paymentCode: String,
        isEnabled: Boolean
    ) {
        setLoading(true)

        // The repository call runs inside withContext on the e0_2 dispatcher, and the result is
        // folded after it returns.
        withContext(e0_2.c()) {
            getRepository().saveAutoPayment(
                amount,
                interval,
                nextRecurring,
                name,
                callbackUrl,
                EnableAutoPaymentRequestDto(
                    paymentCode = paymentCode,
                    amount = amount,
                    recurrentDay = nextRecurring.toString(),
                    callbackUrl = callbackUrl
                )
            )
        }.foldSuspend(
            fnR = {
                if (isEnabled) {
                    // Enabled requests report through the signal events and others through the
                    // auto-payment flow, so each result reaches only one of them.
                    getSignalEventsMutable().emit(it)
                } else {
                    getAutoPaymentMutable().emit(it)
                }
                setLoading(false)
            },
            fnL = { onFailure(it) }
        )
    }

    private suspend fun requestBalanceCheck(balanceCheckRequest: BalanceCheckRequest) {
        getRepository().checkBalance(balanceCheckRequest)
            .fold(
                fnL = { onFailure(it) },
                fnR = {
                    getBalanceCheckMutable().value = it
                    setLoading(false)
                }
            )
    }

    private suspend fun requestSubmitBill(paymentId:String,passCode:String) {
        getRepository().confirmExternalPayment(
            paymentId = paymentId,
            externalPaymentConfirmationRequest =
            ExternalPaymentConfirmationRequest(passCode)
        ).fold(
            fnL = { onFailure(it) },
            fnR = {
                getSubmitEvent().value = it
                setLoading(false)
            }
        )
    }


    /**
     * This writes to the same submit event as requestSubmitBill, so its observers receive results
     * from both calls.
     */
    private suspend fun checkOperator(operatorConfirmRequest: OperatorConfirmRequest) {
        getRepository().confirmOperator(operatorConfirmRequest)
            .fold(
                fnL = { onFailure(it) },
                fnR = {
                    getSubmitEvent().value = it
                    setLoading(false)
                }
            )
    }

    private suspend fun handleCommonBillResult(generalStatus: GeneralStatus) {
        getBillSelectionsMutable().emit(Result.Success(generalStatus))
        setLoading(false)
    }

    private suspend fun submitOperatorAndCollect(
        request: OperatorSubmitRequest
    ) {
        // Raised before the repository call so progress shows for the whole request; failures go
        // to handleFailure.
        setProgressFlag(progress = true)
        val outcome = repository.submitOperator(request)
        outcome.foldSuspend(
            this@BillPaymentViewModel::onFailure,
            OperatorSubmitCollector(this@BillPaymentViewModel),
        )
    }
    private suspend fun loadBillAmountLimit(
        token: String
    ) {
        setProgressFlag(progress = true)
        val result = repository.loadBillReceipt(token)
        result.foldSuspend(::onFailure) {
            // The limit is emitted before progress is cleared, so collectors receive the value
            // while the progress flag is still true.
            billAmountLimitMutable.emit(it)
            setProgressFlag( progress = false)
        }
    }
    private suspend fun submitExternalPaymentAndCollect(
        request: ExternalPaymentSubmissionRequest
    ) {
        setProgressFlag(progress = true)
        val applied = repository.submitExternalPayment(
            request = request,
        )
        // On success the result goes straight to amountSignalMutable; this path does not clear the
        // progress flag itself.
        applied.foldSuspend(
            ::onFailure,
            { amountSignalMutable.emit(it) }
        )
    }
}
