/*
 * Two tests open my accounts' graph at the account detail screen with an "accountId" argument,
 * after seeding the session and the account on the test server. The first checks the shown number,
 * IBAN, card and balance. It then taps the first item of the two-item services grid and expects
 * MobileBankServicesActivity to start with that item's target as its extra. The second counts the
 * services layouts the server sent, across a first start and a stop and start of the host, to
 * check that each bind asks only once.
 */
package digital.neobank.features.myAccounts

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.mobileBankServices.MobileBankServicesActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An account's details, opened as MyAccountsActivity opens them for the home's bankAccountDetails
 * item: its numbers and balance from the bank, its services
 * grid from the bank's layout, and a transfer service opening its transfer.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDetailTest : BankServerTest() {

    /**
     * Fetched on each access; each test sets its session token through it before building the
     * host.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun detailsShowTheAccountAndItsServicesOpenTheirTransfer() {
        server.addSession("acc-detail", "0499370881", "Sara", "Karimi")
        server.setTransactionPin("acc-detail", "135792")
        server.addAccount("acc-detail", 41L, "1002003004", 2_500_000.0, "6280231400001234")
        // Two enabled items in the order paya, satna, so the grid's first position is paya, the
        // extra expected at the end.
        server.mobileBankServicesLayout = JsonObject().apply {
            add("sections", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("viewType", "BANK_SERVICES")
                    add("items", JsonArray().apply {
                        for (target in listOf("paya", "satna")) add(JsonObject().apply {
                            addProperty("target", target); addProperty("title", target); addProperty("enabled", true)
                        })
                    })
                })
            })
        }
        // MyAccountsActivity, started with EXTRA_ACCOUNT_ID (MyBankRoutingTest), opens its graph's
        // detail screen with the id as "accountId"; LaunchGuard keeps the activity itself closed here.
        app.authToken = "acc-detail"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.my_accounts_graph)
        graph.setStartDestination(R.id.account_detail_screen)
        graphHost.navController.setGraph(graph, bundleOf("accountId" to "41"))
        val detail = awaitScreen<AccountDetailFragment>()
        // The wait needs the number, the grouped balance and both grid items before any assertion
        // runs.
        waitFor { detail.binding.tvAccountDetailAccountNumber.text.toString() == "1002003004" && detail.binding.tvAccountDetailBalance.text.toString() == "2,500,000" &&
            detail.binding.rvAccountDetailServices.adapter?.itemCount == 2 }
        assertEquals("1002003004", detail.binding.tvAccountDetailAccountNumber.text.toString())
        // The IBAN shown is "IR" plus the account number zero-padded on the left to 24 digits: 24
        // − 10 = 14 zeros before 1002003004.
        assertEquals("IR" + "1002003004".padStart(24, '0'), detail.binding.tvAccountDetailShebaNo.text.toString())
        assertEquals("6280231400001234", detail.binding.tvAccountDetailCardNumber.text.toString())
        // The server's 2,500,000.0 is shown grouped by thousands with no decimals.
        assertEquals("2,500,000", detail.binding.tvAccountDetailBalance.text.toString())

        val grid = detail.binding.rvAccountDetailServices
        // Lays the grid out so its view holders exist before the first one is looked up.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var transfer: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // transfer as it appears.
        waitFor { shadowOf(app).nextStartedActivity?.also { transfer = it } != null }
        assertEquals(MobileBankServicesActivity::class.java.name, transfer!!.component!!.className)
        assertEquals("paya", transfer!!.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS"))
    }

    @Test
    fun aReturnToTheAppBindsTheAccountOncePerResult() {
        server.addSession("acc-detail-back", "0499370884", "Sara", "Karimi")
        server.addAccount("acc-detail-back", 43L, "1002003006", 1_000_000.0, null)
        app.authToken = "acc-detail-back"
        val host = Robolectric.buildActivity(Host::class.java).setup()
        graphHost = NavHostFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.my_accounts_graph)
        graph.setStartDestination(R.id.account_detail_screen)
        graphHost.navController.setGraph(graph, bundleOf("accountId" to "43"))
        val detail = awaitScreen<AccountDetailFragment>()
        // One services layout request is expected for the first bind.
        waitFor { detail.binding.tvAccountDetailAccountNumber.text.toString() == "1002003006" && server.servicesLayoutsSent("acc-detail-back") == 1 }
        // Letting calls settle before asserting gives any second request time to arrive and fail
        // the count.
        letCallsSettle(); idleBriefly()
        assertEquals(1, server.servicesLayoutsSent("acc-detail-back"))

        // Left and returned to: the start binds the account held and then the one it reloads, each
        // bind asking for the services once (not once more for each earlier start's observer).
        host.pause().stop().start().resume()
        // Waits for two more requests and settles again, so a late extra one would make the count
        // 4 and fail the equality.
        waitFor { server.servicesLayoutsSent("acc-detail-back") >= 3 }
        letCallsSettle(); idleBriefly(); letCallsSettle()
        assertEquals(3, server.servicesLayoutsSent("acc-detail-back"))
    }
}
