/*
 * Carries a nullable OTP verification flag, kept intact by code shrinkers.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgotPasswordOtpResponse(
    val otpVerificationStatus: Boolean?
)
