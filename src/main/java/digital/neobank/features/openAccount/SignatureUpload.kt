/*
 * Uploads the signature image as a base64 JPEG document. On success it publishes the national code
 * value on peekNationalCodeState and peekOtpEvent and, when realOtp is set, calls acceptTerms
 * before clearing the progress flag. On failure peekOtpEvent is set to an empty string and the
 * failure is handed to the view model.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

import java.io.ByteArrayOutputStream

class SignatureUpload(
    private val viewModel: OpenAccountViewModel,
    private val image: String,
    private val realOtp: Boolean
) {
    suspend fun invoke() {
        val bos = ByteArrayOutputStream().toByteArray()
        val encodedImage = viewModel.encodeFileToBase64(image)
        // The final flag is true for an empty path or for any value containing "http", such as a
        // remote address, and false for a plain local file path.
        val request = UpdateUserDocumentRequest(
            encodedImage,
            "data",
            DOCUMENT_TYPE.SIGNATURE_PHOTO,
            "image/jpg",
            false,
            image.isEmpty() || image.contains("http")
        )
        viewModel.repository.updateUserDocument(request, viewModel.repository.getRequestId())
            .fold(
                { onFailure(viewModel, it) },
                { onSuccess(realOtp, viewModel, it) }
            )
    }

    companion object {
        /**
         * The response is never inspected, so even a null body counts as success here.
         */
        private fun handleSuccess(
            realOtp: Boolean,
            viewModel: OpenAccountViewModel,
            response: UpdateUserDocumentResponse?
        ) {
            viewModel.peekNationalCodeState.value =
                viewModel.getNationalCodeValue()
            viewModel.peekOtpEvent.value =
                viewModel.getNationalCodeValue()
            if (realOtp) viewModel.acceptTerms()
            viewModel.setProgressFlag(false)
        }

        private fun handleFailure(viewModel: OpenAccountViewModel, failure: Failure) {
            viewModel.peekOtpEvent.value = ""
            viewModel.handleFailure(failure)
        }

        fun onSuccess(
            realOtp: Boolean,
            viewModel: OpenAccountViewModel,
            it: UpdateUserDocumentResponse?
        ) = handleSuccess(realOtp, viewModel, it)

        fun onFailure(viewModel: OpenAccountViewModel, it: Failure) = handleFailure(viewModel, it)

    }
}
