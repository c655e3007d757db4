package digital.neobank.features.splash

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user starts the app: the splash fetches their details on a background thread and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashSignedInTest : BankServerTest() {

    @Test
    fun signedInUserGoesFromTheSplashToTheMainScreen() {
        server.addSession("splash-token", "0012345678", "Sara", "Amini")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "splash-token"
        GlobalContext.get().get<SplashPreferences>().saveToken("splash-token")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
