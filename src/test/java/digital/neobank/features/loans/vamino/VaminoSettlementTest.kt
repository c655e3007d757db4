/*
 * Seeds an account holding 9,000,000, a transaction PIN, one unsettled loan am-7 of 5,000,000 and
 * its repayment terms. The test then takes the loan home's recyclerTwo row through settlement
 * details, summary and PIN to the waiting screen. Along the way it checks the totals, the details'
 * visible texts in order, and the summary's footer. At the end it checks the tracking code's ST-
 * prefix and that the server now files am-7 under waitingForSettledLoans.
 */
package digital.neobank.features.loans.vamino

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settling a Vamino loan from Vamino's loan home: an unsettled loan opens its settlement details, then the
 * bank's invoice against the balance, then the transaction PIN; the settlement's tracking code follows and
 * the loan waits for the bank's verification.
 */
@RunWith(RobolectricTestRunner::class)
class VaminoSettlementTest : BankServerTest() {

    @Test
    fun anUnsettledLoanIsSettledWithTheTransactionPin() {
        server.addSession("vamino-settle", "0499370855", "Sara", "Karimi")
        server.addAccount("vamino-settle", 71, "0201-71", 9_000_000.0, null)
        server.setTransactionPin("vamino-settle", "246810")
        server.addRequestHistoryLoan("vamino-settle", "noSettledLoans", "am-7", 5_000_000, "1405/02/10")
        // An interest of 250,000 on the 5,000,000 received gives the 5,250,000 total checked on
        // both the details and the summary.
        server.setLoanRepaymentTerms("vamino-settle", "am-7", "loan-7", 250_000, 0, 6, 24, "1405/01/10")
        openGraph(R.navigation.vaminoGraph, "vamino-settle")
        awaitScreen<VaminoGuideFragment>()
        graphHost.navController.navigate(R.id.loanHomeFragment)

        val home = awaitScreen<VaminoFollowLoansFragment>()
        waitFor { home.binding.recyclerTwo.getChildAt(0) != null }
        home.binding.recyclerTwo.getChildAt(0).performClick()

        val details = awaitScreen<VaminoSettlementDetailsFragment>()
        assertEquals("5,250,000", details.binding.label3Text.text.toString())
        assertTrue(details.binding.amountText.text.endsWith(" days"))
        // the days since the loan was received, then each amount and date beside its label (no penalty: no penalty row)
        fun shown(v: View): List<String> = if (v is TextView) listOfNotNull(v.text.toString().takeIf { v.isShown })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        // shown walks the view tree depth first and keeps only on-screen TextViews, so hidden rows
        // such as the penalty's drop out and the order follows the layout.
        assertEquals(listOf(details.binding.amountText.text.toString(), "since you received the loan",
            "Amount received", "5,000,000", "Rial", "Interest", "250,000", "Rial", "Total to repay", "5,250,000", "Rial",
            "Date received", "1405/01/10", "Settlement date", "1405/02/10", "Continue"), shown(details.binding.root))
        details.binding.button.performClick()

        val summary = awaitScreen<VaminoSettlementSummeryFragment>()
        // The footer is read, and the button clicked, only once the summary has enabled its
        // button.
        waitFor { summary.binding.button.isEnabled }
        assertEquals("5,250,000", summary.binding.footerText.text.toString())
        summary.binding.button.performClick()

        val pin = awaitScreen<VaminoSettlementTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("246810")
        // The PIN is typed before polling, and submit is clicked only once it becomes enabled.
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        pin.binding.btnSubmitEnterTransactionPin.performClick()

        val wait = awaitScreen<VaminoWaitForSettleInvoiceFragment>()
        assertEquals(true, wait.binding.fourthText.text.toString().startsWith("ST-"))
        // After payment, the server lists am-7 under waitingForSettledLoans, the state in which
        // the loan waits for the bank's verification.
        assertEquals(listOf("am-7"), server.requestHistoryLoanIds("vamino-settle", "waitingForSettledLoans"))
    }
}
