/*
 * Submits a renewal for the card number currently stored in viewModel.cardNo and publishes the
 * result. It follows the same flow as the confirm action but calls submitRenewCard. Both actions
 * write their SubmitRenewCardResult to the same transactionsLive, so whichever finishes last sets
 * the value.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.SubmitRenewCardResult

class RenewCardAction(private val viewModel: CardsViewModel) {
    suspend operator fun invoke() {
        invokeWithScope()
    }

    private suspend fun invokeWithScope() {
        // cardNo is read each time invoke runs, so a change made after construction is picked up.
        val cardNumber = viewModel.cardNo
        val result = viewModel.repository.submitRenewCard(cardNumber)
        result.fold({ onRenewFailure(viewModel, it) }, { onRenewSuccess(viewModel, it) })
    }

    companion object {
        private fun onRenewFailure(viewModel: CardsViewModel, failure: Failure) =
            handleRenewFailure(viewModel, failure)

        private fun onRenewSuccess(viewModel: CardsViewModel, value: SubmitRenewCardResult) =
            handleRenewSuccess(viewModel, value)

        private fun handleRenewFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleRenewSuccess(viewModel: CardsViewModel, value: SubmitRenewCardResult) {
            viewModel.transactionsLive.value = value
        }
    }
}
