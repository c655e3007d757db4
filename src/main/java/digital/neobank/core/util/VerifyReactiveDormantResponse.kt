/*
 * Holds a response's identifier, creation date, status type and video fields, each nullable.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class VerifyReactiveDormantResponse(
    val createDate: String?,
    val id: String?,
    val statusType: String?,
    val videoSentence: String?,
    val videoUrl: String?
) {
    companion object {
        /**
         * Unlike UserDetailDto.empty(), sets every field to null, so readers must still null-check
         * each one.
         */
        fun empty(): VerifyReactiveDormantResponse {
            return VerifyReactiveDormantResponse(
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
