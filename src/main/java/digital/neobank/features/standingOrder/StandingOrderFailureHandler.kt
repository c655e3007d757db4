/*
 * Activates a standing order by id through standingOrderRepository. A failure goes to
 * handleFailure. The activated item returned on success is posted on updatedEvents and then
 * activatedEvents, followed by a refresh and clearing of the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

internal fun StandingOrderViewModel.activateSuccess(_item: StandingOrderListItem) = onActivateSuccess(_item)

internal fun StandingOrderViewModel.activateFailure(f: Failure) = onActivateFailure(f)

// handlers
private fun StandingOrderViewModel.onActivateFailure(f: Failure) = handleFailure(f)

private fun StandingOrderViewModel.onActivateSuccess(_item: StandingOrderListItem) {
    updatedEvents.post(_item)
    activatedEvents.post(_item)
    postRefresh()
    setProgressFlag(progress = false)

}

internal suspend fun StandingOrderViewModel.activateOrder(_id: String) {
    standingOrderRepository.activateStandingOrder(_id)
        .fold(
            { activateFailure(it) },
            { activateSuccess(it) },
        )
}
