/*
 * The transfer view model is driven through its calls in the order the flow needs, and after each
 * call the test waits for the matching LiveData to be set before reading it. The auth token is put
 * on the application before the view model is resolved from Koin. The server's own record of the
 * transfer is read back for its state and for the transaction id that the receipt call takes.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A transfer to an IBAN (IntraBankTransferViewModel from Koin, as IntraBanksMoneyTransferActivity
 * gets it): destination inquiry, transfer types for the amount, submit, confirmation with the
 * transaction PIN (a wrong one is refused) and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class IntraBankTransferTest : BankServerTest() {

    private val iban = "IR820540102680020817909002"

    @Test
    fun aTransferToAnIbanIsConfirmedWithThePinAndHasAReceipt() {
        server.addSession("intra-token", "0499370899", "Sara", "Karimi")
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        // The two types are registered in this order, and the assertion below expects the
        // processing types PAYA then SATNA.
        server.addTransferType("PAYA", "Paya", 2_000.0)
        server.addTransferType("SATNA", "Satna", 5_000.0)
        server.setTransactionPin("intra-token", "1357")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-token"
        val vm = GlobalContext.get().get<IntraBankTransferViewModel>()

        vm.checkSehba(iban)
        waitFor { vm.sehbaInquiry.value != null }
        assertEquals("Reza Ahmadi", vm.sehbaInquiry.value!!.title)

        vm.transferFunds(250_000_000.0, "0101234567", iban)
        waitFor { vm.intraTransferTypes.value != null }
        assertEquals(
            listOf(IntraTransferProcessingType.PAYA, IntraTransferProcessingType.SATNA),
            vm.intraTransferTypes.value!!.transferTypes!!.map { it.processingType }
        )

        vm.submitIntraTransfer(
            IntraTransferSubmitRequestDto(
                250_000_000.0, "", "", iban, "", "0101234567", "", false, "", IntraTransferProcessingType.PAYA
            )
        )
        waitFor { vm.submitResult.value != null }
        assertEquals(true, vm.submitResult.value)

        // A PIN of "0000" differs from the "1357" set for this token, so the confirm is refused: a
        // failure event arrives and confirmResult stays null.
        vm.confirmIntraTransfer(IntraTransferConfirmRequestDto(true, "0000"))
        waitFor { vm.failureEvent.value != null }
        assertTrue(vm.confirmResult.value == null)

        vm.confirmIntraTransfer(IntraTransferConfirmRequestDto(true, "1357"))
        waitFor { vm.confirmResult.value != null }
        // single() also checks that exactly one transfer was recorded, even though confirm was
        // called twice.
        val transfer = server.intraTransfers("intra-token").single()
        assertEquals("CONFIRMED", transfer.get("state").asString)

        val id = transfer.get("transactionId").asString
        vm.fetchTransferReceipt(id)
        waitFor { vm.transferReceipt.value != null }
        assertTrue(vm.transferReceipt.value!!.url!!.endsWith("/receipts/$id"))
    }
}
