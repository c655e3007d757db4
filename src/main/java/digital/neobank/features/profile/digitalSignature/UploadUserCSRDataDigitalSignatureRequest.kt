/*
 * Bundles the user's CSR, public key and English first and last names, each nullable and null by
 * default.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class UploadUserCSRDataDigitalSignatureRequest(
    val userCsr: String? = null,
    val userEnglishFirstname: String? = null,
    val userEnglishLastname: String? = null,
    val userPublicKey: String? = null
)
