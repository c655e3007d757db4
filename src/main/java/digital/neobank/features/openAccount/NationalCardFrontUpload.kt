/*
 * Uploads the front of the national card as a base64 JPEG document and can chain the back-side
 * upload afterwards. A successful, non-null response clears the stored front image and publishes
 * the image path on peekFrontImageState and peekExpiryEvent. When shouldUploadBackImage is set, it
 * then starts viewModel.uploadBackImage with the stored back image. On failure the expiry event is
 * set to an empty string, and so is the issue event when a back upload was pending.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

import java.io.ByteArrayOutputStream

class NationalCardFrontUpload(
    private val viewModel: OpenAccountViewModel,
    private val image: String,
    private var shouldUploadBackImage: Boolean,
    private var fetchFaceImage: Boolean
) {
    suspend fun invoke() {
        val bos = ByteArrayOutputStream().toByteArray()
        val encodedImage = viewModel.encodeFileToBase64(image)
        val request = UpdateUserDocumentRequest(
            encodedImage,
            "data",
            DOCUMENT_TYPE.MELLI_CARD_FRONT,
            "image/jpg"
        )
        viewModel.repository.updateUserDocument(request, viewModel.repository.getRequestId())
            .fold(
                { handleFailure(viewModel, shouldUploadBackImage, it) },
                {
                    onSuccess(
                        shouldUploadBackImage,
                        viewModel,
                        fetchFaceImage,
                        image,
                        it
                    )
                }
            )
    }

    companion object {
        private fun handleSuccess(
            shouldUploadBackImage: Boolean,
            viewModel: OpenAccountViewModel,
            fetchFaceImage: Boolean,
            image: String,
            response: UpdateUserDocumentResponse?
        ) {
            response?.apply {
                viewModel.setFrontImage("")
                viewModel.peekFrontImageState.value = image
                viewModel.peekExpiryEvent.value = image
                // When a face image is requested, the flag is cleared here, inside the non-null
                // branch, so the else branch below clears it only when fetchFaceImage is false.
                if (fetchFaceImage) {
                    viewModel.peekFaceImageEvent.value = true
                    viewModel.setProgressFlag(false)
                }
            }
            // For example, shouldUploadBackImage = true and fetchFaceImage = false leaves the
            // progress flag untouched in this handler while the back-side upload starts.
            if (shouldUploadBackImage) {
                viewModel.uploadBackImage(viewModel.getBackImage())
            } else {
                if (fetchFaceImage.not())
                    viewModel.setProgressFlag(false)
            }

        }

        private fun handleFailure(
            viewModel: OpenAccountViewModel,
            shouldUploadBackImage: Boolean,
            failure: Failure
        ) {
            viewModel.handleFailure(failure)
            // The issue event is cleared only when the back image would have been uploaded next,
            // because that chained upload never starts after a front failure.
            if (shouldUploadBackImage) {
                viewModel.peekIssueEvent.value = ""
            }
            viewModel.peekExpiryEvent.value = ""
        }

        fun onSuccess(
            shouldUploadBackImage: Boolean,
            viewModel: OpenAccountViewModel,
            fetchFaceImage: Boolean,
            image: String,
            it: UpdateUserDocumentResponse?
        ) = handleSuccess(shouldUploadBackImage, viewModel, fetchFaceImage, image, it)

        fun onFailure(
            viewModel: OpenAccountViewModel,
            shouldUploadBackImage: Boolean,
            it: Failure
        ) =
            handleFailure(viewModel, shouldUploadBackImage, it)

    }
}
