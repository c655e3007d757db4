/*
 * Loads the cities for id and, via CardOperationCallbacks, passes the result to the handlers
 * below: success publishes it in typeLive and lowers progress, failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardDetailsLoader(private val viewModel: CardsViewModel, private val id: String) {

    /**
     * fold runs its first argument on failure and its second on success.
     */
    suspend fun runAsync() {
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.getCities(id).fold(
            CardOperationCallbacks(viewModel, 20),
            CardOperationCallbacks(viewModel, 21)
        )
    }

    fun onDetailsSuccess(list: List<*>) = handleDetailsSuccess(list)

    fun onDetailsFailure(failure: Failure) = handleDetailsFailure(failure)

    private fun handleDetailsFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleDetailsSuccess(list: List<*>) {
        viewModel.typeLive.value = list as List<CardDetailsDto>
        viewModel.setProgressFlag(false)
    }
}
