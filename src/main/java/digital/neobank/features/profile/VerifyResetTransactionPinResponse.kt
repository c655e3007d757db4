/*
 * Response model whose five fields are all nullable strings.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class VerifyResetTransactionPinResponse(
    val createDate: String?,
    val id: String?,
    val statusType: String?,
    val videoSentence: String?,
    val videoUrl: String?
) {
    companion object {

        /**
         * Builds an instance with every field set to null, for use where no response data exists.
         */
        fun createEmpty() = VerifyResetTransactionPinResponse(
            createDate = null,
            id = null,
            statusType = null,
            videoSentence = null,
            videoUrl = null
        )
    }
}
