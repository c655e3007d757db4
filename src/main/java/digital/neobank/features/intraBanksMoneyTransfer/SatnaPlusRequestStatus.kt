package digital.neobank.features.intraBanksMoneyTransfer

import android.content.Context
import androidx.annotation.Keep
import app.resources2.AppResources

/**
 * Keep retains constant names, which deserialized status values must match exactly.
 */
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
     * NEW and VERIFIED share the pending color with WAIT_FOR_VERIFY; a new constant would also
     * land on pending through else.
     */
    val backgroundColor
        get() = when (this) {
            FAILED -> AppResources.ColorIds.failedColor
            WAIT_FOR_VERIFY -> AppResources.ColorIds.pendingColor
            VERIFIED -> AppResources.ColorIds.pendingColor
            COMPLETED -> AppResources.ColorIds.completedColor
            CANCELLED -> AppResources.ColorIds.cancelledColor
            REJECTED -> AppResources.ColorIds.rejectedColor
            else -> AppResources.ColorIds.pendingColor
        }

    /**
     * NEW falls to else and yields an empty string, so it shows no label; VERIFIED reuses the
     * wait-for-verify text, so users see both as pending.
     */
    fun getText(context: Context) = when (this) {
        FAILED -> context.getString(AppResources.ResourceIds4.statusFailed)
        WAIT_FOR_VERIFY -> context.getString(AppResources.ResourceIds4.statusWaitForVerify)
        VERIFIED -> context.getString(AppResources.ResourceIds4.statusWaitForVerify)
        COMPLETED -> context.getString(AppResources.ResourceIds4.statusCompleted)
        CANCELLED -> context.getString(AppResources.ResourceIds4.statusCancelled)
        REJECTED -> context.getString(AppResources.ResourceIds4.statusRejected)
        else -> ""
    }

}
