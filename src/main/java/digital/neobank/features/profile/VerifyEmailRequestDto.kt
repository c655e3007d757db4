/*
 * Request body that carries the email verification code as a string.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class VerifyEmailRequestDto(
    val verificationCode: String
)
