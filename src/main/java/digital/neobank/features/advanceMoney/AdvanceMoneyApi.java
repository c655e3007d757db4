/*
 * Declares the Retrofit HTTP endpoints for advance-money loans, guarantees, contracts and
 * installment history, plus the core bank and bank-account lists. Each method takes a Kotlin
 * Continuation as its last parameter and returns Object, which is how Retrofit expresses suspend
 * functions. Callers suspend until the call completes and then receive a Response wrapper whose
 * status code and body they must check themselves, because a non-2xx reply does not throw. Paths
 * that begin with a slash resolve against the host root, while the two flow-management paths have
 * none and resolve under the base URL's own path. Several methods share one path and differ only
 * in the query parameters they send and the type the body is parsed into.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse;
import digital.neobank.features.points.AvailableProductsResponseDto;
import digital.neobank.features.points.ProductInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only an interface: Retrofit builds the implementation at runtime, so each annotation string here
 * is the whole contract with the server. A typo in a path or query name is not caught until the
 * request is made.
 */
public interface AdvanceMoneyApi {

    /**
     * Both filters are object types, so passing null for either leaves that query parameter out of
     * the URL. The LoanStatus enum is written into the query as its string form.
     */
    @GET("/advance-money/api/v1/loans/me")
    Object getLoans(
            @Query("loanType") String loanType,
            @Query("status") LoanStatus status,
            Continuation<? super Response<List<VaminoHistoryResponse>>> continuation$
    );

    /**
     * A PUT with no body and no arguments; the reply is parsed as plain Object, so callers get
     * whatever untyped structure the converter produces.
     */
    @PUT("/advance-money/api/v1/loans/me/sync")
    Object syncLoans(
            Continuation<? super Response<Object>> continuation$
    );

    /**
     * Same path as getVaminoHistory, getAllRequestHistory and getRequestHistory. The four differ
     * only in the query parameters they send and the type the body is parsed into. A null
     * requestId or includeIcons is dropped from the query rather than sent empty.
     */
    @GET("/advance-money/api/v1/requests/me")
    Object getUserRequestHistory(
            @Query("loanType") String loanType,
            @Query("requestId") String requestId,
            @Query("includeIcons") Boolean includeIcons,
            Continuation<? super Response<UserRequestHistoryResponse>> continuation$
    );

    /**
     * Sends no query parameters at all, and the reply is parsed as VaminoHistoryListDto.
     */
    @GET("/advance-money/api/v1/requests/me")
    Object getVaminoHistory(
            Continuation<? super Response<VaminoHistoryListDto>> continuation$
    );

    /**
     * Identical request to getVaminoHistory; only the target body type,
     * AdvanceMoneyHitsoryListDto, differs.
     */
    @GET("/advance-money/api/v1/requests/me")
    Object getAllRequestHistory(
            Continuation<? super Response<AdvanceMoneyHitsoryListDto>> continuation$
    );

    /**
     * organizationId is a primitive long, so it is always sent; 0 goes out as organizationId=0
     * rather than being omitted.
     */
    @GET("/advance-money/api/v1/requests/me")
    Object getRequestHistory(
            @Query("organizationId") long organizationId,
            Continuation<? super Response<AdvanceMoneyHitsoryListDto>> continuation$
    );

    /**
     * productId is substituted into the path segment, and Retrofit URL-encodes path values by
     * default.
     */
    @GET("/advance-money/api/v1/requests/me/products/{productId}")
    Object getLoanProductResult(
            @Path("productId") long productId,
            Continuation<? super Response<LoanProductResult>> continuation$
    );

    @GET("/advance-money/api/v1/loan-types/me")
    Object getLoanTypes(
            Continuation<? super Response<GeneralLoanTypesResponseDto>> continuation$
    );

    /**
     * The DTO is serialized as the request body by whichever converter the Retrofit instance was
     * built with.
     */
    @POST("/advance-money/api/v1/calculate")
    Object calculateAdvanceMoney(
            @Body AmountVaminoDto amountVaminoDto,
            Continuation<? super Response<CalculateAdvanceMoneyDto>> continuation$
    );

    /**
     * The Java parameter is named productId but fills the {id} placeholder, because the
     * annotation's name, not the parameter's, decides the substitution.
     */
    @POST("/advance-money/api/v1/products/{id}/assessment")
    Object assessProduct(
            @Path("id") long productId,
            Continuation<? super Response<AssessmentOnProductResponseDto>> continuation$
    );

