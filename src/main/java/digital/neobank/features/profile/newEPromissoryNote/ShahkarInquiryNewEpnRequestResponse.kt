/*
 * Holds a Long id, issuer InterestedPartyData, requestType as a plain String, and a StatusType,
 * all nullable.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarInquiryNewEpnRequestResponse(
    val id: Long? = null,
    val issuerUserData: InterestedPartyData? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null
)
