/*
 * Stores three integer badges in SharedPreferences: an update flag, a notification count and a
 * profile total. Every write to the first two is followed by updateProfileBadge, which keeps the
 * stored total in step with them. Reads return 0 when a key is unset.
 */
package digital.neobank.core.util

import android.content.SharedPreferences
import digital.neobank.core.extentions.putPreference

class PreferencesBadgeCounter(
    private val prefs: SharedPreferences
) : ScreenController {

    private val updateBadgeKey = "UPDATE_BADGE"
    private val notificationsBadgeKey = "NOTIFICATIONS_BADGE"
    private val profileBadgeKey = "PROFILE_BADGE"

    // The profile badge shows the sum of the update and notification badges
    private fun updateProfileBadge() {
        val updatesBadge = size()
        val notificationsBadge = getMode()
        val profileBadge = updatesBadge + notificationsBadge
        prefs.putPreference(profileBadgeKey, profileBadge)
    }

    override fun show() {
        val notificationsBadge = getMode()
        // Example: a stored 2 becomes 3; with the update flag at 1, the profile badge becomes 4.
        prefs.putPreference(notificationsBadgeKey, notificationsBadge + 1)
        updateProfileBadge()
    }

    override fun hide() {
        // The update badge is set to 1, not incremented, so repeated calls leave it at 1.
        prefs.putPreference(updateBadgeKey, 1)
        updateProfileBadge()
    }

    override fun clear() {
        val notificationsBadge = getMode()
        prefs.putPreference(notificationsBadgeKey, notificationsBadge - 1)
        updateProfileBadge()
    }

    override fun size(): Int {
        return prefs.getInt(updateBadgeKey, 0)
    }

    override fun refresh() {
        prefs.putPreference(updateBadgeKey, 0)
        updateProfileBadge()
    }

    override fun count(): Int {
        // Returns the stored total rather than recomputing it, so it reflects the last write made
        // through this class.
        return prefs.getInt(profileBadgeKey, 0)
    }

    override fun getMode(): Int {
        return prefs.getInt(notificationsBadgeKey, 0)
    }

    override fun setMode(mode: Int) {
        prefs.putPreference(notificationsBadgeKey, mode)
        updateProfileBadge()
    }
}
