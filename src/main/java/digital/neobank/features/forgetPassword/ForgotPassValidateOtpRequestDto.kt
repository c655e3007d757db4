/*
 * Holds a device id and an OTP; both are nullable, so either may be absent.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgotPassValidateOtpRequestDto(
    val deviceId: String?,
    val otp: String?,
)
