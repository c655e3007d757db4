/*
 * Video upload body: the content string and its MIME type, both required.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusVideoRequestDto (
    val content : String,
    val mimeType :String
)
