/*
 * Holds the reply to a document upload: title, type, link and id, each nullable and null by
 * default.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SatnaPlusUploadDocumentResponseDto(
    val documentTitle: String? = null,
    val documentType: String? = null,
    val documentUrl: String? = null,
    val satnaPlusDocumentId: String? = null,
)
