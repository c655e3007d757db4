/*
 * Describes a video document change with its type, status, sentence, create and update times and
 * video URL, each nullable and defaulting to null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UploadVideoChangeUserDocumentResponse(
    val createDate: String? = null,
    val documentType: ChangeUserDocumentType? = null,
    val id: String? = null,
    val statusType: ChangeUserDocumentStatusType? = null,
    val updateDate: String? = null,
    val videoSentence: String? = null,
    val videoUrl: String? = null,
)
