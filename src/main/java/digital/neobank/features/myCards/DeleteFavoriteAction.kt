/*
 * Removes a saved destination keyed by card number through the repository and updates the view
 * model's observable state. The success value is typed Any? and is never read. Success sets
 * renewLive to true and resets loading and progressFlag, while a Failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class DeleteFavoriteAction(
    private val viewModel: CardsViewModel,
    private val cardNumber: String
) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        val result = viewModel.repository.deleteDestination(cardNumber)
        result.fold({ onDeleteFavoriteFailure(viewModel, it) }, { onDeleteFavoriteSuccess(viewModel, it) })
    }

    companion object {
        private fun onDeleteFavoriteFailure(viewModel: CardsViewModel, failure: Failure) =
            handleDeleteFavoriteFailure(viewModel, failure)

        private fun onDeleteFavoriteSuccess(viewModel: CardsViewModel, value: Any?) =
            handleDeleteFavoriteSuccess(viewModel, value)

        private fun handleDeleteFavoriteFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleDeleteFavoriteSuccess(viewModel: CardsViewModel, value: Any?) {
            // Three updates run in order: the renewLive signal, loading off, then progressFlag
            // cleared. None depends on the response data.
            viewModel.renewLive.value = true
            viewModel.applyLoading(false)
            viewModel.progressFlag = false
        }
    }
}
