/*
 * Backs the smart-transaction screens. It keeps the transfer form values entered across steps
 * (amount, source and destination numbers, account id and name, destination details, bank list) in
 * plain fields with setters and getters, and runs each server call on Dispatchers.IO inside
 * viewModelScope. Each network method sets the progress flag and folds the repository result. A
 * failure goes to onFailure, and a success is posted to that method's own LiveData before the flag
 * is cleared. Bank loading is chained: banks come first, then favorite destinations, and both are
 * published together as one pair. Card loading merges locally stored card properties into the
 * fetched active cards.
 */
package digital.neobank.features.smartTransaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.core.util.toCardProperties
import digital.neobank.features.cardToCard.CardToCardRepository
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most calls go through repository. cardRepository is used only to read saved card properties,
 * digitalSignatureRepository only for the last signature request, and mobileBankServicesRepository
 * only to store the fetched banks.
 */
class SmartTransactionViewModel(
    val repository: SmartTransactionService,
    val cardRepository: CardToCardRepository,
    val digitalSignatureRepository: DigitalSignatureRepository,
    val mobileBankServicesRepository: TransactionRepository,
) : BaseViewModel() {

    /**
     * Posted to BaseViewModel's loadingState through postValue so it can be set from background
     * coroutines; this is separate from the progress flag that the network calls drive.
     */
    fun setLoadingFlag(value: Boolean) {
        loadingState.postValue(value)
    }

    /**
     * Filled only by loadAccountDetail through setBankAccountDetail, and exposed under the name
     * bankAccountDetail.
     */
    private val _destinationDetails = MutableLiveData<BankAccountDetilDto>()
    val bankAccountDetail: LiveData<BankAccountDetilDto> get() = _destinationDetails

    /**
     * First is the bank list from getBanks, second the untyped favorite-destination list from
     * getFavoriteDestinations; both are posted together by loadFavoriteDestinations.
     */
    private val _banks = MutableLiveData<Pair<List<BankDto>, List<*>>>()
    val banksList: LiveData<Pair<List<BankDto>, List<*>>> get() = _banks

    /**
     * Written only by setBanks; loadBanksList publishes through _banks and does not fill this
     * field, so it stays null until a caller sets it.
     */
    private var banks: List<BankDto>? = null
    private var destinationDetails: DestinationNumbersDetails? = null
    /**
     * The form fields below only hold what screens pass in through their setters. Nothing here
     * validates them, and they are not cleared by clearSelection.
     */
    private var amount: Double = 0.0
    private var holderName: String = ""
    private var sourceNumber: String = ""
    private var smartNumber: String = ""
    private var accountId: String = ""
    private var accountName: String = ""
    private var destinationNumber: String = ""
    /**
     * Starts at 0.0 and is only ever set to a non-null value, although the getter's type allows
     * null.
     */
    private var pendingAmount: Double? = 0.0

    /**
     * Carries the server result plus the isRetry flag and processing type passed to
     * fetchIntraTransferType, echoed back unchanged so the observer knows which request it
     * answers.
     */
    private val _intraTransferType =
        EventLiveData<Triple<IntraTransferTypeResponseDto, Boolean, IntraTransferProcessingType?>>()
    val intraTransferType: LiveData<Triple<IntraTransferTypeResponseDto, Boolean, IntraTransferProcessingType?>>
        get() = _intraTransferType

    private val _intraTransferTypeFetched = EventLiveData<Unit>()
    val intraTransferTypeFetched: LiveData<Unit> get() = _intraTransferTypeFetched

    val lastDigitalSignatureRequest = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()

    private val _savedDestinations = MutableLiveData<List<*>>()
    val savedDestinations: LiveData<List<*>> get() = _savedDestinations

    private val _favoriteDestinationAdded = EventLiveData<Unit>()
    val favoriteDestinationAdded: LiveData<Unit> get() = _favoriteDestinationAdded

    private val _banksLoaded = EventLiveData<Unit>()
    val banksLoaded: LiveData<Unit> = _banksLoaded

    private val cardsLiveData = EventLiveData<ResultDeleteCards>()
    val deleteDestinationsResult: LiveData<ResultDeleteCards> = cardsLiveData

    private var _searchResult = EventLiveData<List<GetCustomerContactsListResponseItem>>()
    var searchResult: LiveData<List<GetCustomerContactsListResponseItem>> = _searchResult

    private var _syncContactsResult = EventLiveData<SyncCustomerContactsResponse>()
    var syncContactsResult: LiveData<SyncCustomerContactsResponse> = _syncContactsResult

    private var _contactsResponse = EventLiveData<SyncCustomerContactsResponse>()
    var contactsResponse: LiveData<SyncCustomerContactsResponse> = _contactsResponse

    private var _contactsSynced = EventLiveData<Unit>()
    var contactsSynced: LiveData<Unit> = _contactsSynced

    private var _contactsDeleted = EventLiveData<Unit>()
    var contactsDeleted: LiveData<Unit> = _contactsDeleted

    private var savedCardsLiveData = EventLiveData<CardProperties>()
    val savedCard: LiveData<CardProperties> = savedCardsLiveData

    private var _otpResult = EventLiveData<OtpResultDto>()
    val otpResult: LiveData<OtpResultDto> get() = _otpResult

    private var _resendOtpResult = EventLiveData<OtpResultDto>()
    val resendOtpResult: LiveData<OtpResultDto> get() = _resendOtpResult

    private val transferLiveData = EventLiveData<Pair<CardToCardSubmitResultDto, CardToCardSubmitRequestDto>>()
    val transferResult: LiveData<Pair<CardToCardSubmitResultDto, CardToCardSubmitRequestDto>>
        get() = transferLiveData

    /**
     * Nullable so clearValidationResult can reset it; this stream keeps its last value, unlike the
     * submit-time result posted to _confirmedValidationResult.
     */
    private val _validationResult = MutableLiveData<ValidateSmartDestinationNumberResponse?>()
    val validationResult: LiveData<ValidateSmartDestinationNumberResponse?> get() = _validationResult

    private val _confirmedValidationResult = EventLiveData<ValidateSmartDestinationNumberResponse>()
    val confirmedValidationResult: LiveData<ValidateSmartDestinationNumberResponse>
        get() = _confirmedValidationResult

    fun setAmount(value: Double) {
        amount = value
    }

    fun getAmount(): Double = amount

    /**
     * A null argument leaves the previous value in place. For example, setHolderNumbers("123",
     * null, null) changes sourceNumber only, and the other two keep whatever was set before.
     */
    fun setHolderNumbers(accountNumber: String?, cardNumber: String?, shebaNumber: String?) {
        accountNumber?.let { sourceNumber = it }
        cardNumber?.let { holderName = it }
        shebaNumber?.let { smartNumber = it }
    }

    fun getHolderName(): String = holderName

    fun getSourceNumber(): String = sourceNumber

    fun getSmartNumber(): String = smartNumber

    fun setDetails(details: DestinationNumbersDetails?) {
        destinationDetails = details
    }

    fun getDetails(): DestinationNumbersDetails? = destinationDetails

    fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    fun getAccountId(): String = accountId

    fun setAccountName(accountName: String) {
        this.accountName = accountName
    }

    fun getAccountName(): String = accountName

    fun setDestinationNumber(destinationNumber: String) {
        this.destinationNumber = destinationNumber
    }

    fun getDestinationNumber(): String = destinationNumber

    fun setPendingAmount(value: Double) {
        pendingAmount = value
    }

    fun getPendingAmount(): Double? = pendingAmount

    fun setBanks(banks: List<BankDto>) {
        this.banks = banks
    }

    fun getBanks(): List<BankDto>? = banks

    fun clearSelection() {
        repository.clearSelection()
    }

    fun refresh(force: Boolean) {
        repository.refresh()
    }

    fun isLoading(): Boolean = repository.isLoading()

    fun isError(): Boolean = repository.isError()

    fun isSelected(): Boolean = repository.isSelected()

    fun clearValidationResult() {
        _validationResult.postValue(null)
    }

    /**
     * Left empty, so nothing loads on its own; each screen has to call the specific load method it
     * needs.
     */
    override fun loadData() {
    }

    /**
     * Sets the progress flag, fetches banks, and on success hands the list to
     * loadFavoriteDestinations, which publishes banks and favorites as one pair. notifyLoaded and
     * hideProgress are passed straight through. On failure only onFailure runs, and favorites are
     * not requested.
     */
    fun loadBanksList(notifyLoaded: Boolean = false, hideProgress: Boolean = true) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBanks().fold(
                { failure -> onFailure(failure) },
                { banksList ->
                    loadFavoriteDestinations(banksList, notifyLoaded, hideProgress)
                    // Keep the fetched banks in the local store as well
                    viewModelScope.launch(Dispatchers.IO) {
                        // Runs in its own coroutine, so storing the banks proceeds alongside the
                        // favorite-destination request and does not hold up publishing the pair.
                        mobileBankServicesRepository.saveBanks(banksList)
                    }
                }
            )
        }
    }

    /**
     * Only reached from loadBanksList after banks arrive, because the posted pair needs the bank
     * list as its first element.
     */
    private fun loadFavoriteDestinations(
        bankList: List<BankDto>,
        notifyLoaded: Boolean = false,
        hideProgress: Boolean = true
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFavoriteDestinations().fold(
                { failure -> onFailure(failure) },
                { result ->
                    _banks.postValue(Pair(bankList, result))
                    if (notifyLoaded) {
                        _banksLoaded.postValue(Unit)
                    }
                    // With hideProgress false the flag stays set after the pair is posted, leaving
                    // it to whatever load the caller runs next.
                    if (hideProgress) {
                        setProgressFlag(false)
                    }
                }
            )
        }
    }

    /**
     * Builds the destination DTO from the four arguments, leaving its other three positions null,
     * and on success posts a single favoriteDestinationAdded event.
     */
    fun addFavoriteDestination(holderName: String, number: String, bank: String, type: DestinationType) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.addFavoriteDestination(
                FavoriteDestiantionDto(null, null, bank, holderName, number, type, null)
            ).fold(
                { failure -> onFailure(failure) },
                {
                    _favoriteDestinationAdded.postValue(Unit)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun fetchIntraTransferType(
        type: IntraTransferProcessingType? = null,
        transferAmount: Double,
        isInquiry: Boolean,
        sourceAccountNo: String,
        smartDestinationNumber: String,
        isRetry: Boolean = false,
        notifyFetched: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other loaders, the progress flag is raised inside the IO coroutine rather
            // than before launching it.
            setProgressFlag(true)
            repository.calculateTransferType(
                transferAmount,
                isInquiry,
                sourceAccountNo,
                smartDestinationNumber,
                isRetry
            ).fold(
                { failure -> onFailure(failure) },
                { result ->
                    if (notifyFetched) {
                        // Posted before the triple, so an observer of this event is notified in
                        // the same success path that delivers the transfer type.
                        _intraTransferTypeFetched.postValue(Unit)
                    }
                    _intraTransferType.postValue(Triple(result, isRetry, type))
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Sends the request as given; on success it only signals contactsDeleted and carries no
     * response data.
     */
    fun deleteCustomerContacts(request: DeleteCustomerContactsRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCustomerContacts(request).fold(
                { failure -> onFailure(failure) },
                {
                    _contactsDeleted.postValue(Unit)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Fetches active cards, then reads stored card properties in a nested coroutine. If none are
     * stored, the first fetched card is published. Otherwise each fetched card matching a stored
     * one gets its expiry and cvv2 filled in.
     */
    fun loadBankCards() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getActiveCards().fold(
                { failure -> onFailure(failure) },
                { cards ->
                    viewModelScope.launch(Dispatchers.IO) {
                        val savedCards = cardRepository.getSavedCards()
                        if (savedCards.isNullOrEmpty()) {
                            // Runs only when no card properties are stored locally, and then
                            // publishes the first card from the response; an empty card list
                            // posts nothing.
                            cards.firstOrNull()?.let { savedCardsLiveData.postValue(it.toCardProperties(isSelected())) }
                        }
                        // Fill the expiration data and cvv2 of every card that has stored properties
                        for (properties in savedCards) {
                            // Fetched card numbers have dashes removed before comparing, so
                            // "1234-5678-9012-3456" matches a stored "1234567890123456". Every
                            // match posts its properties, so several matches post several times.
                            cards?.forEach { card ->
                                if (card.cardNumber?.replace("-", "") == properties.cardNumber) {
                                    card.expirationMonth = properties.expMonth
                                    card.expirationYear = properties.expYear
                                    card.cvv2 = properties.cvv2
                                    savedCardsLiveData.postValue(properties)
                                }
                            }
                        }
                    }
                    // Runs right after the nested coroutine is launched, so the progress flag
                    // clears without waiting for the saved-card lookup and merge.
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Fetches details for the given account id and publishes them through bankAccountDetail.
     */
    fun loadAccountDetail(accountId: String) {

        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBankAccountDetails(accountId).fold(
                { failure -> onFailure(failure) },
                { result ->
                    setBankAccountDetail(result)
                    setProgressFlag(false)
                }
            )
        }


    }

    /**
     * The result is posted paired with the original request, so the observer can show what was
     * sent alongside the server's answer.
     */
    fun submitCardToCard(request: CardToCardSubmitRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitCardToCard(request).fold(
                { failure -> onFailure(failure) },
                { result ->
                    setTransferResult(result, request)
                    setProgressFlag(false)
                }
            )

        }
    }

    /**
     * The OTP request carries only the card number. otpType true routes the result to
     * resendOtpResult, and false routes it to otpResult, so each screen action gets its own
     * stream.
     */
    fun requestCardOtp(cardNo: String, otpType: Boolean) {

        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.requestCardOtp(OtpRequestDto(cardNo)).fold(
                { failure -> onFailure(failure) },
                { result ->
                    if (otpType) {
                        _resendOtpResult.postValue(result)
                    } else {
                        _otpResult.postValue(result)
                    }
                    setProgressFlag(false)

                }
            )

        }

    }

    /**
     * All ids go in one DeleteDestinationRequest, and the server's ResultDeleteCards is published
     * as deleteDestinationsResult.
     */
    fun deleteDestinations(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteDestination(DeleteDestinationRequest(ids)).fold(
                { failure -> onFailure(failure) },
                { result ->
                    setResultSavedCards(result)
                    setProgressFlag(false)
                }
            )

        }
    }

    /**
     * Fetches the saved destinations and posts the list as returned, with element type left
     * unchecked.
     */
    fun getSavedDestinations() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSavedDestinations().fold(
                { failure -> onFailure(failure) },
                { result ->
                    _savedDestinations.postValue(result)
                    setProgressFlag(false)
                }
            )

        }
    }

    /**
     * The search term goes to the server unchanged; results arrive on searchResult.
     */
    fun searchDestinations(searchTerm: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchCustomerContacts(searchTerm).fold(
                { failure -> onFailure(failure) },
                { result ->
                    _searchResult.postValue(result)
                    setProgressFlag(false)
                }
            )

        }
    }

    /**
     * The same response is posted to both syncContactsResult and contactsResponse, so two separate
     * observers each receive it. contactsSynced fires only when notifySynced is true.
     */
    fun syncCustomerContacts(request: SyncCustomerContactsRequest, notifySynced: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.syncCustomerContacts(request).fold(
                { failure -> onFailure(failure) },
                { result ->
                    _syncContactsResult.postValue(result)
                    _contactsResponse.postValue(result)
                    if (notifySynced) {
                        _contactsSynced.postValue(Unit)
                    }
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * forSubmit chooses the stream: true posts to confirmedValidationResult for the submit step,
     * and false posts to validationResult, which keeps its value until clearValidationResult
     * resets it.
     */
    fun validateSmartDestination(forSubmit: Boolean = false, destination: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.validateSmartDestination(destination).fold(
                { failure -> onFailure(failure) },
                { result ->
                    if (forSubmit) {
                        _confirmedValidationResult.postValue(result)
                    } else {
                        _validationResult.postValue(result)
                    }
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Uses the digital signature repository and publishes the response on the public
     * lastDigitalSignatureRequest event stream.
     */
    fun loadLastDigitalSignatureRequest() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            digitalSignatureRepository.getLastDigitalSignature().fold(
                { failure -> onFailure(failure) },
                { result ->
                    lastDigitalSignatureRequest.postValue(result)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * The helpers below use postValue because they are called from the IO coroutines, not the main
     * thread.
     */
    private fun setBankAccountDetail(bankAccountDetail: BankAccountDetilDto) {
        _destinationDetails.postValue(bankAccountDetail)
    }

    private fun setTransferResult(result: CardToCardSubmitResultDto, request: CardToCardSubmitRequestDto) {
        transferLiveData.postValue(Pair(result, request))
    }

    private fun setResultSavedCards(result: ResultDeleteCards) {
        cardsLiveData.postValue(result)
    }
}
