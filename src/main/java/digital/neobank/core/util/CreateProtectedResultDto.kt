/*
 * Holds the result of a protected request, with every field nullable so that a partial reply still
 * fits.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CreateProtectedResultDto(
    val otpExpirationInSeconds: Int?,

    val otpSecuredPhoneNumber: String?,

    val statusType: CreateProtectedRequestStatus?,

    val videoSentence: String?,

    val videoUrl: String?,

    val reviewComments : List<String>?,

    val id: String?,
) {
    companion object {
        /**
         * Returns an instance whose seven fields are all null, passed in constructor order.
         */
        fun createEmpty(): CreateProtectedResultDto {
            return CreateProtectedResultDto(null, null, null, null, null,null,null)
        }
    }
}
