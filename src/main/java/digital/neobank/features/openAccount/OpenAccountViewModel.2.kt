/*
 * Drives an account-opening flow in which each public method starts a repository call and returns
 * LiveData that the caller observes for the outcome. The upload methods call repo.uploadDocument
 * with repo.requestId and a DOCUMENT_TYPE, then publish the first returned document's storageUrl
 * into a LiveData field kept for that purpose. The fetch methods publish lists or results from
 * OpenAccountRepository or CitiesRepository the same way. Field-backed methods hand back the same
 * LiveData on every call, so repeated calls share one stream, while the doLogic-based actions
 * create a fresh LiveData per call. getDocumentUrl caches urls in downloadedDocuments, which
 * addToAllowedList later reads, so that method must first run for every type addToAllowedList
 * needs.
 */
package digital.neobank.features.openAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.util.Resource
import kotlinx.coroutines.launch

class OpenAccountViewModel : BaseViewModel {

    /**
     * Holds the birth-certificate-desc upload outcome: loading, then an error carrying the failure
     * message, or success with the url ("" when no documents come back).
     */
    private var citiesResponse = MutableLiveData<Resource<String?>>()

    /**
     * Result of confirmWithoutDocuments, left unchanged when the returned data is null.
     */
    private var address = MutableLiveData<BusinessInfoResult>()

    /**
     * Last outcome of getDocumentUrl: the url on success, "" when no url comes back, null on
     * failure.
     */
    private var birthDateState = MutableLiveData<String?>()

    /**
     * Goes through the same loading, error and success cycle as citiesResponse, but for
     * BIRTH_CERTIFICATE_FIRST.
     */
    private var cityOfBirthState = MutableLiveData<Resource<String?>>()

    private var cardTypesState = MutableLiveData<ArrayList<Document>?>()

    private var mobileState = MutableLiveData<List<Document>>()

    /**
     * Url of the MELLI_CARD_BACK upload, or "" on failure.
     */
    private var backImageState = MutableLiveData<String?>()

    private var repo: OpenAccountRepository

    private var citiesRepository: CitiesRepository

    /**
     * Keyed by DOCUMENT_TYPE.toString() and filled only by getDocumentUrl when it gets a non-empty
     * url; a repeat call for the same type replaces the entry.
     */
    private var downloadedDocuments = mutableMapOf<String, String>()

    /**
     * Receives raw urls from getDocumentUrl and trimmed ones from addToAllowedList, and keeps
     * duplicates.
     */
    private var allowedUrls = mutableListOf<String>()

    private var documentEvent = MutableLiveData<List<Document>?>()

    constructor(repository: OpenAccountRepository, citiesRepository: CitiesRepository) : super(repository) {
        this.repo = repository
        this.citiesRepository = citiesRepository
    }

    fun register(): MutableLiveData<digital.neobank.core.util.Event<Resource<User?>>> {
        val result = MutableLiveData<digital.neobank.core.util.Event<Resource<User?>>>()
        // Loading is set before the request so observers see it at once.
        result.value = digital.neobank.core.util.Event(Resource.loading(null))
        doLogic(result) { repo.register() }
        return result
    }

    fun uploadNationalCardBackImage(): MutableLiveData<String?> {
        viewModelScope.launch {
            repo.uploadDocument(repo.requestId, true, DOCUMENT_TYPE.MELLI_CARD_BACK).either(
                { failure ->
                    backImageState.value = ""
                    handleFailure(failure)
                },
                { data ->
                    // only publish the url when the first document actually has content
                    if (data.userDocuments != null && data.userDocuments.isNotEmpty() && data.userDocuments[0].data.length > 0) {
                        // Inside this branch the list is already non-empty, so the "" fallback is
                        // never taken; an empty first document leaves the previous value in place.
                        backImageState.value =
                            if (data.userDocuments == null || data.userDocuments.isEmpty()) "" else data.userDocuments?.get(0)?.storageUrl
                    }
                    setProgressFlag(false)
                }
            )
        }
        // Returned straight away, so the url arrives later, when the coroutine finishes.
        return backImageState
    }

    fun uploadBirthCertificateDesc(): MutableLiveData<Resource<String?>> {
        // Set synchronously so loading is visible before the coroutine runs.
        citiesResponse.value = Resource.loading("")
        viewModelScope.launch {
            repo.uploadDocument(repo.requestId, true, DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC).either(
                { failure ->
                    citiesResponse.value = Resource.error(failure.message ?: "", null)
                    handleFailure(failure)
                },
                { data ->
                    if (data != null) {
                        // A null data leaves citiesResponse in the loading state.
                        citiesResponse.value =
                            Resource.success(if (data.userDocuments == null || data.userDocuments.isEmpty()) "" else data.userDocuments[0].storageUrl)
                    }
                    setProgressFlag(false)
                }
            )
        }
        return citiesResponse
    }

    fun getDocumentList(): MutableLiveData<ArrayList<Document>?> {
        viewModelScope.launch {
            citiesRepository.confirmWithDocuments().either(
                { failure -> handleFailure(failure) },
                { data ->
                    cardTypesState.value = data
                    // Data is assigned even when null, since cardTypesState accepts null.
                    setProgressFlag(false)
                }
            )
        }
        return cardTypesState
    }

