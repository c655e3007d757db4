/*
 * Signed document details: client type, plain and Persian titles, scan status, URL and content
 * MIME type, all nullable strings.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class SignResponse(
    val clientType: String? = null,
    val persianSignedTitle: String? = null,
    val signedDocumentScanStatus: String? = null,
    val signedDocumentUrl: String? = null,
    val signedResponseContentMimeType: String? = null,
    val signedTitle: String? = null
)
