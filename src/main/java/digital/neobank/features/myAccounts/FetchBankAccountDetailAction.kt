/*
 * Fetches the detail of one bank account, keyed by the accountNumber given at construction, and
 * posts it to bankList. runInScope awaits getBankAccountDetails, then folds the result into
 * reportFailure on failure or onSuccess on success, and onSuccess also lowers the progress flag.
 */
package digital.neobank.features.myAccounts

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountDetilDto
import kotlinx.coroutines.CoroutineScope

class FetchBankAccountDetailAction(
    private val viewModel: MyAccountsViewModel,
    private val accountNumber: String
) {
    fun onSuccess(response: BankAccountDetilDto) = viewModel.run {
        bankList.value = response
        setProgressFlag(false)
    }

    fun onError(failure: Failure) = viewModel.run {
        reportFailure(failure)
    }

    suspend fun runInScope(scope: CoroutineScope) {
        val result = viewModel.repository.getBankAccountDetails(accountNumber)

        val onFailure = viewModel::reportFailure
        val onSuccess = this::onSuccess
        result.fold(onFailure, onSuccess)
    }
}
