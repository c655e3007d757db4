/*
 * Checks what happens to a failed transfer of a submitted standing order. Both tests go through
 * openFailedTransfer: it creates and submits an order, seeds one completed and one failed transfer
 * for it, and opens the order from the list. It then opens the failed transfer from the not-done
 * tab and returns that transfer's details screen. One test cancels the transfer through a confirm
 * dialog, then checks the CANCELED status on the server and the screen's cancelled title. The
 * other pays the transfer after entering the transaction PIN, then checks the COMPLETED status and
 * the receipt's image. Each test passes its own token and phone, so their sessions and transfers
 * stay apart on the server.
 */
package digital.neobank.features.standingOrder

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListFragment
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderReceiptFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.AutoTransferNotDoneFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.StandingOrderAutoTransferNotDoneDetailsFragment
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A submitted order picked on the list opens its transfers; its failed transfer opens its details, whose cancel,
 * once confirmed, has the bank cancel it and shows it cancelled, and whose pay, after the transaction PIN, has the bank
 * pay it and shows its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderTransfersTest : BankServerTest() {

    /** A submitted order with a done and a failed transfer, picked on the list: its failed transfer's details. */
    private fun openFailedTransfer(token: String, phone: String): StandingOrderAutoTransferNotDoneDetailsFragment {
        server.addSession(token, phone, "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        // The order is created and submitted inside one runBlocking, so it is submitted before any
        // transfer is attached to it.
        val id = runBlocking {
            val created = repository.createStandingOrder(StandingOrderCreateRequest(amount = 150000.0, destination = "0101234567", destinationDescription = "Rent"))
            (created.fold({ null }, { it }) as StandingOrderListItem).id!!.also { repository.submitStandingOrder(it) }
        }
        // Transfers are keyed by token and order id. tr-2 is the failed one and carries the
        // failure text that the details screen shows.
        server.addStandingOrderTransfer(token, id, "tr-1", "COMPLETED", "1403/01/05")
        server.addStandingOrderTransfer(token, id, "tr-2", "FAILED", "1403/02/05", "Not enough balance")

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        // Waits for the order to arrive. The holder below is made and bound by hand, so no layout
        // is needed.
        waitFor { adapter.itemCount > 0 }
        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.root.performClick()

        val transfers = awaitScreen<StandingOrderAutoTransferListFragment>()
        // The transfers screen holds child fragments. The not-done fragment in use is the one
        // whose view exists, and it is found again on each call because it may be replaced.
        fun notDone() = transfers.childFragmentManager.fragments.filterIsInstance<AutoTransferNotDoneFragment>().firstOrNull { it.view != null }
        waitFor { (notDone()?.binding?.rcFailedTransaction?.findViewHolderForAdapterPosition(0)) != null }
        // Of the two transfers, only the failed one is in the not-done list.
        assertEquals(1, notDone()!!.failedAdapter.itemCount)
        notDone()!!.binding.rcFailedTransaction.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // awaitScreen takes its type from this function's return type.
        return awaitScreen()
    }

    @Test
    fun aFailedTransferOfAnOrderIsCancelledFromItsTransfers() {
        val details = openFailedTransfer("so-transfers", "0499370831")
        // itemTime shows the failure text given to tr-2.
        assertEquals("Not enough balance", details.binding.itemTime.text.toString())
        details.binding.btnCancel.performClick()
        // The cancel happens only after the dialog's confirm button, found by its text, is tapped.
        tapInDialog(details.getString(R.string.resourceIdConfirm))
        // Cancel is hidden once the cancel has gone through, so its disappearance marks the end of
        // the call.
        waitFor { !details.binding.btnCancel.isShown }

        assertEquals("CANCELED", server.standingOrderTransfer("so-transfers", "tr-2")!!.get("status").asString)
        assertEquals(details.getString(R.string.standing_order_status_cancelled), details.binding.titleText.text.toString())
        // After cancelling, the transfer can no longer be paid.
        assertFalse(details.binding.btnPayment.isShown)
    }

    @Test
    fun aFailedTransferIsPaidAfterTheTransactionPinAndItsReceiptShows() {
        val details = openFailedTransfer("so-transfer-pay", "0499370832")
        // The PIN is set before Pay is pressed, so the server can check the PIN entered below.
        server.setTransactionPin("so-transfer-pay", "246810")
        details.binding.btnPayment.performClick()
        val pin = awaitScreen<StandingOrderTransactionPinFragment>()
        pin.binding.pinField.setText("246810")
        pin.binding.submitButton.performClick()

        val receipt = awaitScreen<StandingOrderReceiptFragment>()
        // The flag turns false once the receipt has loaded. The server's status is read only after
        // that point.
        waitFor { receipt.viewModel.receiptLiveData.value == false }
        assertEquals("COMPLETED", server.standingOrderTransfer("so-transfer-pay", "tr-2")!!.get("status").asString)
        // Waits until the receipt's iconView shows a picture the server served.
        awaitServedPicture(receipt.binding.iconView)
    }
}
