/*
 * Fetches guarantee request info by request id and recast flag, publishing it on success, else
 * passing the failure to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadGuaranteeRequestInfo(requestId: String, recast: Boolean) {
    advanceMoneyRepository.getGuaranteeRequestInfo(requestId, recast).fold(
        { onFailure(it) },
        {
            guaranteeRequestInfoLiveData.value = it
            setProgressFlag(false)
        }
    )
}
