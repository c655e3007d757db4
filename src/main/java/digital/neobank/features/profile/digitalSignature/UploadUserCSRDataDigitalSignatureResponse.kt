/*
 * Holds the result of uploading a user's CSR data for a digital signature, with every field
 * nullable and defaulting to null. The CSR details nest in a UserCSRData.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class UploadUserCSRDataDigitalSignatureResponse(
    val createDate: String? = null,
    val id: String? = null,
    val requestType: String? = null,
    val statusType: String? = null,
    val trackingCode: String? = null,
    val updateDate: String? = null,
    val userCsrData: UserCSRData? = null,
    val userId: String? = null,
    val videoSentence: String? = null
)
