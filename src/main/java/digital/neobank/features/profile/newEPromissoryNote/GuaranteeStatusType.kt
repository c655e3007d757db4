/*
 * Lists the seven states a guarantee can be in and maps each one to a display colour resource and
 * a localized label. getStatusColor needs no Context and returns a resource id, while
 * getStatusName resolves its text through the Context it is given.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class GuaranteeStatusType {
    WAIT_FOR_VERIFY,
    VERIFY,
    COMPLETED,
    WAIT_FOR_GUARANTEE,
    WAIT_FOR_ISSUE_FOR_GUARANTEE,
    REJECTED_BY_GUARANTOR,
    REJECTED_BY_ISSUER;

    /**
     * Returns an R.color id, not a resolved colour value, so callers must still load it; the two
     * waiting states, the two approved states and the two rejected states each share one colour.
     */
    fun getStatusColor(): Int {
        return when (this) {
            WAIT_FOR_VERIFY -> R.color.waitingStatusColor
            VERIFY -> R.color.approvedStatusColor
            COMPLETED -> R.color.approvedStatusColor
            WAIT_FOR_GUARANTEE -> R.color.waitingStatusColor
            WAIT_FOR_ISSUE_FOR_GUARANTEE -> R.color.issueWaitingStatusColor
            REJECTED_BY_GUARANTOR -> R.color.rejectedStatusColor
            REJECTED_BY_ISSUER -> R.color.rejectedStatusColor
        }
    }

    /**
     * Every state has its own string resource, read in the locale of the given Context.
     */
    fun getStatusName(context: Context): String {
        return when(this){
            WAIT_FOR_VERIFY -> context.getString(R.string.waitForVerifyStatusName)
            VERIFY -> context.getString(R.string.verifyStatusName)
            COMPLETED -> context.getString(R.string.completedStatusName)
            WAIT_FOR_GUARANTEE -> context.getString(R.string.waitForGuaranteeStatusName)
            WAIT_FOR_ISSUE_FOR_GUARANTEE -> context.getString(R.string.waitForIssueForGuaranteeStatusName)
            REJECTED_BY_GUARANTOR -> context.getString(R.string.rejectedByGuarantorStatusName)
            REJECTED_BY_ISSUER -> context.getString(R.string.rejectedByIssuerStatusName)
            else -> context.getString(R.string.waitForVerifyStatusName)
        }
    }
}
