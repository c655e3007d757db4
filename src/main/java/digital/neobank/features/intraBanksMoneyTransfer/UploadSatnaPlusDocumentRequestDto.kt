/*
 * Carries an upload's content and MIME type, both required, plus a nullable document id.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusDocumentRequestDto(
    val content: String,
    val satnaPlusDocumentId: String?,
    val mimeType: String,
)
