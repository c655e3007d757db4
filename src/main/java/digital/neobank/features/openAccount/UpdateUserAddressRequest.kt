/*
 * Nullable address fields for an update; all are mutable except description, which is fixed at
 * construction.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserAddressRequest(
    var category: String?,
    var cityId: String?,
    var cityName: String?,
    var mainStreet: String?,
    val description: String?,
    var postalCode: String?,
    var provinceId: String?,
    var provinceName: String?,
)
