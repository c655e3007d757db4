/*
 * Calls submitReceipt on the standing-order repository for the given id and lets fold route the
 * outcome to one of two StandingOrderResultCallback objects, each holding the view model and an
 * integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchTransactionClientCoroutine(private val viewModel: StandingOrderViewModel, private val id: String) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.submitReceipt(id)
            .fold(StandingOrderResultCallback(viewModel, 1),
                StandingOrderResultCallback(viewModel, 2))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
        /**
         * postRefresh is called before the response is handed to the transaction-client events,
         * and the progress flag is cleared only after both.
         */
        val StandingOrderViewModel.onSuccess: (StandingOrderTransactionClientResponse) -> Unit
            get() = { response ->
                postRefresh()
                getTransactionClientEvents().o(response)
                setProgressFlag(false)
            }
    }
}
