/*
 * Fetches card types from the view model's myCardsRepository and publishes them to otpSentState,
 * clearing progress; failures go to viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure

class LoadMyCardsAction(
    private val viewModel: CardToCardViewModel
) {
    suspend fun invokeWith() {
        viewModel.myCardsRepository.fetchCardTypes()
            .fold(::onFailure) { onListSuccess(it as List<*>) }
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    fun onListSuccess(list: List<*>) {
        handleListSuccess(list)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleListSuccess(list: List<*>) {
        viewModel.otpSentState.value = list
        viewModel.setProgressFlag(false)
    }
}
