/*
 * Pairs a match result with a nullable token for that match.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CheckPasswordResponseDto(
    val matchedToken: String?,
    val matched: Boolean,
)
