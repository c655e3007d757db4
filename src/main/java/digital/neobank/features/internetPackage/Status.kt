/*
 * Maps a three-state outcome to a display text and a background color resource ID.
 */
package digital.neobank.features.internetPackage

import android.content.Context

import androidx.annotation.Keep

import digital.neobank.R

@Keep
enum class Status {
    FAILED,
    IN_PROGRESS,
    SUCCESSFUL;

    fun getText(context: Context): String {
        return when (this) {
            // FAILED shows the shared generic error text rather than a failure-specific string.
            FAILED -> context.getString(R.string.common_error)
            SUCCESSFUL -> context.getString(R.string.successful)
            IN_PROGRESS -> context.getString(R.string.in_progress)
            else -> {
                ""
            }
        }
    }

    fun getBackgroundColor(): Int {
        return when (this) {
            // Only FAILED gets the red color, and both other states share the default background.
            FAILED -> R.color.red_a0_web
            IN_PROGRESS -> R.color.new_back_ground
            SUCCESSFUL -> R.color.new_back_ground
            else -> {
                R.color.new_back_ground
            }
        }
    }
}
