/*
 * Both counts default to null, so an empty instance is valid, and @Keep protects the class from
 * shrinking.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class UpcomingExpiryDto(
    val totalPoint: Long? = null,
    val remainingDays: Long? = null
)
