/*
 * Looks up card-holder properties for one card number and publishes the outcome to two separate
 * live data fields: the CardProperties go to sourceCardLive and a Failure goes to bankLive.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardProperties

class LoadCardPropertiesAction(
    private val viewModel: CardToCardViewModel,
    private val cardNumber: String
) {

    suspend fun invokeWith() {
        viewModel.cardRepository.fetchCardHolder(cardNumber)
            .fold(::onFailureCallback, ::onCardPropertiesSuccess)
    }

    fun onCardPropertiesSuccess(r: CardProperties) {
        handleCardProperties(r)
    }

    fun onFailureCallback(fail: Failure) {
        handleFailureCallback(fail)
    }

    private fun handleFailureCallback(fail: Failure) {
        // Failures skip viewModel.onFailure and never change the progress flag, so observers of
        // bankLive deal with the error themselves.
        viewModel.bankLive.value = fail
    }

    private fun handleCardProperties(r: CardProperties) {
        viewModel.sourceCardLive.value = r
    }
}
