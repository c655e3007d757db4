/*
 * Invitation code with display text, referral image URL and optional in-app text.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class InvitationCodeResponse(
    val code: String?,
    val displayText: String?,
    val referralImageUrl: String?,
    val inAppText: String? = null
)
