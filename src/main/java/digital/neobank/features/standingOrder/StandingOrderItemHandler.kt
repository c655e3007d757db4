/*
 * Creates a standing order and routes the new item to either a create stream or an update stream
 * in the view model. runSuspend folds the createStandingOrder result into a failure callback with
 * index 10 and a StandingOrderSyncFunction that carries the flag. The success handler records the
 * item id as the pending transaction, picks the stream by flag, and clears the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class StandingOrderItemHandler(
    private val viewModel: StandingOrderViewModel,
    private val request: StandingOrderCreateRequest,
    private val flag: Boolean,
) {
       suspend fun runSuspend() {
           viewModel.standingOrderRepository.createStandingOrder(request).fold(
               StandingOrderCallbackFunction(viewModel, handlerIndex = 10),
               StandingOrderSyncFunction(viewModel, flag, handlerIndex = 0)
           )
       }

       companion object {
           @JvmStatic
           fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
               handleFailure(viewModel, failure)

           @JvmStatic
           fun successHandler(viewModel: StandingOrderViewModel, flag: Boolean, item: StandingOrderListItem) =
               handleCreated(viewModel, flag, item)

           private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
               viewModel.showFailure(failure)
           }

           private fun handleCreated(viewModel: StandingOrderViewModel, flag: Boolean, item: StandingOrderListItem) {
               // The id is recorded before either LiveData emits, so it is already set when
               // observers are notified of the item.
               viewModel.setPendingTransactionId(item.id)
               // With flag true the item goes to createdLiveData only; with flag false the same
               // item goes to updatedLiveData only, never to both.
               if (flag) viewModel.createdLiveData.value = item else viewModel.updatedLiveData.value = item

               viewModel.setProgressFlag(false)
           }
       }
}
