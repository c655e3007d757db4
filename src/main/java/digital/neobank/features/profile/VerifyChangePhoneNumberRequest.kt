/*
 * Carries one otp string, and @Keep preserves it under code shrinking.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class VerifyChangePhoneNumberRequest(
    val otp: String
)
