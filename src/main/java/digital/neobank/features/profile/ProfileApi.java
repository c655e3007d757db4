/*
 * Declares, through Retrofit annotations, the HTTP endpoints for the signed-in customer's profile,
 * email, phone numbers, devices and sessions, transaction PIN, protected requests, document
 * changes and bank accounts, plus some support, invitation and balance calls. Each method ends
 * with a Continuation, the Java view of a Kotlin suspend function, so Retrofit suspends the caller
 * and resumes it with a Response holding the status and the converted body. A non-2xx status does
 * not throw, so callers check the Response before reading the body. Several flows span calls: a
 * create or OTP request, then calls addressed by an id or phone number in the path.
 */
package digital.neobank.features.profile;

import kotlin.Unit;
import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.CheckPasswordRequestDto;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto;
import digital.neobank.core.util.CreateProtectedRequestAction;
import digital.neobank.core.util.CreateProtectedRequestDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.InvitationCodeDto;
import digital.neobank.core.util.InvitationCodeResponse;
import digital.neobank.core.util.OtpLineRequestDto;
import digital.neobank.core.util.OtpTransactionSmsRequestDto;
import digital.neobank.core.util.OtpTransactionSmsResponse;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.core.util.RejectAccountBankDto;
import digital.neobank.core.util.ResetTransactionPinRequest;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.core.util.WithDrawResponstDto;
import digital.neobank.features.myAccounts.AccountClosingReasonResponse;
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse;
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse;
import digital.neobank.features.myAccounts.GetBatchUserDocumentRequest;
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationRequest;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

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

/**
 * Retrofit builds the implementation as a dynamic proxy, and no state lives here. The Object
 * return is the compiled suspend signature: it is either the result or the coroutine-suspended
 * marker, so Java callers must not cast it straight to a Response.
 */
public interface ProfileApi {

    /**
     * Returns the current user's profile; on an error status the Response body is null and the
     * error payload must be read from errorBody().
     */
    @GET("/profile/api/v1/users/me/profile")
    Object getUserProfile(Continuation<? super Response<UserProfileDto>> continuation);

    /**
     * Both layout calls take no arguments and return the same LayoutDto shape; only the path
     * differs.
     */
    @GET("/mobile/api/v1/layout/about-us")
    Object getAboutUsLayout(Continuation<? super Response<LayoutDto>> continuation);

    @GET("/mobile/api/v1/layout/contact-us")
    Object getContactUsLayout(Continuation<? super Response<LayoutDto>> continuation);

    /**
     * Retrofit turns the enum into the category query value through its string conversion, and a
     * null category drops the parameter from the URL entirely.
     */
    @GET("/mobile/api/v1/faq")
    Object getFaqSections(@Query("category") FAQCategory category,
            Continuation<? super Response<List<FaqSectionDto>>> continuation);

    @GET("/core-api/api/v1/accounts/me/phone-numbers")
    Object getAccountPhoneNumbers(Continuation<? super Response<AccountTransactionSmsResponse>> continuation);

