/*
 * Backs the drug-store receipt screens: it loads buyers, single receipts, payment options and
 * reject reasons, verifies or rejects receipts, and confirms or stores a transaction PIN. Each
 * request method raises the progress flag, launches in viewModelScope, folds the repository result
 * and publishes the success value on its own LiveData. Three paged receipt lists are fed by
 * updateReceiptStatus, one LiveData per receipt status. The flag and the failure handler come from
 * the inherited bank-card payment view model, which also receives bankPaymentRepository.
 */
package digital.neobank.features.drugStore

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse
import digital.neobank.features.profile.document.drugStore.OptionType
import digital.neobank.features.profile.document.drugStore.PaymentOptions
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse
import digital.neobank.features.profile.document.drugStore.VerifyReceiptRequest
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * setProgressFlag and onFailure are called throughout but not defined here; they come from
 * BankCardPaymentViewModel, which is built with the same bankPaymentRepository passed to this
 * class.
 */
class DrugStoreViewModel(
    private val drugstoreRepository: DrugstoreReceiptRepository,
    private val mobileBankServicesRepository: TransactionRepository,
    private val profileRepository: ProfileApiService,
    private val biometricUtility: BiometricKeyEncryptor,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * Written only through setNationalId, which runs when fetchLastRequestSignature succeeds;
     * until then it stays null.
     */
    private var nationalId: String? = null
        private set
    /**
     * Kept private and exposed read-only as pinObservable, so only setTransactionPin can publish a
     * value.
     */
    private val transactionPinLiveData: EventLiveData<String?> = EventLiveData()
    val pinObservable: LiveData<String?> = transactionPinLiveData
    /**
     * Declared as MutableLiveData but built as an EventLiveData, and exposed read-only through
     * biometricResultLiveData.
     */
    private val biometricResultMutableLiveData: MutableLiveData<Boolean> = EventLiveData()
    val biometricResultLiveData: LiveData<Boolean>
        get() = biometricResultMutableLiveData
    val successLiveData: EventLiveData<Boolean> = EventLiveData()
    val lastSignatureLiveData: EventLiveData<GetLastRequestUserDigitalSignatureResponse> = EventLiveData()
    val buyerLiveData: EventLiveData<GetBuyerResponse?> = EventLiveData()
    val rejectReasonsLiveData: EventLiveData<RejectReasonsResponse?> = EventLiveData()
    val receiptsListLiveData: EventLiveData<List<GetReceiptRejectReasonItemResponse>?> = EventLiveData()
    val paymentOptionsLiveData: EventLiveData<GetReceiptPaymentOptionsResponse?> = EventLiveData()
    val verifyReceiptLiveData: EventLiveData<VerifyReceiptResponse?> = EventLiveData()
    val receiptItemLiveData: EventLiveData<GetBuyerReceiptsResponseItem?> = EventLiveData()
    val secondPagingLiveData: EventLiveData<PagingData<GetBuyerReceiptsResponseItem>> = EventLiveData()
    val firstPagingLiveData: EventLiveData<PagingData<GetBuyerReceiptsResponseItem>> = EventLiveData()
    val thirdPagingLiveData: EventLiveData<PagingData<GetBuyerReceiptsResponseItem>> = EventLiveData()
    /**
     * None of these three fields is read by this class's methods; fetchBuyer, updateReceiptStatus
     * and fetchReceiptsList take businessProductType as a parameter instead of using this field.
     */
    var selectedPaymentOption: PaymentOptions? = null
    var businessProductType: String? = null

    var businessTitle: String? = null

    private fun setNationalId(id: String) {
        this.nationalId = id
    }

    /**
     * Read from the repository on every access, with nothing cached in the view model.
     */
    val userNationalId: String
        get() = mobileBankServicesRepository.getTransactionType()

    val isTransactionPinSet: Boolean
        get() = profileRepository.isIdentityConfirmed()

    fun setTransactionPinEnabled(enabled: Boolean) {
        profileRepository.setIdentityVerificationRequired(enabled)
    }

    /**
     * The flag is raised before launch, so the loading state shows before the request starts.
     */
    fun rejectReceipt(request: RejectReasonsRequest, receiptId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On failure only onFailure runs. The progress flag is reset here on success only,
            // and the same holds for every fold in this class.
            drugstoreRepository.rejectReceipt(request, receiptId).fold(::onFailure, { response ->
                rejectReasonsLiveData.setValue(response)
                setProgressFlag(false)
            })
        }
    }

    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        // Runs on the main dispatcher, as setProgressFlag and setValue need, and
        // setProgressFlag(true) is set inside the coroutine rather than before launch, unlike the
        // other requests.
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            profileRepository.confirmTransactionPin(transactionPinSetRequestDto).fold(
                ::onFailure,
                {
                    setProgressFlag(false)
                    // The PIN string itself is published, and only after the repository confirmed
                    // it.
                    transactionPinLiveData.setValue(transactionPinSetRequestDto.transactionPin)
                }
            )
        }
    }

    fun verifyReceipt(receiptId: String, type: OptionType?) {
        setProgressFlag(true)
        viewModelScope.launch {
            // A null type is passed into the request unchanged.
            val request = VerifyReceiptRequest(type)
            drugstoreRepository.verifyReceipt(receiptId, request).fold(::onFailure, { response ->
                verifyReceiptLiveData.setValue(response)
                setProgressFlag(false)
            })
        }
    }

    /**
     * Suppresses lint's API-level check for the storeEncryptedPin call.
     */
    @SuppressLint("NewApi")
    fun authenticateWithPin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // The callback publishes the storing result as true or false on
            // biometricResultLiveData and clears progress in both cases; it runs in this
            // main-dispatcher coroutine, as setValue needs.
            biometricUtility.storeEncryptedPin(pin) { success ->
                setProgressFlag(false)
                if (success) {
                    biometricResultMutableLiveData.setValue(true)
                } else {
                    biometricResultMutableLiveData.setValue(false)
                }
            }
        }
    }

    /**
     * Recomputed from userNationalId on each call, so it follows the repository's current value.
     */
    fun hasNationalId(): Boolean = userNationalId != ""

    fun resetTransactionPin() {
        profileRepository.saveDeviceToken("")
    }

    /**
     * On success the response, which may be null, goes to buyerLiveData; the businessProductType
     * field is not updated.
     */
    fun fetchBuyer(businessProductType: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            drugstoreRepository.getBuyer(businessProductType).fold(::onFailure, { response ->
                buyerLiveData.setValue(response)
                setProgressFlag(false)
            })
        }
    }

    /**
     * No progress flag is set here; paging state is carried inside the PagingData instead.
     */
    fun updateReceiptStatus(receiptStatus: ReceiptItemStatus, businessProductType: String) {
        // On the main dispatcher: the pages are handed over with setValue.
        viewModelScope.launch(Dispatchers.Main) {
            // Each status has its own target: REJECTED goes to firstPagingLiveData, SETTLED to
            // secondPagingLiveData, WAIT_FOR_VERIFY to thirdPagingLiveData; any other status
            // publishes nothing.
            when (receiptStatus) {
                ReceiptItemStatus.REJECTED -> {
                    // cachedIn(viewModelScope) keeps loaded pages for the life of the view model,
                    // and collect keeps running while the flow emits, pushing each new PagingData
                    // generation.
                    drugstoreRepository.getBuyerReceiptsFlow(receiptStatus, businessProductType).cachedIn(viewModelScope).collect {
                        firstPagingLiveData.setValue(it)
                    }
                }
                ReceiptItemStatus.SETTLED -> {
                    drugstoreRepository.getBuyerReceiptsFlow(receiptStatus, businessProductType).cachedIn(viewModelScope).collect {
                        secondPagingLiveData.setValue(it)
                    }
                }
                ReceiptItemStatus.WAIT_FOR_VERIFY -> {
                    drugstoreRepository.getBuyerReceiptsFlow(receiptStatus, businessProductType).cachedIn(viewModelScope).collect {
                        thirdPagingLiveData.setValue(it)
                    }
                }
                else -> {}
            }
        }
    }

    // Emits 1..25, one value per second
    val timerFlow: Flow<Int>
        get() = flow {
            // The getter builds a new cold flow on each access, so every collector starts again at
            // 1; the delay comes before each emit, so 1 arrives after about one second and 25
            // after about twenty-five.
            for (i in 1..25) {
                delay(1000)
                emit(i)
            }
        }

    fun fetchLastRequestSignature() {
        setProgressFlag(true)
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold(::onFailure, { response ->
                setNationalId(response.userNationalId ?: "")
                lastSignatureLiveData.setValue(response)
                setProgressFlag(false)
            })
        }
    }

    /**
     * Only ever publishes true; nothing in this class publishes false here.
     */
    fun notifySuccess() {
        successLiveData.setValue(true)
    }

    /**
     * On success the receipt, which may be null, goes to receiptItemLiveData for the given
     * receiptId.
     */
    fun fetchReceiptItem(receiptId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            drugstoreRepository.getReceipt(receiptId).fold(::onFailure, { item ->
                receiptItemLiveData.setValue(item)
                setProgressFlag(false)
            })
        }
    }

    /**
     * The options response goes to paymentOptionsLiveData; selectedPaymentOption is not set from
     * it here.
     */
    fun fetchPaymentOptions(receiptId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            drugstoreRepository.getPaymentOptions(receiptId).fold(::onFailure, { response ->
                paymentOptionsLiveData.setValue(response)
                setProgressFlag(false)
            })
        }
    }

    fun fetchReceiptsList(businessProductType: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // Despite the method name, this calls getRejectReasons for the product type and
            // publishes the returned list on receiptsListLiveData.
            drugstoreRepository.getRejectReasons(businessProductType).fold(::onFailure, { list ->
                receiptsListLiveData.setValue(list)
                setProgressFlag(false)
            })
        }
    }

    /**
     * Overridden with an empty body, so a loadData call on this view model starts no request.
     */
    override fun loadData() {
    }
}
