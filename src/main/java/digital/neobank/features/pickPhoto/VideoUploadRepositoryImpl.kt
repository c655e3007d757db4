/*
 * Turns each video submission into one VideoUploadApi call and reads two settings from
 * SignUpSessionStore. Each submit method is a suspend call that hands its id and request straight
 * to the API through an identity mapper, so the API's response type is also the repository's
 * result type. The repository holds no state of its own, so its calls do not depend on one another
 * or on their order.
 */
package digital.neobank.features.pickPhoto

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.features.forgetPassword.ForgetPasswordUploadVideoRequestDto
import digital.neobank.features.forgetPassword.ForgotPasswordUploadVideoResult
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoRequestDto
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoResponseDto
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import digital.neobank.features.myCards.RenewCardUploadVideoRequestDto
import digital.neobank.features.myCards.UploadRenewCardVideoResult
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoResponse
import digital.neobank.features.register.SignUpSessionStore
import digital.neobank.features.register.TrustedDeviceStatusType
import digital.neobank.features.register.TrustedDeviceUploadVideoRequestDto
import digital.neobank.features.register.TrustedDeviceVerifyOtpResponseDto
import digital.neobank.platform.NetworkChecker

/**
 * Every upload goes through safeCallMapped from SafeApiCaller with three arguments: the API call, a
 * mapper, and a typed default value. The network checker is passed only to that base class.
 */
class VideoUploadRepositoryImpl(
    private val network: VideoUploadApi,
    private val registerPrefManager: SignUpSessionStore,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), VideoUploadRepository {

    /**
     * Uses the API's Three endpoint because repository and API numbering are crossed (One to
     * Three, Two to Four, Three to One, Four to Two), so check the pairing before renaming either
     * side; the id is taken from the request itself.
     */
    override suspend fun submitProtectedVideoOne(
        request: ProtectedRequestUploadVideoDto,
    ) = safeCallMapped(
        block = { network.uploadProtectedRequestVideoThree(request.id, request) },
        { unit -> unit },
        Unit,
    )

    /**
     * Routed to the API's Four endpoint; the mapped value is Unit, so a success carries no data.
     */
    override suspend fun submitProtectedVideoTwo(
        request: ProtectedRequestUploadVideoDto,
    ) = safeCallMapped(
        block = { network.uploadProtectedRequestVideoFour(request.id, request) },
        { unit -> unit },
        Unit,
    )

    /**
     * Unlike the protected uploads, the id is a separate argument rather than read from the
     * request.
     */
    override suspend fun submitRenewCardVideo(
        id: String,
        request: RenewCardUploadVideoRequestDto,
    ) = safeCallMapped(
        block = { network.uploadRenewCardVideo(id, request) },
        { result -> result },
        UploadRenewCardVideoResult.empty(),
    )

    /**
     * Takes request then id and passes them to the API in that same order, unlike the
     * trusted-device upload.
     */
    override suspend fun submitDigitalSignatureVideo(
        request: DigitalSignatureUploadVideoRequestDto,
        id: String,
    ) = safeCallMapped(
        block = { network.uploadDigitalSignatureVideo(request, id) },
        { response -> response },
        DigitalSignatureUploadVideoResponse(),
    )

    /**
     * Routed to the API's One endpoint, per the crossed numbering.
     */
    override suspend fun submitProtectedVideoThree(
        request: ProtectedRequestUploadVideoDto,
    ) = safeCallMapped(
        block = { network.uploadProtectedRequestVideoOne(request.id, request) },
        { unit -> unit },
        Unit,
    )

    /**
     * Same request-then-id order as the digital signature upload.
     */
    override suspend fun submitSatnaPlusVideo(
        request: UploadSatnaPlusVideoRequestDto,
        id: String,
    ) = safeCallMapped(
        block = { network.uploadSatnaPlusVideo(request, id) },
        { response -> response },
        UploadSatnaPlusVideoResponseDto(),
    )

    override suspend fun submitChangeUserDocumentVideo(
        id: String,
        request: UploadVideoChangeUserDocumentRequest,
    ) = safeCallMapped(
        block = { network.uploadChangeUserDocumentVideo(id, request) },
        { response -> response },
        UploadVideoChangeUserDocumentResponse(),
    )

    /**
     * Read from the session store rather than the network, so it is neither suspend nor wrapped in
     * safeCallMapped; the result is nullable.
     */
    override fun getDisabilityType(): DisabilityType? = registerPrefManager.getDisabilityType()

    /**
     * Takes id first and passes it first to the API, like the renew-card upload.
     */
    override suspend fun submitForgetPasswordVideo(
        id: String,
        request: ForgetPasswordUploadVideoRequestDto,
    ) = safeCallMapped(
        block = { network.uploadForgetPasswordVideo(id, request) },
        { result -> result },
        ForgotPasswordUploadVideoResult.empty(),
    )

    /**
     * Also read from the session store without suspending, but unlike the disability type it is
     * non-null.
     */
    override fun getCameraLibrary(): CameraLibrary = registerPrefManager.getCameraLibrary()

    /**
     * Routed to the API's Two endpoint.
     */
    override suspend fun submitProtectedVideoFour(
        request: ProtectedRequestUploadVideoDto,
    ) = safeCallMapped(
        block = { network.uploadProtectedRequestVideoTwo(request.id, request) },
        { unit -> unit },
        Unit,
    )

    /**
     * Takes id then request, but the API is called with request then id, so keep both orders in
     * mind when changing either signature; the default response carries status UPLOAD_VIDEO.
     */
    override suspend fun submitTrustedDeviceVideo(
        id: String,
        request: TrustedDeviceUploadVideoRequestDto,
    ) = safeCallMapped(
        block = { network.uploadTrustedDeviceVideo(request, id) },
        { response -> response },
        TrustedDeviceVerifyOtpResponseDto(TrustedDeviceStatusType.UPLOAD_VIDEO, "", "", "", "", ""),
    )
}
