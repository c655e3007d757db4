/*
 * Holds one sign-in request as an immutable value: password and national code, device identity and
 * details, biometric flags, the last login method and app version, where only notificationId may
 * be null.
 */
package digital.neobank.features.register

import androidx.annotation.Keep
import digital.neobank.core.util.security.EnumTypes

/**
 * Keeps this class and its property names from being stripped or renamed when the app is shrunk.
 */
@Keep
data class SignInRequestDto(
    val password: String,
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
    val deviceHasBiometric: Boolean,
    val deviceBiometricEnabled: Boolean,
    val transactionPinBiometricEnabled: Boolean,
    val loginBiometricEnabled: Boolean,
    val lastLoginMethod: LastLoginMethod,
    val appVersion: Int
)
