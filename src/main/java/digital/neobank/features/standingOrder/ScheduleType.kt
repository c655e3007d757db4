package digital.neobank.features.standingOrder

import android.content.Context
import androidx.annotation.Keep
import app.resources2.ResourceIds4

/**
 * Keep preserves the constant names when code is shrunk, so lookups by name still resolve.
 */
@Keep
enum class ScheduleType {
    CUSTOM,
    DAILY,
    MONTHLY,
    WEEKLY;

    /**
     * CUSTOM has no label and gives an empty string.
     */
    fun getText(context: Context): String =
        when (this) {
            DAILY -> context.getString(ResourceIds4.daily)
            MONTHLY -> context.getString(ResourceIds4.monthly)
            WEEKLY -> context.getString(ResourceIds4.weekly)
            else -> ""
        }
}
