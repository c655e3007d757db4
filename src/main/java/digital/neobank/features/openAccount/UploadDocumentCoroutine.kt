package digital.neobank.features.openAccount

import digital.neobank.core.util.Resource

/**
 * Coroutine object for uploading a single document of [documentType]
 * via `OpenAccountRepository.updateUserDocument(user, requestId)`.
 *
 * [fileName] is converted via [OpenAccountViewModel.encodeFileToBase64].
 * [frontSide] is passed on in the request. On success both
 * [OpenAccountViewModel.uploadStateLiveData] and
 * [OpenAccountViewModel.uploadEventLiveData] are updated with
 * `Resource.success(fileName)`. On failure
 * [OpenAccountViewModel.uploadEventLiveData] is updated with an error
 * resource and the failure is delegated to [OpenAccountViewModel].
 */
class UploadDocumentCoroutine(
    private val viewModel: OpenAccountViewModel,
    private val fileName: String,
    private val documentType: DOCUMENT_TYPE?,
    private val frontSide: Boolean
) {
    private suspend fun invoke() {
        // The file is read and encoded before the request is built, so the request carries the
        // encoded content rather than the path.
        val encoded = viewModel.encodeFileToBase64(fileName)
        // A null documentType falls back to BIRTH_CERTIFICATE_DESC, and backSide is true only when
        // fileName is empty.
        viewModel.repository.updateUserDocument(
            user = UpdateUserDocumentRequest(
                param = encoded,
                fileName = "data",
                documentType = documentType ?: DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC,
                mime = "image/jpg",
                frontSide = frontSide,
                backSide = fileName.isEmpty()
            ),
            requestId = viewModel.repository.getRequestId()
        ).fold(
                { error ->
                    viewModel.uploadEventLiveData.value = Resource.error(error.message.orEmpty(), null)
                    // The error is posted to uploadEventLiveData first, so observers see it before
                    // the view model handles the failure.
                    viewModel.handleFailure(error)
                },
                { response -> handleUploadSuccess(fileName, response) }
            )
    }

    private fun handleUploadSuccess(fileName: String, res: UpdateUserDocumentResponse?) {
        // Progress is cleared both before and after the updates, so a null response still ends it.
        viewModel.progress.value = false
        res?.let {
            // Both live data get the same success value, the original file name rather than the
            // encoded content.
            viewModel.uploadStateLiveData.value = Resource.success(fileName)
            viewModel.uploadEventLiveData.value = Resource.success(fileName)
        }
        viewModel.progress.value = false
    }
}
