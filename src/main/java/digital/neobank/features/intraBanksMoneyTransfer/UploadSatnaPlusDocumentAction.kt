/*
 * Uploads one Satna Plus document image. The view model Base64-encodes the file at filePath, and
 * the result is wrapped with its name and the fixed type "image/jpg" and sent under the tracking
 * code. Both outcomes publish a pair tagged with documentType to documentUploadLive.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class UploadSatnaPlusDocumentAction(
    private val viewModel: IntraBankTransferViewModel,
    private val filePath: String,
    private val fileName: String,
    private val trackingCode: String,
    private val documentType: Int
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        val encoded = viewModel.encodeFileToBase64(filePath)
        val bodyDto = UploadSatnaPlusDocumentRequestDto(encoded, fileName, "image/jpg")
        viewModel.repository.uploadDocument(bodyDto, trackingCode).fold(
            { failure -> handleFailure(viewModel, documentType, failure) },
            { response -> handleSuccess(viewModel, documentType, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, documentType: Int, failure: Failure) {
        // A null first element marks a failed upload while still naming the document type, for
        // example Pair(null, 2) for type 2, so observers can tell which document failed.
        viewModel.documentUploadLive.value = Pair(null, documentType)
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(
        viewModel: IntraBankTransferViewModel,
        documentType: Int,
        dto: SatnaPlusUploadDocumentResponseDto
    ) {
        viewModel.setProgressFlag(false)
        viewModel.documentUploadLive.value = Pair(dto, documentType)
    }
}
