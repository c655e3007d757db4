/*
 * Reports a status code for a Satna Plus request identified by its tracking code, with progress on
 * during the repository call. On success progress is cleared and then the response DTO is
 * published to submitSatnaPlusLive; on failure the view model shows the failure.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class SubmitSatnaPlusAction(
    private val viewModel: IntraBankTransferViewModel,
    private val trackingCode: String,
    private val statusCode: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        viewModel.repository.reportSatnaPlusStatus(trackingCode, statusCode).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, dto: SubmitSatnaPlusResponseDto) {
        viewModel.setProgressFlag(false)
        viewModel.submitSatnaPlusLive.value = dto
    }
}
