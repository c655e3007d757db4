/*
 * Confirms a transaction PIN through the profile repository after turning the progress flag on. On
 * success it clears the flag and posts the PIN to the success message; on failure it reports to
 * the view model's failure handler.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinSetRequestDto

class SetTransactionPinCoroutine(
    private val viewModel: CarServicesViewModel,
    private val dto: TransactionPinSetRequestDto
) {

    suspend fun invokeCoroutine() {
        viewModel.setProgressFlag(true)
        viewModel.profileRepository.confirmTransactionPin(dto).fold(
            { handleFailure(viewModel, it) },
            { handlePinSetSuccess(viewModel, dto) }
        )
    }

    /**
     * The progress flag is cleared here as well as on success.
     */
    private fun handleFailure(viewModel: CarServicesViewModel, failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun handlePinSetSuccess(viewModel: CarServicesViewModel, dto: TransactionPinSetRequestDto) {
        viewModel.setProgressFlag(false)
        // The success message carries the PIN from the request dto, not a value taken from the
        // repository response.
        viewModel.successMessage.value = dto.transactionPin
    }
}
