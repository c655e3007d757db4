package digital.neobank.features.profile.newEPromissoryNote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.launch
import digital.neobank.core.base.BaseViewModel
import androidx.lifecycle.LiveData
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.profile.ePromissoryNote.EpnActionType
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto

/**
 * Each result goes out through an EventLiveData, so it is delivered as a one-off event rather
 * than as lasting state.
 */
class EpnPromissoryNoteViewModel(
    internal val epnRepository: EpnService2,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    internal val profileRepository: ProfileApiService,
    bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {
    val createLiveData: MutableLiveData<CreateEpnResponse> = EventLiveData()

    val sendLiveData: MutableLiveData<Pair<PagingData<AllEpnHistoryItems>, Boolean>> = EventLiveData()
    val validationLiveData: MutableLiveData<Pair<GetLastRequestUserDigitalSignatureResponse, Boolean>> =
        EventLiveData()
    val epnDocument: MutableLiveData<FetchEpnDocumentResponse> = EventLiveData()
    val statusLiveData: MutableLiveData<CreateEpnActionResponse> = EventLiveData()

    val wageLiveData: MutableLiveData<CalculateEpnWageResponse> = EventLiveData()
    val mediatorLiveData: MutableLiveData<Boolean> = EventLiveData()
    val ownerChangeLiveData: MutableLiveData<CreateEpnActionResponse?> = EventLiveData()
    val otpLiveData: MutableLiveData<CreateEpnResponse?> = EventLiveData()

    // Setting null clears the held result and is no event (the PIN screens clear it): no form moves on with it.
    val actionResultLiveData: MutableLiveData<CreateEpnActionResponse?> = object : EventLiveData<CreateEpnActionResponse?>() {
        override fun setValue(value: CreateEpnActionResponse?) = if (value == null) setEventValue(null) else super.setValue(value)
    }
    val loadingResult: MutableLiveData<List<EpnReasonItem>?> = EventLiveData()

    var cachedEpnId: String = ""
    var epnId: String? = null
    var draftGenerated = false
    var epnDetails = EpnDetailsDto()
    var lastEpn: GetLastEpnResponse? = null
    var isActionCompleted = false
    var syncedGuaranteeFlowSteps: GetSyncedGuaranteeFlowStepsResponse? = null
    var selectedAmount: Double? = null
    var userNationalId: String = ""

    override fun loadData() {}

    /**
     * Set by NewEPNActivity from its launch extras; the JVM names differ from the properties'
     * setters.
     */
    @JvmName("putEpnDetails")
    fun setEpnDetails(details: EpnDetailsDto) {
        epnDetails = details
    }

    @JvmName("putLastEpn")
    fun setLastEpn(lastEpn: GetLastEpnResponse) {
        this.lastEpn = lastEpn
    }

    @JvmName("putActionCompleted")
    fun setActionCompleted(completed: Boolean) {
        isActionCompleted = completed
    }

    @JvmName("putSyncedGuaranteeFlowSteps")
    fun setSyncedGuaranteeFlowSteps(steps: GetSyncedGuaranteeFlowStepsResponse) {
        syncedGuaranteeFlowSteps = steps
    }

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
                    createLiveData.postValue(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    /** The note's type as the assessment's success screen chose it, for the screens after it. */
    var clientType: ClientType? = null

    fun saveClientType(clientType: ClientType) {
        this.clientType = clientType
    }

    /** The draft the customer opens to read (the guarantee's details screen hands it to the PDF viewer). */
    var draftPdfUrl: String? = null
        private set

    fun setDraftUrl(url: String?) {
        draftPdfUrl = url
    }

    /** The note after its owner was set (changeEpnOwner), with whether the owner still needs the assessment. */
    val treasuryLiveData: MutableLiveData<Pair<Boolean, CreateEpnResponse>> = EventLiveData()

    fun changeEpnOwner(epnId: String, request: EpnOwnerRequest, inquiryApplied: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch { createEpn(epnId, request, inquiryApplied) }
    }

    /** The note after its draft was updated (updateEpnDraft). */
    val epnResult: MutableLiveData<GetEpnResponse> = EventLiveData()

    fun updateEpnDraft(epnId: String, request: EpnDraftRequest) {
        setProgressFlag(true)
        viewModelScope.launch { getEpn(epnId, request) }
    }

    fun uploadDocument(documentType: EPNDocumentType, epnId: String?, fileId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.fetchEpnDocument(FetchEpnDocumentRequest(documentType, epnId, fileId)).fold(
                { onFailure(it) },
                { response ->
                    epnDocument.postValue(response)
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
                    validationLiveData.postValue(Pair(response, isCreateFlow))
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
                    loadingResult.postValue(list)
                }
            )
        }
    }

    fun submitEpnAction(
        epnId: String?,
        action: EpnActionType,
        reason: String?,
        amount: Double?,
        serverCodeId: String?,
        clientCodeId: String?,
        clientNationalId: String?,
        clientPhoneNumber: String?
    ) {
        createEpnAction(CreateEpnActionRequest(epnActionType = action, epnId = epnId, issuerIdentityNumber = clientNationalId, settlementAmount = amount))
    }

    /** Asks the bank for a note action (the guarantee's by the note's treasury id and issuer, a settlement …). */
    fun createEpnAction(request: CreateEpnActionRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.createEpnAction(request).fold(
                { onFailure(it) },
                { response ->
                    statusLiveData.postValue(response)
                    // One action response is pushed to three observers in a row: statusLiveData,
                    // ownerChangeLiveData and then actionResultLiveData, so each screen watching a
                    // different stream sees the same result.
                    ownerChangeLiveData.postValue(response)
                    actionResultLiveData.postValue(response)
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
                    otpLiveData.postValue(response)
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
                    wageLiveData.postValue(response)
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
                    mediatorLiveData.postValue(true)
                } else {
                    mediatorLiveData.postValue(false)
                }
            }
        }
    }

    fun deleteEpnDraft(
        id: String,
        isEmbossing: Boolean,
        showQrCode: Boolean,
    ) {
        viewModelScope.launch {
            epnRepository.deleteEpnDraft(id).fold(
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
                        // Emission runs in a child coroutine on the main dispatcher (it also clears
                        // the progress LiveData) because the shared flow's emit suspends until
                        // collectors take the pair; the treasury update happens before that emit,
                        // so collectors see it already applied.
                        viewModelScope.launch {
                            updateTreasuryInfo(it.treasuryId, it.multiSignedPdfUrl)
                            _promissoryLiveDataFlow.emit(Pair(showQrCode, it))
                            setProgressFlag(false)
                        }
                    } else {
                        // The non-embossing branch sets the LiveData straight from the outer
                        // coroutine.
                        _epnActionLiveData.value = it
                        setProgressFlag(false)
                    }
                },
            )
        }
    }

    fun fetchEpnList() {
        viewModelScope.launch {
            epnRepository.getEpnTypes().fold(
                { onFailure(it) },
                {
                    _promissoryReportList.value = it
                    setProgressFlag(false)
                },
            )
        }
    }

    fun loadEpnsForIssuer(
        issuerIdentityNumber: String,
        treasuryId: String,
    ) {
        viewModelScope.launch {
            epnRepository.getEpnDetails(issuerIdentityNumber, treasuryId).fold(
                { onFailure(it) },
                {
                    _promissoryNoteDetailsLiveData.value = it
                    setProgressFlag(false)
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
            epnRepository.getEpn(address).fold(
                { onFailure(it) },
                {
                    // A null epnId is stored as an empty string, so later code must treat "" as
                    // having no id.
                    epnId = it.epnId ?: ""
                    draftGenerated = it.draftGenerated
                    // The flows are emitted in a child coroutine, so setProgressFlag(false) below runs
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
                    setProgressFlag(false)
                },
            )
        }
    }

    fun getLastEpn() {
        viewModelScope.launch {
            epnRepository.getLastEpn().fold(
                { onFailure(it) },
                {
                    epnId = it.epnId ?: ""
                    lastEpn = it
                    _lastEpnLiveData.value = it
                    setProgressFlag(false)
                },
            )
        }
    }

    fun emitPromissoryNoteStatusList(
        pagingData: PagingData<GetBankinoEpnListItemResponse>,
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
            RoleType.GUARANTOR -> {
                _endorseLiveData.value = Pair(pagingData, withSearch)
                // Only the guarantor (endorser) role raises the change signal, and only when notifyChange is
                // set.
                if (notifyChange) {
                    _endorseChangedLiveData.value = Unit
                }
            }
            RoleType.OWNER -> {
                _endorseeLiveData.value = Pair(pagingData, withSearch)
            }
            else -> {
            }
        }
    }

    /**
     * Loads the Bankino notes of a role (all roles when null), of one status when the status
     * dialog chose one, into emitPromissoryNoteStatusList; the Boolean it carries tells whether a
     * status filter is on.
     */
    fun loadEpnList(selectedStatus: EPNStatusType? = null, role: RoleType? = null, showCanceledStatus: Boolean = false) {
        viewModelScope.launch {
            epnRepository.getEpnsByStatus(selectedStatus, role).cachedIn(viewModelScope).collectLatest {
                emitPromissoryNoteStatusList(it, selectedStatus != null || showCanceledStatus, role, false)
            }
        }
    }

    /** The signed guarantee's result (NewEpnGuaranteeSignResultFragment): its reference number and its document's link. */
    var draftSignaturePair: Pair<String?, String?>? = null

    /** The bank's answer to a note's settlement request (NewEPNSettlementRequestDetailsFragment). */
    val settleEpnRequestLiveData: MutableLiveData<SettleEpnRequestResponse> = EventLiveData()

    fun settleEpnRequest(epnId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.settleEpnRequest(epnId).fold(
                { onFailure(it) },
                { response ->
                    settleEpnRequestLiveData.postValue(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    /** The note a row of the my-notes list opened (loadEpnDetails). */
    val detailsLiveData: MutableLiveData<GetEpnResponse> = EventLiveData()

    fun loadEpnDetails(epnId: String) {
        // The note loaded is the one the screens act on next (a settlement, its request), as a listed note's row sets it,
        // rather than a last note the home loaded before.
        cachedEpnId = epnId
        this.epnId = epnId
        setProgressFlag(true)
        viewModelScope.launch {
            epnRepository.getEpn(epnId).fold(
                { onFailure(it) },
                { response ->
                    detailsLiveData.postValue(response)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Loads the notes of every bank the customer has a role in (all roles when [roleType] is null)
     * into sendLiveData; the Boolean it carries tells whether a role filter is on.
     */
    fun loadRoleEpns(roleType: HovitaRoleType?, filtered: Boolean) {
        viewModelScope.launch {
            epnRepository.getHovitaEpns(roleType).cachedIn(viewModelScope).collectLatest {
                sendLiveData.value = Pair(it, filtered)
            }
        }
    }

    fun reloadEpnList() = loadRoleEpns(null, false)

    private suspend fun updateTreasuryInfo(treasuryId: String?, multiSignedPdfUrl: String?) {
        _promissoryNoteQrCodeLiveDataFlow.emit(Pair(treasuryId ?: "", multiSignedPdfUrl ?: ""))
    }

    private val _epnActionLiveData = MutableLiveData<GetEpnActionResponse>()
    val epnActionLiveData: LiveData<GetEpnActionResponse> get() = _epnActionLiveData

    private val _issuerLiveData = MutableLiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>>()
    val issuerLiveData: LiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>> get() = _issuerLiveData

    private val _endorseChangedLiveData = MutableLiveData<Unit>()
    val endorseChangedLiveData: LiveData<Unit> get() = _endorseChangedLiveData

    private val _epnWithActionsFlow = MutableSharedFlow<Pair<Boolean, GetEpnResponse>>()
    val epnWithActionsFlow = _epnWithActionsFlow

    private val _epnFlow = MutableSharedFlow<GetEpnResponse>()
    val epnFlow = _epnFlow

    private val _promissoryReportList = MutableLiveData<List<EpnTypesResponse>>()
    val promissoryReportList: LiveData<List<EpnTypesResponse>> get() = _promissoryReportList

    /**
     * The MutableSharedFlow has no replay, so a collector that subscribes after an emit misses
     * that value.
     */
    private val _promissoryLiveDataFlow = MutableSharedFlow<Pair<Boolean, GetEpnActionResponse>>()
    /**
     * This exposes the mutable flow itself, so callers can emit into it too.
     */
    val promissoryLiveDataFlow = _promissoryLiveDataFlow
    /** The note action as the signing screen asks it (deleteEpnDraft), with whether it was the last try, each answer once. */
    val epnLiveData: LiveData<Pair<Boolean, GetEpnActionResponse>> =
        EventLiveData<Pair<Boolean, GetEpnActionResponse>>().also { live -> viewModelScope.launch { promissoryLiveDataFlow.collect { live.value = it } } }
    private val _promissoryLiveData = MutableLiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>>()
    val promissoryLiveData: LiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>> get() = _promissoryLiveData

    private val _endorseLiveData = MutableLiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>>()
    val endorseLiveData: LiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>> get() = _endorseLiveData

    private val _endorseeLiveData = MutableLiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>>()
    val endorseeLiveData: LiveData<Pair<PagingData<GetBankinoEpnListItemResponse>, Boolean>> get() = _endorseeLiveData

    private val _promissoryNoteDetailsLiveData = MutableLiveData<GetEpnDetailsResponse>()
    val fileView: LiveData<GetEpnDetailsResponse> get() = _promissoryNoteDetailsLiveData

    private val _lastEpnLiveData = MutableLiveData<GetLastEpnResponse>()
    val lastEpnLiveData: LiveData<GetLastEpnResponse> get() = _lastEpnLiveData

    private val _promissoryNoteQrCodeLiveData = MutableLiveData<Pair<String, String>>()
    val qrCodeLiveData: LiveData<Pair<String, String>> get() = _promissoryNoteQrCodeLiveData

    /**
     * The answers of the note's inquiry (InquiryEpnLauncher), each with whether it may open the
     * waiting screen (the inquiry screens' last try). Each answer goes to the screen once: a screen
     * shown again (back from the failed screen) asks anew rather than acting on an old answer, and an
     * answer that comes when no inquiry screen is there (an ask still on its way as it left) is dropped.
     */
    val refreshFlow = MutableSharedFlow<Pair<Boolean, InquiryEpnResponse>>()
    val refreshFlowLiveData: LiveData<Pair<Boolean, InquiryEpnResponse>> =
        EventLiveData<Pair<Boolean, InquiryEpnResponse>>().also { live -> viewModelScope.launch { refreshFlow.collect { if (live.hasObservers()) live.value = it } } }

    /** Asks the bank's inquiry of a note (by its id, empty for the customer's own guarantee) for a role. */
    fun loadEpnByRole(clientType: ClientType, ssn: String?, role: RoleType, forceRefresh: Boolean) {
        viewModelScope.launch { inquiryEpn(clientType, ssn.orEmpty(), role, forceRefresh) }
    }

    /** The id of the note being issued: the customer's last note, else the one just created or given its owner. */
    fun resolveEpnId(): String? = epnId?.ifEmpty { null } ?: cachedEpnId.ifEmpty { null }

    private val _promissoryNoteQrCodeLiveDataFlow = MutableSharedFlow<Pair<String, String>>()
    val qrCodeLiveDataFlow = _promissoryNoteQrCodeLiveDataFlow

    /**
     * This emits 1 through 12, one value per second, so the countdown lasts about 12 seconds. It
     * is cold, so each collector restarts it from 1.
     */
    fun emitCountdown() = flow {
        for (i in 1..12) {
            delay(1000)
            emit(i)
        }
    }

    // The note's transaction PIN and signature.
    /** The note as the bank answered its last draft update: its draft's digest to sign and its owner's type. */
    var epnResponse: GetEpnResponse? = null

    /** The PIN the bank accepted (TransactionPinSetContinuation). */
    val pinLiveData: MutableLiveData<Boolean> = EventLiveData()

    /** The PIN kept encrypted for the fingerprint, empty when none is kept. */
    val profileId: String
        get() = profileRepository.getAuthToken()

    fun hasProfileId(): Boolean = profileId.isNotEmpty()

    fun resetProfileId() = profileRepository.saveDeviceToken("")

    fun setTransactionPin(transactionPinDto: TransactionPinSetRequestDto) {
        viewModelScope.launch { confirmTransactionPin(transactionPinDto) }
    }

    /** The bank's answer to the customer's signature of the note's draft (SignEpnLauncher). */
    val signerLiveData: MutableLiveData<SignEpnResponse> = EventLiveData()

    fun signEpnDraft(epnId: String, signature: String) {
        setProgressFlag(true)
        viewModelScope.launch { signEpn(epnId, signature) }
    }

    /** The note's sign status as the signing screen asks it (createPromissoryNote), each answer once. */
    val statusFlowLiveData: LiveData<Pair<Boolean, GetEpnResponse>> =
        EventLiveData<Pair<Boolean, GetEpnResponse>>().also { live -> viewModelScope.launch { epnWithActionsFlow.collect { live.value = it } } }

    /** The submitted note (SubmitEpnLauncher): its treasury id and its multi-signed PDF. */
    val actionLiveData: MutableLiveData<SubmitEpnResponse?> = EventLiveData()

    /** Submits the signed note once its fees are paid from the balance. */
    fun submitEpnRequest(epnId: String) {
        viewModelScope.launch { submitEpn(epnId) }
    }

    /** The bank's answer to the customer's signature of a note action's draft (SignSubmitEpnActionLauncher). */
    val signActionLiveData: MutableLiveData<SignSubmitEpnActionResponse?> = EventLiveData()

    /** Signs a note action (a settlement, a guarantee): the customer's signature of its draft's digest. */
    fun confirmEpn(epnActionId: String, request: SignSubmitEpnActionRequest) {
        setProgressFlag(true)
        viewModelScope.launch { signSubmitEpnAction(epnActionId, request) }
    }
}
