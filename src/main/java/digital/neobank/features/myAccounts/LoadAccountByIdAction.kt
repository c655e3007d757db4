/*
 * Removes one destination, chosen by the id given at construction. On success it sets
 * selectedItems to true and lowers the progress flag; on failure it calls reportFailure.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class LoadAccountByIdAction(
    private val viewModel: MyAccountsViewModel,
    private val id: Long
) {
    /**
     * The success value is Unit, so the true flag is the only signal observers get.
     */
    fun onSuccess(response: Unit) = viewModel.run {
        selectedItems.value = true
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        val result = viewModel.repository.removeDestination(id)

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
