/*
 * Holds a version string together with an encrypted request, and @Keep stops code shrinking from
 * renaming its fields.
 */
package digital.neobank.features.oAuth2Feature

import androidx.annotation.Keep
import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedRefreshTokenRequest(
    val version: String,
    val request: EncryptedRequest,
)
