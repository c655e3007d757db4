/*
 * Pairs a required new password with an OTP that may be null.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgotPassValidateOtpWithPasswordRequestDto(
    val newPassword: String,
    val otp: String?,
)
