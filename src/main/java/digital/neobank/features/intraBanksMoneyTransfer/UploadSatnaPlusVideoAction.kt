/*
 * Uploads a Satna Plus video. The file is read and Base64-encoded, then sent as "video/mp4"
 * content under the tracking code. On success progress is cleared and the response is published to
 * videoUploadLive.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.util.Base64
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.encodeFileBase64
import java.io.File

class UploadSatnaPlusVideoAction(
    private val viewModel: IntraBankTransferViewModel,
    private val filePath: String,
    private val trackingCode: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        // NO_WRAP keeps the Base64 text on one line with no line breaks; the !! throws
        // NullPointerException if encoding returns null, before any request is made.
        val base64 = File(filePath).encodeFileBase64(Base64.NO_WRAP)!!
        val payload = UploadSatnaPlusVideoRequestDto(content = base64, mimeType = "video/mp4")
        viewModel.repository.uploadVideo(payload, trackingCode).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, dto: UploadSatnaPlusVideoResponseDto) {
        viewModel.setProgressFlag(false)
        viewModel.videoUploadLive.value = dto
    }
}
