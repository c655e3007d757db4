/*
 * Calls the app's version endpoint through the AppUpdateApi taken from the Koin container, against
 * the test server, and checks that the server's release setting decides the reply. An offered
 * release comes back with its code and mandatory flag. With no release set, the reply's code is
 * null.
 */
package digital.neobank.features.splash

import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.features.UpdateApp.AppUpdateApi
import digital.neobank.stubs.BankServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The splash's version check (GET mobile/open/v1/version) through the app's network stack. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest : BankServerTest() {

    private fun check(): CheckVersionDto {
        val api = GlobalContext.get().get<AppUpdateApi>()
        val result = runBlocking { api.confirmUpdate("145", "PHONE", "MYKET") }
        // Takes the Right branch of the Either without checking it, so a failed call ends the test
        // with a ClassCastException.
        return ((result as Either.Right<*>).b as CheckVersionDto)
    }

    @Test
    fun anOfferedReleaseIsAnUpdateAndNoneLetsTheStartGoOn() {
        server.release = BankServerStandIn.Release(146, "2.2.0", mandatory = true, url = "https://downloads.example/app.apk")
        val update = check()
        assertEquals("146", update.code)
        assertTrue(update.mandatory)

        server.release = null
        assertNull(check().code)
    }
}
