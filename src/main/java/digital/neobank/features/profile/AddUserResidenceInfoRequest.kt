/*
 * Carries residence address fields, from province and city down to street, postal code and
 * coordinates; each field is nullable and defaults to null, so a caller sets only the fields it
 * has.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class AddUserResidenceInfoRequest(
    val addressId: Long? = null,
    val city: String? = null,
    val cityId: String? = null,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val mainStreet: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val provinceId: String? = null,
    val street: String? = null,
    val supportingNumber: String? = null
)
