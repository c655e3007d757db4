/*
 * Saves a favorite destination through the view model's accounts repository and writes the outcome
 * back into the view model, either showing the failure or raising the submitted flag and clearing
 * progress.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.FavoriteDestiantionDto

class AddFavoriteDestinationAction(
    private val viewModel: IntraBankTransferViewModel,
    private val destination: FavoriteDestiantionDto
) {
    suspend operator fun invoke() {
        // The fold passes a Failure to the first lambda and the success value to the second, so
        // only one of the two handlers runs for each call.
        viewModel.myAccountsRepository.addDestination(destination).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, any: Any) {
        viewModel.intraTransferSubmittedStatic.value = true
        viewModel.setProgressFlag(false)
    }
}