    /**
     * No leading slash: this resolves under the base URL's path, unlike the /advance-money calls
     * that start at the host root.
     */
    @GET("flow-management/api/v1/loan-assessment-requests/last")
    Object getLastLoanAssessment(
            @Query("productId") long productId,
            Continuation<? super Response<LoanInquiryResponseDto>> continuation$
    );

    /**
     * Shares the flow-management prefix and the result type with getLastLoanAssessment. A
     * submission and a later fetch of the last assessment therefore arrive in the same
     * LoanInquiryResponseDto shape.
     */
    @POST("flow-management/api/v1/loan-assessment-requests")
    Object submitLoanAssessment(
            @Body LoanRequestDto loanRequest,
            Continuation<? super Response<LoanInquiryResponseDto>> continuation$
    );

    /**
     * Same PUT path as settleRequest. This variant also appends numberOfInstallmentsToPay, which
     * as a primitive int is always present, and it sends a different body and result type.
     */
    @PUT("/advance-money/api/v1/loans/{loanId}/settle")
    Object settleLoan(
            @Path("loanId") String loanId,
            @Body SettleLoanReques settleLoanRequest,
            @Query("numberOfInstallmentsToPay") int numberOfInstallmentsToPay,
            Continuation<? super Response<SettleLoanResponse>> continuation$
    );

    /**
     * installmentId is a nullable query value; null omits it, leaving only the loanId path.
     */
    @GET("/advance-money/api/v1/settlements/{loanId}/receipt")
    Object getSettlementReceipt(
            @Path("loanId") String loanId,
            @Query("installmentId") String installmentId,
            Continuation<? super Response<RequestReceiptResponse>> continuation$
    );

    /**
     * The core-api paths use a different root segment but the same host, client and converters as
     * the advance-money calls.
     */
    @GET("/core-api/api/v1/bank-accounts/me")
    Object getBankAccounts(
            Continuation<? super Response<List<DigitalAccountDto>>> continuation$
    );

    @GET("/core-api/api/v1/banks")
    Object getBanks(
            Continuation<? super Response<List<ServerBankDto>>> continuation$
    );

    /**
     * POST to the same path the history GETs read from. The body is the request DTO, and the reply
     * is parsed as untyped Object.
     */
    @POST("/advance-money/api/v1/requests/me")
    Object requestAdvanceMoney(
            @Body RequestAdvanceMoneyDto requestAdvanceMoneyDto,
            Continuation<? super Response<Object>> continuation$
    );

    // Written from RegisterViewModel's caller (fetchAdvanceMoneyState).
    @GET("/advance-money/api/v1/requests/me/status")
    Object getAdvanceMoneyStatus(
            Continuation<? super Response<Object>> continuation$
    );

    /**
     * organizationId is primitive and always sent, like getRequestHistory's.
     */
    @GET("/advance-money/api/v1/available")
    Object checkAvailability(
            @Query("organizationId") long organizationId,
            Continuation<? super Response<CheckForAvailableAdvanceMoneyResultDto>> continuation$
    );

    /**
     * advanceMoneyId comes directly after v1 with no extra segment, unlike the guarantor
     * request-info path, which nests it under /advance-money/.
     */
    @GET("/advance-money/api/v1/{advanceMoneyId}/request-steps/synced-status")
    Object getSyncedStepStatus(
            @Path("advanceMoneyId") String advanceMoneyId,
            Continuation<? super Response<GetSyncedAdvanceMoneyStepStatusListResponse>> continuation$
    );

    @GET("/advance-money/api/v1/settlements/{id}")
    Object getSettledAdvanceMoney(
            @Path("id") String id,
            Continuation<? super Response<AdvanceMoneySettledDto>> continuation$
    );

    /**
     * Reaches the same URL as settleLoan but without the installment-count query. The two calls
     * differ only in that query, the body type and the result type.
     */
    @PUT("/advance-money/api/v1/loans/{id}/settle")
    Object settleRequest(
            @Path("id") String id,
            @Body RequestSettleAdvanceMoneyRequestDto requestSettleAdvanceMoneyRequestDto,
            Continuation<? super Response<RequestSettleAdvanceMoneyResultDto>> continuation$
    );

    /**
     * The reply is parsed as IntroduceGuarantorResponse; sendGuaranteeRequestMessage below returns
     * only a GeneralStatus.
     */
    @POST("/advance-money/api/v1/guarantor")
    Object introduceGuarantor(
            @Body IntroduceGuarantorRequest introduceGuarantorRequest,
            Continuation<? super Response<IntroduceGuarantorResponse>> continuation$
    );

