package digital.neobank.features.chargePackage

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mobile top-up on the charge package graph: from the saved numbers on its start screen, a number's
 * amounts (the packages the bank sells for its operator and SIM card), one amount chosen, to the
 * pre-invoice, which the bank confirms with the paying account's balance. (The transaction PIN screen
 * that follows is in no file.)
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackagePurchaseTest : BankServerTest() {

    @Test
    fun aSavedNumbersTopUpIsConfirmedWithTheAccountsBalance() {
        server.addSession("charge-buy-token", "0499370844", "Ali", "Ahmadi")
        server.addAccount("charge-buy-token", 31L, "5566778", 500_000.0, null)
        server.addChargePackage("MCI", "PRE_PAID", "Normal", "BOXED", listOf(10_000, 20_000, 50_000))
        server.addSavedChargeNumber("charge-buy-token", "c-1", "Mine", "09121234567", "MCI", "PRE_PAID")

        openGraph(R.navigation.charge_package_graph, "charge-buy-token")
        val phones = awaitScreen<ChargePackageMyPhonesFragment>()
        val numbers = phones.binding.itemList
        waitFor { (numbers.adapter?.itemCount ?: 0) > 1 }
        numbers.measure(0, 0); numbers.layout(0, 0, 1080, 1920)
        // row 0 is the operator's header
        numbers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val amounts = awaitScreen<ChargePackageSelectAmountHamraheAvalAndRightTelFragment>()
        // the paying account, which the screens read from the view model (no activity of the first commit sets it)
        amounts.viewModel.selectedChargeId = 31L
        val boxes = amounts.binding.itemList
        waitFor { (boxes.adapter?.itemCount ?: 0) == 3 }
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 1920)
        boxes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleBriefly(100)
        amounts.binding.actionButton.performClick()

        val preInvoice = awaitScreen<ChargePackagePreInvoiceFragment>()
        waitFor { preInvoice.binding.textFourth.text.isNotEmpty() }
        assertEquals("09121234567", preInvoice.binding.txtPhoneNumber.text.toString())
        assertEquals("20,000", preInvoice.binding.txtAmount.text.toString())
        assertEquals("500,000", preInvoice.binding.textFourth.text.toString())
    }
}
