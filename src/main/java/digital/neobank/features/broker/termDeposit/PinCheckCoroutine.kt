/*
 * Reads the user's transaction PIN status from the profile repository and publishes the resulting
 * check to the view model.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope
import digital.neobank.features.profile.TransactionPinCheckResultDto

class PinCheckCoroutine(
    private val viewModel: TermDepositViewModel,
) {
    suspend fun invokeScoped(scope: CoroutineScope) {
        // Raises the progress flag before the request; onSuccess lowers it again, while failures
        // are left to the view model's handler.
        viewModel.setProgressFlag(true)
        viewModel.profileRepository.getTransactionPinStatus()
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(dto: TransactionPinCheckResultDto) {
        viewModel.pinCheckLiveData.value = dto
        viewModel.setProgressFlag(false)
    }
}
