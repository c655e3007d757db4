package digital.neobank.features.advanceMoney;

import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.Either;

import java.util.List;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Repository-level view of the advance-money API. Results come back as an Either, while
 * observeRequestStatus and getAllInstallmentHistory return a Flow.
 */
public interface AdvanceMoneyService {
    /**
     * Exposes a key and LiveData alongside the suspend calls.
     */
    String getKey();

    LiveData getLiveData();

    /**
     * Suspends until the bank list has been stored; it returns nothing.
     */
    Object saveBanks(List<BankDto> list, Continuation<? super Unit> continuation);

    Object getBanks(Continuation<? super Either> continuation);

    Object syncLoans(Continuation<? super Either> continuation$);

    /**
     * Boxed Integer so the installment count can be left out, which matches the nullable query on
     * the API.
     */
    Object getPaymentInvoice(
            String loanId,
            String bankAccountId,
            Integer numberOfInstallmentsToPay,
            Continuation<? super Either> continuation$
    );

    Object getLoanTypes(
            Continuation<? super Either> continuation$
    );

    Object getLoanProductResult(
            long productId,
            Continuation<? super Either> continuation$
    );

    Object getLoans(
            String loanType,
            LoanStatus status,
            Continuation<? super Either> continuation$
    );

    Object getVaminoHistory(
            Continuation<? super Either> continuation$
    );

    Object getUserRequestHistory(
            String loanType,
            String requestId,
            Boolean includeIcons,
            Continuation<? super Either> continuation$
    );

    // Written from RegisterViewModel's caller (fetchAdvanceMoneyState).
    Object getAdvanceMoneyStatus(
            Continuation<? super Either> continuation$
    );

    Object checkAvailability(
            long organizationId,
            Continuation<? super Either> continuation$
    );

    Object createAdvanceMoney(
            CreateAdvanceMoneyRequest createAdvanceMoneyRequest,
            Continuation<? super Either> continuation$
    );

    /**
     * installmentType may be null; AdvanceMoneyDefaults supplies null when the caller omits it.
     */
    Object getAdvanceMoneyDetails(
            String advanceMoneyId,
            boolean includeInstallments,
            InstallmentType installmentType,
            Continuation<? super Either> continuation$
    );

    Object getGuarantorRequestInfo(
            String requestId,
            Continuation<? super Either> continuation$
    );

    Object getSyncedGuaranteeSteps(
            String requestId,
            Continuation<? super Either> continuation$
    );

    Object getSyncedStepStatus(
            String requestId,
            Continuation<? super Either> continuation$
    );

    Object getRequestedProductWageStats(
            String productId,
            String bankAccountId,
            Continuation<? super Either> continuation$
    );

    Object getLastLoanAssessment(
            long productId,
            Continuation<? super Either> continuation$
    );

    Object getInitialReceiptInfo(
            String productId,
            String settlementPeriodId,
            String bankAccountId,
            Continuation<? super Either> continuation$
    );

    Object getGuaranteeRequestInfo(
            String guaranteeRequestId,
            boolean includeCosts,
            Continuation<? super Either> continuation$
    );

    Object getSettlementStatus(
            String advanceMoneyId,
            Continuation<? super Either> continuation$
    );

    Object deleteRequest(String requestId, Continuation<? super Either> continuation$);

    Object generateContract(
            String advanceMoneyId,
            ContractType contractType,
            Continuation<? super Either> continuation$
    );

    Object getProductInfo(
            long productId,
            Continuation<? super Either> continuation$
    );

    /**
     * Returns a Flow rather than a single Either, so callers collect updates for the given status.
     */
    Object observeRequestStatus(
            RequestStatus status,
            Continuation<? super Flow> continuation$
    );

    Object calculateAdvanceMoney(
            AmountVaminoDto amountVaminoDto,
            Continuation<? super Either> continuation
    );


    Object introduceGuarantor(
            IntroduceGuarantorRequest introduceGuarantorRequest,
            Continuation<? super Either> continuation$
    );

    Object submitLoanAssessment(LoanRequestDto loanRequest,
                                Continuation<? super Either> continuation);


    Object getBankAccounts(// get user bank accounts
                           Continuation<? super Either> continuation);

    Object getRequestReceipt(
            String requestId,
            Continuation<? super Either> continuation$
    );


    Object getSettlementReceipt(// get receipt of paid installment
                                String loanId,
                                String installmentId, Continuation<? super Either> continuation
    );


    Object getAllRequestHistory(Continuation<? super Either> continuation);

    Object getRequestHistory(long organizationId, Continuation<? super Either> continuation);

    /**
     * numberOfInstallmentsToPay is a primitive int here, unlike in getPaymentInvoice, so a value
     * must always be given.
     */
    Object settleLoan(String loanId, SettleLoanReques settleLoanRequest,
                      int numberOfInstallmentsToPay, Continuation<? super Either> continuation);

    Object settleRequest(
            String id,
            RequestSettleAdvanceMoneyRequestDto requestSettleAdvanceMoneyRequestDto,
            Continuation<? super Either> continuation
    );

    Object assessProduct(
            long productId,
            Continuation<? super Either> continuation
    );

    Object getGuarantorRelationTypes(
            Continuation<? super Either> continuation
    );

    Object respondToGuaranteeRequest(
            String guaranteeRequestId,
            boolean approve, Continuation<? super Either> continuation
    );

    Object sendGuaranteeRequestMessage(
            SendGuaranteeRequestMessageRequest sendGuaranteeRequestMessageRequest,
            Continuation<? super Either> continuation
    );

    Object getLoanTypeProducts(
            String loanTypeId, Continuation<? super Either> continuation
    );

    Object getLoanTypeInfo(
            String loanTypeId,
            String loanInfoCategory,
            Continuation<? super Either> continuation
    );

    Object requestAdvanceMoney(
            RequestAdvanceMoneyDto requestAdvanceMoneyDto,
            Continuation<? super Either> continuation
    );

    Object getInstallmentLoanOverview(
            String requestCategory,
            Continuation<? super Either> continuation$
    );

    /**
     * The second argument is loanType, while the matching defaults bridge names it requestId; by
     * position it is the same argument.
     */
    Object getInstallmentHistory(
            RequestCategory requestCategory,
            String loanType,
            Continuation<? super Either> continuation$
    );

    /**
     * The only history query returning a Flow; loanType is required and the other two arguments
     * may default to null.
     */
    Object getAllInstallmentHistory(
            String loanType,
            RequestCategory requestCategory,
            String statusFiltersSeparatedByComma,
            Continuation<? super Flow> continuation$
    );

    /**
     * Same argument order as getInstallmentHistory: category first, then loanType.
     */
    Object getAllOtherLoansHistory(
            RequestCategory requestCategory,
            String loanType,
            Continuation<? super Either> continuation$
    );

    Object getLoanHistoryAvailability(
            String loanType,
            Continuation<? super Either> continuation$
    );

    Object getPendingGuaranteeRequestsCount(
            Continuation<? super Either> continuation$
    );

    Object submitContract(
            String advanceMoneyId,
            ContractType contractType,
            SignSubmitContractRequest signSubmitContractRequest,
            Continuation<? super Either> continuation$
    );
}
