/*
 * Profile data returned after submission, with every field nullable; empty() builds an instance
 * whose fields are all empty strings rather than null.
 */
package digital.neobank.features.completeProfile

import androidx.annotation.Keep

@Keep
class SendProfileIdentificatioinDataResponse(
    val firstName: String?,
    val lastName : String?,
    val nationalCode : String?,
    val birthCertificateId: String?,
    val fatherName: String?,
    val jalaliBirthDate: String?
) {
    companion object {
        fun empty() = SendProfileIdentificatioinDataResponse("", "", "", "", "", "")
    }
}