    @POST("/advance-money/api/v1/guarantee/request-message")
    Object sendGuaranteeRequestMessage(
            @Body SendGuaranteeRequestMessageRequest sendGuaranteeRequestMessageRequest,
            Continuation<? super Response<GeneralStatus>> continuation$
    );

    /**
     * Here advanceMoneyId sits under an extra /advance-money/ segment, so the path reads
     * advance-money twice.
     */
    @GET("/advance-money/api/v1/advance-money/{advanceMoneyId}/guarantor/request-info")
    Object getGuarantorRequestInfo(
            @Path("advanceMoneyId") String advanceMoneyId,
            Continuation<? super Response<GetGuarantorRequestInfoResponse>> continuation$
    );

    @GET("/advance-money/api/v1/loan-types/{loanTypeId}/info")
    Object getLoanTypeInfo(
            @Path("loanTypeId") String loanTypeId,
            @Query("loanInfoCategory") String loanInfoCategory,
            Continuation<? super Response<LoanInfoResponse>> continuation$
    );

    @GET("/advance-money/api/v1/loan-types/{loanTypeId}/products")
    Object getLoanTypeProducts(
            @Path("loanTypeId") String loanTypeId,
            Continuation<? super Response<GetUserProductsGeneralInfoByLoanTypeResponse>> continuation$
    );

    @GET("/advance-money/api/v1/guarantor/relation-types")
    Object getGuarantorRelationTypes(
            Continuation<? super Response<List<GetRelationTypeListResponse>>> continuation$
    );

    @POST("/advance-money/api/v1/advance-money")
    Object createAdvanceMoney(
            @Body CreateAdvanceMoneyRequest createAdvanceMoneyRequest,
            Continuation<? super Response<CreateAdvanceMoneyResponse>> continuation$
    );

    /**
     * includeInstallments is primitive and always sent. installmentType is an enum object, so null
     * drops it from the query.
     */
    @GET("/advance-money/api/v1/{advanceMoneyId}/details")
    Object getAdvanceMoneyDetails(
            @Path("advanceMoneyId") String advanceMoneyId,
            @Query("includeInstallments") boolean includeInstallments,
            @Query("installmentType") InstallmentType installmentType,
            Continuation<? super Response<GetAdvanceMoneyRequestDetailsResponse>> continuation$
    );

    /**
     * Unit as the body type means the reply content is discarded; only the status in the Response
     * matters.
     */
    @DELETE("/advance-money/api/v1/requests/{id}")
    Object deleteRequest(
            @Path("id") String id,
            Continuation<? super Response<Unit>> continuation$
    );

    @GET("/advance-money/api/v1/{advanceMoneyId}/guarantee-steps/synced-status")
    Object getSyncedGuaranteeSteps(
            @Path("advanceMoneyId") String advanceMoneyId,
            Continuation<? super Response<GetSyncedGuaranteeFlowStepsResponse>> continuation$
    );

    /**
     * approve is always sent as approve=true or approve=false and cannot be omitted.
     */
    @PUT("/advance-money/api/v1/guarantee-request/{guaranteeRequestId}/respond")
    Object respondToGuaranteeRequest(
            @Path("guaranteeRequestId") String guaranteeRequestId,
            @Query("approve") boolean approve,
            Continuation<? super Response<RespondToGuaranteeRequestResponse>> continuation$
    );

    /**
     * includeCosts is primitive, so the flag is present on every request.
     */
    @GET("/advance-money/api/v1/guarantee-request/{guaranteeRequestId}")
    Object getGuaranteeRequestInfo(
            @Path("guaranteeRequestId") String guaranteeRequestId,
            @Query("includeCosts") boolean includeCosts,
            Continuation<? super Response<GetGuaranteeRequestInfoResponse>> continuation$
    );

    /**
     * Parses the body as the AvailableProductsResponseDto wrapper, whereas
     * AdvanceMoneyService.getProducts completes with a plain List<ProductInfo>.
     */
    @GET("/advance-money/api/v1/products")
    Object getProducts(Continuation<? super Response<AvailableProductsResponseDto>> continuation$);

    @GET("/advance-money/api/v1/products/{id}")
    Object getProductInfo(
            @Path("id") long productId,
            Continuation<? super Response<ProductInfo>> continuation$
    );

    /**
     * All three filters are object types, so any of them can be null and is then left out of the
     * query.
     */
    @GET("/advance-money/api/v1/guarantee/list")
    Object getGuaranteeRequests(
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("requestStatus") RequestStatus requestStatus,
            Continuation<? super Response<ListRequestsForGuaranteeResponse>> continuation$
    );

