/*
 * Turns profile, security, document-change, notification and settings operations into calls on
 * three collaborators: the remote ProfileApi, the local ComingNotificationDataSource, and
 * ProfilePreferences. Each remote method hands the API call, a mapping lambda and a default value
 * to a SafeApiCaller helper and returns its Either<Failure, T>. Local settings methods forward
 * one-to-one to a preference getter or setter, and their names often differ from the preference
 * they touch. Notification methods read or rewrite ComingNotificationDto records and copy them
 * into MainNotificationModel. The withdraw flow is the only chained call: user details are fetched
 * first, then the settlement request is sent.
 */
package digital.neobank.features.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AccountTransactionSmsResponse
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountDetilDto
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
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UpdateCustomerOccupationRequest
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.NetworkChecker

/**
 * networkHandler is not kept as a field. It only goes to the SafeApiCaller superclass, which the
 * inherited safeCallMapped and safeCallSuspendMapped helpers run on; the other four dependencies
 * are stored for use by the methods below.
 */
class ProfileRepositoryImpl(
    private val network: ProfileApi,
    networkHandler: NetworkChecker,
    private val profileDao: ComingNotificationDataSource,
    private val prefManager: ProfilePreferences,
    private val gson: Gson
) : ProfileApiService, SafeApiCaller(networkHandler) {

    override suspend fun addTrustedDevice(addToTrustedDeviceRequestDto: AddToTrustedDeviceRequestDto): Either<Failure, Unit> {
        // Mapping the body to Unit drops whatever the server returns, so callers learn only
        // success or a Failure; the trailing Unit is the default handed to the helper.
        return safeCallMapped({ network.addTrustedDevice(addToTrustedDeviceRequestDto) }, { Unit }, Unit)
    }

    override suspend fun updateCustomerOccupation(request: UpdateCustomerOccupationRequest): Either<Failure, UpdateCustomerOccupationResponse> {
        // The identity mapper passes the server response through unchanged; a freshly constructed
        // UpdateCustomerOccupationResponse() is the default supplied to the helper.
        return safeCallMapped(
            { network.updateOccupation(request) },
            { it },
            UpdateCustomerOccupationResponse()
        )
    }

    override suspend fun getBatchUserDocuments(getBatchUserDocumentRequest: GetBatchUserDocumentRequest): Either<Failure, List<GetBatchUserDocumentItemResponse>> {
        // The request object is forwarded as is; an empty list is the default, so callers get a
        // List<GetBatchUserDocumentItemResponse> type whatever the helper picks.
        return safeCallMapped({ network.getBatchUserDocuments(getBatchUserDocumentRequest) }, { it }, emptyList())
    }

    override fun isNotificationEnabled(): Boolean {
        // The answer comes straight from the PIN-enabled preference flag; no notification data
        // source or network call is consulted.
        return prefManager.isPinEnabled()
    }

    override fun setPinLockEnabled(data: Boolean) {
        // Writes the flag into the analytics-enabled preference, so a later isPinEnabled-based
        // read is not affected by this setter.
        prefManager.setAnalyticsEnabled(data)
    }

    override fun clearCache() {
        // Delegates to resetPreferences; clearSession further down calls a different preference
        // method, clearCache, so the two are not interchangeable.
        prefManager.resetPreferences()
    }

    override suspend fun rejectAccountBank(id: Long): Either<Failure, RejectAccountBankDto> {
        // The rejection is carried out by deleting the protected request with this id on the
        // server; RejectAccountBankDto.empty() is the default value.
        return safeCallMapped({ network.deleteProtectedRequest(id) }, { it }, RejectAccountBankDto.empty())
    }

    override suspend fun deleteDocuments(ids: List<String>): Either<Failure, Unit> {
        // The id list is sent to the updateSessions endpoint, and the response is reduced to Unit,
        // so no per-id outcome reaches the caller.
        return safeCallMapped({ network.updateSessions(ids) }, { Unit }, Unit)
    }

    override fun isRegistrationComplete(): Boolean {
        // Reads the privacy-mode preference; nothing about registration is fetched or stored here.
        return prefManager.isPrivacyModeEnabled()
    }

    override fun setAutoRefreshEnabled(data: Boolean) {
        prefManager.setAutoLogoutEnabled(data)
    }

    override fun saveDeviceToken(pass: String) {
        // The string is persisted through setPhoneNumber; getCachedVersionInfo later reads that
        // same preference and tries to parse it as JSON.
        prefManager.setPhoneNumber(pass)
    }

    override fun isIdentityConfirmed(): Boolean {
        return prefManager.isTwoFactorEnabled()
    }

    override fun logout() {
        // Only asks the preference store to save its settings; no network sign-out, cache clearing
        // or notification deletion happens in this method.
        prefManager.saveSettings()
    }

    override suspend fun fetchAccountClosingReasons(): Either<Failure, List<DeviceDto>> {
        // Returns the server's trusted-device list typed as DeviceDto, with an empty list as the
        // default.
        return safeCallMapped({ network.getTrustedDevices() }, { it }, emptyList())
    }

    override fun setDarkMode(data: Boolean) {
        prefManager.setQrLoginEnabled(data)
    }

    override suspend fun setTransactionPin(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit> {
        // Setting, confirming, re-setting and changing the PIN all map the response to Unit, so
        // callers can only tell success from Failure.
        return safeCallMapped({ network.setTransactionPin(transactionPinRequest) }, { Unit }, Unit)
    }

    override suspend fun fetchDocumentStatus(id: String): Either<Failure, BankAccountDetilDto> {
        // The id selects a bank account whose detail DTO is returned unchanged;
        // BankAccountDetilDto.empty() is the fallback.
        return safeCallMapped({ network.getBankAccountDetails(id) }, { it }, BankAccountDetilDto.empty())
    }

    override fun isPhoneVerified(): Boolean {
        return prefManager.isDeviceTrackingEnabled()
    }

    override suspend fun fetchLoanSummary(): Either<Failure, List<UpdateUserLoginSmsConfigResponse>> {
        // Loads the user's configuration entries as a list; updateUserConfig below sends one of
        // them back together with a key.
        return safeCallMapped({ network.getUserConfigs() }, { it }, emptyList())
    }

    override fun setFingerprintLoginEnabled(data: Boolean) {
        prefManager.setLoginAlertsEnabled(data)
    }

    override suspend fun confirmTransactionPin(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit> {
        // Calls the validation endpoint with the same request type used by setTransactionPin; a
        // wrong PIN can only surface as a Left from the helper.
        return safeCallMapped({ network.validateTransactionPin(transactionPinRequest) }, { Unit }, Unit)
    }

    override fun isEmailVerified(): Boolean {
        return prefManager.isQrLoginEnabled()
    }

    override fun isLocationEnabled(): Boolean {
        return prefManager.isSmsOtpEnabled()
    }

    override fun isCameraPermissionGranted(): Boolean {
        return prefManager.isLoginAlertsEnabled()
    }

    override fun isPushNotificationsEnabled(): Boolean {
        return prefManager.isCafeBazaarComment()
    }

    override fun getAuthToken(): String {
        // The returned string is the stored user email preference, not a value obtained from any
        // server call.
        return prefManager.getUserEmail()
    }

    override fun setSmsNotificationEnabled(data: Boolean) {
        prefManager.setTermDepositBalanceDetailsShown(data)
    }

    override suspend fun updateUserConfig(userConfigs: UpdateUserConfigRequest, key: String): Either<Failure, UpdateUserLoginSmsConfigResponse> {
        // Both the request body and the key reach the API call;
        // UpdateUserLoginSmsConfigResponse.empty() is the default.
        return safeCallMapped(
            { network.updateUserConfig(userConfigs, key) },
            { it },
            UpdateUserLoginSmsConfigResponse.empty()
        )
    }

    override suspend fun fetchUserInfo(): Either<Failure, List<BankAccount>> {
        // The server returns DigitalAccountDto records; the mapper converts each through
        // toBankAccounts, and an empty list is the default.
        return safeCallMapped(
            { network.getBankAccounts() },
            { accMapDto -> toBankAccounts(accMapDto) },
            emptyList()
        )
    }

    override suspend fun getBalance(): Either<Failure, BalanceDto> {
        // BalanceDto(0.0) is the default handed to the helper, so a zero balance value alone does
        // not tell a caller whether the call succeeded.
        return safeCallMapped({ network.getBalance() }, { it }, BalanceDto(0.0))
    }

    override suspend fun loadDashboardData() {
        // Deletes every stored notification and returns nothing; no dashboard request is made.
        profileDao.deleteAllNotifications()
    }

    override suspend fun deleteNotification(id: String) {
        // Marks the notification with this id as seen instead of removing it, so it stays in
        // getProfileLiveData emissions with its read state changed.
        profileDao.markNotificationSeen(id)
    }

    override fun isBiometricLocked(): Boolean {
        return prefManager.isSecurityAlertEnabled()
    }

    override suspend fun getTransactionPinStatus(): Either<Failure, TransactionPinCheckResultDto> {
        // Returns the server's PIN status DTO unchanged; TransactionPinCheckResultDto.empty() is
        // the default.
        return safeCallMapped({ network.getTransactionPinStatus() }, { it }, TransactionPinCheckResultDto.empty())
    }

    override suspend fun createProtectedRequest(createProtectedRequestDto: CreateProtectedRequestDto): Either<Failure, CreateProtectedResultDto> {
        // createProtectedRequest, createProtectedCloseAccount and
        // createProtectedBankAccountDeclineRequest all use CreateProtectedResultDto.createEmpty()
        // as their default.
        return safeCallMapped(
            { network.createProtectedRequest(createProtectedRequestDto) },
            { it },
            CreateProtectedResultDto.createEmpty()
        )
    }

    override suspend fun fetchSmsTemplates(): Either<Failure, Any> {
        // Calls signOut on the API; the result is typed Any and Unit is given as the default
        // value.
        return safeCallMapped(
            { network.signOut() },
            { it },
            Unit
        )
    }

    override fun getProfileLiveData(): LiveData<List<MainNotificationModel>> {
        // The androidx lifecycle map runs toNotificationModels on the main thread for every
        // emission from the data source, so each change to stored notifications yields a newly
        // built list of models.
        return profileDao.getNotificationsFlow().map { allnotifs -> toNotificationModels(allnotifs) }
    }

    /**
     * Produces one MainNotificationModel per record in the same order; an empty input gives an
     * empty list. The DTO's data field becomes the model's action.
     */
    private fun toNotificationModels(list: List<ComingNotificationDto>): List<MainNotificationModel> {
        return list.map {
            MainNotificationModel().apply {
                action = it.data
                dateTime = it.dateTime
                description = it.description
                id = it.id
                title = it.title
                isRead = it.isRead
                imageUrl = it.imageUrl
            }
        }
    }

    override suspend fun fetchAccountList(): Either<Failure, LayoutDto> {
        // Loads the about-us layout; LayoutDto(emptyList()) is the default, the same one
        // getContactUsLayout uses.
        return safeCallMapped(
            { network.getAboutUsLayout() },
            { it },
            LayoutDto(emptyList())
        )
    }

    override suspend fun setTransactionPinAgain(transactionPinRequest: TransactionPinSetRequestDto): Either<Failure, Unit> {
        // Sends the request to removeTransactionPin; the response is discarded in favour of Unit.
        return safeCallMapped({ network.removeTransactionPin(transactionPinRequest) }, { Unit }, Unit)
    }

    override suspend fun fetchBankList(id: String): Either<Failure, GetOnlineUserDocumentResponse> {
        // The id selects a single online user document; a no-argument
        // GetOnlineUserDocumentResponse() is the default.
        return safeCallMapped(
            { network.getOnlineUserDocument(id) },
            { it },
            GetOnlineUserDocumentResponse()
        )
    }

    override suspend fun fetchDocumentTypes(): Either<Failure, GetAllowedOtherChangeDocumentTypesResponse> {
        return safeCallMapped(
            { network.getAllowedOtherDocumentTypes() },
            { it },
            GetAllowedOtherChangeDocumentTypesResponse()
        )
    }

    override suspend fun resetTransactionPinWithPassword(resetTransactionPinWithPasswordRequestDto: ResetTransactionPinWithPasswordRequestDto): Either<Failure, Unit> {
        // Resetting the PIN by password yields only Unit on success.
        return safeCallMapped({ network.resetTransactionPinWithPassword(resetTransactionPinWithPasswordRequestDto) }, { Unit }, Unit)
    }

    override suspend fun checkPassword(checkPasswordRequestDto: CheckPasswordRequestDto): Either<Failure, CheckPasswordResponseDto> {
        // The default CheckPasswordResponseDto carries null and false.
        return safeCallMapped(
            { network.checkPassword(checkPasswordRequestDto) },
            { it },
            CheckPasswordResponseDto(null, false)
        )
    }

    override suspend fun resendEmailVerification(): Either<Failure, Any> {
        // resendEmailVerification, verifyEmail, editEmail, scanQrCode and submitQrCode are typed
        // Any and all pass an empty string as the default value.
        return safeCallMapped(
            { network.resendEmailVerification() },
            { it },
            ""
        )
    }

    override suspend fun createProtectedCloseAccount(createProtectedCloseAccountRequestDto: CreateProtectedCloseAccountRequestDto): Either<Failure, CreateProtectedResultDto> {
        return safeCallMapped(
            { network.createProtectedCloseAccountRequest(createProtectedCloseAccountRequestDto) },
            { it },
            CreateProtectedResultDto.createEmpty()
        )
    }

    override suspend fun updateLocation(latitude: Double, longitude: Double): Either<Failure, Unit> {
        // The heartbeat DTO is built with two empty strings followed by the coordinates exactly as
        // given; no range check is applied to latitude or longitude.
        return safeCallMapped({ network.sendHeartbeat(HeartBitDto("", "", latitude, longitude)) }, { Unit }, Unit)
    }

    override suspend fun withdraw(withDrawRequestDto: WithDrawRequestDto): Either<Failure, WithDrawResponstDto> {
        // Two requests run in sequence: block fetches user details, transform copies userId into
        // the withdraw request as accountId, and mapper sends that request to settleWithdraw.
        // Settlement depends on the first result because accountId is filled from it. firstDefault
        // and secondDefault are the per-stage defaults; the second is a WithDrawResponstDto whose
        // first field is "0" and whose other nine fields are empty strings.
        return safeCallSuspendMapped(
            block = { network.getUserDetails() },
            transform = { userDetailDto -> assignUserIdToWithdraw(withDrawRequestDto, userDetailDto) },
            mapper = { network.settleWithdraw(it) },
            firstDefault = UserDetailDto.empty(),
            secondDefault = WithDrawResponstDto("0", "", "", "", "", "", "", "", "", "")
        )
    }

    override suspend fun submitInvitationCode(invitationCodeDto: InvitationCodeDto): Either<Failure, Unit> {
        return safeCallMapped({ network.updateInvitationCode(invitationCodeDto) }, { Unit }, Unit)
    }

    override suspend fun getInvitationCode(): Either<Failure, InvitationCodeResponse> {
        // All three fields of the default InvitationCodeResponse are null.
        return safeCallMapped(
            { network.getInvitationCode() },
            { it },
            InvitationCodeResponse(null, null, null)
        )
    }

    override suspend fun fetchBranchInfo(id: String) {
        // Read-modify-write on one record: apply sets isRead on the instance returned by
        // getComingNotification, and also hands that same instance to saveComingNotification.
        // Nothing about a branch is fetched.
        profileDao.getComingNotification(id).apply {
            isRead = true
        }.also {
            profileDao.saveComingNotification(it)
        }
    }

    override suspend fun resetTransactionPin(resetTransactionPinRequest: ResetTransactionPinRequest): Either<Failure, CreateResetTransactionPinResponse> {
        // The reset request returns a CreateResetTransactionPinResponse, with
        // CreateResetTransactionPinResponse.empty() as the default.
        return safeCallMapped(
            { network.resetTransactionPin(resetTransactionPinRequest) },
            { it },
            CreateResetTransactionPinResponse.empty()
        )
    }

    override suspend fun verifyEmail(verifyEmailRequestDto: VerifyEmailRequestDto): Either<Failure, Any> {
        return safeCallMapped(
            { network.verifyEmail(verifyEmailRequestDto) },
            { it },
            ""
        )
    }

    override suspend fun syncCustomerContacts(customerContactsRequest: SyncCustomerContactsRequest): Either<Failure, SyncCustomerContactsResponse> {
        // The contact-sync request is forwarded unchanged; SyncCustomerContactsResponse.empty() is
        // the default.
        return safeCallMapped(
            { network.syncCustomerContacts(customerContactsRequest) },
            { it },
            SyncCustomerContactsResponse.empty()
        )
    }

    override suspend fun changePhoneNumberWithOtp(phoneNumber: ChangePhoneNumberOTPRequest): Either<Failure, ChangePhoneNumberResultDto> {
        // ChangePhoneNumberResultDto.createDefault() is the default for the OTP-based phone
        // change.
        return safeCallMapped(
            { network.changePhoneNumberOtp(phoneNumber) },
            { it },
            ChangePhoneNumberResultDto.createDefault()
        )
    }

    override suspend fun changeTransactionPin(transactionPinChangeRequest: TransactionPinChangeRequestDto): Either<Failure, Unit> {
        return safeCallMapped({ network.changeTransactionPin(transactionPinChangeRequest) }, { Unit }, Unit)
    }

    override suspend fun editEmail(editEmailRequestDto: EditEmailRequestDto): Either<Failure, Any> {
        return safeCallMapped(
            { network.editEmail(editEmailRequestDto) },
            { it },
            ""
        )
    }

    override suspend fun createProtectedBankAccountDeclineRequest(protectedRequestActionDto: CreateProtectedRequestAction): Either<Failure, CreateProtectedResultDto> {
        // The decline is sent to the getLastProtectedRequest endpoint with the action DTO as its
        // argument.
        return safeCallMapped(
            { network.getLastProtectedRequest(protectedRequestActionDto) },
            { it },
            CreateProtectedResultDto.createEmpty()
        )
    }

    override suspend fun requestOtpByLine(id: String, otpLine: OtpLine): Either<Failure, OtpTransactionSmsResponse> {
        // The OTP line is wrapped in OtpLineRequestDto and sent with the id as a separate
        // argument; the default response has three empty strings and a null.
        return safeCallMapped(
            { network.requestPhoneNumberOtp(OtpLineRequestDto(otpLine), id) },
            { it },
            OtpTransactionSmsResponse("", "", null, "")
        )
    }

    override suspend fun verifySmsOtp(id: String, otpRequest: OtpTransactionSmsRequestDto): Either<Failure, Unit> {
        // The OTP check is carried out by the deregisterPhoneNumber endpoint with the id and
        // request; only Unit comes back.
        return safeCallMapped({ network.deregisterPhoneNumber(id, otpRequest) }, { Unit }, Unit)
    }

    override suspend fun scanQrCode(qrCodeRequestDto: ScanQrCodeRequestDto): Either<Failure, Any> {
        return safeCallMapped(
            { network.scanQrCode(qrCodeRequestDto) },
            { it },
            ""
        )
    }

    override suspend fun submitQrCode(submitQrCodeRequestDto: SubmitQrCodeRequestDto): Either<Failure, Any> {
        return safeCallMapped(
            { network.submitQrCode(submitQrCodeRequestDto) },
            { it },
            ""
        )
    }

    override suspend fun generateOtpToChangePhoneNumber(id: String, verifyChangePhoneNumberRequest: VerifyChangePhoneNumberRequest): Either<Failure, VerifyChangePhoneNumberOTPResponse> {
        // The default VerifyChangePhoneNumberOTPResponse holds one empty string.
        return safeCallMapped(
            { network.verifyChangePhoneNumber(id, verifyChangePhoneNumberRequest) },
            { it },
            VerifyChangePhoneNumberOTPResponse("")
        )
    }

    override suspend fun getChangePhoneNumberResult(id: String, verifyResetTransactionPinRequest: VerifyResetTransactionPinRequest): Either<Failure, VerifyResetTransactionPinResponse> {
        // The id and request go to verifyResetTransactionPin;
        // VerifyResetTransactionPinResponse.createEmpty() is the default.
        return safeCallMapped(
            { network.verifyResetTransactionPin(id, verifyResetTransactionPinRequest) },
            { it },
            VerifyResetTransactionPinResponse.createEmpty()
        )
    }

    override suspend fun syncIdentification(): Either<Failure, Unit> {
        return safeCallMapped({ network.syncIdentification() }, { Unit }, Unit)
    }

    override suspend fun getUserAddress(): Either<Failure, UserDetailDto> {
        // Returns the full user detail DTO from the same endpoint that the withdraw flow calls
        // first.
        return safeCallMapped({ network.getUserDetails() }, { it }, UserDetailDto.empty())
    }

    override suspend fun getAccountClosingReasons(phoneNumber: String): Either<Failure, AccountClosingReasonResponse> {
        // The phone number is the only argument; the default AccountClosingReasonResponse wraps
        // null.
        return safeCallMapped(
            { network.getAccountClosingReasons(phoneNumber) },
            { it },
            AccountClosingReasonResponse(null)
        )
    }

    override suspend fun getUserProfile(): Either<Failure, UserProfileDto> {
        return safeCallMapped({ network.getUserProfile() }, { it }, UserProfileDto.empty())
    }

    override suspend fun getContactUsLayout(): Either<Failure, LayoutDto> {
        return safeCallMapped(
            { network.getContactUsLayout() },
            { it },
            LayoutDto(emptyList())
        )
    }

    override suspend fun getAccountTransactionSms(): Either<Failure, AccountTransactionSmsResponse> {
        // The request goes to getAccountPhoneNumbers; the default pairs an empty string with an
        // empty list.
        return safeCallMapped(
            { network.getAccountPhoneNumbers() },
            { it },
            AccountTransactionSmsResponse("", emptyList())
        )
    }

    override suspend fun getInvoiceWallet(id: String): Either<Failure, InvoiceWalletResponse> {
        // The id selects a settlement receipt returned as InvoiceWalletResponse.
        return safeCallMapped({ network.getSettlementReceipt(id) }, { it }, InvoiceWalletResponse())
    }

    override suspend fun fetchPaymentDetails(): Either<Failure, GetIntroChangeUserDocumentResponse> {
        return safeCallMapped(
            { network.getIntroChangeUserDocument() },
            { it },
            GetIntroChangeUserDocumentResponse()
        )
    }

    override suspend fun initChangeDocumentRequest(initializedNewRequestChangeUserDocumentRequest: InitializedNewRequestChangeUserDocumentRequest): Either<Failure, InitializedNewRequestChangeUserDocumentResponse> {
        // Creates a change-user-document request; the id in its response is presumably what the
        // addResidenceInfo and upload methods below take, though this code does not show that
        // link.
        return safeCallMapped(
            { network.createChangeUserDocument(initializedNewRequestChangeUserDocumentRequest) },
            { it },
            InitializedNewRequestChangeUserDocumentResponse()
        )
    }

    override suspend fun addResidenceInfo(id: String, addUserResidenceInfoRequest: AddUserResidenceInfoRequest): Either<Failure, AddUserResidenceInfoResponse> {
        return safeCallMapped(
            { network.addResidenceInfo(id, addUserResidenceInfoRequest) },
            { it },
            AddUserResidenceInfoResponse()
        )
    }

    override suspend fun uploadChangeDocument(id: String, uploadDocumentChangeUserDocumentRequest: UploadDocumentChangeUserDocumentRequest): Either<Failure, UploadDocumentChangeUserDocumentResponse> {
        // Both upload methods take the request id separately from the payload; each default is a
        // no-argument response object.
        return safeCallMapped(
            { network.uploadChangeDocument(id, uploadDocumentChangeUserDocumentRequest) },
            { it },
            UploadDocumentChangeUserDocumentResponse()
        )
    }

    override suspend fun uploadChangeDocumentVideo(id: String, uploadVideoChangeUserDocumentRequest: UploadVideoChangeUserDocumentRequest): Either<Failure, UploadVideoChangeUserDocumentResponse> {
        return safeCallMapped(
            { network.uploadChangeDocumentVideo(id, uploadVideoChangeUserDocumentRequest) },
            { it },
            UploadVideoChangeUserDocumentResponse()
        )
    }

    override suspend fun fetchCreditScore(id: String): Either<Failure, Unit> {
        // The id goes to registerPhoneNumber; no credit score is returned, only Unit.
        return safeCallMapped({ network.registerPhoneNumber(id) }, { Unit }, Unit)
    }

    override suspend fun completeProtectedRequest(id: String): Either<Failure, Unit> {
        return safeCallMapped(
            { network.completeProtectedRequest(id) },
            { Unit },
            Unit
        )
    }

    override suspend fun removeTrustedDevice(id: String): Either<Failure, Unit> {
        return safeCallMapped({ network.disableDevice(id) }, { Unit }, Unit)
    }

    override suspend fun createProtectedRequestUploadVideo(uploadDocumentChangeUserDocumentRequest: ProtectedRequestUploadVideoDto): Either<Failure, Unit> {
        // The id is read from the DTO itself and passed as its own argument alongside the whole
        // DTO, so dto.id must already identify the protected request.
        return safeCallMapped({ network.uploadProtectedVideoCopy(uploadDocumentChangeUserDocumentRequest.id, uploadDocumentChangeUserDocumentRequest) }, { Unit }, Unit)
    }

    override suspend fun uploadProtectedVideo(uploadDocumentChangeUserDocumentRequest: ProtectedRequestUploadVideoDto): Either<Failure, Unit> {
        // Same shape as the previous method, but it calls uploadProtectedVideo instead of
        // uploadProtectedVideoCopy.
        return safeCallMapped({ network.uploadProtectedVideo(uploadDocumentChangeUserDocumentRequest.id, uploadDocumentChangeUserDocumentRequest) }, { Unit }, Unit)
    }

    override suspend fun fetchInvitationStatus(): Either<Failure, List<DeviceDto>> {
        // Returns the device list typed as DeviceDto, with an empty list as the default.
        return safeCallMapped({ network.getDeviceList() }, { it }, emptyList())
    }

    override suspend fun fetchSmsSetting(id: String): Either<Failure, MainNotificationModel> {
        // Copies the same seven fields that toNotificationModels copies, for a single record; the
        // two mappings need to be changed together to stay consistent.
        val notificationModel = profileDao.getComingNotification(id).let {
            MainNotificationModel().apply {
                action = it.data
                dateTime = it.dateTime
                description = it.description
                this.id = it.id
                isRead = it.isRead
                title = it.title
                imageUrl = it.imageUrl
            }
        }
        return try {
            Either.Right(notificationModel)
        } catch (e: Exception) {
            Either.Left(Failure.InternalError)
        }
    }

    override suspend fun fetchFaqByCategory(category: FAQCategory): Either<Failure, List<FaqSectionDto>> {
        // The category is passed to the FAQ endpoint; an empty list is the default.
        return safeCallMapped({ network.getFaqSections(category) }, { it }, emptyList())
    }

    override fun setSignatureEnabled(signatureModel: Boolean) {
        prefManager.setHideBalanceEnabled(signatureModel)
    }

    override fun isTwoStepEnabled(): Boolean {
        return prefManager.isSmsAlertsEnabled()
    }

    override suspend fun fetchSecuritySettings(): Either<Failure, SupportLinkResponseDto> {
        // Calls createSupportLink; the default SupportLinkResponseDto holds an empty string.
        return safeCallMapped(
            { network.createSupportLink() },
            { it },
            SupportLinkResponseDto("")
        )
    }

    override fun setSecurityKeyEnabled(signatureModel: Boolean) {
        prefManager.setPushNotificationsEnabled(signatureModel)
    }

    override fun setAutoLogoutEnabled(signatureModel: Boolean) {
        prefManager.setPrivacyModeEnabled(signatureModel)
    }

    /**
     * These expression-bodied setters return whatever the preference setter returns instead of
     * declaring Unit.
     */
    override fun setOtpVerifyEnabled(enabled: Boolean) = prefManager.setOtpVerifyEnabled(enabled)

    override fun setFlag(value: Boolean) = prefManager.setFlag(value)

    override fun setFlagAlt(value: Boolean) = prefManager.setFlagAlt(value)

    override fun setScreenshotAllowed(signatureModel: Boolean) {
        prefManager.setLocationSharingEnabled(signatureModel)
    }

    override fun getCachedVersionInfo(): CheckVersionDto? {
        return try {
            // Parses the JSON text kept under the phone-number preference into CheckVersionDto
            // with a new Gson instance. Malformed JSON throws a Gson exception, which is caught
            // here, so callers must handle a null result.
            Gson().fromJson(prefManager.getPhoneNumber(), CheckVersionDto::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun isSessionActive(): Boolean {
        // Reads the hide-balance preference.
        return prefManager.isHideBalanceEnabled()
    }

    override fun resetSession() {
        // Only sets the security-alert flag to false; no other preference is touched.
        prefManager.setSecurityAlertEnabled(false)
    }

    override fun clearSession() {
        // Calls the preference store's clearCache, which differs from the resetPreferences call
        // made by clearCache above.
        prefManager.clearCache()
    }

    override fun getRefreshToken(): String {
        // The returned string is the stored user name preference.
        return prefManager.getUserName()
    }

    override fun setIdentityVerificationRequired(signatureModel: Boolean) {
        prefManager.setDarkModeEnabled(signatureModel)
    }

    companion object {
        /**
         * apply changes the caller's WithDrawRequestDto in place and returns that same instance; a
         * null userId becomes an empty accountId.
         */
        private fun assignUserIdToWithdraw(data: WithDrawRequestDto, userInfo: UserDetailDto): WithDrawRequestDto = data.apply { accountId = userInfo.userId ?: "" }

        private fun toBankAccounts(accMapDto: List<DigitalAccountDto>): List<BankAccount> =
            accMapDto.map {
                // Arguments are positional: bankName fills three slots (the first falls back to ""
                // when null), accountNumber fills two, and bankId falls back to 0L. For example, a
                // DTO with null bankName and null bankId gives "" in the second slot and 0L in the
                // bankId slot, while the other bankName slots stay null.
                BankAccount(
                    it.id,
                    it.bankName ?: "",
                    "",
                    it.accountNumber,
                    it.bankName,
                    true,
                    it.accountNumber,
                    false,
                    false,
                    false,
                    it.bankId ?: 0L,
                    null,
                    true,
                    it.bankName,
                    it.type,
                    null,
                    it.balance,
                    it.withdrawableBalance,
                    it.freezeBalance,
                    it.showAccountBalanceInHomeLayout,
                    it.coreAccountStatus
                )
            }
    }
}
