/*
 * Implements ForgotPasswordDataSource by running each suspend network call through the inherited
 * safeCallMapped, with the NetworkChecker passed up to SafeApiCaller. Remote calls go to one of
 * two APIs. openNetwork handles reset, last-step reset, OTP validation, config and new-password
 * requests. network handles reset-token requests, OTP-with-password verification and video upload.
 * The plain methods hand token storage, state clearing and back navigation to registerPrefManager,
 * and the class keeps no state beyond its injected collaborators.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.platform.NetworkChecker

/**
 * networkHandler is not kept as a field; it is only given to the SafeApiCaller constructor.
 */
class ForgotPasswordRepositoryImpl(
    private val network: ForgotPasswordApi,
    private val openNetwork: ForgotPasswordRemoteApi,
    networkHandler: NetworkChecker,
    private val registerPrefManager: ForgotPasswordView
) : SafeApiCaller(networkHandler), ForgotPasswordDataSource {
    /**
     * Every remote call here passes transform = { it }, so a success carries the API's response
     * type unchanged; the calls differ only in the default each supplies, here an empty
     * EncryptedRequest.
     */
    override suspend fun resetPasswordLast(request: EncryptedLastForgotPassRequest): Either<Failure, EncryptedRequest> =
        safeCallMapped(
            block = { openNetwork.resetPasswordLast(request) },
            transform = { it },
            default = EncryptedRequest()
        )

    override fun getToken(): String = registerPrefManager.getToken()
    override fun setToken(token: String) {
        registerPrefManager.setToken(token)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        registerPrefManager.setNewPassword(phoneNumber)
    }

    override fun navigateBack() {
        registerPrefManager.navigateBack()
    }

    /**
     * The result is typed Any, so an empty string is accepted as the default.
     */
    override suspend fun validateOtp(request: EncryptedForgotPassValidateOtpRequest): Either<Failure, Any> =
        safeCallMapped(
            block = { openNetwork.validateOtp(request) },
            transform = { it },
            default = ""
        )

    override suspend fun getConfig(configKey: String): Either<Failure, ConfigResponseModel> {
        return safeCallMapped(
            block = { openNetwork.getConfig(configKey) },
            transform = { it },
            default = ConfigResponseModel.createEmpty()
        )
    }

    override suspend fun requestReset(request: EncryptedForgotPassRequest): Either<Failure, RequestForgotPasswordResult> {
        return safeCallMapped(
            block = { network.requestResetToken(request) },
            transform = { it },
            default = RequestForgotPasswordResult.createDefault()
        )
    }

    /**
     * The token is a separate argument next to the DTO; verifyOtpWithPassword, setNewPassword and
     * uploadVideo take it this way, while the other calls send only their request.
     */
    override suspend fun verifyOtpWithPassword(
        token: String, dto: ForgotPassValidateOtpWithPasswordRequestDto
    ): Either<Failure, RequestForgotPasswordWithOTPResult> {
        return safeCallMapped(
            block = { network.verifyOtpWithPassword(token, dto) },
            transform = { it },
            default = RequestForgotPasswordWithOTPResult.create()
        )
    }

    /**
     * Reads from registerPrefManager.getNewPassword, not from the network.
     */
    override fun getCachedToken() = registerPrefManager.getNewPassword()

    override suspend fun requestResetTokenDto(dto: RequestForgotPasswordDto): Either<Failure, RequestForgotPasswordResult> {
        return safeCallMapped(
            block = { network.requestResetTokenDto(dto) },
            transform = { it },
            default = RequestForgotPasswordResult.createDefault()
        )
    }

    override suspend fun setNewPassword(token: String, request: EncryptedForgotPassRequest): Either<Failure, EncryptedRequest> {
        return safeCallMapped(
            block = { openNetwork.setNewPassword(token, request) },
            transform = { it },
            default = EncryptedRequest()
        )
    }

    override fun clearState() = registerPrefManager.clearState()

    override suspend fun uploadVideo(token: String, dto: ForgetPasswordUploadVideoRequestDto): Either<Failure, ForgotPasswordUploadVideoResult> {
        return safeCallMapped(
            block = { network.uploadVideo(token, dto) },
            transform = { it },
            default = ForgotPasswordUploadVideoResult.empty()
        )
    }

    override suspend fun resetPassword(request: EncryptedForgotPassRequest): Either<Failure, EncryptedRequest> {
        return safeCallMapped(
            block = { openNetwork.resetPassword(request) },
            transform = { it },
            default = EncryptedRequest()
        )
    }

    /**
     * A null token becomes an empty string, so registerPrefManager.setPhoneNumber never receives
     * null.
     */
    override fun onResetPasswordResult(data: ResetPasswordResultDto) {
        registerPrefManager.setPhoneNumber(data.token ?: "")
    }
}
