/*
 * Creates a digital-signature key on the device through the app's signing library and registers
 * its public key on the fake server as the session's issued signature. A pending mandate's
 * continue therefore reaches the contract, not a signature prompt. The test walks services,
 * pending mandates, details and contract, checks that the contract's subtitle carries mandate 81,
 * and opens the PDF viewer. It ends once the server has recorded serving that mandate's contract.
 */
package digital.neobank.features.directDebit

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.core.util.dastinelib.DastineClient
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A pending mandate's continue, once the customer's digital signature is issued, asks the bank for the
 * mandate's signing digest and opens its contract (title and text from the digest); the contract's link opens
 * the contract itself (DirectDebitPdfViewerFragment), the PDF the bank serves for the mandate.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitContractPdfTest : BankServerTest() {

    @Test
    fun aPendingMandatesContractOpensItsPdf() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // The key alias read on the next line embeds the same national code given here and to
        // addSession below.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370894")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370894").toString()
        server.addSession("dd-contract", "0499370894", "Sara", "Karimi")
        server.addIssuedSignature("dd-contract", "ds-dd-contract", deviceKey)
        server.addMandate("dd-contract", 81L, "Snapp", "PENDING")
        server.addAutoPaymentService("Direct debit", "DIRECT_DEBIT", "AVAILABLE")
        openGraph(R.navigation.directDebitGraph, "dd-contract")

        val main = awaitScreen<DirectDebitMainFragment>()
        waitFor { main.directDebitTypeAdapter.itemCount > 0 }
        // The row is created and bound by hand: onCreateViewHolder with the RecyclerView as parent
        // and view type 0, then bound to position 0, so its item view can be clicked without
        // laying out the list.
        val service = main.directDebitTypeAdapter.onCreateViewHolder(main.binding.recyclerView, 0)
        main.directDebitTypeAdapter.onBindViewHolder(service, 0)
        service.itemView.performClick()
        val list = awaitScreen<DirectDebitListFragment>()
        // The list must have both its pending row and a progress flag of exactly false; a null
        // flag still counts as loading.
        waitFor { list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 && list.viewModel.progressFlag.value == false }
        val row = list.directDebitWaitForVerifyRequestAdapter.onCreateViewHolder(list.binding.rcWaitForVerify, 0)
        list.directDebitWaitForVerifyRequestAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val details = awaitScreen<DirectDebitDetailsFragment>()
        waitFor { details.viewModel.progressFlag.value == false }
        details.binding.secondButton.performClick() // continue: the signature is issued

        val contract = awaitScreen<DirectDebitContractFragment>()
        // The 81 in the subtitle is the mandate ID seeded above.
        assertEquals("Direct debit contract 81", contract.binding.subtitleText.text.toString())
        contract.binding.view.performClick()

        awaitScreen<DirectDebitPdfViewerFragment>()
        // The viewer's request reaches the server asynchronously, so the served flag is polled
        // before it is asserted.
        waitFor { server.mandateContractServed(81L) }
        assertTrue(server.mandateContractServed(81L))
    }
}
