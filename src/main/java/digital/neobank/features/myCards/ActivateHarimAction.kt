/*
 * Activates Harim for one card number through the view model's repository and feeds the outcome
 * back into that view model. progressFlag is raised before the request. fold then sends a Failure
 * to onFailure, or stores the ActivateHarimResponseDto in cardStatusAll and clears progressFlag.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class ActivateHarimAction(private val viewModel: CardsViewModel,
                          private val cardNumber: String) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        // Raised before the suspending request so it stays set while the call runs; only the
        // success handler lowers it again.
        viewModel.progressFlag = true
        val result = viewModel.repository.activateHarim(cardNumber)
        result.fold({ onActivateFailure(viewModel, it) }, { onActivateSuccess(viewModel, it) })
    }

    companion object {
        private fun onActivateSuccess(viewModel: CardsViewModel, value: ActivateHarimResponseDto) =
            handleActivateSuccess(viewModel, value)

        private fun onActivateFailure(viewModel: CardsViewModel, failure: Failure) =
            handleActivateFailure(viewModel, failure)

        /**
         * Errors go through the view model's shared onFailure; nothing else here changes on this
         * path.
         */
        private fun handleActivateFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleActivateSuccess(viewModel: CardsViewModel, value: ActivateHarimResponseDto) {
            viewModel.cardStatusAll.value = value
            viewModel.progressFlag = false
        }
    }
}
