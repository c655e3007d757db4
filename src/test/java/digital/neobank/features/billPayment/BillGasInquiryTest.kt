package digital.neobank.features.billPayment

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutGasFragment
import digital.neobank.features.billPayment.inquiry.BillGasInquiryFragment
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment
import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner

/** The gas bill type: a gas bill identifier typed on its add-information screen is inquired (NIGC), shown and paid with the PIN. */
@RunWith(RobolectricTestRunner::class)
class BillGasInquiryTest : BankServerTest() {

    @Test
    fun aGasBillIsInquiredAndPaid() {
        server.addSession("gas-token", "0499370806", "Reza", "Moradi")
        server.addAccount("gas-token", 31L, "3344559", 900000.0, null)
        server.addBillType("NIGC", "Gas")
        server.addTypedBill("NIGC", "2233445566", "9900112233", "450071", 450000)
        val activity = openGraph(R.navigation.bill_payment_graph, "gas-token").requireActivity()
        // What BillPaymentActivity does with the account the navigator hands it (EXTRA_BILL_ACCOUNT_ID).
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("31")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutGasFragment>()
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        add.binding.inputField.setText("2233445566")
        assertTrue(add.binding.submitButton.isEnabled)
        add.binding.submitButton.performClick()

        val inquiry = awaitScreen<BillGasInquiryFragment>()
        // The bank's amount for the bill, then the pay button takes the user on (past the last click's throttle).
        waitFor { inquiry.binding.body.titleText.text.toString() == "450,000" && inquiry.binding.submitButton.isEnabled }
        idleBriefly(600)
        assertEquals("2233445566", inquiry.binding.nameText.text.toString())
        assertEquals("450071", inquiry.binding.body.countText.text.toString())
        // each value beside its label; the add-to-my-bills box and the pay button, none of the other bill screen's views
        assertEquals(listOf("Bill amount", "450,000", "Payment ID", "450071"), shownWords(inquiry.binding.body.root))
        assertEquals(listOf("Save to my bills"), shownWords(inquiry.binding.header.root))
        assertEquals(listOf("Pay"), shownButtons(inquiry.binding.root))
        inquiry.binding.submitButton.performClick()

        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        // the bill's type (as the bank names it) and the subscription paid for, then the bill's rows
        assertEquals(listOf(BillTypes.NIGC.faName, "Pay bill", "2233445566", "Bill ID", "9900112233", "Payment ID", "450071", "Bill amount", "450,000",
            "Account balance", "900,000", "Pay"), shownWords(confirm.binding.root))
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        pin.binding.pinField.setText("123456")
        assertTrue(pin.binding.confirmButton.isEnabled)
        pin.binding.confirmButton.performClick()

        awaitScreen<BillPaymentInvoiceFragment>()
        waitFor { server.billPaid("9900112233", "450071") }
        assertTrue(server.billPaid("9900112233", "450071"))
    }
}
