/*
 * Lists the guarantee states and maps each one to display data. getStatusName resolves a localized
 * label through the given Context. statusColor returns only a color resource id, which callers
 * must resolve themselves.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class GuaranteeStatusType {
    /**
     * Both when expressions below cover every constant with no else branch, so a new constant will
     * not compile until it gets a label and a color.
     */
    WAIT_FOR_VERIFY, VERIFY, COMPLETED, WAIT_FOR_GUARANTEE, WAIT_FOR_ISSUE_FOR_GUARANTEE, REJECTED_BY_GUARANTOR, REJECTED_BY_ISSUER;

    fun getStatusName(context: Context): String {
        return when (this) {
            WAIT_FOR_VERIFY -> context.getString(R.string.guarantee_wait_for_verify)
            VERIFY -> context.getString(R.string.guarantee_verify)
            COMPLETED -> context.getString(R.string.guarantee_completed)
            WAIT_FOR_GUARANTEE -> context.getString(R.string.guarantee_wait_for_guarantee)
            WAIT_FOR_ISSUE_FOR_GUARANTEE -> context.getString(R.string.guarantee_wait_for_issue_for_guarantee)
            REJECTED_BY_GUARANTOR -> context.getString(R.string.guarantee_request_rejected)
            REJECTED_BY_ISSUER -> context.getString(R.string.guarantee_issue_request_rejected)
        }
    }

    /**
     * VERIFY and COMPLETED share green, and both rejection states share error, so the color alone
     * cannot tell those states apart.
     */
    val statusColor: Int
        get() {
            return when (this) {
                WAIT_FOR_VERIFY -> R.color.warning
                VERIFY -> R.color.green
                COMPLETED -> R.color.green
                WAIT_FOR_GUARANTEE -> R.color.warning
                WAIT_FOR_ISSUE_FOR_GUARANTEE -> R.color.accent_022
                REJECTED_BY_GUARANTOR -> R.color.error
                REJECTED_BY_ISSUER -> R.color.error
            }
        }
}
