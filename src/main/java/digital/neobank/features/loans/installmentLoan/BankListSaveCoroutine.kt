/*
 * Persists a given bank list through the view model's advance money repository and returns nothing
 * to the caller.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.util.BankDto

internal class BankListSaveCoroutine(
    private val viewModel: InstallmentLoanViewModel,
    private val banks: List<BankDto>
) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.saveBanks(banks)
    }

}
