/*
 * Holds the reply to a trusted-device OTP check; only userDisabilityType may be absent, and it
 * defaults to null.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class TrustedDeviceVerifyOtpResponseDto(
    val statusType: TrustedDeviceStatusType,
    val trustedDeviceId: String,
    val uploadVideoSentence: String,
    val updateDate: String,
    val userId: String,
    val id: String,
    val userDisabilityType:String? = null
)
