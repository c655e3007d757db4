/*
 * Runs SplashPrefStore over a private preferences file of its own, "splash-test". It checks the
 * per-version count of update popups and the saved token that decides isLoggedIn.
 */
package digital.neobank.features.splash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The optional-update popup count the splash's update dialog is limited by. */
@RunWith(RobolectricTestRunner::class)
class SplashPrefStoreTest {

    private val store = SplashPrefStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("splash-test", Context.MODE_PRIVATE)
    )

    @Test
    fun updatePopupIsCountedPerVersionAndANewVersionStartsAtZero() {
        // Three calls for "146" give 3. A first call for "147" gives 1 and drops "146" back to 0,
        // so only the latest version keeps a count.
        repeat(3) { store.setUserId("146") }
        assertEquals(3, store.getVersionCode("146"))
        assertEquals(0, store.getVersionCode("147"))
        store.setUserId("147")
        assertEquals(1, store.getVersionCode("147"))
        assertEquals(0, store.getVersionCode("146"))
    }

    @Test
    fun aSavedTokenSignsTheUserIn() {
        // An empty token counts as signed out.
        store.saveToken("")
        assertEquals(false, store.isLoggedIn())
        store.saveToken("token-1")
        assertEquals("token-1", store.getToken())
        assertEquals(true, store.isLoggedIn())
    }
}
