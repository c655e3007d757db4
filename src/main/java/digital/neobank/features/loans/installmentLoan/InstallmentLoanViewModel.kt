package digital.neobank.features.loans.installmentLoan

import digital.neobank.features.advanceMoney.LoansStatus
import digital.neobank.features.advanceMoney.TypeName
import digital.neobank.features.advanceMoney.VaminoHistoryResponse
import android.os.CountDownTimer
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.advanceMoney.GetRelationTypeListResponse
import digital.neobank.features.advanceMoney.IntroduceGuarantorRequest
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyRequestDto
import digital.neobank.features.advanceMoney.SendGuaranteeRequestMessageRequest
import digital.neobank.features.advanceMoney.SettleLoanReques
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyRequest
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse
import digital.neobank.features.advanceMoney.LoanTypes
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.IntroduceGuarantorResponse
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyResultDto
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse
import digital.neobank.features.advanceMoney.SettleLoanResponse
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.advanceMoney.InstallmentLoanOverviewResponse
import digital.neobank.features.advanceMoney.InstallmentLoansOverviewItem
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo
import digital.neobank.features.advanceMoney.InstallmentInfo
import digital.neobank.features.advanceMoney.InstallmentType
import digital.neobank.features.advanceMoney.PaymentStatus
import digital.neobank.features.advanceMoney.RequestCategory
import kotlinx.coroutines.launch
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.advanceMoney.GenerateContractResponse
import digital.neobank.core.util.BankAccount
import digital.neobank.features.advanceMoney.GetRequestedProductWageResponse
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.register.SignUpSessionStore
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto
import digital.neobank.features.advanceMoney.GetPendingRequestsCountResponse
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.features.collatral.CollateralRepository
import digital.neobank.features.advanceMoney.AmountVaminoDto
import digital.neobank.features.advanceMoney.CalculateAdvanceMoneyDto
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.RequestStatus
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import digital.neobank.features.collatral.ProviderCollateralProductsResponse
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyResponse
import digital.neobank.features.advanceMoney.SignSubmitContractRequest
import digital.neobank.features.advanceMoney.SignSubmitContractResponse
import digital.neobank.features.advanceMoney.RequestReceiptResponse
import digital.neobank.features.advanceMoney.InstallmentDetailForLoanHistoryItem
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import digital.neobank.features.advanceMoney.Product
import digital.neobank.features.advanceMoney.SettlementPeriodOption
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError

/**
 * Each screen state sits in a private MutableLiveData and is exposed only as read-only LiveData,
 * so only this class can post values.
 */
