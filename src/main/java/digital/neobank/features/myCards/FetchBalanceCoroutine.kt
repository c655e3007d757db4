/*
 * Fetches the account balance from the repository. On success only the balance field of the
 * returned BalanceDto is pushed to rebindLive and progressFlag is cleared. A failure is handed to
 * the view model's onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BalanceDto
import kotlinx.coroutines.CoroutineScope

class FetchBalanceCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.getAccountBalance().fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(balance: BalanceDto) {
     scopeOnSuccess(viewModel, balance)
    }

    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, balanceDto: BalanceDto){
            viewModel.rebindLive.value = balanceDto.balance
            viewModel.progressFlag = false
        }


    }
}
