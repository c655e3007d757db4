package digital.neobank.features.myCards

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.util.Either
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.base.BaseViewModel

class CardsViewModel : BaseViewModel() {

    var newCardImageUrl: String? = null
    var cardNo: String? = null

    val bankLive = SingleLiveEvent<OtpResultDto>()
    val clearLive = MutableLiveData<ReqeustRenewCardResult>()
    val addressesLive = SingleLiveEvent<RequestPin1ResultDto>()


    val nationalCardLive = SingleLiveEvent<GetNationalCardInfoResponseDto>()
    val deleteCardLive = SingleLiveEvent<Any>()
    val limitListLive = SingleLiveEvent<List<CardTransactionLimitResponseDto>>()

    val cardsListLive = SingleLiveEvent<Boolean>()
    val cardsExtraLive = SingleLiveEvent<Int>()
    val cardNoLive = SingleLiveEvent<Long>()

    val cardIdLive = SingleLiveEvent<Boolean>()
    val otpLive = SingleLiveEvent<Long>()

    val pinSentLive = SingleLiveEvent<Boolean>()
    val checkLive = SingleLiveEvent<Int>()
    val verifyLive = SingleLiveEvent<Long>()
    val pinResultLive = SingleLiveEvent<NewCardSetDeliveryAddressResponse>()
    val expiredLive = SingleLiveEvent<Boolean>()

    private var timer: CountDownTimer? = null


    private suspend fun submitCardRenewal(nationalCode: String, cardId: Boolean, pin2: Boolean) {

        when (val response =
            repository.renewCard(nationalCode, cardId, pin2)){
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                progressFlag = false
                // Observers get the renewal result before triggerRefresh and before cardNo is
                // updated.
                clearLive.value = response.value
                triggerRefresh()
                cardNo = response.value.id.toString()
            }
            }
        }

    private suspend fun requestOtp(orderId: String) {
        when (val response = repository.requestCardOtp(OtpRequestDto(orderId))) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                bankLive.value = response.value
                progressFlag = false
            }
        }
    }

    private suspend fun createRenewCard(newCardRequestDto: NewCardRequestDto) {
        when (val response = repository.createRenewCard(newCardRequestDto)) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                // cardNo keeps the new card's id as text, for later calls such as
                // setDeliveryAddress.
                clearLive.value = response.value
                cardNo = response.value.id.toString()
                progressFlag = false
            }
        }
    }

    private suspend fun requestPin1(id: String) {
        when (val response = repository.requestPinOtp(id)) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                addressesLive.value = response.value
                progressFlag = false
            }
        }
    }

    private suspend fun fetchCardList(id: String) {
        when (val response = repository.getCardDetails(id)) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                limitListLive.value = response.value
                progressFlag = false
            }
        }
    }

    private suspend fun setDeliveryAddress(addressId: String) {
        // Relies on cardNo, which is set by createRenewCard or submitCardRenewal. This must run
        // after one of them has succeeded.
        when (val response =
            repository.setDeliveryAddress(cardNo, RenewCardDeliveryAddressDto(addressId))) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> pinResultLive.value = response.value
        }
    }

    private suspend fun setTransactionLimit(
        setCardTransactionLimitRequestModel: CardTransactionLimitRequestDto,
        id: String
    ) {
        when (val response =
            repository.updateCardLimits(setCardTransactionLimitRequestModel, id)) {
            is Either.Left -> onFailure(response.value)
            is Either.Right -> {
                cardsListLive.value = true
                progressFlag = false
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

        override fun onTick(p0: Long) {
            // progress in hundredths of a percent of the elapsed time
            val progress = ((totalTime - p0) * 10000 / totalTime).toInt()
            vm.checkLive.value = progress
            // Integer division truncates, so 1999 ms left is shown as 1 second.
            vm.verifyLive.value = p0 / 1000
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
        override fun onTick(p0: Long) {
            val progress = ((totalTime - p0) * 10000 / totalTime).toInt()
            vm.otpLive.value = p0 / 1000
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

        override fun onTick(p0: Long) {
            // The result ranges from 0 to 10000. For example, with 60000 ms in total and 45000 ms
            // left, it is 15000 * 10000 / 60000 = 2500, which is 25%. A totalTime of 0 never
            // reaches this line, because CountDownTimer finishes at once without ticking.
            val progress = ((totalTime - p0) * 10000 / totalTime).toInt()

            vm.cardsExtraLive.value = progress
            vm.cardNoLive.value = p0 / 1000
        }
    }
}
