/*
 * Deletes accounts by the given ids while the progress flag is raised, then sets accountList to
 * true; failures go to reportFailure.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class RemoveItemsByIdsAction(
    private val viewModel: MyAccountsViewModel,
    private val ids: List<Long>
) {
    /**
     * The repository's success value is Unit, so true on accountList carries no data about what
     * was removed.
     */
    fun onSuccess(response: Unit) = viewModel.run {
        accountList.value = true
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        val result = viewModel.repository.deleteAccountsByIds(ids)

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
