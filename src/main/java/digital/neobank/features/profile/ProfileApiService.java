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

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Profile and settings operations in one interface. Methods returning Object with a trailing
 * Continuation are Kotlin suspend functions seen from Java: the Object is either the result or the
 * coroutine suspension marker, and the real value arrives through the continuation. Plain boolean
 * and void methods return at once, with no continuation.
 */
public interface ProfileApiService {
    boolean isBiometricEnabled();

    /**
     * Like most remote calls here, the result is delivered as an Either, so a caller has to handle
     * both the failure and the success branch instead of catching an exception.
     */
    Object addToTrustedDevice(AddToTrustedDeviceRequestDto request, Continuation<? super Either> continuation);

    Object updateCustomerOccupation(UpdateCustomerOccupationRequest request, Continuation<? super Either> continuation);

    void setBiometricEnabled(boolean enabled);

    Object getBatchUserDocuments(GetBatchUserDocumentRequest request, Continuation<? super Either> continuation);

    void clearUserData();

    Object getDetailById(long id, Continuation<? super Either> continuation);

    Object getUploadedDocuments(String requestId, Continuation<? super Either> continuation);

    Object getUserProfile(Continuation<? super Either> continuation);

    Object uploadProtectedRequestVideo(ProtectedRequestUploadVideoDto request, Continuation<? super Either> continuation);

    Object uploadChangeUserDocumentVideo(String requestId, UploadVideoChangeUserDocumentRequest request,
            Continuation<? super Either> continuation);

    Object createProtectedRequest(CreateProtectedRequestDto request, Continuation<? super Either> continuation);

    Object verifyEmail(VerifyEmailRequestDto request, Continuation<? super Either> continuation);

    Object getInvitationCode(Continuation<? super Either> continuation);

    Object updateUserConfig(UpdateUserConfigRequest request, String configId, Continuation<? super Either> continuation);

    Object getSupportLink(Continuation<? super Either> continuation);

    void resetSession();

    String getUserName();

    Object setTransactionPin(TransactionPinSetRequestDto request, Continuation<? super Either> continuation);

    Object uploadChangeUserDocument(String requestId, UploadDocumentChangeUserDocumentRequest request,
            Continuation<? super Either> continuation);

    boolean isAppLockEnabled();

    /**
     * Logout resumes with Unit rather than Either, so a failed call gives the caller no failure
     * branch to inspect.
     */
    Object logout(Continuation<? super Unit> continuation);

    void setAppLockEnabled(boolean enabled);

    void saveUserName(String userName);

    Object requestTransactionSmsOtp(String accountNumber, OtpTransactionSmsRequestDto request,
            Continuation<? super Either> continuation);

    Object getTrustedDevices(Continuation<? super Either> continuation);

    Object getProfileLayout(Continuation<? super Either> continuation);

    boolean isBalanceVisible();

    Object verifyChangePhoneNumber(String token, VerifyChangePhoneNumberRequest request,
            Continuation<? super Either> continuation);

    Object editEmail(EditEmailRequestDto request, Continuation<? super Either> continuation);

    void setBalanceVisible(boolean visible);

    Object resetTransactionPinWithPassword(ResetTransactionPinWithPasswordRequestDto request,
            Continuation<? super Either> continuation);

    Object markNotificationsAsRead(List<String> ids, Continuation<? super Either> continuation);

    /**
     * The OTP request takes the phone number and an OtpLine together, so the same number can be
     * asked for a code on different lines.
     */
    Object requestOtp(String phoneNumber, OtpLine line, Continuation<? super Either> continuation);

    void setNotificationsEnabled(boolean enabled);

    Object getChangeUserDocumentIntro(String type, Continuation<? super Either> continuation);

    Object checkPassword(CheckPasswordRequestDto request, Continuation<? super Either> continuation);

    boolean isNotificationsEnabled();

    Object createProtectedCloseAccountRequest(CreateProtectedCloseAccountRequestDto request, Continuation<? super Either> continuation);

    boolean isScreenshotAllowed();

    boolean isShakeToHideEnabled();

    Object requestChangePhoneNumberOtp(ChangePhoneNumberOTPRequest request, Continuation<? super Either> continuation);

    Object getInvoiceWallet(Continuation<? super Either> continuation);