    /**
     * Register sends no body, only the account id in the path; Unit as the body type means any
     * response content is discarded and success is judged from the status code.
     */
    @PUT("/core-api/api/v1/accounts/{accountId}/phone-numbers/register")
    Object registerPhoneNumber(@Path("accountId") String accountId,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Unlike register, deregister for the same account id must carry an
     * OtpTransactionSmsRequestDto body; Retrofit rejects a null body argument before any request
     * is sent.
     */
    @PUT("/core-api/api/v1/accounts/{accountId}/phone-numbers/deregister")
    Object deregisterPhoneNumber(@Path("accountId") String accountId,
            @Body OtpTransactionSmsRequestDto otpTransactionSmsRequestDto,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Here the body parameter comes before the path parameter. Retrofit binds arguments by
     * annotation, so the order matters only to callers, who must pass the body first.
     */
    @POST("/core-api/api/v1/accounts/{accountId}/phone-numbers/otp")
    Object requestPhoneNumberOtp(@Body OtpLineRequestDto otpLineRequestDto, @Path("accountId") String accountId,
            Continuation<? super Response<OtpTransactionSmsResponse>> continuation);

    /**
     * This is the first of two phone-change calls; the second, verifyChangePhoneNumber, targets a
     * path keyed by a phone number.
     */
    @POST("/auth/api/v1/accounts/me/phone-number/change-otp")
    Object changePhoneNumberOtp(@Body ChangePhoneNumberOTPRequest changePhoneNumberOTPRequest,
            Continuation<? super Response<ChangePhoneNumberResultDto>> continuation);

    /**
     * Retrofit escapes the phone number as a path segment, so a slash or question mark in it
     * cannot change which endpoint is hit.
     */
    @POST("/auth/api/v1/accounts/me/phone-number/{phoneNumber}/change-otp-verify")
    Object verifyChangePhoneNumber(@Path("phoneNumber") String phoneNumber,
            @Body VerifyChangePhoneNumberRequest verifyChangePhoneNumberRequest,
            Continuation<? super Response<VerifyChangePhoneNumberOTPResponse>> continuation);

    @GET("/auth/api/v1/device/list")
    Object getDeviceList(Continuation<? super Response<List<DeviceDto>>> continuation);

    /**
     * The list returned here and the reply of updateUserConfig share the element type
     * UpdateUserLoginSmsConfigResponse.
     */
    @GET("/auth/api/v1/accounts/me/configs")
    Object getUserConfigs(Continuation<? super Response<List<UpdateUserLoginSmsConfigResponse>>> continuation);

    /**
     * configType picks which config the PUT changes. It is a free String, so a value the server
     * does not know shows up only as an error status in the Response.
     */
    @PUT("/auth/api/v1/accounts/me/configs/{configType}")
    Object updateUserConfig(@Body UpdateUserConfigRequest updateUserConfigRequest,
            @Path("configType") String configType,
            Continuation<? super Response<UpdateUserLoginSmsConfigResponse>> continuation);

    @GET("/auth/api/v1/device/disable/{deviceId}")
    Object disableDevice(@Path("deviceId") String deviceId, Continuation<? super Response<Unit>> continuation);

    /**
     * This path and the sign-out path have no leading slash, so Retrofit resolves them against the
     * base URL's path rather than its host root. They match the slashed paths only when the base
     * URL has no path segment.
     */
    @PUT("auth/api/v1/sessions/me")
    Object updateSessions(@Body List<String> deviceIds, Continuation<? super Response<Unit>> continuation);

    /**
     * Sign-out sends DELETE without a body and reads only the status.
     */
    @DELETE("auth/api/v1/sessions/me/signout")
    Object signOut(Continuation<? super Response<Unit>> continuation);

    @GET("/auth/api/v1/devices/trusted/list")
    Object getTrustedDevices(Continuation<? super Response<List<DeviceDto>>> continuation);

    @PUT("/auth/api/v1/device/add")
    Object addTrustedDevice(@Body AddToTrustedDeviceRequestDto request,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Scan and submit both return Response<Object>, so the body arrives as an untyped structure
     * from the converter, with no fields callers can read by name.
     */
    @PUT("/auth/api/v1/qr-code/scan")
    Object scanQrCode(@Body ScanQrCodeRequestDto request, Continuation<? super Response<Object>> continuation);

    @PUT("/auth/api/v1/qr-code/submit")
    Object submitQrCode(@Body SubmitQrCodeRequestDto request, Continuation<? super Response<Object>> continuation);

    /**
     * Email edit, resend and verify also return Response<Object>; verify carries its token in a
     * request body rather than in the path.
     */
    @PUT("/profile/api/v1/users/me/profile/email")
    Object editEmail(@Body EditEmailRequestDto mail, Continuation<? super Response<Object>> continuation);

    @POST("/profile/api/v1/users/me/profile/email/resend-verification")
    Object resendEmailVerification(Continuation<? super Response<Object>> continuation);

    @PUT("/profile/api/v1/users/me/profile/email/verify")
    Object verifyEmail(@Body VerifyEmailRequestDto token, Continuation<? super Response<Object>> continuation);

    /**
     * This is a PUT with no body, so success is judged from the status alone.
     */
    @PUT("/accounts/me/identification/sync")
    Object syncIdentification(Continuation<? super Response<Object>> continuation);

    /**
     * This call fetches one document by a type string in the path, while the batch call below
     * posts a request body and returns a list of items.
     */
    @GET("/profile/api/v1/user/documents/{type}")
    Object getOnlineUserDocument(@Path("type") String type,
            Continuation<? super Response<GetOnlineUserDocumentResponse>> continuation);

    @POST("/profile/api/v1/user/documents/batch-get")
    Object getBatchUserDocuments(@Body GetBatchUserDocumentRequest request,
            Continuation<? super Response<List<GetBatchUserDocumentItemResponse>>> continuation);

    /**
     * This posts to the same URL as createProtectedCloseAccountRequest; the body type is the only
     * difference between the two declarations.
     */
    @POST("/flow-management/api/v1/protected-requests")
    Object createProtectedRequest(@Body CreateProtectedRequestDto item,
            Continuation<? super Response<CreateProtectedResultDto>> continuation);

    /**
     * Video upload and completion address the protected request by the string id in the path. The
     * video goes in a request body, not as a multipart part.
     */
    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedVideo(@Path("id") String id, @Body ProtectedRequestUploadVideoDto item,
            Continuation<? super Response<Unit>> continuation);

    @PUT("/flow-management/api/v1/protected-requests/{id}/complete")
    Object completeProtectedRequest(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadProtectedVideoCopy(@Path("id") String id, @Body ProtectedRequestUploadVideoDto item,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Delete takes the id as a long, unlike the String ids of the other protected-request calls.
     * Retrofit renders it in decimal in the path, and the reply is a RejectAccountBankDto.
     */
    @DELETE("/flow-management/api/v1/protected-requests/{id}")
    Object deleteProtectedRequest(@Path("id") long id,
            Continuation<? super Response<RejectAccountBankDto>> continuation);

    /**
     * Returns the most recent protected request for the given action; a null action omits the
     * query parameter.
     */
    @GET("/flow-management/api/v1/protected-requests/me/last")
    Object getLastProtectedRequest(@Query("action") CreateProtectedRequestAction action,
            Continuation<? super Response<CreateProtectedResultDto>> continuation);

    /**
     * Lists the user's bank accounts; details are then fetched one account at a time by the id
     * segment.
     */
    @GET("/core-api/api/v1/bank-accounts/me")
    Object getBankAccounts(Continuation<? super Response<List<DigitalAccountDto>>> continuation);

    @GET("/core-api/api/v1/bank-accounts/{id}/details")
    Object getBankAccountDetails(@Path("id") String id,
            Continuation<? super Response<BankAccountDetilDto>> continuation);

    /**
     * The next three calls share one path and differ only by HTTP method: GET reads the PIN
     * status, POST sets a PIN and PUT changes it.
     */
    @GET("/core-api/api/v1/customers/me/transaction-pin")
    Object getTransactionPinStatus(Continuation<? super Response<TransactionPinCheckResultDto>> continuation);

    @POST("/core-api/api/v1/customers/me/transaction-pin")
    Object setTransactionPin(@Body TransactionPinSetRequestDto transactionPin,
            Continuation<? super Response<Unit>> continuation);

    @PUT("/core-api/api/v1/customers/me/transaction-pin")
    Object changeTransactionPin(@Body TransactionPinChangeRequestDto transactionPin,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Validate and remove reuse the set-PIN request type, so they send the same body shape as
     * setTransactionPin.
     */
    @POST("/core-api/api/v1/customers/me/transaction-pin/validate")
    Object validateTransactionPin(@Body TransactionPinSetRequestDto transactionPin,
            Continuation<? super Response<Unit>> continuation);

    @PUT("/core-api/api/v1/customers/me/transaction-pin/remove")
    Object removeTransactionPin(@Body TransactionPinSetRequestDto transactionPin,
            Continuation<? super Response<Unit>> continuation);

    /**
     * This reset posts a password-token request to core-api. The flow-management reset below is a
     * separate pair of calls with its own id.
     */
    @PUT("/core-api/api/v1/customers/me/transaction-pin/reset-with-password-token")
    Object resetTransactionPinWithPassword(@Body ResetTransactionPinWithPasswordRequestDto transactionPin,
            Continuation<? super Response<Unit>> continuation);

    @POST("/flow-management/api/v1/reset-transaction-pin")
    Object resetTransactionPin(@Body ResetTransactionPinRequest request,
            Continuation<? super Response<CreateResetTransactionPinResponse>> continuation);

    /**
     * Verifies a reset addressed by an id segment under the same reset-transaction-pin path.
     */
    @POST("/flow-management/api/v1/reset-transaction-pin/{id}/verify")
    Object verifyResetTransactionPin(@Path("id") String id, @Body VerifyResetTransactionPinRequest request,
            Continuation<? super Response<VerifyResetTransactionPinResponse>> continuation);

    /**
     * In the change-user-documents group, intro and allowed types are read-only GETs and creation
     * is a POST. Residence info, document and video are then sent against an existing request's
     * id.
     */
    @GET("/flow-management/api/v1/change-user-documents/intro")
    Object getIntroChangeUserDocument(Continuation<? super Response<GetIntroChangeUserDocumentResponse>> continuation);

    @GET("/flow-management/api/v1/change-user-documents/allowed-other-types")
    Object getAllowedOtherDocumentTypes(
            Continuation<? super Response<GetAllowedOtherChangeDocumentTypesResponse>> continuation);

    @POST("/flow-management/api/v1/change-user-documents/{changeUserDocumentId}/residence-info")
    Object addResidenceInfo(@Path("changeUserDocumentId") String changeUserDocumentId,
            @Body AddUserResidenceInfoRequest request,
            Continuation<? super Response<AddUserResidenceInfoResponse>> continuation);

    @POST("/flow-management/api/v1/change-user-documents")
    Object createChangeUserDocument(@Body InitializedNewRequestChangeUserDocumentRequest request,
            Continuation<? super Response<InitializedNewRequestChangeUserDocumentResponse>> continuation);

    /**
     * Document and video uploads are PUTs on the request id, whereas residence info is sent as a
     * POST.
     */
    @PUT("/flow-management/api/v1/change-user-documents/{requestId}/upload-document")
    Object uploadChangeDocument(@Path("requestId") String requestId,
            @Body UploadDocumentChangeUserDocumentRequest request,
            Continuation<? super Response<UploadDocumentChangeUserDocumentResponse>> continuation);

    @PUT("/flow-management/api/v1/change-user-documents/{requestId}/upload-video")
    Object uploadChangeDocumentVideo(@Path("requestId") String requestId,
            @Body UploadVideoChangeUserDocumentRequest request,
            Continuation<? super Response<UploadVideoChangeUserDocumentResponse>> continuation);

    /**
     * Loads the causes for a protected-request action given as a plain path string; the typed
     * CreateProtectedRequestAction used by getLastProtectedRequest is not taken here.
     */
    @GET("/flow-management/api/v1/protected-requests/{action}/causes")
    Object getAccountClosingReasons(@Path("action") String action,
            Continuation<? super Response<AccountClosingReasonResponse>> continuation);

    @POST("/flow-management/api/v1/protected-requests")
    Object createProtectedCloseAccountRequest(@Body CreateProtectedCloseAccountRequestDto item,
            Continuation<? super Response<CreateProtectedResultDto>> continuation);

    /**
     * Fetches the receipt for the settlement id in the path, returned as an InvoiceWalletResponse.
     */
    @GET("/financial/api/v1/bank/settlements/{settlementId}/receipt")
    Object getSettlementReceipt(@Path("settlementId") String settlementId,
            Continuation<? super Response<InvoiceWalletResponse>> continuation);

    @POST("/financial/api/v1/bank/settle")
    Object settleWithdraw(@Body WithDrawRequestDto depositRequestDto,
            Continuation<? super Response<WithDrawResponstDto>> continuation);

    @PUT("/profile/api/v1/users/me/profile/occupation")
    Object updateOccupation(@Body UpdateCustomerOccupationRequest updateCustomerOccupationRequest,
            Continuation<? super Response<UpdateCustomerOccupationResponse>> continuation);

    /**
     * This posts with no body; the support link comes back in SupportLinkResponseDto.
     */
    @POST("/mobile/api/v1/supports/me")
    Object createSupportLink(Continuation<? super Response<SupportLinkResponseDto>> continuation);

    @POST("/core-api/api/v1/customer/contacts/sync")
    Object syncCustomerContacts(@Body SyncCustomerContactsRequest request,
            Continuation<? super Response<SyncCustomerContactsResponse>> continuation);

    @GET("/auth/api/v1/invitation/code")
    Object getInvitationCode(Continuation<? super Response<InvitationCodeResponse>> continuation);

    /**
     * Reading the invitation code is a GET; updating it posts an InvitationCodeDto and reads only
     * the status.
     */
    @POST("/auth/api/v1/invitation/update")
    Object updateInvitationCode(@Body InvitationCodeDto code, Continuation<? super Response<Unit>> continuation);

    /**
     * Each call sends one HeartBitDto and discards the response body. How often it runs is up to
     * the caller.
     */
    @POST("/auth/api/v1/heartbit")
    Object sendHeartbeat(@Body HeartBitDto item, Continuation<? super Response<Unit>> continuation);

    @POST("/auth/api/v1/accounts/me/check-password")
    Object checkPassword(@Body CheckPasswordRequestDto request,
            Continuation<? super Response<CheckPasswordResponseDto>> continuation);

    /**
     * This path also lacks a leading slash, so it is resolved against the base URL's path.
     */
    @GET("accounting/api/v1/balance")
    Object getBalance(Continuation<? super Response<BalanceDto>> continuation);

    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> continuation);
}
