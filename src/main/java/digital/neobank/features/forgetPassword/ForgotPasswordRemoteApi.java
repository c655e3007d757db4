/*
 * Declares Retrofit endpoints under the open auth paths: config lookup, password reset, the last
 * reset-token step, setting a new password and OTP validation. Each takes a Kotlin Continuation.
 * The three reset and set-password calls return a Response wrapping an EncryptedRequest.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.util.security.EncryptedRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ForgotPasswordRemoteApi {
    /**
     * The version path segment picks the config to fetch, and the body is parsed as a
     * ConfigResponseModel.
     */
    @GET("/auth/open/v1/config/{version}")
    Object getConfig(@Path("version") String version, Continuation<? super Response<ConfigResponseModel>> continuation);

    @POST("/auth/open/v1/accounts/password/reset")
    Object resetPassword(@Body EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    @POST("/auth/open/v1/accounts/password/reset-token/last")
    Object resetPasswordLast(@Body EncryptedLastForgotPassRequest encryptedLastForgotPassRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    /**
     * The id path segment names the reset token, as in the authenticated reset-token endpoints.
     */
    @PUT("/auth/open/v1/accounts/password/reset-token/{id}/set-password")
    Object setNewPassword(@Path("id") String id, @Body EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    /**
     * The response body is typed as Object, so callers receive it without a concrete type.
     */
    @POST("/auth/open/v1/otp-validation")
    Object validateOtp(@Body EncryptedForgotPassValidateOtpRequest encryptedForgotPassValidateOtpRequest, Continuation<? super Response<Object>> continuation);
}
