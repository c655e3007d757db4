/*
 * Holds a number of units to cancel and a nullable order amount. @Keep protects it from shrinking.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class CancelUnitOtpRequestDto(
    val cancelNumberOfUnits : Long ,
    val orderAmount: Long?
)
