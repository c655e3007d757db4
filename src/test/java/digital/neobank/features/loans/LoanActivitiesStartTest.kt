/*
 * Opens each loan activity's graph in a bare AppCompatActivity and checks its start screen. The
 * installment graph's overview lists the loan types the server holds for the token, and the Vamino
 * graph's guide shows three rows.
 */
package digital.neobank.features.loans

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.vamino.VaminoGuideFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The first screens of InstallmentLoanActivity and VaminoActivity: their nav graphs (the activities
 * themselves stop at LaunchGuard's dialog here) hosted as the activities host them.
 */
@RunWith(RobolectricTestRunner::class)
class LoanActivitiesStartTest : BankServerTest() {

    /**
     * Hosts a NavHostFragment for the graph in the content view, commits it immediately and idles
     * the looper, then returns the only child fragment. single throws if no fragment, or more than
     * one, is there yet.
     */
    private fun firstScreen(graph: Int): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idleBriefly(100)
        return host.childFragmentManager.fragments.single()
    }

    @Test
    fun installmentLoansOpenOnTheLoanTypesTheBankHoldsForTheCustomer() {
        server.addSession("loans-token", "0499370822", "Sara", "Karimi")
        server.addLoanTypeSummary("loans-token", "NON_VAMINO", "CAR", "Car loan", 2)
        // The overview's requests use the token set on the application, so it is set before
        // firstScreen builds the graph.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "loans-token"

        val overview = firstScreen(R.navigation.installment_loan_graph) as LoansOverviewFragment
        val list = overview.binding.rcLoans
        // Polls up to 200 times, sleeping 25 ms and idling on each pass while the list is empty,
        // so the wait lasts at most about 5 s of sleep. Once rows arrive, the remaining passes do
        // nothing.
        repeat(200) { if (list.adapter!!.itemCount == 0) { Thread.sleep(25); idleBriefly(100) } }

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Car loan", (list.adapter as InstallmentLoansAdapter).differ.currentList[0].typeTitle)
    }

    @Test
    fun vaminoOpensOnItsGuideWithTheThreeRequirements() {
        // No session is seeded for this graph, so the guide's three rows do not come from seeded
        // server data.
        val guide = firstScreen(R.navigation.vaminoGraph) as VaminoGuideFragment
        assertEquals(3, guide.binding.recyclerView.adapter!!.itemCount)
    }
}
