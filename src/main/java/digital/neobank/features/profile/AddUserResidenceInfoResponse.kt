/*
 * Mirrors the residence request's fields and adds changeUserDocumentId; every field is nullable
 * with a null default, so any of them may be absent.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class AddUserResidenceInfoResponse(
    val addressId: Long? = null,
    val changeUserDocumentId: String? = null,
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
