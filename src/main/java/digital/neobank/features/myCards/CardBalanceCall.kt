/*
 * Fetches data for one card from the repository by its id and routes the outcome into the shared
 * CardsViewModel: a failure goes to the view model's handleFailure, while a result is posted to
 * cardBalance and loading is cleared.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardBalanceCall(private val viewModel: CardsViewModel, val cardId: String) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.getCardAddresses(cardId)

        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        fun handleSuccess(viewModel: CardsViewModel, balance: CardbalanceResultDto) {
            viewModel.cardBalance.postValue(balance)
            viewModel.setLoading(false)
        }
    }
}
