/*
 * Sends a StandingOrderScheduleRequest to update the schedule of the standing order with the given
 * id, and fold routes the outcome to one of two StandingOrderResultCallback objects holding the
 * view model and an integer selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class ScheduleCoroutine(private val viewModel: StandingOrderViewModel, private val id: String, private val request: StandingOrderScheduleRequest) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.updateSchedule(id, request)
            .fold(StandingOrderResultCallback(viewModel, 3),
                StandingOrderResultCallback(viewModel, 4))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        /**
         * The updated item goes to the schedule events, then the progress flag is set to false.
         */
        val StandingOrderViewModel.onSuccess: (StandingOrderListItem) -> Unit
            get() = { item ->
                getScheduleEvents().o(item)
                setProgressFlag(false)
            }
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
    }
}
