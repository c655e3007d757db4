/*
 * Requests a statement, archives it on the fake server, and walks the main page, follow-up, states
 * and reissue screens by clicks. Asking again must create a second server report with the first
 * one's fields and make the reissue view model point at it.
 */
package digital.neobank.features.accountTransactionReportExport

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpStatesFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionRequestToReissueTheReportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A printed statement's reissue: the follow-up of an archived statement shows its archived panel,
 * whose button opens the reissue screen; asking again there requests the same statement anew.
 */
@RunWith(RobolectricTestRunner::class)
class PrintReportReissueTest : BankServerTest() {

    @Test
    fun anArchivedStatementIsRequestedAgainWithItsRangeAndLanguage() {
        server.addSession("reissue-token", "0499370814", "Sara", "Karimi")
        openGraph(R.navigation.account_transaction_report_graph, "reissue-token", bundleOf("accountNumber" to "0101234567"))
        val viewModel = GlobalContext.get().get<AccountTransactionReportViewModel>()
        viewModel.createTransactionReport(CreateTransactionReportRequest(
            "0101234567", "Sara", "Karimi", "1405-01-01", TransactionReportLanguage.ENGLISH, "1405-02-01", "DEBIT"))
        waitFor { viewModel.getReportDetails().value != null }
        val first = server.printReports("reissue-token").single()
        // Archiving the report makes the states screen show pageOne, the panel whose button opens
        // the reissue screen.
        server.setPrintReportStatus("reissue-token", first.get("id").asString, "ARCHIVED")

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.followUpOnPrintedReportHistoryViewGroup.performClick()
        val followUp = awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
        waitFor { followUp.adapter.itemCount > 0 }
        followUp.adapter.onItemClick(followUp.adapter.snapshot().single()!!)
        val states = awaitScreen<AccountTransactionPrintReportsFollowUpStatesFragment>()
        waitFor { states.binding.pageOne.root.visibility == View.VISIBLE }
        states.binding.pageOne.btnArchived.performClick()

        val reissue = awaitScreen<AccountTransactionRequestToReissueTheReportFragment>()
        reissue.binding.actionButton.performClick()
        // The reissue reaches the server after the click returns, so the test polls until the
        // server holds a second report.
        waitFor { server.printReports("reissue-token").size == 2 }
        val again = server.printReports("reissue-token").last()
        // The new report copies account, range, type and language from the first one and starts in
        // WAIT_FOR_GENERATE, even though the original was archived.
        assertEquals(listOf("0101234567", "1405-01-01", "1405-02-01", "DEBIT", "ENGLISH", "WAIT_FOR_GENERATE"),
            listOf("accountNumber", "fromDate", "toDate", "transactionType", "reportLanguage", "status").map { again.get(it).asString })
        // The view model's report information changes to the new id only after the server answers,
        // so it is awaited before the assert.
        waitFor { reissue.viewModel.getReportInformation()?.id == again.get("id").asString }
        assertEquals(again.get("id").asString, reissue.viewModel.getReportInformation()?.id)
        // The language chosen in the first request is kept on the reissue view model.
        assertEquals(TransactionReportLanguage.ENGLISH, reissue.viewModel.getReportLanguage().value)
    }
}
