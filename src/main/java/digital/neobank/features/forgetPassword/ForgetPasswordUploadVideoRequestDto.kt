/*
 * Carries video content as a string, together with its MIME type.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgetPasswordUploadVideoRequestDto(
    val content: String,
    val mimeType: String
)
