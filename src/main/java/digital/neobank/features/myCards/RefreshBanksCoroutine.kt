/*
 * Downloads the bank list and, on success, stores it through the repository's saveBanks. Nothing
 * is published to LiveData and progressFlag is not touched. A failure is handed to the view
 * model's onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RefreshBanksCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.getBanks().fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(list: List<BankDto>) {
      scopeOnSuccess(viewModel, list)
    }


    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, list: List<BankDto>) {
            // Saving is launched on viewModelScope, so runInScope returns before the banks are
            // stored.
            viewModel.viewModelScope.launch {
                viewModel.repository.saveBanks(list)
            }
        }


    }
}
