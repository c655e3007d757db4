/*
 * Immutable card record with an OTP quick-access flag, whose companion supplies a blank
 * placeholder instance.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ChangeCardDynamicPin1QuickAccessSettingResponseDto(
    val cardNumber: String,
    val holderNumber: String,
    val id: String,
    val isDigital: Boolean,
    val isOtpQuickAccessPermitted: Boolean,
    val status: String
) {
    companion object {
        /**
         * Fills every String with empty text and both Booleans with false, giving callers a
         * non-null default.
         */
        fun createBlank(): ChangeCardDynamicPin1QuickAccessSettingResponseDto =
            ChangeCardDynamicPin1QuickAccessSettingResponseDto(
                "", "", "", false, false, "",
            )
    }
}
