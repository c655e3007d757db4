/*
 * Asks the repository whether a card may be renewed while keeping the same PAN. The permission
 * response is posted to cardHolderLive before the progress flag is cleared, and failures are
 * passed to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class SamePanRenewCheckCoroutine(
    private val viewModel: CardsViewModel,
    private val cardNumber: String,
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        val result = viewModel.repository.getRenewCardPermission(cardNumber)
        result.fold(
            ::onSamePanCheckFailure,
            ::onSamePanCheckSuccess
        )
    }

    /**
     * The actual updates sit in handleSuccess, which this callback forwards to unchanged.
     */
    private fun onSamePanCheckSuccess(response: CheckRenewCardWithSamePanIsPermittedResponse) {
        handleSuccess(response)
    }

    private fun onSamePanCheckFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun handleSuccess(response: CheckRenewCardWithSamePanIsPermittedResponse) {
        viewModel.cardHolderLive.value = response
        viewModel.setProgressFlag(false)
    }
}
