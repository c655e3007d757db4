/*
 * Walks a Vamino loan request on Robolectric against the test bank server. Both tests register the
 * same customer, account, credit, two loan types, an installment loan, the Vamino guide, one
 * product vp-1 and its terms. They then open the loans tab on the main graph and go through my
 * loans' group to the loan types. From the Vamino type's status view they pass the conditions, the
 * prefilled amount and the terms screen. The first test confirms the terms and checks the started
 * VaminoActivity and the request the server recorded; the second goes back from the terms and
 * checks that the amount screen stays with its amount.
 */
package digital.neobank.features.loans

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.loans.vamino.VaminoActivity
import digital.neobank.features.loans.vamino.VaminoConditionsFragment
import digital.neobank.features.loans.vamino.VaminoSelectProductDetailsFragment
import digital.neobank.features.loans.vamino.VaminoSelectProductFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Requesting a Vamino loan: the loan types' available Vamino type (once its guide loaded) opens its conditions
 * (VaminoConditionsFragment), then the amount of its product (VaminoSelectProductFragment) and that amount's terms
 * (VaminoSelectProductDetailsFragment); confirmed, the bank takes the request from the default account and
 * VaminoActivity opens on the new request.
 */
@RunWith(RobolectricTestRunner::class)
class VaminoRequestTest : BankServerTest() {

