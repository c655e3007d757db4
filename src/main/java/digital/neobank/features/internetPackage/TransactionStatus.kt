/*
 * Maps each of five transaction states to a display text and a background color resource ID.
 */
package digital.neobank.features.internetPackage

import android.content.Context

import androidx.annotation.Keep

import digital.neobank.R

@Keep
enum class TransactionStatus {
    PURCHASED,
    IN_PROGRESS,
    REVERSED,
    FAILED,
    MANUAL_CHECK;

    fun getText(context: Context): String {
        return when (this) {
            // Reversed, failed and manual-check all share the generic error text.
            REVERSED, FAILED, MANUAL_CHECK -> context.getString(R.string.common_error)
            PURCHASED -> context.getString(R.string.successful)
            IN_PROGRESS -> context.getString(R.string.in_progress)
            else -> {
                ""
            }
        }
    }

    fun getBackgroundColor(): Int {
        return when (this) {
            // The same three states get the red color, while PURCHASED and IN_PROGRESS share the
            // default.
            REVERSED, FAILED, MANUAL_CHECK -> R.color.red_a0_web
            PURCHASED -> R.color.new_back_ground
            IN_PROGRESS -> R.color.new_back_ground
            else -> {
                R.color.new_back_ground
            }
        }
    }
}
