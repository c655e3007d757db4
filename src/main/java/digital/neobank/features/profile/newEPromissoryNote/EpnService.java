/*
 * Declares the promissory-note HTTP endpoints for Retrofit, covering the notes themselves and the
 * actions taken on them. Every method ends in a Continuation and returns Object, which is how a
 * Kotlin suspend function looks from Java, so callers invoke them from coroutines. Results arrive
 * wrapped in Response, so an HTTP error status comes back as a value to check rather than as an
 * exception. Most calls name an existing note through the {epnId} path segment, and the action
 * calls do the same with {epnActionId}.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import java.util.List;

import digital.neobank.features.profile.ePromissoryNote.EPNStatusType;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpnService {
    /**
     * Creates a note from the body; cancelEpn and updateEpnOwner answer with the same
     * CreateEpnResponse type.
     */
    @POST("/promissory-note/api/v1/epn/create")
    Object createEpn(@Body CreateEpnRequest createEpnRequest, Continuation<? super Response<CreateEpnResponse>> continuation);

    @DELETE("/promissory-note/api/v1/epn/{epnId}/cancel")
    Object cancelEpn(@Path("epnId") String epnId, Continuation<? super Response<CreateEpnResponse>> continuation);

    /**
     * Retrofit places the id into the {epnId} segment and URL-encodes it, as for every other
     * {epnId} path here.
     */
    @GET("/promissory-note/api/v1/epn/{epnId}")
    Object getEpn(@Path("epnId") String epnId, Continuation<? super Response<GetEpnResponse>> continuation);

    /**
     * Takes no parameters, so which note counts as last is decided on the server side.
     */
    @GET("/promissory-note/api/v1/epn/last")
    Object getLastEpn(Continuation<? super Response<GetLastEpnResponse>> continuation);

    /**
     * Retrofit drops a query parameter whose value is null, so either lookup key may be left out.
     */
    @GET("/promissory-note/api/v1/epn/details")
    Object getEpnDetails(@Query("issuerIdentityNumber") String issuerIdentityNumber, @Query("treasuryId") String treasuryId, Continuation<? super Response<GetEpnDetailsResponse>> continuation);

    @POST("/promissory-note/api/v1/epn/fetch-document")
    Object fetchEpnDocument(@Body FetchEpnDocumentRequest fetchEpnDocumentRequest, Continuation<? super Response<FetchEpnDocumentResponse>> continuation);

    @POST("/promissory-note/api/v1/epn/{epnId}/sign")
    Object signEpn(@Path("epnId") String epnId, @Body SignEpnRequest signEpnRequest, Continuation<? super Response<SignEpnResponse>> continuation);

    /**
     * Submit sends no body; the path id alone names the note.
     */
    @POST("/promissory-note/api/v1/epn/{epnId}/submit")
    Object submitEpn(@Path("epnId") String epnId, Continuation<? super Response<SubmitEpnResponse>> continuation);

    /**
     * Answers with GetEpnResponse, the type getEpn returns, so the reply has the same shape as a
     * fresh read.
     */
    @PUT("/promissory-note/api/v1/epn/{epnId}/update-draft")
    Object updateDraft(@Path("epnId") String epnId, @Body EpnDraftRequest epnDraftRequest, Continuation<? super Response<GetEpnResponse>> continuation);

    @PUT("/promissory-note/api/v1/epn/{epnId}/update-owner")
    Object updateEpnOwner(@Path("epnId") String epnId, @Body EpnOwnerRequest epnOwnerRequest, Continuation<? super Response<CreateEpnResponse>> continuation);

    @POST("/promissory-note/api/v1/epn/{epnId}/settle-request")
    Object requestSettleEpn(@Path("epnId") String epnId, Continuation<? super Response<SettleEpnRequestResponse>> continuation);

    /**
     * Returns a bare List rather than a wrapper object, as getEpnReasons does.
     */
    @GET("/promissory-note/api/v1/client-types")
    Object getClientTypes(Continuation<? super Response<List<EpnTypesResponse>>> continuation);

    /**
     * The paging values and filters are boxed types, so passing null leaves that parameter out of
     * the query string.
     */
    @GET("/promissory-note/api/v1/epn/list")
    Object listEpns(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("roleType") RoleType roleType, @Query("statusType") EPNStatusType statusType, Continuation<? super Response<GetBankinoEpnListResponse>> continuation);

    @GET("/promissory-note/api/v1/epn-reasons")
    Object getEpnReasons(Continuation<? super Response<List<EpnReasonItem>>> continuation);

    @POST("/promissory-note/api/v1/epn/inquiry")
    Object inquiryEpn(@Body InquiryEpnRequest inquiryEpnRequest, Continuation<? super Response<InquiryEpnResponse>> continuation);

    /**
     * Unlike listEpns, roleType here is a HovitaRoleType and there is no status filter.
     */
    @GET("/promissory-note/api/v1/epn/all/list")
    Object listAllEpns(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("roleType") HovitaRoleType hovitaRoleType, Continuation<? super Response<GetAllEpnListResponse>> continuation);

    @GET("/promissory-note/api/v1/epn/{epnId}/wages")
    Object calculateEpnWage(@Path("epnId") String epnId, Continuation<? super Response<CalculateEpnWageResponse>> continuation);

    /**
     * Actions are a separate resource under epn-action, addressed afterwards by their own
     * epnActionId rather than the note id.
     */
    @POST("/promissory-note/api/v1/epn-action/create")
    Object createEpnAction(@Body CreateEpnActionRequest createEpnActionRequest, Continuation<? super Response<CreateEpnActionResponse>> continuation);

    @GET("/promissory-note/api/v1/epn-action/{epnActionId}")
    Object getEpnAction(@Path("epnActionId") String epnActionId, Continuation<? super Response<GetEpnActionResponse>> continuation);

    @POST("/promissory-note/api/v1/epn-action/{epnActionId}/sign")
    Object signEpnAction(@Path("epnActionId") String epnActionId, @Body SignSubmitEpnActionRequest signSubmitEpnActionRequest, Continuation<? super Response<SignSubmitEpnActionResponse>> continuation);
}
