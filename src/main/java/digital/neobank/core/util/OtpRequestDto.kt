/*
 * Holds the card number for an OTP request, with a factory that builds a default instance.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class OtpRequestDto(
    val cardNumber: String
) {

    companion object {

        fun createDefault(): OtpRequestDto {
            return OtpRequestDto(
                cardNumber = ""
            )
        }

    }

}
