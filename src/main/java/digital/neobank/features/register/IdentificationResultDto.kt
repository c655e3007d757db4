/*
 * Identity details for a user; only phoneNumber and userId are non-null.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

/**
 * A plain class, not a data class, so instances compare by reference.
 */
@Keep
class IdentificationResultDto(
    val phoneNumber: String,
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val nationalCode: String?,
    val birthCertificateId: String?,
    val fatherName: String?,
    val birthDate: String?
) {
    companion object {
        /**
         * Every field gets an empty string, including the nullable ones.
         */
        fun createDefault(): IdentificationResultDto {
            return IdentificationResultDto(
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
