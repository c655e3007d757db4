/*
 * Loads the closing causes for the close-account action and posts the response to saveEvent. On
 * failure, fold routes to reportFailure.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CreateProtectedRequestAction
import kotlinx.coroutines.CoroutineScope

class FetchClosingReasonAction(
    private val viewModel: MyAccountsViewModel
) {
    fun onSuccess(response: AccountClosingReasonResponse) = viewModel.run {
        saveEvent.value = response
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        // The action is passed in its string form. It is the same CLOSE_ACCOUNT constant that
        // CreateCloseAccountRequestAction uses for its protected request.
        val result = viewModel.repository.getClosingCauses(CreateProtectedRequestAction.CLOSE_ACCOUNT.toString())

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
