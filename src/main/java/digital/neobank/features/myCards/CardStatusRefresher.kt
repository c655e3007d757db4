/*
 * Fetches the card types, routing the result via CardOperationCallbacks to the handlers below;
 * success publishes them in blockedLive and lowers progress, failure goes to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardStatusRefresher(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.fetchCardTypes().fold(
            CardOperationCallbacks(viewModel, 22),
            CardOperationCallbacks(viewModel, 23)
        )
    }

    fun onStatusFailure(failure: Failure) = handleStatusFailure(failure)

    fun onStatusSuccess(list: List<*>) = handleStatusSuccess(list)

    private fun handleStatusFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleStatusSuccess(list: List<*>) {
        viewModel.blockedLive.value = list as List<CardTypesDto>
        viewModel.setProgressFlag(false)

        // If progressLive still reads true after setProgressFlag, it is cleared directly, so it
        // ends false either way.
        if (viewModel.progressLive.value == true) {
            viewModel.progressLive.value = false
        }
    }
}
