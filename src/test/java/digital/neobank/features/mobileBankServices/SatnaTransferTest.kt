package digital.neobank.features.mobileBankServices

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A SATNA transfer from where the home's "satna" service opens it (MobileBankServicesActivity's graph
 * with the service's name as the activity's extra, hosted in a bare BaseActivity as LaunchGuard keeps the
 * activity's own content from showing under tests): the form, the SATNA summary, the PIN step and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaTransferTest : TransferFormTest() {

    private val iban = "IR820540102680020817909003"

    @Test
    fun aSatnaTransferIsSubmittedConfirmedWithThePinAndItsReceiptShown() {
        val token = "satna-pin"
        server.addSession(token, "0499370862", "Sara", "Karimi")
        server.setTransactionPin(token, "246813")
        server.addAccount(token, 42L, "0201234568", 900_000_000.0, null)
        server.setTransactionLimit(token, 42L, "PAYA", "DAILY", 800_000_000.0)
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addIbanHolder(iban, "Ali Rahimi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        submitTheForm(token, "satna", iban.removePrefix("IR"), "600000000")

        val summary = awaitScreen<SatnaSummeryFragment>()
        waitFor { summary.viewModel.loadingLiveData.value != null && summary.binding.continueButton.isEnabled }
        idleBriefly()
        assertEquals("Ali Rahimi", summary.binding.labelFour.text.toString())
        summary.binding.continueButton.performClick()

        val pinStep = awaitScreen<MobileBankTransactionPinFragment>()
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("246813")
        pinStep.binding.btnSubmitEnterTransactionPin.performClick()

        val receipt = awaitScreen<InternalTransactionInvoiceFragment>()
        waitFor { receipt.viewModel.accountDetailLiveData.value != null }
        val transfer = server.intraTransfers(token).single()
        assertEquals("SATNA", transfer.get("transactionRequestedType").asString)
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals(600_000_000.0, transfer.get("amount").asDouble, 0.0)
        assertTrue(receipt.viewModel.accountDetailLiveData.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
    }
}
