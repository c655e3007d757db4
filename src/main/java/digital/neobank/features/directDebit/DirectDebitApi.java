/*
 * Declares the direct-debit REST endpoints as a Retrofit service: one group manages ordinary
 * mandates and their transactions, and a second group under the poa path manages proxy-account
 * mandates and their plans. Each method takes a Kotlin Continuation as its last parameter, so
 * Kotlin callers use it as a suspending call that resumes with a Retrofit Response wrapping the
 * typed body. No state is kept here, and no call order is enforced by this interface.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.advocacy.AdvocacyInfoResponse;
import digital.neobank.features.advocacy.AdvocacyPlanDetailsResponse;
import digital.neobank.features.advocacy.AdvocacyPlansResponse;
import digital.neobank.features.advocacy.AdvocacyRegisterRequirementResponse;
import digital.neobank.features.advocacy.CreateMandateRequest;
import digital.neobank.features.advocacy.CreateProxyMandateResponse;
import digital.neobank.features.advocacy.PageResponseProxyAccountMandateHistoryItem;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that the base URL carries.
 */
public interface DirectDebitApi {

    // ---- Mandates ----

    @GET("/direct-debit/api/v1/mandates")
    Object getMandates(
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("statusFiltersSeparatedByComma") String statusFilters,
            Continuation<? super Response<MandateResponse>> continuation
    );

    /**
     * The long mandateId is written into the {mandateId} segment. For example, 42 becomes
     * /direct-debit/api/v1/mandates/42.
     */
    @GET("/direct-debit/api/v1/mandates/{mandateId}")
    Object getMandateDetails(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<MandateDetailsResponse>> continuation
    );

    /**
     * pageIndex and pageSize are boxed Integers here, as in getMandates, so passing null leaves
     * that query parameter out of the URL and lets the server apply its own default.
     */
    @GET("/direct-debit/api/v1/mandates/{mandateId}/transactions")
    Object getMandateTransactions(
            @Path("mandateId") long mandateId,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            Continuation<? super Response<DirectDebitTransactionResponse>> continuation
    );

    /**
     * This is the only ordinary-mandate call that sends a JSON body. The SignMandateRequest is
     * serialized by the converter registered on the Retrofit instance.
     */
    @POST("/direct-debit/api/v1/mandates/{mandateId}/sign")
    Object signMandate(
            @Path("mandateId") long mandateId,
            @Body SignMandateRequest request,
            Continuation<? super Response<SignMandateResponse>> continuation
    );

    /**
     * Keyed by a sign-request id rather than a mandate id, and served under the separate
     * mandates-signings path.
     */
    @GET("/direct-debit/api/v1/mandates-signings/{signRequestId}/status")
    Object getSigningStatus(
            @Path("signRequestId") long signRequestId,
            Continuation<? super Response<SigningStatus>> continuation
    );

    /**
     * Sends no body. The response is declared as Response<Object>, so any body the server returns
     * is parsed untyped.
     */
    @POST("/direct-debit/api/v1/mandates/{mandateId}/reject")
    Object rejectMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<Object>> continuation
    );

    /**
     * RevokeContractResponse is also the result type of confirmPoaMandate and revokePoaMandate.
     */
    @POST("/direct-debit/api/v1/mandates/{mandateId}/revoke")
    Object revokeMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<RevokeContractResponse>> continuation
    );

    /**
     * A POST with no request body; only the mandate id in the path identifies what to build the
     * digest for.
     */
    @POST("/direct-debit/api/v1/mandates/{mandateId}/signing-digest")
    Object createSigningDigest(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<CreateMandateDigest>> continuation
    );

    /**
     * The response body is a JSON array that is mapped directly to a List, with no paging wrapper.
     */
    @GET("/direct-debit/api/v1/auto-payment-services")
    Object getAutoPaymentServices(
            Continuation<? super Response<List<AutoPaymentServices>>> continuation
    );

    /**
     * Unlike the mandate ids, the transaction id is a String, so it is inserted into the path as
     * text.
     */
    @GET("/direct-debit/api/v1/transactions/{transactionId}/receipt")
    Object getTransactionReceipt(
            @Path("transactionId") String transactionId,
            Continuation<? super Response<ReceiptDto>> continuation
    );

    // ---- POA (proxy-account) mandates ----

    @GET("/direct-debit/api/v1/poa/plans/check-new")
    Object getPoaPlansCheckNew(
            Continuation<? super Response<AdvocacyCheckNewResponse>> continuation
    );

    /**
     * Uses the same poa prefix as check-new above. This call returns the full plan list, while
     * check-new returns its own AdvocacyCheckNewResponse.
     */
    @GET("/direct-debit/api/v1/poa/plans")
    Object getPoaPlans(
            Continuation<? super Response<AdvocacyPlansResponse>> continuation
    );

    @GET("/direct-debit/api/v1/poa/service-info")
    Object getPoaServiceInfo(
            Continuation<? super Response<AdvocacyInfoResponse>> continuation
    );

    /**
     * Both paging values are primitive ints, so both are always sent. Note that the parameter
     * order here is pageSize then pageIndex, the reverse of the ordinary mandate calls.
     */
    @GET("/direct-debit/api/v1/poa/mandate-history")
    Object getPoaMandateHistory(
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            Continuation<? super Response<PageResponseProxyAccountMandateHistoryItem>> continuation
    );

    @GET("/direct-debit/api/v1/poa/mandates/{mandateId}")
    Object getPoaMandateDetails(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<AdvocacyPlanDetailsResponse>> continuation
    );

    /**
     * Reads what a POA mandate still needs for registration, addressed by the same long id as
     * getPoaMandateDetails.
     */
    @GET("/direct-debit/api/v1/poa/mandates/{mandateId}/requirement")
    Object getPoaMandateRequirement(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<AdvocacyRegisterRequirementResponse>> continuation
    );

    /**
     * The new POA mandate is described entirely by the request body. No id is in the path, because
     * the server assigns one and returns it in CreateProxyMandateResponse.
     */
    @POST("/direct-debit/api/v1/poa/mandates")
    Object createPoaMandate(
            @Body CreateMandateRequest request,
            Continuation<? super Response<CreateProxyMandateResponse>> continuation
    );

    /**
     * A bodiless POST, like the revoke below it. Confirm and revoke differ only in the final path
     * segment.
     */
    @POST("/direct-debit/api/v1/poa/mandates/{mandateId}/confirm")
    Object confirmPoaMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<RevokeContractResponse>> continuation
    );

    @POST("/direct-debit/api/v1/poa/mandates/{mandateId}/revoke")
    Object revokePoaMandate(
            @Path("mandateId") long mandateId,
            Continuation<? super Response<RevokeContractResponse>> continuation
    );
}
