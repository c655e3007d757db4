/*
 * Loads the bank accounts while the progress flag is raised, then posts them to addAccountEvent;
 * failures go to reportFailure through fold.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class FetchAccountsOrEmptyAction(
    private val viewModel: MyAccountsViewModel
) {
    /**
     * A null response is posted as an empty list through orEmpty, so this path never posts null.
     */
    fun onSuccess(response: List<BankAccountDto>?) = viewModel.run {
        addAccountEvent.value = response.orEmpty()
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        val result = viewModel.repository.fetchBankAccounts()

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
