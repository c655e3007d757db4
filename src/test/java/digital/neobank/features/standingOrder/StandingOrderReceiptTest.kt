package digital.neobank.features.standingOrder

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderReceiptFragment
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The receipt of a standing order's transfer (where the PIN screen goes once the transfer is paid): it loads
 * the bank's receipt, offers its options, and goes back to the orders.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderReceiptTest : BankServerTest() {

    @Test
    fun aPaidTransfersReceiptIsShownWithItsOptions() {
        server.addSession("so-receipt", "0499370813", "Sara", "Karimi")
        server.addStandingOrderTransaction("so-receipt", "tx-7", "120,000 to 0101234567")
        openGraph(R.navigation.standing_order_nav_graph, "so-receipt")
        awaitScreen<StandingOrderTransferOrderListFragment>()
        graphHost.navController.navigate(
            R.id.standingOrderReceiptFragment, bundleOf("transactionId" to "tx-7", "isFromTransaction" to true)
        )

        val receipt = awaitScreen<StandingOrderReceiptFragment>()
        waitFor { receipt.viewModel.receiptLiveData.value == false } // the receipt has come
        val guard = ShadowDialog.getLatestDialog()
        receipt.onLeftClick()
        waitFor { ShadowDialog.getLatestDialog() != guard }
        val options = ShadowDialog.getLatestDialog()
        assertEquals(
            receipt.getString(R.string.receiptOptionsConfirm),
            options.findViewById<android.widget.TextView>(R.id.optionSubtitle)!!.text.toString()
        )
        // the receipt's text (the first option, after a look at the image's), copied by the confirm
        tap(options.findViewById(R.id.optionSecondRadio)!!)
        tap(options.findViewById(R.id.optionFirstRadio)!!)
        tap(options.findViewById(R.id.optionSubtitle)!!)
        val clipboard = receipt.requireContext().getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("120,000 to 0101234567", clipboard.primaryClip!!.getItemAt(0).text.toString())

        receipt.handleRightClick()
        waitFor { graphHost.navController.currentDestination?.id == R.id.standingOrderListFragment }
        assertEquals(R.id.standingOrderListFragment, graphHost.navController.currentDestination!!.id)
    }
}
