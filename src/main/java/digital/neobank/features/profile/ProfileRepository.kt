package digital.neobank.features.profile

import androidx.lifecycle.LiveData
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AccountTransactionSmsResponse
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.CheckPasswordRequestDto
import digital.neobank.core.util.CheckPasswordResponseDto
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedRequestDto
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.InvitationCodeDto
import digital.neobank.core.util.InvitationCodeResponse
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.core.util.OtpLineRequestDto
import digital.neobank.core.util.OtpTransactionSmsRequestDto
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.RejectAccountBankDto
import digital.neobank.core.util.ResetTransactionPinRequest
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.features.myAccounts.AccountClosingReasonResponse
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse
import digital.neobank.features.myAccounts.GetBatchUserDocumentRequest
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UpdateCustomerOccupationRequest
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.features.splash.CheckVersionDto

/**
 * The profile feature's repository: its settings, documents, protected requests and account calls.
 * ProfileRepositoryImpl is the implementation; the members are the ones it overrides.
 */
interface ProfileRepository {
    suspend fun addTrustedDevice(addToTrustedDeviceRequestDto: AddToTrustedDeviceRequestDto): Either<Failure, Unit>

    suspend fun updateCustomerOccupation(request: UpdateCustomerOccupationRequest): Either<Failure, UpdateCustomerOccupationResponse>

    suspend fun getBatchUserDocuments(getBatchUserDocumentRequest: GetBatchUserDocumentRequest): Either<Failure, List<GetBatchUserDocumentItemResponse>>

    fun isNotificationEnabled(): Boolean

    fun setPinLockEnabled(data: Boolean)

    fun clearCache()

    suspend fun rejectAccountBank(id: Long): Either<Failure, RejectAccountBankDto>

    suspend fun deleteDocuments(ids: List<String>): Either<Failure, Unit>

    fun isRegistrationComplete(): Boolean

    fun setAutoRefreshEnabled(data: Boolean)

    fun saveDeviceToken(pass: String)

    fun isIdentityConfirmed(): Boolean

    fun logout()

    suspend fun fetchAccountClosingReasons(): Either<Failure, List<DeviceDto>>

    fun setDarkMode(data: Boolean)

