/*
 * Models the latest request record as an immutable data object whose properties all default to
 * null, so it can be built from partial data. Its one method turns the request's type and status
 * into a single payable total.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.newEPromissoryNote.EpnType

@Keep
data class GetLastEpnRequestResponse(val agentBank: AgentBank? = null,
                                     val createDate: String? = null,
                                     val dueDate: String? = null,
                                     val epnType: EpnType? = null,
                                     val hashAlgorithmType: String? = null,
                                     val id: String? = null,
                                     val ipgPaymentReference: String? = null,
                                     val guarantorUserData: InterestedPartyData? = null,
                                     val issuerUserData: InterestedPartyData? = null,
                                     val previousGuaranteeEpnRequestId: String? = null,
                                     val promissoryDescription: String? = null,
                                     val promissoryDigestContent: String? = null,
                                     val requestType: String? = null,
                                     val signResponseContents: List<SignResponse>? = null,
                                     val statusType: StatusType? = null,
                                     val updateDate: String? = null,
                                     val userId: String? = null) {
    fun getTotalAmount(): Double {
        return when (statusType) {
            // A request in this status reports zero, whatever wages its type carries.
            StatusType.WAITING_FOR_TRIGGER_AND_ISSUE -> {
                0.0
            }
            else -> {
                // Only the first wage entry counts; a null type, null or empty wages list, or null
                // amount each yields 0.0, so wages [250.0, 100.0] gives 250.0.
                epnType?.wages?.firstOrNull()?.amount ?: 0.0
            }
        }
    }
}
