package digital.neobank.features.myCards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.features.profile.UpdateUserConfigRequest
import kotlinx.coroutines.launch

class CardsViewModel(private val repository: CardsRepository) : BaseViewModel() {
    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = _progress
    private val _cardStatusLive = MutableLiveData<BlockCardResponseDto>()
    val cardStatusLive: LiveData<BlockCardResponseDto>
        get() = _cardStatusLive
    val cardsLiveData = MutableLiveData<List<BankCardDto>>()
    private val _cardFeeLive = MutableLiveData<Boolean>()
    val cardFeeLive: LiveData<Boolean>
        get() = _cardFeeLive
    private val _selectedLive = MutableLiveData<Boolean>()
    val selectedLive: LiveData<Boolean>
        get() = _selectedLive
    private val _clearedLive = MutableLiveData<Boolean>()
    val clearedLive: LiveData<Boolean>
        get() = _clearedLive
    private val _favoritesLive = MutableLiveData<Boolean>()
    val favoritesLive: LiveData<Boolean>
        get() = _favoritesLive
    private val _statusLive = MutableLiveData<CalculateRenewCardWagesResponse>()
    val statusLive: LiveData<CalculateRenewCardWagesResponse>
        get() = _statusLive
    private val _cardOptionsLive = MutableLiveData<CardPropertiesConfigDto>()
    val cardOptionsLive: LiveData<CardPropertiesConfigDto>
        get() = _cardOptionsLive
    private val _cardInfoLive = MutableLiveData<CardPropertiesConfigDto>()
    val cardInfoLive: LiveData<CardPropertiesConfigDto>
        get() = _cardInfoLive
    private val _requestLive = MutableLiveData<Boolean>()
    val requestLive: LiveData<Boolean>
        get() = _requestLive
    private val refresher = MutableLiveData<Boolean>()
    var cards: MutableList<BankCardDto> = arrayListOf()
    var cardNo: String = ""
    var cardType: CardTypesDtoItem? = null
    var address: AddressInfoDto? = null

    init {
        // observeForever has no lifecycle owner, so this observer stays registered for the whole
        // life of the ViewModel, and every true posted by triggerRefresh reloads the card list.
        refresher.observeForever {
            if (it) {
                makeNetworkRequest {
                    repository.getMyCardsListResult()
                }.proceed({
                    _progress.postValue(it)
                }, {
                    // The list from getMyCardsListResult is stored as the mutable working list;
                    // the cast throws if the repository returns a list that does not implement
                    // MutableList.
                    cards = it as MutableList<BankCardDto>
                    cardsLiveData.postValue(it)
                }, {
                    onFailed(it.payload)
                })
            }
        }
    }

    fun getCardStatus(card: BankCardDto) {
        viewModelScope.launch {
            repository.getCardStatus(card.id.toString()).fold({
                // On failure, progress is left unchanged here; only the success branch calls
                // showProgress(false).
                handleFailure(it)
            }, {
                _cardStatusLive.postValue(it)
                showProgress(false)
            })
        }
    }

    fun loadRenewCardWages(cardNo: String, cardFlowType: CardFlowType) {
        viewModelScope.launch {
            repository.getRenewCardWages(
                cardNo,
                cardFlowType
            ).fold({
                handleFailure(it)
            }, {
                _statusLive.postValue(it)
                showProgress(false)
            })
        }
    }

    fun loadCardDesignWages() {
        viewModelScope.launch {
            // When no card type has been chosen, the coroutine returns before any request is sent,
            // and no progress or failure is posted.
            val cardType = cardType?.id ?: return@launch
            repository.updateRenewCardDesign(cardNo, CardDesignDto(cardType)).fold({
                handleFailure(it)
            }, {
                _requestLive.postValue(true)
                showProgress(false)
            })
        }
    }

    fun updateCardPropertiesConfig(enabled: Boolean) {
        viewModelScope.launch {
            repository.updateCardConfig(
                UpdateUserConfigRequest(enabled),
                "SAVE_CARD_INFO"
            ).fold({
                handleFailure(it)
            }, {
                // The same config response is routed by its enabled flag: enabled results go to
                // cardInfoLive, and disabled ones go to cardOptionsLive.
                if (it.enabled)
                    _cardInfoLive.postValue(it)
                else
                    _cardOptionsLive.postValue(it)
                showProgress(false)
            })
        }
    }

    // Result is ignored on both success and failure
    fun updateSaveCardConfig(enabled: Boolean) {
        viewModelScope.launch {
            repository.updateCardConfig(
                UpdateUserConfigRequest(enabled),
                "SAVE_CARD_INFO"
            ).fold({
            }, {
            })
        }
    }

    fun deleteCard(cardNo: String) {
        viewModelScope.launch {
            repository.deleteRenewCard(cardNo).fold({
                handleFailure(it)
            }, {
                _favoritesLive.postValue(true)
                // The card list is reloaded only after a successful delete, so cardsLiveData no
                // longer includes the removed card.
                triggerRefresh()
                showProgress(false)
            })
        }
    }

    fun submitAddress(cardNo: String) {
        // A null address returns before any coroutine is launched, so nothing is posted at all.
        val addressItem = address ?: return
        viewModelScope.launch {
            repository.updateAddressFor(cardNo, addressItem).fold({
                handleFailure(it)
            }, {
                // Only addresses in the DELIVERY_ADDRESS category also signal cardFeeLive;
                // clearedLive is posted for every successful update.
                if (addressItem.category == "DELIVERY_ADDRESS")
                    _cardFeeLive.postValue(true)
                _clearedLive.postValue(true)
                showProgress(false)
            })
        }
    }

    fun addAddressInfo() {
        val addressItem = address ?: return
        viewModelScope.launch {
            repository.addAddressInfo(addressItem).fold({
                handleFailure(it)
            }, {
                // As in submitAddress, only delivery addresses also post cardFeeLive, and
                // selectedLive is posted for any success.
                if (addressItem.category == "DELIVERY_ADDRESS")
                    _cardFeeLive.postValue(true)
                _selectedLive.postValue(true)
                showProgress(false)
            })
        }
    }

    fun updateCardProperties(cardNo: String, visible: Boolean) {
        viewModelScope.launch {
            if (visible)
                // Making a card visible saves properties with only the number and a true flag;
                // hiding it only fetches the current properties, and that result is discarded.
                repository.saveCardProperties(CardProperties(cardNo, true, null, null, null))
            else
                repository.getCardPropertiesResult(cardNo)
        }
    }

    private fun handleFailure(failure: Failure) {
        liveFailure.postValue(failure)
    }

    /**
     * A failure that carries no error message is reported as EmptyData rather than ServerError.
     */
    private fun onFailed(it: ErrorMessage?) {
        it?.let {
            liveFailure.postValue(Failure.ServerError(it))
        } ?: liveFailure.postValue(Failure.EmptyData)
    }

    fun triggerRefresh() {
        // postValue allows this to be called from any thread; several posts made before the main
        // thread runs collapse into a single refresh.
        refresher.postValue(true)
    }
}
