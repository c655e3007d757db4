package digital.neobank.features.profile.newEPromissoryNote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.features.profile.digitalSignature.DigitalSignatureService
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.launch
import digital.neobank.core.base.BaseViewModel
import androidx.lifecycle.LiveData
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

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

    private fun deleteEpnDraft(
        id: String,
        isEmbossing: Boolean,
        showQrCode: Boolean,
    ) {
        viewModelScope.launch {
            epnService.deleteEpnDraft(id).fold(
                {
                    // When embossing, a server timeout is swallowed and loading is not cleared
                    // here. Every other failure goes to onFailure in both modes.
                    if (isEmbossing) {
                        // server timeouts are not reported in this mode
                        if (it !is Failure.ServerTimeOutError) {
                            onFailure(it)
                        }
                    } else {
                        onFailure(it)
                    }
                },
                {
                    if (isEmbossing) {
                        // Emission runs on Dispatchers.IO because the shared flow's emit suspends
                        // until collectors take the pair; the treasury update happens before that
                        // emit, so collectors see it already applied.
                        viewModelScope.launch(Dispatchers.IO) {
                            updateTreasuryInfo(it.treasuryId, it.multiSignedPdfUrl)
                            _promissoryLiveDataFlow.emit(Pair(showQrCode, it))
                            setLoading(false)
                        }
                    } else {
                        // LiveData.value must be set on the main thread, so the non-embossing
                        // branch stays in the outer coroutine instead of switching to IO.
                        _epnActionLiveData.value = it
                        setLoading(false)
                    }
                },
            )
        }
    }

    fun fetchEpnList() {
        viewModelScope.launch {
            epnService.getSummaryReport().fold(
                { onFailure(it) },
                {
                    _promissoryReportList.value = it
                    setLoading(false)
                },
            )
        }
    }

    fun fetchEpnDetails(
        requestId: String,
        type: String,
    ) {
        viewModelScope.launch {
            epnService.getEpnDetails(requestId, type).fold(
                { onFailure(it) },
                {
                    _promissoryNoteDetailsLiveData.value = it
                    setLoading(false)
                },
            )
        }
    }

    fun createPromissoryNote(
        withDetails: Boolean,
        withActions: Boolean,
        address: String = "",
    ) {
        viewModelScope.launch {
            epnService.getEpn(address).fold(
                { onFailure(it) },
                {
                    // A null epnId is stored as an empty string, so later code must treat "" as
                    // having no id.
                    epnId = it.epnId ?: ""
                    draftGenerated = it.draftGenerated
                    // The flows are emitted in a child coroutine, so setLoading(false) below runs
                    // without waiting for a collector. A flow with no collector can leave the emit
                    // suspended, but loading is still cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        // withDetails picks the flow. withActions is only carried along in the
                        // pair and is not read here.
                        if (withDetails) {
                            _epnWithActionsFlow.emit(Pair(withActions, it))
                        } else {
                            _epnFlow.emit(it)
                        }
                    }
                    setLoading(false)
                },
            )
        }
    }

    fun getLastEpn() {
        viewModelScope.launch {
            epnService.getLastEpn().fold(
                { onFailure(it) },
                {
                    epnId = it.epnId ?: ""
                    lastEpnResponse = it
                    _lastEpnLiveData.value = it
                    setLoading(false)
                },
            )
        }
    }

    fun emitPromissoryNoteStatusList(
        pagingData: PagingData<GetAllSummaryResponse>,
        withSearch: Boolean,
        orderType: RoleType?,
        notifyChange: Boolean,
    ) {
        // The combined list is always updated first. The role-specific LiveData is updated only
        // for a known RoleType, and a null or other role changes nothing more.
        _promissoryLiveData.value = Pair(pagingData, withSearch)
        when (orderType) {
            RoleType.ISSUER -> {
                _issuerLiveData.value = Pair(pagingData, withSearch)
            }
            RoleType.ENDORSER -> {
                _endorseLiveData.value = Pair(pagingData, withSearch)
                // Only the endorser role raises the change signal, and only when notifyChange is
                // set.
                if (notifyChange) {
                    _endorseChangedLiveData.value = Unit
                }
            }
            RoleType.ENDORSEE -> {
                _endorseeLiveData.value = Pair(pagingData, withSearch)
            }
            else -> {
            }
        }
    }

    private val _promissoryReportList = MutableLiveData<List<GetSummaryReportResponse>>()
    val promissoryReportList: LiveData<List<GetSummaryReportResponse>> get() = _promissoryReportList

    /**
     * The MutableSharedFlow has no replay, so a collector that subscribes after an emit misses
     * that value.
     */
    private val _promissoryLiveDataFlow = MutableSharedFlow<Pair<Boolean, GetEpnActionResponse>>()
    /**
     * This exposes the mutable flow itself, so callers can emit into it too.
     */
    val promissoryLiveDataFlow = _promissoryLiveDataFlow
    private val _promissoryLiveData = MutableLiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>>()
    val promissoryLiveData: LiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>> get() = _promissoryLiveData

    private val _endorseLiveData = MutableLiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>>()
    val endorseLiveData: LiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>> get() = _endorseLiveData

    private val _endorseeLiveData = MutableLiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>>()
    val endorseeLiveData: LiveData<Pair<PagingData<GetAllSummaryResponse>, Boolean>> get() = _endorseeLiveData

    private val _promissoryNoteDetailsLiveData = MutableLiveData<GetEpnDetailsResponse>()
    val promissoryNoteDetailsLiveData: LiveData<GetEpnDetailsResponse> get() = _promissoryNoteDetailsLiveData

    private val _lastEpnLiveData = MutableLiveData<GetLastEpnResponse>()
    val lastEpnLiveData: LiveData<GetLastEpnResponse> get() = _lastEpnLiveData

    private val _promissoryNoteQrCodeLiveData = MutableLiveData<Pair<String, String>>()
    val qrCodeLiveData: LiveData<Pair<String, String>> get() = _promissoryNoteQrCodeLiveData

    private val _promissoryNoteQrCodeLiveDataFlow = MutableSharedFlow<Pair<String, String>>()
    val qrCodeLiveDataFlow = _promissoryNoteQrCodeLiveDataFlow

    /**
     * This emits 1 through 12, one value per second, so the countdown lasts about 12 seconds. It
     * is cold, so each collector restarts it from 1.
     */
    private fun emitCountdown() = flow {
        for (i in 1..12) {
            delay(1000)
            emit(i)
        }
    }
}
