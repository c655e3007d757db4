/*
 * One submitted document: its content, info type and MIME type, all required.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class SubmitChangeUserDocumentRequestItem(
    val content: String,
    val documentInfoType: String,
    val mimeType: String
)
