/*
 * Carries one signed draft digest string, which may be null.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class SignEpnRequest(
    val signedDraftDigest: String?
)
