/*
 * Fetches the last digital signature; success clears progress and publishes it, and failure goes
 * to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

internal suspend fun InstallmentLoanViewModel.loadDigitalSignature() {
    digitalSignatureRepository.getLastDigitalSignature().fold(
        { onFailure(it) },
        {
            setProgressFlag(false)
            digitalSignatureLiveData.value = it
        }
    )
}
