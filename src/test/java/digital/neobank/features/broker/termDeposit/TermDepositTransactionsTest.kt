/*
 * Follows a term deposit from its details to the receipt of one of its withdrawals. The test
 * registers a session, deposit 53 and one withdrawal of 10,000,000 from it. It starts the graph at
 * the details screen, passing the deposit id as "id", with the host kept in graphHost as the other
 * tests do before awaitScreen. Clicking panel1 opens the transactions list, and its one row is
 * checked for its words, then clicked. The receipt screen must receive a url ending in that
 * withdrawal's receipt image name.
 */
package digital.neobank.features.broker.termDeposit

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.broker.termDeposit.create.TermDepositDetailsFragment
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionReceiptFragment
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A term deposit's details open its transactions (its withdrawals, as the bank lists them); a withdrawal opens its receipt. */
@RunWith(RobolectricTestRunner::class)
class TermDepositTransactionsTest : BankServerTest() {

    @Test
    fun theDetailsListTheWithdrawalsAndOneOpensItsReceipt() {
        server.addSession("deposit-transactions", "0499370834", "Sara", "Karimi")
        server.addTermDeposit("deposit-transactions", 53L, 90000000L, 6, 1200000L)
        // Whatever this returns is interpolated both into the row's expected text and into the
        // receipt file name, so both checks follow this one value.
        val withdrawal = server.addTermDepositWithdrawal(53L, 10000000L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "deposit-transactions"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_term_deposit_graph)
        graph.setStartDestination(R.id.termDepositDetailsFragment)
        graphHost.navController.setGraph(graph, bundleOf("id" to 53L))
        val details = awaitScreen<TermDepositDetailsFragment>()
        // The balance 90000000 is expected grouped as "90,000,000"; matching it means the
        // deposit's details have arrived.
        waitFor { details.binding.text1.text.toString() == "90,000,000" }
        // The != true test ends the wait on both false and null, and a short idle follows before
        // the click.
        waitFor { details.viewModel.progressFlag.value != true }
        idleBriefly()

        details.binding.panel1.performClick()
        val transactions = awaitScreen<TermDepositTransactionsFragment>()
        val list = transactions.binding.listView
        // Count and laid-out holder are awaited together, so the assertion and click below never
        // meet a missing row.
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        // the row: the withdrawal, and its amount beside it
        assertEquals(listOf("Withdrawal $withdrawal", "10,000,000 rials"), shownWords(list.findViewHolderForAdapterPosition(0)!!.itemView))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<TermDepositTransactionReceiptFragment>()
        // Comparing with true makes a missing arguments bundle or url fail as well, since the ?.
        // chain gives null rather than throwing.
        assertEquals(
            true,
            receipt.arguments?.getString("url")?.endsWith("/receipts/term-deposit-withdrawal-$withdrawal.png")
        )
    }
}
