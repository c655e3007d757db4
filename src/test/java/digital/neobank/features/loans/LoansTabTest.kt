package digital.neobank.features.loans

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's loans tab (LoansMainPageFragment on the main graph): the customer's credit and loan types. */
@RunWith(RobolectricTestRunner::class)
class LoansTabTest : BankServerTest() {

    @Test
    fun theTabShowsTheLoanTypesAndItsServiceOpensTheOverviewOnceAPinIsSet() {
        server.addSession("loans-tab", "0499370890", "Sara", "Karimi")
        server.setTransactionPin("loans-tab", "135792")
        server.setLoanCredit("loans-tab", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("loans-tab", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        server.addLoanType("loans-tab", "lt-2", "Installment", "Buy now, pay later", interestRate = 18)
        server.setPendingGuaranteeRequests("loans-tab", 2)
        val tab = openTab("loans-tab")

        waitFor { tab.binding.textFive.text.isNotEmpty() && listOf(tab.binding.textEighteen, tab.binding.textFour, tab.binding.textNine, tab.binding.textOne).map { it.text.toString() } == listOf("Vamino", "Buy now, pay later", "15,000", "2") }
        assertEquals("Vamino", tab.binding.textEighteen.text.toString())
        assertEquals("Buy now, pay later", tab.binding.textFour.text.toString())
        assertEquals("15,000", tab.binding.textNine.text.toString())
        assertEquals("2", tab.binding.textOne.text.toString())
        // each button names the screen it opens: the loans overview ("Your loans") and the repayment page
        assertEquals(listOf("Your loans", "Loans repayment"), listOf(tab.binding.buttonOne.text.toString(), tab.binding.buttonTwo.text.toString()))

        tap(tab.binding.buttonOne)
        awaitScreen<LoansOverviewFragment>()
    }

    @Test
    fun aCustomerWithOneLoanTypeSeesItOnTheFirstCardAndTheServiceStillOpensTheOverview() {
        server.addSession("one-type", "0499370891", "Reza", "Amini")
        server.setTransactionPin("one-type", "135792")
        server.setLoanCredit("one-type", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("one-type", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        val tab = openTab("one-type")

        waitFor { tab.binding.textEighteen.text.toString() == "Vamino" }
        assertEquals("Quick loan", tab.binding.textFifteen.text.toString())
        tap(tab.binding.buttonOne)
        awaitScreen<LoansOverviewFragment>()
    }

    private fun openTab(token: String): LoansMainPageFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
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

        return tab
    }
}
