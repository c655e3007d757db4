/*
 * Card record with both OTP quick-access and pinExpiryActivated flags, plus a companion factory
 * for a blank instance.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ChangeCardOtpQuickAccessSettingResponseDto(
    val cardNumber: String,
    val holderNumber: String,
    val id: String,
    val isDigital: Boolean,
    val isOtpQuickAccessPermitted: Boolean,
    val pinExpiryActivated: Boolean,
    val status: String
) {
    companion object {
        /**
         * Arguments map by position: empty cardNumber, holderNumber and id, then false for all
         * three Booleans, then empty status.
         */
        fun createBlank(): ChangeCardOtpQuickAccessSettingResponseDto =
            ChangeCardOtpQuickAccessSettingResponseDto(
                "", "", "",
                false, false, false, ""
            )
    }
}
