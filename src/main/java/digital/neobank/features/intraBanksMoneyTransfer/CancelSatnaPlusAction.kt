/*
 * Cancels a Satna Plus request identified by its tracking code, with progress turned on before the
 * repository call; on success progress is cleared and the returned status is published to the view
 * model.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class CancelSatnaPlusAction(
    private val viewModel: IntraBankTransferViewModel,
    private val trackingCode: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        viewModel.repository.cancelSatnaPlus(trackingCode).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, response: CancelSatnaPlusResponse) {
        viewModel.setProgressFlag(false)
        // The status is copied as is from the response, so videoStatusStatic holds whatever value
        // the repository returned.
        viewModel.videoStatusStatic.value = response.status
    }
}
