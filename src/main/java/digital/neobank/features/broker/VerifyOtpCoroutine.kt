/*
 * Calls the repository's linkSejamAccount with key and value, posting a success to
 * fundSejamIbanEvent and clearing progress. Any Failure goes to the view model's onFailure.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class VerifyOtpCoroutine(
    private val viewModel: BrokerViewModel,
    private val key: String,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.linkSejamAccount(key, value)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    /**
     * Any result, null included, is posted as it is.
     */
    private fun onSuccess(result: Any?) {
        viewModel._fundSejamIbanEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}
