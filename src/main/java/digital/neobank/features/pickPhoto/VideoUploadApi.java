/*
 * Declares the Retrofit endpoints that receive an uploaded verification video, one or more per
 * flow. Each takes a request id as a path segment and a DTO as the request body. Each method is a
 * Kotlin suspend function seen from Java: the trailing Continuation carries the caller's
 * coroutine, and the Object return lets Retrofit suspend and later resume with a Response. Because
 * the result type is Response rather than a bare body, HTTP error replies come back as a Response
 * instead of being thrown, so callers inspect the status themselves.
 */
package digital.neobank.features.pickPhoto;

import kotlin.Unit;

import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.features.forgetPassword.ForgetPasswordUploadVideoRequestDto;
import digital.neobank.features.forgetPassword.ForgotPasswordUploadVideoResult;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoRequestDto;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoResponseDto;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.myCards.RenewCardUploadVideoRequestDto;
import digital.neobank.features.myCards.UploadRenewCardVideoResult;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoRequestDto;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoResponse;
import digital.neobank.features.register.TrustedDeviceUploadVideoRequestDto;
import digital.neobank.features.register.TrustedDeviceVerifyOtpResponseDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface VideoUploadApi {
    /**
     * The four One–Four methods share this exact POST path, path name, body type and empty
     * Response<Unit>. Retrofit therefore builds identical requests for each, and only the name
     * differs. Changing the path on one of them splits it from the other three.
     */
    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedRequestVideoOne(
            @Path("id") String id,
            @Body ProtectedRequestUploadVideoDto body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedRequestVideoTwo(
            @Path("id") String id,
            @Body ProtectedRequestUploadVideoDto body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedRequestVideoThree(
            @Path("id") String id,
            @Body ProtectedRequestUploadVideoDto body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedRequestVideoFour(
            @Path("id") String id,
            @Body ProtectedRequestUploadVideoDto body,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Here the body comes before the path, while several other methods put the path first.
     * Retrofit binds by annotation, not position, but Java callers must still pass arguments in
     * the declared order.
     */
    @PUT("/digital-signature/api/v1/digital-signatures/{requestId}/upload-video")
    Object uploadDigitalSignatureVideo(
            @Body DigitalSignatureUploadVideoRequestDto requestDto,
            @Path("requestId") String requestId,
            Continuation<? super Response<DigitalSignatureUploadVideoResponse>> continuation
    );

    /**
     * A PUT, unlike the protected-request POSTs. The reply is typed as
     * TrustedDeviceVerifyOtpResponseDto, so a converter must be able to parse this endpoint's body
     * into that class.
     */
    @PUT("/flow-management/api/v1/trusted-devices/{id}/upload-video")
    Object uploadTrustedDeviceVideo(
            @Body TrustedDeviceUploadVideoRequestDto requestDto,
            @Path("id") String id,
            Continuation<? super Response<TrustedDeviceVerifyOtpResponseDto>> continuation
    );

    /**
     * The placeholder is named id, but the parameter carries the reset token. Retrofit URL-encodes
     * path values by default, so reserved characters in the token are escaped instead of adding
     * path segments.
     */
    @PUT("/auth/api/v1/accounts/password/reset-token/{id}/upload-video")
    Object uploadForgetPasswordVideo(
            @Path("id") String resetToken,
            @Body ForgetPasswordUploadVideoRequestDto requestDto,
            Continuation<? super Response<ForgotPasswordUploadVideoResult>> continuation
    );

    /**
     * Follows the flow-management pattern of PUT to {id}/upload-video, with the path first and the
     * body second.
     */
    @PUT("/flow-management/api/v1/renew-cards/{id}/upload-video")
    Object uploadRenewCardVideo(
            @Path("id") String renewCardId,
            @Body RenewCardUploadVideoRequestDto requestDto,
            Continuation<? super Response<UploadRenewCardVideoResult>> continuation
    );

    @PUT("/flow-management/api/v1/change-user-documents/{requestId}/upload-video")
    Object uploadChangeUserDocumentVideo(
            @Path("requestId") String requestId,
            @Body UploadVideoChangeUserDocumentRequest requestDto,
            Continuation<? super Response<UploadVideoChangeUserDocumentResponse>> continuation
    );

    /**
     * The only endpoint ending in /video rather than /upload-video, and one of five POSTs here.
     * Like digital signature, it takes the body before the path.
     */
    @POST("/flow-management/api/v1/satna-plus/{satnaPlusId}/video")
    Object uploadSatnaPlusVideo(
            @Body UploadSatnaPlusVideoRequestDto requestDto,
            @Path("satnaPlusId") String satnaPlusId,
            Continuation<? super Response<UploadSatnaPlusVideoResponseDto>> continuation
    );
}
