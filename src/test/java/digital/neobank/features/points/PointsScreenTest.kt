/*
 * Checks the points screen reached from the specials tab, and the screens it leads to, against the
 * fake bank server. openPoints opens the main screen through MainTabsTest, selects the specials
 * item, and navigates with the points action directly. The first test follows the how-to-gain
 * button to the ways list and then to the average-balance description. The second calls the points
 * screen's handleLeftClick and expects the history list to hold the two seeded entries. main.tab()
 * is read after each step, once the main looper has been idled.
 */
package digital.neobank.features.points

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.mainPage.MainTabsTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The points screen (PointScoringInformationFragment, points_graph), which the specials tab's left icon opens. */
@RunWith(RobolectricTestRunner::class)
class PointsScreenTest : BankServerTest() {

    /**
     * The specials tab's left icon: its handleLeftClick casts to MainActivity (LaunchGuard blocks it), so its own
     * directions, taken before the tab starts, as its loading observer casts to MainActivity too.
     */
    private fun openPoints(token: String): MainTabsTest.Main {
        // The token is set before openMain, so the main screen's requests belong to this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val main = MainTabsTest.openMain()
        main.views.bottomNavigation.selectedItemId = R.id.btn_specials
        main.nav.navigate(PointsNavDirections.toPointsAction().setIsFromVamino(true))
        // Drains the looper so the points screen is the current tab before main is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun thePointsShowAndHowToGainLeadsToAWaysDescription() {
        server.addSession("points-screen", "0499370895", "Sara", "Karimi")
        server.setPoints("points-screen", 735)
        val main = openPoints("points-screen")
        val points = main.tab() as PointScoringInformationFragment
        // The footer joins the balance and the word points, so a balance of 735 reads "735
        // points".
        waitFor { points.binding.footerText.text.toString() == "735 points" }
        assertEquals("735 points", points.binding.footerText.text.toString())

        points.binding.btnHowtoGain.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the how-to-gain click has navigated to the ways list.
        val ways = main.tab() as GainPointListFragment
        // the two ways, and no amount or balance word that no code fills
        assertEquals(listOf("", ""), listOf(ways.binding.amountText, ways.binding.balanceText).map { it.text.toString() })
        ways.binding.layoutAvgBalance.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the average-balance row has opened the description screen.
        val description = main.tab() as GainPointsDescriptionFragment
        assertEquals(description.getString(R.string.avg_balance_point_description), description.binding.descriptionTextView.text.toString())
    }

    @Test
    fun itsLeftIconListsThePointHistory() {
        server.addSession("points-history-icon", "0499370896", "Reza", "Ahmadi")
        server.setPoints("points-history-icon", 450)
        // Seeds one gain entry of 600 and one spend entry of 150 with an empty second date, and
        // both are expected in the list.
        server.addPointHistory("points-history-icon", "h-1", "GAIN", "ACTIVE", 600, "+", "Top-up reward", "REWARDS",
            "1403/01/10", "1404/01/10")
        server.addPointHistory("points-history-icon", "h-2", "DIRECT_SPEND", "USED", 150, "-", "Spent on a loan", "REWARDS",
            "1403/02/10", "")
        val main = openPoints("points-history-icon")
        (main.tab() as PointScoringInformationFragment).handleLeftClick()
        shadowOf(Looper.getMainLooper()).idle()
        val history = main.tab() as PointHistoryFragment
        // Polls until the screen's paging adapter has loaded both entries.
        waitFor { history.binding.rcPointHistory.adapter!!.itemCount == 2 }
        // The adapter from createPagingAdapter is expected to hold the same two entries.
        assertEquals(2, history.createPagingAdapter().itemCount)
    }
}
