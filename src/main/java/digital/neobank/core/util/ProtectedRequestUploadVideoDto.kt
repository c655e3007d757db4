/*
 * Carries a video upload's content string, id and MIME type together.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ProtectedRequestUploadVideoDto(
    val content: String,
    val id: String,
    val mimeType: String
)
