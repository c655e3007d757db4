/*
 * Fetches loan types; success clears both progress indicators and publishes the list, and failure
 * calls onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadLoanTypes() {
    advanceMoneyRepository.getLoanTypes().fold(
        { onFailure(it) },
        {
            setProgressFlag(false)
            loadingState.value = false
            loanTypesLiveData.value = it
        }
    )
}
