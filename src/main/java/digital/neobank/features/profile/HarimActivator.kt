/*
 * Activates Harim for a card, publishing the two-factor response and clearing progress on success;
 * failures go to handleFailure.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.activateHarim(cardNumber: String) {
    setProgressFlag(true)
    cardsDataSource.activateHarim(cardNumber).fold(
        { handleFailure(it) },
        {
            confirmTwoFaResponse.value = it
            setProgressFlag(false)
        }
    )
}
