/*
 * Carries the user's vehicle list with two message strings, and every field defaults to null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetUserVehiclesListResponse(
    val emptyVehiclesListHintMessage: String? = null,
    val userVehicles: List<UserVehicleResponse>? = null,
    val vehiclesListInfoMessage: String? = null
)
