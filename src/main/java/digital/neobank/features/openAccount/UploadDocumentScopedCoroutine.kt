package digital.neobank.features.openAccount

import digital.neobank.core.util.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine object for uploading a document within the given [scope].
 *
 * [invoke][UploadDocumentScopedCoroutine] sets the [scope] field, encodes
 * the file, calls `OpenAccountRepository.updateUserDocument`,
 * and on success posts `Resource.success(fileName)` to
 * [OpenAccountViewModel.scopedUploadStateLiveData] and
 * [OpenAccountViewModel.uploadDocumentState]. On failure it posts an error
 * resource to [OpenAccountViewModel.scopedUploadStateLiveData] and delegates
 * to [OpenAccountViewModel].
 */
class UploadDocumentScopedCoroutine(
    private val viewModel: OpenAccountViewModel,
    private val fileName: String,
    private val documentType: DOCUMENT_TYPE?
) {

    /**
     * This is set on each invoke and is uninitialized until the first call.
     */
    private lateinit var scope: CoroutineScope
    suspend fun invoke(scope: CoroutineScope) {

        this.scope = scope
        // The content is encoded before the request is built; the arguments are positional apart
        // from documentType.
        val content = viewModel.encodeFileToBase64(fileName)

        viewModel.repository.updateUserDocument(
            UpdateUserDocumentRequest(
                content,
                "data",
                documentType = documentType ?: DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST,
                "image/jpg"
            ),
            viewModel.repository.getRequestId()
        ).fold({
            // This writes scopedUploadStateLiveData, not uploadEventLiveData, so the two upload
            // paths report to separate observers.
            viewModel.scopedUploadStateLiveData.value = Resource.error(it.message.orEmpty(), null)
            viewModel.handleFailure(it)
        }, {
            handleSendFileSuccess(it)
        })
    }

    // Without a response an empty UpdateUserDocumentResponse is returned.
    private fun handleSendFileSuccess(it: UpdateUserDocumentResponse?): Any? {
        // The fold result is discarded by invoke, so the return value has no effect on callers.
        return if (it != null) {
            viewModel.scopedUploadStateLiveData.value = Resource.success(fileName)
            viewModel.uploadDocumentState.value = Resource.success(fileName)
            Unit
        } else {
            UpdateUserDocumentResponse()
        }
    }
}
