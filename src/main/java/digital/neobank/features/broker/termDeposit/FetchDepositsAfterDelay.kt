/*
 * Fetches the transactions for one accountId and publishes them to depositsLiveData. Failures go
 * to viewModel.onFailure, and only the success path clears the progress flag here.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchDepositsAfterDelay(
    private val viewModel: TermDepositViewModel,
    private val accountId: Long
) {
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getTransactions(
                accountId,
            ).fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(
        failure: Failure,
    ) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(resultObj: List<TermDepositTransactionResponse>) {
        // The flag is cleared before the list is published, the reverse order of the other
        // fetchers.
        viewModel.setProgressFlag(false)
        viewModel.depositsLiveData.value = resultObj
    }
}
