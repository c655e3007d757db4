/*
 * Confirms a term deposit account for the given account id with a PIN request through the view
 * model's repository. On success it stores the response in the view model; any Failure goes to the
 * view model's shared handler.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class ConfirmTermDepositCoroutine(
    private val viewModel: TermDepositViewModel,
    private val accountId: Long,
    private val request: PinTermDepositAccountRequest,
) {

    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.confirmAccount(accountId, request)
            .fold(
                ::onFailure,
                ::onSuccess
            )
    }

    private fun onSuccess(response: ConfirmTermDepositAccountResponse) {
        viewModel.accountConfirmLiveData.value = response
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
}
