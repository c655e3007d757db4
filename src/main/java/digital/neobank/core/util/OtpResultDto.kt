/*
 * Carries a card number, its OTP and an expiry given in seconds.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class OtpResultDto(
    val cardNumber: String,
    val otp: String,
    val expireInSeconds: Int
) {

    companion object {

        fun createDefault(): OtpResultDto {
            // The default sets the expiry to 60 seconds.
            return OtpResultDto(
                cardNumber = "",
                otp = "",
                expireInSeconds = 60
            )
        }

    }

}
