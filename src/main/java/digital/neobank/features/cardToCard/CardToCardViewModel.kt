package digital.neobank.features.cardToCard

import androidx.lifecycle.U_2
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
import digital.neobank.core.util.PinManager
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.features.myCards.MyCardsRepository
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.launch

/**
 * Exposes results through observables; each call starts its own coroutine in viewModelScope, so
 * work is cancelled when the view model is cleared.
 */
class CardToCardViewModel(
    private val cardRepository: CardRepository,
    private val myCardsRepository: MyCardsRepository,
    private val pinManager: PinManager
) : BaseViewModel() {

    // Observables
    private val pinStoredLive                 = U_2<Boolean>()
    private val favoriteSavedLive             = U_2<Boolean>()
    private val favoriteSavedEvent            = U_2<Unit>()
    private val cardValidateResultLive        = U_2<BankCardValidateResultDto>()
    private val destinationValidateResultLive = U_2<BankCardValidateResultDto>()
    private val resultLive                    = U_2<CardToCardTransferResultDto>()
    private val cardDetailLive                = U_2<Pair<Boolean, String>>()
    private val deleteCardsResultLive         = U_2<ResultDeleteCards>()
    private val firstCardLive                 = U_2<BankCardDto?>()
    private val cardsLoadedLive               = U_2<Boolean>()
    val selectedCard                          = U_2<CardProperties>()

    private var submitEnabled = false

    /**
     * Passed with every transfer; it stays an empty string unless set elsewhere in this class.
     */
    private var transactionId: String = ""

    fun setSelectedCard(properties: CardProperties) {
        selectedCard.o(properties)
    }

    fun loadCards() {
        viewModelScope.launch {
            cardRepository.fetchUserCards().fold(
                { failure ->
                    onFailure(failure)
                    cardsLoadedLive.o(false)
                },
                { cards ->
                    viewModelScope.launch(e0_2.c()) {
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
                        firstCardLive.o(cards?.firstOrNull())
                        cardsLoadedLive.o(true)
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
                { failure -> onFailure(failure) },
                { result ->
                    setProgressFlag(false)
                    deleteCardsResultLive.o(result)
                }
            )
        }
    }

    fun transfer(request: CardToCardConfirmRequestDto, isInternal: Boolean, cardPAN: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On failure the progress flag is left to handleFailure, and neither result nor card
            // detail is published.
            cardRepository.transfer(request, transactionId).fold(
                { failure -> onFailure(failure) },
                { result ->
                    resultLive.o(result)
                    // Published after the transfer result, so an observer reacting to the result
                    // may not yet see which card and whether it was internal.
                    cardDetailLive.o(Pair(isInternal, cardPAN))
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
            pinManager.store(pin) { stored ->
                setProgressFlag(false)
                pinStoredLive.o(stored)
            }
        }
    }

    fun validateCardNumber(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.validateCard(cardNumber).fold(
                { failure -> onFailure(failure) },
                { result ->
                    setProgressFlag(false)
                    cardValidateResultLive.o(result)
                }
            )
        }
    }

    fun validateCardWithMessage(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            cardRepository.validateCard(cardNumber).fold(
                { failure ->
                    if (failure is Failure.ServerMessageError) {
                        val error = Gson().fromJson(failure.message, GeneralServerError::class.java)
                        // A body that parses to null, or has no message, shows an empty string
                        // instead of failing.
                        showErrorMessage(error?.message ?: "")
                        setProgressFlag(false)
                    } else {
                        onFailure(failure)
                    }
                },
                { result ->
                    destinationValidateResultLive.o(result)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun saveFavorites(favoriteDestination: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            myCardsRepository.saveFavoriteDestination(favoriteDestination).fold(
                { failure -> onFailure(failure) },
                {
                    favoriteSavedLive.o(true)
                    // Sent alongside the Boolean so observers can react once per save, even when
                    // the saved flag is already true.
                    favoriteSavedEvent.o(Unit)
                    // Submit only becomes enabled after a favorite is saved successfully; nothing
                    // here resets it.
                    submitEnabled = true
                    setProgressFlag(false)
                }
            )
        }
    }
}
