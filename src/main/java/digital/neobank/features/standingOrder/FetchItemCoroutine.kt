/*
 * Fetches one standing order by id through the repository and lets fold route the result to one of
 * two StandingOrderCallbackFunction objects, each holding the view model and an integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchItemCoroutine(private val viewModel: StandingOrderViewModel, private val id: String) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.getStandingOrder(id)
            .fold(StandingOrderCallbackFunction(viewModel, 27),
                StandingOrderCallbackFunction(viewModel, 28))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
        /**
         * The item reaches o on the item events before the progress flag is cleared.
         */
        val StandingOrderViewModel.onSuccess: (StandingOrderListItem) -> Unit
            get() = { item ->
                getItemEvents().o(item)
                setProgressFlag(false)
            }
    }
}
