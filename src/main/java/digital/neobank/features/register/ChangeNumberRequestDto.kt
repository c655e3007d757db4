/*
 * Carries the OTP along with device, client and app details for a number change; disabilityType
 * may be left out.
 */
package digital.neobank.features.register

import androidx.annotation.Keep
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.profile.DisabilityType

@Keep
data class ChangeNumberRequestDto(
    val otp: String,
    val deviceId: String,
    val deviceUniqueId: String,
    val deviceType: EnumTypes.DeviceType,
    val notificationId: String?,
    val clientSecret: String,
    val version: String,
    val deviceModel: String,
    val deviceVendor: String,
    val career: String,
    val osVersion: String,
    val buildTarget: String,
    val appVersion: Int,
    val disabilityType: DisabilityType? = null
)
