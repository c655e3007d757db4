/*
 * Holds a flat set of values, mostly strings and booleans plus a few nested types, with every
 * property mutable and nullable. All properties default to null except userCSRData, which starts
 * as a default-constructed UserCSRData, so a no-argument instance can be created first and filled
 * in afterwards.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

/**
 * Tells code shrinking tools to keep this class and its members intact, so any code that looks
 * them up by name at runtime still finds them.
 */
@Keep
data class GetLastRequestUserDigitalSignatureResponse(
    var address: String? = null,
    var caName: String? = null,
    var cardSerialNumber: String? = null,
    var certificate: Certificate? = null,
    var city: String? = null,
    var country: String? = null,
    var createDate: String? = null,
    var id: String? = null,
    var iranian: Boolean? = null,
    var man: Boolean? = null,
    var paymentId: String? = null,
    var profileName: String? = null,
    var province: String? = null,
    var requestType: UserDigitalSignatureRequestType? = null,
    var reviewComments: List<ReviewCommentWithTag>? = null,
    var statusType: UserDigitalSignatureRequestStatus? = null,
    var trackingCode: String? = null,
    var updateDate: String? = null,
    var uploadVideoSentence: String? = null,
    var uploadVideoStatus: String? = null,
    var uploadVideoUrl: String? = null,
    var userBirthCertificateId: String? = null,
    var userBirthDate: String? = null,
    var userCSRData: UserCSRData? = UserCSRData(),
    var userEnFirstName: String? = null,
    var userEnLastName: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var userNationalId: String? = null,
    var userPhoneNumber: String? = null,
    var userPostcode: String? = null
)
