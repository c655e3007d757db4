package digital.neobank.features.openAccount

import android.util.Base64
import androidx.lifecycle.viewModelScope
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.GetAccountTypeResponse
import kotlinx.coroutines.launch
import java.io.File

class OpenAccountViewModel {

    private var documentContents = HashMap<String, String>()

    var nationalCardVerified: Boolean = false
    var addressVerified: Boolean = false

    var savedCountry = "847"

    var allowedUrls = ArrayList<String>()
    var accountTypeRequest: GetAccountTypeResponse? = null

    fun uploadSelfieVideo(fileUrl: String, selfieId: String) = viewModelScope.launch {
        // An empty path skips reading the file and sends an empty image. NO_WRAP keeps the Base64
        // text on one line.
        val selfieEncoded =
            if (fileUrl.isNotEmpty()) CoreUiHelpers.encodeFileBase64(
                File(fileUrl),
                Base64.NO_WRAP
            ) else ""

        // An empty file path asks the server to delete the stored video
        val request = UpdateUserDocumentRequest(
            image = selfieEncoded,
            fileName = selfieId,
            documentType = DOCUMENT_TYPE.SELFIE_VIDEO,
            imageContentType = "video/mp4",
            delete = fileUrl.isEmpty()
        )

        repository.updateUserDocument(
            request,
            repository.requestId
        ).fold(::handleFailure, { updateUserDocumentResponse ->
            if (updateUserDocumentResponse != null)
                // Success is posted on addressEvent only when the response is non-null; a null
                // response posts nothing.
                addressEvent.setValue(updateUserDocumentResponse)
            else
                UpdateUserDocumentResponse()
        })
    }

    fun uploadDocumentPrimary(fileUri: String, documentType: DOCUMENT_TYPE, haveNotData: Boolean) =
        viewModelScope.launch {
            val encodedFile = encodeFileToBase64(fileUri)
            val request = UpdateUserDocumentRequest(
                image = encodedFile,
                fileName = "data",
                documentType = documentType,
                imageContentType = "image/jpg",
                isEncrypted = haveNotData,
                delete = checkAllowedUrl(fileUri)
            )

            showProgress(true)
            // Set before the request so that a concurrent secondary upload sees this upload as
            // running and leaves the progress shown.
            addressVerified = true
            repository.updateUserDocument(
                request,
                repository.requestId
            )
                .fold({ failure ->
                    configurationEvent.setValue(
                        UpdateUserDocumentResponse(
                            documentType.toString(),
                            hasError = true
                        )
                    )
                    handleFailure(failure)
                }, { uploadDocumentResponse ->
                    // Keep the progress shown while the other document upload is still running
                    if (!nationalCardVerified) {
                        showProgress(false)
                        addressVerified = false
                    }
                    uploadDocumentResponse?.let {
                        if (fileUri.isNotEmpty())
                            // Only non-empty paths are recorded, so checkAllowedUrl can match this
                            // path on a later upload of the same file.
                            allowedUrls.add(fileUri)
                        configurationEvent.setValue(it)
                    }
                    // Runs on every success, so the progress is cleared here even when the guard
                    // above left it shown.
                    showProgress(false)
                })
        }

    fun uploadDocumentSecondary(
        fileUri: String,
        documentType: DOCUMENT_TYPE,
        haveNotData: Boolean
    ) =
        viewModelScope.launch {
            val encodedFile = encodeFileToBase64(fileUri)
            // delete is set from checkAllowedUrl(fileUri), so the server is told to delete
            // whenever that check passes; allowedUrls receives each uploaded local path and each
            // loaded storage URL.
            val request = UpdateUserDocumentRequest(
                image = encodedFile,
                fileName = "data",
                documentType = documentType,
                imageContentType = "image/jpg",
                isEncrypted = haveNotData,
                delete = checkAllowedUrl(fileUri)

            )

            showProgress(true)
            // This flag and addressVerified track which of the two uploads is in flight. Each
            // upload clears the progress early only if the other one's flag is false.
            nationalCardVerified = true
            repository.updateUserDocument(request, repository.requestId)
                .fold({ failure ->
                    banksListEvent.setValue(
                        UpdateUserDocumentResponse(
                            documentType.toString(),
                            hasError = true
                        )
                    )
                    handleFailure(failure)
                }, { uploadDocumentResponse ->
                    // Keep the progress shown while the other document upload is still running
                    if (!addressVerified) {
                        showProgress(false)
                        nationalCardVerified = false
                    }
                    uploadDocumentResponse?.let {
                        if (fileUri.isNotEmpty())
                            allowedUrls.add(fileUri)
                        banksListEvent.setValue(it)
                    }
                    showProgress(false)
                })
        }

    fun updateAddress(addressInfoDto: AddressInfoDto) = viewModelScope.launch {
        repository.createAddress(addressInfoDto).fold(::handleFailure, { addressInfo ->
            addressInfo?.let {
                // Any category containing "HOME_ADDRESS" goes to saveEvent; every other category
                // goes to mailingAddressEvent.
                if(addressInfoDto.category.contains("HOME_ADDRESS"))
                    saveEvent.value = it
                else
                    mailingAddressEvent.value = it
            }
            showProgress(false)
        })
    }


    fun createOpenAccount() = viewModelScope.launch {
        // savedCountry must hold only digits; toInt() throws NumberFormatException otherwise.
        // "847" parses to 847.
        val request = CreateOpenAccountRequest(savedCountry.toInt())
        repository.createOpenAccountRequest(request)
            .fold(::handleFailure, { createOpenAccountResponse ->
                repository.requestId = createOpenAccountResponse.openAccountId
                navigationEvent.setValue(createOpenAccountResponse)
                showProgress(false)
            })
    }


    fun fetchAccountTypes() = viewModelScope.launch {
        repository.getAccountTypes().fold(::handleFailure,
            { accountTypesList ->
                accountTypesList?.let {
                    // first() throws on an empty list, so an empty but non-null response would
                    // fail here.
                    accountTypeRequest = it.first()
                    emailEvent.value = accountTypesList
                } ?: emptyList()
            })
    }


    fun loadDocumentUrl(documentType: DOCUMENT_TYPE) {
        viewModelScope.launch {
            repository.uploadDocument(
                repository.requestId, true, documentType
            ).fold({ failure ->
                issueDateEvent.value = null
                handleFailure(failure)
            }, { activateAccountDoc ->

                val storageUrl =
                    if (activateAccountDoc.userDocuments.isNullOrEmpty()) "" else activateAccountDoc.userDocuments!![0].storageUrl

                if (storageUrl.length > 0) {
                    // The storage URL is kept under the document type's string form, replacing any
                    // earlier URL for that type.
                    documentContents.put(documentType.toString(), storageUrl)
                    allowedUrls.add(storageUrl)

                    // Observers get the URL on success, "" when there is no document, and null on
                    // failure.
                    issueDateEvent.value = storageUrl
                } else
                    issueDateEvent.value = ""
                showProgress(false)
            })
        }
    }

}
