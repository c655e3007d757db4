package digital.neobank.features.cardToCard

import androidx.lifecycle.MutableLiveData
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

/**
 * Exposes results through observables; each call starts its own coroutine in viewModelScope, so
 * work is cancelled when the view model is cleared.
 */
class CardToCardViewModel(
    private val cardRepository: CardToCardRepository,
    private val myCardsRepository: CardsDataSource,
    private val pinManager: BiometricKeyEncryptor
) : BaseViewModel() {

    // Observables
    private val pinStoredLive                 = MutableLiveData<Boolean>()
    private val favoriteSavedLive             = MutableLiveData<Boolean>()
    private val favoriteSavedEvent            = MutableLiveData<Unit>()
    private val cardValidateResultLive        = MutableLiveData<BankCardValidateResultDto>()
    private val destinationValidateResultLive = MutableLiveData<BankCardValidateResultDto>()
    private val resultLive                    = MutableLiveData<CardToCardTransferResultDto>()
    private val cardDetailLive                = MutableLiveData<Pair<Boolean, String>>()
    private val deleteCardsResultLive         = MutableLiveData<ResultDeleteCards>()
    private val firstCardLive                 = MutableLiveData<BankCardDto?>()
    private val cardsLoadedLive               = MutableLiveData<Boolean>()
    val selectedCard                          = MutableLiveData<CardProperties>()

    private var submitEnabled = false

    /**
     * Passed with every transfer; it stays an empty string unless set elsewhere in this class.
     */
    private var transactionId: String = ""

    private val selectedCardMutable = MutableLiveData<CardProperties>()
    private var submitCardDto: RequestAndResponseSubmitCardDto? = null
    private var pendingText: String? = null

    fun setPendingText(text: String?) {
        pendingText = text
    }

    /**
     * This override loads nothing. Data here is fetched only through the explicit calls below.
     */
    override fun loadData() {

    }

    fun setSubmitCardDto(dto: RequestAndResponseSubmitCardDto) {
        submitCardDto = dto
    }

    fun postSelectedCard(card: CardProperties) {
        selectedCardMutable.value = card
    }

    fun setSelectedCard(properties: CardProperties) {
        selectedCard.postValue(properties)
    }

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
                                    card.expirationMonth = properties.expMonth
                                    card.expirationYear = properties.expYear
                                    card.cvv2 = properties.cvv2
                                    // Runs once per match, so when several saved cards match, the
                                    // last match in saved order ends up as the selected card.
                                    setSelectedCard(properties)
                                }
                            }
                        }
                        // Null when the fetched list is null or empty; observers must handle a
                        // missing first card.
                        firstCardLive.postValue(cards?.firstOrNull())
                        cardsLoadedLive.postValue(true)
                        setProgressFlag(false)
                    }
                }
            )
        }
    }

    fun saveBanks(banks: List<BankDto>) {
        viewModelScope.launch {
            cardRepository.saveBanks(banks)
        }
    }

    fun deleteCards(cardIds: List<Long>) {
        // Set before launching so the indicator shows at once; the success branch clears it.
        setProgressFlag(true)
        viewModelScope.launch {
            myCardsRepository.deleteCards(cardIds).fold(
                { failure -> onFailure(failure as Failure) },
                { result ->
                    setProgressFlag(false)
                    deleteCardsResultLive.postValue(result as ResultDeleteCards)
                }
            )
        }
    }

    fun transfer(request: CardToCardConfirmRequestDto, isInternal: Boolean, cardPAN: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On failure the progress flag is left to handleFailure, and neither result nor card
            // detail is published.
            cardRepository.confirmTransfer(request, transactionId).fold(
                { failure -> onFailure(failure as Failure) },
                { result ->
                    resultLive.postValue(result as CardToCardTransferResultDto)
                    // Published after the transfer result, so an observer reacting to the result
                    // may not yet see which card and whether it was internal.
                    cardDetailLive.postValue(Pair(isInternal, cardPAN))
                    setProgressFlag(false)
                }
            )
        }
    }

    fun storePin(pin: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // Progress is cleared inside the callback, so it stays on until the pin manager
            // reports whether storing worked.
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
                        val error = Gson().fromJson(failure.message, GeneralServerError::class.java)
                        // A body that parses to null, or has no message, shows an empty string
                        // instead of failing.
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

    fun saveFavorites(favoriteDestination: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            myCardsRepository.addDestination(favoriteDestination).fold(
                { failure -> onFailure(failure as Failure) },
                {
                    favoriteSavedLive.postValue(true)
                    // Sent alongside the Boolean so observers can react once per save, even when
                    // the saved flag is already true.
                    favoriteSavedEvent.postValue(Unit)
                    // Submit only becomes enabled after a favorite is saved successfully; nothing
                    // here resets it.
                    submitEnabled = true
                    setProgressFlag(false)
                }
            )
        }
    }
}
