/*
 * Holds an OTP's remaining validity time, a sejamChangeIbanId and a SejamChangeIbanStatus. Every
 * field is nullable and defaults to null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class ChangeSejamShebaOtpResponse(
    val otpValidRemainingTime: Long? = null,
    val sejamChangeIbanId: String? = null,
    val status: SejamChangeIbanStatus? = null
)
