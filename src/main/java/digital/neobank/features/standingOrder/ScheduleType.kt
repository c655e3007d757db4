/*
 * Lists the schedule kinds and maps each one to a localized label; CUSTOM falls to the else branch
 * and gets no resource text.
 */
package digital.neobank.features.standingOrder

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class ScheduleType {
    CUSTOM,
    DAILY,
    MONTHLY,
    WEEKLY;

    fun getText(context: Context): String =
        when (this) {
            DAILY -> context.getString(R.string.daily)
            MONTHLY -> context.getString(R.string.monthly)
            WEEKLY -> context.getString(R.string.weekly)
            else -> ""
        }
}
