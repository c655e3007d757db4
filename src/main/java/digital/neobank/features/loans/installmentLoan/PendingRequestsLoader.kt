/*
 * Fetches the count of pending guarantee requests; success clears progress and publishes it, and
 * failure goes to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadPendingRequests() {
    advanceMoneyRepository.getPendingGuaranteeRequestsCount().fold(
        { onFailure(it) },
        {
            setProgressFlag(false)
            pendingRequestsLiveData.value = it
        }
    )
}
