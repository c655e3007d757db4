package digital.neobank.features.profile.newEPromissoryNote

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.resources2.ColorIds
import resources.StringIds

@Keep
@Parcelize
data class EpnRequestItem(
    val agentBank: AgentBank? = null,
    val clientName: String? = null,
    val dueDate: String? = null,
    val enClientName: String? = null,
    val epnType: EpnType? = null,
    val userInterestedPartyData: InterestedPartyData? = null,
    val id: String? = null,
    val promissoryId: String? = null,
    val promissoryRequestId: String? = null,
    val createDate: String? = null,
    val promissoryDescription: String? = null,
    val requestType: RequestType? = null,
    val secondSideOfInterestedPartyData: InterestedPartyData? = null,
    val signResponseContents: List<SignResponseContentItem>? = null,
    val statusType: StatusType? = null,
    val userId: String? = null
) : Parcelable {
    // Color resource for the status badge, or null when the status has no dedicated color
    val statusBackgroundColor: Int?
        get() {
            // Each check pairs one status with one request type, so no two can match at once and
            // their order does not change the result. A COMPLETED item whose requestType is null
            // or another type matches none of them.
            if (statusType == StatusType.COMPLETED &&
                (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE)
            )
                return ColorIds.statusSuccess
            if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT)
                return ColorIds.statusPending
            // WAIT_FOR_EPN_FINAL_CALL gets the pending color here, but getStatusName has no label
            // for it, so the badge is colored with empty text.
            if (statusType == StatusType.WAIT_FOR_EPN_FINAL_CALL)
                return ColorIds.statusPending
            if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL)
                return ColorIds.statusPending
            if (statusType == StatusType.REJECTED)
                return ColorIds.statusRejected
            if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION)
                return ColorIds.statusRedemption
            if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT)
                return ColorIds.statusSuccess
            // Null is also returned when statusType itself is null, which every field allows by
            // default.
            return null
        }

    // Localized status label; empty when the status has no label
    fun getStatusName(context: Context): String {
        // These checks follow the same status and request type pairs as statusBackgroundColor, so
        // a status added to one should be added to the other.
        if (statusType == StatusType.COMPLETED &&
            (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE)
        )
            return context.getString(StringIds.statusCompletedGuaranteeIssue)
        if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT)
            return context.getString(StringIds.statusWaitForIpgPayment)
        if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL)
            return context.getString(StringIds.statusIpgPaymentSuccessful)
        if (statusType == StatusType.REJECTED)
            return context.getString(StringIds.statusRejected)
        if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION)
            return context.getString(StringIds.statusRedemption)
        if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT)
            return context.getString(StringIds.statusCompleteSettlement)
        // An empty label covers a null status, WAIT_FOR_EPN_FINAL_CALL, and COMPLETED with any
        // request type not listed above.
        return ""
    }
}
