/*
 * Hosts the advance-money graph in a bare Host activity, started at amountAdvanceMoneyFragment,
 * and drives the follow-up screen against the seeded server. openFollowUp sets the token, builds
 * the activity, adds a NavHostFragment as the primary navigation fragment, then assigns the graph
 * with its start destination changed. One test taps the pending request in recyclerOne and cancels
 * it. The other opens an unsettled advance from recyclerTwo, goes back, then opens a waiting one
 * from recyclerThree.
 */
package digital.neobank.features.advanceMoney

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The follow-up of the customer's advances on AdvanceMoneyActivity's graph, opened at the destination
 * its follow extras and "loan-history" action open (amountAdvanceMoneyFragment), as its default nav host; the activity itself
 * stops at LaunchGuard's dialog here.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyFollowTest : BankServerTest() {

    private fun openFollowUp(token: String): FollowAdvanceMoneyFragment {
        // The token is set before the activity and screens are created, so their first server
        // calls carry this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // graphHost, a field of BankServerTest, is set to the new host so the base class's screen
        // helpers look inside it.
        graphHost = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is
        // inflated. Making it the primary navigation fragment lets it receive back presses, as a
        // default nav host does.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).setPrimaryNavigationFragment(graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.m_advance_money_nav_graph)
        // The start destination is changed before the graph is assigned, because assigning a graph
        // navigates to its start destination immediately.
        graph.setStartDestination(R.id.amountAdvanceMoneyFragment)
        graphHost.navController.graph = graph
        // The screen type to wait for is inferred from the function's return type,
        // FollowAdvanceMoneyFragment.
        return awaitScreen()
    }

    @Test
    fun aPendingRequestIsCancelledFromTheFollowUp() {
        server.addSession("follow-cancel", "0499370841", "Sara", "Karimi")
        // The request is seeded with cancelable set to true, so the pending screen offers
        // cancelling; 3,000,000 and 15,000 are passed as they stand.
        server.addPendingAdvanceRequest("follow-cancel", "am-21", 3_000_000, 15_000, "1405/02/01", cancelable = true)
        val list = openFollowUp("follow-cancel").binding.recyclerOne
        // The list fills only after the server replies, so the test waits for the first holder
        // before clicking it.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val pending = awaitScreen<AdvanceMoneyPendingFragment>()
        assertEquals("1405/02/01", pending.binding.createDateText.text.toString())
        pending.binding.btnAdvanceMoneyPendingCancel.performClick()
        // The confirm button is looked up on the most recent dialog; the !! throws if that dialog
        // has no such button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // The test waits on the server's state first, so the follow-up's reload happens after the
        // cancel has been stored.
        waitFor { server.pendingAdvanceRequestIds("follow-cancel").isEmpty() }

        val follow = awaitScreen<FollowAdvanceMoneyFragment>()
        // panel1 is hidden once the reloaded follow-up has no pending request left.
        waitFor { follow.binding.panel1.visibility == View.GONE }
        assertEquals(emptyList<String>(), server.pendingAdvanceRequestIds("follow-cancel"))
        assertEquals(View.GONE, follow.binding.panel1.visibility)
    }

    @Test
    fun anUnsettledAdvanceOpensItsDetailsAndAWaitingOneItsTrackingCode() {
        server.addSession("follow-loans", "0499370842", "Sara", "Karimi")
        server.addRequestHistoryLoan("follow-loans", "noSettledLoans", "am-22", 2_000_000, "1405/03/01")
        // The first argument names the history list each loan lands in: am-22 is unsettled and
        // shows in recyclerTwo; am-23 is waiting for settlement and shows in recyclerThree with
        // its tracking code.
        server.addRequestHistoryLoan("follow-loans", "waitingForSettledLoans", "am-23", 1_000_000, "1405/01/05", trackingCode = "TRK-23")
        val follow = openFollowUp("follow-loans")
        waitFor { follow.binding.recyclerTwo.findViewHolderForAdapterPosition(0) != null }
        follow.binding.recyclerTwo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<AdvanceMoneyDetailFragment>()
        assertEquals("1405/03/01", details.binding.valueSix.text.toString())
        // Back goes through the activity's dispatcher, so the nav host pops the details screen.
        details.requireActivity().onBackPressedDispatcher.onBackPressed()

        // The follow-up is looked up again, not reused from before, since returning to it can give
        // a new fragment instance.
        val list = awaitScreen<FollowAdvanceMoneyFragment>().binding.recyclerThree
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("TRK-23", awaitScreen<AdvanceMoneyWatiForSettleInvoiceFragment>().binding.fourthText.text.toString())
    }
}
