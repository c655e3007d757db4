/*
 * Uploads the selfie as a base64 JPEG document and publishes a non-null response on peekFileEvent.
 * The progress flag is cleared after any success. Failures are passed straight to the view model's
 * failure handler.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

class SelfieUpload(
    private val viewModel: OpenAccountViewModel,
    private val image: String
) {
    suspend fun invoke() {
        val encodedImage = viewModel.encodeFileToBase64(image)
        // The last two arguments are false and image.isEmpty(), so an empty image path changes
        // only the final flag of the request.
        val request = UpdateUserDocumentRequest(
            encodedImage,
            "data",
            DOCUMENT_TYPE.SELFIE_PHOTO,
            "image/jpg",
            false,
            image.isEmpty()
        )
        viewModel.repository.updateUserDocument(request, viewModel.repository.getRequestId())
            .fold(
                { onFailure(viewModel, it) },
                { onSuccess(viewModel, it) }
            )
    }

    companion object {
        private fun handleSuccess(
            viewModel: OpenAccountViewModel,
            response: UpdateUserDocumentResponse?
        ) {
            response?.apply {
                viewModel.peekFileEvent.value = response
            }
            viewModel.setProgressFlag(false)
        }

        /**
         * Unlike the success path, this does not clear the progress flag itself.
         */
        private fun handleFailure(
            viewModel: OpenAccountViewModel,
            failure: Failure
        ) = viewModel.handleFailure(failure)

        fun onSuccess(
            viewModel: OpenAccountViewModel,
            it: UpdateUserDocumentResponse?
        ) = handleSuccess(viewModel, it)

        fun onFailure(viewModel: OpenAccountViewModel, it: Failure) = handleFailure(viewModel, it)

    }
}
