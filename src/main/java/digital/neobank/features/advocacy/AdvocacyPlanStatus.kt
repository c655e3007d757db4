/*
 * Lists the plan states, each carrying a display string, and maps every state to a string resource
 * and a color resource for showing it.
 */
package digital.neobank.features.advocacy

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class AdvocacyPlanStatus(val value: String) {
    /**
     * PENDING, LAPSED, REJECTED, REVOKED and EXPIRED carry an empty value.
     */
    PENDING(""),
    LAPSED(""),
    CONFIRMED("\u0641\u0639\u0627\u0644"),
    AWAITING_CONFIRMATION("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u06cc\u06cc\u062f"),
    AWAITING_REVOCATION("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0644\u063a\u0648"),
    REJECTED(""),
    REVOKED(""),
    EXPIRED("");

    /**
     * Returns resolved text with an unresolved color resource id. CONFIRMED and both awaiting
     * states get the confirmed pair, and every other state, such as LAPSED, gets the pending pair.
     * The value field is never read here.
     */
    fun getTextAndColor(context: Context): Pair<String, Int> {
        return when (this) {
            PENDING -> {
                Pair(context.getString(R.string.pendingText), R.color.colorPending)
            }
            CONFIRMED -> {
                Pair(context.getString(R.string.confirmedText), R.color.colorConfirmed)
            }
            AWAITING_CONFIRMATION -> {
                Pair(context.getString(R.string.confirmedText), R.color.colorConfirmed)
            }
            AWAITING_REVOCATION -> {
                Pair(context.getString(R.string.confirmedText), R.color.colorConfirmed)
            }
            else -> {
                Pair(context.getString(R.string.pendingText), R.color.colorPending)
            }
        }
    }
}
