package digital.neobank.platform

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signer check that BaseActivity asks before it shows a screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchGuardTest {

    @Test
    fun aPackageNotSignedWithTheAppsKeyIsBlocked() {
        // The test's package carries no signer with the app's digest.
        assertTrue(LaunchGuard.shouldBlock())
    }
}
