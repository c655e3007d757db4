/*
 * Two UI tests start MainGraphHost with a NavHostFragment capped at STARTED and open nav_graph at
 * the funds list, after seeding the session with one or two funds. Each removes the view model's
 * loading observers and then calls showLoading(true) before polling the adapter. The first checks
 * the summed total, then checks that a row's next button starts BrokerActivity with the fund in
 * its extras. The second checks that the eye switches the total from plain to password text. A
 * third test uses only the BrokerDataSource from Koin and checks that two preferences do not
 * overwrite each other.
 */
package digital.neobank.features.broker

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The investments tab's funds list (InvestmentFundsFragment on the main graph): the customer's funds and their total, and a fund's row to its screen in BrokerActivity. */
@RunWith(RobolectricTestRunner::class)
class InvestmentFundsListTest : BankServerTest() {

    @Test
    fun theListShowsTheFundsAndTheirTotalAndARegisteredFundOpensItsManagement() {
        server.addSession("fund-list", "0499370844", "Sara", "Karimi")
        // The amounts 1500 and 2500 add up to the 4,000 asserted for textFour.
        server.addFund("fund-list", "F1", "Fixed income", 1500L)
        server.addFund("fund-list", "F2", "Mixed", 2500L)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "fund-list"
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        val host = NavHostFragment()
        // held at STARTED: the screen's onResume needs MainActivity, which LaunchGuard blocks
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.investmentFundsFragment)
        host.navController.setGraph(graph, null)
        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val list = host.childFragmentManager.fragments.single() as InvestmentFundsFragment
        // the overlay it shows while loading is MainActivity's too
        list.viewModel.loading.removeObservers(list.viewLifecycleOwner)

        // The observers are already removed, so calling showLoading(true) here shows no overlay.
        list.viewModel.showLoading(true)
        // An item count of two is not enough on its own: child 1 must also be laid out, so that
        // getChildAt(0) below returns a bound row.
        waitFor { list.getAdapter().itemCount == 2 && list.binding.listView.getChildAt(1) != null }
        assertEquals("4,000", list.binding.textFour.text.toString())
        // Row 0 is F1, the first fund added. That is why its name is Fixed income and why the
        // extra below carries F1.
        val row = list.binding.listView.getChildViewHolder(list.binding.listView.getChildAt(0)) as BrokerFundListAdapter.FundViewHolder
        assertEquals("Fixed income", row.fundName.text.toString())

        row.view.btnNextPage.performClick()
        var started: android.content.Intent? = null
        // The started activity is recorded on the application's shadow. also stores the intent in
        // started before the null check ends the wait, because reading nextStartedActivity
        // consumes it.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(BrokerActivity::class.java.name, started!!.component!!.className)
        // WHICH_PAGE is COMPLETED for this registered fund. The fund itself travels as a
        // serializable GetFundListResponseDto under the extra key exactly as spelled.
        assertEquals("COMPLETED", started!!.getStringExtra("WHICH_PAGE"))
        assertEquals("F1", (started!!.getSerializableExtra("EXTRA_INVESMENT_FUND_DTO") as GetFundListResponseDto).fundDsCode)
    }

    @Test
    fun theEyeHidesTheTotal() {
        server.addSession("fund-eye", "0499370844", "Sara", "Karimi")
        server.addFund("fund-eye", "F1", "Fixed income", 1500L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-eye"
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.investmentFundsFragment)
        host.navController.setGraph(graph, null)
        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val list = host.childFragmentManager.fragments.single() as InvestmentFundsFragment
        list.viewModel.loading.removeObservers(list.viewLifecycleOwner)
        list.viewModel.showLoading(true)
        waitFor { list.getAdapter().itemCount == 1 }
        // Before the tap the total is shown plainly, through HideReturnsTransformationMethod; one
        // tap on the eye masks it.
        assertTrue(list.binding.textFour.transformationMethod is HideReturnsTransformationMethod)

        tap(list.binding.imageView)
        assertTrue(list.binding.textFour.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun theBrokersRefreshFlagLeavesTheEyesChoiceAsItWas() {
        // the eye's choice (setTermsAccepted) and the refresh flag are two preferences: setting one keeps the other
        val broker = GlobalContext.get().get<BrokerDataSource>()
        // The terms choice is written first and the refresh flag second; the terms value must
        // survive that second write.
        broker.setTermsAccepted(true)
        broker.setShouldRefresh(false)
        assertTrue(broker.hasAcceptedTerms())
        // isSejamLinked still reads false after both writes, so neither of them set it.
        assertFalse(broker.isSejamLinked())
    }
}
