/*
 * Drives the direct-debit screens. Each public action launches a coroutine in viewModelScope and
 * calls one of the injected repositories. On success it pushes the result into a private LiveData,
 * which a matching getter exposes, and failures go to onFailure. Most network actions raise the
 * progress flag before the call and lower it only on the success branch. The setters let callers
 * place a chosen summary, service or transaction directly into the shared LiveData.
 * observeTransactions keeps a single Job, so observing a new mandate cancels the earlier paging
 * and totals collection.
 */
package digital.neobank.features.directDebit

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.Either
import digital.neobank.core.util.ReceiptDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DirectDebitViewModel(
    private val directDebitRepository: DirectDebitRepository,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository
) : BaseViewModel() {

    // LiveData events
    private val lastDigitalSignatureResponseEvent = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    /**
     * Carries the PIN string taken from the request, not from the response, once the server
     * confirms it.
     */
    private val transactionPinCreationEvent = EventLiveData<String>()
    private val pinInputEvent = EventLiveData<String?>()
    /**
     * Typed as MutableLiveData<Boolean> but built as an EventLiveData, so EventLiveData's delivery
     * behaviour applies even though the field's static type is the plain one.
     */
    private val pinSignInEvent: MutableLiveData<Boolean> = EventLiveData()
    private val mandatesEvent = EventLiveData<List<AutoPaymentServices>>()
    private val mandateSummaryEvent = EventLiveData<MandateSummary?>()
    /**
     * The first value is the status filter the contract list was requested with, which may be
     * null; the second is the response.
     */
    private val mandateByIdEvent = EventLiveData<Pair<String?, MandateResponse>>()
    private val mandateDetailsEvent = EventLiveData<MandateDetailsResponse>()
    private val autoPaymentServicesEvent = EventLiveData<AutoPaymentServices?>()
    private val signMandateResponseEvent = EventLiveData<SignMandateResponse>()
    private val rejectMandateResponseEvent = EventLiveData<Any>()
    private val revokeContractResponseEvent = EventLiveData<RevokeContractResponse>()
    /**
     * This and the next field are plain MutableLiveData rather than events, so they keep their
     * latest value and LiveData redelivers it to each new observer.
     */
    private val transactionsByMandateReferenceIdEvent = MutableLiveData<PagingData<TransactionSummary>>()
    private val bothTypesOfTransactionsEvent = MutableLiveData<Pair<Double, String>>()
    /**
     * Holds the coroutine started by observeTransactions; it is cancelled before a new one starts,
     * so the streams of only one mandate are collected at a time.
     */
    private var transactionsJob: Job? = null
    private val mandateDigestEvent = EventLiveData<CreateMandateDigest>()
    private val transactionSummaryEvent = EventLiveData<TransactionSummary>()
    private val signingStatusEvent = EventLiveData<SigningStatus>()
    private val receiptDtoEvent = EventLiveData<ReceiptDto>()
    /**
     * A public var: updatedDigitalSignature below is initialised once, not through a getter, so it
     * keeps pointing at the instance present at construction.
     */
    var updatedDigitalSignatureEvent: EventLiveData<Any> = EventLiveData()

    /**
     * Set only by fetchLastSignature, to the response's userNationalId or to an empty string when
     * that is null; it stays null until that call succeeds.
     */
    var jwt: String? = null
        private set

    // --- Public LiveData ---
    val lastDigitalSignatureResponse: EventLiveData<GetLastRequestUserDigitalSignatureResponse> get() = lastDigitalSignatureResponseEvent
    val transactionPinCreation: LiveData<String> get() = transactionPinCreationEvent
    /**
     * Exposed as MutableLiveData, so callers can write to it directly as well as through
     * setPinInput.
     */
    val pinInput: MutableLiveData<String?> get() = pinInputEvent
    val pinSignIn: LiveData<Boolean> get() = pinSignInEvent
    val mandates: LiveData<List<AutoPaymentServices>> get() = mandatesEvent
    val mandateSummary: LiveData<MandateSummary?> get() = mandateSummaryEvent
    val mandateById: LiveData<Pair<String?, MandateResponse>> get() = mandateByIdEvent
    val mandateDetails: LiveData<MandateDetailsResponse> get() = mandateDetailsEvent
    val autoPaymentServices: EventLiveData<AutoPaymentServices?> get() = autoPaymentServicesEvent
    val signMandateResponse: LiveData<SignMandateResponse> get() = signMandateResponseEvent
    val rejectMandateResponse: LiveData<Any> get() = rejectMandateResponseEvent
    val revokeContractResponse: LiveData<RevokeContractResponse> get() = revokeContractResponseEvent
    val transactionsByMandateReferenceId: LiveData<PagingData<TransactionSummary>> get() = transactionsByMandateReferenceIdEvent
    val bothTypesOfTransactions: LiveData<Pair<Double, String>> get() = bothTypesOfTransactionsEvent
    val mandateDigest: EventLiveData<CreateMandateDigest> get() = mandateDigestEvent
    val transactionSummary: EventLiveData<TransactionSummary> get() = transactionSummaryEvent
    val signingStatus: LiveData<SigningStatus> get() = signingStatusEvent
    val receiptDto: EventLiveData<ReceiptDto> get() = receiptDtoEvent
    val updatedDigitalSignature: LiveData<Any> = updatedDigitalSignatureEvent
    /**
     * Read from the repository on every access and never cached here.
     */
    val transactionType: String
        get() = mobileBankServicesRepository.getTransactionType()

    /**
     * Empty, so nothing is fetched when the ViewModel is created; each screen starts its own
     * request.
     */
    override fun loadData() {
    }

    // --- PIN Actions ---
    // The handlers that raise the progress flag or report a failure run on the main dispatcher:
    // both set LiveData values, which needs the main thread; the repository calls suspend.
    fun confirmTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        var result: Either<Failure, Unit>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            result = profileRepository.confirmTransactionPin(transactionPinSetRequestDto)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    // postValue queues the update for the main thread even though this already
                    // runs there; several posts made before that task runs deliver only the last
                    // one.
                    transactionPinCreationEvent.postValue(transactionPinSetRequestDto.transactionPin)
                }
            )
        }
    }

    fun setPinInput(pin: String?) {
        // Uses .value, so it must be called on the main thread.
        pinInputEvent.value = pin
    }

    /**
     * False only for an exactly empty string; a blank value such as a single space counts as a
     * type.
     */
    fun hasTransactionType(): Boolean = transactionType != ""

    /**
     * Suppresses lint's API-level check for this method.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // storeEncryptedPin suspends in this main-dispatcher coroutine and calls back on it, so
            // the callback may set .value, which requires the main thread.
            biometricUtility.storeEncryptedPin(pin) { success ->
                setProgressFlag(false)
                if (success) {
                    pinSignInEvent.value = true
                } else {
                    pinSignInEvent.value = false
                }
            }
        }
    }

    fun clearDeviceToken() {
        // Overwrites the stored device token synchronously on the caller's thread, with no
        // coroutine or progress flag.
        profileRepository.saveDeviceToken("")
    }

    // --- API Calls ---
    fun approveMandate(mandateReferenceId: Long) {
        var result: Either<Failure, MandateDetailsResponse>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // The details returned after approval go to mandateDetails; there is no separate
            // approval event.
            result = directDebitRepository.approveMandate(mandateReferenceId)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    mandateDetailsEvent.postValue(it)
                }
            )
        }
    }

    fun rejectMandate(mandateReferenceId: Long) {
        var result: Either<Failure, Any>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // The result is typed Any and reaches rejectMandateResponse unchanged.
            result = directDebitRepository.rejectMandate(mandateReferenceId)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    rejectMandateResponseEvent.postValue(it)
                }
            )
        }
    }

    fun cancelMandate(mandateReferenceId: Long) {
        var result: Either<Failure, SigningStatus>
        // No progress flag is shown; failures go to onFailure and only a successful status
        // reaches signingStatus.
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so the success path has to use postValue; assigning
            // .value here would throw.
            result = directDebitRepository.cancelMandate(mandateReferenceId)
            result.fold(
                ::onFailure,
                { signingStatusEvent.postValue(it) }
            )
        }
    }

    fun fetchMandatesContracts(status: String?) {
        var result: Either<Failure, MandateResponse>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // Requests up to 1000 contracts in one call. The status filter passed in is echoed back
            // with the response so observers can tell which request it answers.
            result = directDebitRepository.getMandatesContracts(1000, null, status)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    // Pairs the request's status filter with the response; a null filter is kept as
                    // null in the pair.
                    mandateByIdEvent.postValue(status to it)
                }
            )
        }
    }

    fun fetchMandateById(mandateReferenceId: Long) {
        var result: Either<Failure, RevokeContractResponse>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // The lookup by id returns a RevokeContractResponse and lands in
            // revokeContractResponse, so this lookup and revocation-related screens share one
            // observer.
            result = directDebitRepository.getMandateById(mandateReferenceId)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    revokeContractResponseEvent.postValue(it)
                }
            )
        }
    }

    fun revokeMandate(mandateReferenceId: Long) {
        var result: Either<Failure, CreateMandateDigest>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // Revoking returns a CreateMandateDigest, published through mandateDigest rather than
            // as a status.
            result = directDebitRepository.revokeMandate(mandateReferenceId)
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    mandateDigestEvent.postValue(it)
                }
            )
        }
    }

    fun verifyTransaction(transactionId: String) {
        var result: Either<Failure, ReceiptDto>
        // Assigning .value directly requires this to be called on the main thread, where the
        // coroutine also runs; the flag is not cleared here on success.
        loadingState.value = true
        viewModelScope.launch(Dispatchers.Main) {
            // The repository method named verifyPin is called with the transaction id, and the
            // ReceiptDto it returns goes to receiptDto.
            result = directDebitRepository.verifyPin(transactionId)
            result.fold(
                ::onFailure,
                { receiptDtoEvent.postValue(it) }
            )
        }
    }

    fun loadPendingRequests() {
        var result: Either<Failure, List<AutoPaymentServices>>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            result = directDebitRepository.loadPendingRequests()
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    mandatesEvent.postValue(it)
                }
            )
        }
    }

    fun setMandateSummary(mandateSummary: MandateSummary) {
        // Set synchronously with .value, so it must be called on the main thread and is visible
        // before the method returns.
        mandateSummaryEvent.value = mandateSummary
    }

    fun setAutoPaymentServices(autoPaymentServices: AutoPaymentServices) {
        // Same rule as the other setters: main thread only, and the value is set at once.
        autoPaymentServicesEvent.value = autoPaymentServices
    }

    fun setTransactionSummary(transactionSummary: TransactionSummary) {
        // Same rule as the other setters: main thread only, and the value is set at once.
        transactionSummaryEvent.value = transactionSummary
    }

    // Emits 1 to 25, one value per second
    fun countUpTimer(): Flow<Int> = flow {
        // The first value, 1, arrives after one second and the last, 25, after about 25 seconds;
        // cancelling the collector ends the wait inside delay.
        for (i in 1..25) {
            delay(1000)
            emit(i)
        }
    }
    fun fetchLastSignature() {
        var result: Either<Failure, GetLastRequestUserDigitalSignatureResponse>
        // Unlike the other actions, the flag is raised on the caller's thread before the coroutine
        // starts.
        setProgressFlag(true)
        // No dispatcher is given, so viewModelScope's default main dispatcher is used, which is
        // why .value can be assigned below.
        viewModelScope.launch {
            result = digitalSignatureRepository.getLastDigitalSignature()
            result.fold(
                ::onFailure,
                {
                    // jwt is written before the event fires, so an observer that reads jwt when
                    // the response arrives sees the new value.
                    jwt = it.userNationalId ?: ""
                    lastDigitalSignatureResponseEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun signMandate(mandateReferenceId: Long, transactionReferenceId: Long, signedDigest: String) {
        var result: Either<Failure, SignMandateResponse>
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // The transaction reference is sent as its decimal string; for example, 42L becomes
            // "42".
            result = directDebitRepository.signMandate(
                mandateReferenceId,
                transactionReferenceId.toString(),
                signedDigest
            )
            result.fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    signMandateResponseEvent.postValue(it)
                }
            )
        }
    }

    fun observeTransactions(mandateReferenceId: Long) {
        // Cancelling the previous job also cancels its child totals collector, because that
        // coroutine was launched inside it.
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch(Dispatchers.IO) {
            // The totals StateFlow never completes, so it is collected in its own child coroutine
            launch {
                // Updates are posted from the IO thread, so postValue is needed, and only the
                // latest pending total reaches observers.
                directDebitRepository.getTransactionsFlow().collect {
                    bothTypesOfTransactionsEvent.postValue(it)
                }
            }
            // cachedIn uses viewModelScope rather than transactionsJob, so the paging cache is
            // scoped to the ViewModel; cancelling the job stops this collection only.
            directDebitRepository.observeTransactions(mandateReferenceId).cachedIn(viewModelScope).collect {
                transactionsByMandateReferenceIdEvent.postValue(it)
            }
        }
    }
}
