/*
 * Holds the details of a digital signature request as a flat record of optional values; every
 * field has a default, so an instance can be built from any subset of them.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

/**
 * Only iranian is non-null and defaults to true; man stays nullable, so an unset value differs
 * from false.
 */
@Keep
data class NewRequestUserDigitalSignatureResponse(
    val address: String? = null,
    val caName: String? = null,
    val cardSerialNumber: String? = null,
    val city: String? = null,
    val country: String? = null,
    val id: String? = null,
    val iranian: Boolean = true,
    val man: Boolean? = null,
    val profileName: String? = null,
    val province: String? = null,
    val requestType: String? = null,
    val statusType: String? = null,
    val userBirthCertificateId: String? = null,
    val userBirthDate: String? = null,
    val userEnFirstName: String? = null,
    val userEnLastName: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userNationalId: String? = null,
    val userPhoneNumber: String? = null,
    val userPostcode: String? = null,
    val emailAddress: String? = null
)
