/*
 * Loads a single term-deposit account by accountId and stores it in termDepositAccountLiveData. A
 * failure is handed to viewModel.onFailure, and only success clears the progress flag.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchTermDepositAccount(
    private val viewModel: TermDepositViewModel,
    private val accountId: Long
) {
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getAccount(accountId)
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

    private fun onSuccess(resultObj: TermDepositAccountResponse) {
        viewModel.termDepositAccountLiveData.value = resultObj
        viewModel.setProgressFlag(false)
    }
}
