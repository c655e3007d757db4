/*
 * Carries three optional string identifiers, each null by default, so callers set only the ones
 * they have.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class RequestNewCarServiceRequest(
    val carServiceId: String? = null,
    val carServiceItemId: String? = null,
    val userVehicleId: String? = null
) {
    /**
     * Gives the same text a data class would generate, and null fields print as null.
     */
    override fun toString(): String {
        return "RequestNewCarServiceRequest(carServiceId=$carServiceId, carServiceItemId=$carServiceItemId, userVehicleId=$userVehicleId)"
    }
}
