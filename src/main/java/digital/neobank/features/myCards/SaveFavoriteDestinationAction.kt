/*
 * Saves a favourite destination through the repository and signals the result to the view model.
 * The FavoriteDestiantionDto is sent as given. Success ignores the returned Any?, sets
 * progressLive to true, calls applyProgress(true) and clears progressFlag, while a Failure is
 * passed to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.FavoriteDestiantionDto

class SaveFavoriteDestinationAction(
    private val viewModel: CardsViewModel,
    private val destination: FavoriteDestiantionDto
) {
    suspend operator fun invoke() {
        invokeWithScope()
    }

    private suspend fun invokeWithScope() {
        val result = viewModel.repository.addDestination(destination)
        result.fold({ onSaveFavoriteFailure(viewModel, it) }, { onSaveFavoriteSuccess(viewModel, it) })
    }

    companion object {
        private fun onSaveFavoriteSuccess(viewModel: CardsViewModel, value: Any?) =
            handleSaveFavoriteSuccess(viewModel, value)

        private fun onSaveFavoriteFailure(viewModel: CardsViewModel, failure: Failure) =
            handleSaveFavoriteFailure(viewModel, failure)

        private fun handleSaveFavoriteFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleSaveFavoriteSuccess(viewModel: CardsViewModel, value: Any?) {
            // progressLive and applyProgress are both driven with true, while progressFlag is set
            // false right after; these are three separate pieces of state.
            viewModel.progressLive.value = true
            viewModel.applyProgress(true)
            viewModel.progressFlag = false
        }
    }
}
