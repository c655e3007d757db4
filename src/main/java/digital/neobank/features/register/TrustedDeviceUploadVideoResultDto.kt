/*
 * Server reply to a video upload; createEmpty gives a placeholder whose two fields are empty
 * strings, not null.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class TrustedDeviceUploadVideoResultDto(
    val state: String?,
    val uploadVideoUrl: String?
) {
    companion object {
        fun createEmpty(): TrustedDeviceUploadVideoResultDto =
            TrustedDeviceUploadVideoResultDto(
                state = "",
                uploadVideoUrl = ""
            )
    }
}
