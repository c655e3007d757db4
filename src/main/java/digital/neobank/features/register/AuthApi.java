/*
 * Declares the Retrofit endpoints used by registration and sign-in: email verification,
 * trusted-device requests and OTP checks, passwords, identification, phone-number change, QR-code
 * login tokens, attribution, and configuration lookups. Each method has the Java shape of a Kotlin
 * suspend function, taking a Continuation last and returning Object. The awaited value is a
 * retrofit2.Response, so callers read the HTTP status and error body themselves instead of getting
 * an exception on a non-2xx reply. Every path starts with a slash, so Retrofit resolves it against
 * the host of the base URL and drops any path part the base URL carries.
 */
package digital.neobank.features.register;

import digital.neobank.core.util.EmailVerifyHyperLinkDto;
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest;
import digital.neobank.features.profile.ChangePhoneNumberResultDto;
import digital.neobank.features.profile.UserConfigurationDto;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest;

import ir.dorravo.attribution.AttributionData;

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

public interface AuthApi {
    /**
     * Sends the verification link details as a PUT body. The reply body is typed only as Object,
     * so callers can rely on the status but not on a shaped result.
     */
    @PUT(value = "/profile/api/v1/users/me/profile/email/verify")
    Object verifyEmail(@Body EmailVerifyHyperLinkDto emailVerifyHyperLinkDto, Continuation<? super Response<Object>> continuation);

    @PUT(value = "/flow-management/api/v1/trusted-devices/{id}/verifyOTP")
    Object verifyTrustedDeviceOtp(@Path(value = "id") String id, @Body TrustedDeviceVerifyOtpRequestDto trustedDeviceVerifyOtpRequestDto, Continuation<? super Response<TrustedDeviceVerifyOtpResponseDto>> continuation);

    /**
     * Takes no arguments: the record is chosen by the me path segment, not by an id from the
     * client.
     */
    @GET(value = "/flow-management/api/v1/trusted-devices/me/last")
    Object getLastTrustedDevice(Continuation<? super Response<GetLastTrustedDeviceResponse>> continuation);

    /**
     * RequestTrustedDeviceResult is the same type that RegisterFragmentResultCallback case 0 hands
     * to SignInFragment2.
     */
    @POST(value = "/flow-management/api/v1/trusted-devices")
    Object requestTrustedDevice(@Body RequestTrustedDeviceDto requestTrustedDeviceDto, Continuation<? super Response<RequestTrustedDeviceResult>> continuation);

    @GET(value = "/mobile/api/v1/configurations/me")
    Object getUserConfiguration(Continuation<? super Response<UserConfigurationDto>> continuation);

    /**
     * Password setup is a POST on the account's password resource. SetPasswordResultDto is the
     * type that RegisterResponseMapper case 0 and SignUpViewModelCallback case 23 accept.
     */
    @POST(value = "/auth/api/v1/accounts/me/password")
    Object setPassword(@Body SetPasswordRequestDto setPasswordRequestDto, Continuation<? super Response<SetPasswordResultDto>> continuation);

    /**
     * Shares its URL and method with sendProfileIdentification below, and the two differ only in
     * body and reply types. A change to this endpoint on the server therefore affects both.
     */
    @POST(value = "/auth/api/v1/accounts/me/identification")
    Object identify(@Body IdentificationRequestDto identificationRequestDto, Continuation<? super Response<IdentificationResultDto>> continuation);

    /** Complete identification (CompleteProfileViewModel): the same identification call with the profile's details. */
    @POST(value = "/auth/api/v1/accounts/me/identification")
    Object sendProfileIdentification(@Body digital.neobank.features.completeProfile.ProfileDetailDto profileDetailDto, Continuation<? super Response<digital.neobank.features.completeProfile.SendProfileIdentificatioinDataResponse>> continuation);

    /**
     * The phone number is part of the URL path and is URL-encoded there by Retrofit. The OTP
     * details go in the body.
     */
    @POST(value = "/auth/api/v1/accounts/me/phone-number/{phoneNumber}/change-otp-verify")
    Object verifyChangePhoneNumberOtp(@Path(value = "phoneNumber") String phoneNumber, @Body VerifyChangePhoneNumberRequest verifyChangePhoneNumberRequest, Continuation<? super Response<VerifyChangePhoneNumberOTPResponse>> continuation);

    /**
     * Requests the change-phone OTP. Here any phone number travels inside the request body, unlike
     * the verify call above, which takes it in the path.
     */
    @POST(value = "/auth/api/v1/accounts/me/phone-number/change-otp")
    Object requestChangePhoneNumberOtp(@Body ChangePhoneNumberOTPRequest changePhoneNumberOTPRequest, Continuation<? super Response<ChangePhoneNumberResultDto>> continuation);

    /**
     * A POST with no body. GenerateQrCodeResponseDto is the type that RegisterResponseMapper case
     * 5 and SignUpViewModelCallback case 9 expect.
     */
    @POST(value = "/auth/api/v1/qr-code/generate")
    Object generateQrCode(Continuation<? super Response<GenerateQrCodeResponseDto>> continuation);

    @HTTP(hasBody = true, method = "PUT", path = "/auth/api/v1/qr-code/token")
    Object updateQrCodeToken(@Body GetQrCodeTokenRequestDto getQrCodeTokenRequestDto, Continuation<? super Response<GetQrCodeTokenResponseDto>> continuation);

    /**
     * Posts the AttributionData object as the body. The untyped Object reply leaves callers only
     * the status to inspect.
     */
    @POST(value = "/auth/api/v1/campaign/metrix")
    Object sendAttribution(@Body AttributionData attributionData, Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (verifyOtpAlt).
    @POST(value = "/auth/api/v1/accounts/me/otp/{otp}/verify")
    Object verifyOtp(@Path(value = "otp") String otp, Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (fetchUserData).
    @GET(value = "/auth/api/v1/accounts/me/user-data")
    Object getUserData(Continuation<? super Response<List<Object>>> continuation);

    // Written from RegisterViewModel's caller (submitUserData).
    @PUT(value = "/auth/api/v1/accounts/me/user-data")
    Object submitUserData(@Body List<Object> list, Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (deleteDevice).
    @DELETE(value = "/flow-management/api/v1/trusted-devices/{id}")
    Object deleteDevice(@Path(value = "id") String id, Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (fetchAccountState).
    @GET(value = "/auth/api/v1/accounts/me/state")
    Object getAccountState(Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (fetchRegistrationSteps).
    @GET(value = "/auth/api/v1/accounts/me/registration-steps")
    Object getRegistrationSteps(Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (fetchTerms).
    @GET(value = "/mobile/api/v1/configurations/terms")
    Object getTerms(Continuation<? super Response<Object>> continuation);

    // Written from RegisterViewModel's caller (fetchSupportInfo).
    @GET(value = "/mobile/api/v1/configurations/support")
    Object getSupportInfo(Continuation<? super Response<Object>> continuation);
}
