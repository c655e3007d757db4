/*
 * Reloads the bank card list through the view model's repository and reports the outcome: a
 * failure goes to the view model's onFailure, while a successful list is published to receiptLive
 * and progressFlag is cleared.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import kotlinx.coroutines.CoroutineScope

class FetchAllCardsCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.refreshBankCards().fold(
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
            viewModel.receiptLive.value = list
            viewModel.progressFlag = false
        }

    }

}
