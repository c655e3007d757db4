/*
 * Seeds a session with 450 points in one group and two history entries, then opens the pointing
 * graph at its main screen. It moves to the information screen, taps its history button and checks
 * the paged list. Each step waits first: the information screen must finish loading and show 450
 * before its button is checked. The list must have bound its second row before that row is read.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import digital.neobank.features.pointingSystem.history.PointingSystemHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The information screen's history button lists the customer's points history as the bank holds it. */
@RunWith(RobolectricTestRunner::class)
class PointingSystemHistoryTest : BankServerTest() {

    @Test
    fun theHistoryButtonListsTheBanksEntries() {
        server.addSession("points-info-history", "0499370883", "Sara", "Karimi")
        server.setPoints("points-info-history", 450)
        server.addPointGroup("points-info-history", "REWARDS", "Rewards", 450)
        // There are two entries, a gain of 600 and a spend of 150. The sign is given apart from
        // the amount, and the row shows them joined, as "-150".
        server.addPointHistory("points-info-history", "h-1", "GAIN", "ACTIVE", 600, "+", "Top-up reward", "REWARDS",
            "1403/02/10", "1404/02/10")
        server.addPointHistory("points-info-history", "h-2", "DIRECT_SPEND", "USED", 150, "-", "Spent on a loan", "REWARDS",
            "1403/03/01", "1403/03/01")
        openGraph(R.navigation.pointing_system_nav_graph, "points-info-history")
        awaitScreen<PointingSystemMainFragment>()
        graphHost.navController.navigate(R.id.pointingSystemInformationFragment)
        val info = awaitScreen<PointingSystemInformationFragment>()
        waitFor { info.viewModel.progressFlag.value != true && info.binding.tvPoint.text.toString() == "450" }
        idleBriefly()

        assertTrue(info.binding.btnPointingSystemHistory.isEnabled)
        info.binding.btnPointingSystemHistory.performClick()
        val history = awaitScreen<PointingSystemHistoryFragment>()
        val list = history.binding.rcPointHistory
        // Position 1 is the second entry added, the spend. Waiting for its holder means the paging
        // data has arrived and been laid out.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        // This counts the entries the server returned, so adding another history entry above
        // changes the expected 2.
        assertEquals(2, history.pagingDataAdapter.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Spent on a loan", row.findViewById<android.widget.TextView>(R.id.tvPointDescription)!!.text.toString())
        assertEquals("-150", row.findViewById<android.widget.TextView>(R.id.tvPointValue)!!.text.toString())
    }
}
