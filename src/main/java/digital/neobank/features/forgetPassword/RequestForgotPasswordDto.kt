/*
 * Models a forgotten-password request: national code, device and build details, client secret, app
 * version and OTP line. Callers that omit resetPhoneNumber send it as an empty string.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.profile.OtpLine

@Keep
data class RequestForgotPasswordDto (
    val nationalCode: String,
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
    val otpLine: OtpLine,
    val resetPhoneNumber: String = ""
)
