/*
 * Wraps the trusted-device video upload in safeCallMapped, which returns the response unchanged
 * and takes an UPLOAD_VIDEO response with empty text fields as its third argument.
 */
package digital.neobank.features.register

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.platform.NetworkChecker

class RegisterRepositoryImpl2(
    private val network: TrustedDeviceVideoApi,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler), TrustedDeviceVideoRepository {

    override suspend fun uploadVideo(
        filePath: String,
        request: TrustedDeviceUploadVideoRequestDto
    ) = safeCallMapped(
        { network.uploadTrustedDeviceVideo(request, filePath) },
        { it },
        TrustedDeviceVerifyOtpResponseDto(
            TrustedDeviceStatusType.UPLOAD_VIDEO, "", "", "", "", ""
        )
    )
}
