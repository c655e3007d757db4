/*
 * Checks whether a request's history is available; failures go to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadRequestHistoryAvailability(requestId: String) {
    advanceMoneyRepository.getRequestHistoryAvailability(requestId).fold(
        { onFailure(it) },
        {
            val historyAvailable = it.isHistoryAvailable
            // A null flag keeps the previously published value, while progress clears either way.
            if (historyAvailable != null)
                historyAvailableLiveData.value = historyAvailable
            setProgressFlag(false)
        }
    )
}
