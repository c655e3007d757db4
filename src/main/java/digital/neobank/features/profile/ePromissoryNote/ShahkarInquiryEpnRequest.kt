/*
 * Names two EPN request ids, empty strings by default, plus a required request type.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarInquiryEpnRequest(
    val guaranteeEpnRequestId: String = "",
    val issueEpnRequestId: String = "",
    val requestType: RequestType,
)
