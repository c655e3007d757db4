/*
 * Maps each status a filtered item can have to its background drawable, colour, icon, label text
 * and label visibility, and parses a status from a string. Each mapping is an exhaustive when, so
 * a new constant will not compile until every mapping covers it; fromString uses an else branch
 * and would return null for that new name.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class CommandTypeFilter {

    ACTIVE,
    EXPIRED,
    FROZEN,
    USED;

    val backGroundColor: Int
        get() = when (this) {
            ACTIVE -> R.drawable.active_background
            FROZEN -> R.drawable.frozen_background
            USED -> R.drawable.used_background
            EXPIRED -> R.drawable.expired_background
        }

    val color: Int
        get() = when (this) {
            ACTIVE -> R.color.activeColor
            FROZEN -> R.color.frozenColor
            USED -> R.color.usedColor
            EXPIRED -> R.color.expiredColor
        }

    val icon: Int
        get() = when (this) {
            ACTIVE -> R.drawable.active_icon
            FROZEN -> R.drawable.frozen_icon
            USED -> R.drawable.used_icon
            EXPIRED -> R.drawable.expired_icon
        }

    fun getStatusText(context: Context): String {
        return when (this) {
            ACTIVE -> context.getString(R.string.activeStatus)
            FROZEN -> context.getString(R.string.frozenStatus)
            USED -> context.getString(R.string.usedStatus)
            EXPIRED -> context.getString(R.string.expiredStatus)
        }
    }

    /**
     * Only ACTIVE hides the status label.
     */
    val statusVisibility: Boolean
        get() = when (this) {
            ACTIVE -> false
            FROZEN -> true
            USED -> true
            EXPIRED -> true
        }
    companion object {
        /**
         * Unlike valueOf, returns null rather than throwing for null, unknown or differently cased
         * text, so "active" gives null.
         */
        fun fromString(value: String?): CommandTypeFilter? {
            return when (value) {
                "ACTIVE" -> ACTIVE
                "FROZEN" -> FROZEN
                "USED" -> USED
                "EXPIRED" -> EXPIRED
                else -> null
            }
        }
    }

}
