/*
 * Fetches the bank list from the repository and, on success, hands it back to the repository's
 * saveBanks inside a coroutine launched on the view model's own scope, clearing loading only after
 * saving has finished; failures go to the view model's handleFailure.
 */
package digital.neobank.features.myCards

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadBanksCall(private val viewModel: CardsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val operation = viewModel.repository.getBanks()

        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, scope, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        // Stores the loaded banks in a new coroutine; without a list there is nothing to store.
        fun handleSuccess(viewModel: CardsViewModel, scope: CoroutineScope, banks: List<BankDto>?): Any {
            // The return type is Any because the value is either the launched Job or an empty
            // list.
            return banks?.let {
                viewModel.viewModelScope.launch {
                    viewModel.repository.saveBanks(it)
                    viewModel.setLoading(false)
                }
            } ?: emptyList<BankDto>()
        }
    }
}
