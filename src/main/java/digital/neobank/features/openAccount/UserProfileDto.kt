/*
 * Holds a user's profile as a data class whose fields are all nullable, plus a factory for a blank
 * instance. Most fields are read-only, but education, occupation and the three English name fields
 * are var, so they can be changed in place after construction.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed when code shrinking runs.
 */
@Keep
data class UserProfileDto(
    val bankCustomerId: String?,
    val birthCertificateId: String?,
    val birthCertificateSeri: String?,
    val birthCertificateSerial: String?,
    val birthDate: String?,
    val createDate: String?,
    var education: String?,
    var englishFatherName: String?,
    var englishFirstName: String?,
    var englishLastName: String?,
    val fatherName: String?,
    val firstName: String?,
    val gender: String?,
    val lastName: String?,
    val melliCardReferenceNumber: String?,
    val melliCardType: MelliCardType?,
    val nationalCode: String?,
    val nationality: String?,
    var occupation: String?,
    val phoneNumber: String?,
    val placeOfBirth: String?,
    val placeOfIssue: String?,
    val updateDate: String?,
    val userAddresses: ArrayList<UserAddressDto>?,
    val userDocuments: ArrayList<UserDocument>?,
    val userId: String?,
    val userDisabilityType: DisabilityType?
) {
    companion object {
        /**
         * Builds a placeholder profile where every text field is an empty string except
         * melliCardReferenceNumber. That field is null, as are the card type, both lists and the
         * disability type, so callers must still null-check those.
         */
        fun createEmpty(): UserProfileDto {
            return UserProfileDto(
                bankCustomerId = "",
                birthCertificateId = "",
                birthCertificateSeri = "",
                birthCertificateSerial = "",
                birthDate = "",
                createDate = "",
                education = "",
                englishFatherName = "",
                englishFirstName = "",
                englishLastName = "",
                fatherName = "",
                firstName = "",
                gender = "",
                lastName = "",
                melliCardReferenceNumber = null,
                melliCardType = null,
                nationalCode = "",
                nationality = "",
                occupation = "",
                phoneNumber = "",
                placeOfBirth = "",
                placeOfIssue = "",
                updateDate = "",
                userAddresses = null,
                userDocuments = null,
                userId = "",
                userDisabilityType = null
            )
        }
    }
}
