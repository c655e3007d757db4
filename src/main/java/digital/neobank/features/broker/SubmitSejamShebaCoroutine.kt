/*
 * Submits the given ChangeSejamShebaSubmitRequest for id through the repository's submitSejamSheba
 * call. A success clears the progress flag and is posted to fundOtpResultEvent, and a Failure goes
 * to the view model's onFailure.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class SubmitSejamShebaCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
    private val request: ChangeSejamShebaSubmitRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request object is forwarded unchanged.
        viewModel.repository.submitSejamSheba(id, request)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: ChangeSejamShebaSubmitResponse) {
        viewModel.setProgressFlag(false)
        viewModel.fundOtpResultEvent.postValue(result)
    }
}
