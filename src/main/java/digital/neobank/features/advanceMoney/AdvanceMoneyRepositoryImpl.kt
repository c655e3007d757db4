/*
 * Connects the advance-money, loan, guarantee and product screens to AdvanceMoneyApi, and keeps a
 * local bank list through dao and reads the user's email from ProfilePreferences. Most methods
 * pass their arguments to a single API call and hand the response through unchanged. They differ
 * only in the fallback object each gives to safeCallMapped. getBanks, getBankAccounts, getProducts
 * and deleteRequest reshape the response before returning it. The two paged histories return
 * Paging flows instead of an Either. getBanks never writes to dao, so a caller must pass its
 * result to saveBanks before the LiveData from getLiveData shows the fetched list.
 */
package digital.neobank.features.advanceMoney

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.exception.Failure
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
import digital.neobank.features.points.AvailableProductsResponseDto
import digital.neobank.features.points.ProductInfo
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Every remote call goes through safeCallMapped from SafeApiCaller, built with networkHandler, and
 * gives an Either of Failure or the mapped value. Methods that use transform = { it }
 * return the API response unchanged and give default to safeCallMapped. Banks are cached locally
 * through dao.
 */
class AdvanceMoneyRepositoryImpl(
    private val network: AdvanceMoneyApi,
    private val prefManager: ProfilePreferences,
    networkHandler: NetworkChecker,
    private val dao: AdvanceMoneyRepository,
) : SafeApiCaller(networkHandler), AdvanceMoneyService {

    /**
     * The suppression covers the cast below, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLiveData(): LiveData<ArrayList<BankDto>> {
        // Generic type arguments are erased at runtime, so this cast only checks that the object
        // is a LiveData. A value whose elements are not BankDto would only fail later, when an
        // observer reads an element.
        return dao.observeResult() as LiveData<ArrayList<BankDto>>
    }

    /**
     * The result is nullable. A null server list maps to null through banks?.map, not to an empty
     * list.
     */
    override suspend fun getBanks(): Either<Failure, List<BankDto>?> {
        return safeCallMapped(
            block = { network.getBanks() },
            // Converts the server bank list into local bank models
            transform = { banks: List<ServerBankDto>? ->
                banks?.map {
                    // A bank with no logos, or no medium logo, gets an empty logo string. Card
                    // prefixes are flattened into one comma-separated string, so ["6037", "6219"]
                    // becomes "6037,6219" and an empty prefix list becomes "".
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
            default = emptyList(),
        )
    }

    /**
     * This is the only write to the local bank store in this class, and it feeds the LiveData
     * returned by getLiveData.
     */
    override suspend fun saveBanks(bankList: List<BankDto>) {
        dao.saveBankList(bankList)
    }

    /**
     * Returns the stored user email from ProfilePreferences. The network is never involved.
     */
    override fun getKey(): String {
        return prefManager.getUserEmail()
    }

    /**
     * Each digital account becomes one BankAccount, and the list order matches the server's order.
     */
    override suspend fun getBankAccounts(): Either<Failure, List<BankAccount>> {
        return safeCallMapped(
            block = { network.getBankAccounts() },
            transform = { bankAccounts: List<DigitalAccountDto> ->
                bankAccounts.map {
                    // The positions not read from the DTO take fixed values: an empty string,
                    // true/false flags and nulls. accountNumber and bankName are each passed into
                    // more than one position. A null bankName becomes "" in the second argument
                    // but stays null in the later ones. A null bankId becomes 0L.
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
                        showAccountBalanceInHomeLayout = it.showAccountBalanceInHomeLayout,
                        coreAccountStatus = it.coreAccountStatus
                    )
                }
            },
            default = emptyList(),
        )
    }

    /**
     * Forwards productId unchanged. The fallback object comes from
     * LoanProductResult.createDefault.
     */
    override suspend fun getLoanProductResult(productId: Long): Either<Failure, LoanProductResult> {
        return safeCallMapped(
            block = { network.getLoanProductResult(productId) },
            transform = { it },
            default = LoanProductResult.createDefault(),
        )
    }

    /**
     * The amount DTO is sent as given, and the calculated result is returned nullable.
     */
    override suspend fun calculateAdvanceMoney(amountVaminoDto: AmountVaminoDto): Either<Failure, CalculateAdvanceMoneyDto?> {
        return safeCallMapped(
            block = { network.calculateAdvanceMoney(amountVaminoDto) },
            transform = { it },
            default = CalculateAdvanceMoneyDto.createEmpty(),
        )
    }

    // Written from RegisterViewModel's caller (fetchAdvanceMoneyState).
    override suspend fun getAdvanceMoneyStatus(): Either<Failure, Any?> =
        safeCallMapped(
            block = { network.getAdvanceMoneyStatus() },
            transform = { it },
            default = Unit
        )

    /**
     * The fallback object comes from CheckForAvailableAdvanceMoneyResultDto.createDefault.
     */
    override suspend fun checkAvailability(productId: Long): Either<Failure, CheckForAvailableAdvanceMoneyResultDto> =
        safeCallMapped(
            block = { network.checkAvailability(productId) },
            transform = { it },
            default = CheckForAvailableAdvanceMoneyResultDto.createDefault()
        )

    /**
     * The fallback object is built by createWaitingForAssessment rather than by a plain empty
     * constructor, unlike most methods here.
     */
    override suspend fun assessProduct(productId: Long): Either<Failure, AssessmentOnProductResponseDto> =
        safeCallMapped(
            block = { network.assessProduct(productId) },
            transform = { it },
            default = AssessmentOnProductResponseDto.createWaitingForAssessment()
        )

    /**
     * Both the response and the fallback are untyped. The fallback is an empty string, not Unit.
     */
    override suspend fun requestAdvanceMoney(body: RequestAdvanceMoneyDto): Either<Failure, Any?> =
        safeCallMapped(
            block = { network.requestAdvanceMoney(body) },
            transform = { it },
            default = ""
        )

    /**
     * All three arguments go to the API in the order received, including the includeGuarantorsInfo
     * flag and the InstallmentType.
     */
    override suspend fun getAdvanceMoneyDetails(
        requestId: String,
        includeGuarantorsInfo: Boolean,
        installmentType: InstallmentType
    ): Either<Failure, GetAdvanceMoneyRequestDetailsResponse> = safeCallMapped(
        block = { network.getAdvanceMoneyDetails(requestId, includeGuarantorsInfo, installmentType) },
        transform = { it },
        default = GetAdvanceMoneyRequestDetailsResponse(),
    )

    /**
     * The fallback is a no-argument CreateAdvanceMoneyResponse.
     */
    override suspend fun createAdvanceMoney(body: CreateAdvanceMoneyRequest): Either<Failure, CreateAdvanceMoneyResponse?> =
        safeCallMapped(
            block = { network.createAdvanceMoney(body) },
            transform = { it },
            default = CreateAdvanceMoneyResponse(),
        )

    override suspend fun introduceGuarantor(body: IntroduceGuarantorRequest): Either<Failure, IntroduceGuarantorResponse?> =
        safeCallMapped(
            block = { network.introduceGuarantor(body) },
            transform = { it },
            default = IntroduceGuarantorResponse(),
        )

    /**
     * productId is a String here, while getLoanProductResult and checkAvailability take a Long.
     */
    override suspend fun getLoanTypeProducts(productId: String): Either<Failure, GetUserProductsGeneralInfoByLoanTypeResponse> =
        safeCallMapped(
            block = { network.getLoanTypeProducts(productId) },
            transform = { it },
            default = GetUserProductsGeneralInfoByLoanTypeResponse(),
        )

    /**
     * Fetches only the first page, page 0 with a size of 50, so at most one server page of items
     * comes back. A null requestCategory is sent as "". This differs from
     * getAllInstallmentHistory, which pages through results with Paging.
     */
    override suspend fun getAllOtherLoansHistory(
        requestCategory: RequestCategory?,
        status: String
    ): Either<Failure, List<InstallmentLoansOverviewItem>> = safeCallMapped(
        block = {
            network.getInstallmentHistoryPage(
                0,
                50,
                requestCategory?.name ?: "",
                status
            )
        },
        transform = { it },
        default = emptyList()
    )

    /**
     * The fallback holds four empty lists, the same shape used by getAllRequestHistory and
     * getVaminoHistory.
     */
    override suspend fun getRequestHistory(requestId: Long): Either<Failure, AdvanceMoneyHitsoryListDto> =
        safeCallMapped(
            block = { network.getRequestHistory(requestId) },
            transform = { it },
            default = AdvanceMoneyHitsoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )


    /**
     * The transform ignores the response body and yields Unit, so callers only learn whether the
     * call succeeded or failed.
     */
    override suspend fun deleteRequest(requestId: String): Either<Failure, Unit?> = safeCallMapped(
        block = { network.deleteRequest(requestId) },
        transform = {},
        default = Unit
    )

    /**
     * Looks up the settlement by the request's trace number through getSettledAdvanceMoney.
     */
    override suspend fun getSettlementStatus(requestTraceNumber: String): Either<Failure, AdvanceMoneySettledDto?> =
        safeCallMapped(
            block = { network.getSettledAdvanceMoney(requestTraceNumber) },
            transform = { it },
            default = AdvanceMoneySettledDto.empty(),
        )

    /**
     * traceNumber and requestType are passed through unchanged.
     */
    override suspend fun getSettlementReceipt(
        traceNumber: String,
        requestType: String,
    ): Either<Failure, RequestReceiptResponse?> = safeCallMapped(
        block = { network.getSettlementReceipt(traceNumber, requestType) },
        transform = { it },
        default = RequestReceiptResponse(),
    )

    /**
     * Returns a generic ReceiptDto, unlike getSettlementReceipt, which returns
     * RequestReceiptResponse.
     */
    override suspend fun getRequestReceipt(traceNumber: String): Either<Failure, ReceiptDto?> =
        safeCallMapped(
            block = { network.getRequestReceipt(traceNumber) },
            transform = { it },
            default = ReceiptDto.empty(),
        )

    /**
     * The fallback is a no-argument GetPendingRequestsCountResponse.
     */
    override suspend fun getPendingGuaranteeRequestsCount(): Either<Failure, GetPendingRequestsCountResponse> =
        safeCallMapped(
            block = { network.getPendingGuaranteeRequestsCount() },
            transform = { it },
            default = GetPendingRequestsCountResponse(),
        )

    override suspend fun getLoanTypes(): Either<Failure, GeneralLoanTypesResponseDto?> =
        safeCallMapped(
            block = { network.getLoanTypes() },
            transform = { it },
            default = GeneralLoanTypesResponseDto(),
        )

    /**
     * The type string is sent as given.
     */
    override suspend fun getInstallmentLoanOverview(type: String): Either<Failure, InstallmentLoanOverviewResponse?> =
        safeCallMapped(
            block = { network.getInstallmentLoanOverview(type) },
            transform = { it },
            default = InstallmentLoanOverviewResponse(),
        )

    /**
     * The assessmentType string selects which synced step list the server returns.
     */
    override suspend fun getSyncedStepStatus(assessmentType: String): Either<Failure, GetSyncedAdvanceMoneyStepStatusListResponse?> =
        safeCallMapped(
            block = { network.getSyncedStepStatus(assessmentType) },
            transform = { it },
            default = GetSyncedAdvanceMoneyStepStatusListResponse(),
        )

    /**
     * Takes no request id and uses the same four-empty-list fallback as getRequestHistory.
     */
    override suspend fun getAllRequestHistory(): Either<Failure, AdvanceMoneyHitsoryListDto> =
        safeCallMapped(
            block = { network.getAllRequestHistory() },
            transform = { it },
            default = AdvanceMoneyHitsoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )

    /**
     * The response goes through untyped; an empty body gives Unit.
     */
    override suspend fun syncLoans(): Either<Failure, Any?> = safeCallMapped(
        block = { network.syncLoans() },
        transform = { it },
        default = Unit,
    )

    /**
     * Shares the LoanInquiryResponseDto.createEmpty fallback with submitLoanAssessment.
     */
    override suspend fun getLastLoanAssessment(productId: Long): Either<Failure, LoanInquiryResponseDto?> =
        safeCallMapped(
            block = { network.getLastLoanAssessment(productId) },
            transform = { it },
            default = LoanInquiryResponseDto.createEmpty(),
        )

    /**
     * Uses the same four-empty-list fallback shape as the request histories.
     */
    override suspend fun getVaminoHistory(): Either<Failure, VaminoHistoryListDto?> =
        safeCallMapped(
            block = { network.getVaminoHistory() },
            transform = { it },
            default = VaminoHistoryListDto(emptyList(), emptyList(), emptyList(), emptyList())
        )

    /**
     * status is a String while loanType is a LoanStatus value. Both go to the API unchanged.
     */
    override suspend fun getLoans(
        status: String,
        loanType: LoanStatus
    ): Either<Failure, List<VaminoHistoryResponse>?> = safeCallMapped(
        block = { network.getLoans(status, loanType) },
        transform = { it },
        default = emptyList()
    )

    /**
     * The return type is non-null here, while getLastLoanAssessment returns the same DTO as
     * nullable.
     */
    override suspend fun submitLoanAssessment(requestDto: LoanRequestDto): Either<Failure, LoanInquiryResponseDto> =
        safeCallMapped(
            block = { network.submitLoanAssessment(requestDto) },
            transform = { it },
            default = LoanInquiryResponseDto.createEmpty(),
        )

    /**
     * Note the argument order: numberOfTries is passed to the API first and typeName second, which
     * is the reverse of this method's parameter order.
     */
    override suspend fun getLoanTypeInfo(
        typeName: String,
        numberOfTries: String
    ): Either<Failure, LoanInfoResponse?> = safeCallMapped(
        block = { network.getLoanTypeInfo(numberOfTries, typeName) },
        transform = { it },
        default = LoanInfoResponse(),
    )

    /**
     * requestId and the ContractType are sent unchanged.
     */
    override suspend fun generateContract(
        requestId: String,
        loanType: ContractType,
    ): Either<Failure, GenerateContractResponse?> =
        safeCallMapped(
            block = { network.generateContract(requestId, loanType) },
            transform = { it },
            default = GenerateContractResponse()
        )

    /**
     * The signed data goes to the server together with requestId and contractType, in that order.
     */
    override suspend fun submitContract(
        requestId: String,
        contractType: ContractType,
        signData: SignSubmitContractRequest,
    ): Either<Failure, SignSubmitContractResponse?> = safeCallMapped(
        block = { network.submitContract(requestId, contractType, signData) },
        transform = { it },
        default = SignSubmitContractResponse(),
    )

    /**
     * Returns a cold Flow, so no request is made until a collector starts. The method is marked
     * suspend but never suspends.
     */
    override suspend fun getAllInstallmentHistory(
        status: String,
        requestCategory: RequestCategory,
        searchQuery: String
    ): Flow<PagingData<InstallmentRequestHistoryItem>> {
        // This is a factory, not a single instance, because Pager asks for a new PagingSource
        // every time the data is invalidated or refreshed. A PagingSource instance cannot be
        // reused after invalidation.
        val source = {
            InstallmentHistoryPagingSource(
                network,
                status,
                requestCategory,
                searchQuery
            )
        }
        // With pageSize 20 and the Paging library's default initialLoadSize of three pages, the
        // first load asks for 60 items and later loads ask for 20.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ), pagingSourceFactory = source
        ).flow
    }

    /**
     * guaranteeType is sent as given.
     */
    override suspend fun getLoanHistoryAvailability(guaranteeType: String): Either<Failure, GetLoanRequestHistoryAvailabilityResponse> =
        safeCallMapped(
            block = { network.getLoanHistoryAvailability(guaranteeType) },
            transform = { it },
            default = GetLoanRequestHistoryAvailabilityResponse()
        )

    /**
     * The three strings are passed to the API in the order received.
     */
    override suspend fun getInitialReceiptInfo(
        type: String,
        receiptId: String,
        typeName: String,
    ): Either<Failure, GetInstallmentLoanInitialReceiptInfoResponse> =
        safeCallMapped(
            block = {
                network.getInitialReceiptInfo(
                    type,
                    receiptId,
                    typeName
                )
            },
            transform = { it },
            default = GetInstallmentLoanInitialReceiptInfoResponse(),
        )

    /**
     * The fallback is a no-argument GeneralStatus.
     */
    override suspend fun sendGuaranteeRequestMessage(body: SendGuaranteeRequestMessageRequest): Either<Failure, GeneralStatus?> =
        safeCallMapped(
            block = { network.sendGuaranteeRequestMessage(body) },
            transform = { it },
            default = GeneralStatus()
        )

    /**
     * A null status is passed to the paging source as is. The flow is cold in the same way as
     * getAllInstallmentHistory.
     */
    override suspend fun observeRequestStatus(status: RequestStatus?): Flow<PagingData<GuaranteeRequest>> {
        // A new GuaranteeRequestsPagingSource is built for each invalidation, for the same reason
        // as in getAllInstallmentHistory.
        val source = {
            GuaranteeRequestsPagingSource(
                network,
                status,
            )
        }
        // Uses the same 20-item page size as the installment history pager.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ), pagingSourceFactory = source
        ).flow
    }

    /**
     * The justAccepted flag is sent to the API together with the trace number.
     */
    override suspend fun getGuaranteeRequestInfo(
        traceNumber: String,
        justAccepted: Boolean
    ): Either<Failure, GetGuaranteeRequestInfoResponse?> = safeCallMapped(
        block = { network.getGuaranteeRequestInfo(traceNumber, justAccepted) },
        transform = { it },
        default = GetGuaranteeRequestInfoResponse()
    )

    /**
     * The lookup is keyed by the request's trace number.
     */
    override suspend fun getGuarantorRequestInfo(requestTraceNumber: String): Either<Failure, GetGuarantorRequestInfoResponse?> =
        safeCallMapped(
            block = { network.getGuarantorRequestInfo(requestTraceNumber) },
            transform = { it },
            default = GetGuarantorRequestInfoResponse()
        )

    /**
     * The fallback is an empty ArrayList, which satisfies the List return type.
     */
    override suspend fun getGuarantorRelationTypes(): Either<Failure, List<GetRelationTypeListResponse>> =
        safeCallMapped(
            block = { network.getGuarantorRelationTypes() },
            transform = { it },
            default = ArrayList()
        )

    /**
     * number and installmentId may be null and are passed to the API as they are, without
     * defaults.
     */
    override suspend fun getPaymentInvoice(
        type: String,
        number: String?,
        installmentId: Int?
    ): Either<Failure, GetPaymentInvoiceResponse?> = safeCallMapped(
        block = {
            network.getPaymentInvoice(
                type,
                number,
                installmentId
            )
        },
        transform = { it },
        default = GetPaymentInvoiceResponse()
    )

    /**
     * Like getAllOtherLoansHistory, this reads only page 0 with size 50 and sends a null
     * requestCategory as "". It calls a different endpoint and returns a different response type.
     */
    override suspend fun getInstallmentHistory (
        requestCategory: RequestCategory?,
        status: String,
    ): Either<Failure, GetUserInstallmentLoanRequestHistoryResponse?> = safeCallMapped(
        block = {
            network.getUserInstallmentLoanRequestHistory(
                0,
                50,
                requestCategory?.name ?: "",
                status
            )
        },
        transform = { it },
        default = GetUserInstallmentLoanRequestHistoryResponse.createDefault()
    )

    /**
     * All three filters are nullable and are forwarded without defaults.
     */
    override suspend fun getUserRequestHistory(
        traceNumber: String?,
        number: String?,
        justAccepted: Boolean?
    ): Either<Failure, UserRequestHistoryResponse?> = safeCallMapped(
        block = {
            network.getUserRequestHistory(
                traceNumber,
                number,
                justAccepted,
            )
        },
        transform = { it },
        default = UserRequestHistoryResponse()
    )



    /**
     * The trace number is sent alongside the settle body.
     */
    override suspend fun settleRequest(
        traceNumber: String,
        body: RequestSettleAdvanceMoneyRequestDto
    ): Either<Failure, RequestSettleAdvanceMoneyResultDto?> = safeCallMapped(
        block = { network.settleRequest(traceNumber, body) },
        transform = { it },
        default = RequestSettleAdvanceMoneyResultDto.empty()
    )

    /**
     * The installment number is passed after the request body, matching the API's parameter order.
     */
    override suspend fun settleLoan(
        type: String,
        settleLoanRequest: SettleLoanReques,
        installment: Int
    ): Either<Failure, SettleLoanResponse?> = safeCallMapped(
        block = {
            network.settleLoan(
                type,
                settleLoanRequest,
                installment
            )
        },
        transform = { it },
        default = SettleLoanResponse()
    )

    /**
     * isAccepted carries the user's accept or reject answer for the request with this trace
     * number.
     */
    override suspend fun respondToGuaranteeRequest(
        traceNumber: String,
        isAccepted: Boolean
    ): Either<Failure, RespondToGuaranteeRequestResponse?> = safeCallMapped(
        block = {
            network.respondToGuaranteeRequest(
                traceNumber,
                isAccepted
            )
        },
        transform = { it },
        default = RespondToGuaranteeRequestResponse()
    )

    /**
     * The steps are looked up by trace number alone.
     */
    override suspend fun getSyncedGuaranteeSteps(
        traceNumber: String
    ): Either<Failure, GetSyncedGuaranteeFlowStepsResponse?> = safeCallMapped(
        block = {
            network.getSyncedGuaranteeSteps(
                traceNumber
            )
        },
        transform = { it },
        default = GetSyncedGuaranteeFlowStepsResponse()
    )

    /**
     * The transform unwraps the product list from the response. A missing products field becomes
     * an empty list, so a successful result is never null.
     */
    override suspend fun getProducts(): Either<Failure, List<ProductInfo>> = safeCallMapped(
        block = { network.getProducts() },
        transform = { it.products.orEmpty() },
        default = AvailableProductsResponseDto.empty()
    )

    /**
     * Returns a single product's info looked up by its Long id.
     */
    override suspend  fun getProductInfo(productId: Long): Either<Failure, ProductInfo?> = safeCallMapped(
        block = { network.getProductInfo(productId) },
        transform = { it },
        default = ProductInfo.empty()
    )

    /**
     * productId and requestId are both Strings here and are passed in that order.
     */
    override suspend  fun getRequestedProductWageStats(
        productId: String,
        requestId: String
    ): Either<Failure, GetRequestedProductWageResponse> = safeCallMapped(
        block = { network.getRequestedProductWageStats(productId, requestId) },
        transform = { it },
        default = GetRequestedProductWageResponse()
    )

}
