/*
 * Sends unitId to the repository's verifyCancelOtp call and folds the result into the view model.
 * A success is posted to two observables, and a Failure goes to the shared onFailure handler.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class CancelUnitOtpCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
    private val unitId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Here unitId fills the first field and the second is fixed at 0L.
        val request = CancelUnitOtpRequestDto(unitId, 0L)
        viewModel.repository.verifyCancelOtp(id, request)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: BrokerCancellationOtpResponse) {
        viewModel._selectedFundEvent.postValue(result)
        viewModel._fundDetailsState.postValue(result)
        viewModel.setProgressFlag(false)
    }
}
