/*
 * Fetches destinations of the given type from the transaction repository, not the standing-order
 * one, and fold routes the result to one of two StandingOrderCallbackFunction objects built with
 * the view model and an integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchListCoroutine(private val viewModel: StandingOrderViewModel, private val type: String) {
    suspend fun runInvoke() {
        viewModel.transactionRepository.fetchDestinationsByType(type)
            .fold(StandingOrderCallbackFunction(viewModel, 23),
                StandingOrderCallbackFunction(viewModel, 24))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
        /**
         * The list is typed as List<Any>, so whatever receives it from getListEvents must cast its
         * elements.
         */
        val StandingOrderViewModel.onSuccess: (List<Any>) -> Unit
            get() = { list ->
                getListEvents().o(list)
                setProgressFlag(false)
            }
    }
}
