/*
 * Fetches the banks, routing the result via CardOperationCallbacks to the handlers below; success
 * publishes the list in reissueLive and lowers progress, failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardListLoader(private val viewModel: CardsViewModel) {

    /**
     * Same call as CardListRefresher; this path also lowers progress on success.
     */
    suspend fun runAsync() {
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.getBanks().fold(
            CardOperationCallbacks(viewModel, 16),
            CardOperationCallbacks(viewModel, 17)
        )
    }

    fun onLoadFailure(failure: Failure) = handleLoadFailure(failure)

    fun onLoadSuccess(list: List<*>) = handleLoadSuccess(list)

    private fun handleLoadFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleLoadSuccess(list: List<*>) {
        viewModel.reissueLive.value = list as List<MerchantBanksDto>
        viewModel.setProgressFlag(false)
    }
}
