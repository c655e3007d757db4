package digital.neobank.features.profile.newEPromissoryNote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.features.profile.digitalSignature.DigitalSignatureService
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.launch
import digital.neobank.core.base.BaseViewModel

/**
 * Each result goes out through a SingleLiveEvent, so it is delivered as a one-off event rather
 * than as lasting state.
 */
class EpnPromissoryNoteViewModel(
    private val epnRepository: EpnService,
    private val digitalSignatureRepository: DigitalSignatureService,
    private val biometricUtility: BiometricKeyEncryptor
) : BaseViewModel() {

    val createLiveData: MutableLiveData<CreateEpnResponse> = SingleLiveEvent()

    val sendLiveData: MutableLiveData<Pair<PagingData<EpnResponse>, Boolean>> = SingleLiveEvent()
    val validationLiveData: MutableLiveData<Pair<GetLastRequestUserDigitalSignatureResponse, Boolean>> =
        SingleLiveEvent()
    val notifyLiveData: MutableLiveData<FetchEpnDocumentResponse?> = SingleLiveEvent()
    val statusLiveData: MutableLiveData<CreateEpnActionResponse> = SingleLiveEvent()

    val wageLiveData: MutableLiveData<CalculateEpnWageResponse> = SingleLiveEvent()
    val mediatorLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    val ownerChangeLiveData: MutableLiveData<CreateEpnActionResponse?> = SingleLiveEvent()
    val otpLiveData: MutableLiveData<CreateEpnResponse?> = SingleLiveEvent()

    val actionResultLiveData: MutableLiveData<CreateEpnActionResponse?> = SingleLiveEvent()
    val loadingResult: MutableLiveData<List<EpnResponse>?> = SingleLiveEvent()

    var cachedEpnId: String = ""
    private var userNationalId: String = ""

    fun createEpnWithDetails(amount: Double?, text: String, clientType: ClientType) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On failure the progress flag is left to onFailure; only the success branch clears it
            // here.
            epnRepository.createEpn(CreateEpnRequest(amount, text, clientType)).fold(
                { onFailure(it) },
                { response ->
                    cachedEpnId = response.epnId ?: ""
                    // cachedEpnId is assigned before observers are notified, so an observer
                    // reacting to createLiveData can already read the new id; a null epnId leaves
                    // it as "".
                    createLiveData.o(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun fetchEpnDocument(documentType: EPNDocumentType, epnId: String, fileId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.fetchEpnDocument(FetchEpnDocumentRequest(documentType, epnId, fileId)).fold(
                { onFailure(it) },
                { response ->
                    notifyLiveData.o(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun fetchDigitalSignature(isCreateFlow: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold(
                { onFailure(it) },
                { response ->
                    userNationalId = response.userNationalId ?: ""
                    // The Boolean tells the observer whether this check belongs to the create flow
                    // or another flow.
                    validationLiveData.o(Pair(response, isCreateFlow))
                    setProgressFlag(false)
                }
            )
        }
    }

    fun getEpnList() {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.getEpnList().fold(
                { onFailure(it) },
                { list ->
                    setProgressFlag(false)
                    loadingResult.o(list)
                }
            )
        }
    }

    fun submitEpnAction(
        epnId: String?,
        action: EpnActionRequestType,
        reason: String?,
        amount: Double?,
        serverCodeId: String?,
        clientCodeId: String?,
        clientNationalId: String?,
        clientPhoneNumber: String?
    ) {
        setProgressFlag(true)
        val request = CreateEpnActionRequest(epnId, action, reason, clientNationalId, clientPhoneNumber, amount, serverCodeId, clientCodeId)
        viewModelScope.launch {
            epnRepository.createEpnAction(request).fold(
                { onFailure(it) },
                { response ->
                    statusLiveData.o(response)
                    // One action response is pushed to three observers in a row: statusLiveData,
                    // ownerChangeLiveData and then actionResultLiveData, so each screen watching a
                    // different stream sees the same result.
                    ownerChangeLiveData.o(response)
                    actionResultLiveData.o(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun createEpnId(epnId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.rejectEpn(epnId).fold(
                { onFailure(it) },
                { response ->
                    otpLiveData.o(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Fetches through getEpnAction and, on success, overwrites cachedEpnId with the returned
     * epnId, or "" when the response has none.
     */
    fun calculateEpnWage(epnId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.getEpnAction(epnId).fold(
                { onFailure(it) },
                { response ->
                    cachedEpnId = response.epnId ?: ""
                    wageLiveData.o(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun checkEpnStatus(pin: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // The progress flag is cleared inside the callback rather than after this call, so it
            // stays set until storeEncryptedPin reports a result.
            biometricUtility.storeEncryptedPin(pin) { isValid ->
                setProgressFlag(false)
                // Either outcome is posted, so observers get true or false and never only success.
                if (isValid) {
                    mediatorLiveData.o(true)
                } else {
                    mediatorLiveData.o(false)
                }
            }
        }
    }

}
