/*
 * Pays landline (TELECOM) bills through the graph's screens. The server holds one number with two
 * debts, each given as bill id, payment id and amount. The number is typed on the telephone
 * add-information screen, and the inquiry screen shows both debts with the end-of-term one chosen
 * first. Confirm and PIN screens follow, and the server then reports which bill id and payment id
 * pair was paid. The second test returns to the inquiry after paying the mid-term debt and checks
 * that the paid debt can no longer be chosen or sent.
 */
package digital.neobank.features.billPayment

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutTelephoneFragment
import digital.neobank.features.billPayment.inquiry.BillTelephoneInquiryFragment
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

/** The landline type: a number typed on its add-information screen is inquired (TELECOM), its end-of-term debt chosen and paid with the PIN. */
@RunWith(RobolectricTestRunner::class)
class BillTelephoneInquiryTest : BankServerTest() {

    @Test
    fun aLandlineBillsEndOfTermDebtIsPaid() {
        server.addSession("tel-token", "0499370807", "Hadi", "Karimi")
        server.addAccount("tel-token", 32L, "3344561", 900000.0, null)
        server.addBillType("TELECOM", "Telephone")
        // Each Triple is bill id, payment id and amount: the first two are what billPaid checks,
        // and the amount is what the inquiry shows with thousands separators.
        server.addTermBill("TELECOM", "02133445566", Triple("8800110022", "40075", 40000L), Triple("8800110033", "95075", 95000L))
        val activity = openGraph(R.navigation.bill_payment_graph, "tel-token").requireActivity()
        // What BillPaymentActivity does with the account the navigator hands it (EXTRA_BILL_ACCOUNT_ID).
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("32")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        // TELECOM is the only seeded type, so the single row opens the telephone form.
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutTelephoneFragment>()
        // The form is filled only once its progress flag is no longer true and the looper has run
        // briefly, so the typed number is not overwritten by the loading screen.
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        add.binding.searchInput.setText("02133445566")
        // The submit button is enabled as soon as a number is typed.
        assertTrue(add.binding.submitButton.isEnabled)
        add.binding.submitButton.performClick()

        val inquiry = awaitScreen<BillTelephoneInquiryFragment>()
        val terms = inquiry.binding.resourceIdFooter
        // The bank's two debts; the end-of-term one is chosen and the pay button takes the user on.
        waitFor { terms.tvEndPeriodAmount.text.toString() == "95,000" && inquiry.binding.resourceIdActionButton.isEnabled }
        idleBriefly(600)
        assertEquals("40,000", terms.tvInterimDebtAmount.text.toString())
        // With no user choice, the end-of-term debt is the checked one and the interim debt is
        // not.
        assertTrue(terms.rbEndPeriodDebt.isChecked)
        assertFalse(terms.rbInterimDebt.isChecked)
        tap(inquiry.binding.resourceIdActionButton)

        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        pin.binding.pinField.setText("123456")
        assertTrue(pin.binding.confirmButton.isEnabled)
        pin.binding.confirmButton.performClick()

        awaitScreen<BillPaymentInvoiceFragment>()
        // Only the end-of-term pair is paid; the interim bill stays unpaid.
        waitFor { server.billPaid("8800110033", "95075") }
        assertTrue(server.billPaid("8800110033", "95075"))
        assertFalse(server.billPaid("8800110022", "40075"))
    }

    @Test
    fun aPaidMidTermIsNoLongerChosenWhenTheInquiryComesBack() {
        server.addSession("tel-mid-token", "0499370811", "Hadi", "Karimi")
        server.addAccount("tel-mid-token", 35L, "3344565", 900000.0, null)
        server.addBillType("TELECOM", "Telephone")
        // The seeded values match the first test's but use other bill ids, so the two tests'
        // payments stay distinct.
        server.addTermBill("TELECOM", "02133445577", Triple("8800220022", "40075", 40000L), Triple("8800220033", "95075", 95000L))
        val activity = openGraph(R.navigation.bill_payment_graph, "tel-mid-token").requireActivity()
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("35")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()
        val add = awaitScreen<BillAddInformationAboutTelephoneFragment>()
        waitFor { add.viewModel.progressFlag.value != true }
        idleBriefly()
        add.binding.searchInput.setText("02133445577")
        add.binding.submitButton.performClick()

        // The mid-term debt is chosen and paid.
        val inquiry = awaitScreen<BillTelephoneInquiryFragment>()
        val terms = inquiry.binding.resourceIdFooter
        waitFor { terms.tvInterimDebtAmount.text.toString() == "40,000" && inquiry.binding.resourceIdActionButton.isEnabled }
        idleBriefly(600)
        // Tapping the interim radio button switches the choice from the default end-of-term debt.
        tap(terms.rbInterimDebt)
        assertTrue(terms.rbInterimDebt.isChecked)
        tap(inquiry.binding.resourceIdActionButton)
        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        pin.binding.pinField.setText("123456")
        pin.binding.confirmButton.performClick()
        awaitScreen<BillPaymentInvoiceFragment>()
        // The server reports the interim pair as paid before the test navigates back.
        waitFor { server.billPaid("8800220022", "40075") }

        // Back on the inquiry, the bank answers the mid-term as paid: its hidden choice is dropped, so it can't be sent again.
        graphHost.navController.popBackStack(R.id.billTelephoneInquiryFragment, false)
        val again = awaitScreen<BillTelephoneInquiryFragment>()
        val againTerms = again.binding.resourceIdFooter
        // The paid-interim label becoming visible marks the new answer's arrival.
        waitFor { againTerms.tvPaidInterimDebt.visibility == android.view.View.VISIBLE }
        idleBriefly(600)
        // The interim choice is hidden and unchecked, and with nothing chosen the pay button stays
        // disabled.
        assertFalse(againTerms.rbInterimDebt.isShown)
        assertFalse(againTerms.rbInterimDebt.isChecked)
        assertFalse(again.binding.resourceIdActionButton.isEnabled)
    }
}
