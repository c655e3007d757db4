package digital.neobank.features.cardToCard

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardToCardTransferResultDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.launch

class CardToCardViewModel(
    private val repository: CardToCardRepository,
    private val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val myCardsRepository: CardsDataSource
) : BaseViewModel() {

    private var countDownTimer: CountDownTimer? = null
    private var transactionLive = EventLiveData<Failure>()
    private var transactionLiveSecondary = EventLiveData<Failure>()
    private val bankLive = EventLiveData<BaseResponse<List<BankDto?>>>()
    private val blockedMutable = MutableLiveData<Boolean>()
    private val balanceLive = EventLiveData<Failure>()
    private val cardNumberLive = EventLiveData<ResultCardDto?>()
    private var pinLive = EventLiveData<Any>()
    /**
     * This read-only view holds the object pinLive referred to when the class was built. If
     * pinLive is assigned a new object later, this view still points to the old one.
     */
    private val clearedFlag: LiveData<Any> = pinLive
    private val transferResult = EventLiveData<CardToCardTransferResultDto>()
    private val profileLive = EventLiveData<BaseResponse<Any>>()
    private val pinChangeMutable = EventLiveData<Boolean>()
    private val failureLive = EventLiveData<Failure>()
    private val destinationCardHolderMutable = MutableLiveData<ResultDestinationCardDto>()
    private val cardListMutable = MutableLiveData<List<BankDto>>()
    private val errorLive = EventLiveData<Failure>()
    private val pinResultLive = EventLiveData<ResultCardDto>()
    /**
     * The declared type is MutableLiveData, but the object is an EventLiveData, so values are
     * posted through that class.
     */
    private val cardDetail: MutableLiveData<CardToCardVerifyDto?> = EventLiveData()
    private var submitCardDto: RequestAndResponseSubmitCardDto? = null
    /**
     * Submit starts as enabled. This value is separate from submitEnabledLive, which
     * setSubmitEnabled writes and getEnabledLiveData exposes.
     */
    private val submitEnabledMutable = MutableLiveData<Boolean>(true)
    private val submitEnabledLive = EventLiveData<Boolean>()
    private val sourceCardLive = EventLiveData<BaseResponse<CardToCardInitResultDto>>()
    private var cardDetailsMutable = MutableLiveData<String>()
    private val stepEnabledMutable = MutableLiveData<Boolean>()
    private val stepEnabledLive: LiveData<Boolean> = stepEnabledMutable
    private val selectedCardMutable = MutableLiveData<CardProperties>()
    private val otpMutable = MutableLiveData<String>()
    private val otpLive: LiveData<String> = otpMutable
    private val bankInfoMutable = MutableLiveData<BaseResponse<List<BankDto?>>>()
    private val otpSentMutable = MutableLiveData<CardToCardSendOtpResultDto>()
    private val progressMutable = MutableLiveData<Boolean>()
    private val progressLive: LiveData<Boolean> = progressMutable
    private val transactionIdMutable = MutableLiveData<String?>()
    private var pendingValueMutable = MutableLiveData<String?>()
    private var accountBalanceLive = EventLiveData<String?>()
    private var pendingText: String? = null
    private var lastSubmitRequest: CardToCardSubmitRequestDto? = null

    var sourceBank: BankDto = BankDto.createDefault()
    var destinationBank: BankDto = BankDto.createDefault()
    var destinationName = ""
    var cardSerial = ""
    private var transactionId = ""
    var cardHolderName = ""

    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun confirmTransaction(transactionId: String, accountNumber: String) {
        // Loading is switched on before the coroutine starts, so it is visible while the confirm
        // request runs.
        loadingState.value = true
        viewModelScope.launch(e0_2.c(), block = ConfirmTransactionAction(this, accountNumber, transactionId))
    }

    fun getClearedLive(): LiveData<Any> = clearedFlag

    fun setPendingText(text: String?) {
        pendingText = text
    }

    fun getPendingText() = pendingText

    fun getPendingValueLive(): LiveData<String?> = pendingValueMutable

    /**
     * This override loads nothing. Data here is fetched only through the explicit calls below.
     */
    override fun loadData() {

    }

    fun requestTransferOtp(amount: Boolean) {
        // Progress is switched on here, on the calling thread, before the background work begins.
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = SaveCardInfoLambda(this, amount))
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
     * The live data is returned as a mutable type, so callers can also post balance values to it.
     */
    fun getAccountBalance(): MutableLiveData<String?> {
        return accountBalanceLive
    }

    fun postAccountBalance(value: String?) {
        accountBalanceLive.value = value
    }

    /**
     * This calls setProgressVisible on the repository with the given flag.
     */
    fun setCardTransferEnabled(enable: Boolean) = repository.setProgressVisible(enable)

    fun saveCardProperties(cardProperties: CardProperties) {
        viewModelScope.launch(e0_2.c()) {
            repository.saveCardProperties(cardProperties)
        }
    }

    /**
     * Null counts as false. Null and false both give true; only true gives false.
     */
    fun isFalseOrNull(value: Boolean?): Boolean = value?.not() ?: true

    fun setProfileFlag(value: Boolean) = profileRepository.setAutoRefreshEnabled(value)

    fun setSubmitCardDto(dto: RequestAndResponseSubmitCardDto) {
        submitCardDto = dto
    }

    fun getSubmitCardDto() = submitCardDto

    fun postSelectedCard(card: CardProperties) {
        selectedCardMutable.value = card
    }

    fun getSourceCard(): LiveData<BaseResponse<CardToCardInitResultDto>> =
        sourceCardLive

    /**
     * The field ends up holding the copy, not the request passed in. Because targetBlock defaults
     * to false, a call without it always clears destinationCardBeSaved in the stored request.
     */
    fun updateSubmitRequest(request: CardToCardSubmitRequestDto, targetBlock: Boolean = false) {
        lastSubmitRequest = request
        // The stored request is replaced by a copy carrying the given flag
        saveSubmitRequest(request.copy(destinationCardBeSaved = targetBlock))
    }

    private fun saveSubmitRequest(req: CardToCardSubmitRequestDto) {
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
        // Posting an empty string rather than null means observers still receive a non-null value
        // on clear.
        otpMutable.value = ""
    }

    fun getEnabledLiveData(): LiveData<Boolean> {
        return submitEnabledLive
    }

    fun setDestinationBankValue(bank: BankDto) {
        destinationBank = bank
    }

    fun getCardHolder(): LiveData<ResultDestinationCardDto> = destinationCardHolderMutable

    fun postCardDetails(cardDetails: String) {
        cardDetailsMutable.value = cardDetails
    }

    fun clearCardDetails() {
        // As with the OTP, clearing posts an empty string, so observers always see a non-null
        // value.
        cardDetailsMutable.value = ""
    }

    /**
     * No dispatcher is given here, so the coroutine runs on viewModelScope's default main
     * dispatcher, unlike the other launches in this class.
     */
    fun checkSubmitCode(type: Int) {
        viewModelScope.launch(block = StartCountdownAction(type, this))
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        submitEnabledLive.value = enabled
    }

    fun updateSourceBank(bank: BankDto) {
        sourceBank = bank
    }

    fun getPinChangeLiveData(): MutableLiveData<Boolean> = pinChangeMutable

    fun getCardListLive(): LiveData<List<BankDto>> = cardListMutable

    /**
     * The answer comes from the repository's isLoading, not from the local card list.
     */
    fun hasCards(): Boolean {
        return repository.isLoading()
    }

    fun setMobileBankEnabled(enabled: Boolean) {
        mobileBankServicesRepository.setPinVerified(enabled)
    }

    fun getMobileBankNumber() = mobileBankServicesRepository.getTransactionType()

    /**
     * An empty string from the repository means no number is set.
     */
    fun hasMobileBankNumber(): Boolean = getMobileBankNumber() != ""

    fun getBankLiveData(): MutableLiveData<BaseResponse<List<BankDto?>>> = bankLive

    fun getCardNumber(): LiveData<ResultCardDto?> = cardNumberLive

    fun setMobileBankFlag(enabled: Boolean) {
        mobileBankServicesRepository.setSaveDestination(enabled)
    }

    fun getBalanceLiveData(): LiveData<Failure> = balanceLive

    fun getResultLiveData(): LiveData<CardToCardTransferResultDto> = transferResult

    fun getSelectedCardLiveData(): LiveData<CardProperties> = selectedCardMutable

    fun isMobileBankActive(): Boolean = mobileBankServicesRepository.isConfirmed()

    fun getProfileLiveData(): LiveData<BaseResponse<Any>> = profileLive

    fun getFailureLiveData(): LiveData<Failure> = failureLive

    fun getBlockedMutable(): MutableLiveData<Boolean> = blockedMutable

    fun isPinSet() = profileRepository.isQrLoginEnabled()

    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch(
            e0_2.c(),
            block = SetTransactionPinLambda(this, transactionPinSetRequestDto)
        )
    }

    fun clearProfileField() {
        // The stored device token is overwritten with an empty string, not removed.
        profileRepository.saveDeviceToken("")
    }

    fun getOtpSentLive(): LiveData<CardToCardSendOtpResultDto> = otpSentMutable

    fun saveFavoriteDestination(card: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = SaveFavoriteCoroutine(this, card))
    }

    /**
     * This returns the same result as isPinSet.
     */
    fun hasPin(): Boolean = isPinSet()

    fun isMobileBankEnabled(): Boolean = mobileBankServicesRepository.isMobileBankEnabled()

    fun getCardsLive(): LiveData<List<CardDepositResponseDto?>> = repository.getStatus()

    fun getOtpLiveData(): LiveData<String> = otpLive

    fun deleteFavorites(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = DeleteCardsCoroutine(this, ids))
    }

    fun getSubmitEnabledLive(): LiveData<Boolean> = submitEnabledMutable

    fun fetchCardInfo(cardNo: String) {
        viewModelScope.launch(e0_2.c(), block = LoadCardPropertiesAction(this, cardNo))
    }

    fun fetchCardDetails(cardNumber: String) {
        viewModelScope.launch(e0_2.c(), block = RequestOtpAction(this, cardNumber))
    }

    fun getTransactionLiveData(): LiveData<Failure> = transactionLive

    /**
     * Both a null list and an empty list lead to a fetch. A non-empty list is not fetched again:
     * it is saved to the repository, and progress is cleared right away.
     */
    fun loadCards() {
        // A cached list is only saved again; otherwise the list is fetched
        if (cardListMutable.value == null || cardListMutable.value.isNullOrEmpty()) {
            viewModelScope.launch(e0_2.c(), block = LoadCardsAction(this))
        } else {
            viewModelScope.launch(e0_2.c()) {
                // The list is read again inside the coroutine, so it saves whatever value is
                // present when the coroutine runs.
                cardListMutable.value?.let { repository.saveBanks(it) }
            }
            // This runs on the calling thread, so progress may turn off before the launched save
            // has run.
            setProgressFlag(false)
        }
    }

    /**
     * Every field except the pin comes from the last stored submit request. If none was stored,
     * cvv2, valuteDate, pin2 and destinationCardBeSaved are all sent as null, and only the pin is
     * filled.
     */
    fun submitTransaction(transactionPin: String, confirm2FA: Boolean = false) {
        val request = getSubmitRequest()
        // valuteDate takes its value from expDate of the stored request.
        val dto = CardToCardConfirmRequestDto(
            cvv2 = request?.cvv2,
            valuteDate = request?.expDate,
            pin = transactionPin,
            pin2 = request?.pin2,
            destinationCardBeSaved = request?.destinationCardBeSaved
        )
        setProgressFlag(true)
        viewModelScope.launch(
            e0_2.c(),
            block = TransferCardCoroutine(this, dto, confirm2FA, transactionPin)
        )
    }

    /**
     * A null request does nothing at all. Progress is not shown and no submit is started.
     */
    fun submitCardToCard(dto: CardToCardSubmitRequestDto?) {
        if (dto != null) {
            setProgressFlag(true)
            viewModelScope.launch(e0_2.c(), block = SubmitCardToCardAction(this, dto))
        }
    }

    /**
     * Progress is shown first. When a cached list exists, loadCards clears it again almost at
     * once, so only a real fetch leaves it visible.
     */
    fun reloadCardList() {
        setProgressFlag(true)
        loadCards()
    }

    fun getTransactionLiveSecondary(): LiveData<Failure> = transactionLiveSecondary

    fun loadCardOwner(cardNo: String) {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = ValidateCardNumberCoroutine(this, cardNo))
    }

    // Code 8 always counts as enabled
    fun getEnabledByCode(enabled: Boolean, code: Int): Boolean = code == 8 || enabled

    fun getBankInfoLiveData(): LiveData<BaseResponse<List<BankDto?>>> = bankInfoMutable

    fun loadCardBalance(cardNo: String) {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = ValidateCardMessageCoroutine(this, cardNo))
    }

    fun refreshCards() {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = LoadCardsCoroutine(this))
    }

    fun searchCards(query: String) {
        viewModelScope.launch(e0_2.c(), block = LoadCardHistoryAction(this, query))
    }

    fun postTransferResult(dto: CardToCardTransferResultDto) {
        transferResult.value = dto
    }

    fun loadCardDetailsWithLoading(cardNo: String) {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = ResendOtpAction(this, cardNo))
    }

    fun getCardTransferFlag(): LiveData<Boolean> = stepEnabledLive

    fun getPinResultLive(): LiveData<ResultCardDto> = pinResultLive

    /**
     * This suppresses the lint warning about newer platform APIs for this method only.
     */
    @SuppressLint("NewApi")
    fun verifyTransactionPin(pin: String) {
        viewModelScope.launch(e0_2.c(), block = LoadCardCoroutine(this, pin))
    }

    fun refreshCardList() {
        setProgressFlag(true)
        viewModelScope.launch(e0_2.c(), block = LoadMyCardsAction(this))
    }

    fun getErrorLive(): LiveData<Failure> = errorLive

    fun getCardDetailLiveData(): LiveData<CardToCardVerifyDto?> = cardDetail

    fun getTransactionIdLive(): LiveData<String?> = transactionIdMutable

    fun getCardDetailsField(): LiveData<String> = cardDetailsMutable
}
