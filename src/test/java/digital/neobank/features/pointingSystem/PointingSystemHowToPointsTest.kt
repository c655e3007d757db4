/*
 * Checks the pointing system graph's how-to-get and how-to-use points screens against the fake
 * bank server. The test seeds a session, a point balance and two guide pages with their items,
 * opens the graph on its main screen, and then navigates to each how-to screen by destination id.
 * Each screen is awaited and polled until the bank's page text and its list rows are in place, and
 * only then asserted. Tapping the single use-points row carries that item to the description
 * screen, whose long text and loan button the test checks last.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pointing system graph's how-to pages show the bank's page of the ways to get and to use points. */
@RunWith(RobolectricTestRunner::class)
class PointingSystemHowToPointsTest : BankServerTest() {

    @Test
    fun theWaysToGetAndToUsePointsShowAsTheBankHoldsThem() {
        // Every later server call keys its data to this session token, and openGraph is given the
        // same token.
        server.addSession("points-guide", "0499370881", "Sara", "Karimi")
        server.setPoints("points-guide", 300)
        server.setPointGuidePage("gain", "Points come with what you do at the bank.")
        // Items are added in order, so Top-ups is expected at adapter position 0 of the get-points
        // list.
        server.addPointGuideItem("gain", "Top-ups", "Each top-up earns points", "Ten points for each top-up")
        // A null long description still makes a row, so the get-points list is expected to count
        // two items.
        server.addPointGuideItem("gain", "Bills", "Each paid bill earns points", null)
        server.setPointGuidePage("use", "Spend your points on the bank's services.")
        // This is the only use-points item, and the description screen reached by tapping it is
        // expected to show its loan button.
        server.addPointGuideItem("use", "Loans", "Points lower a loan's fee", "The fee falls by the points spent", "INSTALLMENT_LOAN")
        openGraph(R.navigation.pointing_system_nav_graph, "points-guide")
        awaitScreen<PointingSystemMainFragment>()

        graphHost.navController.navigate(R.id.pointingSystemHowToGetPointsFragment)
        val get = awaitScreen<PointingSystemHowToGetPointsFragment>()
        // The page text comes from the bank after the screen opens, so the test polls for it
        // instead of asserting at once.
        waitFor { get.binding.tvDescription.text.toString() == "Points come with what you do at the bank." }
        // A holder at position 1 exists only once both rows are bound, so the row lookups below
        // are not made on an unbound list.
        waitFor { get.viewModel.progressFlag.value != true && get.binding.rcBtnList.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        assertEquals("Points come with what you do at the bank.", get.binding.tvDescription.text.toString())
        assertEquals(2, get.binding.rcBtnList.adapter!!.itemCount)
        val row = get.binding.rcBtnList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Top-ups", row.findViewById<android.widget.TextView>(R.id.tvTitle)!!.text.toString())

        graphHost.navController.navigate(R.id.pointingSystemHowToUsePointsFragment)
        val use = awaitScreen<PointingSystemHowToUsePointsFragment>()
        waitFor { use.binding.tvDescription.text.toString() == "Spend your points on the bank's services." }
        waitFor { use.binding.rcBtnList.findViewHolderForAdapterPosition(0) != null }
        idleBriefly()
        assertEquals(1, use.binding.rcBtnList.adapter!!.itemCount)
        val useRow = use.binding.rcBtnList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Points lower a loan's fee", useRow.findViewById<android.widget.TextView>(R.id.tvShortDescription)!!.text.toString())

        // Tapping the row is what opens the description screen awaited next.
        useRow.performClick()
        val description = awaitScreen<PointingSystemPointsDescriptionFragment>()
        waitFor { description.binding.tvLongDescription.text.toString() == "The fee falls by the points spent" }
        idleBriefly()
        assertEquals("The fee falls by the points spent", description.binding.tvLongDescription.text.toString())
        assertEquals(android.view.View.VISIBLE, description.binding.btnLoan.visibility)
    }
}
