/*
 * Declares the digital signature service's HTTP endpoints for Retrofit as Kotlin suspend
 * functions. The trailing Continuation parameter and the Object return type are how a suspend
 * function looks from Java. Each result arrives wrapped in a Retrofit Response, so callers check
 * the HTTP status and error body themselves. The leading slash on every path makes Retrofit
 * resolve it against the host of the base URL, dropping any path the base URL has.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DigitalSignatureApi {

    @GET("/digital-signature/api/v1/digital-signatures/wages")
    Object getDigitalSignatureWages(
            @Query("wageType") String wageType,
            Continuation<? super Response<DigitalSignatureWageDto>> continuation
    );

    /**
     * keySize is a primitive int, so it is always sent, unlike the String and Integer queries,
     * which Retrofit leaves out of the URL when null.
     */
    @GET("/digital-signature/api/v1/digital-signatures")
    Object getDigitalSignature(
            @Query("keySize") int keySize,
            Continuation<? super Response<NewRequestUserDigitalSignatureResponse>> continuation
    );

    @GET("/digital-signature/api/v1/user-sign-documents")
    Object getUserSignDocuments(
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("requestTypeId") String requestTypeId,
            Continuation<? super Response<UserSignDocumentsResponse>> continuation
    );

    /**
     * Sends no request body and returns the same response type as the /last endpoint.
     */
    @POST("/digital-signature/api/v1/digital-signatures/revoke-certificate")
    Object revokeCertificate(
            Continuation<? super Response<GetLastRequestUserDigitalSignatureResponse>> continuation
    );

    @GET("/digital-signature/api/v1/sign-request-types")
    Object getSignRequestTypes(
            Continuation<? super Response<SignRequestTypeListResponse>> continuation
    );

    /**
     * requestId is put into the path URL-encoded, and the body is serialized by the Retrofit
     * instance's converter; the upload-csr call works the same way.
     */
    @PUT("/digital-signature/api/v1/digital-signatures/{requestId}/upload-video")
    Object uploadDigitalSignatureVideo(
            @Body DigitalSignatureUploadVideoRequestDto body,
            @Path("requestId") String requestId,
            Continuation<? super Response<DigitalSignatureUploadVideoResponse>> continuation
    );

    @PUT("/digital-signature/api/v1/digital-signatures/submit/{requestId}")
    Object submitDigitalSignature(
            @Path("requestId") String requestId,
            Continuation<? super Response<SubmitDigitalSignatureResult>> continuation
    );

    @GET("/digital-signature/api/v1/digital-signatures/last")
    Object getLastDigitalSignature(
            Continuation<? super Response<GetLastRequestUserDigitalSignatureResponse>> continuation
    );

    @PUT("/digital-signature/api/v1/digital-signatures/{requestId}/upload-csr")
    Object uploadUserCsr(
            @Body UploadUserCSRDataDigitalSignatureRequest body,
            @Path("requestId") String requestId,
            Continuation<? super Response<UploadUserCSRDataDigitalSignatureResponse>> continuation
    );

}
