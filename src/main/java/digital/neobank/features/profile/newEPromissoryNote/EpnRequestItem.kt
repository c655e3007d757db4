/*
 * Holds one electronic promissory note request as a Parcelable record, so it can be passed between
 * Android components. Every field is nullable and defaults to null, so a payload with only some
 * fields set still builds. Two derived views turn the pair of status and request type into a badge
 * color and a localized label. Both views test the same conditions in nearly the same order.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import digital.neobank.features.profile.digitalSignature.SignResponseContentItem

/**
 * Keep stops shrinking tools from removing or renaming this class, and Parcelize generates the
 * Parcelable implementation from the constructor properties.
 */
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
            // COMPLETED is split by request type: GUARANTEE or ISSUE here, with REDEMPTION and
            // COMPLETE_SETTLEMENT further down. COMPLETED with any other request type, a null
            // request type or a null status reaches no branch and returns null. For example,
            // COMPLETED with REDEMPTION skips this branch and returns statusRedemption.
            if (statusType == StatusType.COMPLETED &&
                (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE)
            )
                return R.color.statusSuccess
            if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT)
                return R.color.statusPending
            // WAIT_FOR_EPN_FINAL_CALL gets a pending color here, but getStatusName has no branch
            // for it, so it returns an empty label.
            if (statusType == StatusType.WAIT_FOR_EPN_FINAL_CALL)
                return R.color.statusPending
            if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL)
                return R.color.statusPending
            if (statusType == StatusType.REJECTED)
                return R.color.statusRejected
            if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION)
                return R.color.statusRedemption
            if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT)
                return R.color.statusSuccess
            return null
        }

    // Localized status label; empty when the status has no label
    fun getStatusName(context: Context): String {
        // The checks follow the same order as statusBackgroundColor. Only the context argument is
        // used, to resolve the string resources.
        if (statusType == StatusType.COMPLETED &&
            (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE)
        )
            return context.getString(R.string.statusCompletedGuaranteeIssue)
        if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT)
            return context.getString(R.string.statusWaitForIpgPayment)
        if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL)
            return context.getString(R.string.statusIpgPaymentSuccessful)
        if (statusType == StatusType.REJECTED)
            return context.getString(R.string.statusRejected)
        if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION)
            return context.getString(R.string.statusRedemption)
        if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT)
            return context.getString(R.string.statusCompleteSettlement)
        return ""
    }
}
