/*
 * Requests a withdrawal overview for the request and publishes the response to the view model, or
 * hands the Failure to the view model's handler.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class WithdrawOverviewCoroutine(
    private val viewModel: TermDepositViewModel,
    private val request: WithdrawOverviewRequest,
) {
    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.getWithdrawOverview(request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(response: WithdrawOverviewResponse) {
        // The progress flag is lowered only on success, after the overview is stored.
        viewModel.withdrawOverviewLiveData.value = response
        viewModel.setProgressFlag(false)
    }
}
