/*
 * Pairs a token with a password, and @Keep stops code shrinking from renaming its fields.
 */
package digital.neobank.features.oAuth2Feature

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    val token: String,
    val password: String
)
