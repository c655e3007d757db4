/*
 * Creates a term deposit account from the request and reports the result back into the view model.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class CreateAccountCoroutine(
    private val viewModel: TermDepositViewModel,
    private val request: CreateAccountRequest
) {
    /**
     * Folding the repository result runs onFailure for a Failure and onSuccess for a
     * CreateAccountResponse, so only one of the two callbacks fires per call.
     */
    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.createAccount(request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onSuccess(response: CreateAccountResponse) {
        // Only the success path clears the progress flag here; failures go to the view model's own
        // handler.
        viewModel.createAccountLiveData.value = response
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
}
