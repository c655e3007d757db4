/*
 * Sends one advance money creation request through the repository and routes the result to the
 * view model: a failure goes to onFailure, and a response goes to advanceMoneyCreatedLiveData.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyRequest
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyResponse

internal class CreateAdvanceMoneyCoroutine(
    private val viewModel: InstallmentLoanViewModel,
    private val request: CreateAdvanceMoneyRequest
) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.createAdvanceMoney(request)
            .fold(
                { handleFailure(it) },
                { handleAdvanceMoneyCreated(it) }
            )
    }

    private fun handleFailure(it:Failure){
        viewModel.onFailure(it)
    }

    private fun handleAdvanceMoneyCreated(it: CreateAdvanceMoneyResponse) {
        // Progress is cleared only on this success path; the failure path does nothing but call
        // onFailure.
        viewModel.setProgressFlag(false)
        viewModel.advanceMoneyCreatedLiveData.value = it
    }
}
