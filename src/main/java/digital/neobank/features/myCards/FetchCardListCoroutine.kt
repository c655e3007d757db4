/*
 * Requests a card list through the repository's getProvinces call and publishes a successful
 * result to fetchLive. A failure goes to the view model's onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import kotlinx.coroutines.CoroutineScope

class FetchCardListCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.getProvinces().fold(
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
            // Unlike the other fetches in this package, success here leaves progressFlag
            // unchanged.
            viewModel.fetchLive.value = list
        }

    }
}
