/*
 * Retrofit description of the open authentication and account-opening HTTP endpoints. Each method
 * takes a Continuation and returns Object, so Kotlin callers see it as a suspend function. The
 * reply is wrapped in a retrofit2.Response, so the caller can read the HTTP status and body, which
 * is null on failure. Login, verification and echo calls send and receive EncryptedRequest or
 * EncryptedLoginRequest bodies, while OTP generation and assignment return SignUpResultDto.
 */
package digital.neobank.features.register;

import digital.neobank.core.util.GetAccountTypeResponse;
import digital.neobank.core.util.security.EncryptedRequest;
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SignUpApi {
    /**
     * Retrofit puts the phoneNumber argument into the {phoneNumber} segment and URL-encodes it by
     * default. The leading slash makes the path resolve from the host root of the base URL, so any
     * path segment in the base URL is dropped.
     */
    @POST("/auth/open/v1/phone-numbers/{phoneNumber}/assign-otp-verify")
    Object verifyAssignOtp(@Path("phoneNumber") String phoneNumber, @Body EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    @GET("/open-account/api/v1/account-types")
    Object getAccountTypes(Continuation<? super Response<List<GetAccountTypeResponse>>> continuation);

    /**
     * The version string becomes the last path segment, so a version of "3" requests
     * /auth/open/v1/config/3.
     */
    @GET("/auth/open/v1/config/{version}")
    Object getConfig(@Path("version") String version, Continuation<? super Response<ConfigResponseModel>> continuation);

    @POST("/auth/open/v1/phone-numbers/assign-otp")
    Object requestAssignOtp(@Body ChangePhoneNumberOTPRequest changePhoneNumberOTPRequest, Continuation<? super Response<SignUpResultDto>> continuation);

    /**
     * The trailing slash is part of the path that is sent. The reply comes back as an
     * EncryptedRequest, the same type as the body.
     */
    @POST("/auth/open/v1/echo/")
    Object echo(@Body EncryptedRequest encryptedRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    @POST("/auth/open/v1/phone-numbers/{phoneNumber}/verify")
    Object verifyPhoneNumber(@Path("phoneNumber") String phoneNumber, @Body EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Response<EncryptedRequest>> continuation);

    @POST("/auth/open/v1/phone-numbers")
    Object generateOtp(@Body GenerateOTPRequestModel generateOTPRequestModel, Continuation<? super Response<SignUpResultDto>> continuation);

    @POST("/auth/open/v1/sessions/signin")
    Object signIn(@Body EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Response<EncryptedRequest>> continuation);
}
