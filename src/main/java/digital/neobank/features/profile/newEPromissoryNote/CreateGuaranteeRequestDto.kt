/*
 * Carries the six guarantor details for a guarantee creation request, all non-null strings; @Keep
 * keeps the class and its members from being removed or renamed by code shrinking.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class CreateGuaranteeRequestDto(
    val guarantorBirthDate : String,
    val guarantorFirstname : String,
    val guarantorLastname : String,
    val guarantorNationalId : String,
    val guarantorPhoneNumber : String,
    val guarantorRelationToIssuer : String,
    )
