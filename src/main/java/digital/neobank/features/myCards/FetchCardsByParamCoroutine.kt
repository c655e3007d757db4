/*
 * Fetches the cards returned by getCardLimits for the card number given at construction. On
 * success it posts the list to cardTransferLive and clears progressFlag. A failure goes to the
 * view model's onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import kotlinx.coroutines.CoroutineScope

class FetchCardsByParamCoroutine(private val viewModel: CardsViewModel, private val cardNumber: String) {

    suspend fun runInScope(scope: CoroutineScope) {
        // cardNumber reaches the repository exactly as it was passed in, with no dash removal or
        // other formatting.
        viewModel.repository.getCardLimits(cardNumber).fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(list: List<BankCardDto>) {
        scopeOnSuccess(viewModel, list)
    }

    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, list: List<BankCardDto>) {
            viewModel.cardTransferLive.value = list
            viewModel.progressFlag = false
        }

    }
}
