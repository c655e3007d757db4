/*
 * Holds one nullable password value for a password check.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CheckPasswordRequestDto(
    val password: String?,
)
