/*
 * Lists the states a Satna-plus request can be in and maps each one to a background color resource
 * and a display label. VERIFIED shares the waiting color and text, while NEW falls through to the
 * default branches.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class SatnaPlusRequestStatus {
    NEW,
    WAIT_FOR_VERIFY,
    VERIFIED,
    COMPLETED,
    FAILED,
    REJECTED,
    CANCELLED;

    /**
     * Yields a color resource id, not a resolved color value; NEW takes the else branch and gets
     * pendingColor.
     */
    val backgroundColor
        get() = when (this) {
            FAILED -> R.color.failedColor
            WAIT_FOR_VERIFY -> R.color.pendingColor
            VERIFIED -> R.color.pendingColor
            COMPLETED -> R.color.completedColor
            CANCELLED -> R.color.cancelledColor
            REJECTED -> R.color.rejectedColor
            else -> R.color.pendingColor
        }

    /**
     * Resolves the label through the given Context, so it needs a live Context; NEW returns an
     * empty string.
     */
    fun getText(context: Context) = when (this) {
        FAILED -> context.getString(R.string.statusFailed)
        WAIT_FOR_VERIFY -> context.getString(R.string.statusWaitForVerify)
        VERIFIED -> context.getString(R.string.statusWaitForVerify)
        COMPLETED -> context.getString(R.string.statusCompleted)
        CANCELLED -> context.getString(R.string.statusCancelled)
        REJECTED -> context.getString(R.string.statusRejected)
        else -> ""
    }

}
