/*
 * Takes the first LOGIN_SMS entry from the fetched configs and stores it in the buffer slot or the
 * main slot, as forBuffer selects.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.loadLoginSmsConfig(forBuffer: Boolean) {
    profileRepository.fetchLoanSummary().fold(
        { handleFailure(it) },
        { configs ->
            val loginSmsConfigs = configs.filter { it.configType == "LOGIN_SMS" }
            // With no LOGIN_SMS entry neither slot changes, yet progress is still cleared below.
            if (loginSmsConfigs.size > 0) {
                if (forBuffer) {
                    loginSmsBufferConfig.value = loginSmsConfigs[0]
                } else {
                    loginSmsConfig.value = loginSmsConfigs[0]
                }
            }
            setProgressFlag(false)
        }
    )
}
