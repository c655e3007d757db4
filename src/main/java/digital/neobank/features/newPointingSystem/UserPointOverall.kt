/*
 * All five point totals are nullable and default to null, and the no-argument instance is what
 * getOverallPoints passes as its default.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class UserPointOverall(
    val availablePoints: Long? = null,
    val spentPoints: Long? = null,
    val expiredPoints: Long? = null,
    val frozenPoints: Long? = null,
    val freezeExpiredPoints: Long? = null
)
