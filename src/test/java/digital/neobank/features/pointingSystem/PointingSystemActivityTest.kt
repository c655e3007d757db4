package digital.neobank.features.pointingSystem

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PointingSystemActivity (nothing in the app opens it; the activity itself stops at LaunchGuard's dialog here):
 * the graph it sets, hosted as it hosts it, opens at the pointing system's main screen with the bank's points.
 */
@RunWith(RobolectricTestRunner::class)
class PointingSystemActivityTest : BankServerTest() {

    @Test
    fun theActivitysGraphOpensAtThePointsTheBankHolds() {
        server.addSession("points-activity", "0499370881", "Sara", "Karimi")
        server.setPoints("points-activity", 850)
        openGraph(R.navigation.pointing_system_nav_graph, "points-activity")
        val screen = awaitScreen<PointingSystemMainFragment>()
        waitFor { screen.binding.subheading.text.toString() == "850" }
        idleBriefly()
        assertEquals("850", screen.binding.subheading.text.toString())
    }
}
