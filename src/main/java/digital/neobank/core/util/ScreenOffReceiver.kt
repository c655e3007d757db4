/*
 * When the screen turns off, replaces a non-null auth token with an empty string through
 * setAuthTokenLocked.
 */
package digital.neobank.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import digital.neobank.platform.AndroidApplication

class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                // If the application context is not AndroidApplication, the cast throws and the
                // empty catch ignores it.
                val app = context?.applicationContext as AndroidApplication
                app.authToken?.let {
                    app.setAuthTokenLocked("")
                }
            }
        } catch (ex: Exception) {

        }
    }
}
