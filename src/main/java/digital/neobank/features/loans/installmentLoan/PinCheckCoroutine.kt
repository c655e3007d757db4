/*
 * Checks the user's transaction PIN status through the profile repository. It raises the view
 * model's loading state before the call and, on success, posts the result to pinCheckLiveData.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinCheckResultDto

internal class PinCheckCoroutine(private val viewModel: InstallmentLoanViewModel) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
        viewModel.profileRepository.getTransactionPinStatus()
            .fold({ handleFailure(it) }) { handlePinCheckResult(it) }
    }

    private fun handlePinCheckResult(it: TransactionPinCheckResultDto) {
        viewModel.pinCheckLiveData.value = it
        viewModel.loadingState.value = false

    }

    /**
     * The failure path only forwards to onFailure; loadingState is lowered only on the success
     * path above.
     */
    private fun handleFailure(it: Failure) {
        viewModel.onFailure(it)
    }
}
