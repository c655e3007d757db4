/*
 * Deletes saved destinations by id and reports the result to the standing-order view model.
 * runSuspend wraps the ids into a DeleteDestinationRequest, calls deleteDestination and folds the
 * result into two callbacks with handler indexes 13 and 14. The static handlers then either show
 * the failure or publish the ResultDeleteCards and clear the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.ResultDeleteCards

class DeleteDestinationsContinuation(
    private val viewModel: StandingOrderViewModel,
    private val destinationIds: List<Long>,
) {
    suspend fun runSuspend() {
        // The id list is passed on as given, with no filtering or de-duplication here, so an empty
        // list or a repeated id reaches the repository unchanged.
        val request = DeleteDestinationRequest(destinationIds)
        viewModel.smartRepository.deleteDestination(request).fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 13),
            StandingOrderCallbackFunction(viewModel, handlerIndex = 14)
        )
    }

    companion object {
        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, cards: ResultDeleteCards) =
            handleDeleted(viewModel, cards)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleDeleted(viewModel: StandingOrderViewModel, cards: ResultDeleteCards) {
            // Setting value directly requires the main thread, so this handler must be invoked
            // there.
            viewModel.deletedDestinationsLiveData.value = cards
            viewModel.setProgressFlag(false)
        }
    }
}
