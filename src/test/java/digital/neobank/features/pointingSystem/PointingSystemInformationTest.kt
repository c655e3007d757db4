package digital.neobank.features.pointingSystem

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's information screen on the pointing system graph (no screen has an action to it, so the test
 * opens its destination): the customer's points and points by kind as the bank holds them; its button opens how to get points.
 */
@RunWith(RobolectricTestRunner::class)
class PointingSystemInformationTest : BankServerTest() {

    @Test
    fun theInformationShowsThePointsAndOpensHowToGetThem() {
        server.addSession("points-info", "0499370882", "Sara", "Karimi")
        server.setPoints("points-info", 640)
        server.addPointGroup("points-info", "REWARDS", "Rewards", 400)
        server.addPointGroup("points-info", "DAILY_BALANCE", "Daily balance", 240)
        openGraph(R.navigation.pointing_system_nav_graph, "points-info")
        awaitScreen<PointingSystemMainFragment>()

        graphHost.navController.navigate(R.id.pointingSystemInformationFragment)
        val info = awaitScreen<PointingSystemInformationFragment>()
        waitFor { info.viewModel.progressFlag.value != true && info.binding.tvPoint.text.toString() == "640" }
        waitFor { info.binding.infoList.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        assertEquals("640", info.binding.tvPoint.text.toString())
        assertEquals(2, info.binding.infoList.adapter!!.itemCount)
        val row = info.binding.infoList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Daily balance", row.findViewById<android.widget.TextView>(R.id.tvStatTitle)!!.text.toString())
        assertEquals("240", row.findViewById<android.widget.TextView>(R.id.tvStatPoint)!!.text.toString())

        assertTrue(info.binding.btnHowToGetPoints.isEnabled)
        info.binding.btnHowToGetPoints.performClick()
        awaitScreen<PointingSystemHowToGetPointsFragment>()
    }
}
