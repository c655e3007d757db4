/*
 * Loads the deposit types from the view model's repository and publishes them. A failure is passed
 * to viewModel.onFailure, while success fills two LiveData fields and clears the progress flag.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class FetchDepositLists(
    private val viewModel: TermDepositViewModel
) {
    /**
     * fold sends a failure to onFailure and a successful list to onSuccess, and the result is
     * written only through the view model.
     */
    suspend operator fun invoke() {
        viewModel.termDepositRepository
            .getDepositTypes()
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

    private fun onSuccess(resultObj: List<TermDepositTypeDto>) {
        // The same list instance goes into both depositTypesLiveData and pendingItemsLiveData, so
        // observers of either field see one shared list.
        viewModel.depositTypesLiveData.value = resultObj
        viewModel.pendingItemsLiveData.value = resultObj
        viewModel.setProgressFlag(false)
    }
}
