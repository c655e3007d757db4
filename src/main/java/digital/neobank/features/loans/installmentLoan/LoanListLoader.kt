/*
 * Fetches active loans and selects the first one as the current loan.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadLoans() {
    advanceMoneyRepository.getActiveLoans().fold(
        { onFailure(it) },
        {
            // A null list leaves progress set and the selection unchanged.
            if (it != null) {
                setProgressFlag(false)
                if (it.isNotEmpty()) selectedLoanLiveData.value = it[0]
            }
            false
        }
    )
}
