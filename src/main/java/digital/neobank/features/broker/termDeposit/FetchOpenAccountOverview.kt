/*
 * Requests an account-opening overview for the given request and stores the response in
 * openAccountOverviewLiveData. A failure is handed to viewModel.onFailure, and only a successful
 * response clears the progress flag.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchOpenAccountOverview(
    private val viewModel: TermDepositViewModel,
    private val request: OpenAccountOverviewRequest
) {
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getOpenAccountOverview(request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: OpenAccountOverviewResponse) {
        viewModel.openAccountOverviewLiveData.value = result
        viewModel.setProgressFlag(false)
    }
}
