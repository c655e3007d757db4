/*
 * Drives the card PIN screens: it sends PIN set and change requests, requests and checks OTPs,
 * toggles OTP quick access, and loads bank and card lists. Each network call runs in
 * viewModelScope and posts its result to its own LiveData. Most calls raise the progress flag
 * first, clear it on success and pass errors to onFailure. Card lists from the server are patched
 * in place with expiry and CVV2 values from locally stored card properties before they are posted.
 * Both countdowns share one timer field, so starting either one cancels the other, and onCleared
 * cancels whichever is running.
 */
package digital.neobank.features.cardPins

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.cardToCard.CardToCardRepository
import digital.neobank.features.home.HomeDataSource
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingRequestDto
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardPinViewModel(
        private val repository: CardPinsDataSource,
        private val cardToCardRepository: CardToCardRepository,
        private val profileRepository: ProfileApiService,
        private val homeRepository: HomeDataSource,
        private val myCardsRepository: CardsDataSource,
) : BaseViewModel() {
    /**
     * Shared by startOtpTimer and startPinTimer. Only one countdown runs at a time because each
     * method cancels the previous timer before replacing it.
     */
    private var timer: CountDownTimer? = null

    private val _cardsLiveData = EventLiveData<BankCardDto?>()
    val cardsLiveData: EventLiveData<BankCardDto?> get() = _cardsLiveData
    val cards get() = repository.errorLiveData
    private var _cardDtoLiveData = MutableLiveData<BankCardDto>()


    val cardDtoLiveData: LiveData<BankCardDto> get() = _cardDtoLiveData

    private val _bankListLiveData = MutableLiveData<Boolean>()
    val bankListLiveData: LiveData<Boolean> get() = _bankListLiveData

    private val _timerProgressLiveData = MutableLiveData<Int>()
    val timerProgressLiveData: LiveData<Int> get() = _timerProgressLiveData

    private val _timerSecondsLiveData = MutableLiveData<Long>()
    val timerSecondsLiveData: LiveData<Long> get() = _timerSecondsLiveData

    private var _cardPinStatusLiveData = EventLiveData<OtpResultDto>()
    val cardPinStatusLiveData: LiveData<OtpResultDto> get() = _cardPinStatusLiveData

    /**
     * This and otpSent are plain flags, not LiveData. They are written by setPinChanging and
     * setOtpSent and only read back, so nothing observes their changes.
     */
    private var pinChanging = false
    val isPinChanging get() = pinChanging
    private var _selectedCardLiveData = MutableLiveData<BankCardDto>()
    val selectedCardLiveData: LiveData<BankCardDto> get() = _selectedCardLiveData

    private var _verifyOtpResultLiveData = EventLiveData<OtpResultDto?>()
    val verifyOtpResultLiveData: LiveData<OtpResultDto?> get() = _verifyOtpResultLiveData


    private val _setPinResultLiveData = EventLiveData<Long>()

    val setPinResultLiveData: LiveData<Long> get() = _setPinResultLiveData

    /**
     * Reads the repository's loading state, not a field of this class; setCardPinEnabled writes
     * the same state.
     */
    val isCardPinEnabled get() = repository.isLoading()
    private var otpSent = false
    val isOtpSent get() = otpSent

    private val _setPinOtpResultLiveData = EventLiveData<Boolean>()
    val setPinOtpResultLiveData: LiveData<Boolean> get() = _setPinOtpResultLiveData

    private val _changeCardPinResultLiveData = EventLiveData<Any?>()
    val changeCardPinResultLiveData: LiveData<Any?> get() = _changeCardPinResultLiveData


    /**
     * The save runs in viewModelScope with no progress flag and no result posted, so callers get
     * no signal when it completes.
     */
    fun loadCardProperties(cardProperties: CardProperties) {
        viewModelScope.launch {
            cardToCardRepository.saveCardProperties(cardProperties)
        }
    }

    private val _bankCardListLiveData = EventLiveData<List<BankCardDto>>()
    val bankCardListLiveData: LiveData<List<BankCardDto>> get() = _bankCardListLiveData
    private var _otpResultLiveData = EventLiveData<OtpResultDto>()
    val otpResultLiveData: LiveData<OtpResultDto> get() = _otpResultLiveData

    private val _setPin1ResultLiveData = EventLiveData<Any?>()
    val setPin1ResultLiveData: LiveData<Any?> get() = _setPin1ResultLiveData


    val requestOtpResultLiveData = EventLiveData<SetCardPin1OtpResult>()


    val setPinOtpLiveData = EventLiveData<SetCardPin1OtpResult>()

    fun setSelectedCard(cardBankDto: BankCardDto) {
        _selectedCardLiveData.value = cardBankDto
    }

    fun setCardDto(dto: BankCardDto) {
        _cardDtoLiveData.value = dto
    }

    /**
     * A successful result is posted to setPin1ResultLiveData; failures go only to onFailure and
     * post nothing here.
     */
    fun setCardPin1(cardId: String, request: SetCardPin1Request) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.setCardPin(cardId, request).fold(
                    ::onFailure
            ) {
                _setPin1ResultLiveData.value = it
                setProgressFlag(false)
            }

        }
    }

    /**
     * Every successful OTP request goes to setPinOtpLiveData. requestOtpResultLiveData also
     * receives it, but only outside the change-PIN flow. The OTP goes over SMS unless another line
     * is given.
     */
    fun sendOtp(cardId: String, isChangePinFlow: Boolean = false, otpLine: OtpLine = OtpLine.SMS) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.requestOtpForLine(otpLine, cardId).fold(
                    ::onFailure
            ) {
                setPinOtpLiveData.value = it
                if (!isChangePinFlow)
                    requestOtpResultLiveData.value = it
                setProgressFlag(false)
            }
        }

    }

    fun verifyOtp(cardId: String, otp: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.validateOtp(cardId, otp).fold(
                    ::onFailure
            ) {
                // _verifyOtpLiveData is declared near the end of the class, but all property
                // initializers run during construction, so it exists before this runs.
                _verifyOtpLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun setPinChanging(isChanging: Boolean) {
        pinChanging = isChanging
    }

    fun setOtpSent(isSent: Boolean) {
        otpSent = isSent
    }

    fun startOtpTimer(seconds: Int) {
        viewModelScope.launch {
            // Multiplying by 1000.toLong() makes the product a Long, so large second counts do not
            // overflow Int; for example, 120 gives 120000 ms.
            val duration = seconds * 1000.toLong()
            timer?.cancel()
            // viewModelScope launches on the main dispatcher, so the timer is created on the main
            // looper and its callbacks can assign LiveData.value directly. It ticks every 200 ms.
            timer = object : CountDownTimer(duration, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    // elapsed share of the duration, scaled to 0..10000
                    val progress = ((duration - millisUntilFinished) * 10000) / duration
                    // With a duration of 120000 and 90000 ms left, progress is 30000 * 10000 /
                    // 120000 = 2500, and the seconds value below is 90.
                    _timerProgressLiveData.value = progress.toInt()
                    _timerSecondsLiveData.value = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    // Completion is signalled by posting true to _bankListLiveData; nothing else
                    // in this class sets it.
                    _bankListLiveData.value = true
                }
            }.start()
        }

    }

    fun startPinTimer(seconds: Int) {
        viewModelScope.launch {
            val duration = seconds * 1000.toLong()
            timer?.cancel()
            timer = object : CountDownTimer(duration, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    val progress = ((duration - millisUntilFinished) * 10000) / duration
                    // Only the remaining whole seconds are posted, so 4800 ms left gives 4. When
                    // the countdown completes, true is posted to _setPinOtpResultLiveData.
                    _setPinResultLiveData.value = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    _setPinOtpResultLiveData.value = true
                }
            }.start()
        }

    }

    fun setCardPinEnabled(isEnabled: Boolean) {
        repository.setLoading(isEnabled)
    }

    val digitalCardLiveData = EventLiveData<ChangeCardOtpQuickAccessSettingResponseDto>()
    /**
     * The two flags go into the request DTO in order, quick access first, and the server response
     * is posted to digitalCardLiveData.
     */
    fun changeOtpQuickAccess(checkQuickAccess: Boolean, otpLine: Boolean, cardId: String) {
        setProgressFlag(true)
        viewModelScope.launch() {
            repository.updateOtpQuickAccessSetting(
                ChangeCardOtpQuickAccessSettingRequestDto(
                    checkQuickAccess,
                    otpLine
                ), cardId
            ).fold(::onFailure) {
                digitalCardLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun changeCardPin1(cardId: String, request: ChangeCardPin1Request) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.changeCardPin(cardId, request).fold(
                    ::onFailure
            ) {
                _changeCardPinResultLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun loadBanks() {
        // Runs on IO and posts no LiveData. A null bank list is skipped, and a non-null one is
        // saved in a second IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBanks().fold(
                    ::onFailure
            ) {
                it?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        repository.saveBanks(it)
                    }
                }
            }
        }


    }

    fun loadCards() {
        setProgressFlag(true)
        viewModelScope.launch {
            // The successful result is used as the card list. The progress flag is cleared as soon
            // as the inner coroutine is launched, so it can drop before the list is posted.
            repository.requestForgotPinOtp().fold(
                    ::onFailure
            ) {
                viewModelScope.launch {
                    val list = repository.getCardProperties()
                    list.forEach { cardProperties ->
                        if (it.isNotEmpty()) {
                            it.forEach { pan ->


                                if (pan.cardNumber?.replace("-", "") == cardProperties.cardNumber) {
                                    pan.expirationMonth = cardProperties.expMonth
                                    pan.expirationYear = cardProperties.expYear
                                    pan.cvv2 = cardProperties.cvv2
                                }

                            }
                        }
                    }
                    // The whole list is posted, including cards that had no stored properties.
                    _bankCardListLiveData.value = it
                }
                setProgressFlag(false)
            }
        }

    }

    fun loadDigitalCards() {
        viewModelScope.launch {
            // Uses loadingState instead of setProgressFlag, and resets it only on success.
            loadingState.value = true
            homeRepository.loadHomeData().fold(
                    ::onFailure
            ) {
                loadingState.value = false
                // The !! throws if any item's isDigital is null.
                val digitalCards = it.filter { item -> item.isDigital!! }
                viewModelScope.launch {
                    val list = myCardsRepository.getCardProperties()
                    if (list.isNotEmpty()) {
                        list.forEach { cardProperties ->
                            digitalCards.forEach { pan ->
                                if (pan.cardNumber?.replace("-", "") == cardProperties.cardNumber) {
                                    pan.expirationMonth = cardProperties.expMonth
                                    pan.expirationYear = cardProperties.expYear
                                    pan.cvv2 = cardProperties.cvv2
                                }
                            }
                        }
                    }
                    // A card is posted only when exactly one digital card exists; zero or several
                    // digital cards post null.
                    _cardsLiveData.value = if (digitalCards.size == 1) digitalCards[0] else null
                }

            }
        }
    }

    fun fetchOtpResult(cardId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.getPinExpiry(cardId).fold(
                    ::onFailure
            ) {
                _otpResultLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun requestOtp(cardNo: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.requestCardOtp(
                    OtpRequestDto(cardNo)
            ).fold(
                    { errorPair ->
                        onFailure(errorPair)
                        // On failure, null is posted to _verifyOtpResultLiveData after onFailure
                        // runs; a success is posted to _cardPinStatusLiveData instead.
                        _verifyOtpResultLiveData.value = null

                    }
            ) {
                _cardPinStatusLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    private val _verifyOtpLiveData = EventLiveData<Any?>()
    val verifyOtpLiveData: LiveData<Any?> get() = _verifyOtpLiveData

    /**
     * Does nothing; loading happens only through the explicit load methods.
     */
    override fun loadData() {
    }

    override fun onCleared() {
        // Cancelling keeps a running countdown from ticking into LiveData after the ViewModel is
        // cleared.
        timer?.cancel()
        super.onCleared()
    }
}
