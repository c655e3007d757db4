package digital.neobank.features.advanceMoney

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.ErrorResult
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.ReceiptDto
import digital.neobank.core.util.ServerBankDto
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.features.loans.InstallmentHistoryPagingSource
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse
import digital.neobank.features.loans.installmentLoan.guarantor.history.GuaranteeRequestsPagingSource
import digital.neobank.features.points.ProductInfo
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Every remote call goes through safeApiCall from SafeApiCaller, built with networkHandler, and
 * gives an Either of ErrorResult or the mapped value. Methods that use successMapper = { it }
 * return the API response unchanged and give defaultValue to safeApiCall. Banks are cached locally
 * through dao.
 */
class AdvanceMoneyRepositoryImpl(
    private val network: AdvanceMoneyApi,
    private val prefManager: ProfilePreferences,
    networkHandler: NetworkChecker,
    private val dao: AdvanceMoneyRepository,
) : SafeApiCaller(networkHandler), AdvanceMoneyService {

    /**
     * Returns the dao's LiveData directly. Observers see whatever saveBanks last stored, not the
     * result of a network call.
     */
    override fun getLiveData(): LiveData<ArrayList<BankDto>> {
        return dao.observeResult()
    }

    /**
     * A null server list gives a null result rather than an empty list, because the mapper keeps
     * the null with ?.map. Callers have to handle both null and empty.
     */
    override suspend fun fetchServerBanks(): Either<ErrorResult, List<BankDto>?> {
        return safeApiCall(
            apiCall = { network.getBanks() },
            // Converts the server bank list into local bank models
            successMapper = { banks: List<ServerBankDto>? ->
                banks?.map {
                    // cardPrefix, a list of prefixes, is flattened into one comma-separated
                    // string. ["603799","589210"] becomes "603799,589210". A missing medium logo
                    // becomes an empty string. The positional order must match BankDto's
                    // constructor.
                    BankDto(
                        it.id,
                        it.title,
                        it.logos?.medium ?: "",
                        it.startColor,
                        it.endColor,
                        it.cardPrefix.joinToString(","),
                        it.bankAccountWildCard
                    )
                }
            },
            defaultValue = emptyList(),
        )
    }

    /**
     * This only writes to the dao. It does not fetch first, so callers pass a list, such as one
     * from fetchServerBanks, to keep the local cache current.
     */
    override suspend fun saveBanks(bankList: List<BankDto>) {
        dao.saveBankList(bankList)
    }

    /**
     * The value comes from the stored user email in ProfilePreferences.
     */
    override fun getKey(): String {
        return prefManager.getUserEmail()
    }

    /**
     * The list is not nullable here, unlike fetchServerBanks, so an empty response maps to an
     * empty list.
     */
    override suspend fun fetchDigitalAccounts(): Either<ErrorResult, List<BankAccount>> {
        return safeApiCall(
            apiCall = { network.getBankAccounts() },
            successMapper = { bankAccounts: List<DigitalAccountDto> ->
                bankAccounts.map {
                    // The constructor arguments are positional, so their order must match
                    // BankAccount's parameters. accountNumber is passed twice and bankName three
                    // times, once with null replaced by an empty string. A null bankId becomes 0L.
                    // Reordering or adding BankAccount parameters silently changes what these
                    // values mean.
                    BankAccount(
                        it.id,
                        it.bankName ?: "",
                        "",
                        it.accountNumber,
                        it.bankName,
                        true,
                        it.accountNumber,
                        false,
                        false,
                        false,
                        it.bankId ?: 0L,
                        null,
                        true,
                        it.bankName,
                        it.type,
                        null,
                        it.balance,
                        it.withdrawableBalance,
                        it.freezeBalance,
                        coreAccountStatus = it.coreAccountStatus
                    )
                }
            },
            defaultValue = emptyList(),
        )
    }

    override suspend fun fetchLoanProduct(productId: Long): Either<ErrorResult, LoanProductResult> {
        return safeApiCall(
            apiCall = { network.getLoanProductResult(productId) },
            successMapper = { it },
            defaultValue = LoanProductResult.empty(),
        )
    }

    override suspend fun calculateAdvanceMoney(amountVaminoDto: AmountVaminoDto): Either<ErrorResult, CalculateAdvanceMoneyDto?> {
        return safeApiCall(
            apiCall = { network.calculateAdvanceMoney(amountVaminoDto) },
            successMapper = { it },
            defaultValue = CalculateAdvanceMoneyDto.empty(),
        )
    }

    // Written from RegisterViewModel's caller (fetchAdvanceMoneyState).
    override suspend fun getAdvanceMoneyStatus(): Either<ErrorResult, Any?> =
        safeApiCall(
            apiCall = { network.getAdvanceMoneyStatus() },
            successMapper = { it },
            defaultValue = null,
        )

    override suspend fun getLoanAssessment(productId: Long): Either<ErrorResult, CheckForAvailableAdvanceMoneyResultDto> =
        safeApiCall(
            apiCall = { network.checkAvailability(productId) },
            successMapper = { it },
            defaultValue = CheckForAvailableAdvanceMoneyResultDto.empty()
        )

    override suspend fun assessProduct(productId: Long): Either<ErrorResult, AssessmentOnProductResponseDto> =
        safeApiCall(
            apiCall = { network.assessProduct(productId) },
            successMapper = { it },
            defaultValue = AssessmentOnProductResponseDto.empty()
        )

    /**
     * The success value has no fixed type, so the mapper passes it through. The default is an
     * empty string, not a DTO.
     */
    override suspend fun requestAdvanceMoney(body: RequestAdvanceMoneyDto): Either<ErrorResult, Any?> =
        safeApiCall(
            apiCall = { network.requestAdvanceMoney(body) },
            successMapper = { it },
            defaultValue = ""
        )

    override suspend fun fetchAdvanceMoneyRequestDetails(
        requestId: String,
        includeGuarantorsInfo: Boolean,
        installmentType: InstallmentType
    ): Either<ErrorResult, GetAdvanceMoneyRequestDetailsResponse> = safeApiCall(
        apiCall = { network.getAdvanceMoneyDetails(requestId, includeGuarantorsInfo, installmentType) },
        successMapper = { it },
        defaultValue = GetAdvanceMoneyRequestDetailsResponse(),
    )

    override suspend fun createAdvanceMoney(body: CreateAdvanceMoneyRequest): Either<ErrorResult, CreateAdvanceMoneyResponse?> =
        safeApiCall(
            apiCall = { network.createAdvanceMoney(body) },
            successMapper = { it },
            defaultValue = CreateAdvanceMoneyResponse(),
        )

    override suspend fun introduceGuarantor(body: IntroduceGuarantorRequest): Either<ErrorResult, IntroduceGuarantorResponse?> =
        safeApiCall(
            apiCall = { network.introduceGuarantor(body) },
            successMapper = { it },
            defaultValue = IntroduceGuarantorResponse(),
        )

    override suspend fun fetchUserProductsGeneralInfo(productId: String): Either<ErrorResult, GetUserProductsGeneralInfoByLoanTypeResponse> =
        safeApiCall(
            apiCall = { network.getLoanTypeProducts(productId) },
            successMapper = { it },
            defaultValue = GetUserProductsGeneralInfoByLoanTypeResponse(),
        )

    /**
     * Requests a single page, index 0 with size 50. Items past the first 50 are never returned,
     * unlike getAllInstallmentHistory, which pages through everything. A null requestCategory is
     * sent as an empty string, not left out.
     */
    override suspend fun getAllOtherLoansHistory(
        requestCategory: RequestCategory?,
        status: String
    ): Either<ErrorResult, List<InstallmentLoansOverviewItem>> = safeApiCall(
        apiCall = {
            network.getInstallmentHistoryPage(
                pageIndex = 0,
                pageSize = 50,
                requestCategory = requestCategory?.name ?: "",
                status = status
            )
        },
        successMapper = { it },
        defaultValue = emptyList()
    )

    /**
     * The default holds four empty lists, so callers can read every list without a null check.
     * fetchAdvanceMoneyHistoryList uses the same default.
     */
    override suspend fun getRequestHistory(requestId: Long): Either<ErrorResult, AdvanceMoneyHitsoryListDto> =
        safeApiCall(
            apiCall = { network.getRequestHistory(requestId) },
            successMapper = { it },
            defaultValue = AdvanceMoneyHitsoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )


    /**
     * The mapper throws away the response body and gives Unit, so callers only learn success or
     * failure.
     */
    override suspend fun cancelRequest(requestId: String): Either<ErrorResult, Unit?> = safeApiCall(
        apiCall = { network.deleteRequest(requestId) },
        successMapper = {},
        defaultValue = Unit
    )

    override suspend fun getSettlementStatus(requestTraceNumber: String): Either<ErrorResult, AdvanceMoneySettledDto?> =
        safeApiCall(
            apiCall = { network.getSettledAdvanceMoney(requestTraceNumber) },
            successMapper = { it },
            defaultValue = AdvanceMoneySettledDto.empty(),
        )

    override suspend fun fetchRequestReceipt(
        traceNumber: String,
        requestType: String,
    ): Either<ErrorResult, RequestReceiptResponse?> = safeApiCall(
        apiCall = { network.getSettlementReceipt(traceNumber, requestType) },
        successMapper = { it },
        defaultValue = RequestReceiptResponse(),
    )

    override suspend fun fetchReceipt(traceNumber: String): Either<ErrorResult, ReceiptDto?> =
        safeApiCall(
            apiCall = { network.getRequestReceipt(traceNumber) },
            successMapper = { it },
            defaultValue = ReceiptDto.empty(),
        )

    override suspend fun fetchPendingRequestsCount(): Either<ErrorResult, GetPendingRequestsCountResponse> =
        safeApiCall(
            apiCall = { network.getPendingGuaranteeRequestsCount() },
            successMapper = { it },
            defaultValue = GetPendingRequestsCountResponse(),
        )

    override suspend fun fetchLoanTypes(): Either<ErrorResult, GeneralLoanTypesResponseDto?> =
        safeApiCall(
            apiCall = { network.getLoanTypes() },
            successMapper = { it },
            defaultValue = GeneralLoanTypesResponseDto(),
        )

    override suspend fun fetchInstallmentLoanOverview(type: String): Either<ErrorResult, InstallmentLoanOverviewResponse?> =
        safeApiCall(
            apiCall = { network.getInstallmentLoanOverview(type) },
            successMapper = { it },
            defaultValue = InstallmentLoanOverviewResponse(),
        )

    override suspend fun fetchSyncedStepStatusList(assessmentType: String): Either<ErrorResult, GetSyncedAdvanceMoneyStepStatusListResponse?> =
        safeApiCall(
            apiCall = { network.getSyncedStepStatus(assessmentType) },
            successMapper = { it },
            defaultValue = GetSyncedAdvanceMoneyStepStatusListResponse(),
        )

    override suspend fun fetchAdvanceMoneyHistoryList(): Either<ErrorResult, AdvanceMoneyHitsoryListDto> =
        safeApiCall(
            apiCall = { network.getAllRequestHistory() },
            successMapper = { it },
            defaultValue = AdvanceMoneyHitsoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )

    /**
     * The response goes through untyped and the default is null, so even a result with no error
     * may carry a null value.
     */
    override suspend fun fetchAdvanceMoneyVoid(): Either<ErrorResult, Any?> = safeApiCall(
        apiCall = { network.syncLoans() },
        successMapper = { it },
        defaultValue = null,
    )

    override suspend fun fetchLoanInquiry(productId: Long): Either<ErrorResult, LoanInquiryResponseDto?> =
        safeApiCall(
            apiCall = { network.getLastLoanAssessment(productId) },
            successMapper = { it },
            defaultValue = LoanInquiryResponseDto.empty(),
        )

    /**
     * This is a four-empty-list default like the advance money history, even though the declared
     * result is nullable.
     */
    override suspend fun fetchVaminoHistoryList(): Either<ErrorResult, VaminoHistoryListDto?> =
        safeApiCall(
            apiCall = { network.getVaminoHistory() },
            successMapper = { it },
            defaultValue = VaminoHistoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )

    /**
     * loanType is a LoanStatus value passed straight to network.getLoans together with status.
     */
    override suspend fun fetchVaminoHistory(
        status: String,
        loanType: LoanStatus
    ): Either<ErrorResult, List<VaminoHistoryResponse>?> = safeApiCall(
        apiCall = { network.getLoans(status, loanType) },
        successMapper = { it },
        defaultValue = emptyList()
    )

    override suspend fun requestLoan(requestDto: LoanRequestDto): Either<ErrorResult, LoanInquiryResponseDto> =
        safeApiCall(
            apiCall = { network.submitLoanAssessment(requestDto) },
            successMapper = { it },
            defaultValue = LoanInquiryResponseDto.empty(),
        )

    /**
     * The API method takes numberOfTries first and typeName second, the reverse of this method's
     * parameters. Keep the order when editing.
     */
    override suspend fun fetchLoanInfo(
        typeName: String,
        numberOfTries: String
    ): Either<ErrorResult, LoanInfoResponse?> = safeApiCall(
        apiCall = { network.getLoanTypeInfo(numberOfTries, typeName) },
        successMapper = { it },
        defaultValue = LoanInfoResponse(),
    )

    override suspend fun generateContract(
        requestId: String,
        loanType: ContractType,
    ): Either<ErrorResult, GenerateContractResponse?> =
        safeApiCall(
            apiCall = { network.generateContract(requestId, loanType) },
            successMapper = { it },
            defaultValue = GenerateContractResponse()
        )

    override suspend fun signSubmitContract(
        requestId: String,
        contractType: ContractType,
        signData: SignSubmitContractRequest,
    ): Either<ErrorResult, SignSubmitContractResponse?> = safeApiCall(
        apiCall = { network.submitContract(requestId, contractType, signData) },
        successMapper = { it },
        defaultValue = SignSubmitContractResponse(),
    )

    /**
     * status, requestCategory and searchQuery are fixed when the factory is created. A new search
     * needs a new call to this method, not an invalidation of the old flow.
     */
    override suspend fun getAllInstallmentHistory(
        status: String,
        requestCategory: RequestCategory,
        searchQuery: String
    ): Flow<PagingData<InstallmentLoansOverviewItem>> {
        // This is a factory lambda, not one instance. Pager calls it again every time it needs a
        // new PagingSource, for example after invalidation. Passing one shared source would break
        // refresh, because an invalidated PagingSource cannot be reused.
        val source = {
            InstallmentHistoryPagingSource(
                network,
                status,
                requestCategory,
                searchQuery
            )
        }
        // Each call builds a new Pager, so every collector of the returned flow starts paging from
        // scratch. Pages hold 20 items, and PagingConfig uses pageSize for prefetch distance and,
        // times three, for the first load size.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ), pagingSourceFactory = source
        ).flow
    }

    override suspend fun fetchLoanRequestHistoryAvailability(guaranteeType: String): Either<ErrorResult, GetLoanRequestHistoryAvailabilityResponse> =
        safeApiCall(
            apiCall = { network.getLoanHistoryAvailability(guaranteeType) },
            successMapper = { it },
            defaultValue = GetLoanRequestHistoryAvailabilityResponse()
        )

    override suspend fun fetchInstallmentLoanReceiptInfo(
        type: String,
        receiptId: String,
        typeName: String,
    ): Either<ErrorResult, GetInstallmentLoanInitialReceiptInfoResponse> =
        safeApiCall(
            apiCall = {
                network.getInitialReceiptInfo(
                    type = type,
                    receiptId = receiptId,
                    typeName = typeName
                )
            },
            successMapper = { it },
            defaultValue = GetInstallmentLoanInitialReceiptInfoResponse(),
        )

    override suspend fun sendGuaranteeMessage(body: SendGuaranteeRequestMessageRequest): Either<ErrorResult, GeneralStatus?> =
        safeApiCall(
            apiCall = { network.sendGuaranteeRequestMessage(body) },
            successMapper = { it },
            defaultValue = GeneralStatus()
        )

    override suspend fun getAllGuaranteeHistory(status: RequestStatus): Flow<PagingData<GuaranteeRequestItem>> {
        // This is a factory for the same reason as in getAllInstallmentHistory. Each Pager refresh
        // needs a new GuaranteeRequestsPagingSource built with the same network and status.
        val source = {
            GuaranteeRequestsPagingSource(
                network,
                status,
            )
        }
        // Same paging setup as the installment history, a new Pager per call and pages of 20
        // items.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ), pagingSourceFactory = source
        ).flow
    }

    override suspend fun fetchGuaranteeRequestInfo(
        traceNumber: String,
        justAccepted: Boolean
    ): Either<ErrorResult, GetGuaranteeRequestInfoResponse?> = safeApiCall(
        apiCall = { network.getGuaranteeRequestInfo(traceNumber, justAccepted) },
        successMapper = { it },
        defaultValue = GetGuaranteeRequestInfoResponse()
    )

    override suspend fun fetchGuarantorRequestInfo(requestTraceNumber: String): Either<ErrorResult, GetGuarantorRequestInfoResponse?> =
        safeApiCall(
            apiCall = { network.getGuarantorRequestInfo(requestTraceNumber) },
            successMapper = { it },
            defaultValue = GetGuarantorRequestInfoResponse()
        )

    /**
     * An ArrayList is used as the default so the declared List type is met with an empty, mutable
     * list.
     */
    override suspend fun fetchRelationTypes(): Either<ErrorResult, List<GetRelationTypeListResponse>> =
        safeApiCall(
            apiCall = { network.getGuarantorRelationTypes() },
            successMapper = { it },
            defaultValue = ArrayList()
        )

    /**
     * The number parameter is sent as the API's typeName argument. Both number and installmentId
     * may be null and go through unchanged.
     */
    override suspend fun getPaymentInvoice(
        type: String,
        number: String?,
        installmentId: Int?
    ): Either<ErrorResult, GetPaymentInvoiceResponse?> = safeApiCall(
        apiCall = {
            network.getPaymentInvoice(
                type = type,
                typeName = number,
                installmentId = installmentId
            )
        },
        successMapper = { it },
        defaultValue = GetPaymentInvoiceResponse()
    )

    /**
     * Like getAllOtherLoansHistory, this asks only for page 0 with size 50. A null requestCategory
     * goes out as an empty string. Raising the size or paging further changes how many rows
     * callers get.
     */
    override suspend fun getUserInstallmentGeneralHistory (
        requestCategory: RequestCategory?,
        status: String,
    ): Either<ErrorResult, GetUserInstallmentLoanRequestHistoryResponse?> = safeApiCall(
        apiCall = {
            network.getUserInstallmentLoanRequestHistory(
                pageIndex = 0,
                pageSize = 50,
                requestCategory = requestCategory?.name ?: "",
                status = status
            )
        },
        successMapper = { it },
        defaultValue = GetUserInstallmentLoanRequestHistoryResponse.empty()
    )

    override suspend fun fetchUserRequestHistory(
        traceNumber: String,
        number: String,
        justAccepted: Boolean?
    ): Either<ErrorResult, UserRequestHistoryResponse?> = safeApiCall(
        apiCall = {
            network.getUserRequestHistory(
                traceNumber = traceNumber,
                number = number,
                justAccepted = justAccepted,
            )
        },
        successMapper = { it },
        defaultValue = UserRequestHistoryResponse()
    )



    override suspend fun settleAdvanceMoney(
        traceNumber: String,
        body: RequestSettleAdvanceMoneyRequestDto
    ): Either<ErrorResult, RequestSettleAdvanceMoneyResultDto?> = safeApiCall(
        apiCall = { network.settleRequest(traceNumber, body) },
        successMapper = { it },
        defaultValue = RequestSettleAdvanceMoneyResultDto.empty()
    )

    /**
     * The type, request body and installment are passed to the API as named arguments, so changing
     * parameter order here does not affect the call.
     */
    override suspend fun settleLoan(
        type: String,
        settleLoanRequest: SettleLoanReques,
        installment: Int
    ): Either<ErrorResult, SettleLoanResponse?> = safeApiCall(
        apiCall = {
            network.settleLoan(
                type = type,
                settleLoanRequest = settleLoanRequest,
                installment = installment
            )
        },
        successMapper = { it },
        defaultValue = SettleLoanResponse()
    )

    override suspend fun respondToGuaranteeRequest(
        traceNumber: String,
        isAccepted: Boolean
    ): Either<ErrorResult, RespondToGuaranteeRequestResponse?> = safeApiCall(
        apiCall = {
            network.respondToGuaranteeRequest(
                traceNumber = traceNumber,
                isAccepted = isAccepted
            )
        },
        successMapper = { it },
        defaultValue = RespondToGuaranteeRequestResponse()
    )

    override suspend fun getGuaranteeFlowSteps(
        traceNumber: String
    ): Either<ErrorResult, GetSyncedGuaranteeFlowStepsResponse?> = safeApiCall(
        apiCall = {
            network.getSyncedGuaranteeSteps(
                traceNumber = traceNumber
            )
        },
        successMapper = { it },
        defaultValue = GetSyncedGuaranteeFlowStepsResponse()
    )

    override suspend  fun fetchProductInfo(productId: Long): Either<ErrorResult, ProductInfo?> = safeApiCall(
        apiCall = { network.getProductInfo(productId = productId) },
        successMapper = { it },
        defaultValue = ProductInfo.empty()
    )

    override suspend  fun fetchRequestedProductWage(
        productId: String,
        requestId: String
    ): Either<ErrorResult, GetRequestedProductWageResponse> = safeApiCall(
        apiCall = { network.getRequestedProductWageStats(productId = productId, requestId = requestId) },
        successMapper = { it },
        defaultValue = GetRequestedProductWageResponse()
    )

}
