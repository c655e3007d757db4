/*
 * Declares the suspend operations the advance-money feature calls. Most complete through their
 * Continuation with an Either whose left side is a Failure and right side the parsed payload, so
 * callers branch on the outcome instead of catching exceptions. Most mirror an AdvanceMoneyApi
 * endpoint, but several change the result type: BankDto, BankAccount or ProductInfo lists instead
 * of the server DTOs, and a RequestCategory enum instead of a String. An implementation therefore
 * has to convert between them. getKey, getLiveData and saveBanks have no Api counterpart, and
 * observeRequestStatus and getAllInstallmentHistory complete with a Flow that callers collect
 * rather than a single Either.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse;
import digital.neobank.features.points.ProductInfo;

import java.util.List;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AdvanceMoneyService {
    String getKey();

    /**
     * Raw LiveData with no type argument, so observers have to cast whatever value it holds.
     */
    LiveData getLiveData();

    /**
     * Completes with Unit, so the resumed suspension is the only success signal. The element type
     * BankDto matches what getBanks returns.
     */
    Object saveBanks(List<BankDto> list, Continuation<? super Unit> continuation);

    /**
     * Completes with BankDto, while the Api's getBanks yields ServerBankDto.
     */
    Object getBanks(Continuation<? super Either<Failure, List<BankDto>>> continuation);

    Object syncLoans(Continuation<? super Either<Failure, Object>> continuation$);

    /**
     * The count is named numberOfInstallmentsToPay here but numberOfInstallments in the Api. As an
     * Integer it may be null.
     */
    Object getPaymentInvoice(
            String loanId,
            String bankAccountId,
            Integer numberOfInstallmentsToPay,
            Continuation<? super Either<Failure, GetPaymentInvoiceResponse>> continuation$
    );

    Object getLoanTypes(
            Continuation<? super Either<Failure, GeneralLoanTypesResponseDto>> continuation$
    );

    Object getLoanProductResult(
            long productId,
            Continuation<? super Either<Failure, LoanProductResult>> continuation$
    );

    Object getLoans(
            String loanType,
            LoanStatus status,
            Continuation<? super Either<Failure, List<VaminoHistoryResponse>>> continuation$
    );

    Object getVaminoHistory(
            Continuation<? super Either<Failure, VaminoHistoryListDto>> continuation$
    );

    /**
     * AdvanceMoneyDefaults calls this with requestId and includeIcons replaced by null when mask
     * bits 2 and 4 are set.
     */
    Object getUserRequestHistory(
            String loanType,
            String requestId,
            Boolean includeIcons,
            Continuation<? super Either<Failure, UserRequestHistoryResponse>> continuation$
    );

    // Written from RegisterViewModel's caller (fetchAdvanceMoneyState).
    Object getAdvanceMoneyStatus(
            Continuation<? super Either<Failure, Object>> continuation$
    );

    Object checkAvailability(
            long organizationId,
            Continuation<? super Either<Failure, CheckForAvailableAdvanceMoneyResultDto>> continuation$
    );

    Object createAdvanceMoney(
            CreateAdvanceMoneyRequest createAdvanceMoneyRequest,
            Continuation<? super Either<Failure, CreateAdvanceMoneyResponse>> continuation$
    );

    /**
     * AdvanceMoneyDefaults passes null for installmentType when mask bit 4 is set; the other two
     * arguments are never replaced.
     */
    Object getAdvanceMoneyDetails(
            String advanceMoneyId,
            boolean includeInstallments,
            InstallmentType installmentType,
            Continuation<? super Either<Failure, GetAdvanceMoneyRequestDetailsResponse>> continuation$
    );

    Object getGuarantorRequestInfo(
            String requestId,
            Continuation<? super Either<Failure, GetGuarantorRequestInfoResponse>> continuation$
    );

    Object getSyncedGuaranteeSteps(
            String requestId,
            Continuation<? super Either<Failure, GetSyncedGuaranteeFlowStepsResponse>> continuation$
    );

    Object getSyncedStepStatus(
            String requestId,
            Continuation<? super Either<Failure, GetSyncedAdvanceMoneyStepStatusListResponse>> continuation$
    );

    Object getRequestedProductWageStats(
            String productId,
            String bankAccountId,
            Continuation<? super Either<Failure, GetRequestedProductWageResponse>> continuation$
    );

    Object getLastLoanAssessment(
            long productId,
            Continuation<? super Either<Failure, LoanInquiryResponseDto>> continuation$
    );

    Object getInitialReceiptInfo(
            String productId,
            String settlementPeriodId,
            String bankAccountId,
            Continuation<? super Either<Failure, GetInstallmentLoanInitialReceiptInfoResponse>> continuation$
    );

    Object getGuaranteeRequestInfo(
            String guaranteeRequestId,
            boolean includeCosts,
            Continuation<? super Either<Failure, GetGuaranteeRequestInfoResponse>> continuation$
    );

    /**
     * Its result type, AdvanceMoneySettledDto, is the one the Api's settlements/{id} GET returns.
     */
    Object getSettlementStatus(
            String advanceMoneyId,
            Continuation<? super Either<Failure, AdvanceMoneySettledDto>> continuation$
    );

    /**
     * The right side carries Unit, no data; only the choice between Failure and success is
     * meaningful.
     */
    Object deleteRequest(String requestId, Continuation<? super Either<Failure, Unit>> continuation$);

    Object generateContract(
            String advanceMoneyId,
            ContractType contractType,
            Continuation<? super Either<Failure, GenerateContractResponse>> continuation$
    );

    /**
     * Completes with a plain list, not the wrapper DTO the Api parses.
     */
    Object getProducts(Continuation<? super Either<Failure, List<ProductInfo>>> continuation$);

    Object getProductInfo(
            long productId,
            Continuation<? super Either<Failure, ProductInfo>> continuation$
    );

    /**
     * Completes with a raw Flow, so this signature fixes neither the element type nor how many
     * values are emitted.
     */
    Object observeRequestStatus(
            RequestStatus status,
            Continuation<? super Flow> continuation$
    );

    /**
     * The parameter here is named continuation without the trailing $, though the shape matches
     * the rest.
     */
    Object calculateAdvanceMoney(
            AmountVaminoDto amountVaminoDto,
            Continuation<? super Either<Failure, CalculateAdvanceMoneyDto>> continuation
    );


    Object introduceGuarantor(
            IntroduceGuarantorRequest introduceGuarantorRequest,
            Continuation<? super Either<Failure, IntroduceGuarantorResponse>> continuation$
    );

    Object submitLoanAssessment(LoanRequestDto loanRequest,
                                Continuation<? super Either<Failure, LoanInquiryResponseDto>> continuation);


    Object getBankAccounts(// get user bank accounts
                           Continuation<? super Either<Failure, List<BankAccount>>> continuation);

    Object getRequestReceipt(
            String requestId,
            Continuation<? super Either<Failure, ReceiptDto>> continuation$
    );


    Object getSettlementReceipt(// get receipt of paid installment
                                String loanId,
                                String installmentId, Continuation<? super Either<Failure, RequestReceiptResponse>> continuation
    );


    Object getAllRequestHistory(Continuation<? super Either<Failure, AdvanceMoneyHitsoryListDto>> continuation);

    Object getRequestHistory(long organizationId, Continuation<? super Either<Failure, AdvanceMoneyHitsoryListDto>> continuation);

    /**
     * numberOfInstallmentsToPay is a primitive int, so there is no null "not given" case, and zero
     * is a real value.
     */
    Object settleLoan(String loanId, SettleLoanReques settleLoanRequest,
                      int numberOfInstallmentsToPay, Continuation<? super Either<Failure, SettleLoanResponse>> continuation);

    Object settleRequest(
            String id,
            RequestSettleAdvanceMoneyRequestDto requestSettleAdvanceMoneyRequestDto,
            Continuation<? super Either<Failure, RequestSettleAdvanceMoneyResultDto>> continuation
    );

    Object assessProduct(
            long productId,
            Continuation<? super Either<Failure, AssessmentOnProductResponseDto>> continuation
    );

    Object getGuarantorRelationTypes(
            Continuation<? super Either<Failure, List<GetRelationTypeListResponse>>> continuation
    );

    Object respondToGuaranteeRequest(
            String guaranteeRequestId,
            boolean approve, Continuation<? super Either<Failure, RespondToGuaranteeRequestResponse>> continuation
    );

    Object sendGuaranteeRequestMessage(
            SendGuaranteeRequestMessageRequest sendGuaranteeRequestMessageRequest,
            Continuation<? super Either<Failure, GeneralStatus>> continuation
    );

    /**
     * The loan type id is a String here, as in the Api's path.
     */
    Object getLoanTypeProducts(
            String loanTypeId, Continuation<? super Either<Failure, GetUserProductsGeneralInfoByLoanTypeResponse>> continuation
    );

    Object getLoanTypeInfo(
            String loanTypeId,
            String loanInfoCategory,
            Continuation<? super Either<Failure, LoanInfoResponse>> continuation
    );

    Object requestAdvanceMoney(
            RequestAdvanceMoneyDto requestAdvanceMoneyDto,
            Continuation<? super Either<Failure, Object>> continuation
    );

    Object getInstallmentLoanOverview(
            String requestCategory,
            Continuation<? super Either<Failure, InstallmentLoanOverviewResponse>> continuation$
    );

    /**
     * Takes a RequestCategory enum where the Api takes a String. The order is category first, then
     * loanType, which is the reverse of getAllInstallmentHistory.
     */
    Object getInstallmentHistory(
            RequestCategory requestCategory,
            String loanType,
            Continuation<? super Either<Failure, GetUserInstallmentLoanRequestHistoryResponse>> continuation$
    );

    /**
     * Unlike getInstallmentHistory, this completes with a Flow. AdvanceMoneyDefaults can null
     * requestCategory (bit 2) and statusFiltersSeparatedByComma (bit 4), but never loanType.
     */
    Object getAllInstallmentHistory(
            String loanType,
            RequestCategory requestCategory,
            String statusFiltersSeparatedByComma,
            Continuation<? super Flow> continuation$
    );

    /**
     * The element type, InstallmentLoansOverviewItem, matches the list the Api's
     * getInstallmentHistoryPage parses.
     */
    Object getAllOtherLoansHistory(
            RequestCategory requestCategory,
            String loanType,
            Continuation<? super Either<Failure, List<InstallmentLoansOverviewItem>>> continuation$
    );

    Object getLoanHistoryAvailability(
            String loanType,
            Continuation<? super Either<Failure, GetLoanRequestHistoryAvailabilityResponse>> continuation$
    );

    Object getPendingGuaranteeRequestsCount(
            Continuation<? super Either<Failure, GetPendingRequestsCountResponse>> continuation$
    );

    /**
     * Takes the same enum-typed contractType and body as the Api's submit call.
     */
    Object submitContract(
            String advanceMoneyId,
            ContractType contractType,
            SignSubmitContractRequest signSubmitContractRequest,
            Continuation<? super Either<Failure, SignSubmitContractResponse>> continuation$
    );
}
