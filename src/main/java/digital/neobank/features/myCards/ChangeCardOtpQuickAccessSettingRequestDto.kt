/*
 * Holds two nullable Boolean flags, each of which may be null independently.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ChangeCardOtpQuickAccessSettingRequestDto(
    val otpQuickAccess: Boolean?,
    val pinExpiryQuickAccess: Boolean?
)
