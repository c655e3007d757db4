/*
 * Serializable holder for an interested party's personal, organisation and bank details; every
 * field is nullable, so callers must handle absent values.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InterestedPartyDetailsResponse(
    val accountNumber: String?,
    val address: String?,
    val birthDate: String?,
    val clientType: ClientType?,
    val clientTypeTitle: String?,
    val fatherName: String?,
    val fullName: String?,
    val gender: String?,
    val ibanNumber: String?,
    val identityNumber: String?,
    val organizationName: String?,
    val organizationRegisterDate: String?,
    val organizationSupportingNumber: String?,
    val phoneNumber: String?,
    val postalCode: String?,
) : Serializable
