/*
 * Runs against the BankServerTest fake server. A session is added, the app's token is set, and a
 * report is requested through the Koin-held view model. The follow-up fragment is then opened
 * directly from the report graph, and its paged list is checked against that request.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A printed statement's request (AccountTransactionReportViewModel.createTransactionReport) and its
 * follow-up: the request keeps the number the bank gives it, and the follow-up screen of the report
 * graph lists it, waiting to be generated.
 */
@RunWith(RobolectricTestRunner::class)
class PrintReportFollowUpTest : BankServerTest() {

    @Test
    fun requestedReportIsListedInTheFollowUp() {
        server.addSession("print-token", "0499370899", "Sara", "Karimi")
        // The token must be set before the request so the view model's calls run under this
        // session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "print-token"
        val viewModel = GlobalContext.get().get<AccountTransactionReportViewModel>()

        viewModel.createTransactionReport(CreateTransactionReportRequest(
            "0101234567", "Sara", "Karimi", "2026-01-01", TransactionReportLanguage.ENGLISH, "2026-02-01", "DEBIT"))
        waitFor { viewModel.getReportDetails().value != null }
        // The current report id is only asserted after the details arrive, because the request
        // fills both after the server answers.
        assertEquals(viewModel.getReportDetails().value!!.id, viewModel.getCurrentReportId())

        // The follow-up screen, as the report graph opens it from its main page.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.account_transaction_report_graph)
        // The start destination is changed before the graph is given to the controller, because
        // assigning the graph navigates to its start at once.
        graph.setStartDestination(R.id.accountTransactionPrintReportsFollowUpFragment)
        host.navController.graph = graph
        idleBriefly()
        // The newest child of the host's fragment manager is the screen the graph just opened.
        val followUp = host.childFragmentManager.fragments.last() as AccountTransactionPrintReportsFollowUpFragment
        waitFor { followUp.adapter.itemCount == 1 }

        val row = followUp.adapter.snapshot().single()!!
        // The row's id is turned into a string to compare it with the id the view model kept.
        assertEquals(viewModel.getCurrentReportId(), row.id.toString())
        assertEquals(TransactionReportHistoryState.WAIT_FOR_GENERATE, row.statusType)
        assertEquals("ENGLISH", row.reportLanguage)
    }
}
