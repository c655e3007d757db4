/*
 * Reads the "SAVE_CARD_INFO" config, as CardPropertiesConfigCall does, but only posts it to
 * saveCardInfoConfig and clears loading, leaving card settings untouched; unlike that call, it
 * passes failures to the view model's handleFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardPropertiesConfigDto

class SaveCardInfoCall(private val viewModel: CardsViewModel) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.getCardConfig("SAVE_CARD_INFO")

        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        fun handleSuccess(viewModel: CardsViewModel, config: CardPropertiesConfigDto) {
            viewModel.saveCardInfoConfig.postValue(config)
            viewModel.setLoading(false)
        }
    }
}
