/*
 * Resends the card-renewal request for the card number held in the view model and publishes the
 * result. The number is read from cardNo when invoked, not at construction, so it must be set
 * before the call. A SubmitRenewCardResult goes to transactionsLive and a Failure to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.SubmitRenewCardResult

class ConfirmRenewCardAction(private val viewModel: CardsViewModel) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        val cardNumber = viewModel.cardNo
        val result = viewModel.repository.resendRenewCard(cardNumber)
        result.fold({ onConfirmRenewFailure(viewModel, it) }, { onConfirmRenewSuccess(viewModel, it) })
    }

    companion object {
        private fun onConfirmRenewFailure(viewModel: CardsViewModel, failure: Failure) =
            handleConfirmRenewFailure(viewModel, failure)

        private fun onConfirmRenewSuccess(viewModel: CardsViewModel, value: SubmitRenewCardResult) =
            handleConfirmRenewSuccess(viewModel, value)

        private fun handleConfirmRenewFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleConfirmRenewSuccess(viewModel: CardsViewModel, value: SubmitRenewCardResult) {
            // progressFlag and loading are left unchanged on this path.
            viewModel.transactionsLive.value = value
        }
    }
}
