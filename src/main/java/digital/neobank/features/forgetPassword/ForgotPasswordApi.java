/*
 * Declares Retrofit endpoints for the authenticated reset-token steps. Each is a suspend-style
 * call that takes a Kotlin Continuation and resolves to a Retrofit Response wrapping its result
 * type.
 */
package digital.neobank.features.forgetPassword;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ForgotPasswordApi {
    @POST("/auth/api/v1/accounts/password/reset-token")
    Object requestResetToken(@Body EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Response<RequestForgotPasswordResult>> continuation);

    /**
     * Posts to the same path as requestResetToken, but with a RequestForgotPasswordDto body. Both
     * share one result type and must change together if the path moves.
     */
    @POST("/auth/api/v1/accounts/password/reset-token")
    Object requestResetTokenDto(@Body RequestForgotPasswordDto requestForgotPasswordDto, Continuation<? super Response<RequestForgotPasswordResult>> continuation);

    /**
     * The id path segment names a reset token. verifyOtpWithPassword takes the same kind of id.
     */
    @PUT("/auth/api/v1/accounts/password/reset-token/{id}/upload-video")
    Object uploadVideo(@Path("id") String id, @Body ForgetPasswordUploadVideoRequestDto forgetPasswordUploadVideoRequestDto, Continuation<? super Response<ForgotPasswordUploadVideoResult>> continuation);

    @PUT("/auth/api/v1/accounts/password/reset-token/{id}/verify-otp")
    Object verifyOtpWithPassword(@Path("id") String id, @Body ForgotPassValidateOtpWithPasswordRequestDto forgotPassValidateOtpWithPasswordRequestDto, Continuation<? super Response<RequestForgotPasswordWithOTPResult>> continuation);
}
