/*
 * Two request ids default to empty strings; only requestType must be given.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarInquiryEpnRequest(
    val guaranteeEpnRequestId: String= "",
    val issueEpnRequestId: String= "",
    val requestType: RequestType,
)
