/*
 * Loads schedule options for one standing order by id, and fold routes the result either to a
 * StandingOrderCallbackFunction or to a StandingOrderResultCallback, each built with the view
 * model and an integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchScheduleOptionsCoroutine(private val viewModel: StandingOrderViewModel, private val id: String) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.getScheduleOptions(id)
            .fold(StandingOrderCallbackFunction(viewModel, 29),
                StandingOrderResultCallback(viewModel, 0))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        /**
         * Unlike the success lambda, this one does not call setProgressFlag; it only forwards the
         * Failure to handleFailure.
         */
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
        val StandingOrderViewModel.onSuccess: (StandingOrderScheduleOptionsResponse) -> Unit
            get() = { response ->
                getScheduleOptionsEvents().o(response)
                setProgressFlag(false)
            }
    }
}
