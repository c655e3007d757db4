/*
 * Inquiry reply with id, issuer data, status, and a request type held as a raw String; all
 * nullable.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarInquiryNewEpnRequestResponse(
    val id: Long? = null,
    val issuerUserData: InterestedPartyData? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null
)
