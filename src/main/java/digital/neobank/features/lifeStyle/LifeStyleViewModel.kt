/*
 * View model for the direct-debit mandate screens. Nearly every action launches a coroutine in
 * viewModelScope, calls one repository method and folds the result: failures go to the base
 * class's onFailure, and a success is posted to the matching EventLiveData that the screen
 * observes. Most actions raise the progress flag before the call and lower it only in the success
 * branch. startTicker is the one long-running path: it keeps a paging stream and a signing-state
 * stream flowing into pagedMandates and pagingState until it is called again. The private
 * nationalId is written only from the last digital signature response.
 */
package digital.neobank.features.lifeStyle

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.ReceiptDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.directDebit.CreateMandateDigest
import digital.neobank.features.directDebit.IcsDetail
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.MandateOverview
import digital.neobank.features.directDebit.MandateResponse
import digital.neobank.features.directDebit.MandateSummary
import digital.neobank.features.directDebit.RevokeContractResponse
import digital.neobank.features.directDebit.SignMandateResponse
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.directDebit.TransactionSummary
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.mobileBankServices.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LifeStyleViewModel(
    private val lifeStyleRepository: LifeStyleService,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository
): BaseViewModel(){

    /**
     * Written only by loadDigitalSignature through setNationalId. When the response has no
     * userNationalId, "" is stored instead of null.
     */
    private var nationalId: String? = null

    /**
     * Set on every successful loadMandateDetails. _selectedMandate receives the same response only
     * when fromSigning is true.
     */
    private val _mandateDetails = EventLiveData<MandateDetailsResponse?>()
    val mandateDetails = _mandateDetails
    private val _selectedMandate = EventLiveData<MandateDetailsResponse>()
    val selectedMandate = _selectedMandate
    /**
     * Pairs the mandate id that was requested, which may be null, with the contracts response, so
     * an observer can tell which request answered.
     */
    private val _mandateResponse = EventLiveData<Pair<String?, MandateResponse>>()
    val mandateResponse: LiveData<Pair<String?, MandateResponse>> = _mandateResponse
    private val _mandateSummary = EventLiveData<MandateSummary>()
    val mandateSummaryLiveData: LiveData<MandateSummary> = _mandateSummary
    private val _revokeResponse = EventLiveData<RevokeContractResponse>()
    val revokeResponse: LiveData<RevokeContractResponse> = _revokeResponse
    private val _contract = EventLiveData<Any>()
    val contractLiveData: LiveData<Any> = _contract
    private val _lastDigitalSignature = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    val lastDigitalSignature get() = _lastDigitalSignature
    private val _digitalSignatureEvents = EventLiveData<Unit?>()
    val digitalSignatureEvents = _digitalSignatureEvents
    private val _mandateDigest = EventLiveData<CreateMandateDigest?>()
    val mandateDigest = _mandateDigest
    private val _debtStatus = EventLiveData<CustomerDebtStatusResponse?>()
    val debtStatus: LiveData<CustomerDebtStatusResponse?> get() = _debtStatus
    private val _transactionPin = EventLiveData<String?>()
    val transactionPinLiveData: LiveData<String?> = _transactionPin
    private val _mandateId = EventLiveData<String?>()
    /**
     * Exposed as MutableLiveData, so a screen can write it directly as well as through
     * setMandateId.
     */
    val mandateIdLiveData: MutableLiveData<String?> get() = _mandateId
    private val _pinVerification: MutableLiveData<Boolean?> = EventLiveData<Boolean?>()
    val pinVerification: LiveData<Boolean?> get() = _pinVerification
    private val _signMandateResponse = EventLiveData<SignMandateResponse?>()
    val signMandateResponse: LiveData<SignMandateResponse?> = _signMandateResponse
    private val _signingStatus = EventLiveData<SigningStatus?>()
    val signingStatus: LiveData<SigningStatus?> = _signingStatus
    private val _overview = EventLiveData<MandateOverview>()
    val overview: LiveData<MandateOverview> = _overview
    /**
     * Unlike most fields here this is a plain MutableLiveData, so, as LiveData does, the latest
     * paging data is redelivered to every new observer.
     */
    private val _pagedMandates = MutableLiveData<PagingData<TransactionSummary>>()
    val pagedMandates: LiveData<PagingData<TransactionSummary>> get() = _pagedMandates
    /**
     * Holds the coroutine from startTicker. Cancelling it stops both of its collections, because
     * the inner launch is its child.
     */
    private var tickerJob: Job? = null
    /**
     * pagingStateEvents is bound to the instance held at construction. If this var were
     * reassigned, observers of pagingStateEvents would keep watching the old instance.
     */
    var pagingStateSource = EventLiveData<Unit?>()
    val pagingStateEvents: LiveData<Unit?> = pagingStateSource
    /**
     * Filled from observeDigitalSignature inside startTicker. The pair is passed through exactly
     * as the repository emits it.
     */
    private val _pagingState = MutableLiveData<Pair<Double, String>>()
    val pagingState: LiveData<Pair<Double, String>> = _pagingState

    /** The contract PDF the contract screen chose (the mandate's or its loan's), which the PDF viewer shows. */
    val pdfUrlEvent = MutableLiveData<String>()

    /**
     * Returns the same pdfUrlEvent object, typed as read-only LiveData.
     */
    fun pdfPathLiveData(): LiveData<String> = pdfUrlEvent

    private val _creditRatingResult = EventLiveData<IcsDetail?>()

    /** The credit rating (ICS) the bank started for the mandate the steps screen asked it for. */
    fun creditRatingResult(): LiveData<IcsDetail?> = _creditRatingResult

    /** The steps screen's credit rating check: asks the bank to rate the customer for [mandateId]. */
    fun requestCreditRating(mandateId: Any) {
        // mandateId is typed Any and sent as its toString(), so a Long 42 goes to the repository
        // as "42".
        viewModelScope.launch {
            setProgressFlag(true)
            // The progress flag is cleared here only on success; the failure branch is left
            // entirely to onFailure.
            lifeStyleRepository.requestCreditRating(mandateId.toString()).fold(::onFailure) {
                setProgressFlag(false)
                _creditRatingResult.value = it
            }
        }
    }

    fun setMandateSummary(mandateSummary: MandateSummary){
        _mandateSummary.value = mandateSummary
    }

    fun setMandateId(mandateId: String?){
        _mandateId.value = mandateId
    }

    /**
     * hasTransactionPin builds its answer on this value, so changing what it returns also changes
     * that check.
     */
    fun getTransactionPin(): String {
       return mobileBankServicesRepository.getTransactionType()
    }

    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        // The outcome arrives through storeEncryptedPin's callback rather than a return value. The
        // flag is cleared inside that callback before the result is published.
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)
            biometricUtility.storeEncryptedPin(pin) { wasStored ->
                setProgressFlag(false)
                // Passes wasStored straight through: true when the encrypted pin was stored, false
                // otherwise.
                if (wasStored) {
                    _pinVerification.value = true
                } else {
                    _pinVerification.value = false
                }
            }
        }
    }

    fun createMandate(mandateId: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // On success the digest returned by createMandate is published to mandateDigest.
            lifeStyleRepository.createMandate(mandateId).fold(::onFailure) {
                setProgressFlag(false)
                _mandateDigest.value = it
            }
        }
    }

    fun updateProfilePin() {
        profileRepository.saveDeviceToken("")
    }

    /**
     * No progress flag is set here. Success, including a null response, goes straight to
     * debtStatus.
     */
    fun loadDebtStatus() {
        viewModelScope.launch {
            val result = lifeStyleRepository.fetchCustomerDebtStatus()
            result.fold(
                ::onFailure,
                _debtStatus::setValue
            )
        }
    }

    fun loadDigitalSignature() {
        // The flag is raised on the calling thread, before the coroutine is launched.
        setProgressFlag(true)
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold(
                ::onFailure,
                {
                    // The national id is saved before the signature is published, so it is already
                    // set when observers react.
                    setNationalId(it.userNationalId ?: "")
                    _lastDigitalSignature.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Each collector gets its own cold sequence: 1 through 25, one value per second, then the flow
     * completes after about 25 seconds. Null is never emitted, despite the nullable type.
     */
    fun tickerFlow(): Flow<Int?> = flow {
        for (i in 1..25) {
            delay(1000)
            emit(i)
        }
    }

    fun startTicker(mandateId: Long) {
        // Cancelling first means repeated calls, for example with a new mandateId, leave only one
        // pair of collections running.
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            // The signing-state StateFlow never completes, so it is collected in its own child coroutine
            launch {
                lifeStyleRepository.observeDigitalSignature().collect {
                    _pagingState.value = it
                }
            }
            // cachedIn(viewModelScope) shares the loaded pages within the view model's scope.
            // collect suspends until tickerJob is cancelled or the scope ends.
            lifeStyleRepository.observeMandateStatus(mandateId)
                .cachedIn(viewModelScope)
                .collect { newPagingData ->
                    _pagedMandates.value = newPagingData
                }
        }
    }


    /**
     * fromSigning only decides whether selectedMandate fires as well. Both events carry the same
     * submitMandateDigest result.
     */
    fun loadMandateDetails(mandateId: String, fromSigning: Boolean = false) {
        viewModelScope.launch {
            setProgressFlag(true)
            lifeStyleRepository.submitMandateDigest(mandateId).fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    _mandateDetails.value = it
                    if (fromSigning) {
                        _selectedMandate.value = it
                    }
                })
        }
    }

    fun loadMandateOverview(mandateId: String) {
        viewModelScope.launch {
            lifeStyleRepository.getContract(mandateId).fold(
                ::onFailure,
                _overview::setValue
            )
        }
    }

    override fun loadData() {

    }

    fun loadMandateResponse(mandateId: String?) {
        viewModelScope.launch {
            setProgressFlag(true)
            // 1000 and null are passed as fixed arguments alongside mandateId. The same mandateId
            // is echoed back in the emitted pair.
            lifeStyleRepository
                .getMandatesContracts(1000, null, mandateId)
                .fold(::onFailure) {
                    setProgressFlag(false)
                    _mandateResponse.value = Pair(mandateId, it)

                }
        }
    }

    /**
     * No progress flag here. The fetchMandateOverview result is published to signingStatus.
     */
    fun loadSigningStatus(mandateId: Long) {
        viewModelScope.launch {
            lifeStyleRepository.fetchMandateOverview(mandateId).fold(
                ::onFailure,
                _signingStatus::setValue
            )
        }
    }

    /**
     * The result of cancelMandate is published to contractLiveData, which is typed Any, so
     * observers must know what the call returns.
     */
    fun loadContract(mandateId: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            lifeStyleRepository.cancelMandate(mandateId).fold(::onFailure) {
                setProgressFlag(false)
                _contract.value = it
            }
        }
    }

    /**
     * The result of deleteMandate is published to revokeResponse as a RevokeContractResponse.
     */
    fun revokeContract(mandateId: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            lifeStyleRepository.deleteMandate(mandateId)
                .fold(::onFailure) {
                    setProgressFlag(false)
                    _revokeResponse.value = it

                }
        }
    }

    /**
     * The parameter order differs from the repository call. Here it is partyA, signedDigest,
     * partyB; the repository receives mandateId, partyA, partyB, signedDigest, signedInfo, with
     * both party ids converted to strings.
     */
    fun signMandate(
        mandateId: Long,
        partyA: Long,
        signedDigest: String,
        partyB: Long,
        signedInfo: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)
            lifeStyleRepository.signMandate(
                mandateId,
                partyA.toString(),
                partyB.toString(),
                signedDigest,
                signedInfo
            ).fold(
                ::onFailure
            ) {
                setProgressFlag(false)
                _signMandateResponse.value = it
            }
        }
    }

    /**
     * On success the pin that was sent is published, not anything from the server's response.
     */
    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)
            profileRepository.confirmTransactionPin(transactionPinSetRequestDto).fold(
                ::onFailure
            ) {
                setProgressFlag(false)
                _transactionPin.value = transactionPinSetRequestDto.transactionPin
            }
        }
    }

    private fun setNationalId(nationalId: String) {
        this.nationalId = nationalId
    }

    /**
     * True whenever getTransactionPin returns any non-empty text.
     */
    fun hasTransactionPin(): Boolean {
        return getTransactionPin() != ""
    }
    /**
     * Set only through setTransactionSummary. It is declared after the methods above but behaves
     * like the other event fields.
     */
    private val _transactionSummary = EventLiveData<TransactionSummary>()
    val transactionSummary = _transactionSummary
    private val _receipt = EventLiveData<ReceiptDto?>()
    val receipt get() = _receipt

    fun setTransactionSummary(transactionSummary: TransactionSummary) {
        _transactionSummary.value = transactionSummary
    }
    fun loadTransactionDigest(transactionId: String) {
        // loadingState is set directly here and on the calling thread, before the coroutine
        // starts. The success path clears it.
        loadingState.value = true
        viewModelScope.launch {
            // getMandateDetails is called with the transaction id, and its result becomes the
            // receipt. On failure, clearing loadingState is left to onFailure.
            lifeStyleRepository.getMandateDetails(transactionId).fold(
                ::onFailure,
                {
                    loadingState.value = false
                    _receipt.value = it
                }
            )
        }
    }
}
