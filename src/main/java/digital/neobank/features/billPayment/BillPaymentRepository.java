package digital.neobank.features.billPayment;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style calls: each finishes through the continuation with an Either carrying a failure or
 * a result.
 */
public interface BillPaymentRepository {
    Object checkBalance(BalanceCheckRequest balanceCheckRequest, Continuation<? super Either> continuation);

    Object confirmExternalPayment(String externalPaymentId, ExternalPaymentConfirmationRequest externalPaymentConfirmationRequest, Continuation<? super Either> continuation);

    Object confirmOperator(OperatorConfirmRequest operatorConfirmRequest, Continuation<? super Either> continuation);

    /**
     * Deletes by numeric id, whereas deleteBillInfo takes a string id; the two are not
     * interchangeable.
     */
    Object deleteBillById(int billId, Continuation<? super Either> continuation);

    Object deleteBillInfo(String billId, Continuation<? super Either> continuation);

    Object deleteMyBillingBatch(MyBillingBatchDeleteRequest myBillingBatchDeleteRequest, Continuation<? super Either> continuation);

    Object editBillInfo(String billId, String billName, Continuation<? super Either> continuation);

    Object loadAutoPaymentList(Continuation<? super Either> continuation);

    Object loadBillDetails(long billId, Continuation<? super Either> continuation);

    /**
     * Completes with a Flow, not an Either, so callers collect results over time instead of
     * getting one result.
     */
    Object loadBillHistory(String type, Continuation<? super Flow> continuation);

    /**
     * page and size are passed unchanged; their base and limits are set by the server, not here.
     */
    Object loadBillPage(int page, int size, String type, Continuation<? super Either> continuation);

    Object loadBillReceipt(String billId, Continuation<? super Either> continuation);

    Object loadBillTypes(Continuation<? super Either> continuation);

    Object loadOperators(Continuation<? super Either> continuation);

    Object loadRecentBills(Continuation<? super Either> continuation);

    /**
     * autoPaymentState selects create, update or delete, so one call covers all three; id and
     * billId must refer to the same auto payment.
     */
    Object saveAutoPayment(double amount, AutoPaymentState autoPaymentState, long id, String billId, SettlementModeResponse settlementModeResponse, EnableAutoPaymentRequestDto enableAutoPaymentRequestDto, Continuation<? super Either> continuation);

    Object submitExternalPayment(ExternalPaymentSubmissionRequest externalPaymentSubmissionRequest, Continuation<? super Either> continuation);

    Object submitMyBilling(MyBillingRequest myBillingRequest, Continuation<? super Either> continuation);

    Object submitOperator(OperatorSubmitRequest operatorSubmitRequest, Continuation<? super Either> continuation);

    /**
     * Takes the same arguments as editBillInfo; keep the two calls distinct, since they are
     * separate operations.
     */
    Object updateBillName(String billId, String billName, Continuation<? super Either> continuation);
}
