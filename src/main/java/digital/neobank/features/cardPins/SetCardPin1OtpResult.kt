/*
 * Holds the card id, OTP lifetime in seconds and phone number for setting PIN1.
 */
package digital.neobank.features.cardPins

import androidx.annotation.Keep

@Keep
data class SetCardPin1OtpResult(
    val cardId: String,
    val expireInSeconds: Int,
    val securePhoneNumber: String
) {
    companion object {
        /**
         * Blank value with zero expiry.
         */
        fun empty() = SetCardPin1OtpResult("", 0, "")
    }
}
