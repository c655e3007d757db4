/*
 * Tests the main graph's loans tab as opened by openTab. Credit and loan types from the server
 * fill its cards, and its buttons, cards, support link and tips each lead to a place checked in
 * turn. openTab sets the token, hosts the main graph on MainGraphHost capped at STARTED, starts it
 * at the loans tab, drops the tab's loading observer, and only then resumes the host. Each test
 * seeds a session, a PIN and credit first. The cases cover two loan types, one type, the guarantee
 * card, the second type's info card, and all-zero credit.
 */
package digital.neobank.features.loans

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.components.OptionListBinder
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's loans tab (LoansMainPageFragment on the main graph): the customer's credit and loan types. */
@RunWith(RobolectricTestRunner::class)
class LoansTabTest : BankServerTest() {

    @Test
    fun theTabShowsTheLoanTypesAndItsServiceOpensTheOverviewOnceAPinIsSet() {
        server.addSession("loans-tab", "0499370890", "Sara", "Karimi")
        server.setTransactionPin("loans-tab", "135792")
        // The 15000 figures reappear as textNine's "15,000", and the last argument, 42, reappears
        // in the toolbar's points text asserted below.
        server.setLoanCredit("loans-tab", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("loans-tab", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        server.addLoanType("loans-tab", "lt-2", "Installment", "Buy now, pay later", interestRate = 18)
        // Two pending guarantee requests are expected as textOne's "2".
        server.setPendingGuaranteeRequests("loans-tab", 2)
        val tab = openTab("loans-tab")

        // The wait checks all four texts together because they may fill in separate passes. The
        // asserts after it then show which text differs.
        waitFor { tab.binding.textFive.text.isNotEmpty() && listOf(tab.binding.textEighteen, tab.binding.textFour, tab.binding.textNine, tab.binding.textOne).map { it.text.toString() } == listOf("Vamino", "Buy now, pay later", "15,000", "2") }
        assertEquals("Vamino", tab.binding.textEighteen.text.toString())
        assertEquals("Buy now, pay later", tab.binding.textFour.text.toString())
        assertEquals("15,000", tab.binding.textNine.text.toString())
        assertEquals("2", tab.binding.textOne.text.toString())
        // each button names the screen it opens: the loans overview ("Your loans") and the repayment page
        assertEquals(listOf("Your loans", "Loans repayment"), listOf(tab.binding.buttonOne.text.toString(), tab.binding.buttonTwo.text.toString()))
        // the customer's points, named, in the toolbar; the points card opens the pointing system (its own activity)
        assertEquals("Your points: 42", tab.baseBinding.toolbar.txtToolbarSubtitle.text.toString())
        tap(tab.binding.layoutTwo)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Each nextStartedActivity call takes the next started intent off the shadow's queue, so
        // each check reads the start caused by the tap just before it.
        assertEquals(NewPointingSystemActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // the support link opens the bank's support page
        tap(tab.binding.textTwo)
        assertEquals("https://www.example.com/support", shadowOf(app).nextStartedActivity?.dataString)
        // the tips read as words; the Sana code's tip opens its registration page
        assertEquals(listOf("Your loan credit grows with your points.", "Earn points by using the bank's services.",
            "Check your credit rating before you ask for a loan.", "Get a digital signature to sign the loan contract.",
            "You need a \u06a9\u062f \u062b\u0646\u0627 to get a loan: tap here to register.",
            "Paying your installments on time earns you more points."), shownWords(tab.binding.recyclerList))
        // Position 4 is the fifth tip, the registration one. Tapping its label starts the intent
        // whose data is checked next.
        tap((tab.binding.recyclerList.findViewHolderForAdapterPosition(4) as OptionListBinder.OptionAdapter.OptionViewHolder).binding.iconLabelId)
        assertEquals("https://www.example.com/loans/sana-code", shadowOf(app).nextStartedActivity?.dataString)

        // buttonOne reaches the overview here with a transaction PIN seeded, as the test's name
        // requires.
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
        // With a single loan type, its title and subtitle show on the first card, in textEighteen
        // and textFifteen.
        assertEquals("Quick loan", tab.binding.textFifteen.text.toString())
        tap(tab.binding.buttonOne)
        awaitScreen<LoansOverviewFragment>()
    }

    @Test
    fun theGuaranteeCardOpensTheLoanGuaranteeOnceAPinIsSet() {
        server.addSession("guarantee-card", "0499370892", "Sara", "Karimi")
        server.setTransactionPin("guarantee-card", "135792")
        server.setLoanCredit("guarantee-card", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("guarantee-card", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        val tab = openTab("guarantee-card")
        waitFor { tab.binding.textEighteen.text.toString() == "Vamino" }
        // the loan guarantee screen asks MainActivity (which LaunchGuard blocks) for the bottom navigation as its view
        // is made: a blank screen stands in its place, and the test reads where the tab went
        graphHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == LoanGuaranteeFragment::class.java.name) Fragment() else super.instantiate(classLoader, className)
        }

        tap(tab.binding.layoutOne)
        // Only the destination id is checked, since the screen shown is the blank fragment.
        waitFor { graphHost.navController.currentDestination?.id == R.id.loanGuaranteeFragment }
        assertEquals(R.id.loanGuaranteeFragment, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun theSecondLoanTypesCardLoadsThatTypesInfo() {
        server.addSession("type-cards", "0499370893", "Sara", "Karimi")
        server.setTransactionPin("type-cards", "135792")
        server.setLoanCredit("type-cards", 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType("type-cards", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        server.addLoanType("type-cards", "lt-2", "Installment", "Buy now, pay later", interestRate = 18)
        server.setLoanTypeInfo("lt-2", "ADDITIONAL_INFO", "About installment loans")
        val tab = openTab("type-cards")
        // The second type's name in textFive shows that both types are bound before the info card
        // is tapped.
        waitFor { tab.binding.textFive.text.toString() == "Installment" }
        // the tab hands the info to MainActivity (which LaunchGuard blocks) for the info screen: the test takes it first
        val info = tab.viewModel.loanInfoLiveData
        // observeForever keeps loanInfoLiveData active. Each value it receives drops the tab's own
        // observers, so the info stays here instead of being handed on.
        info.observeForever { info.removeObservers(tab.viewLifecycleOwner) }

        // layoutThree is the card whose tap fetches lt-2's info, which the wait then reads by its
        // title.
        tap(tab.binding.layoutThree)
        waitFor { info.value?.title == "About installment loans" }
        assertEquals("About installment loans", info.value?.title)
    }

    @Test
    fun aCustomerWithNoProductAmountYetSeesTheTabAndItsServiceOpensTheOverview() {
        server.addSession("no-credit", "0499370894", "Reza", "Amini")
        server.setTransactionPin("no-credit", "135792")
        // no credit and no product amount yet: the gauges have nothing to show a share of
        server.setLoanCredit("no-credit", 0L, 0L, 0L, 0L, 42L)
        server.addLoanType("no-credit", "lt-1", "Vamino", "Quick loan", interestRate = 24)
        // an exception on the main thread while the tab shows the loan types is kept
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // The current thread's handler is replaced by one that records the throwable, and restored
        // in finally whether or not openTab throws.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        val tab = try {
            openTab("no-credit").also { tab ->
                waitFor { tab.binding.textEighteen.text.toString() == "Vamino" }
                // The extra 500 ms idle runs the looper past the first layout, so any exception
                // from showing the zero values is recorded.
                idleBriefly(500)
            }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // crash stays null only if no uncaught exception reached the replaced handler while the
        // tab opened.
        assertNull(crash)
        assertEquals("Vamino", tab.binding.textEighteen.text.toString())
        tap(tab.binding.buttonOne)
        awaitScreen<LoansOverviewFragment>()
    }

    private fun openTab(token: String): LoansMainPageFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        graphHost = NavHostFragment()
        // Capped at STARTED so the tab's view exists but has not resumed when its loading observer
        // is removed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost)
            .setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        // Starting at navigationVaminoAlbum makes the loans tab the first screen. Any other start
        // makes the cast below throw ClassCastException.
        graph.setStartDestination(R.id.navigationVaminoAlbum)
        graphHost.navController.setGraph(graph, null)
        val tab = currentScreen() as LoansMainPageFragment
        // the tab's loading drives MainActivity's bottom navigation and overlay; LaunchGuard blocks MainActivity
        tab.viewModel.loading.removeObservers(tab.viewLifecycleOwner)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()

        return tab
    }
}
