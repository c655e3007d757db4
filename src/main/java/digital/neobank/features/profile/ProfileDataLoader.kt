/*
 * Fetches the credit score for a national code and publishes it, clearing progress on success.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.loadCreditScore(nationalCode: String) {
    profileRepository.fetchCreditScore(nationalCode).fold(
        { handleFailure(it) },
        { creditScoreResponse.value = it; setProgressFlag(false) }
    )
}
