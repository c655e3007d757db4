/*
 * Holds six required, non-null profile strings; each must be supplied at construction.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class ProfileDetailDto(
    val firstName: String,
    val lastName: String,
    val nationalCode: String,
    val birthCertificateId: String,
    val fatherName: String,
    val jalaliBirthDate: String
)
