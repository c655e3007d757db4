/*
 * Deletes a batch of cards, identified by Long ids, in one repository call. On success the
 * progress flag is cleared and the ResultDeleteCards response is posted to cardsLive. On failure
 * the view model's onFailure handles it.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ResultDeleteCards
import kotlinx.coroutines.CoroutineScope

class DeleteCardsCoroutine(
    private val viewModel: CardsViewModel,
    private val cards: List<Long>
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        // The whole list goes in a single request, so an empty list is still sent as it is.
        val result = viewModel.repository.deleteCards(cards)
        result.fold(
            ::onDeleteFailure,
            ::onDeleteSuccess,
        )
    }

    private fun onDeleteFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onDeleteSuccess(response: ResultDeleteCards) {
        viewModel.setProgressFlag(false)
        viewModel.cardsLive.value = response
    }
}
