/*
 * Checks the transaction PIN through the profile repository while the progress flag is raised.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinCheckResultDto
import kotlinx.coroutines.CoroutineScope

class PinCheckAction(
    private val viewModel: MyAccountsViewModel
) {

    fun onSuccess(result: TransactionPinCheckResultDto) = viewModel.run {
        refreshEvent.value = result
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    /**
     * The check result reaches refreshEvent through onSuccess, which lowers the flag. A failure
     * goes to reportFailure instead, so this class clears the flag only on success.
     */
    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        val result = viewModel.profileRepository.checkTransactionPin()

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
