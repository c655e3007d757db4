/*
 * Fetches the user's total deposit into totalDepositLiveData. Unlike the other fetchers, a failure
 * also resets that value to null, and success clears the progress flag.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchUserTotalDeposit(private val viewModel: TermDepositViewModel) {
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getTotalDeposit()
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onFailure(
        failure: Failure,
    ) {
        viewModel.onFailure(failure)
        // Setting null stops observers from keeping an earlier total after a failed fetch, so they
        // must handle a null value.
        viewModel.totalDepositLiveData.value = null
    }

    private fun onSuccess(resultObj: UserTotalDepositResult) {
        viewModel.totalDepositLiveData.value = resultObj
        viewModel.setProgressFlag(false)
    }
}
