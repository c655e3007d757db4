/*
 * Reads the "SAVE_CARD_INFO" configuration from the repository and, on success, copies its enabled
 * flag into the view model's card settings, posts the whole config to cardPropertiesConfig and
 * clears loading.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardPropertiesConfigDto

class CardPropertiesConfigCall(private val viewModel: CardsViewModel) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.getCardConfig("SAVE_CARD_INFO")

        operation({ handleFailure(it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        // Failures are ignored here.
        fun handleFailure(failure: Failure) {
        }

        fun handleSuccess(viewModel: CardsViewModel, config: CardPropertiesConfigDto) {
            // SaveCardInfoCall reads the same key but only posts to saveCardInfoConfig and reports
            // failures.
            viewModel.cardSettings.setSaveCardInfoEnabled(config.enabled)
            viewModel.cardPropertiesConfig.postValue(config)
            viewModel.setLoading(false)
        }
    }

}
