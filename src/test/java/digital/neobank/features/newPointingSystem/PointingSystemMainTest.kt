/*
 * Drives the pointing system's navigation graph against the test bank server. Each test seeds a
 * session and the bank's data under its own token, then opens the graph through openMain. Because
 * the screens load asynchronously, each test waits for the loaded values before it asserts.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pointing system's main screen shows the customer's points and their groups, as the bank holds them; a group opens its points;
 * the FAQ row opens the pointing system's questions. */
@RunWith(RobolectricTestRunner::class)
class PointingSystemMainTest : BankServerTest() {

    /**
     * Opens the graph signed in with token and returns its first screen. awaitScreen takes the
     * fragment type from this function's return type.
     */
    private fun openMain(token: String): PointingSystemMainFragment {
        openGraph(R.navigation.pointing_system_nav_graph, token)
        return awaitScreen()
    }

    @Test
    fun theMainScreenShowsThePointsAndAGroupOpensItsPoints() {
        server.addSession("points-main", "0499370879", "Sara", "Karimi")
        server.setPoints("points-main", 1200)
        server.addPointGroup("points-main", "REWARDS", "Rewards", 700)
        server.addPointGroupItem("points-main", "REWARDS", "Top-ups", 400)
        server.addPointGroupItem("points-main", "REWARDS", "Bills", 300)
        val screen = openMain("points-main")
        // Both conditions are awaited together because the total and the group list come from
        // separate loads. Asserting after only one of them could find the other still empty.
        waitFor { screen.binding.subheading.text.toString() == "1200" && screen.adapter.itemCount == 1 }
        assertEquals("1200", screen.binding.subheading.text.toString())
        assertEquals(1, screen.adapter.itemCount)

        // The row is created and bound by hand rather than taken from the laid-out list, so the
        // click does not depend on the RecyclerView having laid out its children.
        val row = screen.adapter.onCreateViewHolder(screen.binding.rcPointGroup, 0)
        screen.adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        val details = awaitScreen<PointingSystemDetailsPerCategoryFragment>()
        waitFor { details.adapter.itemCount == 2 }
        assertEquals(2, details.adapter.itemCount)
    }

    @Test
    fun theFaqRowOpensThePointingSystemsQuestions() {
        server.addSession("points-faq", "0499370880", "Sara", "Karimi")
        // One section with one question is seeded, and the expected count of 1 below follows from
        // that.
        server.addFaqSection("POINTING_SYSTEM", "About points", mapOf("How do I earn points?" to "By using the bank's services."))
        val screen = openMain("points-faq")
        screen.binding.faqViewGroup.performClick()
        val faq = awaitScreen<PointingSystemFAQAnswersFragment>()
        waitFor { (faq.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, faq.binding.recyclerView.adapter!!.itemCount)
    }
}
