/*
 * Runs a customer-contact search for a query and reports the matches to the view model. The
 * repository result is folded into two callbacks with indexes 21 and 22. On success the untyped
 * result list is posted to searchEvents and the progress flag is cleared; on failure the error is
 * passed to showFailure.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class SearchStandingOrdersContinuation(
    private val viewModel: StandingOrderViewModel,
    private val query: String,
) {
    suspend fun runSuspend() {
        // The query is forwarded untouched; no trimming or length check happens here.
        viewModel.smartRepository.searchCustomerContacts(query).fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 21),
            StandingOrderCallbackFunction(viewModel, handlerIndex = 22)
        )
    }

    companion object {
        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, list: List<*>) =
            handleResults(viewModel, list)

        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleResults(viewModel: StandingOrderViewModel, list: List<*>) {
            viewModel.searchEvents.value = list
            viewModel.setProgressFlag(false)
        }
    }
}
