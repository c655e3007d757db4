package digital.neobank.features.loans

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.loans.vamino.VaminoHistoryAdapter
import digital.neobank.features.loans.vamino.VaminoSettlementDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * My loans: the loans tab's repayment button opens the repayment page (LoansRepaymentMainPage), whose first tab
 * (FollowLoansFragment) lists the customer's Vamino loans and installment loans by loan type; a Vamino loan opens
 * its settlement.
 */
@RunWith(RobolectricTestRunner::class)
class MyLoansTest : BankServerTest() {

    @Test
    fun theRepaymentButtonListsMyLoansAndAVaminoLoanOpensItsSettlement() {
        server.addSession("my-loans", "0499370891", "Sara", "Karimi")
        server.setTransactionPin("my-loans", "135792")
        server.setLoanCredit("my-loans", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("my-loans", "lt-1", "Vamino", "Quick loan")
        server.addLoanType("my-loans", "lt-2", "Installment", "Buy now, pay later")
        server.addMyLoan("my-loans", "am-1", "NON_INSTALLMENT", "Vamino", 5_000_000, "1405/01/10", remainingDay = 2, depositSpentDay = 28)
        server.addMyLoan("my-loans", "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        server.addMyLoan("my-loans", "am-3", "INSTALLMENT", "Phone", 12_000_000, "1405/02/15", firstUnpaidInstallmentTitle = "Installment 1", firstUnpaidInstallmentAmount = 1_100_000)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-loans"
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost)
            .setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.navigationVaminoAlbum)
        graphHost.navController.setGraph(graph, null)
        val tab = currentScreen() as LoansMainPageFragment
        // the tab's loading drives MainActivity's bottom navigation and overlay; LaunchGuard blocks MainActivity
        tab.viewModel.loading.removeObservers(tab.viewLifecycleOwner)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()
        waitFor { tab.binding.textFive.text.isNotEmpty() }

        tab.binding.buttonTwo.performClick()
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.adapter?.itemCount == 1
        }
        assertEquals(1, myLoans.binding.secondList.adapter!!.itemCount)
        assertEquals(1, myLoans.binding.rcList.adapter!!.itemCount)

        waitFor { myLoans.binding.secondList.findViewHolderForAdapterPosition(0) != null }
        val vamino = myLoans.binding.secondList.findViewHolderForAdapterPosition(0) as VaminoHistoryAdapter.VaminoHistoryViewHolder
        assertEquals("5,000,000", vamino.binding.labelThree.text.toString())
        vamino.itemView.performClick()
        awaitScreen<VaminoSettlementDetailsFragment>()
        assertEquals("am-1", myLoans.viewModel.getLoanDetailsState.value!!.advanceMoneyId)
    }
}
