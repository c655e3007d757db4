/*
 * Checks Vamino's loan home in two ways. One test hosts it in VaminoActivity, with the graph
 * started at loanHomeFragment, and seeded request-history loans fill the unsettled list. The other
 * binds AdvanceStatusAdapter rows directly and reads their days-left label. The first test builds
 * its own NavHostFragment instead of calling openGraph, so it takes the host's single child
 * fragment itself.
 */
package digital.neobank.features.loans.vamino

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.advanceMoney.AdvanceStatus
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Vamino's loan home (VaminoFollowLoansFragment, which VaminoActivity opens for a loan
 * notification): the customer's loans from the request history, by list. Hosted in VaminoActivity,
 * whose own screen stops at LaunchGuard's dialog here.
 */
@RunWith(RobolectricTestRunner::class)
class VaminoFollowLoansTest : BankServerTest() {

    @Test
    fun loanHomeListsTheUnsettledAndSettledLoans() {
        server.addSession("vamino-token", "0499370833", "Sara", "Karimi")
        // One loan is filed under "noSettledLoans" and one under "settledLoans"; only the first
        // belongs in recyclerTwo, so the count checked below is 1, not 2.
        server.addRequestHistoryLoan("vamino-token", "noSettledLoans", "am-1", 5_000_000, "1405/01/10")
        server.addRequestHistoryLoan("vamino-token", "settledLoans", "am-2", 3_000_000, "1404/11/02")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "vamino-token"

        val activity = Robolectric.buildActivity(VaminoActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.vaminoGraph)
        graph.setStartDestination(R.id.loanHomeFragment)
        host.navController.graph = graph
        idleBriefly(100)
        val home = host.childFragmentManager.fragments.single() as VaminoFollowLoansFragment
        // Polls at most 200 rounds while the list is empty, sleeping 25 ms and idling each round;
        // it stops early once a row arrives and reaches the assertions either way.
        repeat(200) { if (home.binding.recyclerTwo.adapter!!.itemCount == 0) { Thread.sleep(25); idleBriefly(100) } }

        assertEquals(1, home.binding.recyclerTwo.adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.binding.panel2.visibility)
        assertEquals(View.GONE, home.binding.label1.visibility)
    }

    @Test
    fun anUnsettledLoanShowsItsDaysLeftFromThreeDownAndOverdueBelowZero() {
        // The adapter test needs only a parent with an AppCompat context to inflate rows; no graph
        // or bank server is involved.
        val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val adapter = AdvanceStatusAdapter(AdvanceStatus.NOT_SETTLED)
        // Three rows with 5, 3 and -1 days remaining: 5 keeps the label GONE, 3 reads "3 Remaining
        // days", and -1, below zero, reads "Overdue".
        adapter.setItems(listOf(5, 3, -1).map { LoanResponseInfo(actualRemainingDay = it) })
        // Each position gets a fresh view holder bound to it, so the three labels are separate
        // views.
        val days = (0..2).map { i ->
            (adapter.onCreateViewHolder(parent, 0) as AdvanceStatusAdapter.LoanViewHolder)
                .also { adapter.onBindViewHolder(it, i) }.view.labelSix
        }

        assertEquals(View.GONE, days[0].visibility)
        assertEquals("3 Remaining days", days[1].text.toString())
        assertEquals("Overdue", days[2].text.toString())
    }
}
