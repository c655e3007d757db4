/*
 * Request body holding the one-time code for trusted-device verification.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class TrustedDeviceVerifyOtpRequestDto(
    val otp: String?
)