    fun uploadBirthCertificateFirst(): MutableLiveData<Resource<String?>> {
        cityOfBirthState.value = Resource.loading("")
        viewModelScope.launch {
            repo.uploadDocument(repo.requestId, true, DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST).either(
                { failure ->
                    cityOfBirthState.value = Resource.error(failure.message ?: "", null)
                    handleFailure(failure)
                },
                { data ->
                    if (data != null) {
                        // As in uploadBirthCertificateDesc, a null data leaves this field in the
                        // loading state.
                        cityOfBirthState.value =
                            Resource.success(if (data.userDocuments == null || data.userDocuments.isEmpty()) "" else data.userDocuments[0].storageUrl)
                    }
                    setProgressFlag(false)
                }
            )
        }
        return cityOfBirthState
    }

    fun callConfirmWithOutDocuments(): MutableLiveData<BusinessInfoResult> {
        viewModelScope.launch {
            citiesRepository.confirmWithoutDocuments().either(
                { failure -> handleFailure(failure) },
                { data ->
                    if (data != null) {
                        address.value = data
                    }
                    setProgressFlag(false)
                }
            )
        }
        return address
    }

    fun getUserDocuments(): MutableLiveData<List<Document>> {
        viewModelScope.launch {
            repo.getCardDesigns().either(
                { failure -> handleFailure(failure) },
                { data ->
                    if (data != null) {
                        mobileState.value = data
                    }
                    setProgressFlag(false)
                }
            )
        }
        return mobileState
    }

    fun getDocumentsById(id: String): MutableLiveData<List<Document>?> {
        viewModelScope.launch {
            repo.getCities(id).either(
                { failure -> handleFailure(failure) },
                { data ->
                    if (data != null) {
                        documentEvent.value = data
                    }
                    setProgressFlag(false)
                }
            )
        }
        return documentEvent
    }

    /**
     * The returned value is birthDateState's value at call time, which is whatever an earlier
     * completed call left. This call's own result appears later in birthDateState and
     * downloadedDocuments.
     */
    fun getDocumentUrl(type: DOCUMENT_TYPE): String? {
        viewModelScope.launch {
            repo.uploadDocument(repo.requestId, true, type).either(
                { failure ->
                    birthDateState.value = null
                    handleFailure(failure)
                },
                { data ->
                    val documentContent =
                        if (data.userDocuments == null || data.userDocuments.isEmpty()) "" else data.userDocuments[0].storageUrl
                    if (documentContent.isNotEmpty()) {
                        // The key format type.toString() must match the keys addToAllowedList and
                        // getDocumentContent look up.
                        downloadedDocuments.put(type.toString(), documentContent)
                        // Adds the full url here, while addToAllowedList adds trimmed forms.
                        getAllowedList().add(documentContent)
                        birthDateState.value = documentContent
                    } else {
                        birthDateState.value = ""
                    }
                    setProgressFlag(false)
                }
            )
        }
        return birthDateState.value
    }

    fun performAddress(): MutableLiveData<CreateResidentAddressResponse> {
        val result = MutableLiveData<CreateResidentAddressResponse>()
        // Each call gets its own LiveData, so two calls never overwrite each other's result.
        doLogic(result) { repo.performAddress() }
        return result
    }

    fun performEmploymentStatusSelection(): MutableLiveData<Unit> {
        val result = MutableLiveData<Unit>()
        doLogic(result) { repo.performEmploymentStatusSelection() }
        return result
    }

    fun performEmploymentSelection(): MutableLiveData<Unit> {
        val result = MutableLiveData<Unit>()
        doLogic(result) { repo.performEmploymentSelection() }
        return result
    }

    fun performBiometricLivenessCall(): MutableLiveData<Unit> {
        val result = MutableLiveData<Unit>()
        doLogic(result) { repo.performBiometricLiveness() }
        return result
    }

    fun performBiometricMatchCall(): MutableLiveData<Unit> {
        val result = MutableLiveData<Unit>()
        doLogic(result) { repo.performBiometricMatch() }
        return result
    }

    /**
     * Needs all seven types already cached with urls of at least 54 characters. A missing entry
     * becomes the string "null", which is shorter, so substring(54) throws.
     */
    fun addToAllowedList() {
        // Each entry is cut to the characters after index 54, minus the last four. For example, a
        // 60-character url keeps 6 characters, then 2.
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.IBAN_LETTER.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.VIDEO_LIVENESS_UPLOAD.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.VIDEO_LIVENESS_CONTENT.toString()].toString()
            .substring(54).dropLast(4))
        allowedUrls.add(downloadedDocuments[DOCUMENT_TYPE.MELLI_CARD_BACK.toString()].toString()
            .substring(54).dropLast(4))
    }

    /**
     * Returns the live list, not a copy, so changes by callers alter allowedUrls directly.
     */
    fun getAllowedList(): MutableList<String> {
        return allowedUrls
    }

    /**
     * Returns null until getDocumentUrl has stored a url for that type.
     */
    fun getDocumentContent(documentType: DOCUMENT_TYPE): String? {
        return downloadedDocuments[documentType.toString()]
    }

    /**
     * Uses the same fresh-LiveData pattern as performAddress, delegating to repo.editAddress.
     */
    fun editAddress(): MutableLiveData<CreateResidentAddressResponse> {
        val result = MutableLiveData<CreateResidentAddressResponse>()
        doLogic(result) { repo.editAddress() }
        return result
    }
}
