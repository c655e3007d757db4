/*
 * Loads card details for a card number via getRenewCardDetails and exposes them to observers. On
 * success the BankCardDto is assigned to cardLive. On Failure the view model's onFailure handles
 * it and cardLive keeps its previous value.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto

class FetchBankCardAction(
    private val viewModel: CardsViewModel,
    private val cardNumber: String
) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        val result = viewModel.repository.getRenewCardDetails(cardNumber)
        result.fold({ onFetchCardFailure(viewModel, it) }, { onFetchCardSuccess(viewModel, it) })
    }

    companion object {
        private fun onFetchCardSuccess(viewModel: CardsViewModel, value: BankCardDto) =
            handleFetchCardSuccess(viewModel, value)

        private fun onFetchCardFailure(viewModel: CardsViewModel, failure: Failure) =
            handleFetchCardFailure(viewModel, failure)

        private fun handleFetchCardFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleFetchCardSuccess(viewModel: CardsViewModel, value: BankCardDto) {
            // Neither path in this action changes progressFlag or any loading state.
            viewModel.cardLive.value = value
        }
    }
}
