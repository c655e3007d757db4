package digital.neobank.features.standingOrder

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.features.smartTransaction.DeleteCustomerContactsRequest
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem
import digital.neobank.features.smartTransaction.SmartTransactionService
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared by StandingOrderActivity and its screens. The list load itself is loadStandingOrders
 * (LoadStandingOrdersAction.kt), which posts each response on listEvents and its pages on
 * pagingEvents.
 */
class StandingOrderViewModel(
    val standingOrderRepository: StandingOrderRepository,
    val transactionRepository: TransactionRepository,
    val profileRepository: ProfileApiService,
    val encryptor: BiometricKeyEncryptor,
    val smartRepository: SmartTransactionService,
) : BaseViewModel() {

    val listEvents = EventLiveData<StandingOrderListResponse>()
    val pagingEvents = EventLiveData<PagingData<StandingOrderListItem>>()
    var pollJob: Job? = null

    // Each order created in the smart flow; the activity reloads the list on it.
    val pendingLiveData = EventLiveData<StandingOrderListItem>()
    val shareLiveData = EventLiveData<Unit>()
    // An order changed (cancelled, disabled, a transaction paid …): the list screen reloads on it.
    val refreshEvents = EventLiveData<Boolean>()
    // The order as its schedule was last set; the details screen shows it.
    val scheduleEvents = EventLiveData<StandingOrderListItem>()
    // The transfer reasons for the order's destination.
    val standingOrderCache = EventLiveData<List<GeneralTransactionReasonsDto>>()
    // The order after its reason was saved: the details screen moves on to the confirmation with it.
    val transactionLiveData = EventLiveData<StandingOrderListItem>()
    // The transaction PIN the bank accepted (confirmPinSet), and whether the PIN was stored for biometrics (storePin).
    val pinEvents = EventLiveData<String>()
    val pinVerification = EventLiveData<Boolean>()
    // The order as submitted after the PIN; the PIN screen shows its first transaction date.
    val standingOrderItem = EventLiveData<StandingOrderListItem>()
    // A failed transaction paid after the PIN; the PIN screen opens its receipt.
    val createdTransactionData = EventLiveData<StandingOrderTransactionClientResponse>()
    val transactionStatus = EventLiveData<Boolean>()

    private var pendingTransactionId: String? = null
    private var hasPendingSelection = false

    fun init() {
        loadStandingOrderList(showLoading = true)
    }

    fun loadStandingOrderList(showLoading: Boolean) {
        setProgressFlag(showLoading)
        viewModelScope.launch { loadStandingOrders() }
    }

    fun postRefresh() {
        refreshEvents.postValue(true)
    }

    /**
     * The created order's id becomes the pending id, so the smart flow's list response leads to the
     * compare screen.
     */
    fun createStandingOrder(request: StandingOrderCreateRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.createStandingOrder(request).fold(::onFailure) {
                pendingTransactionId = it.id
                pendingLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun updateSchedule(id: String, request: StandingOrderScheduleRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.updateSchedule(id, request).fold(::onFailure) {
                scheduleEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    /** Loads the transfer reasons for the destination IBAN. */
    fun validateIban(iban: String) {
        viewModelScope.launch {
            transactionRepository.fetchDestinationsByType(iban).fold(::onFailure) {
                standingOrderCache.value = it
                setProgressFlag(false)
            }
        }
    }

    fun updateReason(id: String, request: StandingOrderReasonRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.updateReason(id, request).fold(::onFailure) {
                transactionLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun submitTransactionPin(request: TransactionPinSetRequestDto) {
        viewModelScope.launch { confirmPinSet(request) }
    }

    fun confirmStandingOrder(id: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.submitStandingOrder(id).fold(::onFailure) {
                standingOrderItem.value = it
                postRefresh()
                setProgressFlag(false)
            }
        }
    }

    // The receipt screen's progress (true while its receipt loads) and the receipt it shows.
    val receiptLiveData = EventLiveData<Boolean>()
    val restoreEvents = EventLiveData<GenerateStandingOrderTransactionReceiptResponse>()

    fun loadDetails(transactionId: String) {
        receiptLiveData.value = true
        viewModelScope.launch {
            standingOrderRepository.generateReceipt(transactionId).fold(::onFailure) {
                restoreEvents.value = it
                receiptLiveData.value = false
            }
        }
    }

    fun executeStandingOrderTransaction(transactionId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.payTransaction(transactionId).fold(::onFailure) {
                createdTransactionData.value = it
                postRefresh()
                setProgressFlag(false)
            }
        }
    }

    // The transaction PIN kept encrypted for biometrics ("" when none is kept).
    fun getEncryptedPin(): String = transactionRepository.getTransactionType()

    fun isBiometricEnabled(): Boolean = getEncryptedPin() != ""

    fun enableBiometric(pin: String) {
        viewModelScope.launch { storePin(pin) }
    }

    fun disableBiometric() {
        profileRepository.saveDeviceToken("")
    }

    fun getPendingTransactionId(): String? = pendingTransactionId

    fun setPendingTransactionId(id: String?) {
        pendingTransactionId = id
    }

    fun setHasPendingSelection(pending: Boolean) {
        hasPendingSelection = pending
    }

    // True in the smart flow (opened from a transfer): leaving the list goes back to the main screen.
    fun isSelectionEnabled(): Boolean = hasPendingSelection

    fun postShare() {
        shareLiveData.value = Unit
    }

    // The destinations screen of a new order (smart/StandingOrderDestinationsNumbersFragment): the
    // banks and the customer's saved destinations as one pair, the banks handed on to the add
    // screen, and each deletion's answer.
    private val banksEvents = MutableLiveData<Pair<List<BankDto>, List<FavoriteDestiantionDto>>>()
    private val deletedDestinationsLiveData = EventLiveData<ResultDeleteCards>()
    var banks: List<BankDto> = emptyList()
        private set

    fun getDestinations(): LiveData<Pair<List<BankDto>, List<FavoriteDestiantionDto>>> = banksEvents

    fun getDeleteResult(): LiveData<ResultDeleteCards> = deletedDestinationsLiveData

    fun setDestinations(banks: List<BankDto>) {
        this.banks = banks
    }

    /** The banks (GET …/banks), then the saved destinations (GET …/destinations), posted together. */
    fun loadDestinations() {
        setProgressFlag(true)
        viewModelScope.launch {
            smartRepository.getBanks().fold(::onFailure) { banks ->
                viewModelScope.launch {
                    smartRepository.getFavoriteDestinations().fold(::onFailure) {
                        banksEvents.value = Pair(banks, it)
                        setProgressFlag(false)
                    }
                }
            }
        }
    }

    fun deleteDestinations(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch {
            smartRepository.deleteDestination(DeleteDestinationRequest(ids)).fold(::onFailure) {
                deletedDestinationsLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    // The calendar screen (StandingOrderCalenderFragment): the bank's calendar of coming transfers
    // (GET …/standing-orders/calendar) and the date picked on it, kept while the screen is left
    // for an order's details.
    val calendarEvents = EventLiveData<StandingOrderCalendarResponse>()
    var selectedCalendarDate: JalaliDate? = null
        private set

    fun setSelectedCalendarDate(date: JalaliDate?) {
        selectedCalendarDate = date
    }

    fun loadCalendar() {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.getCalendar().fold(::onFailure) {
                calendarEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    // The date settings screen (StandingOrderDateSettingsFragment): the bank's schedule options for the
    // pending order (GET …/standing-orders/{id}/schedule-options) with its time now.
    val scheduleOptionsEvents = EventLiveData<StandingOrderScheduleOptionsResponse>()

    fun loadScheduleOptions(id: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.getScheduleOptions(id).fold(::onFailure) {
                scheduleOptionsEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    // The add screen of a new order's destination (smart/StandingOrderAddDestinationsNumberFragment): the
    // bank's check of a typed number (GET …/smart-transaction/validate: its type, holder and bank) and the
    // destination saved once the customer confirms it (POST …/destinations/add).
    val errorEvents = EventLiveData<ValidateSmartDestinationNumberResponse>()
    val createdEvents = EventLiveData<Unit>()

    fun loadDestination(showProgress: Boolean, number: String) {
        setProgressFlag(showProgress)
        viewModelScope.launch {
            smartRepository.validateSmartDestination(number).fold(::onFailure) {
                errorEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    fun addDestinationAccount(holderName: String, destination: String, bank: String, type: DestinationType) {
        setProgressFlag(true)
        val favorite = FavoriteDestiantionDto(bankName = bank, holderName = holderName, number = destination, type = type, bankDto = null)
        viewModelScope.launch {
            smartRepository.addFavoriteDestination(favorite).fold(::onFailure) {
                createdEvents.value = Unit
                setProgressFlag(false)
            }
        }
    }

    // The Bankino contacts (smart/contact): the phone book's sync (POST …/customer/contacts/sync; createdLiveData
    // when the sync screen asks to hear of it), the contacts who bank here by search term (GET …/customer/contacts)
    // and their deletion (PUT …/customer/contacts/delete).
    val createdLiveData = EventLiveData<SyncCustomerContactsResponse>()
    private val syncContactsEvents = EventLiveData<SyncCustomerContactsResponse>()
    private val contactsLiveData = MutableLiveData<List<GetCustomerContactsListResponseItem>>()
    private val deleteContactsEvents = EventLiveData<Unit>()

    fun syncContactsResult(): LiveData<SyncCustomerContactsResponse> = syncContactsEvents
    fun contactsList(): LiveData<List<GetCustomerContactsListResponseItem>> = contactsLiveData
    fun deleteContactsResult(): LiveData<Unit> = deleteContactsEvents

    fun syncContacts(request: SyncCustomerContactsRequest, notifySynced: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch {
            smartRepository.syncCustomerContacts(request).fold(::onFailure) {
                syncContactsEvents.value = it
                if (notifySynced) createdLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun fetchContacts(searchTerm: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            smartRepository.searchCustomerContacts(searchTerm).fold(::onFailure) {
                contactsLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun deleteContacts(request: DeleteCustomerContactsRequest) {
        setProgressFlag(true)
        viewModelScope.launch {
            smartRepository.deleteCustomerContacts(request).fold(::onFailure) {
                deleteContactsEvents.value = Unit
                setProgressFlag(false)
            }
        }
    }

    // An order's transfers (autoTransferList: StandingOrderAutoTransferListFragment, its tabs DoneListFragment and
    // AutoTransferNotDoneFragment, and StandingOrderAutoTransferNotDoneDetailsFragment): the order picked on the list,
    // its transfers by state (GET …/standing-orders/{id}/transactions; both tabs read them), the transfer whose details
    // show, and the bank's answer to a transfer's cancellation (PUT …/standing-orders/transactions/{id}/cancel).
    private val searchEvents = MutableLiveData<StandingOrderListItem>()
    val confirmEvents = MutableLiveData<ListStandingOrdersTransactionsResponse?>()
    val selectionLiveData = MutableLiveData<StandingOrderTransactionClientResponse>()
    val transactionEvents = EventLiveData<StandingOrderTransactionClientResponse>()

    fun getSearchEvents(): LiveData<StandingOrderListItem> = searchEvents

    fun selectOrder(item: StandingOrderListItem) {
        searchEvents.value = item
    }

    fun loadTransactions(standingOrderId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.listTransactions(standingOrderId).fold(::onFailure) {
                confirmEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    // The transfers list is left: the next order's list starts without these transfers.
    fun postContactsCleared() {
        confirmEvents.value = null
    }

    fun postTransactionClient(item: StandingOrderTransactionClientResponse) {
        selectionLiveData.value = item
    }

    fun cancelTransaction(transactionId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            standingOrderRepository.cancelTransaction(transactionId).fold(::onFailure) {
                postRefresh()
                transactionEvents.value = it
                setProgressFlag(false)
            }
        }
    }

    // The details show the transfer as the bank now has it (a cancelled one without its buttons).
    fun updateTransaction(transaction: StandingOrderTransactionClientResponse) {
        selectionLiveData.value = transaction
    }

    override fun loadData() {}
}
