/*
 * Declares the Retrofit endpoints for direct-debit split-pay mandates: listing and reading
 * mandates, the signing digest, signing and its status, rejection, revocation, the credit rating
 * request, a mandate's transactions and receipts, and the customer's debt status. Every method
 * takes a Kotlin Continuation as its last parameter and returns Object, so callers invoke it from
 * a coroutine and Retrofit resumes that continuation with the result. Each result is wrapped in a
 * retrofit2 Response, so a non-2xx status comes back as a Response to inspect and is not thrown.
 * The paths begin with a slash, so they resolve against the host of the Retrofit base URL.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.DirectDebitTransactionResponse;
import digital.neobank.features.directDebit.IcsDetail;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateOverview;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.directDebit.SignMandateRequest;
import digital.neobank.features.directDebit.SignMandateResponse;
import digital.neobank.features.directDebit.SigningStatus;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DirectDebitApi {

    /**
     * Paged list. Retrofit leaves out any query parameter whose value is null, so passing null for
     * pageIndex, pageSize or statuses sends the request without that parameter. Several statuses
     * travel as one comma-joined string.
     */
    @GET("/direct-debit/api/v1/split-pay/mandates")
    Object getMandates(
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("statusFiltersSeparatedByComma") String statuses,
            Continuation<? super Response<MandateResponse>> continuation);

    @GET("/direct-debit/api/v1/mandates/{mandateId}/overview")
    Object getMandateOverview(
            @Path("mandateId") String mandateId,
            Continuation<? super Response<MandateOverview>> continuation);

    @GET("/direct-debit/api/v1/mandates-signings/{signRequestId}/status")
    Object getSigningStatus(
            @Path("signRequestId") long signRequestId,
            Continuation<? super Response<SigningStatus>> continuation);

    @GET("/direct-debit/api/v1/transactions/{transactionId}/receipt")
    Object getTransactionReceipt(
            @Path("transactionId") String transactionId,
            Continuation<? super Response<ReceiptDto>> continuation);

    /**
     * mandateId is a long here, as in signMandate, rejectMandate and revokeMandate, while the
     * overview, details, signing-digest and ics calls take it as a String; either way it fills the
     * same path segment.
     */
    @GET("/direct-debit/api/v1/mandates/{mandateId}/transactions")
    Object getMandateTransactions(
            @Path("mandateId") long mandateId,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            Continuation<? super Response<DirectDebitTransactionResponse>> continuation);

    @GET("/direct-debit/api/v1/financial/debt-status")
    Object getDebtStatus(Continuation<? super Response<CustomerDebtStatusResponse>> continuation);

    @POST("/direct-debit/api/v1/split-pay/mandates/{mandateId}/sign")
    Object signMandate(
            @Path("mandateId") long mandateId,
            @Body SignMandateRequest request,
            Continuation<? super Response<SignMandateResponse>> continuation);

    @GET("/direct-debit/api/v1/split-pay/mandates/{mandateId}")
    Object getMandateDetails(
            @Path("mandateId") String mandateId,
            Continuation<? super Response<MandateDetailsResponse>> continuation);

    /**
     * The body type is Object, so the reply is not mapped to a model and callers can rely only on
     * the Response status.
     */
    @POST("/direct-debit/api/v1/split-pay/mandates/{mandateId}/reject")
    Object rejectMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<Object>> continuation);

    /**
     * Sent as a POST with no request body, although it returns a CreateMandateDigest.
     */
    @POST("/direct-debit/api/v1/split-pay/mandates/{mandateId}/signing-digest")
    Object getSigningDigest(
            @Path("mandateId") String mandateId,
            Continuation<? super Response<CreateMandateDigest>> continuation);

    @POST("/direct-debit/api/v1/split-pay/mandates/{mandateId}/revoke")
    Object revokeMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<RevokeContractResponse>> continuation);

    /**
     * The steps screen's credit rating check for a split-pay mandate; the bank answers with the
     * rating it started (the mandate's icsDetail).
     */
    @POST("/direct-debit/api/v1/split-pay/mandates/{mandateId}/ics")
    Object requestIcs(
            @Path("mandateId") String mandateId,
            Continuation<? super Response<IcsDetail>> continuation);
}
