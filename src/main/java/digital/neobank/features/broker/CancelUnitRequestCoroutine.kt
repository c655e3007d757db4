/*
 * Submits a unit cancellation with its reason through the repository's cancelUnit call. A
 * SaveUnitRequestResponse is posted to fundChartEvent and the progress flag is cleared, while a
 * Failure goes to the view model's onFailure.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class CancelUnitRequestCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
    private val unitId: Long,
    private val reason: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // unitId and reason are forwarded unchanged, with no validation at this point.
        val request = CancelUnitRequestDto(unitId, reason)
        viewModel.repository.cancelUnit(id, request)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: SaveUnitRequestResponse) {
        viewModel._fundChartEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}
