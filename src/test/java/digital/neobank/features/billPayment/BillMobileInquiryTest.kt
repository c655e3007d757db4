/*
 * Covers a mobile bill from number to payment, and a number typed in Persian digits. The server
 * gets a RIGHTEL operator with prefixes 0920 and 0921 and a term bill for 09211234567 with an
 * interim debt of 30,000 and an end-of-term debt of 85,000. Typing the number selects RIGHTEL by
 * its prefix, the inquiry shows both debts with end-of-term checked, and paying goes through the
 * confirm and PIN screens, after which only the end-of-term bill is recorded as paid. The second
 * test checks that the Persian-digit number finds the same operator and reaches the same inquiry.
 */
package digital.neobank.features.billPayment

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutMobileFragment
import digital.neobank.features.billPayment.inquiry.BillMobileInquiryFragment
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment
import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner

/** The mobile type: a number typed on its add-information screen gets its operator by prefix, is inquired, its end-of-term debt chosen and paid with the PIN. */
@RunWith(RobolectricTestRunner::class)
class BillMobileInquiryTest : BankServerTest() {

    @Test
    fun aMobileBillsEndOfTermDebtIsPaid() {
        server.addSession("mob-token", "0499370809", "Sara", "Ahmadi")
        server.addAccount("mob-token", 33L, "3344562", 900000.0, null)
        server.addBillType("MOBILE", "Mobile")
        server.addMobileOperator("RIGHTEL", "Rightel", "0920", "0921")
        // The first triple is the interim debt (bill id, payment id, amount) and the second the
        // end-of-term debt, as the inquiry's amounts below show.
        server.addTermBill("rightel", "09211234567", Triple("7700110022", "30075", 30000L), Triple("7700110033", "85075", 85000L), "RIGHTEL")
        val activity = openGraph(R.navigation.bill_payment_graph, "mob-token").requireActivity()
        // What BillPaymentActivity does with the account the navigator hands it (EXTRA_BILL_ACCOUNT_ID).
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("33")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutMobileFragment>()
        // The bank's operators and their number prefixes arrive before the number is typed.
        waitFor { add.viewModel.paymentStatus.replayCache.isNotEmpty() && add.viewModel.mobileAddInformationState.value.operatorList.isNotEmpty() }
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        // Its prefix 0921 is one of RIGHTEL's, so the operator list picks RIGHTEL.
        add.binding.inputField.setText("09211234567")
        idleBriefly()
        // Both the selected operator and an enabled submit are awaited together before the tap.
        waitFor { add.operatorAdapter.getSelectedItem()?.name == "RIGHTEL" && add.binding.submitButton.isEnabled }
        assertTrue(add.binding.submitButton.isEnabled)
        add.binding.submitButton.performClick()

        val inquiry = awaitScreen<BillMobileInquiryFragment>()
        val terms = inquiry.binding.footerBinding
        waitFor { terms.tvEndPeriodAmount.text.toString() == "85,000" && inquiry.binding.actionButton.isEnabled }
        // Pauses 600 ms before the action tap so it is not swallowed by the previous click's
        // throttle.
        idleBriefly(600)
        assertEquals("30,000", terms.tvInterimDebtAmount.text.toString())
        // End-of-term debt is preselected, so the tap pays 85,000 without a choice being made.
        assertTrue(terms.rbEndPeriodDebt.isChecked)
        tap(inquiry.binding.actionButton)

        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        pin.binding.pinField.setText("123456")
        assertTrue(pin.binding.confirmButton.isEnabled)
        pin.binding.confirmButton.performClick()

        awaitScreen<BillPaymentInvoiceFragment>()
        waitFor { server.billPaid("7700110033", "85075") }
        assertTrue(server.billPaid("7700110033", "85075"))
        // The interim bill, 7700110022 with payment 30075, stays unpaid.
        assertFalse(server.billPaid("7700110022", "30075"))
    }

    @Test
    fun aMobileNumberTypedInPersianDigitsIsInquired() {
        // No account is added and no account id set, so this test stops at the inquiry.
        server.addSession("mob-fa-token", "0499370810", "Sara", "Ahmadi")
        server.addBillType("MOBILE", "Mobile")
        server.addMobileOperator("RIGHTEL", "Rightel", "0920", "0921")
        server.addTermBill("rightel", "09211234567", Triple("7700110022", "30075", 30000L), Triple("7700110033", "85075", 85000L), "RIGHTEL")
        openGraph(R.navigation.bill_payment_graph, "mob-fa-token")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutMobileFragment>()
        waitFor { add.viewModel.paymentStatus.replayCache.isNotEmpty() && add.viewModel.mobileAddInformationState.value.operatorList.isNotEmpty() }
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        // A Persian keyboard types the same number in its own digits: its operator is found and the number inquired.
        add.binding.inputField.setText("\u06F0\u06F9\u06F2\u06F1\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7")
        idleBriefly()
        // The operator is found from the Persian-digit text just as from Latin digits.
        waitFor { add.operatorAdapter.getSelectedItem()?.name == "RIGHTEL" && add.binding.submitButton.isEnabled }
        tap(add.binding.submitButton)

        val inquiry = awaitScreen<BillMobileInquiryFragment>()
        waitFor { inquiry.binding.footerBinding.tvEndPeriodAmount.text.toString() == "85,000" }
        // The inquiry shows the same 85,000 end-of-term debt as the first test.
        assertEquals("85,000", inquiry.binding.footerBinding.tvEndPeriodAmount.text.toString())
    }
}