    suspend fun setTransactionPin(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit>

    fun isPhoneVerified(): Boolean

    suspend fun fetchLoanSummary(): Either<Failure, List<UpdateUserLoginSmsConfigResponse>>

    fun setFingerprintLoginEnabled(data: Boolean)

    suspend fun confirmTransactionPin(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit>

    fun isEmailVerified(): Boolean

    fun isLocationEnabled(): Boolean

    fun isCameraPermissionGranted(): Boolean

    fun isPushNotificationsEnabled(): Boolean

    fun getAuthToken(): String

    fun setSmsNotificationEnabled(data: Boolean)

    suspend fun updateUserConfig(userConfigs: UpdateUserConfigRequest, key: String): Either<Failure, UpdateUserLoginSmsConfigResponse>

    suspend fun fetchUserInfo(): Either<Failure, List<BankAccount>>

    suspend fun getBalance(): Either<Failure, BalanceDto>

    suspend fun loadDashboardData()

    suspend fun deleteNotification(id: String)

    fun isBiometricLocked(): Boolean

    suspend fun getTransactionPinStatus(): Either<Failure, TransactionPinCheckResultDto>

    suspend fun createProtectedRequest(createProtectedRequestDto: CreateProtectedRequestDto): Either<Failure, CreateProtectedResultDto>

    suspend fun fetchSmsTemplates(): Either<Failure, Any>

    fun getProfileLiveData(): LiveData<List<MainNotificationModel>>

    suspend fun fetchAccountList(): Either<Failure, LayoutDto>

    suspend fun setTransactionPinAgain(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit>

    suspend fun fetchBankList(id: String): Either<Failure, GetOnlineUserDocumentResponse>

    suspend fun fetchDocumentTypes(): Either<Failure, GetAllowedOtherChangeDocumentTypesResponse>

    suspend fun resetTransactionPinWithPassword(resetTransactionPinWithPasswordRequestDto: ResetTransactionPinWithPasswordRequestDto): Either<Failure, Unit>

    suspend fun checkPassword(checkPasswordRequestDto: CheckPasswordRequestDto): Either<Failure, CheckPasswordResponseDto>

    suspend fun resendEmailVerification(): Either<Failure, Any>

    suspend fun createProtectedCloseAccount(createProtectedCloseAccountRequestDto: CreateProtectedCloseAccountRequestDto): Either<Failure, CreateProtectedResultDto>

    suspend fun updateLocation(latitude: Double, longitude: Double): Either<Failure, Unit>

    suspend fun withdraw(withDrawRequestDto: WithDrawRequestDto): Either<Failure, WithDrawResponstDto>

    suspend fun submitInvitationCode(invitationCodeDto: InvitationCodeDto): Either<Failure, Unit>

    suspend fun getInvitationCode(): Either<Failure, InvitationCodeResponse>

    suspend fun fetchBranchInfo(id: String)

    suspend fun resetTransactionPin(resetTransactionPinRequest: ResetTransactionPinRequest): Either<Failure, CreateResetTransactionPinResponse>

    suspend fun verifyEmail(verifyEmailRequestDto: VerifyEmailRequestDto): Either<Failure, Any>

    suspend fun syncCustomerContacts(customerContactsRequest: SyncCustomerContactsRequest): Either<Failure, SyncCustomerContactsResponse>

    suspend fun changePhoneNumberWithOtp(phoneNumber: ChangePhoneNumberOTPRequest): Either<Failure, ChangePhoneNumberResultDto>

    suspend fun changeTransactionPin(transactionPinChangeRequest: TransactionPinChangeRequestDto): Either<Failure, Unit>

    suspend fun editEmail(editEmailRequestDto: EditEmailRequestDto): Either<Failure, Any>

    suspend fun createProtectedBankAccountDeclineRequest(protectedRequestActionDto: CreateProtectedRequestAction): Either<Failure, CreateProtectedResultDto>

    suspend fun requestOtpByLine(id: String, otpLine: OtpLine): Either<Failure, OtpTransactionSmsResponse>

    suspend fun verifySmsOtp(id: String, otpRequest: OtpTransactionSmsRequestDto): Either<Failure, Unit>

    suspend fun scanQrCode(qrCodeRequestDto: ScanQrCodeRequestDto): Either<Failure, Any>

    suspend fun submitQrCode(submitQrCodeRequestDto: SubmitQrCodeRequestDto): Either<Failure, Any>

    suspend fun generateOtpToChangePhoneNumber(id: String, verifyChangePhoneNumberRequest: VerifyChangePhoneNumberRequest): Either<Failure, VerifyChangePhoneNumberOTPResponse>

    suspend fun getChangePhoneNumberResult(id: String, verifyResetTransactionPinRequest: VerifyResetTransactionPinRequest): Either<Failure, VerifyResetTransactionPinResponse>

    suspend fun syncIdentification(): Either<Failure, Unit>

    suspend fun getUserAddress(): Either<Failure, UserDetailDto>

    suspend fun getAccountClosingReasons(phoneNumber: String): Either<Failure, AccountClosingReasonResponse>

    suspend fun getUserProfile(): Either<Failure, UserProfileDto>

    suspend fun getContactUsLayout(): Either<Failure, LayoutDto>

    suspend fun getAccountTransactionSms(): Either<Failure, AccountTransactionSmsResponse>

    suspend fun getInvoiceWallet(id: String): Either<Failure, InvoiceWalletResponse>

    suspend fun initChangeDocumentRequest(initializedNewRequestChangeUserDocumentRequest: InitializedNewRequestChangeUserDocumentRequest): Either<Failure, InitializedNewRequestChangeUserDocumentResponse>

    suspend fun addResidenceInfo(id: String, addUserResidenceInfoRequest: AddUserResidenceInfoRequest): Either<Failure, AddUserResidenceInfoResponse>

    suspend fun uploadChangeDocumentVideo(id: String, uploadVideoChangeUserDocumentRequest: UploadVideoChangeUserDocumentRequest): Either<Failure, UploadVideoChangeUserDocumentResponse>

    suspend fun fetchCreditScore(id: String): Either<Failure, Unit>

    suspend fun completeProtectedRequest(id: String): Either<Failure, Unit>

    suspend fun removeTrustedDevice(id: String): Either<Failure, Unit>

    suspend fun createProtectedRequestUploadVideo(uploadDocumentChangeUserDocumentRequest: ProtectedRequestUploadVideoDto): Either<Failure, Unit>

    suspend fun uploadProtectedVideo(uploadDocumentChangeUserDocumentRequest: ProtectedRequestUploadVideoDto): Either<Failure, Unit>

    suspend fun fetchInvitationStatus(): Either<Failure, List<DeviceDto>>

    suspend fun fetchSmsSetting(id: String): Either<Failure, MainNotificationModel>

    suspend fun fetchFaqByCategory(category: FAQCategory): Either<Failure, List<FaqSectionDto>>

    fun setSignatureEnabled(signatureModel: Boolean)

    fun isTwoStepEnabled(): Boolean

    suspend fun fetchSecuritySettings(): Either<Failure, SupportLinkResponseDto>

    fun setSecurityKeyEnabled(signatureModel: Boolean)

    fun setAutoLogoutEnabled(signatureModel: Boolean)

    fun setScreenshotAllowed(signatureModel: Boolean)

    fun getCachedVersionInfo(): CheckVersionDto?

    fun isSessionActive(): Boolean

    fun resetSession()

    fun clearSession()

    fun getRefreshToken(): String

    fun setIdentityVerificationRequired(signatureModel: Boolean)
}
