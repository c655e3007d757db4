/*
 * Deletes the destinations with the given ids through the repository and reports the result on the
 * view model. runInScope awaits deleteDestinations, then folds the result into reportFailure or
 * onSuccess. onSuccess lowers the progress flag and posts the response to deletedEvent.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ResultDeleteCards
import kotlinx.coroutines.CoroutineScope

class DeleteCardsByIdsAction(
    private val viewModel: MyAccountsViewModel,
    private val ids: List<Long>
) {
    fun onSuccess(response: ResultDeleteCards) = viewModel.run {
        setProgressFlag(false)
        deletedEvent.value = response
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        val result = viewModel.repository.deleteDestinations(ids)

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
