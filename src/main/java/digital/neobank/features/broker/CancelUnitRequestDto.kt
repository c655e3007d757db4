/*
 * Pairs the number of units to cancel with an OTP string. Neither field may be null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class CancelUnitRequestDto(
    val cancelNumberOfUnits: Long ,
    val otp: String
)
