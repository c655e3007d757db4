/*
 * Lists the guarantee requests asked of the customer, filters them by status and opens an accepted
 * one. openRequests sets the session token, hosts the main graph on Host and starts it at
 * guarantorRequestsFragment. It then returns that screen. Rows are read through name, which takes
 * each row's requester name view. Filtering goes through the dialog that the left toolbar icon
 * opens. An accepted request opens a success screen, whose header leads to the guaranteed loan's
 * details.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
 * The guarantee requests asked of the customer (the main graph's guarantorRequestsFragment, which the loan
 * guarantee screen's button opens; that screen needs MainActivity, which LaunchGuard blocks here).
 */
@RunWith(RobolectricTestRunner::class)
class GuaranteeRequestsTest : BankServerTest() {

    /**
     * This reads the requester name on a laid-out row. The !! throws if that row has no
     * tvNameResult view.
     */
    private fun name(list: RecyclerView, row: Int) =
        list.getChildAt(row).findViewById<TextView>(R.id.tvNameResult)!!.text.toString()

    /** Opens the main graph at the guarantee requests as [token], on [BankServerTest.Host]. */
    private fun openRequests(token: String): InstallmentLoanGuarantorRequestsFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        // Host comes from BankServerTest. It gives the navigation host an activity to attach to.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.guarantorRequestsFragment)
        graphHost.navController.setGraph(graph, null)
        // The fragment type that awaitScreen waits for is inferred from the function's return
        // type.
        return awaitScreen()
    }

    @Test
    fun theRequestsAreListedAndTheStatusFilterKeepsThoseOfTheStatusChosen() {
        server.addSession("guarantee-requests", "0499370861", "Sara", "Karimi")
        server.addGuaranteeRequest("guarantee-requests", "1", "Reza Ahmadi", 40_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 3)
        server.addGuaranteeRequest("guarantee-requests", "2", "Mina Jafari", 10_000_000, "GUARANTEED", 0)
        val requests = openRequests("guarantee-requests")
        val list = requests.binding.rcGuarantorList
        waitFor { list.childCount == 2 }
        // Before any filter is applied, the waiting request is on the first row.
        assertEquals("Reza Ahmadi", name(list, 0))

        requests.baseBinding.toolbar.leftImg.performClick()
        val filter = ShadowDialog.getLatestDialog()
        val statuses = filter.findViewById<RecyclerView>(R.id.itemList)!!
        // The wait is for more than two status rows because the third row, index 2, is the one
        // tapped next.
        waitFor { statuses.childCount > 2 }
        statuses.getChildAt(2).performClick() // GUARANTEED
        // The filter takes effect only when the dialog's select button is pressed.
        filter.findViewById<android.view.View>(R.id.btnSelectCardItems)!!.performClick()
        // After filtering, only the guaranteed request's row remains.
        waitFor { list.childCount == 1 }
        assertEquals("Mina Jafari", name(list, 0))
    }

    @Test
    fun anAcceptedRequestOpensItsRequesterAndTheGuaranteedLoan() {
        server.addSession("guarantee-accepted", "0499370862", "Sara", "Karimi")
        server.addGuaranteeRequest("guarantee-accepted", "3", "Hamed Nouri", 25_000_000, "ACCEPTED", 0)
        // The guaranteed loan's details are stored under am-3, for the screen opened from the
        // success screen's header.
        server.setGuaranteedLoanDetails("guarantee-accepted", "am-3", 25_000_000, 5_000_000, 22_000_000,
            "1404/11/01", "1405/11/01", "Repaying", 12, 2)
        val list = openRequests("guarantee-accepted").binding.rcGuarantorList
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val success = awaitScreen<digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorSuccessFragment>()
        assertEquals("Hamed Nouri", success.binding.emailText.text.toString())
        // Tapping the success screen's header opens the details of the guaranteed loan.
        success.binding.headerView.performClick()

        val loan = awaitScreen<digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanDetailsFragment>()
        // The status field is filled after loading, so the check waits for it before reading the
        // other fields.
        waitFor { loan.binding.titleSix.text.toString() == "Repaying" }
        idleBriefly()
        assertEquals("Repaying", loan.binding.titleSix.text.toString())
        assertEquals("12", loan.binding.titleEight.text.toString())
        // The test expects 10 here, which is the 12 set on the loan less the 2 set after it.
        assertEquals("10", loan.binding.titleTwenty.text.toString())
    }
}
