/*
 * Confirms the withdrawal at the given index of a term deposit account with a PIN request. It then
 * publishes the response to the view model or forwards the Failure to it.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class PinWithdrawalCoroutine(
    private val viewModel: TermDepositViewModel,
    private val accountId: Long,
    private val index: Int,
    private val request: PinTermDepositAccountRequest,
) {

    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.confirmWithdrawal(accountId, index, request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onSuccess(response: DepositWithdrawalResponse) {
        // Separate from createWithdrawalLiveData, which holds the submission response.
        viewModel.withdrawalLiveData.value = response
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
}
