/*
 * Carries video content and its MIME type, both as strings, for card renewal.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class RenewCardUploadVideoRequestDto(
    val content: String,
    val mimeType: String,
)
