/*
 * Calls modifyStandingOrder on the repository for the given id and lets fold route the outcome to
 * one of two StandingOrderResultCallback objects, each holding the view model and an integer
 * selector.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class FetchItemDetailCoroutine(private val viewModel: StandingOrderViewModel, private val id: String) {
    suspend fun runInvoke() {
        viewModel.standingOrderRepository.modifyStandingOrder(id)
            .fold(StandingOrderResultCallback(viewModel, 7),
                StandingOrderResultCallback(viewModel, 8))
    }

    // Result handlers reached through the callback dispatcher.
    companion object {
        /**
         * postRefresh runs first, then the item goes to the item-detail events, and the progress
         * flag is cleared last.
         */
        val StandingOrderViewModel.onSuccess: (StandingOrderListItem) -> Unit
            get() = { item ->
                postRefresh()
                getItemDetailEvents().o(item)
                setProgressFlag(false)
            }
        val StandingOrderViewModel.onFailure: (Failure) -> Unit
            get() = { failure ->
                handleFailure(failure)
            }
    }
}
