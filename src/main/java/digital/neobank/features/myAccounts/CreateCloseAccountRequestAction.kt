/*
 * Asks the profile repository for a protected close-account request and publishes the outcome on
 * the view model. runInScope raises the progress flag, awaits performProtectedAction, then hands
 * the result to fold with reportFailure for failure and onSuccess for success. onSuccess posts the
 * response to dialogEvent and lowers the flag.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import kotlinx.coroutines.CoroutineScope

class CreateCloseAccountRequestAction(
    private val viewModel: MyAccountsViewModel
) {
    fun onSuccess(response: CreateProtectedResultDto) = viewModel.run {
        dialogEvent.value = response
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        val requestAction = CreateProtectedRequestAction.CLOSE_ACCOUNT
        val result = viewModel.profileRepository.performProtectedAction(requestAction)

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
