/*
 * Declares the profile feature's service contract, mixing Kotlin suspend calls with synchronous
 * accessors in one interface. Every method ending in a Continuation parameter is the Java view of
 * a Kotlin suspend function: it returns Object, which is either the finished result or the
 * coroutine suspension marker. Most of them complete with Either<Failure, T>, so callers branch on
 * the failure side instead of catching exceptions. The three typed Continuation<? super Unit> have
 * no Either wrapper. Methods without a continuation are plain queries, setters and, in one case, a
 * LiveData source, and do not suspend.
 */
package digital.neobank.features.profile;

import kotlin.Unit;

import digital.neobank.core.util.CheckPasswordRequestDto;
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto;
import digital.neobank.core.util.CreateProtectedRequestAction;
import digital.neobank.core.util.CreateProtectedRequestDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.InvitationCodeDto;
import digital.neobank.core.util.OtpTransactionSmsRequestDto;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.core.util.ResetTransactionPinRequest;
import digital.neobank.features.myAccounts.GetBatchUserDocumentRequest;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationRequest;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest;
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest;
import digital.neobank.features.splash.CheckVersionDto;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.InvitationCodeResponse;
import digital.neobank.core.util.MainNotificationModel;
import digital.neobank.core.util.OtpTransactionSmsResponse;
import digital.neobank.core.util.RejectAccountBankDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.core.util.WithDrawResponstDto;
import digital.neobank.features.myAccounts.AccountClosingReasonResponse;
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse;
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse;
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ProfileApiService {
    /**
     * Has no Continuation parameter, so it is an ordinary call rather than a suspend function; the
     * same applies to every other boolean query and void setter here.
     */
    boolean isBiometricLocked();

    /**
     * Completes with Either<Failure, Unit>: success carries no payload, so the caller learns only
     * whether the call worked or which Failure it produced. The other Unit-typed Either calls
     * follow the same pattern.
     */
    Object addTrustedDevice(AddToTrustedDeviceRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    Object updateCustomerOccupation(UpdateCustomerOccupationRequest request,
            Continuation<? super Either<Failure, UpdateCustomerOccupationResponse>> continuation);

    void setAutoRefreshEnabled(boolean enabled);

    Object getBatchUserDocuments(GetBatchUserDocumentRequest request,
            Continuation<? super Either<Failure, List<GetBatchUserDocumentItemResponse>>> continuation);

    void clearCache();

    /**
     * The id is a primitive long, so unlike the String identifiers elsewhere in this interface it
     * cannot be null.
     */
    Object rejectAccountBank(long id, Continuation<? super Either<Failure, RejectAccountBankDto>> continuation);

    Object fetchCreditScore(String requestId, Continuation<? super Either<Failure, Unit>> continuation);

    Object getUserProfile(Continuation<? super Either<Failure, UserProfileDto>> continuation);

    Object uploadProtectedVideo(ProtectedRequestUploadVideoDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * Takes a requestId String ahead of the request body, as uploadChangeDocument and
     * addResidenceInfo do, with the continuation last.
     */
    Object uploadChangeDocumentVideo(String requestId, UploadVideoChangeUserDocumentRequest request,
            Continuation<? super Either<Failure, UploadVideoChangeUserDocumentResponse>> continuation);

    /**
     * This method, createProtectedCloseAccount and createProtectedBankAccountDeclineRequest all
     * resolve to CreateProtectedResultDto and differ only in the argument they take.
     */
    Object createProtectedRequest(CreateProtectedRequestDto request,
            Continuation<? super Either<Failure, CreateProtectedResultDto>> continuation);

    /**
     * The success type is bare Object, so a caller must cast or ignore the value. editEmail,
     * fetchSmsTemplates, scanQrCode, submitQrCode and resendEmailVerification share this untyped
     * result.
     */
    Object verifyEmail(VerifyEmailRequestDto request, Continuation<? super Either<Failure, Object>> continuation);

    Object getInvitationCode(Continuation<? super Either<Failure, InvitationCodeResponse>> continuation);

    /**
     * Unlike the requestId methods, the identifier configId follows the request body here, so
     * positional call sites must keep that order.
     */
    Object updateUserConfig(UpdateUserConfigRequest request, String configId,
            Continuation<? super Either<Failure, UpdateUserLoginSmsConfigResponse>> continuation);

    Object fetchSecuritySettings(Continuation<? super Either<Failure, SupportLinkResponseDto>> continuation);

    void resetSession();

    /**
     * Returns directly as a String with no Failure wrapper, as getAuthToken does.
     */
    String getRefreshToken();

    Object setTransactionPin(TransactionPinSetRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    Object uploadChangeDocument(String requestId, UploadDocumentChangeUserDocumentRequest request,
            Continuation<? super Either<Failure, UploadDocumentChangeUserDocumentResponse>> continuation);

    boolean isLocationEnabled();

    /**
     * Typed Continuation<? super Unit> with no Either, so completion carries no Failure value, and
     * an error can only reach the caller as an exception resumed through the continuation.
     * deleteNotification and fetchBranchInfo have the same shape.
     */
    Object loadDashboardData(Continuation<? super Unit> continuation);

    void setPinLockEnabled(boolean enabled);

    void saveDeviceToken(String userName);

    Object verifySmsOtp(String accountNumber, OtpTransactionSmsRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * Success is a List of DeviceDto, the same element type fetchInvitationStatus resolves to.
     */
    Object fetchAccountClosingReasons(Continuation<? super Either<Failure, List<DeviceDto>>> continuation);

    /**
     * Resolves to the same LayoutDto type as getContactUsLayout.
     */
    Object fetchAccountList(Continuation<? super Either<Failure, LayoutDto>> continuation);

    boolean isSessionActive();

    /**
     * Pairs a token String with the request body; getChangePhoneNumberResult takes a token in the
     * same position.
     */
    Object generateOtpToChangePhoneNumber(String token, VerifyChangePhoneNumberRequest request,
            Continuation<? super Either<Failure, VerifyChangePhoneNumberOTPResponse>> continuation);

    Object editEmail(EditEmailRequestDto request, Continuation<? super Either<Failure, Object>> continuation);

    void setSignatureEnabled(boolean visible);

    Object resetTransactionPinWithPassword(ResetTransactionPinWithPasswordRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    Object deleteDocuments(List<String> ids, Continuation<? super Either<Failure, Unit>> continuation);

    Object requestOtpByLine(String phoneNumber, OtpLine line,
            Continuation<? super Either<Failure, OtpTransactionSmsResponse>> continuation);

    void setSecurityKeyEnabled(boolean enabled);

    Object fetchBankList(String type,
            Continuation<? super Either<Failure, GetOnlineUserDocumentResponse>> continuation);

    Object checkPassword(CheckPasswordRequestDto request,
            Continuation<? super Either<Failure, CheckPasswordResponseDto>> continuation);

    boolean isNotificationEnabled();

    Object createProtectedCloseAccount(CreateProtectedCloseAccountRequestDto request,
            Continuation<? super Either<Failure, CreateProtectedResultDto>> continuation);

    boolean isCameraPermissionGranted();

    boolean isTwoStepEnabled();

    Object changePhoneNumberWithOtp(ChangePhoneNumberOTPRequest request,
            Continuation<? super Either<Failure, ChangePhoneNumberResultDto>> continuation);

    Object fetchInvitationStatus(Continuation<? super Either<Failure, List<DeviceDto>>> continuation);

    Object getInvoiceWallet(String requestId,
            Continuation<? super Either<Failure, InvoiceWalletResponse>> continuation);

    Object getBalance(Continuation<? super Either<Failure, BalanceDto>> continuation);

    void setScreenshotAllowed(boolean allowed);

    boolean isPhoneVerified();

    Object fetchDocumentTypes(Continuation<? super Either<Failure, GetAllowedOtherChangeDocumentTypesResponse>> continuation);

    void setSmsNotificationEnabled(boolean enabled);

    /**
     * Returns a CheckVersionDto synchronously, without an Either wrapper.
     */
    CheckVersionDto getCachedVersionInfo();

    Object fetchSmsTemplates(Continuation<? super Either<Failure, Object>> continuation);

    Object addResidenceInfo(String requestId, AddUserResidenceInfoRequest request,
            Continuation<? super Either<Failure, AddUserResidenceInfoResponse>> continuation);

    void setFingerprintLoginEnabled(boolean completed);

    Object completeProtectedRequest(String requestId, Continuation<? super Either<Failure, Unit>> continuation);

    Object initChangeDocumentRequest(InitializedNewRequestChangeUserDocumentRequest request,
            Continuation<? super Either<Failure, InitializedNewRequestChangeUserDocumentResponse>> continuation);

    Object scanQrCode(ScanQrCodeRequestDto request, Continuation<? super Either<Failure, Object>> continuation);

    void clearSession();

    Object getAccountClosingReasons(String accountNumber,
            Continuation<? super Either<Failure, AccountClosingReasonResponse>> continuation);

    String getAuthToken();

    Object submitQrCode(SubmitQrCodeRequestDto request, Continuation<? super Either<Failure, Object>> continuation);

    Object withdraw(WithDrawRequestDto request,
            Continuation<? super Either<Failure, WithDrawResponstDto>> continuation);

    Object fetchDocumentStatus(String accountNumber,
            Continuation<? super Either<Failure, BankAccountDetilDto>> continuation);

    void setIdentityVerificationRequired(boolean enabled);

    Object fetchFaqByCategory(FAQCategory category,
            Continuation<? super Either<Failure, List<FaqSectionDto>>> continuation);

    Object removeTrustedDevice(String deviceId, Continuation<? super Either<Failure, Unit>> continuation);

    boolean isRegistrationComplete();

    Object changeTransactionPin(TransactionPinChangeRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    Object deleteNotification(String token, Continuation<? super Unit> continuation);

    /**
     * The coordinates are primitive doubles, so they cannot be null; this signature enforces no
     * range on them.
     */
    Object updateLocation(double latitude, double longitude, Continuation<? super Either<Failure, Unit>> continuation);

    Object syncCustomerContacts(SyncCustomerContactsRequest request,
            Continuation<? super Either<Failure, SyncCustomerContactsResponse>> continuation);

    /**
     * Takes the same TransactionPinSetRequestDto as setTransactionPin and setTransactionPinAgain,
     * so the three differ in the method called, not in the type of body sent.
     */
    Object confirmTransactionPin(TransactionPinSetRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    void setDarkMode(boolean enabled);

    Object createProtectedBankAccountDeclineRequest(CreateProtectedRequestAction action,
            Continuation<? super Either<Failure, CreateProtectedResultDto>> continuation);

    /**
     * The request and response here are the VerifyResetTransactionPin types, not the
     * VerifyChangePhoneNumber ones that generateOtpToChangePhoneNumber uses.
     */
    Object getChangePhoneNumberResult(String token, VerifyResetTransactionPinRequest request,
            Continuation<? super Either<Failure, VerifyResetTransactionPinResponse>> continuation);

    Object getTransactionPinStatus(Continuation<? super Either<Failure, TransactionPinCheckResultDto>> continuation);

    boolean isIdentityConfirmed();

    Object getContactUsLayout(Continuation<? super Either<Failure, LayoutDto>> continuation);

    Object fetchUserInfo(Continuation<? super Either<Failure, List<BankAccount>>> continuation);

    /**
     * Success is a List of UpdateUserLoginSmsConfigResponse, the type that updateUserConfig
     * returns as a single value.
     */
    Object fetchLoanSummary(Continuation<? super Either<Failure, List<UpdateUserLoginSmsConfigResponse>>> continuation);

    Object getUserAddress(Continuation<? super Either<Failure, UserDetailDto>> continuation);

    Object fetchPaymentDetails(Continuation<? super Either<Failure, GetIntroChangeUserDocumentResponse>> continuation);

    void setAutoLogoutEnabled(boolean enabled);

    // Written from RegisterViewModel's callers (enableOtpVerify, setFlag, setFlagAlt).
    void setOtpVerifyEnabled(boolean enabled);

    void setFlag(boolean value);

    void setFlagAlt(boolean value);

    Object createProtectedRequestUploadVideo(ProtectedRequestUploadVideoDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * Takes the language as a plain String, and its result carries no Either.
     */
    Object fetchBranchInfo(String language, Continuation<? super Unit> continuation);

    boolean isEmailVerified();

    /**
     * Resolves to a single MainNotificationModel, whereas getProfileLiveData exposes a List of the
     * same type.
     */
    Object fetchSmsSetting(String query, Continuation<? super Either<Failure, MainNotificationModel>> continuation);

    boolean isPushNotificationsEnabled();

    void logout();

    /**
     * Takes ResetTransactionPinRequest from core.util and yields a
     * CreateResetTransactionPinResponse, unlike resetTransactionPinWithPassword, which completes
     * with Unit.
     */
    Object resetTransactionPin(ResetTransactionPinRequest request,
            Continuation<? super Either<Failure, CreateResetTransactionPinResponse>> continuation);

    Object syncIdentification(Continuation<? super Either<Failure, Unit>> continuation);

    /**
     * Exposes an androidx LiveData rather than a one-shot suspend result, so observers are
     * notified on the main thread each time the held List changes.
     */
    androidx.lifecycle.LiveData<List<MainNotificationModel>> getProfileLiveData();

    Object setTransactionPinAgain(TransactionPinSetRequestDto request,
            Continuation<? super Either<Failure, Unit>> continuation);

    Object getAccountTransactionSms(Continuation<? super Either<Failure, AccountTransactionSmsResponse>> continuation);

    Object resendEmailVerification(Continuation<? super Either<Failure, Object>> continuation);

    /**
     * Submits an InvitationCodeDto and completes with Unit, while getInvitationCode reads back an
     * InvitationCodeResponse.
     */
    Object submitInvitationCode(InvitationCodeDto request, Continuation<? super Either<Failure, Unit>> continuation);
}
