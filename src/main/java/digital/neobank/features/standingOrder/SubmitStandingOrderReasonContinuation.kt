/*
 * Performs a reason update for one standing order transaction through the view model's repository
 * from inside a coroutine, then folds the result. A failure is passed to the view model's failure
 * handler, and a saved item is posted to listEvents.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

// Sends the standing order reason and publishes the updated item to the view model.
class SubmitStandingOrderReasonContinuation(
    private val viewModel: StandingOrderViewModel,
    private val transactionId: String,
    private val request: StandingOrderReasonRequest
) {
    /**
     * setBusy(false) is called here only on the success path.
     */
    suspend fun runInScope() {
        val result = viewModel.standingOrderRepository.updateReason(transactionId, request)
        result.fold(::handleFailure) { item ->
            handleItemSaved(viewModel, item)
        }
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun handleItemSaved(
        viewModel: StandingOrderViewModel,
        item: StandingOrderListItem
    ) {
        // The item is set before busy is cleared, so listEvents already holds it when the busy
        // state ends.
        viewModel.listEvents.value = item
        viewModel.setBusy(false)
    }
}
