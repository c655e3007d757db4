/*
 * Loads Satna Plus details for an id and publishes them on the view model. invoke sets the
 * progress flag first. A success clears the flag and writes the same response to both
 * otpValidationStatic and pinStatusStatic, while a Failure is only shown.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadSatnaPlusDetailsRoutine(
    private val viewModel: IntraBankTransferViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        val result = viewModel.repository.getSatnaPlusDetails(id)
        result.fold(
            { onSatnaPlusDetailsFailed(viewModel, it) },
            { onSatnaPlusDetailsLoaded(viewModel, it) }
        )
    }

    companion object {
        fun onSatnaPlusDetailsLoaded(
            viewModel: IntraBankTransferViewModel,
            satnaPlusDto: GetSatnaPlusDetailsResponseDto
        ) {
            viewModel.setProgressFlag(false)
            // Both fields receive the one instance passed in.
            viewModel.otpValidationStatic.value = satnaPlusDto
            viewModel.pinStatusStatic.value = satnaPlusDto
        }

        fun onSatnaPlusDetailsFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

    }
}
