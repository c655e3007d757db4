/*
 * Request body holding the single password to set.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class SetPasswordRequestDto(
    val password: String
)
