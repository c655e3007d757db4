/*
 * Seeds one loan, with tracking code TR-5521, in the waitingForSettledLoans history list. The test
 * opens vaminoGraph at its guide screen and then navigates to the loan home. It taps that loan's
 * row and expects the invoice screen to show the code.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vamino's loan home: a loan whose settlement the bank is verifying (the settled list) opens its tracking code (VaminoWaitForSettleInvoiceFragment). */
@RunWith(RobolectricTestRunner::class)
class VaminoWaitForSettleTest : BankServerTest() {

    @Test
    fun aLoanAwaitingVerificationShowsItsTrackingCode() {
        server.addSession("vamino-wait", "0499370892", "Sara", "Karimi")
        server.addRequestHistoryLoan("vamino-wait", "waitingForSettledLoans", "am-9", 5_000_000, "1405/01/10", null, "TR-5521")
        openGraph(R.navigation.vaminoGraph, "vamino-wait")
        awaitScreen<VaminoGuideFragment>()
        graphHost.navController.navigate(R.id.loanHomeFragment)

        val home = awaitScreen<VaminoFollowLoansFragment>()
        // The list fills after its data loads, so the test waits for the first child before
        // tapping it.
        waitFor { home.binding.recyclerThree.getChildAt(0) != null }
        home.binding.recyclerThree.getChildAt(0).performClick()

        val wait = awaitScreen<VaminoWaitForSettleInvoiceFragment>()
        assertEquals("TR-5521", wait.binding.fourthText.text.toString())
    }
}
