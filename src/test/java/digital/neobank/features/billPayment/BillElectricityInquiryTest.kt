/*
 * Drives an electricity bill from a typed identifier to payment: the BRANCH type's add screen, its
 * inquiry, the confirm screen, the PIN screen and the invoice. The identifier 7788990011 is seeded
 * with bill id 6600112233, payment id 210073 and amount 210000, and the inquiry must show the
 * identifier, the payment id and the amount as 210,000. The server's billPaid record for that bill
 * id and payment id confirms the payment.
 */
package digital.neobank.features.billPayment

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutElectricityFragment
import digital.neobank.features.billPayment.inquiry.BillElectricityInquiryFragment
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment
import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner

/** The electricity type: a bill identifier typed on its add-information screen is inquired (BRANCH), shown and paid with the PIN. */
@RunWith(RobolectricTestRunner::class)
class BillElectricityInquiryTest : BankServerTest() {

    @Test
    fun anElectricityBillIsInquiredAndPaid() {
        server.addSession("power-token", "0499370808", "Nasrin", "Jafari")
        // Account 33 with a 900,000 balance, the one the view model is pointed at below.
        server.addAccount("power-token", 33L, "3344562", 900000.0, null)
        server.addBillType("BRANCH", "Electricity")
        server.addTypedBill("BRANCH", "7788990011", "6600112233", "210073", 210000)
        val activity = openGraph(R.navigation.bill_payment_graph, "power-token").requireActivity()
        // What BillPaymentActivity does with the account the navigator hands it (EXTRA_BILL_ACCOUNT_ID).
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("33")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutElectricityFragment>()
        // Typing waits until the add screen is no longer loading.
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        add.binding.inputField.setText("7788990011")
        assertTrue(add.binding.submitButton.isEnabled)
        add.binding.submitButton.performClick()

        val inquiry = awaitScreen<BillElectricityInquiryFragment>()
        waitFor { inquiry.binding.body.titleText.text.toString() == "210,000" && inquiry.binding.submitButton.isEnabled }
        // Pauses 600 ms before the next tap, so the earlier click's throttle window has passed.
        idleBriefly(600)
        assertEquals("7788990011", inquiry.binding.nameText.text.toString())
        assertEquals("210073", inquiry.binding.body.countText.text.toString())
        inquiry.binding.submitButton.performClick()

        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        // A six-digit PIN is enough to enable confirm.
        pin.binding.pinField.setText("123456")
        assertTrue(pin.binding.confirmButton.isEnabled)
        pin.binding.confirmButton.performClick()

        awaitScreen<BillPaymentInvoiceFragment>()
        // billPaid takes the bill id and payment id, not the typed identifier: 6600112233 and
        // 210073 here.
        waitFor { server.billPaid("6600112233", "210073") }
        assertTrue(server.billPaid("6600112233", "210073"))
    }
}
