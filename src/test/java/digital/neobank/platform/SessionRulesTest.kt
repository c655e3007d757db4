/*
 * Checks two rules the application object keeps for every screen: coming back after more than
 * thirty minutes in the background expires the session, and a screen-off broadcast empties the
 * token held in memory. The first test rewinds lastBackgroundTime instead of waiting, then
 * restarts a plain Activity so the expiry check runs.
 */
package digital.neobank.platform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session rules the application holds for every screen. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    private val app = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun moreThanThirtyMinutesInTheBackgroundExpireTheSession() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()
        // The app went to the background 29 minutes ago.
        app.lastBackgroundTime -= Duration.ofMinutes(29).toMillis()
        screen.restart()
        assertFalse(app.isSessionExpired)

        screen.stop()
        // 30 minutes and 1 second lies just past the thirty-minute limit in the test's name, so
        // the expected result flips from the 29-minute case above.
        app.lastBackgroundTime -= Duration.ofMinutes(30).plusSeconds(1).toMillis()
        screen.restart()
        assertTrue(app.isSessionExpired)
    }

    @Test
    fun screenOffClearsTheTokenHeldInMemory() {
        app.setAuthTokenLocked("token-1")
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Draining the main looper runs the queued receiver before the token is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", app.authToken)
    }
}
