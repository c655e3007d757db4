/*
 * Fetches bank account details from the repository and posts the list to accountVerification.
 * runInScope does not raise the progress flag; onSuccess only lowers it. Failures go to
 * reportFailure through fold.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class FetchAllAccountsAction(
    private val viewModel: MyAccountsViewModel
) {
    fun onSuccess(response: List<AccountVerificationDto>) = viewModel.run {
        accountVerification.value = response
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        val result = viewModel.repository.getBankAccountsDetails()

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
