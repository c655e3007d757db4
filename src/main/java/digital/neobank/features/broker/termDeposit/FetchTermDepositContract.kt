/*
 * Fetches the signing digest for a request and account pair as a TermDepositContractDto and stores
 * it in contractLiveData. Failures go to viewModel.onFailure, and only success clears the progress
 * flag.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchTermDepositContract(
    private val viewModel: TermDepositViewModel,
    private val requestId: Int,
    private val accountId: Int
) {
    suspend operator fun invoke() {
        // requestId is passed first and accountId second. Both are Int, unlike the Long account
        // ids taken by the other fetchers.
        viewModel.termDepositRepository
            .getSigningDigest(requestId, accountId)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onSuccess(resultObj: TermDepositContractDto) {
        viewModel.contractLiveData.value = resultObj
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(
        failure: Failure,
    ) {
        viewModel.onFailure(failure)
    }
}
