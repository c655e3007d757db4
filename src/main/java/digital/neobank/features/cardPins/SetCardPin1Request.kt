/*
 * Bundles CVV2, expiry date, new PIN1 and OTP into one payload.
 */
package digital.neobank.features.cardPins

import androidx.annotation.Keep

@Keep
data class SetCardPin1Request(
    val cvv2: String,
    val expDate: String,
    val newPin1: String,
    val otp: String
)
