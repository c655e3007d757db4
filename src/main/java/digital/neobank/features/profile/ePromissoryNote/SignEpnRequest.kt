/*
 * Sends a signed draft digest; the caller must pass it, though null is allowed.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class SignEpnRequest(
    val signedDraftDigest: String?,
)
