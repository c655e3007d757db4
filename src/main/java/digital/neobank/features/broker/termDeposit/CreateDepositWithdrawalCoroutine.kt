/*
 * Submits a withdrawal for a term deposit account and routes the outcome into the view model: the
 * response on success, the Failure to its handler otherwise.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class CreateDepositWithdrawalCoroutine(
    private val viewModel: TermDepositViewModel,
    private val accountId: Long,
    private val request: CreateDepositWithdrawalRequest,
) {

    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.createWithdrawal(accountId, request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onSuccess(response: DepositWithdrawalResponse) {
        // Kept apart from withdrawalLiveData, which PinWithdrawalCoroutine fills after PIN
        // confirmation.
        viewModel.createWithdrawalLiveData.value = response
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
}
