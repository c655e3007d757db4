/*
 * Asks the repository for id's cancellation status and posts a CheckSejamResponseDto to
 * fundDetailEvent. Failures are filtered before they reach the view model's shared handler.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class CheckSejamCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchCancellationStatus(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onSuccess(result: CheckSejamResponseDto) {
        // Success does not call setProgressFlag, unlike the other coroutines here.
        viewModel._fundDetailEvent.postValue(result)
    }

    private fun onFailure(failure: Failure) {
        when (failure) {
            is Failure.ServerTimeOutError -> {
                // timeouts are silently ignored
            }

            else -> {
                // Every failure other than a server timeout reaches the shared handler.
                viewModel.onFailure(failure)
            }
        }
    }
}
