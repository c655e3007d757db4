/*
 * Asks the repository for the standing-order calendar in a suspend call, and fold sends the
 * outcome to one of two StandingOrderCallbackFunction objects built with the view model and an
 * integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchCalendarCoroutine(private val viewModel: StandingOrderViewModel) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.getCalendar()
            .fold(StandingOrderCallbackFunction(viewModel, 25),
                StandingOrderCallbackFunction(viewModel, 26))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        /**
         * Publishes the response before setting the progress flag to false.
         */
        val StandingOrderViewModel.onSuccess: (StandingOrderCalendarResponse) -> Unit
            get() = { response ->
                getCalendarEvents().o(response)
                setProgressFlag(false)
            }
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
    }
}
