/*
 * The single test starts the investment fund graph at its landing screen with no arguments. It
 * then waits, through awaitScreen, for BrokerWaitingRegisterFragment to appear in place of the
 * landing screen for this session. Last, it checks the row button's text against a string resource
 * and taps it, expecting the activity to finish.
 */
package digital.neobank.features.broker

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** BrokerActivity's WAIT_FOR_REGISTER page: the fund the registration waits on, and a button that leaves the funds' activity. */
@RunWith(RobolectricTestRunner::class)
class BrokerWaitingRegisterTest : BankServerTest() {

    @Test
    fun showsTheFundAndLeaves() {
        server.addSession("fund-waiting", "0499370866", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-waiting"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // graphHost is not declared locally, unlike the host in the other tests; the test assigns
        // it here before the graph is set on it.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.investmentFundsLandingFragment)
        graphHost.navController.setGraph(graph, null)

        // The landing screen itself is never asserted; the test only waits for the waiting page to
        // be shown.
        val waiting = awaitScreen<BrokerWaitingRegisterFragment>()
        val button = waiting.binding.includedRow.btnBrokerAction
        assertEquals(waiting.getString(R.string.brokerWaitingRegisterButton), button.text.toString())
        // Tapping the button must finish the hosting activity, not merely pop back to an earlier
        // screen.
        tap(button)
        assertTrue(activity.isFinishing)
    }
}
