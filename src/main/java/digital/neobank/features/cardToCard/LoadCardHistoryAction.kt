/*
 * Fetches the saved destination entries for one card number from the view model's card repository.
 * A list is published to cardNumberLive and clears the progress flag, while a Failure is handed to
 * viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.FavoriteDestiantionDto

class LoadCardHistoryAction(
    private val viewModel: CardToCardViewModel,
    private val cardNumber: String
) {
    suspend fun invokeWith() {
        viewModel.cardRepository.getCardInfo(cardNumber)
            .fold(::onFailure, ::onListSuccess)
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    fun onListSuccess(list: List<FavoriteDestiantionDto>) {
        handleListSuccess(list)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleListSuccess(list: List<FavoriteDestiantionDto>) {
        viewModel.cardNumberLive.value = list
        // Progress is cleared here only on success; the failure path does not touch the flag
        // itself.
        viewModel.setProgressFlag(false)
    }
}
