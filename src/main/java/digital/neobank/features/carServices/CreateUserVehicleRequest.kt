/*
 * Holds a vehicle title, a vehicle type id and a plate split into an alphabet id and three parts;
 * every field defaults to null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class CreateUserVehicleRequest(
    val plateAlphabetId: String? = null,
    val plateLeft: String? = null,
    val plateMid: String? = null,
    val plateRight: String? = null,
    val title: String? = null,
    val vehicleTypeId: String? = null
)
