/*
 * Password check reply; matched may be null, which the fragment treats as a mismatch.
 */
package digital.neobank.features.biometric

import androidx.annotation.Keep

@Keep
data class CheckPasswordResultDto(val matched: Boolean?)
