/*
 * Implements SignUpRemoteService over three collaborators. Suspend methods pass a call on
 * SignUpApi or AuthApi to the inherited safeCallMapped, together with an identity transform and a
 * fallback value of the result type, and return the Either it produces. Plain methods read or
 * write single slots of SignUpSessionStore, and the getters turn null into an empty string with
 * orEmpty. Two methods work on locally stored notifications through ComingNotificationRepository.
 * The class keeps no state of its own, so call order matters only through the store: a value one
 * setter writes is what a paired getter later reads, and several pairs share slots whose store
 * names differ from the method names.
 */
package digital.neobank.features.register

import com.google.gson.Gson
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.EmailVerifyHyperLinkDto
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest
import digital.neobank.features.profile.ChangePhoneNumberResultDto
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.UserConfigurationDto
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.platform.NetworkChecker

import ir.dorravo.attribution.AttributionData

/**
 * networkHandler is not kept as a property. It goes straight to the SafeApiCaller superclass,
 * which uses it for the safeCallMapped calls below, while the other collaborators stay private
 * fields.
 */
class RegisterRepositoryImpl(
    private val network: SignUpApi,
    private val completeSignUpNetwork: AuthApi,
    networkHandler: NetworkChecker,
    private val registerPrefManager: SignUpSessionStore,
    private val signUpDao: ComingNotificationRepository,
    private val gson: Gson
) : SafeApiCaller(networkHandler), SignUpRemoteService {

    /**
     * Returns the store's last-username value, or an empty string when nothing is stored.
     */
    override fun getAccessToken() = registerPrefManager.getLastUsername().orEmpty()

    /**
     * Makes no network request. It looks up the locally stored notification whose id is the given
     * token and returns it wrapped in Either.Right.
     */
    override suspend fun resendOtp(paymentToken: String): Either<Failure, ComingNotificationDto> {
        val comingNotification = signUpDao.getComingNotification(paymentToken)
        return try {
            Either.Right(comingNotification)
        } catch (ex: Exception) {
            Either.Left(Failure.InternalError)
        }
    }

    /**
     * A read-modify-write on the local repository: the notification is fetched by id, its isRead
     * flag is set on that object, and the same object is passed back to saveComingNotification.
     * The fetch must come before the save, because the save writes back the object that the fetch
     * returned.
     */
    override fun markComingNotificationAsRead(notificationId: String) {
        val comingNotification = signUpDao.getComingNotification(notificationId)
        comingNotification.isRead = true
        signUpDao.saveComingNotification(comingNotification)
    }

    /**
     * The result type is Any, so an empty string is enough as the fallback value. The transform
     * passes the response through unchanged.
     */
    override suspend fun verifyEmail(emailVerifyHyperLinkDto: EmailVerifyHyperLinkDto): Either<Failure, Any> =
        safeCallMapped({ completeSignUpNetwork.verifyEmail(emailVerifyHyperLinkDto) }, transform = {
            it
        }, default = "")

    override fun setPassword(password: String) {
        registerPrefManager.setPassword(password)
    }

    /**
     * Sends the OTP request to SignUpApi, not AuthApi, and uses SignUpResultDto.createDefault() as
     * the fallback value.
     */
    override suspend fun generateOtp(
        generateOTPRequestModel: GenerateOTPRequestModel
    ): Either<Failure, SignUpResultDto> =
        safeCallMapped(
            { network.generateOtp(generateOTPRequestModel) },
            transform = { it },
            default = SignUpResultDto.createDefault()
        )

    override suspend fun setPassword(setPasswordRequestDto: SetPasswordRequestDto): Either<Failure, SetPasswordResultDto> =
        safeCallMapped(
            { completeSignUpNetwork.setPassword(setPasswordRequestDto) },
            transform = { it },
            default = SetPasswordResultDto.createEmpty()
        )

    /**
     * Sends the encrypted login body to SignUpApi and returns the server's reply as an
     * EncryptedRequest. The fallback value is an EncryptedRequest built with no arguments.
     */
    override suspend fun signIn(encryptedLoginRequest: EncryptedLoginRequest): Either<Failure, EncryptedRequest> =
        safeCallMapped(
            { network.signIn(encryptedLoginRequest) },
            transform = { it },
            default = EncryptedRequest()
        )

    override fun logout() {
        registerPrefManager.logout()
    }

    /**
     * Reads the session-id slot that savePhoneNumber writes, so the two methods round-trip a
     * value. If nothing is stored, it returns an empty string.
     */
    override fun getPhoneNumber(): String {
        return registerPrefManager.getSessionId().orEmpty()
    }

    override fun getDisabilityType(): DisabilityType? {
        return registerPrefManager.getDisabilityType()
    }

    override fun getCameraLibrary(): CameraLibrary {
        return registerPrefManager.getCameraLibrary()
    }

    override fun restToken() {
        registerPrefManager.clearThemeOverride()
    }

    override fun getToken(): String {
        return registerPrefManager.getToken().orEmpty()
    }

    /**
     * Null is accepted and passed to the store unchanged. getToken above turns a stored null back
     * into an empty string.
     */
    override fun setToken(token: String?) {
        registerPrefManager.setToken(token)
    }

    /**
     * Only the response's token is kept, and it is written into the national-code slot. getUserId
     * reads that slot, and saveNationalCode overwrites it, so the value last written by either
     * method is what getUserId returns.
     */
    override fun saveSignUpResponse(loginResposeModel: SignUpResposeModel) {
        with(loginResposeModel) {
            registerPrefManager.setNationalCode(token)
        }
    }

    override fun getUserId() = registerPrefManager.getNationalCode().orEmpty()

    override fun setFirstName(key: String) {
        registerPrefManager.setFirstName(key)
    }

    /**
     * Writes the last-name slot, which is the same slot getNotificationToken reads. A value saved
     * here is therefore what getNotificationToken returns until this method runs again.
     */
    override fun saveUserId(key: String) {
        registerPrefManager.setLastName(key)
    }

    override fun saveAccessToken(token: String) {
        registerPrefManager.setAccessToken(token)
    }

    override fun setDeviceName(id: String) {
        registerPrefManager.setDeviceName(id)
    }

    override suspend fun sendAttribution(attributionData: AttributionData): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.sendAttribution(attributionData) },
            transform = { it },
            default = ""
        )

    /**
     * Sends an EncryptedRequest to SignUpApi and returns the encrypted reply. The fallback value
     * is an EncryptedRequest built with no arguments.
     */
    override suspend fun echo(request: EncryptedRequest): Either<Failure, EncryptedRequest> =
        safeCallMapped(
            { network.echo(request) },
            transform = { it },
            default = EncryptedRequest()
        )

    /**
     * The phone number travels as its own argument beside the encrypted body, and both go to
     * SignUpApi.
     */
    override suspend fun verifyPhoneNumber(
        phoneNumber: String,
        encryptedLoginRequest: EncryptedLoginRequest
    ): Either<Failure, EncryptedRequest> =
        safeCallMapped(
            { network.verifyPhoneNumber(phoneNumber, encryptedLoginRequest) },
            transform = { it },
            default = EncryptedRequest()
        )

    /**
     * This is one of three separate reset methods, each reaching a different store method:
     * clearUserData here, resetSignUp through clearSignUpData, and clearPassword through
     * clearSession. Callers choose which stored data to drop.
     */
    override fun clearCachedData() = registerPrefManager.clearUserData()

    /**
     * An empty list is the fallback value, matching the List result type.
     */
    override suspend fun getAccountTypes(): Either<Failure, List<GetAccountTypeResponse>> =
        safeCallMapped(
            { network.getAccountTypes() },
            transform = { it },
            default = emptyList()
        )

    /**
     * Uses SignUpApi, while requestChangePhoneNumberOtp below sends the same
     * ChangePhoneNumberOTPRequest type to AuthApi. The two methods reach different services.
     */
    override suspend fun requestAssignOtp(requestDto: ChangePhoneNumberOTPRequest): Either<Failure, SignUpResultDto> =
        safeCallMapped(
            { network.requestAssignOtp(requestDto) },
            transform = { it },
            default = SignUpResultDto.createDefault()
        )

    /**
     * Same pattern as verifyPhoneNumber, but sent to the assign-phone
     * endpoint.
     */
    override suspend fun verifyAssignOtp(
        phoneNumber: String,
        encryptedLoginRequest: EncryptedLoginRequest
    ): Either<Failure, EncryptedRequest> =
        safeCallMapped(
            { network.verifyAssignOtp(phoneNumber, encryptedLoginRequest) },
            transform = { it },
            default = EncryptedRequest()
        )

    /**
     * Goes to AuthApi and uses ChangePhoneNumberResultDto.createDefault() as the fallback value.
     */
    override suspend fun requestChangePhoneNumberOtp(requestDto: ChangePhoneNumberOTPRequest): Either<Failure, ChangePhoneNumberResultDto> =
        safeCallMapped(
            { completeSignUpNetwork.requestChangePhoneNumberOtp(requestDto) },
            transform = { it },
            default = ChangePhoneNumberResultDto.createDefault()
        )

    /**
     * The fallback value is a VerifyChangePhoneNumberOTPResponse built from a single empty string.
     */
    override suspend fun verifyChangePhoneNumber(
        phoneNumber: String,
        verifyChangePhoneNumberRequest: VerifyChangePhoneNumberRequest
    ): Either<Failure, VerifyChangePhoneNumberOTPResponse> =
        safeCallMapped(
            {
                // The phone number is sent as its own argument, separate from the request body.
                completeSignUpNetwork.verifyChangePhoneNumberOtp(
                    phoneNumber,
                    verifyChangePhoneNumberRequest
                )
            },
            transform = { it },
            default = VerifyChangePhoneNumberOTPResponse("")
        )

    /**
     * This asks the server for the config of this app version and returns it as
     * ConfigResponseModel.
     */
    override suspend fun getConfig(version: String): Either<Failure, ConfigResponseModel> =
        safeCallMapped(
            { network.getConfig(version) },
            transform = { it },
            default = ConfigResponseModel.empty()
        )

    /**
     * Although the method is named getQrCodeToken, the request goes to AuthApi's updateQrCodeToken
     * endpoint.
     */
    override suspend fun getQrCodeToken(getQrCodeTokenRequestDto: GetQrCodeTokenRequestDto): Either<Failure, GetQrCodeTokenResponseDto> =
        safeCallMapped(
            { completeSignUpNetwork.updateQrCodeToken(getQrCodeTokenRequestDto) },
            transform = { it },
            default = GetQrCodeTokenResponseDto.createDefault()
        )

    /**
     * This calls generateQrCode and returns its response, even though the method is named
     * fetchUserInfo.
     */
    override suspend fun fetchUserInfo(): Either<Failure, GenerateQrCodeResponseDto> =
        safeCallMapped(
            { completeSignUpNetwork.generateQrCode() },
            transform = { it },
            default = GenerateQrCodeResponseDto.createDefault()
        )

    /**
     * Calls AuthApi's getLastTrustedDevice and falls back to
     * GetLastTrustedDeviceResponse.createDefault().
     */
    override suspend fun fetchTrustedDeviceStatus(): Either<Failure, GetLastTrustedDeviceResponse> =
        safeCallMapped(
            { completeSignUpNetwork.getLastTrustedDevice() },
            transform = { it },
            default = GetLastTrustedDeviceResponse.createDefault()
        )

    /**
     * Reads the store's trusted-device-registered flag. setBiometricEnabled below writes through
     * the store's setBiometricEnabled method.
     */
    override fun isBiometricEnabled() = registerPrefManager.isTrustedDeviceRegistered()

    override fun setBiometricEnabled(registered: Boolean) {
        registerPrefManager.setBiometricEnabled(registered)
    }

    /**
     * The sign-up status is taken from AuthApi's user-configuration endpoint. The fallback value
     * is a UserConfigurationDto built with no arguments.
     */
    override suspend fun fetchSignUpStatus(): Either<Failure, UserConfigurationDto> =
        safeCallMapped(
            { completeSignUpNetwork.getUserConfiguration() },
            transform = { it },
            default = UserConfigurationDto()
        )

    /**
     * The OTP token goes as its own argument beside the request body. The fallback response is
     * built by hand with statusType UPLOAD_VIDEO and every string field set to an empty string.
     */
    override suspend fun verifyTrustedDeviceOtp(
        trustedDeviceOtpToken: String,
        requestDto: TrustedDeviceVerifyOtpRequestDto
    ): Either<Failure, TrustedDeviceVerifyOtpResponseDto> =
        safeCallMapped(
            { completeSignUpNetwork.verifyTrustedDeviceOtp(trustedDeviceOtpToken, requestDto) },
            transform = { it },
            default = TrustedDeviceVerifyOtpResponseDto(
                statusType = TrustedDeviceStatusType.UPLOAD_VIDEO,
                trustedDeviceId = "",
                uploadVideoSentence = "",
                updateDate = "",
                userId = "",
                id = ""
            )
        )

    // Written from RegisterViewModel's caller (verifyOtpAlt).
    override suspend fun verifyOtp(otp: String): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.verifyOtp(otp) },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (fetchUserData).
    override suspend fun getUserData(): Either<Failure, List<Any>> =
        safeCallMapped(
            { completeSignUpNetwork.getUserData() },
            transform = { it },
            default = emptyList()
        )

    // Written from RegisterViewModel's caller (submitUserData).
    override suspend fun submitUserData(list: List<Any>): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.submitUserData(list) },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (deleteDevice).
    override suspend fun deleteDevice(deviceId: String): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.deleteDevice(deviceId) },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (fetchAccountState).
    override suspend fun getAccountState(): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.getAccountState() },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (fetchRegistrationSteps).
    override suspend fun getRegistrationSteps(): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.getRegistrationSteps() },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (fetchTerms).
    override suspend fun getTerms(): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.getTerms() },
            transform = { it },
            default = ""
        )

    // Written from RegisterViewModel's caller (fetchSupportInfo).
    override suspend fun getSupportInfo(): Either<Failure, Any> =
        safeCallMapped(
            { completeSignUpNetwork.getSupportInfo() },
            transform = { it },
            default = ""
        )

    /**
     * Sends the identification request to AuthApi's identify endpoint, with
     * IdentificationResultDto.createDefault() as the fallback value.
     */
    override suspend fun sendIdentification(requestDto: IdentificationRequestDto): Either<Failure, IdentificationResultDto> =
        safeCallMapped(
            { completeSignUpNetwork.identify(requestDto) },
            transform = { it },
            default = IdentificationResultDto.createDefault()
        )

    // Written from CompleteProfileViewModel's caller (submitProfile).
    override suspend fun sendProfileIdentification(
        requestDto: digital.neobank.features.completeProfile.ProfileDetailDto
    ): Either<Failure, digital.neobank.features.completeProfile.SendProfileIdentificatioinDataResponse> =
        safeCallMapped(
            { completeSignUpNetwork.sendProfileIdentification(requestDto) },
            transform = { it },
            default = digital.neobank.features.completeProfile.SendProfileIdentificatioinDataResponse.empty()
        )

    /**
     * Sends the trusted-device request to AuthApi and uses
     * RequestTrustedDeviceResult.createEmpty() as the fallback value.
     */
    override suspend fun requestTrustedDevice(requestDto: RequestTrustedDeviceDto): Either<Failure, RequestTrustedDeviceResult> =
        safeCallMapped(
            { completeSignUpNetwork.requestTrustedDevice(requestDto) },
            transform = { it },
            default = RequestTrustedDeviceResult.createEmpty()
        )

    /**
     * Delegates to the store's resetSignUp and is separate from clearCachedData and clearSession.
     */
    override fun clearSignUpData() {
        registerPrefManager.resetSignUp()
    }

    /**
     * Has no override modifier, so it is not part of SignUpRemoteService. Callers must hold the
     * concrete RegisterRepositoryImpl to reach the notification repository through it.
     */
    fun getSignUpDao() = signUpDao

    /**
     * Only the stored password is cleared here.
     */
    override fun clearSession() {
        registerPrefManager.clearPassword()
    }

    /**
     * Writes the phone-number slot of the store, which clearNotificationToken also targets.
     */
    override fun saveNotificationToken(value: String) = registerPrefManager.setPhoneNumber(value)

    /**
     * Reads the last-name slot written by saveUserId, not the phone-number slot that
     * saveNotificationToken writes. It returns an empty string when that slot is null.
     */
    override fun getNotificationToken() = registerPrefManager.getLastName().orEmpty()

    /**
     * Clears by writing an empty string into the phone-number slot rather than a null.
     */
    override fun clearNotificationToken() = registerPrefManager.setPhoneNumber("")

    /**
     * The refresh token is stored in the store's email slot.
     */
    override fun saveRefreshToken(value: String) = registerPrefManager.setEmail(value)

    override fun saveNationalCode(value: String) = registerPrefManager.setNationalCode(value)

    /**
     * Writes the session-id slot that getPhoneNumber reads back.
     */
    override fun savePhoneNumber(value: String) = registerPrefManager.setSessionId(value)

    override fun saveInvitationCode(value: String) = registerPrefManager.setInvitationCode(value)

    override fun getInvitationCode() = registerPrefManager.getInvitationCode().orEmpty()

    /**
     * Stores the name property of the given method, and a null method passes null to the store.
     */
    override fun saveLastLoginMethod(method: LastLoginMethod?) = registerPrefManager.setLastLoginMethod(method?.name)

}
