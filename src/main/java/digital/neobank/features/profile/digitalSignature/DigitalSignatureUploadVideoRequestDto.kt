/*
 * Request body pairing video content with its MIME type; @Keep shields it from shrinking.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class DigitalSignatureUploadVideoRequestDto(val content: String, val mimeType: String)
