/*
 * Loads the summary of the user's term-deposit accounts. On success the same response is set on
 * accountsLiveData and termDepositAccountsLiveData, and then the progress flag is cleared.
 * Failures go to viewModel.onFailure.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchUserTermDepositAccounts(
    private val viewModel: TermDepositViewModel
) {
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getSummary()
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(
        failure: Failure,
    ) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(resultObj: ListUserTermDepositAccountsResponse) {
        viewModel.accountsLiveData.value = resultObj
        viewModel.termDepositAccountsLiveData.value = resultObj
        viewModel.setProgressFlag(false)
    }
}
