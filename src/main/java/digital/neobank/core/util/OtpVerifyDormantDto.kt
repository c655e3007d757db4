/*
 * Wraps a single OTP string whose constructor argument may be omitted.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class OtpVerifyDormantDto(
    val otp: String = ""
)
