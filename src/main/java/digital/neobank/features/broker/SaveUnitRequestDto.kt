/*
 * Pairs an order amount with an otp string, and both must be supplied since neither has a default.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class SaveUnitRequestDto(
    val orderAmount: Long,
    val otp: String
)
