/*
 * Fetches the certificate for a contract id and publishes it to the view model, or passes the
 * Failure to its handler.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class DownloadContractCoroutine(
    private val viewModel: TermDepositViewModel,
    private val contractId: String,
) {

    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.termDepositRepository.getContractCertificate(contractId).fold(
            ::onFailure, ::onSuccess
        )
    }

    private fun onSuccess(response: DownloadContractResponse) {

        // Unlike the sibling coroutines, this clears the progress flag before the result is
        // published.
        viewModel.setProgressFlag(false)
        viewModel.termDepositContract.value = response
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
}