    /**
     * Three methods hit this path, and only this one sends statusFiltersSeparatedByComma. That
     * value is one comma-joined string rather than repeated parameters. pageIndex and pageSize are
     * primitive and always sent.
     */
    @GET("/advance-money/api/v1/user-requests/installment-history")
    Object getInstallmentHistoryWithStatus(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("requestCategory") String requestCategory,
            @Query("statusFiltersSeparatedByComma") String statusFiltersSeparatedByComma,
            @Query("loanType") String loanType,
            Continuation<? super Response<GetUserInstallmentLoanRequestHistoryResponse>> continuation$
    );

    @GET("/advance-money/api/v1/user-requests/installment-history")
    Object getUserInstallmentLoanRequestHistory(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("requestCategory") String requestCategory,
            @Query("loanType") String loanType,
            Continuation<? super Response<GetUserInstallmentLoanRequestHistoryResponse>> continuation$
    );

    /**
     * Same query set as getUserInstallmentLoanRequestHistory, but the body is parsed straight into
     * a list of overview items instead of the wrapper response.
     */
    @GET("/advance-money/api/v1/user-requests/installment-history")
    Object getInstallmentHistoryPage(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("requestCategory") String requestCategory,
            @Query("loanType") String loanType,
            Continuation<? super Response<List<InstallmentLoansOverviewItem>>> continuation$
    );

    @GET("/advance-money/api/v1/installment-loans/overview")
    Object getInstallmentLoanOverview(
            @Query("requestCategory") String requestCategory,
            Continuation<? super Response<InstallmentLoanOverviewResponse>> continuation$
    );

    @GET("/advance-money/api/v1/guarantee/requests/count")
    Object getPendingGuaranteeRequestsCount(
            Continuation<? super Response<GetPendingRequestsCountResponse>> continuation$
    );

    @GET("/advance-money/api/v1/loans/history/availability")
    Object getLoanHistoryAvailability(
            @Query("loanType") String loanType,
            Continuation<? super Response<GetLoanRequestHistoryAvailabilityResponse>> continuation$
    );

    /**
     * The two placeholders are matched by name, not by position. A null bankAccountId leaves that
     * query out.
     */
    @GET("/advance-money/api/v1/products/{productId}/settlement-periods/{settlementPeriodId}/initial-receipt")
    Object getInitialReceiptInfo(
            @Path("productId") String productId,
            @Path("settlementPeriodId") String settlementPeriodId,
            @Query("bankAccountId") String bankAccountId,
            Continuation<? super Response<GetInstallmentLoanInitialReceiptInfoResponse>> continuation$
    );

    /**
     * contractType is an enum placed in the path, so its string form becomes a URL segment.
     * generateContract and submitContract share the prefix; they differ in the last segment and in
     * submit carrying a SignSubmitContractRequest body.
     */
    @POST("/advance-money/api/v1/advance-money/{advanceMoneyId}/contracts/{contractType}/generate")
    Object generateContract(
            @Path("advanceMoneyId") String advanceMoneyId,
            @Path("contractType") ContractType contractType,
            Continuation<? super Response<GenerateContractResponse>> continuation$
    );

    @POST("/advance-money/api/v1/advance-money/{advanceMoneyId}/contracts/{contractType}/submit")
    Object submitContract(
            @Path("advanceMoneyId") String advanceMoneyId,
            @Path("contractType") ContractType contractType,
            @Body SignSubmitContractRequest signSubmitContractRequest,
            Continuation<? super Response<SignSubmitContractResponse>> continuation$
    );

    @GET("/advance-money/api/v1/my-requests/products/{productId}/wage-stats")
    Object getRequestedProductWageStats(
            @Path("productId") String productId,
            @Query("bankAccountId") String bankAccountId,
            Continuation<? super Response<GetRequestedProductWageResponse>> continuation$
    );

    /**
     * numberOfInstallments is an Integer, so null leaves the count out, whereas settleLoan's count
     * is a primitive and always sent.
     */
    @GET("/advance-money/api/v1/loans/{loanId}/payment-invoice")
    Object getPaymentInvoice(
            @Path("loanId") String loanId,
            @Query("bankAccountId") String bankAccountId,
            @Query("numberOfInstallments") Integer numberOfInstallments,
            Continuation<? super Response<GetPaymentInvoiceResponse>> continuation$
    );

    /**
     * The receipt is keyed by request id here, while getSettlementReceipt keys it by loan id plus
     * an optional installment.
     */
    @GET("/advance-money/api/v1/requests/{id}/receipt")
    Object getRequestReceipt(
            @Path("id") String id,
            Continuation<? super Response<ReceiptDto>> continuation$
    );
}
