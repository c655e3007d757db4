/*
 * Checks that PointsRepository, taken from the Koin container, returns the customer's point
 * balance from the fake bank server. The test seeds the points, sets the app's token, calls
 * getUserPointStats inside runBlocking, and reads the balance off the Right branch.
 */
package digital.neobank.features.points

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The points module's PointsRepository (featureModule38) reading the customer's points from the bank. */
@RunWith(RobolectricTestRunner::class)
class UserPointTest : BankServerTest() {

    @Test
    fun userPointComesFromThePointingSystemStats() {
        server.addSession("point-token", "0499370899", "Sara", "Karimi")
        server.setPoints("point-token", 420L)
        // The token is set before the call, so the request is made for the seeded session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "point-token"
        val repository = GlobalContext.get().get<PointsRepository>()

        // The cast throws if the call returns any other Either branch.
        @Suppress("UNCHECKED_CAST")
        val stats = (runBlocking { repository.getUserPointStats() } as Either.Right<UserPointResponse>).b
        assertEquals(420L, stats.point)
    }
}
