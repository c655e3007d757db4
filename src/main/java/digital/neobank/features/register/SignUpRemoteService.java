/*
 * Declares the sign-up, login and session operations used by registration code. It mixes network
 * calls that take a Continuation with synchronous local getters, setters and clear methods. Each
 * Continuation method is a Kotlin suspend function seen from Java: it returns either the
 * coroutine-suspended marker or its result, and the result is an Either. getUserData's signature
 * shows Failure as the left type. The other methods use a raw Either, so callers must cast the
 * success value themselves. Several calls mirror SignUpApi endpoints by name and argument, but how
 * they map to each other is left to the implementation.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.EmailVerifyHyperLinkDto;
import digital.neobank.core.util.security.EncryptedRequest;
import digital.neobank.features.profile.CameraLibrary;
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest;
import digital.neobank.features.profile.DisabilityType;
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest;

import ir.dorravo.attribution.AttributionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SignUpRemoteService {
    /**
     * Stores the value that getNotificationToken later returns. clearNotificationToken is the
     * separate call that removes it.
     */
    void saveNotificationToken(String value);

    /**
     * Takes the same EncryptedRequest body as SignUpApi.echo. The result type is left raw.
     */
    Object echo(EncryptedRequest encryptedRequest, Continuation<? super Either> continuation);

    Object verifyAssignOtp(String phoneNumber, EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Either> continuation);

    Object getAccountTypes(Continuation<? super Either> continuation);

    /**
     * clearSession, logout, clearCachedData, clearSignUpData, clearNotificationToken and restToken
     * are separate reset methods. The implementation decides what each one removes, so a caller
     * that must reset everything should not assume one covers another.
     */
    void clearSession();

    /**
     * Takes a single unnamed string. Which value it expects is fixed by the implementation and its
     * callers.
     */
    Object resendOtp(String str, Continuation<? super Either> continuation);

    Object requestAssignOtp(ChangePhoneNumberOTPRequest changePhoneNumberOTPRequest, Continuation<? super Either> continuation);

    String getNotificationToken();

    Object verifyEmail(EmailVerifyHyperLinkDto emailVerifyHyperLinkDto, Continuation<? super Either> continuation);

    String getPhoneNumber();

    void logout();

    Object getQrCodeToken(GetQrCodeTokenRequestDto getQrCodeTokenRequestDto, Continuation<? super Either> continuation);

    void savePhoneNumber(String value);

    Object requestTrustedDevice(RequestTrustedDeviceDto requestTrustedDeviceDto, Continuation<? super Either> continuation);

    void clearNotificationToken();

    Object sendIdentification(IdentificationRequestDto identificationRequestDto, Continuation<? super Either> continuation);

    /**
     * Uses ProfileDetailDto from the completeProfile package, a different request type from the
     * IdentificationRequestDto taken by sendIdentification.
     */
    Object sendProfileIdentification(digital.neobank.features.completeProfile.ProfileDetailDto profileDetailDto, Continuation<? super Either> continuation);

    /**
     * Like verifyPhoneNumber, the phone number is passed apart from the request body.
     */
    Object verifyChangePhoneNumber(String phoneNumber, VerifyChangePhoneNumberRequest verifyChangePhoneNumberRequest,
            Continuation<? super Either> continuation);

    Object signIn(EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Either> continuation);

    /**
     * The suspend network overload. A second setPassword(String) stores the password locally, and
     * Java picks between them by the argument list.
     */
    Object setPassword(SetPasswordRequestDto setPasswordRequestDto, Continuation<? super Either> continuation);

    /**
     * The id comes before the DTO. Swapping two string-like arguments here would still compile
     * only if the types allowed it, which they do not.
     */
    Object verifyTrustedDeviceOtp(String id, TrustedDeviceVerifyOtpRequestDto trustedDeviceVerifyOtpRequestDto,
            Continuation<? super Either> continuation);

    void saveSignUpResponse(SignUpResposeModel signUpResposeModel);

    /**
     * Access and refresh tokens are saved through separate calls, so refreshing one does not
     * update the other.
     */
    void saveAccessToken(String value);

    boolean isBiometricEnabled();

    /**
     * The only method using the external AttributionData type. Its failure reaches the caller as
     * an Either, like every other network call.
     */
    Object sendAttribution(AttributionData attributionData, Continuation<? super Either> continuation);

    Object requestChangePhoneNumberOtp(ChangePhoneNumberOTPRequest changePhoneNumberOTPRequest, Continuation<? super Either> continuation);

    Object generateOtp(GenerateOTPRequestModel generateOTPRequestModel, Continuation<? super Either> continuation);

    void saveRefreshToken(String value);

    String getUserId();

    DisabilityType getDisabilityType();

    String getAccessToken();

    Object verifyPhoneNumber(String phoneNumber, EncryptedLoginRequest encryptedLoginRequest, Continuation<? super Either> continuation);

    /**
     * Pairs with isBiometricEnabled. It runs synchronously on the calling thread.
     */
    void setBiometricEnabled(boolean enabled);

    void saveUserId(String value);

    void saveNationalCode(String value);

    Object fetchUserInfo(Continuation<? super Either> continuation);

    CameraLibrary getCameraLibrary();

    Object fetchTrustedDeviceStatus(Continuation<? super Either> continuation);

    Object fetchSignUpStatus(Continuation<? super Either> continuation);

    void clearCachedData();

    void clearSignUpData();

    void saveInvitationCode(String value);

    /**
     * The version string matches the path segment of SignUpApi.getConfig.
     */
    Object getConfig(String version, Continuation<? super Either> continuation);

    void markComingNotificationAsRead(String notificationId);

    /** Stores the password locally (not the network call of the same name). */
    void setPassword(String password);

    /**
     * Takes no arguments and returns nothing. It sits beside getToken and setToken, which read and
     * write a single string.
     */
    void restToken();

    String getToken();

    void setToken(String token);

    void setFirstName(String key);

    void setDeviceName(String id);

    String getInvitationCode();

    /**
     * Accepts PASSWORD or BIOMETRIC, and Java also lets a caller pass null.
     */
    void saveLastLoginMethod(LastLoginMethod method);

    // Written from RegisterViewModel's caller (verifyOtpAlt).
    Object verifyOtp(String otp, Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (fetchUserData).
    Object getUserData(Continuation<? super Either<Failure, List<Object>>> continuation);

    // Written from RegisterViewModel's caller (submitUserData).
    Object submitUserData(List<Object> list, Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (deleteDevice).
    Object deleteDevice(String deviceId, Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (fetchAccountState).
    Object getAccountState(Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (fetchRegistrationSteps).
    Object getRegistrationSteps(Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (fetchTerms).
    Object getTerms(Continuation<? super Either> continuation);

    // Written from RegisterViewModel's caller (fetchSupportInfo).
    Object getSupportInfo(Continuation<? super Either> continuation);
}
