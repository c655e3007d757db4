/*
 * Stores a new push token and resets the sent-to-server flag to false, marking the token as not
 * yet submitted.
 */
package digital.neobank.features.firebaseNotification

import android.content.SharedPreferences
import digital.neobank.core.extentions.putPreference

class PreferenceManagerImpl(
    private val prefs: SharedPreferences
) : NotificationCallback {
    override fun saveToken(token: String) {
        prefs.putPreference("FIRE_BASE_TOKEN", token)
        prefs.putPreference("FIRE_BASE_TOKEN_SENT_TO_SERVER" , false)
    }
}