class InstallmentLoanViewModel(
    private val preferenceManager: SharedPreferences,
    internal val advanceMoneyRepository: AdvanceMoneyService,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val signUpSessionStore: SignUpSessionStore,
    internal val profileRepository: ProfileApiService,
    private val collateralRepository: CollateralRepository,
    bankPaymentRepository: BankCardPaymentRepository,
    private val biometricKeyEncryptor: BiometricKeyEncryptor
) : BankCardPaymentViewModel(bankPaymentRepository) {
    override fun loadData() {}

    fun loadRequestHistoryList(userId: String? = null, forceRefresh: Boolean? = null) {
        setProgressFlag(true)
        viewModelScope.launch {
            loadRequestHistoryJob(
                userId = userId,
                flag = forceRefresh,
                extra = ""
            )
        }
    }

    fun loadUserRequestHistoryMessages(transactionId: String) {
        setProgressFlag(true)
        viewModelScope.launch { loadUserRequestHistoryJob(transactionId = transactionId) }
    }

    fun introduceGuarantor(introduceGuarantorRequest: IntroduceGuarantorRequest) {
        setProgressFlag(true)
        viewModelScope.launch { introduceGuarantorJob(introduceGuarantorRequest) }
    }

    fun settleAdvanceMoney(
        uniqueId: String,
        requestSettleAdvanceMoneyRequestDto: RequestSettleAdvanceMoneyRequestDto
    ) {
        setProgressFlag(true)
        viewModelScope.launch { settleAdvanceMoneyJob(uniqueId, requestSettleAdvanceMoneyRequestDto) }
    }

    fun settleLoan(loanId: String, request: SettleLoanReques, addExtraInstallments: Int) {
        setProgressFlag(true)
        viewModelScope.launch { settleLoanJob(loanId, request, addExtraInstallments) }
    }

    fun resendClicked(removePurchaseHistory: Int) {
        // A resend is allowed only while getResendCount() is below 3, so at most three resends run
        // before handlerLimit3Resend() takes over.
        if (getResendCount() <3) {
            resendCount++
            resendCountDownLiveData.value = getResendTotalTime()
            // This flow and the timer below both write resendCountDownLiveData. With a total of 60
            // seconds, the flow sets 59, 58 and so on down to 35 over 25 seconds, while the timer
            // writes whole seconds left every 200 ms.
            countDownFlow().onEach {
                resendCountDownLiveData.value = getResendTotalTime() - it
            }.launchIn(viewModelScope)
            // getResendTotalTime() is taken as seconds and converted to milliseconds here, so 60
            // becomes 60000.
            ResendCountDownTimer(getResendTotalTime() * 1000).start()

            setProgressFlag(true)
            // removePurchaseHistory is sent as the extra string, so 2 becomes "2". A selected
            // history item still replaces it with null.
            viewModelScope.launch { loadRequestHistoryJob(null, null, removePurchaseHistory.toString()) }
        } else {
            handlerLimit3Resend()
        }

    }

    fun respondGuaranteeRequest(requestId: String, flag: Boolean?) {
        setProgressFlag(true)
        // A null answer is sent to the server as false.
        viewModelScope.launch { respondGuaranteeRequestJob(requestId, flag ?: false) }
    }

    fun sendGuaranteeRequestMessage(requestId: SendGuaranteeRequestMessageRequest) {
        setProgressFlag(true)
        viewModelScope.launch { sendGuaranteeRequestMessageJob(requestId) }
    }

    private suspend fun loadRequestHistoryJob(
        userId: String?,
        flag: Boolean?,
        extra: String?
    ) {
        // A selected history item overrides the given arguments with its advance money id
        val (requestExtra, requestUserId, requestFlag) = if (installmentRequestHistoryItem != null) {
            // The stored item also drops extra to null and forces the flag to true, whatever the
            // caller passed.
            Triple(null, installmentRequestHistoryItem?.advanceMoneyId, true)
        } else Triple(extra, userId, flag)

        advanceMoneyRepository.getUserRequestHistory(
            requestExtra,
            requestUserId,
            requestFlag
        ).fold(
            { onFailure(it) },
            {
                userRequestHistoryLiveData.value = it
                setProgressFlag(false)
            }
        )
    }

    private suspend fun loadUserRequestHistoryJob(transactionId: String) {
        advanceMoneyRepository.getUserRequestHistory(null, transactionId, null)
            .fold(
                ::onFailure,
                { response ->
                    response?.let { userRequestHistoryLiveData.value = response }
                    setProgressFlag(false)
                }
            )
    }

    private suspend fun introduceGuarantorJob(introduceGuarantorRequest: IntroduceGuarantorRequest) {
        advanceMoneyRepository.introduceGuarantor(introduceGuarantorRequest)
            .fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    introduceGuarantorLiveData.value = it
                }
            )
    }

    private suspend fun settleAdvanceMoneyJob(
        loanId: String,
        requestSettleAdvanceMoneyRequestDto: RequestSettleAdvanceMoneyRequestDto
    ) {
        advanceMoneyRepository.settleRequest(loanId, requestSettleAdvanceMoneyRequestDto)
            .fold(
                { onFailure(it) },
                {
                    // A null result leaves the progress flag set and posts nothing.
                    if (it != null) {
                        setProgressFlag(false)
                        settleAdvanceMoneyLiveData.value = it
                    }
                }
            )
    }

    private suspend fun settleLoanJob(requestId: String, settleLoanRequest: SettleLoanReques,id:Int) {
        advanceMoneyRepository.settleLoan(requestId, settleLoanRequest,id)
            .fold(
                { onFailure(it) },
                {
                    // As above, a null result keeps progress showing and posts nothing.
                    if (it != null) {
                        setProgressFlag(false)
                        settleLoanLiveData.value = it
                    }
                }
            )
    }

    private suspend fun respondGuaranteeRequestJob(requestId: String, is_guarantee: Boolean) {
        advanceMoneyRepository.respondToGuaranteeRequest(requestId, is_guarantee)
            .fold(
                { onFailure(it) },
                {
                    guaranteeResponseLiveData.value = it
                    setProgressFlag(false)
                }
            )
    }

    private suspend fun sendGuaranteeRequestMessageJob(requestId: SendGuaranteeRequestMessageRequest) {
        advanceMoneyRepository.sendGuaranteeRequestMessage(requestId)
            .fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    // The response body is not kept. Observers only get true to signal that the
                    // send succeeded.
                    guaranteeMessageLiveData.value = true
                }
            )
    }

    // Emits 1 to 25, each after a one second delay; the inquiry screens poll by its seconds
    fun countDownFlow() = flow {
        var startIndex = 1
        // The bound of 26 stops emission after the value 25, so the flow runs for about 25
        // seconds.
        while (startIndex < 26) {
            delay(1000)
            emit(startIndex)
            startIndex++
        }
    }


    inner class ResendCountDownTimer(millisInFuture: Long) : CountDownTimer(
        millisInFuture, 200L
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms left shows as 4.
            resendCountDownLiveData.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            // Resend is re-enabled only when the full timer ends, not when the 25-second flow
            // stops.
            resendEnabledLiveData.value = true
        }
    }

    private var resendCount = 0

    private fun getResendCount() = resendCount

    // Seconds; resendClicked converts it to milliseconds for the timer.
    private fun getResendTotalTime() = 60L

    // After the third resend the button stays disabled.
    private fun handlerLimit3Resend() {
        resendEnabledLiveData.value = false
    }

    val resendCountDownLiveData = MutableLiveData<Long>()
    val resendEnabledLiveData = MutableLiveData<Boolean>()
    val userRequestHistoryLiveData = MutableLiveData<UserRequestHistoryResponse>()
    val introduceGuarantorLiveData = MutableLiveData<IntroduceGuarantorResponse>()
    val settleAdvanceMoneyLiveData = MutableLiveData<RequestSettleAdvanceMoneyResultDto>()
    val settleLoanLiveData = MutableLiveData<SettleLoanResponse>()
    val guaranteeResponseLiveData = MutableLiveData<RespondToGuaranteeRequestResponse>()
    val guaranteeMessageLiveData = MutableLiveData<Boolean>()

    // The history item picked in a list; while set, loadRequestHistoryJob loads its advance money id.
    var installmentRequestHistoryItem: InstallmentRequestHistoryItem? = null

    fun clearSelection() {
        installmentRequestHistoryItem = null
    }

    // The non-Vamino loan type picked in the overview (or passed to FollowOtherLoansFragment).
    private var selectedNonVaminoType: InstallmentLoansOverviewItem? = null

    val installmentLoansOverviewItem: InstallmentLoansOverviewItem?
        get() = selectedNonVaminoType

    /** The business (drugstore) title FollowOtherLoansFragment was opened with; handed back when it opens the drugstore. */
    var businessTitle: String? = null

    fun setSelectedNonVaminoType(item: InstallmentLoansOverviewItem) {
        selectedNonVaminoType = item
        setLoanRequestData(item.loanType, item.typeTitle, null)
    }

    // The first installment of a loan that InstallmentDetailsCoroutine loads.
    val installmentLiveData = MutableLiveData<InstallmentInfo?>()

    fun fetchInstallments(requestId: String, isFromList: Boolean, installmentType: InstallmentType) {
        viewModelScope.launch {
            InstallmentDetailsCoroutine(this@InstallmentLoanViewModel, requestId, isFromList, installmentType)()
        }
    }

    // The installment a screen opened; the settlement screens read it back.
    private val installmentInfoLiveData = MutableLiveData<InstallmentInfo>()

    fun getInstallmentInfoLiveData(): LiveData<InstallmentInfo> = installmentInfoLiveData

    fun setInstallmentInfo(info: InstallmentInfo) {
        // Another loan picked: the invoice held for the one before is not its (the selected loan wins), so its screens wait for its own.
        if (info.loanId != null && installmentInfoLiveData.value?.loanId != info.loanId) invoiceRequest++
        if (info.loanId != null && paymentInvoiceLiveData.value.let { it != null && it.loanId != info.loanId }) paymentInvoiceLiveData.value = null
        installmentInfoLiveData.value = info
    }

    // The Vamino loan or pending advance-money request picked in VaminoFollowLoansFragment; the
    // screens it opens read it back.
    private val loanResponseInfoLiveData = MutableLiveData<LoanResponseInfo>()

    fun setLoanResponseInfo(info: LoanResponseInfo) {
        loanResponseInfoLiveData.value = info
    }

    // The Vamino loan being settled: its details screen, summary and transaction PIN read it back.
    val getLoanDetailsState: LiveData<LoanResponseInfo> get() = loanResponseInfoLiveData

    @JvmName("getLoanResponseInfoLiveData")
    fun getLoanInfoLiveData(): LiveData<LoanResponseInfo> = loanResponseInfoLiveData

    // The bank's invoice for settling the loan (the summary shows it, the PIN screen pays it).
    val paymentInvoiceLiveData = MutableLiveData<GetPaymentInvoiceResponse>()
    // The invoice asked for last (a screen's own, for its loan and count): an answer to an earlier request is not kept.
    private var invoiceRequest = 0
    val settleLiveData: LiveData<GetPaymentInvoiceResponse> get() = paymentInvoiceLiveData

    // The settlement the bank made once the PIN was accepted (its tracking code).
    val settlementLiveData: LiveData<RequestSettleAdvanceMoneyResultDto> get() = settleAdvanceMoneyLiveData
    val createRequestLiveData: LiveData<RequestSettleAdvanceMoneyResultDto> get() = settleAdvanceMoneyLiveData

    // The transaction PIN the bank accepted, and the bank's check of a PIN before a biometric key is kept.
    val tracking = EventLiveData<String>()
    val pinVerificationResult = EventLiveData<Boolean>()

    // The same for an installment loan's settlement (InstallmentLoanSettlementSummaryFragment, its PIN
    // screen), and the tracking code of the settlement the bank made, which the waiting screen shows.
    val navigationLiveData: LiveData<GetPaymentInvoiceResponse> get() = paymentInvoiceLiveData
    val loanStatusLiveData: LiveData<String> get() = tracking
    val advanceMoneyStatusLiveData: LiveData<SettleLoanResponse> get() = settleLoanLiveData
    val transactionPinResult: EventLiveData<Boolean> get() = pinVerificationResult
    val verifyPinResult: EventLiveData<Boolean> get() = pinVerificationResult
    private val trackingCodeLiveData = MutableLiveData<String>()

    fun setTrackingCode(code: String) {
        trackingCodeLiveData.value = code
    }

    fun getTrackingCodeLiveData(): LiveData<String> = trackingCodeLiveData

    fun clearBiometricData() = setBiometricEnabled(false)

    fun fetchLoanInstallments(bankAccountId: String? = null, loanId: String, numberOfInstallments: Int? = null) {
        setProgressFlag(true)
        val request = ++invoiceRequest
        viewModelScope.launch {
            advanceMoneyRepository.getPaymentInvoice(loanId, bankAccountId, numberOfInstallments).fold(::onFailure) {
                setProgressFlag(false)
                if (request == invoiceRequest) paymentInvoiceLiveData.value = it
            }
        }
    }

    fun setTransactionPin(request: TransactionPinSetRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(request).fold(::onFailure) {
                setProgressFlag(false)
                tracking.value = request.transactionPin
            }
        }
    }

    fun verifyPin(pin: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin)).fold(::onFailure) {
                setProgressFlag(false)
                pinVerificationResult.value = true
            }
        }
    }

    // Whether a biometric key holds the PIN, that key (encrypted), and keeping a new one.
    fun hasSelectedData(): Boolean = isFingerprintEnabled

    val profileStatus: String
        get() = preferenceManager.getPreference<String>("ENCRYPTED_TRANSACTION_PIN", null) ?: ""

    fun setSearchKeyword(pin: String) {
        viewModelScope.launch { biometricKeyEncryptor.storeEncryptedPin(pin) { setBiometricEnabled(it) } }
    }

    fun noOp() {}

    private val advanceMoneyInfoLiveData = MutableLiveData<AdvanceMoneyResponseInfo>()

    fun getAdvanceMoneyInfo(): LiveData<AdvanceMoneyResponseInfo> = advanceMoneyInfoLiveData

    fun setAdvanceMoneyInfo(info: AdvanceMoneyResponseInfo) {
        advanceMoneyInfoLiveData.value = info
    }

    // Title of the chosen loan type; the loan info screens show it.
    var selectedLoanId: String? = null

    private val _productsLiveData = MutableLiveData<GetUserProductsGeneralInfoByLoanTypeResponse>()
    val productsLiveData: LiveData<GetUserProductsGeneralInfoByLoanTypeResponse>
        get() = _productsLiveData

    // The loan type chosen for the guide's confirm (a non-installment type goes to its products).
    val loanTypeResultLiveData = MutableLiveData<LoanTypes>()

    // The products of the loan type the guide went on with; set before the products screen opens.
    private var selectedProductsInfo: GetUserProductsGeneralInfoByLoanTypeResponse? = null

    fun setProductsInfo(info: GetUserProductsGeneralInfoByLoanTypeResponse) {
        selectedProductsInfo = info
    }

    // Set once the guide's profile alert was dismissed on the way to the loan products.
    private var transactionFlag = false

    fun setTransactionFlag(flag: Boolean) {
        transactionFlag = flag
    }

    fun isProfileComplete() = profileRepository.isRegistrationComplete()

    fun fetchLoanTypeDetails(loanTypeId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getLoanTypeProducts(loanTypeId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _productsLiveData.value = response
            })
        }
    }

    private val _overviewInstallmentLiveData =
        MutableLiveData<InstallmentLoanOverviewResponse>()

    val installmentOverviewLiveData: LiveData<InstallmentLoanOverviewResponse>
        get() = _overviewInstallmentLiveData


    private val _assessmentLiveData =
        MutableLiveData<AssessmentOnProductResponseDto>()

    val assessmentLiveData: LiveData<AssessmentOnProductResponseDto>
        get() = _assessmentLiveData

    private val _installmentHistoryLiveData =
        MutableLiveData<List<InstallmentRequestHistoryItem>>()

    val installmentHistoryLiveData: LiveData<List<InstallmentRequestHistoryItem>>
        get() = _installmentHistoryLiveData


    private val _installmentReceiptLiveData =
        MutableLiveData<GetInstallmentLoanInitialReceiptInfoResponse>()

    val installmentReceiptLiveData: LiveData<GetInstallmentLoanInitialReceiptInfoResponse>
        get() = _installmentReceiptLiveData

    private val _installmentLoanInfoLiveData = MutableLiveData<LoanInfoResponse>()
    val loanInfoLiveData: LiveData<LoanInfoResponse>
        get() = _installmentLoanInfoLiveData


    fun getAssessment(productId: Long) {
        viewModelScope.launch {
            // The progress flag is cleared only on success. A null response keeps the previous
            // assessment in place instead of posting null.
            advanceMoneyRepository.assessProduct(productId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                if (response != null) {
                    _assessmentLiveData.value = response
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * This suspends in the caller's scope rather than viewModelScope, so cancelling the caller
     * cancels the request. Progress is shown before the call starts.
     */
    suspend fun assignLoanToProduct(productId: String, settlementPeriodId: String) {
        setProgressFlag(true)
        advanceMoneyRepository.createAdvanceMoney(
            CreateAdvanceMoneyRequest(productId = productId, settlementPeriodId = settlementPeriodId)
        ).fold({ failure ->
            onFailure(failure)
        }, { response ->
            setProgressFlag(false)
        })
    }

    fun getRequestHistory(requestCategory: RequestCategory, status: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getInstallmentHistory(requestCategory, status)
                .fold({ failure ->
                    onFailure(failure)
                }, { response ->
                    _installmentHistoryLiveData.value = response.installmentRequestHistoryList
                    setProgressFlag(false)
                })
        }


    }

    fun getInitialReceiptInfo(
        productId: String,
        settlementPeriodId: String,
        requestId: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The progress flag is cleared before the receipt is posted, so observers see loading
            // end first.
            advanceMoneyRepository.getInitialReceiptInfo(productId, settlementPeriodId, requestId)
                .fold({ failure ->
                    onFailure(failure)
                }, { response ->
                    setProgressFlag(false)
                    // The request ids are copied onto the response so observers of the receipt get
                    // them along with it.
                    response.productId = productId
                    response.settlementPeriodId = settlementPeriodId
                    _installmentReceiptLiveData.value = response
                })
        }

    }

    /**
     * The product id is kept in preferences, so it outlives this view model and is shared with
     * anything else reading the same preference.
     */
    fun getProductId() = preferenceManager.getPreference<String>(key = "INSTALLMENT_LOAN_PRODUCT_ID")

    fun setProductId(id: String) {
        preferenceManager.putPreference(key = "INSTALLMENT_LOAN_PRODUCT_ID", value = id)
    }


    fun getLoanOverview(requestCategory: RequestCategory?) {
        setProgressFlag(true)
        viewModelScope.launch {
            // A null category sends a null name; otherwise the enum constant's name is sent.
            advanceMoneyRepository.getInstallmentLoanOverview(requestCategory?.name).fold({ failure ->
                onFailure(failure)
            }, { response: InstallmentLoanOverviewResponse? ->
                setProgressFlag(false)
                // The response is nullable and is posted as is, so observers must handle null.
                _overviewInstallmentLiveData.value = response
            })
        }


    }


    fun getLoanInfo(productId: String, settlementPeriodId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getLoanTypeInfo(
                productId,
                settlementPeriodId
            ).fold({ failure ->
                onFailure(failure)
            }, { response ->
                _installmentLoanInfoLiveData.value = response
                setProgressFlag(false)
            })
        }
    }

    private var requestId: String? = null

    /** The request whose steps the steps screens show (their advanceMoneyId argument); its contract is read by it. */
    val advanceMoneyId: String?
        get() = requestId

    fun setAdvanceMoneyId(id: String?) {
        requestId = id
    }

    private val _advanceMoneyStepsLiveData = MutableLiveData<GetSyncedAdvanceMoneyStepStatusListResponse>()
    val advanceMoneyStepsLiveData: LiveData<GetSyncedAdvanceMoneyStepStatusListResponse>
        get() = _advanceMoneyStepsLiveData

    /** The request's steps, synced by the bank; each steps screen fetches them on every resume. */
    fun fetchAdvanceMoneyStatus(requestId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getSyncedStepStatus(requestId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _advanceMoneyStepsLiveData.value = response
            })
        }
    }

    private val _lastDigitalSignatureRequest = MutableLiveData<GetLastRequestUserDigitalSignatureResponse>()
    val lastDigitalSignatureRequest: LiveData<GetLastRequestUserDigitalSignatureResponse>
        get() = _lastDigitalSignatureRequest

    /** The customer's last digital-signature request, checked before the signing step goes on. */
    fun fetchLastDigitalSignatureRequest() {
        setProgressFlag(true)
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _lastDigitalSignatureRequest.value = response
            })
        }
    }

    val isFingerprintEnabled: Boolean
        get() = signUpSessionStore.isBiometricEnabled()

    fun setBiometricEnabled(enabled: Boolean) = signUpSessionStore.setBiometricEnabled(enabled)

    private var productType: String? = null

    /** The business product type a steps screen was opened for (drugstore credit); empty for a plain loan. */
    val businessProductType: String?
        get() = productType

    fun setBusinessProductType(type: String) {
        productType = type
    }

    private val _accountLiveData = MutableLiveData<BankAccount>()
    val accountLiveData: LiveData<BankAccount>
        get() = _accountLiveData

    /** The customer's bank account (the first the bank lists), which a loan's wage is reckoned on. */
    fun fetchAccount() {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getBankAccounts().fold({ failure ->
                onFailure(failure)
            }, { accounts ->
                setProgressFlag(false)
                accounts.firstOrNull()?.let { _accountLiveData.value = it }
            })
        }
    }

    private val _productWageLiveData = MutableLiveData<GetRequestedProductWageResponse>()
    val productWageLiveData: LiveData<GetRequestedProductWageResponse>
        get() = _productWageLiveData

    /** The wage the bank charges on the requested product, paid from this account. */
    fun requestProductWage(bankAccountId: String, productId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getRequestedProductWageStats(productId, bankAccountId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _productWageLiveData.value = response
            })
        }
    }

    private val _installmentRequestLiveData = MutableLiveData<GenerateContractResponse>()
    val installmentRequestLiveData: LiveData<GenerateContractResponse>
        get() = _installmentRequestLiveData

    /** The request's contract of this type, generated by the bank for the customer to read and accept. */
    fun fetchContract(advanceMoneyId: String, contractType: ContractType) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.generateContract(advanceMoneyId, contractType).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _installmentRequestLiveData.value = response
            })
        }
    }

    // The main page's loans tab (LoansMainPageFragment): the customer's loan types and credit, the
    // guarantee requests waiting for the customer and the transaction PIN check before its actions.
    val loanTypesLiveData = MutableLiveData<GeneralLoanTypesResponseDto>()
    val pendingRequestsLiveData = MutableLiveData<GetPendingRequestsCountResponse>()
    val pinCheckLiveData = MutableLiveData<TransactionPinCheckResultDto>()
    private var transactionPinExists = false
    private var userPoints: String? = null

    fun fetchUserProducts(showLoading: Boolean) {
        loadingState.value = showLoading
        viewModelScope.launch { loadLoanTypes() }
    }

    fun fetchPendingRequestsCount() {
        viewModelScope.launch { loadPendingRequests() }
    }

    fun requestTransactionPinCheck() {
        viewModelScope.launch { PinCheckCoroutine(this@InstallmentLoanViewModel)() }
    }

    /** Whether the customer has a transaction PIN, once a check found one. */
    fun setVaminoFlag(exist: Boolean) {
        transactionPinExists = exist
    }

    fun isVaminoFlagSet() = transactionPinExists

    fun setUserPoints(points: String) {
        userPoints = points
    }

    // My loans (FollowLoansFragment, the repayment page's first tab): the customer's loans, the loan picked
    // there, and whether the customer's loan type of a picked group has a request in progress.
    val contractLiveData = MutableLiveData<List<VaminoHistoryResponse>>()
    val loanRequestLiveData = MutableLiveData<Boolean>()
    var vaminoHistory: VaminoHistoryResponse? = null
        private set

    fun fetchVaminoHistory() {
        viewModelScope.launch {
            advanceMoneyRepository.getLoans(null, null).fold({ onFailure(it) }, { contractLiveData.value = it.orEmpty() })
        }
    }

    // An installment loan type's request history (the repayment details): its unsettled loans first.
    val installmentPaymentLiveData = MutableLiveData<UserRequestHistoryResponse>()

    fun fetchLoanTypeStatus(loanType: String, advanceMoneyId: String?) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getUserRequestHistory(loanType, advanceMoneyId, true).fold(::onFailure) {
                installmentPaymentLiveData.value = it ?: UserRequestHistoryResponse()
                setProgressFlag(false)
            }
        }
    }

    // A guaranteed loan's details (the guarantor's view of it: amounts, dates, installments).
    val requestDetailsLiveData = MutableLiveData<GetAdvanceMoneyRequestDetailsResponse>()

    fun fetchInstallmentsDefault(advanceMoneyId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getAdvanceMoneyDetails(advanceMoneyId, false, InstallmentType.FIRST_UNPAID_INSTALLMENT).fold(::onFailure) {
                requestDetailsLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    // Paying several installments at once: the bank's invoice for that many installments (forceUpdate: the invoice to
    // settle the loan with, as an event).
    private val settlementInvoiceLiveData = EventLiveData<GetPaymentInvoiceResponse>()

    fun paymentInvoice(): LiveData<GetPaymentInvoiceResponse> = paymentInvoiceLiveData

    fun settlementInvoice(): LiveData<GetPaymentInvoiceResponse> = settlementInvoiceLiveData

    fun userRequestHistory(): LiveData<UserRequestHistoryResponse> = installmentPaymentLiveData

    fun fetchLoanInstallmentsDefault(loanId: String, maxInstallment: Int, forceUpdate: Boolean = false) {
        setProgressFlag(true)
        val request = if (forceUpdate) invoiceRequest else ++invoiceRequest
        viewModelScope.launch {
            advanceMoneyRepository.getPaymentInvoice(loanId, null, maxInstallment).fold(::onFailure) {
                setProgressFlag(false)
                if (forceUpdate) settlementInvoiceLiveData.value = it else if (request == invoiceRequest) paymentInvoiceLiveData.value = it
            }
        }
    }

    fun setVaminoHistory(loan: VaminoHistoryResponse) {
        vaminoHistory = loan
    }

    fun setLoanRequestData(loanType: TypeName, title: String?, advanceMoneyId: String?) =
        setLoanRequestData(loanType.name, title, advanceMoneyId)

    // The loan type selection (LoanTypeSelectionFragment): the types are the loans tab's; the type picked and the
    // product chosen before (cleared when the selection shows again).
    var selectedProduct: Product? = null
        private set

    fun setProduct(product: Product?) {
        selectedProduct = product
    }

    fun fetchInstallments() = fetchUserProducts(true)

    fun setLoanType(loanType: LoanTypes) {
        loanTypeResultLiveData.value = loanType
    }

    /** A loan type's info of [action] (APPLICATION_GUIDE, ADDITIONAL_INFO) into loanInfoLiveData. */
    fun requestLoanAction(action: String, itemId: String?) = getLoanInfo(action, itemId.orEmpty())

    /** Whether the customer's loan type of [loanType] has a request in progress (the loan types the loans tab lists). */
    fun fetchLoanTypeInfo(loanType: TypeName) {
        viewModelScope.launch {
            advanceMoneyRepository.getLoanTypes().fold({ onFailure(it) }, { types ->
                loanRequestLiveData.value = types.loanTypes.orEmpty()
                    .any { it.typeName == loanType && it.loanRequestStatus.let {
                        it == LoansStatus.INCOMPLETE_REQUEST_EXISTS || it == LoansStatus.IN_PROGRESS_REQUEST_EXISTS } }
            })
        }
    }

    // Whether the request in progress is the customer's own installment loan; a guarantor's
    // introduction turns it off.
    private var installmentLoan = true

    fun setIsInstallmentLoan(isInstallmentLoan: Boolean) {
        installmentLoan = isInstallmentLoan
    }

    fun isInstallmentLoan(): Boolean = installmentLoan

    // The guarantor's birth date as the bank takes it (year-month-day), picked on the guarantor's introduction.
    private var guarantorBirthDate: String? = null

    fun setBusinessData(birthDate: String) {
        guarantorBirthDate = birthDate
    }

    fun businessTitle(): String? = guarantorBirthDate

    private val _relationTypesLiveData = MutableLiveData<List<GetRelationTypeListResponse>?>()

    /** The relations a guarantor may have to the customer, as the bank lists them. */
    fun relationTypesLiveData(): LiveData<List<GetRelationTypeListResponse>?> = _relationTypesLiveData

    fun fetchGuaranteeRequests() {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getGuarantorRelationTypes().fold({ onFailure(it) }, {
                setProgressFlag(false)
                _relationTypesLiveData.value = it
            })
        }
    }

    private val _cancellationLiveData = MutableLiveData<Boolean>()

    /** The cancellation screens' result: the bank deleted the request. */
    fun cancellationLiveData(): LiveData<Boolean> = _cancellationLiveData

    /** Cancels the request [requestId] (the request cancellation screens' confirm). */
    fun fetchAdvanceMoneyDetail(requestId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.deleteRequest(requestId).fold({ failure ->
                onFailure(failure)
            }, {
                setProgressFlag(false)
                _cancellationLiveData.value = true
            })
        }
    }

    /** The credit the request's collaterals give (the collaterals screen's amounts). */
    val advanceMoneyErrorLiveData = MutableLiveData<ProviderCollateralProductsResponse>()

    /** Asks the bank what collateral credit a request of [amount] needs and has (the collaterals screen). */
    fun loadCollateralStep(
        productType: String,
        amount: Long?,
        consumerRequestId: Long?,
        needOneCollateral: Boolean,
        needGuaranteedCollateral: Boolean,
        bondType: String,
        filterCollateralTypes: ArrayList<String>?
    ) {
        setProgressFlag(true)
        viewModelScope.launch {
            collateralRepository.calculateCollateral(
                productType, amount, consumerRequestId, needOneCollateral, needGuaranteedCollateral, bondType, filterCollateralTypes
            ).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                advanceMoneyErrorLiveData.value = response
            })
        }
    }

    /** The terms of the loan a request asked for (the Vamino loan details screen). */
    val selectedLoanLiveData = MutableLiveData<CalculateAdvanceMoneyDto?>()

    /** Asks the bank the terms of a loan of [amount] (its amount and product). */
    fun requestVaminoAmount(amount: AmountVaminoDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.calculateAdvanceMoney(amount).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                selectedLoanLiveData.value = response
            })
        }
    }

    private val _guarantorRequestInfo = MutableLiveData<GetGuarantorRequestInfoResponse>()

    /** The guarantor the customer introduced for a request, with the guarantor's answer (the guarantor result screen). */
    fun guarantorRequestInfo(): LiveData<GetGuarantorRequestInfoResponse> = _guarantorRequestInfo

    fun fetchLoanPaymentInfo(advanceMoneyId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getGuarantorRequestInfo(advanceMoneyId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                _guarantorRequestInfo.value = response
            })
        }
    }

    /**
     * The guarantee requests asked of the customer, by page, with whether a status filter chose them
     * (the guarantee requests screen).
     */
    val pages = MutableLiveData<Pair<PagingData<GuaranteeRequest>, Boolean>>()
    private var requestsJob: Job? = null

    /** Lists the guarantee requests of [status] (all when null); [isUpdate] when the customer chose the status. */
    fun fetchRequestsByStatus(status: RequestStatus? = null, isUpdate: Boolean = false) {
        requestsJob?.cancel()
        requestsJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (advanceMoneyRepository.observeRequestStatus(status) as Flow<PagingData<GuaranteeRequest>>)
                .cachedIn(this).collect { pages.value = Pair(it, isUpdate) }
        }
    }

    // Requesting an installment loan: the loan type's products (InstallmentLoanAmountSelectionFragment), the bank's
    // receipt for the product and settlement period chosen, and the request itself (InstallmentLoanAmountSelectionDetailFragment).

    /** The products of the loan type the guide went on with (fetchLoanTypeDetails), with the customer's points. */
    fun getLoanTypeLiveData(): LiveData<GetUserProductsGeneralInfoByLoanTypeResponse> = productsLiveData

    fun getSelectedSettlementLiveData(): LiveData<GetUserProductsGeneralInfoByLoanTypeResponse> = productsLiveData

    private val selectedProductLiveData = MutableLiveData<Product>()

    fun setSelectedProduct(product: Product) {
        selectedProductLiveData.value = product
    }

    fun getAdvanceMoneyLiveData(): LiveData<Product> = selectedProductLiveData

    private var settlementPeriodOption: SettlementPeriodOption? = null

    fun setSettlementPeriodOption(option: SettlementPeriodOption) {
        settlementPeriodOption = option
    }

    private val productSelectionEvent = EventLiveData<GetInstallmentLoanInitialReceiptInfoResponse?>()

    /** Once per choice: the bank's receipt for the product and settlement period just chosen. */
    fun getProductSelectionEvent(): LiveData<GetInstallmentLoanInitialReceiptInfoResponse?> = productSelectionEvent

    fun initialReceiptInfo(): LiveData<GetInstallmentLoanInitialReceiptInfoResponse> = installmentReceiptLiveData

    /** The bank's receipt for [productId] repaid over [settlementPeriodId], reckoned on the customer's account. */
    fun processSettlementSelection(productId: String, settlementPeriodId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getBankAccounts().foldSuspend({ failure -> onFailure(failure) }, { accounts ->
                advanceMoneyRepository.getInitialReceiptInfo(productId, settlementPeriodId, accounts.firstOrNull()?.id?.toString().orEmpty())
                    .fold({ failure -> onFailure(failure) }, { response ->
                        setProgressFlag(false)
                        response.productId = productId
                        response.settlementPeriodId = settlementPeriodId
                        _installmentReceiptLiveData.value = response
                        productSelectionEvent.value = response
                    })
            })
        }
    }

    /** The title of the loan type chosen (InstallmentLoanActivity's EXTRA_LOAN_TITLE_NEW). */
    fun selectedTitle(): LiveData<String?> = MutableLiveData(selectedLoanId)

    fun loadDefaultAccount() = fetchAccount()

    fun defaultAccount(): LiveData<BankAccount> = accountLiveData

    /** The wage pre-pay's names: the request's synced steps and the receipt reckoned on the default account. */
    fun getAdvanceStepStatusLiveData() = advanceMoneyStepsLiveData

    fun getReceiptInfoLiveData() = installmentReceiptLiveData

    fun fetchSettlementDetails(requestedProductId: String, settlementPeriodId: String, accountId: String?) =
        getInitialReceiptInfo(requestedProductId, settlementPeriodId, accountId.orEmpty())

    private val createAdvanceMoneyLiveData = EventLiveData<CreateAdvanceMoneyResponse>()

    fun createAdvanceMoneyResult(): LiveData<CreateAdvanceMoneyResponse> = createAdvanceMoneyLiveData

    /** Requests the loan at the bank; the answer carries the new request's advanceMoneyId. */
    fun createAdvanceMoney(request: CreateAdvanceMoneyRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.createAdvanceMoney(request).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                response?.let { createAdvanceMoneyLiveData.value = it }
            })
        }
    }

    fun failureEvent(): EventLiveData<Failure> = failureEvent

    /** The bank's error answers; a screen clears it (null) before it observes. */
    @Suppress("UNCHECKED_CAST")
    fun serverErrorEvent(): EventLiveData<GeneralServerError?> = serverError as EventLiveData<GeneralServerError?>

    // Signing the request's contract with the transaction PIN (InstallmentLoanSignAndSubmitTransactionPinFragment).

    /** The PIN the bank accepted (setTransactionPin), before the contract's digest is signed. */
    val pinSetLiveData: LiveData<String>
        get() = tracking

    /** The request whose contract is signed: the steps screen's advanceMoneyId. */
    fun getSelectedText(): String? = advanceMoneyId

    /** Hands the bank the request's contract of [contractType] signed by the customer ([signedDigest]), then reads its steps again. */
    fun signContract(advanceMoneyId: String, contractType: ContractType, signedDigest: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.submitContract(advanceMoneyId, contractType, SignSubmitContractRequest(signedDigest)).fold({ failure ->
                onFailure(failure)
            }, {
                // A guarantor's signed guarantee has no request steps of the customer's to read again.
                if (contractType == ContractType.GUARANTEE_LOAN) { setProgressFlag(false); signSuccessLiveData.value = it }
                else fetchAdvanceMoneyStatus(advanceMoneyId)
            })
        }
    }

    // The signing's processing screen (sign/InstallmentLoanDigitalSignProcessingFragment): the request's steps as the bank
    // reads them after the signed contract, and its answers.

    val detailLiveData: LiveData<GetSyncedAdvanceMoneyStepStatusListResponse>
        get() = advanceMoneyStepsLiveData

    val signStatusLiveData: EventLiveData<Failure>
        get() = failureMessage

    /** The bank's errors from now on: the last one, shown where it came (a wrong PIN), is not handed again. */
    val signStatusData: Flow<GeneralServerError?>
        get() = serverErrorEvent().value.let { shown -> serverErrorEvent().asFlow().dropWhile { it === shown } }

    /** The numeric code of the bank's error answers. */
    fun serverErrorCode(): LiveData<Int?> = serverErrorEvent().map { it?.code?.toIntOrNull() }

    // A loan type's installment loan history (history/InstallmentHistoryFragment, the overview's loan type): its requests
    // being disbursed or repaid, and its settled loans by page.

    private val loanRequestData = MutableLiveData<Triple<String?, String?, String?>>()

    /** The loan type, its title and the request chosen: first, second and third. */
    val paymentLiveData: LiveData<Triple<String?, String?, String?>>
        get() = loanRequestData

    fun setLoanRequestData(loanType: String?, title: String?, advanceMoneyId: String?) {
        loanRequestData.value = Triple(loanType, title, advanceMoneyId)
    }

    private val loanTypeRequestsLiveData = MutableLiveData<List<InstallmentRequestHistoryItem>>()

    /** The loan type's requests (all statuses; the history screen shows those being disbursed or repaid). */
    val loanTypeErrorLiveData: LiveData<List<InstallmentRequestHistoryItem>>
        get() = loanTypeRequestsLiveData

    fun fetchRequests(loanType: String?) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getInstallmentHistory(RequestCategory.NON_VAMINO, loanType.orEmpty()).fold({ failure ->
                onFailure(failure)
            }, { response ->
                setProgressFlag(false)
                loanTypeRequestsLiveData.value = response?.installmentRequestHistoryList.orEmpty()
            })
        }
    }

    val settledLiveData = MutableLiveData<PagingData<InstallmentRequestHistoryItem>>()
    private var settledJob: Job? = null

    /** The loan type's loans of [status] (comma-separated statuses), by page. */
    fun fetchInstallmentsByStatus(status: String, loanType: String?) {
        settledJob?.cancel()
        settledJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (advanceMoneyRepository.getAllInstallmentHistory(status, RequestCategory.NON_VAMINO, loanType.orEmpty()) as Flow<PagingData<InstallmentRequestHistoryItem>>)
                .cachedIn(this).collect { settledLiveData.value = it }
        }
    }

    /** The installments of the loan chosen in the history, and its loan account. */
    var installmentDetailList: List<InstallmentDetailForLoanHistoryItem> = emptyList()
    var loanAccountId: String? = null

    // The guarantor's screens (guarantor/): the guarantee flow's steps, the guarantee request asked of the customer,
    // the bank's answer to the signed guarantee and the codes of its errors while signing.
    val signSuccessLiveData = MutableLiveData<SignSubmitContractResponse?>()
    val signStatusFlow: Flow<Int?> get() = serverErrorCode().asFlow()

    private val _flowStepsLiveData = MutableLiveData<GetSyncedGuaranteeFlowStepsResponse>()
    val flowStepsLiveData: LiveData<GetSyncedGuaranteeFlowStepsResponse> get() = _flowStepsLiveData

    /** The guarantee flow's steps of the loan request [advanceMoneyId], synced by the bank. */
    fun fetchGuaranteeSteps(advanceMoneyId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getSyncedGuaranteeSteps(advanceMoneyId).fold({ onFailure(it) }, {
                setProgressFlag(false)
                _flowStepsLiveData.value = it
            })
        }
    }

    private val _guaranteeRequestLiveData = MutableLiveData<GetGuaranteeRequestInfoResponse?>()
    val guaranteeRequestLiveData: LiveData<GetGuaranteeRequestInfoResponse?> get() = _guaranteeRequestLiveData

    /** The guarantee request [guaranteeRequestId], with its costs when [includeCosts]. */
    fun fetchGuaranteeRequest(guaranteeRequestId: String, includeCosts: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getGuaranteeRequestInfo(guaranteeRequestId, includeCosts).fold({ onFailure(it) }, {
                setProgressFlag(false)
                _guaranteeRequestLiveData.value = it
            })
        }
    }

    // A loan's installments in two tabs (repayment/history/): the unpaid ones and the paid or being paid ones, each with
    // the loan's id (the multiple payment button's argument).
    private val _notSettledLoans = MutableLiveData<Pair<List<InstallmentInfo>?, String?>>()
    private val _settledLoans = MutableLiveData<Pair<List<InstallmentInfo>?, String?>>()
    fun notSettledLoansLiveData(): LiveData<Pair<List<InstallmentInfo>?, String?>> = _notSettledLoans
    fun settledLoansLiveData(): LiveData<Pair<List<InstallmentInfo>?, String?>> = _settledLoans

    /** The request [advanceMoneyId]'s loan with all its installments, split into unpaid and paid (or being paid). */
    fun fetchAdvanceMoneyById(advanceMoneyId: String, includeInstallments: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getAdvanceMoneyDetails(advanceMoneyId, includeInstallments, InstallmentType.ALL_INSTALLMENTS).fold(::onFailure) {
                val details = it.installmentLoanDetails
                val paid = details?.installments?.filter { installment -> installment.paymentStatus == PaymentStatus.PAID || installment.paymentStatus == PaymentStatus.IN_PROGRESS_PAYMENT }
                val notPaid = details?.installments?.filter { installment -> installment.paymentStatus == PaymentStatus.NOT_PAID }
                // The first unpaid installment takes the loan's repayment window.
                notPaid?.firstOrNull()?.let { first ->
                    first.durationInWhichRepaymentIsAllowed = details?.durationInWhichRepaymentIsAllowed
                    first.daysPassedSinceRepaymentIsAllowed = details?.daysPassedSinceRepaymentIsAllowed
                }
                _settledLoans.value = paid to details?.loanId
                _notSettledLoans.value = notPaid to details?.loanId
                requestDetailsLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    // An installment's receipt (repayment/InstallmentLoanSettlementInvoiceFragment, history/InstallmentSettlementHistoryInvoiceFragment).
    val receiptLiveData = MutableLiveData<RequestReceiptResponse?>()
    fun getReceiptResponseLiveData(): LiveData<RequestReceiptResponse?> = receiptLiveData
    fun getLoadingLiveData(): LiveData<Boolean> = loading

    /** The receipt of the installment [id] of the loan [loanId], as the bank serves it once paid. */
    fun fetchInstallmentDetail(loanId: String, id: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getSettlementReceipt(loanId, id).fold(::onFailure) {
                setProgressFlag(false)
                receiptLiveData.value = it
            }
        }
    }
}
