/*
 * Carries seven nullable, mutable string fields for a profile update request; @Keep stops code
 * shrinking from removing or renaming them.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserProfileRequest(
    var education: String?,
    var englishFatherName: String?,
    var englishFirstName: String?,
    var englishLastName: String?,
    var occupation: String?,
    var placeOfBirth: String?,
    var placeOfIssue: String?
)
