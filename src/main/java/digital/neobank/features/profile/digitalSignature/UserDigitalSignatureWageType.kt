/*
 * Wraps a single non-nullable wageType string, which @Keep protects from shrinking.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class UserDigitalSignatureWageType(
    val wageType: String
)
