/*
 * Request body holding the password to verify; @Keep stops shrinking tools from removing it.
 */
package digital.neobank.features.biometric

import androidx.annotation.Keep

@Keep
data class CheckPasswordRequestDto(val password: String)
