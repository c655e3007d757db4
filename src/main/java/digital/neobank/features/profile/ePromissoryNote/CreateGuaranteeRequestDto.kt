/*
 * Carries the guarantor's name, national id, birth date, phone number and relation to the issuer
 * as plain strings for creating a guarantee.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class CreateGuaranteeRequestDto(
    val guarantorBirthDate: String,
    val guarantorFirstname: String,
    val guarantorLastname: String,
    val guarantorNationalId: String,
    val guarantorPhoneNumber: String,
    val guarantorRelationToIssuer: String
)
