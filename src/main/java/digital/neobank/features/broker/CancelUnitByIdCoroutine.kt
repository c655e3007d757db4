/*
 * Sends a request through the repository's requestSaveOtp call and folds the outcome into the view
 * model: a Failure goes to onFailure, a BrokerCancellationOtpResponse to onSuccess. The scope
 * argument is not used.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class CancelUnitByIdCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
    private val unitId: Long?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first field is fixed at 0L, while the nullable unitId is passed through unchanged,
        // null included.
        val request = CancelUnitOtpRequestDto(0L, unitId)
        viewModel.repository.requestSaveOtp(id, request)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: BrokerCancellationOtpResponse) {
        // Success feeds fundSheetEvent and fundDetailsState, then clears progress; failure leaves
        // state handling to viewModel.onFailure.
        viewModel._fundSheetEvent.postValue(result)
        viewModel._fundDetailsState.postValue(result)
        viewModel.setProgressFlag(false)
    }
}
