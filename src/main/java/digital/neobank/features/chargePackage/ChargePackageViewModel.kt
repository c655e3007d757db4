/*
 * Backs the mobile charge package screens: looking up operator packages, buying and confirming a
 * charge, managing saved numbers, receipts, purchase history and the transaction PIN. Most action
 * methods raise the inherited progress flag, call a suspend repository method in viewModelScope
 * and fold its result. The failure branch goes to the inherited onFailure, and the success branch
 * writes a private LiveData holder whose read-only getter the UI observes. The two paged streams
 * are instead collected for as long as the scope lives. The public var fields carry selections
 * that several screens read and write between calls.
 */
package digital.neobank.features.chargePackage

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
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.internetPackage.SimCardType
import digital.neobank.features.internetPackage.Status
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Depends on five collaborators; bankPaymentRepository is also handed to BankCardPaymentViewModel,
 * which supplies setProgressFlag, onFailure, loadingState and loadData.
 */
class ChargePackageViewModel(
    private val repository: ChargePackageRepository,
    private val bankPaymentRepository: BankCardPaymentRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository,
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * Private writable holders; each is paired with a getter below, so outside code observes them
     * through LiveData and the writes happen in this class.
     */
    private val phoneValidationEvent: EventLiveData<PhoneNumberValidationDto> = EventLiveData()
    private val pagingMutable = MutableLiveData<PagingData<SavedNumberResponse>>()
    /**
     * The Boolean is the fromTransaction argument of loadSavedNumbers, echoed back so the observer
     * can tell which caller asked for the list.
     */
    private val savedNumbersMutable = MutableLiveData<Pair<List<SavedNumberResponse>, Boolean>>()
    private val savedNumberEvent: EventLiveData<SavedNumberResponse> = EventLiveData()
    private val operatorsEvent: EventLiveData<List<OperatorPackagesResponseDto>> = EventLiveData()
    /**
     * First is fromTransaction, second is the accountName given to removeSavedNumbers, both passed
     * through unchanged.
     */
    private val removeEvent: EventLiveData<Pair<Boolean, String?>> = EventLiveData()
    private val receiptResultEvent: EventLiveData<String> = EventLiveData()
    private val operatorTypesMutable = MutableLiveData<List<Operator>>()
    /**
     * The Boolean is the loadMore argument of loadPurchaseStatus, attached to every page emitted
     * by that stream.
     */
    private val pagingStateMutable = MutableLiveData<Pair<PagingData<TransactionHistoryItem>, Boolean>>()
    private val receiptUrlEvent: EventLiveData<String> = EventLiveData()
    private val confirmResultEvent: EventLiveData<ConfirmDto> = EventLiveData()
    private val purchaseEvent: EventLiveData<PurchaseChargePackageResponseDto> = EventLiveData()
    private val purchaseChargeEvent: EventLiveData<PurchaseChargePackageResponseDto> = EventLiveData()
    /**
     * Written only by the requestOtp callback, with the outcome of storing the encrypted PIN.
     */
    private val transactionPinSetMutable: MutableLiveData<Boolean> = EventLiveData()
    private val pinSetEvent: EventLiveData<Boolean> = EventLiveData()
    private val confirmChargeEvent: EventLiveData<ConfirmChargePackageResponseDto> = EventLiveData()
    private val removeNumbersEvent: EventLiveData<String> = EventLiveData()
    private val messageEvent: EventLiveData<String> = EventLiveData()

    val phoneValidationLive: LiveData<PhoneNumberValidationDto> get() = phoneValidationEvent
    val pagingLive: LiveData<PagingData<SavedNumberResponse>> get() = pagingMutable
    val savedNumbersLive: LiveData<Pair<List<SavedNumberResponse>, Boolean>> get() = savedNumbersMutable
    val savedNumberLive: LiveData<SavedNumberResponse> get() = savedNumberEvent
    val operatorsLive: LiveData<List<OperatorPackagesResponseDto>> get() = operatorsEvent
    val removeLive: LiveData<Pair<Boolean, String?>> get() = removeEvent
    val receiptResultLive: LiveData<String> get() = receiptResultEvent
    val operatorTypesLive: LiveData<List<Operator>> get() = operatorTypesMutable
    val pagingStateLive: LiveData<Pair<PagingData<TransactionHistoryItem>, Boolean>> get() = pagingStateMutable
    val receiptUrlLive: LiveData<String> get() = receiptUrlEvent
    val confirmResultLive: LiveData<ConfirmDto> get() = confirmResultEvent
    val purchaseResultLive: LiveData<PurchaseChargePackageResponseDto> get() = purchaseEvent
    val purchaseChargeLive: LiveData<PurchaseChargePackageResponseDto> get() = purchaseChargeEvent
    /**
     * Backed by pinSetEvent, so it emits true after setTransactionPin succeeds, not after a
     * purchase; purchase responses arrive through purchaseResultLive.
     */
    val purchaseLive: LiveData<Boolean> get() = pinSetEvent
    val transactionPinSetLive: LiveData<Boolean> get() = transactionPinSetMutable
    val confirmChargeLive: LiveData<ConfirmChargePackageResponseDto> get() = confirmChargeEvent
    /** A message the saved numbers screen shows (a number saved, numbers deleted). */
    val messageLive: LiveData<String> get() = messageEvent
    /**
     * Typed as MutableLiveData, so callers can set it directly as well as through
     * setSelectedNumber.
     */
    val removeNumbersLive: MutableLiveData<String> get() = removeNumbersEvent

    /**
     * The value 0L means nothing is selected; isCreditAvailable tests against it.
     */
    var selectedChargeId: Long = 0L
    var simCardType: SimCardType? = null
    var operators: MutableList<Operator> = mutableListOf()
    var isTransactionPinSet: Boolean = false
    var phoneNumber: String? = null

    val phoneNumberOrEmpty: String
        get() = phoneNumber ?: ""

    /**
     * Read from the repository's transactionType on every access, not cached here.
     */
    val mobileNumber: String
        get() = mobileBankServicesRepository.transactionType

    /**
     * On success the operator packages list goes to operatorsEvent; the progress flag is cleared
     * on both branches.
     */
    fun loadOperatorsForNumber(
        number: String,
        operatorType: String,
        simCardType: SimCardType
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getOperatorPackages(
                number,
                operatorType,
                simCardType
            ).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    operatorsEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Returns the launched Job. cachedIn keeps the paged data in viewModelScope so observers can
     * resubscribe without a reload; each call starts another collection that runs until the scope
     * is cleared.
     */
    fun loadPagedSavedNumbers() = viewModelScope.launch(Dispatchers.Main) {
        repository
            .observeOperatorTypes()
            .cachedIn(viewModelScope)
            .collect {
                pagingMutable.value = it
            }
    }

    /**
     * Fetches the purchase inquiry for the id and publishes it on purchaseChargeEvent, the channel
     * behind purchaseChargeLive.
     */
    fun loadChargeDetails(id: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getPurchaseInquiry(id).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    purchaseChargeEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Forwards every argument to the repository unchanged; the response is published on
     * purchaseEvent.
     */
    fun purchaseChargePackage(
        savedNumberId: Long,
        number: String,
        operatorType: String,
        simCardType: SimCardType,
        purchaseRequest: PurchaseChargePackageRequestDto
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository
                .purchaseChargePackage(
                    savedNumberId,
                    number,
                    operatorType,
                    simCardType,
                    purchaseRequest
                )
                .fold(
                    {
                        onFailure(it)
                        setProgressFlag(false)
                    },
                    {
                        purchaseEvent.value = it
                        setProgressFlag(false)
                    }
                )
        }
    }

    /**
     * A null id is accepted and published as null.
     */
    fun setSelectedNumber(id: String?) {
        removeNumbersEvent.value = id
    }

    fun postMessage(message: String) {
        messageEvent.value = message
    }

    fun setReceiptResult(result: String) {
        receiptResultEvent.value = result
    }

    /**
     * The failure branch only clears the progress flag and emits no event; on success removeEvent
     * carries the caller's fromTransaction and accountName, not anything from the response.
     */
    fun removeSavedNumbers(removeList: List<String>, fromTransaction: Boolean, accountName: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.deleteSavedNumbers(removeList).fold(
                {
                    setProgressFlag(false)
                },
                {
                    removeEvent.value = Pair(fromTransaction, accountName)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Wraps the arguments in a SavedNumberRequestDto; the saved entry the repository returns goes
     * to savedNumberEvent.
     */
    fun saveNumber(
        name: String,
        number: String,
        operatorType: OperatorType,
        simCardType: SimCardType
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.saveNumberForCharge(
                SavedNumberRequestDto(
                    name = name,
                    number = number,
                    operatorType = operatorType,
                    simCardType = simCardType,
                )
            ).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    savedNumberEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun setConfirmResult(confirmDto: ConfirmDto) {
        confirmResultEvent.value = confirmDto
    }

    /**
     * Only the url of the receipt response is forwarded, to receiptUrlEvent.
     */
    fun loadReceipt(id: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getReceipt(id).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    receiptUrlEvent.value = it.url
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * The progress flag is raised inside the coroutine; on success it is cleared and pinSetEvent
     * emits true.
     */
    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)

            profileRepository.confirmTransactionPin(transactionPinSetRequestDto).fold({
                onFailure(it)
            }, {
                setProgressFlag(false)
                pinSetEvent.value = true
            })
        }
    }

    /**
     * The NewApi lint check is suppressed for the biometric call. isTransfer picks which indicator
     * is shown: loadingState when true, the progress flag otherwise.
     */
    @SuppressLint("NewApi")
    fun requestOtp(pin: String, isTransfer: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            if (isTransfer) loadingState.value = true else setProgressFlag(true)

            // The callback clears both indicators whatever was raised, then forwards the Boolean
            // result unchanged to transactionPinSetMutable.
            biometricUtility.storeEncryptedPin(pin) {
                setProgressFlag(false)
                loadingState.value = false
                if (it) {
                    transactionPinSetMutable.value = true
                } else {
                    transactionPinSetMutable.value = false
                }
            }
        }
    }

    /** The pre-invoice shows the paying account's balance once an account is chosen (its id, selectedChargeId). */
    fun isCreditAvailable(): Boolean = selectedChargeId != 0L

    /**
     * True when the repository's transactionType is not an empty string.
     */
    fun hasMobileNumber(): Boolean {
        return mobileNumber != ""
    }

    fun validatePhoneNumber(phoneNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.validatePhoneNumber(phoneNumber).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    phoneValidationEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun clearPhoneNumber() {
        profileRepository.saveDeviceToken("")
    }

    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    /**
     * Every filter defaults to null and is passed through to getSavedNumbers. For example,
     * loadSavedNumbers(fromTransaction = true) publishes Pair(items, true). The launch has no
     * dispatcher, so it runs on viewModelScope's default main dispatcher.
     */
    fun loadSavedNumbers(
        operatorType: String? = null,
        size: Int? = null,
        page: Int? = null,
        orderBy: String? = null,
        fromTransaction: Boolean
    ) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository
                .getSavedNumbers(
                    operatorType,
                    page,
                    size,
                    orderBy
                )
                .fold(
                    {
                        onFailure(it)
                        setProgressFlag(false)
                    },
                    {
                        // The !! makes a response whose items is null throw a NullPointerException
                        // instead of publishing.
                        savedNumbersMutable.value = Pair(it.items!!, fromTransaction)
                        setProgressFlag(false)
                    }
                )
        }
    }

    /**
     * Does not touch the progress flag. A null status is passed to the repository as is, and every
     * page emitted is paired with the same loadMore value.
     */
    fun loadPurchaseStatus(
        status: Status? = null,
        loadMore: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            repository.observeTransactionHistory(status)
                .cachedIn(viewModelScope)
                .collect {
                    pagingStateMutable.value = Pair(it, loadMore)
                }
        }
    }

    /**
     * Sends the purchase id and number details for confirmation; the repository's response goes to
     * confirmChargeEvent.
     */
    fun confirmChargePackage(
        savedNumberId: Long,
        purchaseId: Long,
        number: String,
        simCardType: SimCardType,
        operatorType: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.confirmChargePackage(
                savedNumberId,
                purchaseId,
                number,
                simCardType,
                operatorType
            ).fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    confirmChargeEvent.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Left empty: data here is loaded only through the explicit load methods.
     */
    override fun loadData() {}

    /**
     * Only the operators list of the response is kept, in operatorTypesMutable.
     */
    fun loadOperatorTypes() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getOperatorTypes().fold(
                {
                    onFailure(it)
                    setProgressFlag(false)
                },
                {
                    operatorTypesMutable.value = it.operators
                    setProgressFlag(false)
                }
            )
        }
    }
}