    Object cancelChangeUserDocumentRequest(String requestId, Continuation<? super Either> continuation);

    Object getFaqCategories(Continuation<? super Either> continuation);

    void setScreenshotAllowed(boolean allowed);

    boolean isProfileCompleted();

    Object getSmsSettings(Continuation<? super Either> continuation);

    void setShakeToHideEnabled(boolean enabled);

    CheckVersionDto getCachedVersionInfo();

    Object getEmail(Continuation<? super Either> continuation);

    Object addUserResidenceInfo(String requestId, AddUserResidenceInfoRequest request,
            Continuation<? super Either> continuation);

    void setProfileCompleted(boolean completed);

    Object getProtectedRequestResult(String requestId, Continuation<? super Either> continuation);

    Object initializeChangeUserDocumentRequest(InitializedNewRequestChangeUserDocumentRequest request,
            Continuation<? super Either> continuation);

    Object scanQrCode(ScanQrCodeRequestDto request, Continuation<? super Either> continuation);

    void clearLocalSettings();

    Object getAccountClosingReasons(String accountNumber, Continuation<? super Either> continuation);

    String getPhoneNumber();

    Object submitQrCode(SubmitQrCodeRequestDto request, Continuation<? super Either> continuation);

    Object withdraw(WithDrawRequestDto request, Continuation<? super Either> continuation);

    Object getAccountTransactionSms(String accountNumber, Continuation<? super Either> continuation);

    void setDarkModeEnabled(boolean enabled);

    Object getFaqsByCategory(FAQCategory category, Continuation<? super Either> continuation);

    Object removeTrustedDevice(String deviceId, Continuation<? super Either> continuation);

    boolean isDarkModeEnabled();

    Object changeTransactionPin(TransactionPinChangeRequestDto request, Continuation<? super Either> continuation);

    /**
     * Like logout, the push-token update resumes with Unit and reports no failure branch.
     */
    Object updatePushToken(String token, Continuation<? super Unit> continuation);

    Object updateLocation(double latitude, double longitude, Continuation<? super Either> continuation);

    Object syncCustomerContacts(SyncCustomerContactsRequest request, Continuation<? super Either> continuation);

    Object confirmTransactionPin(TransactionPinSetRequestDto request, Continuation<? super Either> continuation);

    void setTransactionSmsEnabled(boolean enabled);

    Object sendProtectedRequestAction(CreateProtectedRequestAction action, Continuation<? super Either> continuation);

    Object verifyResetTransactionPin(String token, VerifyResetTransactionPinRequest request,
            Continuation<? super Either> continuation);

    Object getDigitalSignatureStatus(Continuation<? super Either> continuation);

    boolean isTransactionSmsEnabled();

    Object getContactUs(Continuation<? super Either> continuation);

    Object getRejectedAccounts(Continuation<? super Either> continuation);

    Object getCustomerContacts(Continuation<? super Either> continuation);

    Object getUserSettings(Continuation<? super Either> continuation);

    Object getLatestVersion(Continuation<? super Either> continuation);

    void setAutoLoginEnabled(boolean enabled);

    Object uploadCloseAccountVideo(ProtectedRequestUploadVideoDto request, Continuation<? super Either> continuation);

    /**
     * The language update also resumes with Unit, unlike the Either-returning calls around it.
     */
    Object updateLanguage(String language, Continuation<? super Unit> continuation);

    boolean isAutoLoginEnabled();

    Object searchFaqs(String query, Continuation<? super Either> continuation);

    boolean isIntroShown();

    void markIntroShown();

    Object resetTransactionPin(ResetTransactionPinRequest request, Continuation<? super Either> continuation);

    Object getInvitedFriends(Continuation<? super Either> continuation);

    /**
     * Returns an androidx.lifecycle type that callers observe for profile changes, instead of
     * asking for the profile again through getUserProfile.
     */
    androidx.lifecycle.LiveData profileUpdates();

    Object setFirstTransactionPin(TransactionPinSetRequestDto request, Continuation<? super Either> continuation);

    Object getOccupations(Continuation<? super Either> continuation);

    Object deleteEmail(Continuation<? super Either> continuation);

    Object submitInvitationCode(InvitationCodeDto request, Continuation<? super Either> continuation);
}
