/*
 * Data for one point entry: counts for each point state, its group status and names. All fields
 * are nullable and default to null.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class PointingSystemDetailsItemDto(
    val availablePoints: Long? = null,
    val spentPoints: Long? = null,
    val expiredPoints: Long? = null,
    val frozenPoints: Long? = null,
    val freezeExpiredPoints: Long? = null,
    val pointGroupName: PointStatus? = null,
    val pointName: String? = null,
    val pointNameFa: String? = null,
    val pointFilterNameFa: String? = null
)
