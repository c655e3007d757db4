/*
 * Holds a refreshed session token and registration step, plus an all-empty instance.
 */
package digital.neobank.features.oAuth2Feature

data class RefreshTokenResponse(
    val token: String,
    val registrationStep: String,
) {
    companion object {
        fun createEmpty() = RefreshTokenResponse("", "")
    }
}
