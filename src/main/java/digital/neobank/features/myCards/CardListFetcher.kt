/*
 * Fetches the bank accounts, routing the result via CardOperationCallbacks to the handlers below;
 * success fills walletLive and lowers progress, failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardListFetcher(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.getBankAccounts().fold(
            CardOperationCallbacks(viewModel, 24),
            CardOperationCallbacks(viewModel, 25)
        )
    }

    fun onFetchSuccess(list: List<*>?) = handleFetchSuccess(list)

    fun onFetchFailure(failure: Failure) = handleFetchFailure(failure)

    private fun handleFetchFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleFetchSuccess(list: List<*>?) {
        // A null list is published as an empty list, so walletLive never gets null from here.
        viewModel.walletLive.value = list as List<WalletDto>? ?: emptyList()
        viewModel.setProgressFlag(false)
    }
}
