/*
 * Calls the standing-order repository's disableStandingOrder with the given id and, on success,
 * treats the returned StandingOrderListItem as the current order. The success handler writes the
 * same item to both the fetched and the details LiveData, asks the view model to refresh, and then
 * clears the progress flag. A failure only goes to showFailure.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchStandingOrderContinuation(
    private val viewModel: StandingOrderViewModel,
    private val standingOrderId: String,
) {
    suspend fun runSuspend() {
        viewModel.standingOrderRepository.disableStandingOrder(standingOrderId).fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 15),
            StandingOrderCallbackFunction(viewModel, handlerIndex = 16)
        )
    }

    companion object {
        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, item: StandingOrderListItem) =
            handleFetched(viewModel, item)

        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleFetched(viewModel: StandingOrderViewModel, item: StandingOrderListItem) {
            viewModel.fetchedLiveData.value = item
            // Both holders receive the identical object reference, so a change made to the item
            // through one is visible through the other.
            viewModel.detailsLiveData.value = item
            // postRefresh comes after both assignments, so anything it triggers runs with the new
            // item already in place.
            viewModel.postRefresh()
            viewModel.setProgressFlag(false)
        }
    }
}
