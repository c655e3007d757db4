/*
 * Checks the account-transaction list against the seeded test server of BankServerTest. One test
 * seeds a session, an account and two transactions, opens the screen through the app's navigator,
 * and reads the rows and the balance label. The other opens the graph directly for an account with
 * no transactions and checks that the empty notice replaces the list. Both tests use openGraph,
 * awaitScreen and waitFor to host the graph and poll until the screen has caught up with the
 * server.
 */
package digital.neobank.features.accountTransactions

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.navigation.AppFlowNavigator
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An account's transactions, opened as the navigator's openAccountTransactions opens them
 * (AccountTransactionActivity hands its extras to the transactions graph): the customer's first
 * account's turnover from the bank, newest first, with the balance after the latest one.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransactionsListTest : BankServerTest() {

    /**
     * The getter reads the application context on every access rather than holding it, so each use
     * gets the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /**
     * Measures and lays out the list so the RecyclerView creates view holders; without a layout
     * pass, findViewHolderForAdapterPosition finds nothing. The measure spec 0 is UNSPECIFIED, and
     * the layout box is 1080 by 1920. The cast throws if no holder exists at that position.
     */
    private fun AccountTransactionsFragment.row(position: Int): AccountTransactionAdapter.AccountTransactionHolder {
        val list = binding.rcAccountTransactions
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position) as AccountTransactionAdapter.AccountTransactionHolder
    }

    @Test
    fun theAccountsTurnoverListsNewestFirstWithTheBalance() {
        server.addSession("acc-tx", "0499370871", "Sara", "Karimi")
        // The starting balance is 1,000,000; after the two transactions below, 1,000,000 + 250,000
        // − 40,000 = 1,210,000, which is the balance the test expects on screen.
        server.addAccount("acc-tx", 71L, "1002003071", 1_000_000.0, null)
        server.addAccountTransaction("acc-tx", "1002003071", 250_000, "CREDIT", "PAYA", "1403-05-01", "salary")
        server.addAccountTransaction("acc-tx", "1002003071", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")

        // The test goes through the navigator, as the app does, so the extras come from
        // openAccountTransactions and are not built by the test; the arguments "DIGITAL", 71L and
        // "" are passed as they stand.
        KoinJavaComponent.get<AppFlowNavigator>(AppFlowNavigator::class.java)
            .openAccountTransactions("1002003071", "DIGITAL", 71L, "")
        // nextStartedActivity takes the intent Robolectric recorded. If nothing was started it is
        // null, and the !! that follows throws.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AccountTransactionActivity::class.java.name, opened.component!!.className)
        // LaunchGuard keeps the activity closed here: its graph is hosted with the extras it hands on.
        openGraph(R.navigation.account_transaction_graph, "acc-tx", opened.extras)
        val screen = awaitScreen<AccountTransactionsFragment>()
        // The list fills after the server replies, so the test waits for both rows before it reads
        // any of them.
        waitFor { screen.binding.rcAccountTransactions.adapter?.itemCount == 2 }

        // Row 0 is the newest entry, the debit of 1403-05-03, shown with a minus sign and
        // thousands separators. The credit from 1403-05-01 comes second, with a plus sign.
        assertEquals("-40,000", screen.row(0).binding.labelOne.text.toString())
        assertEquals("1403-05-03 10:00", screen.row(0).binding.labelTwo.text.toString())
        assertEquals("+250,000", screen.row(1).binding.labelOne.text.toString())
        // The balance label is the seeded 1,000,000 plus the credit, minus the debit, followed by
        // the rial string from resources.
        assertEquals("1,210,000 " + screen.getString(R.string.rial),
            screen.binding.tvAccountTransactionsCurrentDateTime.text.toString())
    }

    @Test
    fun anAccountWithoutTransactionsShowsTheEmptyNotice() {
        server.addSession("acc-tx-empty", "0499370872", "Sara", "Karimi")
        // The account has a zero balance and no transactions were added, so the server returns an
        // empty turnover.
        server.addAccount("acc-tx-empty", 72L, "1002003072", 0.0, null)
        // No navigator extras are passed here; the graph is opened with only the session token.
        openGraph(R.navigation.account_transaction_graph, "acc-tx-empty")
        val screen = awaitScreen<AccountTransactionsFragment>()
        waitFor { screen.binding.llNoAccountTransaction.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, screen.binding.llNoAccountTransaction.visibility)
        // The list is hidden outright, not just left empty, when the notice shows.
        assertEquals(android.view.View.GONE, screen.binding.rcAccountTransactions.visibility)
    }
}
