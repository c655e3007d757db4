/*
 * Loads unit details for id through the repository's fetchUnitDetails call and folds the result: a
 * Failure goes to the view model's onFailure, and a BrokerSejamOtpResponse goes to onSuccess.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class RequestSejamOtpCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchUnitDetails(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: BrokerSejamOtpResponse) {
        // The same response object goes to both fundOtpEvent and fundPreviewEvent before progress
        // is cleared.
        viewModel._fundOtpEvent.postValue(result)
        viewModel._fundPreviewEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}
