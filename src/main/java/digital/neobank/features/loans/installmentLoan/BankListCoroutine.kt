/*
 * Fetches the bank list from the advance money repository and, on success, saves it back through
 * BankListSaveCoroutine in a new coroutine on the view model's scope; failures go to the view
 * model's onFailure.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class BankListCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: InstallmentLoanViewModel,
) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.getBanks()
            .fold(
                { handleFailure(it) },
                { loadBanks(scope, viewModel, it) }
            )
    }

    private fun handleFailure(it: Failure) {
        viewModel.onFailure(it)

    }

    private fun loadBanks(
        scope: CoroutineScope,
        viewModel: InstallmentLoanViewModel,
        it: List<BankDto>?
    ) {
        // A null list skips the save entirely, while an empty list is still passed on and saved.
        it?.let {
            viewModel.viewModelScope.launch {
                BankListSaveCoroutine(viewModel, it).invoke()
            }
        }
    }
}
