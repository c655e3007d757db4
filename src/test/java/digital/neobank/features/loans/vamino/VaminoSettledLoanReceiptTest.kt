/*
 * Seeds one settled request-history loan, am-3, and goes from the guide to the loan home. It
 * clicks the first row of recyclerThree, which holds settled loans, to reach the receipt screen.
 * The receipt toolbar's left image must then start a chooser whose title ends with the receipt's
 * file name for that loan.
 */
package digital.neobank.features.loans.vamino

import android.content.Intent
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Vamino's loan home: a settled loan opens its receipt (VaminoSettlementInvoiceFragment), which the toolbar shares. */
@RunWith(RobolectricTestRunner::class)
class VaminoSettledLoanReceiptTest : BankServerTest() {

    @Test
    fun aSettledLoanOpensItsReceipt() {
        server.addSession("vamino-receipt", "0499370866", "Sara", "Karimi")
        server.addRequestHistoryLoan("vamino-receipt", "settledLoans", "am-3", 3_000_000, "1404/11/02")
        openGraph(R.navigation.vaminoGraph, "vamino-receipt")
        awaitScreen<VaminoGuideFragment>()
        graphHost.navController.navigate(R.id.loanHomeFragment)

        val home = awaitScreen<VaminoFollowLoansFragment>()
        waitFor { home.binding.recyclerThree.getChildAt(0) != null }
        home.binding.recyclerThree.getChildAt(0).performClick()

        val receipt = awaitScreen<VaminoSettlementInvoiceFragment>()
        val started = shadowOf(receipt.requireActivity())
        var shared: Intent? = null
        // The share may not start at the first click, so each round clicks again, idles 600 ms and
        // takes the next started activity until one appears.
        waitFor {
            receipt.baseBinding.toolbar.leftImg.performClick()
            idleBriefly(600)
            shared = started.nextStartedActivity
            shared != null
        }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // The file name carries the loan id after "loan-", so am-3 yields loan-am-3.png under
        // receipts.
        assertEquals(true, shared!!.getCharSequenceExtra(Intent.EXTRA_TITLE).toString().endsWith("/receipts/loan-am-3.png"))
    }
}
