package digital.neobank.features.loans.vamino

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vamino's loan home: an unsettled loan whose settlement the bank is verifying opens its tracking code (VaminoWaitForSettleInvoiceFragment). */
@RunWith(RobolectricTestRunner::class)
class VaminoWaitForSettleTest : BankServerTest() {

    @Test
    fun aLoanAwaitingVerificationShowsItsTrackingCode() {
        server.addSession("vamino-wait", "0499370892", "Sara", "Karimi")
        server.addRequestHistoryLoan("vamino-wait", "noSettledLoans", "am-9", 5_000_000, "1405/01/10", "WAIT_FOR_VERIFY", "TR-5521")
        openGraph(R.navigation.vaminoGraph, "vamino-wait")
        awaitScreen<VaminoGuideFragment>()
        graphHost.navController.navigate(R.id.loanHomeFragment)

        val home = awaitScreen<VaminoFollowLoansFragment>()
        waitFor { home.binding.recyclerTwo.getChildAt(0) != null }
        home.binding.recyclerTwo.getChildAt(0).performClick()

        val wait = awaitScreen<VaminoWaitForSettleInvoiceFragment>()
        assertEquals("TR-5521", wait.binding.fourthText.text.toString())
    }
}
