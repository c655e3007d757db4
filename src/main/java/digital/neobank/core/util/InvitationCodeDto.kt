/*
 * Holds a single invitation code, which may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class InvitationCodeDto(
    val code: String?
)
