/*
 * Describes a named place by id with latitude and longitude coordinates.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ProvinceCityDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val name: String
)
