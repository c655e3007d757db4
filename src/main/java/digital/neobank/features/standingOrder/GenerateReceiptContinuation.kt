/*
 * Requests a receipt for one transaction id from the standing-order repository and hands the
 * outcome to the view model. The result is folded into two callbacks with handler indexes 17 and
 * 18. On success the GenerateStandingOrderTransactionReceiptResponse is stored in receiptLiveData
 * and the progress flag is cleared; on failure the error is passed to showFailure.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

class GenerateReceiptContinuation(
    private val viewModel: StandingOrderViewModel,
    private val transactionId: String,
) {
    suspend fun runSuspend() {
        viewModel.standingOrderRepository.generateReceipt(transactionId).fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 17),
            StandingOrderCallbackFunction(viewModel, handlerIndex = 18)
        )
    }

    companion object {
        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, response: GenerateStandingOrderTransactionReceiptResponse) =
            handleReceipt(viewModel, response)

        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleReceipt(viewModel: StandingOrderViewModel, response: GenerateStandingOrderTransactionReceiptResponse) {
            // Assigning value is a LiveData setValue, so this must run on the main thread.
            viewModel.receiptLiveData.value = response
            viewModel.setProgressFlag(false)
        }
    }
}
