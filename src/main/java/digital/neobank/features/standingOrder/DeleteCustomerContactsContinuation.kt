/*
 * Deletes customer contacts through the view model's smart repository and sends the outcome back
 * to that view model. runSuspend folds the repository result into two
 * StandingOrderCallbackFunction instances that differ only by handler index. The static handlers
 * below are the entry points: a failure goes to showFailure, and a success publishes the deletion
 * and clears the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.features.smartTransaction.DeleteCustomerContactsRequest

class DeleteCustomerContactsContinuation(
    private val viewModel: StandingOrderViewModel,
    private val request: DeleteCustomerContactsRequest,
) {
    suspend fun runSuspend() {
        viewModel.smartRepository.deleteCustomerContacts(request).fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 11),
            StandingOrderCallbackFunction(viewModel, handlerIndex = 12)
        )
    }

    companion object {
        /**
         * JvmStatic makes this a static method on the class, so callers outside Kotlin can reach
         * it without going through the companion instance.
         */
        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, unit: Unit) =
            handleDeleted(viewModel, unit)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleDeleted(viewModel: StandingOrderViewModel, unit: Unit) {
            // Assigning value is LiveData's setValue, so this handler must be called on the main
            // thread.
            viewModel.deletedLiveData.value = unit
            viewModel.setProgressFlag(false)
        }
    }
}
