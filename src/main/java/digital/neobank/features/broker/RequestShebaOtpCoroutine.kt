/*
 * Refreshes accounts through the repository with no arguments and publishes a
 * ChangeSejamShebaOtpResponse to two observables. Any Failure is sent to the view model's
 * onFailure.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class RequestShebaOtpCoroutine(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.refreshAccounts()
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: ChangeSejamShebaOtpResponse) {
        // Progress is cleared before either value is posted.
        viewModel.setProgressFlag(false)
        viewModel.fundRequestEvent.postValue(result)
        viewModel._fundSejamEvent.postValue(result)
    }
}