    @Test
    fun anAvailableVaminoTypeLeadsThroughItsConditionsProductAndTermsToTheRequest() {
        val token = "vamino-request"
        server.addSession(token, "0499370891", "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.addAccount(token, 71, "0201-71", 9_000_000.0, null)
        server.setLoanCredit(token, 30_000_000L, 20_000_000L, 5_000_000L, 25_000_000L, 42L)
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", "AVAILABLE", interestRate = 24)
        // Both types are AVAILABLE, so the group tap below leads to the loan types.
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "AVAILABLE", interestRate = 18)
        server.addMyLoan(token, "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        // The guide for lt-1 is registered before the app is started, as are the product and its
        // terms.
        server.setLoanTypeInfo("lt-1", "APPLICATION_GUIDE", "Vamino guide")
        // vp-1 is lt-1's only product; its 10_000_000 is what the amount screen fills in as
        // 10,000,000.
        server.addLoanProduct(token, "lt-1", "vp-1", "Vamino 10", 10_000_000, 18, 150_000, "per-1", 1, 10_000_000, false)
        // The terms for vp-1 carry 10_150_000, which the terms screen shows as 10,150,000.
        server.setLoanProductTerms("vp-1", 18f, 10_150_000, "1405/03/01")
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
        // As in the other loan tests, the host reaches RESUMED only after the tab's loading
        // observer was removed.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()
        waitFor { tab.binding.textFive.text.isNotEmpty() }
        tap(tab.binding.buttonTwo)
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.findViewHolderForAdapterPosition(0) != null
        }
        idleBriefly()
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)
        val types = awaitScreen<LoanTypeSelectionFragment>()
        // This screen loads the types again, so both the two types and the end of loading are
        // awaited before rows are read.
        waitFor { types.binding.recyclerView.adapter?.itemCount == 2 && types.viewModel.loading.value == false }
        idleBriefly()
        waitFor { types.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the Vamino type lt-1; its status view takes the tap.
        tap((types.binding.recyclerView.findViewHolderForAdapterPosition(0) as LoanCallbacks.LoanTypeViewHolder)
            .binding.detailView.binding.tvStatus)

        val conditions = awaitScreen<VaminoConditionsFragment>()
        // The conditions are accepted only once their list has rows; a missing adapter counts as
        // zero.
        waitFor { conditions.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        conditions.binding.actionButton.performClick()

        val product = awaitScreen<VaminoSelectProductFragment>()
        // The amount field is filled from the product after the screen opens, so the test waits
        // for it.
        waitFor { product.binding.etRequestAdvanceMoneyAmount.text.toString() == "10,000,000" }
        idleBriefly()
        assertEquals("10,000,000", product.binding.etRequestAdvanceMoneyAmount.text.toString())
        product.binding.btnSubmitRequestAdvanceMoney.performClick()

        val terms = awaitScreen<VaminoSelectProductDetailsFragment>()
        idleBriefly()
        // The total from the server's terms is shown grouped by thousands.
        assertEquals("10,150,000", terms.binding.titleFourteen.text.toString())
        terms.binding.actionButton.performClick()

        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        var started: android.content.Intent? = null
        // Confirming starts VaminoActivity. nextStartedActivity returns null until then, and
        // Robolectric records the intent without opening the activity.
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(VaminoActivity::class.java.name, started!!.component!!.className)
        // The new request's id is known only from the intent; the server is then asked what it
        // recorded under that id.
        val requestId = started!!.getStringExtra("EXTRA_ADVANCE_MONEY_ID")!!
        // The recorded request names vp-1, the product behind the amount that was sent.
        assertEquals("vp-1", server.installmentLoanRequest(requestId)!!.get("productId").asString)
        // Once the activity has been started, the app is back on the loan types.
        awaitScreen<LoanTypeSelectionFragment>()
    }

    @Test
    fun backFromTheTermsTheAmountScreenStaysToBeChangedOrSentAgain() {
        val token = "vamino-request-back"
        server.addSession(token, "0499370892", "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.addAccount(token, 71, "0201-71", 9_000_000.0, null)
        server.setLoanCredit(token, 30_000_000L, 20_000_000L, 5_000_000L, 25_000_000L, 42L)
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", "AVAILABLE", interestRate = 24)
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "AVAILABLE", interestRate = 18)
        server.addMyLoan(token, "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        server.setLoanTypeInfo("lt-1", "APPLICATION_GUIDE", "Vamino guide")
        server.addLoanProduct(token, "lt-1", "vp-1", "Vamino 10", 10_000_000, 18, 150_000, "per-1", 1, 10_000_000, false)
        server.setLoanProductTerms("vp-1", 18f, 10_150_000, "1405/03/01")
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
        waitFor { tab.binding.textFive.text.isNotEmpty() }
        tap(tab.binding.buttonTwo)
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.findViewHolderForAdapterPosition(0) != null
        }
        idleBriefly()
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)
        val types = awaitScreen<LoanTypeSelectionFragment>()
        waitFor { types.binding.recyclerView.adapter?.itemCount == 2 && types.viewModel.loading.value == false }
        idleBriefly()
        waitFor { types.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tap((types.binding.recyclerView.findViewHolderForAdapterPosition(0) as LoanCallbacks.LoanTypeViewHolder)
            .binding.detailView.binding.tvStatus)

        val conditions = awaitScreen<VaminoConditionsFragment>()
        waitFor { conditions.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        conditions.binding.actionButton.performClick()

        val product = awaitScreen<VaminoSelectProductFragment>()
        waitFor { product.binding.etRequestAdvanceMoneyAmount.text.toString() == "10,000,000" }
        idleBriefly()
        assertEquals("10,000,000", product.binding.etRequestAdvanceMoneyAmount.text.toString())
        product.binding.btnSubmitRequestAdvanceMoney.performClick()

        val terms = awaitScreen<VaminoSelectProductDetailsFragment>()
        idleBriefly()
        assertEquals("10,150,000", terms.binding.titleFourteen.text.toString())
        // back to the amount: the terms already answered do not take the customer on to them again
        tap(terms.baseBinding.toolbar.rightImg)
        val again = awaitScreen<VaminoSelectProductFragment>()
        // A longer idle gives queued navigation time to run, so a forward jump back to the terms
        // would show in the next check.
        idleBriefly(500)
        assertTrue(currentScreen() is VaminoSelectProductFragment)
        // The amount stays as it was, ready to be changed or sent again.
        assertEquals("10,000,000", again.binding.etRequestAdvanceMoneyAmount.text.toString())
    }
}
