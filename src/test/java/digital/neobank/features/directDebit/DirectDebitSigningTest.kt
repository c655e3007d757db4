package digital.neobank.features.directDebit

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A pending mandate's contract, agreed to and submitted, asks for the transaction PIN (DirectDebitTransactionPin); the
 * PIN the bank accepts signs the contract's digest with the customer's digital signature and sends it, the processing
 * screen asks the bank for the signing's status until it is complete and opens the success screen, whose OK opens the
 * signed mandate's details; a signing the bank has not finished opens the waiting screen, one it failed the failed screen.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitSigningTest : BankServerTest() {

    /** The pending mandate 82's contract, from the direct-debit services to the transaction PIN, agreed to, signed and sent. */
    private fun signTheContract(token: String, nationalCode: String) {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", nationalCode)
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey$nationalCode").toString()
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addIssuedSignature(token, "ds-$token", deviceKey)
        server.setTransactionPin(token, "246810")
        server.addMandate(token, 82L, "Snapp", "PENDING")
        server.addAutoPaymentService("Direct debit", "DIRECT_DEBIT", "AVAILABLE")
        openGraph(R.navigation.directDebitGraph, token)

        val main = awaitScreen<DirectDebitMainFragment>()
        waitFor { main.directDebitTypeAdapter.itemCount > 0 }
        val service = main.directDebitTypeAdapter.onCreateViewHolder(main.binding.recyclerView, 0)
        main.directDebitTypeAdapter.onBindViewHolder(service, 0)
        service.itemView.performClick()
        val list = awaitScreen<DirectDebitListFragment>()
        waitFor { list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 && list.viewModel.progressFlag.value == false }
        val row = list.directDebitWaitForVerifyRequestAdapter.onCreateViewHolder(list.binding.rcWaitForVerify, 0)
        list.directDebitWaitForVerifyRequestAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        val details = awaitScreen<DirectDebitDetailsFragment>()
        waitFor { details.viewModel.progressFlag.value == false }
        details.binding.secondButton.performClick()

        val contract = awaitScreen<DirectDebitContractFragment>()
        assertFalse(contract.binding.button.isEnabled) // not before the terms are ticked
        assertEquals("I accept the contract", contract.binding.checkBox.text.toString())
        contract.binding.checkBox.performClick()
        idleBriefly()
        assertTrue(contract.binding.button.isEnabled)
        contract.binding.button.performClick()

        val pin = awaitScreen<DirectDebitTransactionPin>()
        waitFor { pin.viewModel.progressFlag.value == false }
        idleBriefly()
        // the empty field is as wide as its slots (each as wide as the field is high), and a user can touch it
        tap(pin.binding.pinField)
        assertTrue(pin.binding.pinField.width >= pin.binding.pinField.numberOfFields * pin.binding.pinField.minHeight)
        pin.binding.pinField.setText("246810")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()
    }

    @Test
    fun aContractSignedAfterTheTransactionPinOpensTheSignedMandate() {
        signTheContract("dd-sign", "0499370895")
        val success = awaitScreen<DirectDebitDigitalSignSuccessFragment>()
        assertEquals("SIGNED", server.mandateStatus("dd-sign", 82L))
        assertEquals(listOf(success.getString(R.string.ok)), digital.neobank.shownButtons(success.binding.root))
        tap(success.binding.actionButton)
        tapInDialog(ApplicationProvider.getApplicationContext<AndroidApplication>().getString(R.string.ok))

        val signed = awaitScreen<DirectDebitSuccessDetailsFragment>()
        assertEquals("Snapp", signed.binding.fourthText.text.toString())
    }

    @Test
    fun aSigningTheBankHasNotFinishedWaitsAndItsButtonOpensTheFailedScreenOnceTheBankFailsIt() {
        server.setMandateSignOutcome("dd-wait", 82L, "WAIT_FOR_CLIENT_SIGN")
        signTheContract("dd-wait", "0499370896")
        val waiting = awaitScreen<DirectDebitDigitalSignWaitingFragment>()
        assertEquals("PENDING", server.mandateStatus("dd-wait", 82L))
        server.setMandateSignOutcome("dd-wait", 82L, "FAILED")
        waiting.binding.button.performClick()
        awaitScreen<DirectDebitDigitalSignFailedFragment>()
    }

    @Test
    fun aSigningTheBankFailsOpensTheFailedScreenWhoseRetryGoesBackToTheMandate() {
        server.setMandateSignOutcome("dd-failed", 82L, "FAILED")
        signTheContract("dd-failed", "0499370897")
        val failed = awaitScreen<DirectDebitDigitalSignFailedFragment>()
        assertEquals("PENDING", server.mandateStatus("dd-failed", 82L))
        failed.binding.primaryButton.performClick()
        awaitScreen<DirectDebitDetailsFragment>()
    }
}
