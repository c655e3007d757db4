/*
 * Creates a Persian statement for both directions, opens the follow-up from the main page, and
 * clicks its single row through the adapter. It then checks which panel of the states screen is
 * visible and what that panel shows.
 */
package digital.neobank.features.accountTransactionReportExport

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpStatesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A printed statement's state: from the statement's main page, its follow-up row lists the requests;
 * a request opens the states screen, which shows the panel of its state (waiting to be generated)
 * with its dates and transactions.
 */
@RunWith(RobolectricTestRunner::class)
class PrintReportStatesTest : BankServerTest() {

    @Test
    fun aWaitingRequestShowsItsPendingPanel() {
        server.addSession("states-token", "0499370813", "Sara", "Karimi")
        openGraph(R.navigation.account_transaction_report_graph, "states-token", bundleOf("accountNumber" to "0101234567"))
        val viewModel = GlobalContext.get().get<AccountTransactionReportViewModel>()
        viewModel.createTransactionReport(CreateTransactionReportRequest(
            "0101234567", "Sara", "Karimi", "1405-01-01", TransactionReportLanguage.PERSIAN, "1405-02-01", "CREDIT,DEBIT"))
        // Waiting for the details makes sure the server holds the report before the follow-up list
        // loads.
        waitFor { viewModel.getReportDetails().value != null }

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.followUpOnPrintedReportHistoryViewGroup.performClick()
        val followUp = awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
        // The paged list fills after the screen opens, so its item count is polled before the row
        // is taken.
        waitFor { followUp.adapter.itemCount > 0 }
        followUp.adapter.onItemClick(followUp.adapter.snapshot().single()!!)

        val states = awaitScreen<AccountTransactionPrintReportsFollowUpStatesFragment>()
        // pageSix is the panel for a report waiting to be generated; pageThree stays hidden while
        // it shows.
        val pending = states.binding.pageSix
        assertEquals(View.VISIBLE, pending.root.visibility)
        assertEquals(View.GONE, states.binding.pageThree.root.visibility)
        // Dates appear as sent, with dashes, and the two directions show as their labels joined by
        // " ، ", credit first.
        assertEquals(listOf("1405-01-01", "1405-02-01", "${TransactionDirection.CREDIT.label} ، ${TransactionDirection.DEBIT.label}"),
            listOf(pending.fifthLabel.text.toString(), pending.eleventhLabel.text.toString(), pending.tvTypeTransaction.text.toString()))
    }
}
