/*
 * Carries a single OtpLine value; @Keep stops code shrinking from removing or renaming the class.
 */
package digital.neobank.features.cardPins

import androidx.annotation.Keep
import digital.neobank.features.profile.OtpLine

@Keep
data class ForgotPin1OTPRequest(
    val otpLine: OtpLine
)
