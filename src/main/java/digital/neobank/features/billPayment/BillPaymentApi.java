/*
 * Declares the Retrofit endpoints the bill-payment feature calls. They cover catalogues of inquiry
 * types and mobile operators, bill inquiries by type or by bill and payment identifiers, and
 * submit-then-confirm pairs for external bills and for operator charges. They also cover balance
 * checks, receipts, payment history, saved billings, automatic payments and one account lookup on
 * the core API. Every method follows the Kotlin suspend convention: it takes a Continuation that
 * receives the Retrofit Response, and its Object return is either that result or a suspension
 * marker. Callers therefore run it from a coroutine and read the status code and body from the
 * Response.
 */
package digital.neobank.features.billPayment;

import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.features.internetPackage.GeneralStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it from the root of the base URL's host
 * rather than appending it to any path segment the base URL carries.
 */
public interface BillPaymentApi {
    @GET("/bill-payment/api/v1/inquiry-types/mobiles")
    Object getMobileInquiryTypes(
            Continuation<? super Response<BillInquiryTypeResponse>> $completion
    ) ;
    @GET("/bill-payment/api/v1/inquiry-types")
    Object getBillInquiryTypes(
            Continuation<? super Response<BillInquiryTypeResponse>> $completion
    );

    /**
     * Retrofit binds path values by their annotation name, not by parameter order, so
     * billIdentifier fills the last segment even though it is declared first; a null path value
     * makes Retrofit throw when the request is built.
     */
    @GET("/bill-payment/api/v1/inquiries/{type}/{billIdentifier}")
    Object inquiryBillByType(
            @Path("billIdentifier") String billIdentifier,
            @Path("type") String type,
            Continuation<? super Response<InquiryBillResponse>> $completion
    );

    /**
     * Here the bill and payment identifiers travel as query parameters instead of path segments;
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("/bill-payment/api/v1/inquiries/generic")
    Object inquiryBill(
            @Query("billId") String billIdentifier,
            @Query("paymentId") String paymentId,
            Continuation<? super Response<InquiryBillResponse>> $completion
    );

    @GET("/bill-payment/api/v1/inquiries/operators/{phoneNumber}")
    Object getPhoneNumberOperator(
            @Path("phoneNumber") String phoneNumber,
            Continuation<? super Response<PhoneNumberOperatorResponse>> $completion
    );
    @GET("/bill-payment/api/v1/inquiries/operators")
    Object getOperatorPrefixes(
            Continuation<? super Response<OperatorPrefixesResponse>> $completion
    );
    /**
     * count is sent exactly as given; the client sets no range on it.
     */
    @GET("/bill-payment/api/v1/inquiries/recent")
    Object getRecentBills(
            @Query("count") int count,
            Continuation<? super Response<RecentBillsResponse>> $completion
    );

    /**
     * Confirmation names the payment by id in the path, whereas submitExternalPayment takes no id,
     * so the caller already needs the id when it confirms.
     */
    @PUT("/bill-payment/api/v1/payments/{id}/confirm")
    Object confirmExternalPayment(
            @Path("id") String id,
            @Body ExternalPaymentConfirmationRequest externalPaymentConfirmationRequest,
            Continuation<? super Response<ExternalPaymentResponse>> $completion
    );

    @POST("/bill-payment/api/v1/payments/submit")
    Object submitExternalPayment(
            @Body ExternalPaymentSubmissionRequest externalPaymentSubmissionRequest,
            Continuation<? super Response<ExternalPaymentSubmissionResponse>> $completion
    );

    /**
     * Returns the same ExternalPaymentResponse type as confirmExternalPayment, so the results of
     * both confirmation flows have one shape.
     */
    @POST("/bill-payment/api/v1/payments/operator-confirm")
    Object confirmOperatorPayment(
            @Body OperatorConfirmRequest operatorConfirmRequest,
            Continuation<? super Response<ExternalPaymentResponse>> $completion
    );

    @POST("/bill-payment/api/v1/payments/operator-submit")
    Object submitOperatorPayment(
            @Body OperatorSubmitRequest operatorSubmitRequest,
            Continuation<? super Response<OperatorSubmitResponse>> $completion
    );

    /**
     * Update is a PUT on the collection path with all changes in the body; enableAutoPayment and
     * disableAutoPayment carry the bill type in the path instead.
     */
    @PUT("/bill-payment/api/v1/auto-payments")
    Object updateAutoPayment(
            @Body UpdateAutoPaymentRequest update,
            Continuation<? super Response<AutoPaymentResponse>> $completion
    );

    @POST("/bill-payment/api/v1/payments/balance-check")
    Object checkBalance(
            @Body BalanceCheckRequest balanceCheckRequest,
            Continuation<? super Response<BalanceCheckResponse>> $completion

    );
    /**
     * A POST with no body: the path paymentId is the only input, and it is a long here, unlike the
     * String id taken by confirmExternalPayment.
     */
    @POST("/bill-payment/api/v1/payments/{paymentId}/receipt")
    Object generateBillReceipt(
            @Path("paymentId") long paymentId,
            Continuation<? super Response<GenerateBillReceiptResponse>> $completion

    );
    /**
     * The int page and size are always sent, while a null type is dropped from the query.
     */
    @GET("/bill-payment/api/v1/payments")
    Object getExternalPayments(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") String type,
            Continuation<? super Response<ExternalPaymentList>> $completion

    );
    @POST("/bill-payment/api/v1/my-billings")
    Object createMyBilling(
            @Body MyBillingRequest myBillingRequest,
            Continuation<? super Response<MyBillingResponse>> $completion
    );

    /**
     * Takes the same query shape as getExternalPayments, but the body parses to a plain ArrayList
     * rather than a list wrapper type.
     */
    @GET("/bill-payment/api/v1/my-billings")
    Object getMyBillings(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") String type,
            Continuation<? super Response<ArrayList<MyBillingResponse>>> $completion

    );

    @HTTP(method = "DELETE",path = "/bill-payment/api/v1/my-billings", hasBody = true)
    Object deleteMyBillings(
            @Body MyBillingBatchDeleteRequest myBillingBatchDeleteRequest,
            Continuation<? super Response<GeneralStatus>> $completion
    );
    @GET("/bill-payment/api/v1/auto-payments/{autoPaymentBillType}/bill-amount-limits")
    Object getBillAmountLimits(
            @Path("autoPaymentBillType") String autoPaymentBillType,
            Continuation<? super Response<BillAmountLimitResponse>> $completion
    );
    @POST("/bill-payment/api/v1/auto-payments/{autoPaymentBillType}")
    Object enableAutoPayment(
            @Path("autoPaymentBillType") String autoPaymentBillType,
            @Body EnableAutoPaymentRequestDto enableAutoPaymentRequestDto,
            Continuation<? super Response<AutoPaymentResponse>> $completion

    );

    /**
     * Disabling identifies the billing by its numeric id in the path and sends no body.
     */
    @DELETE("/bill-payment/api/v1/auto-payments/{autoPaymentBillType}/{myBillingId}")
    Object disableAutoPayment(
            @Path("autoPaymentBillType") String autoPaymentBillType,
            @Path("myBillingId") long myBillingId,
            Continuation<? super Response<AutoPaymentResponse>> $completion

    );


    /**
     * The only endpoint under the core-api prefix rather than bill-payment; it returns the
     * caller's accounts as a bare list.
     */
    @GET("/core-api/api/v1/bank-accounts/me")
    Object getBankAccounts(Continuation<? super Response<List<DigitalAccountDto>>> $completion);







}
