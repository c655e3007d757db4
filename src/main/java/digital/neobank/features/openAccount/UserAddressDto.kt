/*
 * Holds an address as nullable strings, mostly mutable and each defaulting to null; createEmpty
 * builds a blank instance filled differently from those defaults.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UserAddressDto(
    var category: String? = null,
    var cityId: String? = null,
    var cityName: String? = null,
    var description: String? = null,
    val fullAddress: String? = null,
    val id: String? = null,
    var mainStreet: String? = null,
    var postalCode: String? = null,
    var provinceId: String? = null,
    var provinceName: String? = null,
    val updateDate: String? = null
) {
    companion object{
        fun createEmpty() : UserAddressDto{
            // Arguments bind by position: category and postalCode get null, the other eight passed
            // fields get empty strings, and updateDate keeps its null default.
            return UserAddressDto(null, "", "", "", "", "", "", null, "", "")
        }
    }
}
