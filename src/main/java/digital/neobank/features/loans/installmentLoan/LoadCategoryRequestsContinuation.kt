/*
 * Fetches the loan history for one request category and publishes it, clearing progress
 * afterwards; failures are passed to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.features.advanceMoney.RequestCategory

internal suspend fun InstallmentLoanViewModel.loadCategoryRequests(category: RequestCategory) {
    advanceMoneyRepository.getAllOtherLoansHistory(category).fold(
        { onFailure(it) },
        {
            categoryRequestsLiveData.value = it
            setProgressFlag(false)
        }
    )
}
