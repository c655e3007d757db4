/*
 * Sends a card number, with its dashes removed, to the repository's removeDestination call.
 * Success clears the progress flag and sets progressLive to true as a completion signal, and
 * failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class CardNumberSubmitCoroutine(
    private val viewModel: CardsViewModel,
    private val cardNumber: String,
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        // The card number is sent without its dash separators
        val result = viewModel.repository.removeDestination(cardNumber.replace("-", ""))
        result.fold(
            ::onRequestFailure,
            ::onRequestSuccess
        )
    }

    private fun onRequestFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    /**
     * The payload is ignored, so a call made with "1234-5678-9012-3456" is sent as
     * "1234567890123456" and ends with progressLive set to true whatever the server returns.
     */
    private fun onRequestSuccess(response: Any?) {
        viewModel.setProgressFlag(false)
        viewModel.progressLive.value = true
    }
}
