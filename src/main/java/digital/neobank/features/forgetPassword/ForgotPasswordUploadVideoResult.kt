/*
 * Carries a nullable state and upload video URL; @Keep stops code shrinking from removing the
 * class.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgotPasswordUploadVideoResult(
    val state: String?,
    val uploadVideoUrl: String?
) {
    companion object {
        /**
         * Builds a placeholder where both fields are empty strings, not null.
         */
        fun empty() = ForgotPasswordUploadVideoResult(
            "",
            ""
        )
    }
}
