/*
 * Uploads the back of the national card as a base64 JPEG document and reports the result through
 * view-model state. On success with a non-null response it clears the stored back image, publishes
 * the image path on peekIssueEvent and peekBackImageState, and can fire peekFaceImageEvent. The
 * progress flag is cleared even when the response is null. On failure peekIssueEvent is set to an
 * empty string before the failure is handed to the view model.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

import java.io.ByteArrayOutputStream

class NationalCardBackUpload(
    private val viewModel: OpenAccountViewModel,
    private val image: String,
    private var fetchFaceImage: Boolean
) {
    suspend fun invoke() {
        val bos = ByteArrayOutputStream().toByteArray()
        val encodedImage = viewModel.encodeFileToBase64(image)
        val request = UpdateUserDocumentRequest(
            encodedImage,
            "data",
            DOCUMENT_TYPE.MELLI_CARD_BACK,
            "image/jpg"
        )
        viewModel.repository.updateUserDocument(request, viewModel.repository.getRequestId())
            .fold(
                { onFailure(viewModel, it) },
                { onSuccess(viewModel, image, fetchFaceImage, it) }
            )
    }

    companion object {
        private fun handleSuccess(
            viewModel: OpenAccountViewModel,
            image: String,
            fetchFaceImage: Boolean,
            response: UpdateUserDocumentResponse?
        ) {
            // A null response skips every state update in this block but still reaches the
            // progress-flag reset below.
            response?.apply {
                viewModel.setBackImage("")
                viewModel.peekIssueEvent.value = image
                viewModel.peekBackImageState.value = image
                if (fetchFaceImage)
                    viewModel.peekFaceImageEvent.value = true
            }
            viewModel.setProgressFlag(false)
        }

        private fun handleFailure(viewModel: OpenAccountViewModel, failure: Failure) {
            // The empty string sets a failed upload apart from a successful one, which puts the
            // image path on this event.
            viewModel.peekIssueEvent.value = ""
            viewModel.handleFailure(failure)
        }

        fun onSuccess(
            viewModel: OpenAccountViewModel,
            image: String,
            fetchFaceImage: Boolean,
            it: UpdateUserDocumentResponse?
        ) = handleSuccess(viewModel, image, fetchFaceImage, it)

        fun onFailure(viewModel: OpenAccountViewModel, it: Failure) = handleFailure(viewModel, it)

    }
}
