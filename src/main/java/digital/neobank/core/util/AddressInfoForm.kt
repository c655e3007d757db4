/*
 * Holds an OpenAccountFormFeildResult for each of nine address inputs, mirroring the address
 * fields without description, category, ids or flags. Equality and hashing are written out by hand
 * over all nine fields, so two forms match only when every field result matches by that type's own
 * equals.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

import digital.neobank.features.openAccount.OpenAccountFormFeildResult

@Keep
data class AddressInfoForm(
    val city: OpenAccountFormFeildResult,
    val latitude: OpenAccountFormFeildResult,
    val longitude: OpenAccountFormFeildResult,
    val mainStreet: OpenAccountFormFeildResult,
    val postalCode: OpenAccountFormFeildResult,
    val province: OpenAccountFormFeildResult,
    val streetAddress: OpenAccountFormFeildResult,
    val supportingNumber: OpenAccountFormFeildResult,
    val unit: OpenAccountFormFeildResult
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true // Same reference
        }
        if (other !is AddressInfoForm) {
            return false // Different class
        }

        val otherForm = other as AddressInfoForm

        // Compare each field for equality
        if (city != otherForm.city) {
            // The first mismatch returns at once, so later fields are not compared.
            return false
        }
        if (latitude != otherForm.latitude) {
            return false
        }
        if (longitude != otherForm.longitude) {
            return false
        }
        if (mainStreet != otherForm.mainStreet) {
            return false
        }
        if (postalCode != otherForm.postalCode) {
            return false
        }
        if (province != otherForm.province) {
            return false
        }
        if (streetAddress != otherForm.streetAddress) {
            return false
        }
        if (supportingNumber != otherForm.supportingNumber) {
            return false
        }
        if (unit != otherForm.unit) {
            return false
        }

        return true // All fields are equal
    }

    /**
     * Combines all nine field hashes with the multiplier 31, in the same order as equals, so forms
     * that are equal hash alike. Each field's hash comes from OpenAccountFormFeildResult.
     */
    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + mainStreet.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + streetAddress.hashCode()
        result = 31 * result + supportingNumber.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }
}
