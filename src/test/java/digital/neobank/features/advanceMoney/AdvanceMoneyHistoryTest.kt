/*
 * Loads the advance-money history through AdvanceMoneyViewModel, taken from Koin, without any
 * screen. It checks that the seeded loans come back split by state: am-1 in settledLoans and am-2
 * in noSettledLoans, with advanceMoneyRequests empty.
 */
package digital.neobank.features.advanceMoney

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The advance-money history (AdvanceMoneyViewModel.loadHistory from Koin, through the app's network stack). */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyHistoryTest : BankServerTest() {

    @Test
    fun historyListsTheCustomersLoansByState() {
        server.addSession("history-token", "0499370899", "Sara", "Karimi")
        // The second argument names the history list the loan is placed in on the server.
        server.addRequestHistoryLoan("history-token", "settledLoans", "am-1", 5_000_000L, "1405/01/10")
        server.addRequestHistoryLoan("history-token", "noSettledLoans", "am-2", 2_000_000L, "1405/03/01")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "history-token"
        val viewModel = GlobalContext.get().get<AdvanceMoneyViewModel>()

        var history: AdvanceMoneyHitsoryListDto? = null
        // observeForever needs no lifecycle owner, which this test does not have; the observer
        // only copies the latest value into history.
        viewModel.getHistory().observeForever { history = it }
        viewModel.loadHistory()
        // loadHistory answers asynchronously, so the test polls until the observer has received a
        // value.
        waitFor { history != null }

        assertEquals(listOf("am-1"), history!!.settledLoans.map { it.advanceMoneyId })
        assertEquals(listOf("am-2"), history!!.noSettledLoans.map { it.advanceMoneyId })
        // Nothing was seeded as a request, so that list comes back empty.
        assertEquals(emptyList<String>(), history!!.advanceMoneyRequests.map { it.advanceMoneyId })
    }
}
