package digital.neobank.features.myCards

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.util.Either
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.core.util.SubmitRenewCardResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.profile.UpdateUserConfigRequest
import kotlinx.coroutines.launch

class CardsViewModel(val repository: CardsDataSource, bankPaymentRepository: BankCardPaymentRepository) : BankCardPaymentViewModel(bankPaymentRepository) {
    // Another bank's card, added (AddBankCardFragment) or edited (EditBankCardFragment): the bank checks its
    // number (cardValidationResult), then keeps it (submitSuccess); a failure comes in failureEvent.
    val cardValidationResult = MutableLiveData<digital.neobank.core.util.BankCardValidateResultDto?>()
    val submitSuccess = MutableLiveData<Boolean?>()

    @Suppress("UNCHECKED_CAST")
    fun validateCard(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            (repository.validateBankCard(cardNumber) as Either<Failure, digital.neobank.core.util.BankCardValidateResultDto>)
                .fold(::onFailure) { setProgressFlag(false); cardValidationResult.value = it }
        }
    }

    // The repository's updateCard posts a card to card/add, its addBankCard puts it to card/update/{number}.
    fun addBankCard(card: BankCardDto) = saveBankCard { repository.updateCard(card) }

    fun updateCard(card: BankCardDto) = saveBankCard { repository.addBankCard(card) }

    private fun saveBankCard(call: suspend () -> Either<*, *>) {
        setProgressFlag(true)
        viewModelScope.launch {
            call().fold({ onFailure(it as Failure) }) { setProgressFlag(false); submitSuccess.value = true }
        }
    }

    // A new card for one of the customer's accounts (RequestNewCardFragment): the accounts, the request (its
    // result in clearLive, as a renewal's) and its fee.
    private val bankAccountsLive = MutableLiveData<List<digital.neobank.core.util.BankAccount>>()
    private var totalWage: Double? = null

    fun bankAccounts(): LiveData<List<digital.neobank.core.util.BankAccount>> = bankAccountsLive

    @Suppress("UNCHECKED_CAST")
    fun fetchBankAccounts() {
        viewModelScope.launch {
            (repository.getBankAccounts() as Either<Failure, List<digital.neobank.core.util.BankAccount>>)
                .fold(::onFailure) { bankAccountsLive.value = it }
        }
    }

    fun requestNewCard(request: NewCardRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch { createRenewCard(request) }
    }

    fun setTotalWage(wage: Double?) {
        totalWage = wage
    }

    // The new card request's video (RenewCardVerifyVideoFragment): the request's answer (clearLive) handled once,
    // the picked video sent for the request (UploadRenewCardVideoCoroutine, its answer in pinLive); the renewal's user
    // image step (ManageBankCardUserImageOpenAccount) closes the activity when another screen's flow opened it
    // (previousScreen: no route of this version opens it so).
    val pinLive = MutableLiveData<UploadRenewCardVideoResult>()
    var previousScreen = false

    fun uploadRenewCardVideoResult(): LiveData<UploadRenewCardVideoResult> = pinLive

    fun uploadRenewCardVideo(requestId: String, videoPath: String) {
        viewModelScope.launch { UploadRenewCardVideoCoroutine(videoPath, this@CardsViewModel, requestId).runCoroutine(this) }
    }

    fun onRenewCardResultShown() {
        clearLive.value = null
    }

    fun hasPreviousScreen() = previousScreen

    // The renewal's delivery address (RenewCardChooseAddressFragment, RenewCardAddressInfoVerifyFragment): the
    // customer's addresses, the one picked, its sending for the renew request in cardNo (setDeliveryAddress, answered in
    // pinResultLive with the payment method), and an added or edited address kept (addAddressInfo / submitAddress).
    private val renewAddressesLive = MutableLiveData<List<AddressInfoDto>?>()
    private val selectedAddressesLive = MutableLiveData<List<String>?>()
    private var selectedAddressId: String? = null

    @Suppress("UNCHECKED_CAST")
    fun loadAddresses() {
        viewModelScope.launch {
            (repository.fetchCardTypes() as Either<Failure, List<AddressInfoDto>>).fold(::onFailure) { renewAddressesLive.value = it }
        }
    }

    fun addressesLiveData(): LiveData<List<AddressInfoDto>?> = renewAddressesLive

    fun selectAddress(id: String) {
        selectedAddressId = id
    }

    fun getSelectedAddressId() = selectedAddressId

    fun resetSelection() {
        selectedAddressesLive.value = emptyList()
    }

    fun selectedAddressLiveData(): LiveData<List<String>?> = selectedAddressesLive

    fun setAddressId(addressId: String) {
        setProgressFlag(true)
        viewModelScope.launch { setDeliveryAddress(addressId) }
    }

    // The address being confirmed (the one the address editor put in address).
    fun confirmResult(): LiveData<AddressInfoDto> = MutableLiveData<AddressInfoDto>().apply { address?.let { value = it } }

    // Whether the address names a doorplate: the renewal's address editor, which would record it, is in no file.
    fun doorplateInserted(): Boolean? = null

    fun saveAddressInfo(info: AddressInfoDto) {
        address = info
        addAddressInfo()
    }

    fun updateAddressInfo(id: String, info: AddressInfoDto) {
        address = info
        submitAddress(id)
    }

    var newCardImageUrl: String? = null
    var cardNo: String? = null

    val bankLive = EventLiveData<OtpResultDto>()
    val clearLive = MutableLiveData<ReqeustRenewCardResult>()
    val addressesLive = EventLiveData<RequestPin1ResultDto>()


    val nationalCardLive = EventLiveData<GetNationalCardInfoResponseDto>()
    val deleteCardLive = EventLiveData<Any>()
    val limitListLive = EventLiveData<List<BankCardDto>>()

    val cardsListLive = EventLiveData<Boolean>()
    val cardsExtraLive = EventLiveData<Int>()
    val cardNoLive = EventLiveData<Long>()

    val cardIdLive = EventLiveData<Boolean>()
    val otpLive = EventLiveData<Long>()

    val pinSentLive = EventLiveData<Boolean>()
    val checkLive = EventLiveData<Int>()
    val verifyLive = EventLiveData<Long>()
    val pinResultLive = EventLiveData<NewCardSetDeliveryAddressResponse>()
    val expiredLive = EventLiveData<Boolean>()

    private var timer: CountDownTimer? = null

    override fun loadData() { }

    // The card-selection title the activity is opened with.
    var title: String = ""

    // The name the renew screens put in their titles in place of the renew phrase (their fallback
    // when none is set: no screen in the build sets it yet).
    var ownerName: String? = null

    // The customer's saved destination cards (other banks' cards), with the expiry and cvv2
    // stored on the device for them.
    val detailLive = MutableLiveData<List<BankCardDto>>()

    fun loadCardsNew() {
        viewModelScope.launch { CardsReloader(this@CardsViewModel).runAsync() }
    }

    // The card picker's other-cards tab (OtherCardSelectFragment, written from its calls): the banks its rows
    // take their logos from, the removal of saved destination cards and the cards' refresh signal.
    val bankList = MutableLiveData<List<digital.neobank.core.util.BankDto>>()

    fun loadBanks() {
        viewModelScope.launch {
            (repository.getBanks() as Either<Failure, List<digital.neobank.core.util.BankDto>>).fold(
                { onFailure(it) }, { bankList.value = it })
        }
    }

    val deleteCardsResult = MutableLiveData<digital.neobank.core.util.ResultDeleteCards?>()

    fun deleteDestinationCards(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch {
            (repository.deleteCards(ids) as Either<Failure, digital.neobank.core.util.ResultDeleteCards>).fold(
                { onFailure(it) }, { setProgressFlag(false); deleteCardsResult.value = it })
        }
    }

    val refresh: LiveData<Boolean> get() = refresher

    // The card activation (ActiveBankCardFragment): the card the bank activates by its number, then
    // the customer's card settings (SAVE_CARD_INFO, in cardOptionsLive), then the activated card
    // among the customer's cards (detailLive), whose first PIN is set next.
    val bankCardLive = MutableLiveData<BankCardDto?>()

    fun fetchCardByNumber(cardNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (repository.getCardAddresses(cardNumber) as Either<Failure, BankCardDto>).fold(::handleFailure) {
                bankCardLive.value = it
                setProgressFlag(false)
            }
        }
    }

    fun loadStatus(showProgress: Boolean) {
        setProgressFlag(showProgress)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (repository.getCardConfig("SAVE_CARD_INFO") as Either<Failure, CardPropertiesConfigDto>).fold(::handleFailure) {
                _cardOptionsLive.value = it
                setProgressFlag(false)
            }
        }
    }

    fun loadPinStatus(showProgress: Boolean, cardNumber: String) {
        setProgressFlag(showProgress)
        viewModelScope.launch {
            repository.reloadCards().fold(::handleFailure) { cards ->
                detailLive.value = cards.filter { it.cardNumber?.replace("-", "") == cardNumber }
                setProgressFlag(false)
            }
        }
    }

    // The customer's last card renew request (its steps screen reloads it on resume), its review
    // comments and its id, which the renew video is sent for.
    val renewedLive = MutableLiveData<RenewCardStatusResultDto>()
    val expiryLive = MutableLiveData<List<String>?>()
    var videoAddress: String = ""

    fun refreshCards() {
        viewModelScope.launch { CardRenewer(this@CardsViewModel).runAsync() }
    }

    // The wallet top-up result the renew card's wage screen waits for (null once handled).
    val updateLive = MutableLiveData<Boolean?>()

    fun postUpdate(status: Boolean?) = updateLive.postValue(status)

    // A card's renew request (keeping its number when isFromCurrentNumberFlow); the result comes
    // in clearLive and the request's id in cardNo.
    fun requestRenewCard(cardId: String, isFromCurrentNumberFlow: Boolean = false) {
        viewModelScope.launch { submitCardRenewal(cardId, false, isFromCurrentNumberFlow) }
    }

    // The wage flow (a renewal …) that the renew screens go on with.
    var wageFlowCategory: ReportRequestType? = null
        private set

    fun setWageFlowCategory(category: ReportRequestType) {
        wageFlowCategory = category
    }

    // The renew steps screen (FollowRenewCardStepsFragment): the title the later renew screens show, whether the
    // renew submission goes back to the steps expanded, and whether the card is sent again (a returned card) rather
    // than its request submitted.
    var toolbarTitle: String? = null
    var isExpanded = false
    private var editable = false

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun isEditable() = editable

    // A renew request's submission (PUT renew-cards/{id}/submit) or, for a returned card, its sending again
    // (…/resend), for the request in cardNo; the result comes in transactionsLive.
    val transactionsLive = MutableLiveData<SubmitRenewCardResult?>()

    fun loadPendingCards() {
        setProgressFlag(true)
        viewModelScope.launch { RenewCardAction(this@CardsViewModel)() }
    }

    fun loadRecentCards() {
        setProgressFlag(true)
        viewModelScope.launch { ConfirmRenewCardAction(this@CardsViewModel)() }
    }

    // The last renew request sent again by its id (the steps screen's button when no other label is set).
    fun renewCardById(id: String) {
        cardNo = id
        loadRecentCards()
    }

    // Ends the loading state that a screen starts before a renew request.
    fun stopLoading() {
        setProgressFlag(false)
        setBusy(false)
    }


    private suspend fun submitCardRenewal(cardId: String, preferInternalTransaction: Boolean, useOldPan: Boolean) {

        when (val response =
            repository.renewCard(cardId, preferInternalTransaction, useOldPan)){
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                setProgressFlag(false)
                // Observers get the renewal result before triggerRefresh and before cardNo is
                // updated.
                clearLive.value = response.b
                triggerRefresh()
                cardNo = response.b.id.toString()
            }
            }
        }

    private suspend fun requestOtp(orderId: String) {
        when (val response = repository.requestCardOtp(OtpRequestDto(orderId))) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                bankLive.value = response.b
                setProgressFlag(false)
            }
        }
    }

    private suspend fun createRenewCard(newCardRequestDto: NewCardRequestDto) {
        when (val response = repository.createRenewCard(newCardRequestDto)) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                // cardNo keeps the new card's id as text, for later calls such as
                // setDeliveryAddress.
                clearLive.value = response.b
                cardNo = response.b.id.toString()
                setProgressFlag(false)
            }
        }
    }

    private suspend fun requestPin1(id: String) {
        when (val response = repository.requestPinOtp(id)) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                addressesLive.value = response.b
                setProgressFlag(false)
            }
        }
    }

    private suspend fun fetchCardList(id: String) {
        when (val response = repository.getCardDetails(id)) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                limitListLive.value = response.b
                setProgressFlag(false)
            }
        }
    }

    private suspend fun setDeliveryAddress(addressId: String) {
        // Relies on cardNo, which is set by createRenewCard or submitCardRenewal. This must run
        // after one of them has succeeded.
        when (val response =
            repository.setDeliveryAddress(cardNo, RenewCardDeliveryAddressDto(addressId))) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                pinResultLive.value = response.b
                setProgressFlag(false)
            }
        }
    }

    private suspend fun setTransactionLimit(
        setCardTransactionLimitRequestModel: CardTransactionLimitRequestDto,
        id: String
    ) {
        when (val response =
            repository.updateCardLimits(setCardTransactionLimitRequestModel, id)) {
            is Either.Left -> onFailure(response.a)
            is Either.Right -> {
                cardsListLive.value = true
                setProgressFlag(false)
            }
        }

    }

    private fun startProgressTimer(imageCode: Int) {
        // All three timers share this one field, so starting any timer stops whichever one was
        // running. Only one countdown ever feeds LiveData at a time.
        timer?.cancel()
        // Seconds are converted to milliseconds after widening to Long, so the multiply cannot
        // overflow Int. For example, 120 becomes 120000 ms.
        timer = RenewTimerWithProgress(imageCode.toLong() * 1000, this)
        timer?.start()
    }

    private fun startSecondsTimer(imageCode: Int) {
        timer?.cancel()
        timer = SecondsCountDownTimer(imageCode.toLong() * 1000, this)
        timer?.start()
    }

    /**
     * Ticks every 200 ms and drives checkLive with progress and verifyLive with the seconds left.
     * It posts expiredLive once the time runs out.
     */
    class RequestTimerWithProgress(
        private val totalTime: Long,
        private val vm: CardsViewModel
    ) : CountDownTimer(totalTime, 200) {

        override fun onFinish() {
            vm.expiredLive.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // progress in hundredths of a percent of the elapsed time
            val progress = ((totalTime - millisUntilFinished) * 10000 / totalTime).toInt()
            vm.checkLive.value = progress
            // Integer division truncates, so 1999 ms left is shown as 1 second.
            vm.verifyLive.value = millisUntilFinished / 1000
        }
    }

    /**
     * Ticks every 200 ms and publishes only the whole seconds left to otpLive. It signals
     * cardIdLive when done.
     */
    class SecondsCountDownTimer(private val totalTime: Long, private val vm: CardsViewModel) :
        CountDownTimer(totalTime, 200) {
        override fun onFinish() {
            vm.cardIdLive.value = true
        }
        override fun onTick(millisUntilFinished: Long) {
            val progress = ((totalTime - millisUntilFinished) * 10000 / totalTime).toInt()
            vm.otpLive.value = millisUntilFinished / 1000
        }
    }

    /**
     * Ticks every 200 ms and drives cardsExtraLive with progress and cardNoLive with the seconds
     * left. It signals pinSentLive when done.
     */
    class RenewTimerWithProgress(private val totalTime: Long, private val vm: CardsViewModel) :
        CountDownTimer(totalTime, 200) {

        override fun onFinish() {
            vm.pinSentLive.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // The result ranges from 0 to 10000. For example, with 60000 ms in total and 45000 ms
            // left, it is 15000 * 10000 / 60000 = 2500, which is 25%. A totalTime of 0 never
            // reaches this line, because CountDownTimer finishes at once without ticking.
            val progress = ((totalTime - millisUntilFinished) * 10000 / totalTime).toInt()

            vm.cardsExtraLive.value = progress
            vm.cardNoLive.value = millisUntilFinished / 1000
        }
    }

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = _progress
    private val _cardStatusLive = EventLiveData<BlockCardResponseDto>()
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
    var cardType: CardTypesDtoItem? = null
    var address: AddressInfoDto? = null

    init {
        // observeForever has no lifecycle owner, so this observer stays registered for the whole
        // life of the ViewModel, and every true posted by triggerRefresh reloads the card list.
        refresher.observeForever {
            if (it) {
                viewModelScope.launch {
                    _progress.postValue(true)
                    repository.reloadCards().fold({
                        _progress.postValue(false)
                        handleFailure(it)
                    }, {
                        _progress.postValue(false)
                        // The list from getMyCardsListResult is stored as the mutable working list;
                        // the cast throws if the repository returns a list that does not implement
                        // MutableList.
                        cards = it as MutableList<BankCardDto>
                        cardsLiveData.postValue(it)
                    })
                }
            }
        }
    }

    // The transaction types limited on a card (ManageCardTransactionsFragment's switches).
    val cardLimitStatusLive = MutableLiveData<List<LimitTransactionType?>>()

    fun getCardLimitStatus(cardId: String) {
        viewModelScope.launch {
            repository.getCardLimits(cardId).fold({ handleFailure(it) }, { cardLimitStatusLive.value = it })
        }
    }

    fun setCardLimit(cardId: String, request: CardTransactionLimitRequestDto) {
        viewModelScope.launch { setTransactionLimit(request, cardId) }
    }

    fun getCardStatus(card: BankCardDto) {
        viewModelScope.launch {
            repository.suspendCard(card.id.toString()).fold({
                // On failure, progress is left unchanged here; only the success branch calls
                // setProgressFlag(false).
                handleFailure(it)
            }, {
                _cardStatusLive.postValue(it)
                setProgressFlag(false)
            })
        }
    }

    fun loadRenewCardWages(cardNo: String, cardFlowType: ReportRequestType) {
        viewModelScope.launch {
            repository.getRenewCardWages(
                cardNo,
                cardFlowType
            ).fold({
                handleFailure(it)
            }, {
                _statusLive.postValue(it)
                setProgressFlag(false)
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
                setProgressFlag(false)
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
                setProgressFlag(false)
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
                setProgressFlag(false)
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
                setProgressFlag(false)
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
                setProgressFlag(false)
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
        onFailure(failure)
    }

    fun triggerRefresh() {
        // postValue allows this to be called from any thread; several posts made before the main
        // thread runs collapse into a single refresh.
        refresher.postValue(true)
    }

    /**
     * Kept private with no public getter, so posted statuses are held here and not exposed by this
     * class.
     */
    private val renewCardStatusResult = MutableLiveData<RenewCardStatusResultDto>()

    // Publishes the renewal status of the given card and hides the loading state on success.
    fun getRenewCardStatus(cardId: String) {
        viewModelScope.launch {
            // The failure branch leaves the loading state to the shared failure handler.
            repository.getRenewCardDetails(cardId).fold(
                { failure: Failure -> handleFailure(failure) },
                { dto: RenewCardStatusResultDto ->
                    renewCardStatusResult.postValue(dto)
                    // Runs after the value is posted; the order affects only main-thread delivery
                    // of both updates.
                    setProgressFlag(false)
                }
            )
        }
    }

    // The block screens (BlockBankCardFragment: a stolen card's block, which the bank answers as the
    // card's suspension does, in cardStatusLive; BlockedCardFragment: a lost card's unblock).
    fun blockStolenCard(card: BankCardDto) {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (repository.blockCard(card.id.toString()) as Either<Failure, BlockCardResponseDto>).fold(::handleFailure) {
                _cardStatusLive.value = it
                setProgressFlag(false)
            }
        }
    }

    private val unblockCardResult = EventLiveData<Any>()

    fun getUnblockCardResult(): LiveData<Any> = unblockCardResult

    fun unblockCard(cardId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (repository.unsuspendCard(cardId) as Either<Failure, Any>).fold(::handleFailure) {
                setProgressFlag(false)
                unblockCardResult.value = it
                triggerRefresh()
            }
        }
    }
}
