/*
 * Declares the Retrofit HTTP endpoints for intra-bank transfers and SATNA-plus requests. Each
 * method is a Kotlin suspend function seen from Java: it takes a Continuation last, returns
 * Object, and resumes with a Retrofit Response wrapping the DTO. Transfer calls use core-api paths
 * to calculate the transfer type, submit, and confirm by transaction id. SATNA-plus calls use
 * flow-management paths, and most are keyed by a satnaPlusId path segment to which documents,
 * video, and person or organization forms are attached.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.features.internetPackage.GeneralStatus;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SatnaPlusApi {
    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/document")
    Object uploadDocument(@Body UploadSatnaPlusDocumentRequestDto uploadSatnaPlusDocumentRequestDto, @Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<SatnaPlusUploadDocumentResponseDto>> continuation);

    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/video")
    Object uploadVideo(@Body UploadSatnaPlusVideoRequestDto uploadSatnaPlusVideoRequestDto, @Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<UploadSatnaPlusVideoResponseDto>> continuation);

    @POST("/flow-management/api/v1/satna-plus")
    Object createSatnaPlus(@Body CreateSatnaPlusRequestDto createSatnaPlusRequestDto, Continuation<? super Response<CreateSatnaPlusResponseDto>> continuation);

    /**
     * Sends the confirm body with PUT; saveDestinationSheba travels as a query flag beside the
     * body, and transactionId fills the path.
     */
    @PUT("/core-api/api/v1/transactions/{transactionId}/confirm")
    Object confirmIntraTransfer(@Body IntraTransferConfirmRequestDto intraTransferConfirmRequestDto, @Path("transactionId") String transactionId, @Query("saveDestinationSheba") boolean saveDestinationSheba, Continuation<? super Response<IntraTransferConfirmResponseDto>> continuation);

    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/organization-form")
    Object uploadOrganizationForm(@Body UploadSatnaPlusOrganizationFormRequest uploadSatnaPlusOrganizationFormRequest, @Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<UploadSatnaPlusOrganizationFormResponse>> continuation);

    /**
     * Both ids are path segments and there is no body; the reply is only a GeneralStatus.
     */
    @DELETE("/flow-management/api/v1/satna-plus/{satnaPlusId}/document/{satnaPlusDocumentId}")
    Object deleteDocument(@Path("satnaPlusId") String satnaPlusId, @Path("satnaPlusDocumentId") String satnaPlusDocumentId, Continuation<? super Response<GeneralStatus>> continuation);

    @GET("/flow-management/api/v1/satna-plus/document-types")
    Object getDocumentTypes(Continuation<? super Response<List<SatnaPlusUserDocumentTypeResponseDto>>> continuation);

    @GET("/flow-management/api/v1/satna-plus/{satnaPlusId}")
    Object getSatnaPlusDetails(@Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<GetSatnaPlusDetailsResponseDto>> continuation);

    /**
     * The id comes before the body here, unlike the upload methods; Retrofit matches parameters by
     * annotation, so the order does not change the request.
     */
    @PUT("/flow-management/api/v1/satna-plus/{satnaPlusId}/submit")
    Object submitSatnaPlus(@Path("satnaPlusId") String satnaPlusId, @Body SubmitSatnaPlusRequest submitSatnaPlusRequest, Continuation<? super Response<SubmitSatnaPlusResponseDto>> continuation);

    @PUT("/flow-management/api/v1/satna-plus/{satnaPlusId}/cancel")
    Object cancelSatnaPlus(@Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<CancelSatnaPlusResponse>> continuation);

    /**
     * Every filter is a nullable boxed query parameter, and Retrofit leaves out a query parameter
     * whose value is null, so a call with all filters null sends none. pageIndex and pageSize
     * select the page of results.
     */
    @GET("/flow-management/api/v1/satna-plus")
    Object getSatnaPlusTransactionReports(@Query("amount") Double amount, @Query("destinationAccountHolderName") String destinationAccountHolderName, @Query("destinationIban") String destinationIban, @Query("firstName") String firstName, @Query("flowType") String flowType, @Query("fromDate") String fromDate, @Query("lastName") String lastName, @Query("nationalCode") String nationalCode, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("satnaType") String satnaType, @Query("sourceAccountNo") String sourceAccountNo, @Query("status") SatnaPlusRequestStatus satnaPlusRequestStatus, @Query("toDate") String toDate, @Query("userId") Long userId, Continuation<? super Response<SatnaPlusRecordListResponse>> continuation);

    /**
     * amount is a primitive double, so it is always sent; unlike the report filters, it cannot be
     * left out.
     */
    @GET("/core-api/api/v1/transactions/calculate")
    Object calculateIntraTransferType(@Query("amount") double amount, @Query("sourceAccountNo") String sourceAccountNo, @Query("destinationIban") String destinationIban, Continuation<? super Response<IntraTransferTypeResponseDto>> continuation);

    @POST("/core-api/api/v1/transactions/submit")
    Object submitIntraTransfer(@Body IntraTransferSubmitRequestDto intraTransferSubmitRequestDto, Continuation<? super Response<IntraTransferSubmitResponseDto>> continuation);

    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/person-form")
    Object uploadPersonForm(@Body UploadSatnaPlusPersonFormRequest uploadSatnaPlusPersonFormRequest, @Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<UploadSatnaPlusPersonFormResponse>> continuation);

    /**
     * POST with no body, so the id alone selects the request whose form is generated; the reply
     * type carries a digest and a hash algorithm.
     */
    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/request-form/generate")
    Object generateRequestForm(@Path("satnaPlusId") String satnaPlusId, Continuation<? super Response<GetDigestAndHashAlgorithmResponse>> continuation);
}
