/*
 * Runs the card-to-card transfer screens: it loads the user's cards and fills in their saved
 * expiry and CVV2, looks up source and destination card numbers, submits and confirms transfers,
 * saves or deletes favourite destinations, and stores or sets transaction pins. Each operation
 * raises the progress flag, calls a repository inside viewModelScope and publishes its answer on a
 * LiveData that screens read through getter functions. Failures mostly go to the base class's
 * onFailure. Some state must be set before later calls: setTransactionId before transfer or
 * submitTransaction, and updateSubmitRequest or saveSubmitRequest before submitTransaction reads
 * the stored request. Several getters return aliases of the same LiveData object, so writing one
 * is seen through the other. The two nested classes reach the repositories through the view
 * model's internal fields.
 */
package digital.neobank.features.cardToCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardToCardTransferResultDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.UpdateUserConfigRequest

/**
 * myCardsRepository and profileRepository are internal so the nested SaveCardInfoLambda and
 * SetTransactionPinLambda can call them through the view model; pinManager and
 * mobileBankServicesRepository are used only by this class's own methods.
 */
class CardToCardViewModel(
    internal val cardRepository: CardToCardRepository,
    internal val myCardsRepository: CardsDataSource,
    private val pinManager: BiometricKeyEncryptor,
    internal val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository
) : BaseViewModel() {

    // Observables
    private val pinStoredLive                 = MutableLiveData<Boolean>()
    private val favoriteSavedLive             = MutableLiveData<Boolean>()
    /**
     * Exposed through favoriteDestinationAdded; saveFavorites writes this event and
     * favoriteSavedLive together on each successful save.
     */
    private val favoriteSavedEvent            = EventLiveData<Unit>()
    /**
     * Written by validateCardNumber, and so also by loadCardOwner; read by sourceCardValidation
     * and by the mediators that cardValidationResult builds.
     */
    private val cardValidateResultLive        = MutableLiveData<BankCardValidateResultDto>()
    /**
     * Written only by validateCardWithMessage, which loadCardBalance also reaches; read by
     * destinationCardValidation.
     */
    private val destinationValidateResultLive = MutableLiveData<BankCardValidateResultDto>()
    /**
     * The confirmed transfer from transfer(); transferResult is the same object, so
     * postTransferResult writes here too.
     */
    private val resultLive                    = MutableLiveData<CardToCardTransferResultDto>()
    /**
     * Posted with each transfer result as (isInternal, cardPAN); the same object is exposed as
     * cardDetail.
     */
    private val cardDetailLive                = MutableLiveData<Pair<Boolean, String>>()
    private val deleteCardsResultLive         = MutableLiveData<ResultDeleteCards>()
    /**
     * The first fetched card after loadCards has merged in the saved details; it is null when the
     * fetched list is null or empty.
     */
    private val firstCardLive                 = MutableLiveData<BankCardDto?>()
    /**
     * loadCards sets this to false on failure and true after the merge, so an observer can tell a
     * failed load from one that has not finished.
     */
    private val cardsLoadedLive               = MutableLiveData<Boolean>()
    /**
     * Written with postValue by setSelectedCard. In loadCards only the last value posted before
     * the main thread runs is delivered, so the last matching saved card wins.
     */
    val selectedCard                          = MutableLiveData<CardProperties>()

    private var submitEnabled = false

    /**
     * Stays empty until setTransactionId is called; transfer sends whatever value it holds at that
     * moment.
     */
    private var transactionId: String = ""

    /**
     * Separate from selectedCard: postSelectedCard writes it and getSelectedCardLiveData reads it.
     */
    private val selectedCardMutable = MutableLiveData<CardProperties>()
    /**
     * setSubmitCardDto sets it, and the map in submitResult replaces it. Because that map compares
     * by identity, storing a DTO that holds the current result object silences the next answer.
     */
    private var submitCardDto: RequestAndResponseSubmitCardDto? = null
    private var pendingText: String? = null

    fun setPendingText(text: String?) {
        pendingText = text
    }

    /**
     * Nothing is fetched when the view model starts; each load begins with its own call.
     */
    override fun loadData() {

    }

    override fun onCleared() {
        // Stops a running countdown so it does not keep ticking after the view model is gone;
        // nothing happens if no timer was created.
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun setSubmitCardDto(dto: RequestAndResponseSubmitCardDto) {
        submitCardDto = dto
    }

    fun postSelectedCard(card: CardProperties) {
        // This uses setValue, so it must be called on the main thread. The pending fields below
        // become empty strings when the card has no value.
        selectedCardMutable.value = card
        pendingCvv2 = card.cvv2.orEmpty()
        pendingExpYear = card.expYear.orEmpty()
        pendingExpMonth = card.expMonth.orEmpty()
    }

    fun setSelectedCard(properties: CardProperties) {
        // Uses postValue, so loadCards can call it from any thread.
        selectedCard.postValue(properties)
    }

    /**
     * Does not raise the progress flag itself, but clears it once the merge is done.
     */
    fun loadCards() {
        viewModelScope.launch {
            cardRepository.fetchUserCards().fold(
                { failure ->
                    onFailure(failure as Failure)
                    cardsLoadedLive.postValue(false)
                },
                { result ->
                    val cards = result as List<BankCardDto>?
                    viewModelScope.launch(Dispatchers.Main) {
                        // Fill expiry and CVV2 of the fetched cards from the locally saved ones
                        val savedCards = cardRepository.getSavedCards()
                        savedCards.forEach { properties ->
                            cards?.forEach { card ->
                                if (card.cardNumber?.replace("-", "") == properties.cardNumber) {
                                    // The fetched card objects are changed in place, so the card
                                    // published below carries the saved expiry and CVV2.
                                    card.expirationMonth = properties.expMonth
                                    card.expirationYear = properties.expYear
                                    card.cvv2 = properties.cvv2
                                    setSelectedCard(properties)
                                }
                            }
                        }
                        // Only the first card is published, after every saved card has been
                        // matched.
                        firstCardLive.postValue(cards?.firstOrNull())
                        cardsLoadedLive.postValue(true)
                        setProgressFlag(false)
                    }
                }
            )
        }
    }

    // The card-to-card form's reads: the first card, the card picker's list, both card lookups and
    // the card details handed over with the opener's card (postSelectedCard).
    private val sourceCardsLive = MutableLiveData<List<BankCardDto>>()
    /**
     * These are plain strings, not observable, filled by postSelectedCard so the form can read the
     * details handed over with the card.
     */
    var pendingCvv2 = ""
    var pendingExpYear = ""
    var pendingExpMonth = ""

    /**
     * Despite the name, this returns the first card published by loadCards.
     */
    fun selectedSourceCard(): LiveData<BankCardDto?> = firstCardLive

    fun sourceCards(): LiveData<List<BankCardDto>> = sourceCardsLive

    fun sourceCardValidation(): LiveData<BankCardValidateResultDto> = cardValidateResultLive

    fun destinationCardValidation(): LiveData<BankCardValidateResultDto> = destinationValidateResultLive

    /** A saved favourite destination, once per save (the add-destination screen leaves on it). */
    fun favoriteDestinationAdded(): LiveData<Unit> = favoriteSavedEvent

    /**
     * The answers to loadCardOwner's lookup (cardValidateResultLive) from the next one on, for the add-destination
     * screen (written from its calls): opened again, it does not confirm the card looked up before.
     */
    fun cardValidationResult(): LiveData<BankCardValidateResultDto> {
        val answers = MediatorLiveData<BankCardValidateResultDto>()
        // A mediator created while a lookup answer is already stored skips the first delivery,
        // which replays that old answer. With no stored answer, the first lookup is forwarded.
        // Each call builds a new mediator, and it forwards only while it has an active observer.
        var skip = cardValidateResultLive.value != null
        answers.addSource(cardValidateResultLive) { if (skip) skip = false else answers.value = it }
        return answers
    }

    /** The user's active cards for the form's source card picker. */
    fun pickSourceCard() {
        // Progress is cleared only on success; the failure path is left to onFailure.
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.fetchUserCards().fold(
                { failure -> onFailure(failure as Failure) },
                { cards ->
                    setProgressFlag(false)
                    // viewModelScope dispatches on the main thread, so setting value directly is
                    // allowed here.
                    sourceCardsLive.value = cards as List<BankCardDto>
                }
            )
        }
    }

    /**
     * The form's submit answer (transferLive), true once per answer: the request and the bank's
     * answer become the summary's DTO, so a form view made again on back does not move on again.
     */
    fun submitResult(): LiveData<Boolean> = transferLive.map { answer ->
        val isNew = submitCardDto?.cardToCardSubmitResultDto !== answer.second
        if (isNew) submitCardDto = RequestAndResponseSubmitCardDto(answer.first, answer.second)
        isNew
    }

    /**
     * Saves the given banks in a coroutine and publishes nothing afterwards.
     */
    fun saveBanks(banks: List<BankDto>) {
        viewModelScope.launch {
            cardRepository.saveBanks(banks)
        }
    }

    fun deleteCards(cardIds: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch {
            myCardsRepository.deleteCards(cardIds).fold(
                { failure -> onFailure(failure as Failure) },
                { result ->
                    setProgressFlag(false)
                    // No getter for this LiveData appears here; deleteFavorites also ends up here.
                    deleteCardsResultLive.postValue(result as ResultDeleteCards)
                }
            )
        }
    }

    /**
     * Confirms under the stored transactionId and posts the result before the (isInternal,
     * cardPAN) pair; the progress flag is cleared after both.
     */
    fun transfer(request: CardToCardConfirmRequestDto, isInternal: Boolean, cardPAN: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.confirmTransfer(request, transactionId).fold(
                { failure -> onFailure(failure as Failure) },
                { result ->
                    resultLive.postValue(result as CardToCardTransferResultDto)
                    cardDetailLive.postValue(Pair(isInternal, cardPAN))
                    setProgressFlag(false)
                }
            )
        }
    }

    fun storePin(pin: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // pinManager reports through a callback; postValue is used because that callback's
            // thread is not known here.
            pinManager.storeEncryptedPin(pin) { stored ->
                setProgressFlag(false)
                pinStoredLive.postValue(stored)
            }
        }
    }

    fun validateCardNumber(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.validateCardNumber(cardNumber).fold(
                { failure -> onFailure(failure as Failure) },
                { result ->
                    setProgressFlag(false)
                    // Progress is cleared before the answer is posted; on failure it is left to
                    // onFailure.
                    cardValidateResultLive.postValue(result as BankCardValidateResultDto)
                }
            )
        }
    }

    fun validateCardWithMessage(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.validateCardNumber(cardNumber).fold(
                { failure ->
                    if (failure is Failure.ServerMessageError) {
                        // The server message is read as JSON in GeneralServerError form. If
                        // parsing yields null, onServerError receives an empty message, and the
                        // progress flag is cleared here rather than by onFailure.
                        val error = Gson().fromJson(failure.message, GeneralServerError::class.java)
                        onServerError(GeneralServerError(null, error?.message ?: ""))
                        setProgressFlag(false)
                    } else {
                        onFailure(failure as Failure)
                    }
                },
                { result ->
                    destinationValidateResultLive.postValue(result as BankCardValidateResultDto)
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * On success the favourite is announced on both favoriteSavedLive and favoriteSavedEvent, and
     * submitEnabled is set to true.
     */
    fun saveFavorites(favoriteDestination: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            myCardsRepository.addDestination(favoriteDestination).fold(
                { failure -> onFailure(failure as Failure) },
                {
                    favoriteSavedLive.postValue(true)
                    favoriteSavedEvent.postValue(Unit)
                    submitEnabled = true
                    setProgressFlag(false)
                }
            )
        }
    }

    /**
     * Cancelled in onCleared when it is set.
     */
    internal var countDownTimer: CountDownTimer? = null
    internal val countDownFinishedLive = MutableLiveData<Boolean>()
    internal val otpSentState = MutableLiveData<List<*>>()
    /**
     * Holds each submit request together with the bank's answer; submitResult and
     * getSubmitResultLiveData both read it.
     */
    internal val transferLive = MutableLiveData<Pair<CardToCardSubmitRequestDto, CardToCardSubmitResultDto>>()
    private var transactionLive = EventLiveData<Failure>()
    private var transactionLiveSecondary = EventLiveData<Failure>()
    internal val bankLive = EventLiveData<Failure>()
    private val blockedMutable = MutableLiveData<Boolean>()
    private val balanceLive = EventLiveData<Failure>()
    internal val cardNumberLive = EventLiveData<List<FavoriteDestiantionDto>>()
    /**
     * SaveCardInfoLambda writes the saved config DTO here.
     */
    internal var pinLive = EventLiveData<Any>()
    /**
     * Captures the object pinLive holds at construction, so if pinLive is later given a new
     * object, getClearedLive still returns the first one.
     */
    private val clearedFlag: LiveData<Any> = pinLive
    private val transferResult = resultLive
    internal val profileLive = EventLiveData<ReceiptResponse>()
    private val pinChangeMutable = EventLiveData<String>()
    private val failureLive = EventLiveData<Failure>()
    val destinationCardHolderMutable = MutableLiveData<BankCardValidateResultDto>()
    internal val cardListMutable = MutableLiveData<List<BankDto>>()
    private val errorLive = EventLiveData<Failure>()
    private val pinResultLive = pinStoredLive
    private val cardDetail: MutableLiveData<Pair<Boolean, String>> = cardDetailLive
    /**
     * Starts as true and is read by getSubmitEnabledLive.
     */
    private val submitEnabledMutable = MutableLiveData<Boolean>(true)
    private val submitEnabledLive = EventLiveData<Boolean>()
    internal val sourceCardLive = EventLiveData<CardProperties>()
    private var cardDetailsMutable = MutableLiveData<String>()
    private val stepEnabledMutable = MutableLiveData<Boolean>()
    private val stepEnabledLive: LiveData<Boolean> = stepEnabledMutable
    private val otpMutable = MutableLiveData<String>()
    private val otpLive: LiveData<String> = otpMutable
    private val bankInfoMutable = MutableLiveData<List<BankDto?>>()
    internal val otpSentMutable = MutableLiveData<OtpResultDto>()
    private val progressMutable = MutableLiveData<Boolean>()
    private val progressLive: LiveData<Boolean> = progressMutable
    private val transactionIdMutable = MutableLiveData<String?>()
    private var pendingValueMutable = MutableLiveData<String?>()
    private var accountBalanceLive = EventLiveData<String?>()
    /**
     * Written by updateSubmitRequest or saveSubmitRequest and read by getSubmitRequest and
     * submitTransaction.
     */
    private var lastSubmitRequest: CardToCardSubmitRequestDto? = null

    /**
     * Both banks start from BankDto.createDefault() until updateSourceBank or
     * setDestinationBankValue replaces them.
     */
    var sourceBank: BankDto = BankDto.createDefault()
    var destinationBank: BankDto = BankDto.createDefault()
    var destinationName = ""
    var cardSerial = ""
    var cardHolderName = ""

    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun confirmTransaction(transactionId: String, accountNumber: String) {
        // This sets the base class's loadingState, not the progress flag, and then runs
        // ReceiptAction with this view model.
        loadingState.value = true
        viewModelScope.launch { ReceiptAction(this@CardToCardViewModel, accountNumber, transactionId).invokeWith() }
    }

    fun getClearedLive(): LiveData<Any> = clearedFlag


    fun getPendingText() = pendingText

    fun getPendingValueLive(): LiveData<String?> = pendingValueMutable

    /**
     * Runs SaveCardInfoLambda, which sends the flag as the SAVE_CARD_INFO user config; its answer
     * arrives on pinLive, and so on getClearedLive.
     */
    fun requestTransferOtp(amount: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch { SaveCardInfoLambda(this@CardToCardViewModel, amount)() }
    }

    fun postPendingValue(value: String? = null) {
        pendingValueMutable.value = value
    }

    fun clearTransactionId() {
        transactionIdMutable.value = null
    }

    fun postLoading(show: Boolean) {
        progressMutable.value = show
    }

    /**
     * Hands out the event LiveData as mutable, so callers can also write the balance directly.
     */
    fun getAccountBalance(): MutableLiveData<String?> {
        return accountBalanceLive
    }

    fun postAccountBalance(value: String?) {
        accountBalanceLive.value = value
    }

    /**
     * Forwards the flag to cardRepository.setProgressVisible and keeps no state here.
     */
    fun setCardTransferEnabled(enable: Boolean) = cardRepository.setProgressVisible(enable)

    fun saveCardProperties(cardProperties: CardProperties) {
        // Runs the save on Dispatchers.IO and publishes no result.
        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.saveCardProperties(cardProperties)
        }
    }

    /**
     * null and false give true; only true gives false.
     */
    fun isFalseOrNull(value: Boolean?): Boolean = value?.not() ?: true

    fun setProfileFlag(value: Boolean) = profileRepository.setAutoRefreshEnabled(value)


    fun getSubmitCardDto() = submitCardDto


    fun getSourceCard(): LiveData<CardProperties> =
        sourceCardLive

    /**
     * The net effect is a stored copy whose destinationCardBeSaved equals targetBlock. Because the
     * default is false, calling without the flag clears it.
     */
    fun updateSubmitRequest(request: CardToCardSubmitRequestDto, targetBlock: Boolean = false) {
        lastSubmitRequest = request
        // The stored request is replaced by a copy carrying the given flag
        saveSubmitRequest(request.copy(destinationCardBeSaved = targetBlock))
    }

    internal fun saveSubmitRequest(req: CardToCardSubmitRequestDto) {
        lastSubmitRequest = req
    }

    fun getSubmitRequest(): CardToCardSubmitRequestDto? = lastSubmitRequest

    fun postStepEnabled(show: Boolean) {
        stepEnabledMutable.value = show
    }

    fun getProgress(): LiveData<Boolean> = progressLive

    fun setOtp(otp: String) {
        otpMutable.value = otp
    }

    fun clearOtp() {
        otpMutable.value = ""
    }

    fun getEnabledLiveData(): LiveData<Boolean> {
        return submitEnabledLive
    }

    fun setDestinationBankValue(bank: BankDto) {
        destinationBank = bank
    }

    fun getCardHolder(): LiveData<BankCardValidateResultDto> = destinationCardHolderMutable

    fun postCardDetails(cardDetails: String) {
        cardDetailsMutable.value = cardDetails
    }

    fun clearCardDetails() {
        cardDetailsMutable.value = ""
    }

    fun checkSubmitCode(type: Int) {
        // Runs StartCountdownAction with the given type and this view model.
        viewModelScope.launch { StartCountdownAction(type, this@CardToCardViewModel).invokeWith() }
    }

    /**
     * Writes the event exposed by getEnabledLiveData.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        submitEnabledLive.value = enabled
    }

    fun updateSourceBank(bank: BankDto) {
        sourceBank = bank
    }

    fun getPinChangeLiveData(): MutableLiveData<String> = pinChangeMutable

    fun getCardListLive(): LiveData<List<BankDto>> = cardListMutable

    fun hasCards(): Boolean {
        // The answer comes straight from cardRepository.isLoading().
        return cardRepository.isLoading()
    }

    fun setMobileBankEnabled(enabled: Boolean) {
        mobileBankServicesRepository.setPinVerified(enabled)
    }

    fun getMobileBankNumber() = mobileBankServicesRepository.getTransactionType()

    fun hasMobileBankNumber(): Boolean = getMobileBankNumber() != ""

    fun getBankLiveData(): MutableLiveData<Failure> = bankLive

    fun getCardNumber(): LiveData<List<FavoriteDestiantionDto>> = cardNumberLive

    fun setMobileBankFlag(enabled: Boolean) {
        mobileBankServicesRepository.setSaveDestination(enabled)
    }

    fun getBalanceLiveData(): LiveData<Failure> = balanceLive

    fun getResultLiveData(): LiveData<CardToCardTransferResultDto> = transferResult

    fun getSubmitResultLiveData(): LiveData<Pair<CardToCardSubmitRequestDto, CardToCardSubmitResultDto>> = transferLive

    fun getSelectedCardLiveData(): LiveData<CardProperties> = selectedCardMutable

    fun isMobileBankActive(): Boolean = mobileBankServicesRepository.isConfirmed()

    fun getProfileLiveData(): LiveData<ReceiptResponse> = profileLive

    fun getFailureLiveData(): LiveData<Failure> = failureLive

    fun getBlockedMutable(): MutableLiveData<Boolean> = blockedMutable

    /**
     * The answer comes from profileRepository.isEmailVerified(); hasPin returns the same value.
     */
    fun isPinSet() = profileRepository.isEmailVerified()

    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        // The nested class raises the progress flag itself; on success the pin sent appears on
        // getPinChangeLiveData.
        viewModelScope.launch { SetTransactionPinLambda(this@CardToCardViewModel, transactionPinSetRequestDto)() }
    }

    fun clearProfileField() {
        profileRepository.saveDeviceToken("")
    }

    fun getOtpSentLive(): LiveData<OtpResultDto> = otpSentMutable

    fun saveFavoriteDestination(card: FavoriteDestiantionDto) {
        // saveFavorites raises the flag again, which has no further effect.
        setProgressFlag(true)
        saveFavorites(card)
    }

    fun hasPin(): Boolean = isPinSet()

    /**
     * Only a stored true counts; null and false both give false.
     */
    fun isMobileBankEnabled(): Boolean = stepEnabledMutable.value == true

    /**
     * The repository's status is cast unchecked to a list of CardProperties.
     */
    fun getCardsLive(): LiveData<MutableList<CardProperties>> = cardRepository.getStatus() as LiveData<MutableList<CardProperties>>

    fun getOtpLiveData(): LiveData<String> = otpLive

    fun deleteFavorites(ids: List<Long>) {
        setProgressFlag(true)
        // Reuses deleteCards, so favourite ids go through myCardsRepository.deleteCards.
        deleteCards(ids)
    }

    fun getSubmitEnabledLive(): LiveData<Boolean> = submitEnabledMutable

    fun fetchCardInfo(cardNo: String) {
        viewModelScope.launch { LoadCardPropertiesAction(this@CardToCardViewModel, cardNo).invokeWith() }
    }

    fun fetchCardDetails(cardNumber: String) {
        viewModelScope.launch { RequestOtpAction(this@CardToCardViewModel, cardNumber).invokeWith() }
    }

    fun getTransactionLiveData(): LiveData<Failure> = transactionLive

    fun loadBanks() {
        // A cached list is only saved again; otherwise the list is fetched
        if (cardListMutable.value == null || cardListMutable.value.isNullOrEmpty()) {
            // The fetch runs LoadCardsAction with this view model.
            viewModelScope.launch { LoadCardsAction(this@CardToCardViewModel).invokeWith() }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                cardListMutable.value?.let { cardRepository.saveBanks(it) }
            }
            // Cleared right away on this path, before the IO save finishes.
            setProgressFlag(false)
        }
    }

    fun submitTransaction(transactionPin: String, confirm2FA: Boolean = false) {
        // Fields of a null stored request become null in the confirm DTO; only the pin is always
        // set.
        val request = getSubmitRequest()
        val dto = CardToCardConfirmRequestDto(
            cvv2 = request?.cvv2,
            expDate = request?.expDate,
            transactionPin = transactionPin,
            pin2 = request?.pin2,
            saveDestinationCardNo = request?.destinationCardBeSaved
        )
        setProgressFlag(true)
        // The pin and the 2FA flag fill the cardPAN and isInternal slots, so getCardDetailLiveData
        // then carries (confirm2FA, transactionPin). setTransactionId must already have been
        // called.
        transfer(dto, confirm2FA, transactionPin)
    }

    fun submitCardToCard(dto: CardToCardSubmitRequestDto?) {
        // A null request is ignored: no progress is raised and nothing is published.
        if (dto != null) {
            setProgressFlag(true)
            viewModelScope.launch { SubmitCardToCardAction(this@CardToCardViewModel, dto).invokeWith() }
        }
    }

    fun reloadCardList() {
        setProgressFlag(true)
        // This works the same as refreshCards: it raises the progress flag and runs loadBanks.
        loadBanks()
    }

    fun getTransactionLiveSecondary(): LiveData<Failure> = transactionLiveSecondary

    fun loadCardOwner(cardNo: String) {
        setProgressFlag(true)
        // The answer lands in cardValidateResultLive, so both sourceCardValidation and
        // cardValidationResult see it.
        validateCardNumber(cardNo)
    }

    // Code 8 always counts as enabled
    fun getEnabledByCode(enabled: Boolean, code: Int): Boolean = code == 8 || enabled

    fun getBankInfoLiveData(): LiveData<List<BankDto?>> = bankInfoMutable

    fun loadCardBalance(cardNo: String) {
        setProgressFlag(true)
        // Despite the name, the answer is a card lookup posted to destinationValidateResultLive.
        validateCardWithMessage(cardNo)
    }

    fun refreshCards() {
        setProgressFlag(true)
        loadBanks()
    }

    fun searchCards(query: String) {
        viewModelScope.launch { LoadCardHistoryAction(this@CardToCardViewModel, query).invokeWith() }
    }

    fun postTransferResult(dto: CardToCardTransferResultDto) {
        // This uses setValue on the object behind resultLive, so it must be called on the main
        // thread.
        transferResult.value = dto
    }

    fun loadCardDetailsWithLoading(cardNo: String) {
        setProgressFlag(true)
        // Runs ResendOtpAction with this view model and the card number, after raising the
        // progress flag.
        viewModelScope.launch { ResendOtpAction(this@CardToCardViewModel, cardNo).invokeWith() }
    }

    fun getCardTransferFlag(): LiveData<Boolean> = stepEnabledLive

    fun getPinResultLive(): LiveData<Boolean> = pinResultLive

    @SuppressLint("NewApi")
    fun verifyTransactionPin(pin: String) {
        // Only stores the pin through storePin; the outcome appears on getPinResultLive.
        storePin(pin)
    }

    fun refreshCardList() {
        setProgressFlag(true)
        // Runs LoadMyCardsAction with this view model, after raising the progress flag.
        viewModelScope.launch { LoadMyCardsAction(this@CardToCardViewModel).invokeWith() }
    }

    fun getErrorLive(): LiveData<Failure> = errorLive

    fun getCardDetailLiveData(): LiveData<Pair<Boolean, String>> = cardDetail

    fun getTransactionIdLive(): LiveData<String?> = transactionIdMutable

    fun getCardDetailsField(): LiveData<String> = cardDetailsMutable

    /**
     * Sends a SAVE_CARD_INFO config update carrying the boolean it was built with. On success it
     * publishes the returned config on pinLive and clears progress; on failure it passes the
     * failure to the view model's onFailure.
     */
    class SaveCardInfoLambda(
        private val vm: CardToCardViewModel, private val isEnable: Boolean
    ) {

        suspend operator fun invoke() {
            // fold takes the failure handler first and the success handler second, both passed as
            // function references.
            vm.myCardsRepository.updateCardConfig(
                UpdateUserConfigRequest(isEnable),
                "SAVE_CARD_INFO"
            ).fold(::onFailureCallback, ::onSuccessCallback)
        }

        fun onSuccessCallback(dto: CardPropertiesConfigDto) =
            handleSaveSuccess(dto)

        fun onFailureCallback(failure: Failure) = handleFailure(failure)

        private fun handleSaveSuccess(dto: CardPropertiesConfigDto) {
            // Written with setValue; this is safe because the lambda is invoked from
            // viewModelScope on the main thread.
            vm.pinLive.value = dto
            vm.setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            vm.onFailure(failure)
        }
    }

    /**
     * Raises the progress flag itself, asks profileRepository to confirm the pin, and then either
     * publishes the pin or reports the failure.
     */
    class SetTransactionPinLambda(
        private val vm: CardToCardViewModel,
        private val dto: TransactionPinSetRequestDto
    ) {
        suspend operator fun invoke() {
            vm.setProgressFlag(true)
            val response = vm.profileRepository.confirmTransactionPin(dto)
            response.fold(::onFailureCallback, ::onSuccessCallback)
        }

        // The response body is ignored; the pin that was sent is published.
        fun onSuccessCallback(result: Any?) =
            handleSaveSuccess()

        fun onFailureCallback(failure: Failure) = handleFailure(failure)

        private fun handleSaveSuccess() {
            vm.setProgressFlag(false)
            // getPinChangeLiveData returns pinChangeMutable, so observers receive the pin string
            // from the request DTO.
            vm.getPinChangeLiveData().value = dto.transactionPin
        }

        private fun handleFailure(failure: Failure) {
            vm.onFailure(failure)
        }
    }
}
