package digital.neobank.features.broker

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The investments tab's data (BrokerMainFragment on TermDepositViewModel): the deposits' and funds'
 * totals it adds up, and the PIN check and deposit list behind its term deposit item. The tab itself
 * casts its activity to MainActivity when loading changes, which LaunchGuard keeps from running here.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerMainTotalsTest : BankServerTest() {

    @Test
    fun theTabGetsBothTotalsThenThePinCheckAndTheDeposits() {
        server.addSession("invest-tab", "0499370833", "Sara", "Karimi")
        server.addFund("invest-tab", "F1", "Fixed income", 1500L)
        server.addTermDeposit("invest-tab", 4L, 5000L, 5, 0L)
        server.setTransactionPin("invest-tab", "135792")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "invest-tab"
        val viewModel = GlobalContext.get().get<TermDepositViewModel>()
        var changes = 0
        viewModel.totalAmountsLiveData.observeForever { changes++ }

        viewModel.loadTotalAmounts()
        waitFor { viewModel.totalDepositLiveData.value != null && viewModel.observeFundTotalLiveData().value != null }
        assertEquals(5000L, viewModel.totalDepositLiveData.value!!.totalAmount)
        assertEquals(1500L, viewModel.observeFundTotalLiveData().value)
        assertEquals(2, changes)

        viewModel.checkTransactionPin()
        viewModel.loadTermDepositAccounts()
        waitFor { viewModel.pinCheckLiveData.value != null && viewModel.termDepositAccountsLiveData.value != null }
        assertTrue(viewModel.pinCheckLiveData.value!!.exist)
        assertEquals(listOf(4L), viewModel.termDepositAccountsLiveData.value!!.accounts.map { it.id })
    }
}
