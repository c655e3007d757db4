/*
 * Holds a signed document's titles, URL, MIME type, client type and scan status as nullable
 * strings, null by default.
 */
package digital.neobank.features.profile.newEPromissoryNote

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
