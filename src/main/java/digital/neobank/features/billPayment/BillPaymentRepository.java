/*
 * Declares the bill payment data operations as Kotlin suspend functions, seen from Java as methods
 * that take a Continuation last and return Object. All but loadBillHistory deliver an Either whose
 * left side is a Failure and right side the payload. loadBillHistory instead delivers a Flow of
 * PagingData pages of ExternalPaymentResponse, so its caller collects pages rather than branching
 * on a Failure.
 */
package digital.neobank.features.billPayment;

import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.Either;
import digital.neobank.features.internetPackage.GeneralStatus;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BillPaymentRepository {
    Object checkBalance(BalanceCheckRequest balanceCheckRequest, Continuation<? super Either<Failure, BalanceCheckResponse>> continuation);

    Object confirmExternalPayment(String externalPaymentId, ExternalPaymentConfirmationRequest externalPaymentConfirmationRequest, Continuation<? super Either<Failure, ExternalPaymentResponse>> continuation);

    Object confirmOperator(OperatorConfirmRequest operatorConfirmRequest, Continuation<? super Either<Failure, ExternalPaymentResponse>> continuation);

    /**
     * Bill ids differ in type across methods: int here, long in loadBillDetails, and String in
     * deleteBillInfo, editBillInfo, loadBillReceipt, saveAutoPayment and updateBillName, so
     * callers must convert to each declared type.
     */
    Object deleteBillById(int billId, Continuation<? super Either<Failure, RecentBillsResponse>> continuation);

    Object deleteBillInfo(String billId, Continuation<? super Either<Failure, PhoneNumberOperatorResponse>> continuation);

    Object deleteMyBillingBatch(MyBillingBatchDeleteRequest myBillingBatchDeleteRequest, Continuation<? super Either<Failure, GeneralStatus>> continuation);

    /**
     * editBillInfo and updateBillName share parameters and result type, so type checks cannot tell
     * a call to the wrong one.
     */
    Object editBillInfo(String billId, String billName, Continuation<? super Either<Failure, InquiryBillResponse>> continuation);

    Object loadAutoPaymentList(Continuation<? super Either<Failure, OperatorPrefixesResponse>> continuation);

    Object loadBillDetails(long billId, Continuation<? super Either<Failure, GenerateBillReceiptResponse>> continuation);

    Object loadBillHistory(String type, Continuation<? super Flow<PagingData<ExternalPaymentResponse>>> continuation);

    /**
     * Takes paging as explicit page and size numbers and returns one ArrayList per call, unlike
     * loadBillHistory's paged Flow.
     */
    Object loadBillPage(int page, int size, String type, Continuation<? super Either<Failure, ArrayList<MyBillingResponse>>> continuation);

    Object loadBillReceipt(String billId, Continuation<? super Either<Failure, BillAmountLimitResponse>> continuation);

    Object loadBillTypes(Continuation<? super Either<Failure, BillInquiryTypeResponse>> continuation);

    Object loadOperators(Continuation<? super Either<Failure, List<BankAccount>>> continuation);

    Object loadRecentBills(Continuation<? super Either<Failure, BillInquiryTypeResponse>> continuation);

    /**
     * The AutoPaymentState argument picks UPDATE, DELETE or CREATE within this one method,
     * alongside a double amount, a numeric id and a String billId.
     */
    Object saveAutoPayment(double amount, AutoPaymentState autoPaymentState, long id, String billId, SettlementModeResponse settlementModeResponse, EnableAutoPaymentRequestDto enableAutoPaymentRequestDto, Continuation<? super Either<Failure, AutoPaymentResponse>> continuation);

    Object submitExternalPayment(ExternalPaymentSubmissionRequest externalPaymentSubmissionRequest, Continuation<? super Either<Failure, ExternalPaymentSubmissionResponse>> continuation);

    Object submitMyBilling(MyBillingRequest myBillingRequest, Continuation<? super Either<Failure, MyBillingResponse>> continuation);

    Object submitOperator(OperatorSubmitRequest operatorSubmitRequest, Continuation<? super Either<Failure, OperatorSubmitResponse>> continuation);

    Object updateBillName(String billId, String billName, Continuation<? super Either<Failure, InquiryBillResponse>> continuation);
}
