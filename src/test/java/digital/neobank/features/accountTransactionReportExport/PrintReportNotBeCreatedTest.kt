/*
 * Builds the refusal through the app's screens. A statement is requested, marked archived on the
 * fake server, and its range is filled with more transactions. The follow-up, states and reissue
 * screens are then walked by clicks until the not-made screen appears. Its texts, labels and
 * buttons are checked, along with the server's report count, and its cancel must lead back to the
 * main page.
 */
package digital.neobank.features.accountTransactionReportExport

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportNotBeCreatedFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpStatesFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionRequestToReissueTheReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A statement the bank can't make: an archived statement asked again whose range has since grown past the
 * pages the bank prints is refused (4318), and the "not made" screen shows the request's range and pages;
 * its cancel returns to the statement's main page.
 */
@RunWith(RobolectricTestRunner::class)
class PrintReportNotBeCreatedTest : BankServerTest() {

    @Test
    fun aReissueTooLongToPrintShowsTheStatementNotMade() {
        server.addSession("not-made", "0499370817", "Sara", "Karimi")
        // Account 0101234569 starts with one debit inside the range, and the first request goes
        // through before the range grows.
        server.addAccount("not-made", 73L, "0101234569", 900_000.0, null)
        server.addAccountTransaction("not-made", "0101234569", 1_000L, "DEBIT", "CARD", "1404-01-02", "buy")
        openGraph(R.navigation.account_transaction_report_graph, "not-made", bundleOf("accountNumber" to "0101234569"))
        val viewModel = GlobalContext.get().get<AccountTransactionReportViewModel>()
        viewModel.createTransactionReport(CreateTransactionReportRequest(
            "0101234569", "", "", "1404-01-01", TransactionReportLanguage.PERSIAN, "1404-01-30", "DEBIT"))
        waitFor { viewModel.getReportDetails().value != null }
        // The single stored report is archived on the server, so the states screen shows its
        // archived panel.
        server.setPrintReportStatus("not-made", server.printReports("not-made").single().get("id").asString, "ARCHIVED")
        // Adds 120 debits whose day cycles from 01 to 28 (it % 28 + 1: 0 gives 01, 27 gives 28, 28
        // gives 01 again). All of them fall inside 1404-01-01 to 1404-01-30, so the range now
        // holds 121 transactions.
        repeat(120) { server.addAccountTransaction("not-made", "0101234569", 1_000L, "DEBIT", "CARD", "1404-01-%02d".format(it % 28 + 1), "buy") }

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.followUpOnPrintedReportHistoryViewGroup.performClick()
        val followUp = awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
        waitFor { followUp.adapter.itemCount > 0 }
        // The click is sent to the adapter's handler directly instead of through a row view.
        followUp.adapter.onItemClick(followUp.adapter.snapshot().single()!!)
        val states = awaitScreen<AccountTransactionPrintReportsFollowUpStatesFragment>()
        waitFor { states.binding.pageOne.root.visibility == View.VISIBLE }
        states.binding.pageOne.btnArchived.performClick()
        val reissue = awaitScreen<AccountTransactionRequestToReissueTheReportFragment>()
        reissue.binding.actionButton.performClick()

        val notMade = awaitScreen<AccountTransactionPrintReportNotBeCreatedFragment>()
        // The not-made screen writes the dates with slashes and shows 7 pages for the grown range.
        assertEquals(listOf("1404/01/01", "1404/01/30", "7"),
            listOf(notMade.binding.detailText2, notMade.binding.detailText7, notMade.binding.detailText4).map { it.text.toString() })
        // The refused reissue leaves only the first report on the server.
        assertEquals(1, server.printReports("not-made").size)
        assertEquals(listOf("From date", "Number of pages", "Request date"),
            listOf(notMade.binding.detailText1, notMade.binding.detailText3, notMade.binding.detailText5).map { it.text.toString() })
        assertEquals("Edit the request", notMade.binding.actionButton.text.toString())
        // The cancel button is not on the binding, so it is looked up by id inside the layout.
        val cancel = notMade.binding.root.findViewById<android.widget.Button>(R.id.detail_scroll_button)!!
        assertEquals(listOf(View.VISIBLE, "Cancel"), listOf(cancel.visibility, cancel.text.toString()))
        assertTrue(cancel.isEnabled)
        cancel.performClick()
        awaitScreen<AccountTransactionsReportMainPage>()
    }
}
