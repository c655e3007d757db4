/*
 * Carries one updatePhoneNumber string, and @Keep preserves it under code shrinking.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class VerifyChangePhoneNumberOTPResponse(
    val updatePhoneNumber: String
)
