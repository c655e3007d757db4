/*
 * Holds the record returned for a video upload; every field is optional and stays null when not
 * supplied.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class DigitalSignatureUploadVideoResponse(
    val createDate: String? = null,
    val id: String? = null,
    val statusType: String? = null,
    val requestType: String? = null,
    val trackingCode: String? = null,
    val updateDate: String? = null,
    val videoUrl: String? = null,
)
