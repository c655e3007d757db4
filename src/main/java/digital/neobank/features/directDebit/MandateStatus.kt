/*
 * Maps mandate statuses to display text and colour; REJECTED, REVOKED and EXPIRED form a closed
 * group the comparison methods test.
 */
package digital.neobank.features.directDebit

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class MandateStatus {

    PENDING,

    DEBT_PASSED,

    ICS_PASSED,

    SIGNED,

    REJECTED,

    REVOKED,

    EXPIRED;

    /**
     * Returns a string resource id; all three closed statuses share one text.
     */
    fun getText(): Int = when (this) {
        PENDING, DEBT_PASSED, ICS_PASSED -> R.string.in_progress
        SIGNED -> R.string.banking_id_account_active
        REJECTED -> R.string.mandate_expired
        REVOKED -> R.string.mandate_expired
        EXPIRED -> R.string.mandate_expired
    }

    /**
     * The colour stays a resource id; EXPIRED gets its own text and colour, unlike REJECTED and
     * REVOKED.
     */
    fun getTextAndColor(context: Context): Pair<String, Int> {
        return when (this) {
            PENDING, DEBT_PASSED, ICS_PASSED -> Pair(context.getString(R.string.in_progress), R.color.warningYellow);
            SIGNED -> Pair(context.getString(R.string.banking_id_account_active), R.color.greenSecondary);
            REJECTED -> Pair(context.getString(R.string.unsuccessful), R.color.red)
            REVOKED -> Pair(context.getString(R.string.unsuccessful), R.color.red)
            EXPIRED -> Pair(context.getString(R.string.direct_debit_signing_status_expired), R.color.darkYellow)
        }
    }

    /**
     * Ignores the receiver: true when the argument is closed, false for null.
     */
    fun hasSameStatus(status: MandateStatus?): Boolean =
        status == REJECTED || status == REVOKED || status == EXPIRED

    /**
     * Also ignores the receiver; a null summary status yields true.
     */
    fun isNotSame(summary: MandateSummary): Boolean =
        summary.status != REJECTED && summary.status != REVOKED && summary.status != EXPIRED

    /**
     * Both sides must be closed, e.g. EXPIRED with REVOKED gives true.
     */
    fun isSameWith(summary: MandateSummary): Boolean {
        return (summary.status == REJECTED || summary.status == REVOKED || summary.status == EXPIRED)
                && (this == REJECTED || this == REVOKED || this == EXPIRED)
    }

}
