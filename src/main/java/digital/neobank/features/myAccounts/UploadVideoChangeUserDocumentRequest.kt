/*
 * Carries video content as a string with its MIME type; neither has a default.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UploadVideoChangeUserDocumentRequest(
    var content: String,
    var mimeType: String
)
