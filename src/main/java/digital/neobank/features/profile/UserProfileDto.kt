/*
 * Holds a user's profile fields, all of them nullable; empty() returns a blank instance.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

/**
 * Only occupation is a var, so it alone can change after construction; four string fields default
 * to empty strings.
 */
@Keep
data class UserProfileDto(
    val id: String?,
    val firstName: String? = "",
    val lastName: String? = "",
    val englishFirstName: String?,
    val englishLastName: String?,
    val fatherName: String?,
    val phoneNumber: String? = "",
    var occupation: String? = "",
    val imageUrl: String?,
    val emailAddress: String?,
    val isEmailVerified: Boolean?,
    val isProfileVerified: Boolean?,
    val userDisabilityType: DisabilityType? = null
) {
    companion object {
        /**
         * Uses empty strings for most text but null for fatherName and phoneNumber, and false for
         * both verification flags.
         */
        fun empty(): UserProfileDto {
            return UserProfileDto(
                id = "",
                firstName = "",
                lastName = "",
                englishFirstName = "",
                englishLastName = "",
                fatherName = null,
                occupation = "",
                phoneNumber = null,
                imageUrl = "",
                emailAddress = "",
                isEmailVerified = false,
                isProfileVerified = false,
                userDisabilityType = null
            )
        }
    }
}
