/*
 * Reports a country, city and latitude/longitude coordinates for heartbeat requests.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class HeartBitDto(
    val country: String,
    val city: String,
    val latitude: Double,
    val longitude: Double
)
