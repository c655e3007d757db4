/*
 * Holds nine mutable, nullable personal-detail strings, with a factory that fills each one with an
 * empty string instead of null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class AdditionalUserInfoDto(
    var education: String?,
    var emailAddress: String?,
    var englishFatherName: String?,
    var englishFirstName: String?,
    var englishLastName: String?,
    var occupation: String?,
    var occupationType: String?,
    var placeOfBirth: String?,
    var placeOfIssue: String?
) {
    companion object {
        fun createEmpty(): AdditionalUserInfoDto {
            // Arguments are positional, so a new constructor field needs another entry here.
            return AdditionalUserInfoDto("", "", "", "", "", "", "", "", "")
        }
    }
}
