/*
 * Asks the repository for the renewal card types of the given card type and posts the resulting
 * CardProperties to the view model's cardProperties.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardProperties

class CardPropertiesCall(private val viewModel: CardsViewModel, val cardType: String) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.getRenewCardTypes(cardType)

        operation({ handleFailure(it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        // Failures are ignored here.
        fun handleFailure(failure: Failure) {
        }

        fun handleSuccess(viewModel: CardsViewModel, properties: CardProperties) {
            // Unlike most calls here, success leaves the loading flag as it is.
            viewModel.cardProperties.postValue(properties)
        }
    }
}
