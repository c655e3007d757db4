/*
 * Starts SplashActivity under Robolectric against the bank server. In the first test the user is
 * already signed in with a live session, and the splash should open MainActivity. In the second
 * there is no authToken and only a stored token: the splash should show one SignInFragment2 sheet,
 * sign in with a password, open MainActivity and then remove the sheet. Both tests poll while
 * advancing the main looper and sleeping real time, because the splash's work runs on other
 * threads and on delayed posts.
 */
package digital.neobank.features.splash

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.register.SignInFragment2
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
        // The token goes both into the splash preferences and into the application's authToken, so
        // the splash treats the user as signed in.
        GlobalContext.get().get<SplashPreferences>().saveToken("splash-token")
        // Granted up front, so the splash doesn't stop at a notification permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // At most 100 rounds of 100 ms looper time plus a 50 ms sleep, which leaves the background
        // fetch real time to finish.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aReturningCustomersColdStartAsksForThePasswordThenOpensTheMainScreen() {
        FakeAndroidKeyStore.install()
        server.addCustomer("0012345670", "Secret#2024")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // With no authToken and only a stored token, the splash has to ask for the password
        // instead of going straight on.
        app.authToken = null
        GlobalContext.get().get<SplashPreferences>().saveToken("stored-fingerprint-key")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's clock runs on (its version check waits 2 s after resuming).
        fun await(done: () -> Boolean) {
            for (i in 0 until 100) { if (done()) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        }
        await { splash.supportFragmentManager.fragments.any { it is SignInFragment2 } }
        // One sheet, though the failure reaches the re-login sheet through both failure streams.
        val sheet = splash.supportFragmentManager.fragments.filterIsInstance<SignInFragment2>().single()
        // Waits for the server's key before submitting, since the credentials are sent encrypted
        // under it.
        await { sheet.model.publicKeyLiveData.value != null }

        sheet.binding.secondInputEditText.setText("0012345670")
        sheet.binding.inputEditText.setText("Secret#2024")
        sheet.binding.submitButton.performClick()
        val started = mutableListOf<String?>()
        // Records every activity started until MainActivity appears. The equality below then shows
        // that nothing else was started before it.
        await { shadowOf(splash).nextStartedActivity?.let { started += it.component?.className }; MainActivity::class.java.name in started }
        assertEquals(listOf(MainActivity::class.java.name), started)
        // After a successful sign-in the sheet is removed from the activity.
        assertEquals(emptyList<SignInFragment2>(), splash.supportFragmentManager.fragments.filterIsInstance<SignInFragment2>())
    }
}
