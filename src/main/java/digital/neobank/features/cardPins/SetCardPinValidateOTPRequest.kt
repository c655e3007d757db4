/*
 * Wraps a single OTP string; @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.cardPins

import androidx.annotation.Keep

@Keep
data class SetCardPinValidateOTPRequest(val otp: String)
