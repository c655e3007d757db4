/*
 * Lists the transactions of one standing order by id through the repository, and fold sends the
 * outcome to one of two StandingOrderResultCallback objects built with the view model and an
 * integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchTransactionsListCoroutine(private val viewModel: StandingOrderViewModel, private val id: String) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.listTransactions(id)
            .fold(StandingOrderResultCallback(viewModel, 5),
                StandingOrderResultCallback(viewModel, 6))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        /**
         * There is no postRefresh call here, unlike the detail and receipt handlers: the response
         * is published, then the progress flag is cleared.
         */
        val StandingOrderViewModel.onSuccess: (ListStandingOrdersTransactionsResponse) -> Unit
            get() = { response ->
                getTransactionsListEvents().o(response)
                setProgressFlag(false)
            }
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
    }
}
