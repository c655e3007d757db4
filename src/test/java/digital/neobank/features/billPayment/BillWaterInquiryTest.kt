/*
 * Checks that a water bill inquired once shows on the main page's secondary list. Tapping it opens
 * the water inquiry screen with the bill's identifier and amount, and the submit button there
 * moves on to the confirm screen.
 */
package digital.neobank.features.billPayment

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.inquiry.BillWaterInquiryFragment
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A recent water bill on the bill payment main page opens its inquiry, which shows the bill and goes on to payment. */
@RunWith(RobolectricTestRunner::class)
class BillWaterInquiryTest : BankServerTest() {

    @Test
    fun recentWaterBillIsInquiredAndShown() {
        server.addSession("water-token", "0499370804", "Ali", "Rahimi")
        server.addBillType("WATER", "Water")
        // The water bill is keyed by "0012345678901" and carries a bill id, a payment id and the
        // amount 180000.
        server.addTypedBill("WATER", "0012345678901", "7700112233", "180071", 180000)
        // An earlier inquiry of the bill puts it among the recent bills.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "water-token"
        // The inquiry runs on a view model resolved after the token is set, so it belongs to this
        // session; the screens opened next share that session.
        GlobalContext.get().get<BillPaymentViewModel>().inquiryBill("0012345678901", "WATER")

        openGraph(R.navigation.bill_payment_graph, "water-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        // The secondary list holds the one recently inquired bill.
        waitFor { main.binding.secondaryList.childCount == 1 }
        main.binding.secondaryList.getChildAt(0).performClick()

        val inquiry = awaitScreen<BillWaterInquiryFragment>()
        // 180000 is shown as "180,000"; both texts are awaited because the screen fills them from
        // the inquiry's answer.
        waitFor { inquiry.binding.nameText.text.toString() == "0012345678901" && inquiry.binding.body.titleText.text.toString() == "180,000" }
        assertEquals("0012345678901", inquiry.binding.nameText.text.toString())
        assertEquals("180,000", inquiry.binding.body.titleText.text.toString())

        inquiry.binding.submitButton.performClick()
        awaitScreen<BillPaymentConfirmFragment>()
    }
}
