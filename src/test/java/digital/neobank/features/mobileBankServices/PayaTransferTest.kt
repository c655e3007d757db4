/*
 * Drives the PAYA transfer through its screens against the test bank server, then checks what the
 * server recorded. submittedSummary seeds a session, an optional transaction PIN, one account, a
 * bank, the IBAN's holder and one transfer reason. It then fills in the form and returns the
 * summary screen, and the first two tests carry on from that summary.
 * assertReceiptOfTheConfirmedTransfer runs last in those tests, after the confirm step, and checks
 * the single transfer the server holds for the token. The third test fills in the form by hand for
 * an account with no daily limit and stops once the summary appears.
 */
package digital.neobank.features.mobileBankServices

import digital.neobank.shownWords
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A PAYA transfer from where the home's "paya" service opens it (MobileBankServicesActivity's graph
 * at its start, the form, hosted in a bare BaseActivity as LaunchGuard keeps the activity's own
 * content from showing under tests): the form (the first account as the source with its balance and
 * daily limit, the IBAN's holder looked up, amount, reason from the bank's list, terms), its summary,
 * the PIN step when the customer has a transaction PIN (else the summary confirms), and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class PayaTransferTest : BankServerTest() {

    /**
     * The server stores this IBAN with its "IR" prefix. The form's field gets it without the
     * prefix (removePrefix), and the summary and the stored transfer are expected to show the full
     * value again.
     */
    private val iban = "IR820540102680020817909002"

    /** The form filled in and submitted: the summary with the destination's holder. */
    private fun submittedSummary(token: String, pin: String?): PayaSummeryFragment {
        server.addSession(token, "0499370861", "Sara", "Karimi")
        // A null pin leaves the session without a transaction PIN, which the second test relies on
        // so the summary's continue confirms directly.
        if (pin != null) server.setTransactionPin(token, pin)
        // Balance 5,000,000 with a 3,000,000 daily PAYA limit, so the 1,500,000 typed below fits
        // under both.
        server.addAccount(token, 41L, "0201234567", 5_000_000.0, null)
        server.setTransactionLimit(token, 41L, "PAYA", "DAILY", 3_000_000.0)
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        // openGraph opens the mobile bank services graph at its start destination, the PAYA form,
        // with the token as the session.
        openGraph(R.navigation.mobile_bank_services_graph, token)
        val form = awaitScreen<PayaFormFragment>()
        // Waits until the source account is shown and both the reasons and the bank list have
        // arrived, so the steps below act on a fully loaded form.
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.toString() == "0201234567" && form.viewModel.transactionReasons.value != null && form.viewModel.bankList.value != null }
        assertEquals("0201234567", form.binding.tvSatnaFormSourceAccountNo.text.toString())

        form.binding.etSatnaFormDestinationSheba.setText(iban.removePrefix("IR"))
        // Confirming the destination asks the server for the holder registered with addIbanHolder.
        // The wait below passes once that name is shown on the form.
        form.binding.btnSatnaFormConfirmDestinationSheba.performClick()
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.toString() == "Reza Ahmadi" }
        assertEquals("Reza Ahmadi", form.binding.tvSatnaFormDestinatinAccountOwner.text.toString())
        form.binding.etSatnaFormAmount.setText("1500000")
        form.binding.etPayaSatnaTransactionReason.performClick()
        // The reason list opens as a dialog: the first tap picks the "Family" entry and the second
        // confirms with the select button.
        tapInDialog("Family")
        tapInDialog(form.getString(R.string.str_paya_select))
        form.binding.cbPayaSatnaTermsConfirm.performClick()
        form.binding.btnSubmitSatnaForm.performClick()

        val summary = awaitScreen<PayaSummeryFragment>()
        waitFor { summary.viewModel.loadingLiveData.value != null }
        assertEquals("Reza Ahmadi", summary.binding.labelFour.text.toString())
        // shownWords lists the summary's visible texts in order. The 1500000 typed in the form
        // shows as "1,500,000", grouped by thousands.
        assertEquals(listOf("Bank", "Destination", "IR820540102680020817909002", "Account holder", "Reza Ahmadi", "Amount", "1,500,000", "Save the destination account", "Continue"),
            shownWords(summary.binding.root))
        return summary
    }

    /**
     * single() fails unless the server holds exactly one transfer for the token. The checks tie
     * that transfer to the form's values, and the receipt's URL must end with its transaction id.
     */
    private fun assertReceiptOfTheConfirmedTransfer(token: String) {
        val receipt = awaitScreen<InternalTransactionInvoiceFragment>()
        waitFor { receipt.viewModel.accountDetailLiveData.value != null }
        val transfer = server.intraTransfers(token).single()
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals(iban, transfer.get("destinationIban").asString)
        assertEquals(1_500_000.0, transfer.get("amount").asDouble, 0.0)
        assertEquals("FAMILY", transfer.get("reason").asString)
        assertEquals("0201234567", transfer.get("sourceAccountNo").asString)
        assertTrue(receipt.viewModel.accountDetailLiveData.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
    }

    /**
     * With a PIN set, the summary's continue leads to the PIN step, and entering the same PIN
     * given to setTransactionPin confirms the transfer.
     */
    @Test
    fun aPayaTransferIsConfirmedWithTheTransactionPinAndItsReceiptShown() {
        val summary = submittedSummary("paya-pin", "135792")
        summary.binding.continueButton.performClick()

        val pinStep = awaitScreen<MobileBankTransactionPinFragment>()
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("135792")
        pinStep.binding.btnSubmitEnterTransactionPin.performClick()
        assertReceiptOfTheConfirmedTransfer("paya-pin")
    }

    @Test
    fun withoutATransactionPinTheSummaryConfirmsTheTransfer() {
        val summary = submittedSummary("paya-nopin", null)
        // spent meanwhile down to 1,000,000: the bank refuses the 1,500,000 and says why; the transfer waits
        server.addAccountTransaction("paya-nopin", "0201234567", 4_000_000, "DEBIT", "POS", "1403/01/01", "Shop")
        tap(summary.binding.continueButton)
        // Passes once a shown dialog's texts contain the server's "insufficient balance" refusal.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && "insufficient balance" in shownWords(it.window!!.decorView) } }
        tapInDialog(summary.getString(R.string.dialog_exit_title))
        // The refused transfer is still SUBMITTED, not failed, so the same summary can confirm it
        // once the balance allows.
        assertEquals("SUBMITTED", server.intraTransfers("paya-nopin").single().get("state").asString)
        // topped up, it goes through and the amount is taken from the account
        server.addAccountTransaction("paya-nopin", "0201234567", 4_000_000, "CREDIT", "POS", "1403/01/01", "Refund")
        idleBriefly(600) // past the button's debounce
        tap(summary.binding.continueButton)
        assertReceiptOfTheConfirmedTransfer("paya-nopin")
        // 5,000,000 − 4,000,000 debit + 4,000,000 credit − 1,500,000 transfer = 3,500,000.
        assertEquals(3_500_000.0, server.accountBalance("paya-nopin", 41L)!!, 0.0)
    }

    /**
     * No setTransactionLimit is made for this account, and the test passes only if the summary is
     * reached with the looked-up holder.
     */
    @Test
    fun anAccountWithoutADailyPayaLimitCanBeTheSource() {
        val token = "paya-nolimit"
        server.addSession(token, "0499370863", "Sara", "Karimi")
        // A different account id and number from submittedSummary's, so the check at the form
        // proves this account was picked as the source.
        server.addAccount(token, 43L, "0201234569", 5_000_000.0, null)
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        openGraph(R.navigation.mobile_bank_services_graph, token)
        val form = awaitScreen<PayaFormFragment>()
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.toString() == "0201234569" && form.viewModel.transactionReasons.value != null && form.viewModel.bankList.value != null }
        assertEquals("0201234569", form.binding.tvSatnaFormSourceAccountNo.text.toString())

        form.binding.etSatnaFormDestinationSheba.setText(iban.removePrefix("IR"))
        form.binding.btnSatnaFormConfirmDestinationSheba.performClick()
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.toString() == "Reza Ahmadi" }
        form.binding.etSatnaFormAmount.setText("1500000")
        form.binding.etPayaSatnaTransactionReason.performClick()
        tapInDialog("Family")
        tapInDialog(form.getString(R.string.str_paya_select))
        form.binding.cbPayaSatnaTermsConfirm.performClick()
        tap(form.binding.btnSubmitSatnaForm)
        val summary = awaitScreen<PayaSummeryFragment>()
        waitFor { summary.binding.labelFour.text.toString() == "Reza Ahmadi" }
        assertEquals("Reza Ahmadi", summary.binding.labelFour.text.toString())
    }
}
