/*
 * Groups device, client and app details for a last reset-password request; only deviceId,
 * nationalCode, deviceUniqueId and notificationId may be null.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep
import digital.neobank.core.util.security.EnumTypes

@Keep
data class LastResetPasswordRequestDto(
    val deviceId: String?,
    val clientSecret: String,
    val deviceType: EnumTypes.DeviceType,
    val nationalCode: String?,
    val deviceUniqueId: String?,
    val notificationId: String?,
    val version: String,
    val deviceModel: String,
    val deviceVendor: String,
    val career: String,
    val osVersion: String,
    val buildTarget: String,
    val appVersion: Int,
)
