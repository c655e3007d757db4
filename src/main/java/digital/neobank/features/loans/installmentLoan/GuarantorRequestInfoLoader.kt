/*
 * Fetches guarantor request info by request id; success clears progress and publishes it, and
 * failure goes to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadGuarantorRequestInfo(requestId: String) {
    advanceMoneyRepository.getGuarantorRequestInfo(requestId).fold(
        { onFailure(it) },
        {
            setProgressFlag(false)
            guarantorRequestInfoLiveData.value = it
        }
    )
}
