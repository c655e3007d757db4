/*
 * Fetches the banks again, routing the result via CardOperationCallbacks to the handlers below;
 * success replaces reissueLive, failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardListRefresher(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.getBanks().fold(
            CardOperationCallbacks(viewModel, 18),
            CardOperationCallbacks(viewModel, 19)
        )
    }

    fun onRefreshFailure(failure: Failure) = handleRefreshFailure(failure)

    fun onRefreshSuccess(list: List<*>) = handleRefreshSuccess(list)

    private fun handleRefreshFailure(failure: Failure) = viewModel.onFailure(failure)

    /**
     * Only republishes the list; the progress flag is left as it is.
     */
    private fun handleRefreshSuccess(list: List<*>) {
        viewModel.reissueLive.value = list as List<MerchantBanksDto>
    }
}
