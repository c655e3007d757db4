/*
 * Cancels a standing order by id through standingOrderRepository and routes the result on
 * StandingOrderViewModel. Failures go to handleFailure, while the cancelled item returned on
 * success drives the event posts.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

internal fun StandingOrderViewModel.cancelFailureCallback(f: Failure) = onCancelFailure(f)

internal fun StandingOrderViewModel.cancelSuccessCallback(cancelledObject: StandingOrderListItem) = onCancelSuccess(cancelledObject)

//  private
private fun StandingOrderViewModel.onCancelFailure(f: Failure) = handleFailure(f)

/**
 * The same item is posted on both updatedEvents and cancelledEvents before postRefresh is called.
 * Progress is cleared only after all three steps.
 */
private fun StandingOrderViewModel.onCancelSuccess(cancelledObject: StandingOrderListItem) {
    updatedEvents.post(cancelledObject)
    cancelledEvents.post(cancelledObject)
    postRefresh()
    setProgressFlag(progress = false)
}

suspend fun StandingOrderViewModel.cancelOrder(_id: String) {
    standingOrderRepository.cancelStandingOrder(_id)
        .fold(
            { cancelFailureCallback(it) },
            { cancelSuccessCallback(it) },
        )
}
