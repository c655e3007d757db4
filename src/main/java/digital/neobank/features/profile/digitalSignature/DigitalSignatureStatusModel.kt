/*
 * Holds a status's message, description, color and icon; @Keep protects it from shrinking.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class DigitalSignatureStatusModel(
    val message: String,
    val description: String,
    val colorRes: Int,
    val icon: Int
)
