/*
 * Holds one user's profile and identity fields, each nullable, and offers an empty() factory for a
 * placeholder instance.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class UserDetailDto(
    val authorities: List<UserAuthority>?,
    val userId:String?,
    val firstName: String?,
    val lastName: String?,
    val deviceId: String?,
    val username: String?,
    val fatherName: String?,
    val birthCertificateId: String?,
    val jalaliBirthDate: String?,
    val nationalCode: String?,
    val nationality: String?,
    val birthCertificateSerial: String?,
    val birthCertificateSerie: String?,
    val gender: String?
) {
    companion object {
        /**
         * Fills authorities with an empty list and every string field with an empty string rather
         * than null, so code reading a field of this instance gets a non-null value.
         */
        fun empty(): UserDetailDto {
            return UserDetailDto(
                emptyList(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }
}
