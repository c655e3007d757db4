/*
 * Request body carrying encoded video content together with its MIME type.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class TrustedDeviceUploadVideoRequestDto(
    val content: String,
    val mimeType: String
)
