/*
 * Submits an intra-bank transfer request through the view model's repository and sends the result
 * to a success or failure handler. On success, the response and its transaction id are published
 * to separate LiveData fields before the progress flag is cleared.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class SubmitIntraTransferCoroutine(
    private val viewModel: IntraBankTransferViewModel,
    private val request: IntraTransferSubmitRequestDto
) {
    suspend fun invokeCoroutine() {
        viewModel.getRepository().submitIntraTransfer(request)
            .fold(::handleSubmitFailure, ::handleSubmitSuccess)
    }

    private fun handleSubmitSuccess(response: IntraTransferSubmitResponseDto) {
        val responseClone = response.copy()
        viewModel.submitResponseLive.value = responseClone
        viewModel.transactionIdLive.value  = response.transactionId
        viewModel.setProgressFlag(false)
    }

    private fun handleSubmitFailure(failure: Failure) {
        viewModel.showFailure(failure)
    }
}
