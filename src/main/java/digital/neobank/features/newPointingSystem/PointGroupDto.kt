/*
 * PointStatus group with available points, name, description; only isVisible is required.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class PointGroupDto(
    val group:PointStatus? = null,
    val availablePoint:Long? = null,
    val name:String? = null,
    val desc:String? = null,
    val isVisible:Boolean
)
