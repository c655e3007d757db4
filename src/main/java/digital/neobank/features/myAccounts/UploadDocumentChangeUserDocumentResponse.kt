/*
 * Describes one uploaded document change with its type, status, video sentence, disability type
 * and attached items, each nullable and defaulting to null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep
import digital.neobank.features.openAccount.DisabilityType

@Keep
data class UploadDocumentChangeUserDocumentResponse(
    val createDate: String? = null,
    val documentType: String? = null,
    val id: String? = null,
    val statusType: ChangeUserDocumentStatusType? = null,
    val videoSentence: String? = null,
    val userDisabilityType: DisabilityType? = null,
    var documents: MutableList<SubmitChangeUserDocumentRequestItem>? = null,
)
