/*
 * Carries the national ID, device ID, OTP line and an optional reset phone number for a
 * trusted-device request.
 */
package digital.neobank.features.register

import androidx.annotation.Keep
import digital.neobank.features.profile.OtpLine

@Keep
data class RequestTrustedDeviceDto(
    val nationalId: String,
    val deviceId: String,
    val otpLine: OtpLine,
    val resetPhoneNumber: String = ""
)
