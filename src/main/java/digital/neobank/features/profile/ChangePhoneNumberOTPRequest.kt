/*
 * Holds a new phone number and its OTP line, which defaults to SMS.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class ChangePhoneNumberOTPRequest(
    val phoneNumber: String,
    val otpLine: OtpLine = OtpLine.SMS,
)
