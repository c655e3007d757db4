/*
 * Loads the support link from the security-settings call and publishes it.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.loadSupportLink() {
    profileRepository.fetchSecuritySettings().fold(
        { handleFailure(it) },
        {
            // A null result keeps the previous link but still ends progress.
            if (it != null) {
                supportLink.value = it
            }
            setProgressFlag(false)
        }
    )
}
