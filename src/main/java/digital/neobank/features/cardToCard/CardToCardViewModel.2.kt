package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.features.home.CardRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.UpdateUserConfigRequest

class CardToCardViewModel(
    private val myCardsRepository: CardRepository,
    private val profileRepository: ProfileApiService,
    private val profileLive: ConsumerLiveData<CardPropertiesConfigDto>,
    private val pinLive: ConsumerLiveData<String>
) : BaseViewModel() {

    class SaveCardInfoLambda(
        private val vm: CardToCardViewModel, private val isEnable: Boolean
    ) {

        /**
         * The progress flag is never set to true here, unlike the pin flow; success only clears
         * it.
         */
        suspend operator fun invoke() {
            // The key names which user config is updated; the boolean is the new state sent for
            // it.
            vm.myCardsRepository.updateCardConfig(
                UpdateUserConfigRequest(isEnable),
                "SAVE_CARD_INFO"
            ).fold(::onFailureCallback, ::onSuccessCallback)
        }

        fun onSuccessCallback(dto: CardPropertiesConfigDto) =
            handleSaveSuccess(dto)

        fun onFailureCallback(failure: Failure) = handleFailure(failure)

        private fun handleSaveSuccess(dto: CardPropertiesConfigDto) {
            // The returned config is published to observers, so the screen shows what the server
            // stored.
            vm.profileLive.updateValue(dto)
            vm.setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            vm.onFailure(failure)
        }
    }

    class SetTransactionPinLambda(
        private val vm: CardToCardViewModel,
        private val dto: TransactionPinSetRequestDto
    ) {
        /**
         * Progress is shown before the request and cleared only on success; on failure clearing is
         * left to the view model's handleFailure.
         */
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
            // The published value is the pin from the request, so observers get it only after the
            // server accepts it.
            vm.pinLive.updateValue(dto.transactionPin)
        }

        private fun handleFailure(failure: Failure) {
            vm.onFailure(failure)
        }
    }
}
