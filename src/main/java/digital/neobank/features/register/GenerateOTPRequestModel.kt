/*
 * Carries only the phone number that an OTP generation request needs.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class GenerateOTPRequestModel(
    val phoneNumber: String
)
