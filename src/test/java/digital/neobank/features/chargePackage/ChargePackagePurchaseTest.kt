package digital.neobank.features.chargePackage

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mobile top-up on the charge package graph, opened with the paying account as the story link opens it:
 * from the saved numbers on its start screen, a number's amounts (the packages the bank sells for its
 * operator and SIM card), one amount chosen, to the pre-invoice, which the bank confirms with the paying
 * account's balance; Pay asks for the transaction PIN, which buys the top-up and opens its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackagePurchaseTest : BankServerTest() {

    private fun openPreInvoice(token: String): ChargePackagePreInvoiceFragment {
        server.addSession(token, "0499370844", "Ali", "Ahmadi")
        server.addAccount(token, 31L, "5566778", 500_000.0, null)
        server.setTransactionPin(token, "246810")
        server.addChargePackage("MCI", "PRE_PAID", "Normal", "BOXED", listOf(10_000, 20_000, 50_000))
        server.addSavedChargeNumber(token, "c-1", "Mine", "09121234567", "MCI", "PRE_PAID")

        openGraph(R.navigation.charge_package_graph, token, bundleOf("accountId" to 31L, "phoneNumber" to ""))
        val phones = awaitScreen<ChargePackageMyPhonesFragment>()
        val numbers = phones.binding.itemList
        waitFor { (numbers.adapter?.itemCount ?: 0) > 1 }
        numbers.measure(0, 0); numbers.layout(0, 0, 1080, 1920)
        // row 0 is the operator's header
        numbers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val amounts = awaitScreen<ChargePackageSelectAmountHamraheAvalAndRightTelFragment>()
        val boxes = amounts.binding.itemList
        waitFor { (boxes.adapter?.itemCount ?: 0) == 3 }
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 1920)
        boxes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleBriefly(100)
        amounts.binding.actionButton.performClick()

        val preInvoice = awaitScreen<ChargePackagePreInvoiceFragment>()
        waitFor { preInvoice.binding.textFourth.text.toString() == "500,000" }
        return preInvoice
    }

    @Test
    fun aSavedNumbersTopUpIsBoughtWithTheTransactionPin() {
        val preInvoice = openPreInvoice("charge-buy-token")
        assertEquals("09121234567", preInvoice.binding.txtPhoneNumber.text.toString())
        assertEquals("20,000", preInvoice.binding.txtAmount.text.toString())
        assertEquals("500,000", preInvoice.binding.textFourth.text.toString())
        preInvoice.binding.btnPayment.performClick()

        val pin = awaitScreen<ChargePackageEnterTransactionPinFragment>()
        pin.binding.pinField.setText("246810")
        assertTrue(pin.binding.confirmButton.isEnabled)
        tap(pin.binding.confirmButton)

        val invoice = awaitScreen<ChargePackageInvoiceFragment>()
        assertTrue(java.net.URI(invoice.args.url).path.startsWith("/receipts/charge-"))
    }

    @Test
    fun aWrongTransactionPinIsToldOnThePinScreen() {
        openPreInvoice("charge-wrong-pin").binding.btnPayment.performClick()

        val pin = awaitScreen<ChargePackageEnterTransactionPinFragment>()
        pin.binding.pinField.setText("111111")
        tap(pin.binding.confirmButton)
        waitFor { pin.binding.errorText.visibility == android.view.View.VISIBLE }
        assertEquals("wrong transaction pin", pin.binding.errorText.text.toString())
        assertEquals("", pin.binding.pinField.text.toString())
    }
}
